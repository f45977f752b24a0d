// Stand-in for the points component: a plain dialog with the points earned. The host registers it
// with ImplerControl.
package com.jh.integralinterface.interfaces;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class IntegralDialogImpl implements IIntegralInterface {
    @Override
    public IIntegralView showIntegraltDialog(final Context context) {
        return new IIntegralView() {
            @Override
            public void showIntegralView(String points, DialogInterface.OnDismissListener listener) {
                new AlertDialog.Builder(context).setMessage("恭喜获得 " + points + " 积分")
                        .setPositiveButton("确定", null).setOnDismissListener(listener).show();
            }
        };
    }
}
