/*
 * Two pairs of success and failure calls, one pair for loading a store's settings and one for
 * saving them. Each failure carries the message and whether the network was missing.
 */
package com.jh.signincom.iv;

import com.jh.signincom.entity.resp.StoreSignRes;
import com.jh.signincom.entity.resp.SubmitStoreSignRes;

/**
 * What StoreSignModel reports to the settings screen.
 */
public interface IStoreSignCallback {

    void getStoreSignSuccess(StoreSignRes dto);

    void getStoreSignFail(String msg, boolean isNoNetWork);

    void submitStoreSignSuccess(SubmitStoreSignRes dto);

    void submitStoreSignFail(String msg, boolean isNoNetWork);
}
