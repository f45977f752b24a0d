/*
 * Gates entry to the store sign-in screen. With no network it shows a short toast. Otherwise a
 * logged-in user is sent to StoreSignActivity and anyone else to the login screen.
 */
package com.jh.signincom.DependencyManage;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.net.NetStatus;
import com.jh.signincom.activity.StoreSignActivity;

public class StartSignActivity {
    public void viewActivity(Context context) {
        if (!NetStatus.hasNet(context)) {
            Toast.makeText(context, "无网络连接，请检查网络！", Toast.LENGTH_SHORT).show();
        } else if (ILoginService.getIntance().isUserLogin()) {
            StoreSignActivity.startActivity(context, "", "", "", "");
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }
}
