// Stand-in for the app's analytics event names.
package com.jinher.umeng;

public class UmengConstant {
    public static final String hdygcy_task = "hdygcy_task";
    public static final String hdygcy_pay_bill_set = "hdygcy_pay_bill_set";
}
