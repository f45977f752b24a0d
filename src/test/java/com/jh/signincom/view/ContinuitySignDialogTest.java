/*
 * Drives the continuous sign-in dialog from SignInImpl.appShowContinueSign against the service. It
 * checks what the dialog shows for a user with no run, and that signing in from it credits the
 * points. It also checks that the dialog stays hidden when the user already signed in today or
 * chose not to be reminded. The dialog is returned at once but shown only after an asynchronous
 * check, so tests either wait on isShowing or let pending work settle and then expect it hidden.
 */
package com.jh.signincom.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import com.jh.signincom.HostTestBase;
import com.jh.signincom.R;
import com.jh.signincom.interfaces.SignInImpl;
import com.jh.signininterface.callback.AppSignInResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ContinuitySignDialogTest extends HostTestBase {
    /**
     * Created, started and resumed through Robolectric so the dialogs have a host to show over.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private Dialog showDialog() throws InterruptedException {
        Dialog dialog = new SignInImpl().appShowContinueSign(host, APP_ID, USER_ID);
        await(dialog::isShowing);
        return dialog;
    }

    @Test
    public void dialogShowsTheRunAndSignsInWithThePointsEarned() throws Exception {
        Dialog first = showDialog();
        assertEquals("已连续签到", ((TextView) first.findViewById(R.id.text_already_one)).getText().toString());
        // The run count is padded with spaces; it is 0 because this user has not signed in yet.
        assertEquals(" 0 ", ((TextView) first.findViewById(R.id.text_already_two)).getText().toString());
        assertEquals("今日签到可得5积分", ((TextView) first.findViewById(R.id.text_surplus_one)).getText().toString());
        first.findViewById(R.id.btn_exit).performClick();
        assertFalse(first.isShowing());

        // Exit did not sign in, so a second dialog still appears.
        Dialog second = showDialog();
        second.findViewById(R.id.btn_sign).performClick();
        // Signing in closes this dialog and only later shows the points dialog, so both conditions
        // are awaited together.
        await(() -> !second.isShowing() && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog points = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("恭喜获得 5 积分", shadowOf(points).getMessage().toString());
        assertEquals(5, service.userPoints(USER_ID));
    }

    @Test
    public void dialogIsNotShownWhenAlreadySignedIn() throws Exception {
        Result<AppSignInResp> signed = new Result<>();
        new SignInImpl().appSingIn(host, signed);
        await(() -> signed.done);
        Dialog dialog = new SignInImpl().appShowContinueSign(host, APP_ID, USER_ID);
        // Gives the asynchronous check time to finish before asserting that the dialog never
        // appeared.
        settle(2);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noRemindStopsLaterDialogs() throws Exception {
        Dialog dialog = showDialog();
        dialog.findViewById(R.id.btn_nospeak).performClick();
        assertFalse(dialog.isShowing());
        Dialog later = new SignInImpl().appShowContinueSign(host, APP_ID, USER_ID);
        settle(1);
        assertFalse(later.isShowing());
        // Only the first dialog's request reached the service: neither the no-remind click nor the
        // later call sent one.
        assertEquals(1, service.requestCount());
    }

    @Test
    public void noRemindIsSavedFromADialogMadeWithATheme() throws Exception {
        // Built directly with a theme rather than through SignInImpl; its no-remind choice must
        // still stop later dialogs.
        ContinuitySignDialog dialog = new ContinuitySignDialog(host, R.style.Dialog_Fullscreen);
        dialog.showBootstrop(APP_ID, USER_ID);
        await(dialog::isShowing);
        dialog.findViewById(R.id.btn_nospeak).performClick();
        assertFalse(dialog.isShowing());
        Dialog later = new SignInImpl().appShowContinueSign(host, APP_ID, USER_ID);
        settle(1);
        assertFalse(later.isShowing());
    }
}
