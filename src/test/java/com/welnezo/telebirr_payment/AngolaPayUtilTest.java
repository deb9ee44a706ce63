package com.welnezo.telebirr_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.welnezo.telebirr_payment.bean.PaymentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AngolaPayUtilTest {

    private PaymentResult pay() {
        List<PaymentResult> results = new ArrayList<>();
        AngolaPayUtil.getInstance().setPaymentResultListener(results::add);
        AngolaPayUtil.getInstance().startPayRequest(Robolectric.buildActivity(Activity.class).get(), Map.of("outTradeNo", "order1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("order1", results.get(0).getData().getOutTradeNo());
        return results.get(0);
    }

    @Test
    public void answersUnpaidUnlessTestCodeSaysPaid() {
        assertNotEquals("2", pay().getData().getTradeStatus());
        PaidTelebirr.answerPaid();
        try {
            assertEquals("2", pay().getData().getTradeStatus());
        } finally {
            PaidTelebirr.reset();
        }
    }
}
