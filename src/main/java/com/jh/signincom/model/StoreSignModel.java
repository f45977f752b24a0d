/*
 * Holds the store and sign-setting fields that a screen sets one by one, and uses them to load or
 * submit a store's sign-in setting on a background task. Each request is built inside the task's
 * initRequest, so it reads the fields as they are when the task runs, not when the method was
 * called. Both flows report through the one IStoreSignCallback. A null reply, or a reply with
 * isIsSuccess false, becomes a fail call with isNoNetWork false. Task failures pass their message
 * and network flag straight through.
 */
package com.jh.signincom.model;

import android.text.TextUtils;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.signincom.entity.req.StoreSignReq;
import com.jh.signincom.entity.req.SubmitStoreSignReq;
import com.jh.signincom.entity.resp.StoreSignRes;
import com.jh.signincom.entity.resp.SubmitStoreSignRes;
import com.jh.signincom.iv.IStoreSignCallback;
import com.jh.signincom.task.GetStoreSignTask;
import com.jh.signincom.task.SubmitStoreSignTask;
import com.jh.signininterface.callback.ISignInCallBack;

public class StoreSignModel {

    /**
     * This may be null. Every report checks it, and submitStoreSign skips all of its input checks
     * when it is null.
     */
    private IStoreSignCallback callBack;
    private String orgId;
    private String shopAppId;
    private String storeAppId;
    private String storeId;
    /**
     * signId, isSign and integral are read only by submitStoreSign, which may rewrite integral to
     * "0".
     */
    private String signId;
    private String isSign;
    private String integral;

    public StoreSignModel(IStoreSignCallback callBack) {
        this.callBack = callBack;
    }

    public void setStoreAppId(String mStoreAppId) {
        storeAppId = mStoreAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void getStoreSign() {
        // The task gets AppSystem's context rather than one passed in, and uses it for the network
        // check and its offline message.
        GetStoreSignTask task = new GetStoreSignTask(AppSystem.getInstance().getContext(),
                new ISignInCallBack<StoreSignRes>() {
                    @Override
                    public void success(StoreSignRes obj) {
                        // A null reply is reported with the fixed text and isNoNetWork false,
                        // because there is no server message to pass on.
                        if(obj != null) {
                            if(null != callBack) {
                                if(obj.isIsSuccess()) {
                                    callBack.getStoreSignSuccess(obj);
                                } else {
                                    // A rejected reply passes on the server's own message, unlike
                                    // the null case.
                                    callBack.getStoreSignFail(obj.getMessage(), false);
                                }
                            }
                        } else {
                            if(null != callBack) {
                                callBack.getStoreSignFail("获取签到设置失败", false);
                            }
                        }
                    }
                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        if(null != callBack) {
                            callBack.getStoreSignFail(errMsg, isNoNetWork);
                        }
                    }
                }) {
            @Override
            public StoreSignReq initRequest() {
                StoreSignReq req = new StoreSignReq();
                StoreSignReq.RequestDto dto = new StoreSignReq.RequestDto();
                dto.setAppId(AppSystem.getInstance().getAppId());
                dto.setStoreAppId(storeAppId);
                dto.setStoreId(storeId);
                dto.setShopAppId(shopAppId);
                dto.setOrgId(orgId);
                req.setRequestDto(dto);
                return req;
            }
        };
        JHTaskExecutor.getInstance().addTask(task);
    }

    public void submitStoreSign() {
        if(null != callBack) {
            // The checks run in order. A missing signId fails first. With isSign "1", an empty
            // integral fails. With any other isSign, an empty integral becomes "0". For example,
            // isSign "0" with integral "" sends integral "0". isSign must already be set once
            // signId is set, because equals is called on it.
            if(TextUtils.isEmpty(signId)) {
                callBack.submitStoreSignFail("数据异常", false);
                return;
            } else {
                if(isSign.equals("1")) {
                    if(TextUtils.isEmpty(integral)) {
                        callBack.submitStoreSignFail("请设置每次签到送的积分数额", false);
                        return;
                    }
                } else {
                    if(TextUtils.isEmpty(integral)) {
                        integral = "0";
                    }
                }
            }
        }
        // Replies are reported through submitStoreSignFail. A null reply gets the fixed text, and
        // a rejected reply gets the server's message.
        SubmitStoreSignTask task = new SubmitStoreSignTask(AppSystem.getInstance().getContext(), new ISignInCallBack<SubmitStoreSignRes>() {
            @Override
            public void success(SubmitStoreSignRes obj) {
                if(obj != null) {
                    if(null != callBack) {
                        if(obj.isIsSuccess()) {
                            callBack.submitStoreSignSuccess(obj);
                        } else {
                            callBack.submitStoreSignFail(obj.getMessage(), false);
                        }
                    }
                } else {
                    if(null != callBack) {
                        callBack.submitStoreSignFail("数据异常", false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(null != callBack) {
                    callBack.submitStoreSignFail(errMsg, isNoNetWork);
                }
            }
        }) {
            @Override
            public SubmitStoreSignReq initRequest() {
                SubmitStoreSignReq req = new SubmitStoreSignReq();
                SubmitStoreSignReq.RequestDto dto = new SubmitStoreSignReq.RequestDto();
                dto.setAppId(AppSystem.getInstance().getAppId());
                dto.setStoreAppId(storeAppId);
                dto.setStoreId(storeId);
                dto.setShopAppId(shopAppId);
                dto.setIntegral(integral);
                dto.setIsSign(isSign);
                dto.setSignId(signId);
                dto.setOrgId(orgId);
                req.setRequestDto(dto);
                return req;
            }
        };
        JHTaskExecutor.getInstance().addTask(task);
    }
}
