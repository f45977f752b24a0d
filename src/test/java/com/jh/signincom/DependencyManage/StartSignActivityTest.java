/*
 * Checks the order of the menu entry's gates: network first, then login, then the settings
 * activity. Each step changes one condition and reads the next started activity. Reading it also
 * removes it, so each assertion sees only what the latest viewActivity call started.
 */
package com.jh.signincom.DependencyManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.signincom.HostTestBase;
import com.jh.signincom.activity.StoreSignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartSignActivityTest extends HostTestBase {

    @Test
    public void menuEntryChecksNetworkThenLoginThenOpensTheSettings() {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored after the no-network case.
        NetworkInfo network = manager.getActiveNetworkInfo();
        StartSignActivity entry = new StartSignActivity();

        shadowOf(manager).setActiveNetworkInfo(null);
        entry.viewActivity(menu);
        assertEquals("无网络连接，请检查网络！", ShadowToast.getTextOfLatestToast());
        // Without a network nothing starts, so the login check is never reached.
        assertNull(shadowOf(menu).getNextStartedActivity());

        shadowOf(manager).setActiveNetworkInfo(network);
        ILoginService.getIntance().logout();
        entry.viewActivity(menu);
        assertEquals(LoginActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        ILoginService.getIntance().login(USER_ID, "13800000000");
        entry.viewActivity(menu);
        Intent settings = shadowOf(menu).getNextStartedActivity();
        assertEquals(StoreSignActivity.class.getName(), settings.getComponent().getClassName());
        // No store is chosen from the menu, so storeId arrives as an empty string, not null.
        assertEquals("", settings.getStringExtra("storeId"));
    }
}
