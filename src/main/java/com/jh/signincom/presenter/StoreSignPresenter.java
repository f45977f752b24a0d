/*
 * Passes each setter and both request calls straight to the single StoreSignModel built with the
 * caller's callback. Results arrive on that callback from the model's background tasks.
 */
package com.jh.signincom.presenter;

import com.jh.signincom.iv.IStoreSignCallback;
import com.jh.signincom.model.StoreSignModel;

public class StoreSignPresenter {
    /**
     * Created once in the constructor and never replaced, so every setter feeds the same model
     * that the later requests read.
     */
    private StoreSignModel mModel;

    public StoreSignPresenter(IStoreSignCallback callBack) {
        mModel = new StoreSignModel(callBack);
    }

    public void setStoreAppId(String mStoreAppId) {
        mModel.setStoreAppId(mStoreAppId);
    }
    public void setStoreId(String mStoreId) {
        mModel.setStoreId(mStoreId);
    }
    public void setShopAppId(String mShopAppId) {
        mModel.setShopAppId(mShopAppId);
    }
    public void setOrgId(String orgId) {
        mModel.setOrgId(orgId);
    }
    public void setSignId(String signId) {
        mModel.setSignId(signId);
    }

    public void setIntegral(String integral) {
        mModel.setIntegral(integral);
    }

    public void setIsSign(String isSign) {
        mModel.setIsSign(isSign);
    }

    public void getStoreSign() {
        mModel.getStoreSign();
    }

    public void submitStoreSign() {
        mModel.submitStoreSign();
    }

}
