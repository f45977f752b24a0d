/*
 * Covers the store sign-in settings screen, both as the activity SignInImpl starts and as a
 * fragment inside a host's FragmentActivity. Each test opens a store the service holds, waits for
 * the points text, then checks the switch, the amount field and save. The assertions fix the data:
 * store-1 has 100 points with sign-in on at 10, store-2 has none, and store-3 has 50 with sign-in
 * off.
 */
package com.jh.signincom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.jh.signincom.HostTestBase;
import com.jh.signincom.R;
import com.jh.signincom.activity.StoreSignActivity;
import com.jh.signincom.interfaces.SignInImpl;
import com.jh.signininterface.interfaces.IStoreSignSetFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreSignSetFragmentTest extends HostTestBase {
    private Activity screen;

    /** The intent with which SignInImpl starts the settings screen. */
    private Intent startIntent(String storeId, String storeAppId) {
        // A plain Activity lets the start call run and records the intent without opening the
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new SignInImpl().startStoreSignSetActivity(host, storeId, storeAppId, "shop-1", "org-1");
        return shadowOf(host).getNextStartedActivity();
    }

    /** Opens the settings screen as SignInImpl starts it, and waits for the store's settings. */
    private void open(String storeId, String storeAppId) throws InterruptedException {
        screen = Robolectric.buildActivity(StoreSignActivity.class, startIntent(storeId, storeAppId)).setup().get();
        // The points text is empty until the settings arrive, so it marks the end of loading.
        await(() -> text(R.id.store_can_send).length() > 0);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean saveEnabled() {
        return screen.findViewById(R.id.store_sign_save).isEnabled();
    }

    /**
     * setText fires the field's text listeners just as typing would.
     */
    private void type(String amount) {
        ((EditText) screen.findViewById(R.id.store_send_much)).setText(amount);
    }

    private Switch signSwitch() {
        return screen.findViewById(R.id.inte_check_switch);
    }

    @Test
    public void settingsScreenShowsTheStoreAndSavingClosesIt() throws Exception {
        open("store-1", "store-app-1");
        assertEquals("门店签到设置", text(R.id.tv_title));
        assertEquals("签到送的积分从门店积分中扣除", text(R.id.store_tipTxt));
        assertTrue(signSwitch().isChecked());
        assertEquals("10", text(R.id.store_send_much));
        // 100 points at 10 per sign-in gives 10 sign-ins.
        assertEquals("您有100积分，可供10签到", text(R.id.store_can_send));

        type("20");
        screen.findViewById(R.id.store_sign_save).performClick();
        // The store is checked right after the screen finishes, so the test expects the screen to
        // finish only once the service holds the new values.
        await(screen::isFinishing);
        assertEquals(20, service.store("store-app-1", "store-1").integral);
        assertEquals(1, service.store("store-app-1", "store-1").isSign);
    }

    @Test
    public void leavingBeforeTheSettingsArriveIsSafe() throws Exception {
        // Runs the whole lifecycle at once, so the screen is destroyed while its load is still in
        // flight.
        Robolectric.buildActivity(StoreSignActivity.class, startIntent("store-1", "store-app-1"))
                .create().start().resume().pause().stop().destroy();
        // Passes if the reply reaching the destroyed screen throws nothing; settle waits until it
        // has been handled.
        settle(1);
    }

    @Test
    public void settingsFragmentWorksInAHostsOwnScreen() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IStoreSignSetFragment fragment = new SignInImpl().getSignSetFragment(host);
        fragment.setParameter("store-3", "store-app-3", "shop-3", "org-3");
        // commitNow attaches the fragment at once, so its view exists before the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        screen = host;
        await(() -> text(R.id.store_can_send).length() > 0);
        // With sign-in off, the points text has no count part.
        assertEquals("您有50积分", text(R.id.store_can_send));
        assertFalse(signSwitch().isChecked());
        assertFalse(saveEnabled());
    }

    @Test
    public void storeWithoutPointsCannotTurnSignInOn() throws Exception {
        open("store-2", "store-app-2");
        assertEquals("您有0积分", text(R.id.store_can_send));
        assertFalse(signSwitch().isChecked());
        // With zero points the switch itself is disabled, and the view_place overlay takes the tap
        // so a toast can explain why.
        assertFalse(signSwitch().isEnabled());
        assertFalse(saveEnabled());
        View place = screen.findViewById(R.id.view_place);
        assertEquals(View.VISIBLE, place.getVisibility());
        place.performClick();
        assertEquals("积分不足，无法启用签到功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void turningSignInOffSavesItOffWithNoPoints() throws Exception {
        open("store-1", "store-app-1");
        // Turning sign-in off both empties and disables the amount field.
        signSwitch().setChecked(false);
        assertFalse(screen.findViewById(R.id.store_send_much).isEnabled());
        assertEquals("", text(R.id.store_send_much));
        assertTrue("a store that had sign-in on can save it off", saveEnabled());

        screen.findViewById(R.id.store_sign_save).performClick();
        await(screen::isFinishing);
        assertEquals(0, service.store("store-app-1", "store-1").isSign);
        // Saving off stores integral 0, not the earlier 10.
        assertEquals(0, service.store("store-app-1", "store-1").integral);
    }

    @Test
    public void saveIsEnabledOnlyForAnAmountThatThePointsCover() throws Exception {
        open("store-3", "store-app-3");
        assertFalse(saveEnabled());
        signSwitch().setChecked(true);
        assertTrue(saveEnabled());
        type("0");
        // An amount of 0 per sign-in keeps save disabled.
        assertFalse(saveEnabled());
        type("200");
        // 200 is more than the 50 points held, and 50 / 200 rounds down to 0 sign-ins.
        assertFalse(saveEnabled());
        assertEquals("您有50积分，可供0次签到", text(R.id.store_can_send));
        type("25");
        assertTrue(saveEnabled());
        // 25 fits: 50 / 25 gives 2 sign-ins.
        assertEquals("您有50积分，可供2次签到", text(R.id.store_can_send));
        type("123456");
        // The field keeps only the first five characters.
        assertEquals("12345", text(R.id.store_send_much));
    }
}
