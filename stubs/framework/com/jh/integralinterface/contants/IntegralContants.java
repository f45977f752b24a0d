// Stand-in for the points component's constants: its name in ImplerControl.
package com.jh.integralinterface.contants;

public class IntegralContants {
    public static final String INTEGRALCOMCONTANTS = "IntegralCom";
}
