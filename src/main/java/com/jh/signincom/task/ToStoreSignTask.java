/*
 * Sends the request held in ToStoreSignReq to the store service's toTheShopSignOper endpoint and
 * parses the reply into a ToStoreSignRes. doTask checks connectivity, performs the blocking
 * request and keeps the parsed result in a field. success and fail then pass that result, or an
 * error text and a no-network flag, to the caller's callback. mIsNoNetWork and mResult are the
 * state shared between doTask and those two methods.
 */
package com.jh.signincom.task;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.signincom.R;
import com.jh.signincom.entity.req.ToStoreSignReq;
import com.jh.signininterface.callback.ISignInCallBack;
import com.jh.signininterface.callback.ToStoreSignRes;
import com.jh.util.GsonUtil;

public class ToStoreSignTask extends JHBaseTask {

    /**
     * 到店签到错误默认消息
     */
    public static final String ERRMSG = "到店签到失败";

    private Context mContext;

    private ISignInCallBack<ToStoreSignRes> mCallback;

    private ToStoreSignReq mReq;

    private ToStoreSignRes mResult;
    /**
     * The address is built once, when the task is created, from the configured IuStoreAddress base
     * plus a fixed service path.
     */
    private String url = AddressConfig.getInstance().getAddress("IuStoreAddress")
            + "Jinher.AMP.Store.SV.StoreExposureSV.svc" + "/toTheShopSignOper";

    /**
     * Set only on the missing-network path, so fail can tell the callback why the request failed;
     * it stays false for all other errors.
     */
    private boolean mIsNoNetWork = false;

    public ToStoreSignTask(Context context, ToStoreSignReq req,
                              ISignInCallBack<ToStoreSignRes> callback) {
        this.mContext = context;
        this.mCallback = callback;
        this.mReq = req;
    }

    @Override
    public void doTask() throws JHException {

        // Checked before any request is made, so nothing is sent while offline.
        if (!NetStatus.hasNet(mContext)) {
            mIsNoNetWork = true;
            throw new JHException(mContext.getString(R.string.errcode_network_unavailable));
        }

        try {
            JHHttpClient client = ContextDTO.getWebClient();
            String result = client.request(url, TextUtil.parseHttpVersionRequst(mReq));
            // Kept for success.
            mResult = GsonUtil.parseMessage(result, ToStoreSignRes.class);
        } catch (ContextDTO.UnInitiateException e) {
            e.printStackTrace();
            throw new JHException(ERRMSG);
        }
    }

    @Override
    public void fail(String errorMessage) {
        // The base handling runs even when no callback was given.
        super.fail(errorMessage);
        if (mCallback != null) {
            // A null or empty message becomes ERRMSG, so the callback always receives some text.
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = ERRMSG;
            }
            mCallback.fail(errorMessage, mIsNoNetWork);
        }
    }

    @Override
    public void success() {
        if (mCallback != null) {
            mCallback.success(mResult);
        }
    }

}
