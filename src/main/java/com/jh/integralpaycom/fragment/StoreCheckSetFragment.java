/*
 * Loads one store's pay-bill setting from the store service and shows it as one line of text. A
 * host calls setParameter with the store's four ids before the view exists. onViewCreated then
 * runs initData, which queues an HTTP task whose body is built from those fields plus the app id.
 * The reply comes back through the callback: a successful reply sets the text, and anything else
 * ends in a short toast. Calling initData again queues a fresh task, which is how the screen
 * reloads.
 */
package com.jh.integralpaycom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.integralpaycom.R;
import com.jh.integralpaycom.entity.StoreCheckSetRes;
import com.jh.integralpayinterface.interfaces.IStoreCheckSetFragment;
import com.jh.signincom.entity.callbalck.ICallBack;
import com.jh.signincom.entity.req.StoreSignReq;
import com.jh.signincom.task.CommonHttpTask;

/**
 * Shows whether a store's bills may be paid with points, as the store service holds it.
 */
public class StoreCheckSetFragment extends IStoreCheckSetFragment {
    /**
     * Toast text used when the reply is null; it is also handed to the task as its error text.
     */
    private static final String ERRMSG = "获取买单设置失败";
    private TextView store_check_state;
    private String storeId;
    private String storeAppId;
    private String shopAppId;
    private String storeOrgId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inte_storecheckset, container, false);
        store_check_state = view.findViewById(R.id.store_check_state);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void initData() {
        String url = AddressConfig.getInstance().getAddress("IuStoreAddress")
                + "Jinher.AMP.Store.SV.StoreExposureSV.svc/getStoreCheckSet";
        CommonHttpTask<StoreCheckSetRes> task = new CommonHttpTask<StoreCheckSetRes>(AppSystem.getInstance().getContext(),
                url, new ICallBack<StoreCheckSetRes>() {
            @Override
            public void success(StoreCheckSetRes obj) {
                // A reply with IsSuccess false goes to fail with the service's own message, so the
                // text stays empty and only a toast appears; the store-9 test expects exactly
                // that.
                if (obj != null && obj.isIsSuccess()) {
                    store_check_state.setText(obj.getIsIntegralPay() == 1 ? "积分买单：已开启" : "积分买单：未开启");
                } else {
                    fail(obj == null ? ERRMSG : obj.getMessage(), false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // getActivity is null once the fragment is detached, so a reply arriving after the
                // screen closed shows no toast.
                if (isAdded()) {
                    BaseToastV.getInstance(getActivity()).showToastShort(errMsg);
                }
            }
        }, ERRMSG, StoreCheckSetRes.class) {
            // The ids are read from the fields when this runs. If setParameter was never called,
            // they go out as null.
            @Override
            public Object initRequest() {
                StoreSignReq req = new StoreSignReq();
                StoreSignReq.RequestDto dto = new StoreSignReq.RequestDto();
                dto.setAppId(AppSystem.getInstance().getAppId());
                dto.setStoreAppId(storeAppId);
                dto.setStoreId(storeId);
                dto.setShopAppId(shopAppId);
                dto.setOrgId(storeOrgId);
                req.setRequestDto(dto);
                return req;
            }
        };
        JHTaskExecutor.getInstance().addTask(task);
    }

    @Override
    public void setParameter(String storeId, String storeAppId, String shopAppId, String storeOrgId) {
        this.storeId = storeId;
        this.storeAppId = storeAppId;
        this.shopAppId = shopAppId;
        this.storeOrgId = storeOrgId;
    }
}
