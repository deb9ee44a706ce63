package com.welnezo.telebirr_payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.welnezo.telebirr_payment.bean.PaymentResult;
import com.welnezo.telebirr_payment.util.PaymentResultListener;

import java.util.Map;

import payresult.PayResultData;

/**
 * Stands for the telebirr payment SDK's entry point (a billing service that can't be had here).
 * It takes no money: every payment started through it is answered, on the main looper, with a
 * trade status other than "2" (paid). Only test code (in this package) may change that answer.
 */
public class AngolaPayUtil {
    static AngolaPayUtil instance;
    private PaymentResultListener listener;

    AngolaPayUtil() {
    }

    public static synchronized AngolaPayUtil getInstance() {
        if (instance == null) {
            instance = new AngolaPayUtil();
        }
        return instance;
    }

    public void setPaymentResultListener(PaymentResultListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a payment of the order in params ("outTradeNo" is its number) and answers the
     * listener set last.
     */
    public void startPayRequest(Activity activity, Map<String, String> params) {
        PayResultData data = new PayResultData();
        data.setOutTradeNo(params.get("outTradeNo"));
        data.setTradeStatus(tradeStatus(params));
        final PaymentResult result = new PaymentResult(data);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.paymentResult(result);
                }
            }
        });
    }

    /** The trade status of an answered payment: never "2" (paid) here. */
    String tradeStatus(Map<String, String> params) {
        return "0";
    }
}
