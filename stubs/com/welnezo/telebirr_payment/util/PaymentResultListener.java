package com.welnezo.telebirr_payment.util;

import com.welnezo.telebirr_payment.bean.PaymentResult;

/** Stands for the telebirr payment SDK's result callback (a billing service that can't be had here). */
public interface PaymentResultListener {
    void paymentResult(PaymentResult paymentResult);
}
