package com.welnezo.telebirr_payment.bean;

import payresult.PayResultData;

/** Stands for the telebirr payment SDK's payment result (a billing service that can't be had here). */
public class PaymentResult {
    private final PayResultData data;

    public PaymentResult(PayResultData data) {
        this.data = data;
    }

    public PayResultData getData() {
        return data;
    }
}
