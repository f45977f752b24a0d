/*
 * Checks how StoreSignModel submits a store's sign-in points settings. Incomplete settings fail
 * without a request, sign-in switched off with no amount is saved as zero, and a refusal from the
 * service reaches submitStoreSignFail. The callback records the failure message or a successful
 * save, and the tests then read the service's request count and its stored store.
 */
package com.jh.signincom.model;

import com.jh.signincom.HostTestBase;
import com.jh.signincom.entity.resp.StoreSignRes;
import com.jh.signincom.entity.resp.SubmitStoreSignRes;
import com.jh.signincom.iv.IStoreSignCallback;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class StoreSignModelTest extends HostTestBase {
    /**
     * Starts null in each test, since JUnit makes a new instance for each test method.
     */
    private String failure;
    private boolean saved;
    private final StoreSignModel model = new StoreSignModel(new IStoreSignCallback() {
        @Override
        public void getStoreSignSuccess(StoreSignRes dto) {
        }

        @Override
        public void getStoreSignFail(String msg, boolean isNoNetWork) {
        }

        @Override
        public void submitStoreSignSuccess(SubmitStoreSignRes dto) {
            saved = true;
        }

        @Override
        public void submitStoreSignFail(String msg, boolean isNoNetWork) {
            failure = msg;
        }
    });

    private void forStore1(String signId, String isSign, String integral) {
        model.setStoreAppId("store-app-1");
        model.setStoreId("store-1");
        model.setSignId(signId);
        model.setIsSign(isSign);
        model.setIntegral(integral);
        model.submitStoreSign();
    }

    @Test
    public void incompleteSettingsAreNotSent() {
        forStore1("", "1", "10");
        // Checked without waiting, so this validation failure is reported before any request is
        // made; the next call overwrites failure.
        assertEquals("数据异常", failure);
        forStore1("sign-1", "1", "");
        assertEquals("请设置每次签到送的积分数额", failure);
        assertEquals(0, service.requestCount());
    }

    @Test
    public void signInOffWithNoAmountIsSentAsZero() throws Exception {
        forStore1("sign-1", "0", "");
        await(() -> saved);
        // The service parses isSign and integral as integers, so the empty amount must have been
        // sent as 0 for this save to succeed.
        assertEquals(0, service.store("store-app-1", "store-1").isSign);
        assertEquals(0, service.store("store-app-1", "store-1").integral);
    }

    @Test
    public void settingsThatTheServiceRefusesReachTheCallback() throws Exception {
        forStore1("sign-2", "1", "20");
        await(() -> failure != null);
        assertEquals("签到设置不存在", failure);
        assertFalse(saved);
        assertEquals(1, service.requestCount());
        // The refused submit left the stored amount at its seeded 10.
        assertEquals(10, service.store("store-app-1", "store-1").integral);
    }
}
