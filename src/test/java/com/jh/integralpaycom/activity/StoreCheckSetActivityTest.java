/*
 * Starts the pay-bill activity through its own startActivity helper and rebuilds it from the
 * intent that helper started, so the extras travel as they would in the app. Checks the loaded
 * text, which results cause a reload, closing, and the failure toast.
 */
package com.jh.integralpaycom.activity;

import android.app.Activity;
import android.widget.TextView;

import com.jh.integralpaycom.R;
import com.jh.signincom.HostTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreCheckSetActivityTest extends HostTestBase {
    private StoreCheckSetActivity screen;

    private void open(String storeAppId, String storeId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startActivity takes storeAppId, shopAppId, storeId, orgId in that order, which differs
        // from the order setParameter uses.
        StoreCheckSetActivity.startActivity(host, storeAppId, "shop-1", storeId, "org-1");
        screen = Robolectric.buildActivity(StoreCheckSetActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    private String state() {
        return ((TextView) screen.findViewById(R.id.store_check_state)).getText().toString();
    }

    @Test
    public void payBillScreenShowsTheSettingReloadsOnResultAndCloses() throws Exception {
        open("store-app-1", "store-1");
        assertEquals("买单设置", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        await(() -> state().equals("积分买单：已开启"));

        // Changes the stored flag so that only a real reload can turn the text to off.
        service.store("store-app-1", "store-1").isIntegralPay = 0;
        // A request code other than 0 and a cancelled result must not reload, so the service must
        // still have seen only the first request.
        screen.onActivityResult(1, Activity.RESULT_OK, null);
        screen.onActivityResult(0, Activity.RESULT_CANCELED, null);
        assertEquals(1, service.requestCount());
        screen.onActivityResult(0, Activity.RESULT_OK, null);
        await(() -> state().equals("积分买单：未开启"));

        screen.findViewById(R.id.iv_return).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedLoadShowsTheServicesMessage() throws Exception {
        // For store-9 the service replies unsuccessfully, so the fragment toasts the service's
        // message and never sets the text.
        open("store-app-9", "store-9");
        await(() -> "门店不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", state());
    }
}
