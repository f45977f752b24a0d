// Stand-in for the points component's interface: shows the points that a user earned.
package com.jh.integralinterface.interfaces;

import android.content.Context;
import android.content.DialogInterface;

public interface IIntegralInterface {
    IIntegralView showIntegraltDialog(Context context);

    interface IIntegralView {
        void showIntegralView(String points, DialogInterface.OnDismissListener listener);
    }
}
