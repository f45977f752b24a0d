/*
 * Holds the reply that StoreCheckSetFragment reads: a success flag, the service's message, and the
 * points flag that becomes the on or off text.
 */
package com.jh.integralpaycom.entity;

/**
 * A store's pay-bill setting. isIntegralPay is 1 when a bill may be paid with points.
 */
public class StoreCheckSetRes {
    private int isIntegralPay;
    private String Code;
    private boolean IsSuccess;
    private String Message;

    public int getIsIntegralPay() {
        return isIntegralPay;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }
}
