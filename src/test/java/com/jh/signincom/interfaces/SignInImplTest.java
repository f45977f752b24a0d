/*
 * Calls SignInImpl and SubmitAppSignTask directly with a Result as callback, then checks both the
 * callback and the service's counters. It shows the two ways a refusal arrives: a repeated
 * platform sign-in goes to fail with no value, while a repeated store sign-in goes to success with
 * IsSuccess false.
 */
package com.jh.signincom.interfaces;

import android.content.Context;
import android.net.ConnectivityManager;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.signincom.HostTestBase;
import com.jh.signincom.R;
import com.jh.signincom.entity.req.SubmitAppSignReq;
import com.jh.signincom.task.SubmitAppSignTask;
import com.jh.signininterface.callback.AppSignInResp;
import com.jh.signininterface.callback.ToStoreSignRes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInImplTest extends HostTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SignInImpl signIn = new SignInImpl();

    /**
     * Returns only after done is set, so the Result holds either a value or an error.
     */
    private Result<ToStoreSignRes> signAtStore() throws InterruptedException {
        Result<ToStoreSignRes> result = new Result<>();
        signIn.goToStoreSign(context, "shop-1", USER_ID, "store-app-1", "store-1", "13800000000", "张三", result);
        await(() -> result.done);
        return result;
    }

    private Result<ToStoreSignRes> signState() throws InterruptedException {
        Result<ToStoreSignRes> result = new Result<>();
        signIn.getLiveStoreSignState(context, "shop-1", USER_ID, result);
        await(() -> result.done);
        return result;
    }

    @Test
    public void platformSignInReportsThePointsAndIsRefusedTheSecondTime() throws Exception {
        Result<AppSignInResp> first = new Result<>();
        signIn.appSingIn(context, first);
        await(() -> first.done);
        assertTrue(first.value.getIsSuccess());
        // The second word of Message is the points granted, and the user's total matches it.
        assertEquals("5", first.value.getMessage().split(" ")[1]);
        assertEquals(5, service.userPoints(USER_ID));

        Result<AppSignInResp> again = new Result<>();
        signIn.appSingIn(context, again);
        await(() -> again.done);
        assertNull(again.value);
        assertEquals("签到失败", again.error);
        assertFalse(again.noNetwork);
    }

    @Test
    public void signInAtAStoreMovesItsPointsOnceADay() throws Exception {
        Result<ToStoreSignRes> first = signAtStore();
        assertTrue(first.value.isIsSuccess());
        // store-1 gives 10 points per sign-in, so its points drop from 100 to 90 and the user
        // gains 10.
        assertEquals(90, service.store("store-app-1", "store-1").points);
        assertEquals(10, service.userPoints(USER_ID));

        Result<ToStoreSignRes> again = signAtStore();
        assertFalse(again.value.isIsSuccess());
        assertEquals("今日已在该门店签到", again.value.getMessage());
        // The refused second sign-in moves no points.
        assertEquals(90, service.store("store-app-1", "store-1").points);
    }

    @Test
    public void signInStateAtAShopFollowsTheUsersSignIn() throws Exception {
        // Each getLiveStoreSignState call asks the service again, so isSign goes from "0" to "1"
        // after one store sign-in.
        assertEquals("0", signState().value.getIsSign());
        signAtStore();
        assertEquals("1", signState().value.getIsSign());
    }

    @Test
    public void queuedPlatformSignInTaskReportsTheReply() throws Exception {
        Result<AppSignInResp> result = new Result<>();
        JHTaskExecutor.getInstance().addTask(new SubmitAppSignTask(context,
                new SubmitAppSignReq(APP_ID, USER_ID, "13800000000"), result));
        await(() -> result.done);
        assertTrue(result.value.getIsSuccess());
        assertEquals(5, service.userPoints(USER_ID));
    }

    @Test
    public void queuedPlatformSignInTaskThatTheServiceRejectsFails() throws Exception {
        Result<AppSignInResp> result = new Result<>();
        JHTaskExecutor.getInstance().addTask(new SubmitAppSignTask(context,
                new SubmitAppSignReq(APP_ID, null, null), result));
        await(() -> result.done);
        assertEquals("请求失败", result.error);
        assertFalse(result.noNetwork);
    }

    @Test
    public void withoutNetworkNothingIsSentAndTheCallbackIsTold() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network fails the check before any request is sent, so the service counts
        // zero.
        shadowOf(manager).setActiveNetworkInfo(null);
        Result<ToStoreSignRes> result = signAtStore();
        // The error text comes from the component's own string resource.
        assertEquals(context.getString(R.string.errcode_network_unavailable), result.error);
        assertTrue(result.noNetwork);
        assertEquals(0, service.requestCount());
    }
}
