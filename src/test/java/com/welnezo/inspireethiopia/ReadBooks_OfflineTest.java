/*
 * Checks that opening ReadBooks_Offline shows a progress dialog at once, and that back dismisses
 * the dialog while the activity keeps running.
 */
package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadBooks_OfflineTest {
    @Test
    public void showsLoadingDialogThatBackCloses() {
        ReadBooks_Offline activity = Robolectric.buildActivity(ReadBooks_Offline.class).setup().get();
        // The latest dialog must be a ProgressDialog, or the cast fails.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
