/*
 * Opens each screen of the component the way a host would: through the menu entry, SignInImpl, and
 * the pay-bill helper. Each screen is dumped only after it shows data from the service; a
 * non-empty field serves as the sign that the reply arrived. The same screen is reached from two
 * entries, so both the empty-storeId and the store-1 intents get drawn.
 */
package com.jh.signincom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jh.integralpaycom.activity.StoreCheckSetActivity;
import com.jh.signincom.DependencyManage.StartSignActivity;
import com.jh.signincom.activity.StoreSignActivity;
import com.jh.signincom.interfaces.SignInImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host app's part (HostTestBase starts the service stand-in, sets the context and app
 * id, logs a user in and registers the points stand-in), then the component from its entries. It
 * prints what each screen shows and saves it as target/NAME.png. Run: mvn -q test -Dtest=HostExample
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample extends HostTestBase {

    @Test
    public void run() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        new StartSignActivity().viewActivity(menu);
        // getNextStartedActivity returns the intent the entry started, and the screen is built
        // from it as the system would build it.
        showSignSettings("sign-settings-from-menu", shadowOf(menu).getNextStartedActivity());
        new SignInImpl().startStoreSignSetActivity(menu, "store-1", "store-app-1", "shop-1", "org-1");
        showSignSettings("sign-settings-store-1", shadowOf(menu).getNextStartedActivity());

        // Drawing waits until the dialog reports that it is showing, and then its decor view is
        // what gets drawn.
        Dialog dialog = new SignInImpl().appShowContinueSign(menu, APP_ID, USER_ID);
        await(dialog::isShowing);
        show("continuous-sign-dialog", dialog.getWindow().getDecorView());

        StoreCheckSetActivity.startActivity(menu, "store-app-1", "shop-1", "store-1", "org-1");
        Activity payBill = Robolectric.buildActivity(StoreCheckSetActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        TextView state = payBill.findViewById(com.jh.integralpaycom.R.id.store_check_state);
        // Empty text means the setting has not arrived yet; any text, on or off, is enough to go
        // on.
        await(() -> state.length() > 0);
        show("pay-bill-settings", payBill.getWindow().getDecorView());
    }

    private void showSignSettings(String name, Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(StoreSignActivity.class, intent).setup().get();
        TextView points = screen.findViewById(R.id.store_can_send);
        // The points text is the signal here, as it is in the fragment tests.
        await(() -> points.length() > 0);
        show(name, screen.getWindow().getDecorView());
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        printTexts(root);
        // The root must already be laid out, because createBitmap rejects a zero width or height;
        // setup() runs layout first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // FileOutputStream fails if target does not exist in the working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // isShown is false for a view that is hidden itself or sits under a hidden parent, so only
        // visible text is printed.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Depth-first walk: a group is handled first, then its children in index order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
