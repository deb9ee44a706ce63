package com.welnezo.telebirr_payment;

import java.util.Map;

import org.junit.rules.ExternalResource;

/**
 * Test code only: a JUnit rule under which the telebirr stand-in answers every payment as paid
 * (trade status "2"); answerPaid()/reset() do the same by hand.
 */
public class PaidTelebirr extends ExternalResource {

    public static void answerPaid() {
        AngolaPayUtil.instance = new AngolaPayUtil() {
            @Override
            String tradeStatus(Map<String, String> params) {
                return "2";
            }
        };
    }

    public static void reset() {
        AngolaPayUtil.instance = null;
    }

    @Override
    protected void before() {
        answerPaid();
    }

    @Override
    protected void after() {
        reset();
    }
}
