/*
 * Builds the fetch and submit URLs for the next-sign reminder service from the configured
 * SignAddress base. Each call reads the configuration again.
 */
package com.jh.signincom.util;

import com.jh.common.app.application.AddressConfig;

public class HttpUtils {
    public static String getContinueSignUrl() {
        return  AddressConfig.getInstance().getAddress("SignAddress") + "Jinher.AMP.Sign.SV.GiveRewardsSV.svc" + "/getNextSignRemind";
    }

    public static String goToContinueSignUrl() {
        return  AddressConfig.getInstance().getAddress("SignAddress") + "Jinher.AMP.Sign.SV.GiveRewardsSV.svc" + "/submitNextSignRemind";
    }
}
