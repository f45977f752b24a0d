// Stand-in for the app framework's application holder: the host sets its context and app id when
// it starts.
package com.jh.common.app.application;

import android.content.Context;

public class AppSystem {
    private static final AppSystem INSTANCE = new AppSystem();
    private Context context;
    private String appId;

    public static AppSystem getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }
}
