/*
 * Shows the subscription amount and description, read from SharedPrefManager or from string
 * defaults, and offers two ways to pay. The pay button sends these values with a new order number
 * to AngolaPayUtil. The result comes back to paymentResult because onCreate registers this
 * activity as its listener. A paid result saves the flag, today's date, the amount and the
 * description, then closes the screen. The transfer button opens Direct_transfer_activity instead.
 */
package com.welnezo.inspireethiopia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welnezo.telebirr_payment.AngolaPayUtil;
import com.welnezo.telebirr_payment.bean.PaymentResult;
import com.welnezo.telebirr_payment.util.PaymentResultListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Pays the subscription through telebirr, or leads to the bank transfer. Only a paid result
 * (trade status "2") stores the subscription; Book_Detail_Activity's expiry check reads its date.
 */
public class Subcription_Payment_Activity extends AppCompatActivity implements View.OnClickListener, PaymentResultListener {
    public TextView amount_view, description_view;
    public Button pay_btn, transfer_btn;
    /**
     * These same strings are shown on screen, sent with the payment and saved after it succeeds;
     * they are set only in onCreate, so the three uses agree.
     */
    public String amount, description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcription_payment);
        getSupportActionBar().setTitle(R.string.Subscription_Payment_Title);
        // The listener is registered before any payment can start, so that paymentResult receives
        // the outcome.
        AngolaPayUtil.getInstance().setPaymentResultListener(this);

        // The last subscription's amount and description, if one was saved; else the defaults.
        amount = SharedPrefManager.getInstance(getBaseContext()).Get_subscription();
        // Only a null from the preferences falls back to the default; any saved value is shown as
        // it is.
        if (amount == null) {
            amount = getString(R.string.subscription_default_amount);
        }
        description = SharedPrefManager.getInstance(getBaseContext()).Get_subscription_description();
        if (description == null) {
            description = getString(R.string.subscription_default_description);
        }

        amount_view = findViewById(R.id.subscription_amount);
        description_view = findViewById(R.id.subscription_description);
        pay_btn = findViewById(R.id.pay_with_telebirr);
        transfer_btn = findViewById(R.id.pay_by_bank_transfer);
        amount_view.setText(amount);
        description_view.setText(description);
        pay_btn.setOnClickListener(this);
        transfer_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_with_telebirr:
                // A fresh order number for every attempt.
                Map<String, String> params = new HashMap<>();
                params.put("hostUrl", BuildConfig.HOST_URL);
                params.put("outTradeNo", new Random_Num_Generator().nextString());
                // The amount goes to the payment as the same string the screen shows, with no
                // parsing here.
                params.put("totalAmount", amount);
                params.put("subject", description);
                AngolaPayUtil.getInstance().startPayRequest(this, params);
                break;
            case R.id.pay_by_bank_transfer:
                startActivity(new Intent(this, Direct_transfer_activity.class));
                break;
        }
    }

    @Override
    public void paymentResult(PaymentResult paymentResult) {
        // Any status whose string form is not exactly "2" shows the cancelled message and saves
        // nothing.
        String te = paymentResult.getData().getTradeStatus().toString();
        if (!te.equals("2")) {
            Toast.makeText(getBaseContext(), R.string.Payment_Cancelled, Toast.LENGTH_LONG).show();
            return;
        }
        SharedPrefManager sharedPrefManager = SharedPrefManager.getInstance(getBaseContext());
        sharedPrefManager.Check_user_subscribed("yes");
        // Locale.US keeps the year-month-day digits in ASCII whatever the device language is.
        sharedPrefManager.Check_user_subscribed_date(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        // Saving the amount and description makes the next visit to this screen show them instead
        // of the defaults, since onCreate reads them back.
        sharedPrefManager.Save_Subscription_Amount(amount);
        sharedPrefManager.Save_Subscription_description(description);
        Toast.makeText(getBaseContext(), R.string.Payment_Done, Toast.LENGTH_SHORT).show();
        // Finishing returns to the screen that opened this one, while a cancelled payment leaves
        // this screen open for another try.
        finish();
    }
}
