/*
 * Base for the Robolectric tests. Each test gets a new service instance, and the context, app id,
 * logged-in user and points component are set before it runs. await idles the main looper because
 * task callbacks are delivered there; without idling, those callbacks would not run while the test
 * thread waits.
 */
package com.jh.signincom;

import android.os.Looper;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IntegralDialogImpl;
import com.jh.signincom.entity.callbalck.ICallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import servicestub.ServiceStub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the part of the app that loads the component: a fresh service stand-in for each test, the
 * application context and app id, a logged-in user and the points component.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {
    protected static final String APP_ID = "app-1";
    protected static final String USER_ID = "user-1";
    protected ServiceStub service;

    @Before
    public void startHost() throws Exception {
        service = ServiceStub.start();
        // Points AddressConfig at this test's service before the first request is made.
        System.setProperty(AddressConfig.ADDRESS_PROPERTY, service.address());
        AppSystem.getInstance().init(RuntimeEnvironment.getApplication(), APP_ID);
        // Tests that need a logged-out user, such as the menu entry test, log out themselves.
        ILoginService.getIntance().login(USER_ID, "13800000000");
        ImplerControl.getInstance().register(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface",
                new IntegralDialogImpl());
    }

    @After
    public void stopHost() {
        // Stopped after each test, so the next test starts with fresh request counts and store
        // data.
        service.stop();
    }

    /** Runs the main looper, where tasks report, until the condition holds or five seconds pass. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of one idle plus a 10 ms sleep, about five seconds. The sleep gives
        // background tasks time to finish their HTTP call.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checked once more, so a condition met in the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until the service has had the given number of requests and their replies are handled. */
    protected void settle(int requests) throws InterruptedException {
        await(() -> service.requestCount() == requests);
        // Once the count is reached, idles for another 300 ms so late replies are handled. This is
        // used where no screen state marks the end.
        long end = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Keeps what a callback was given. */
    public static class Result<T> implements ICallBack<T> {
        public T value;
        public String error;
        public boolean noNetwork;
        /**
         * Both paths set done last, so once await sees it, value or error is already in place.
         */
        public boolean done;

        @Override
        public void success(T obj) {
            value = obj;
            done = true;
        }

        @Override
        public void fail(String errMsg, boolean isNoNetWork) {
            error = errMsg;
            noNetwork = isNoNetWork;
            done = true;
        }
    }
}
