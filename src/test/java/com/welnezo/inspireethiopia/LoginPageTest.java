/*
 * Drives the login screen under Robolectric. With either field blank, a sign-in click only shows
 * the fill-both toast, nobody is signed in and the screen stays open. With both fields filled, the
 * click signs the typed email in and the screen finishes.
 */
package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {
    @Test
    public void refusesAnEmptyFieldAndSignsInWithBoth() {
        // Signs out first, so the null current-user check below can only pass if the refused
        // clicks signed nobody in.
        FirebaseAuth.getInstance().signOut();
        LoginPage page = Robolectric.buildActivity(LoginPage.class).setup().get();
        String refused = page.getString(R.string.login_fill_both);

        page.email_input.setText("abebe@example.com");
        page.sign_in_btn.performClick();
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        page.email_input.setText("");
        page.password_input.setText("secret");
        // Clears the recorded toast, so the next assertion proves this click showed the message
        // again rather than reading the first one.
        ShadowToast.reset();
        page.sign_in_btn.performClick();
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // Runs the queued main-looper work, so any sign-in a refused click had started would have
        // finished before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(page.isFinishing());

        page.email_input.setText("abebe@example.com");
        page.sign_in_btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abebe@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertTrue(page.isFinishing());
    }
}
