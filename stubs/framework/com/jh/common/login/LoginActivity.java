// Stand-in for the app's login screen: a plain screen that signs nobody in.
package com.jh.common.login;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("请登录");
        setContentView(text);
    }
}
