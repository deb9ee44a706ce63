package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    // Stand-ins written on another branch; while one is absent, the layouts naming it are not judged.
    private static final String[] STAND_INS = {"com.google.android.gms.ads.AdView", "com.github.barteksc.pdfviewer.PDFView"};

    @Test
    public void everyLayoutInflates() throws Exception {
        ReadBooks_Offline activity = Robolectric.buildActivity(ReadBooks_Offline.class).create().get();
        List<String> failures = new ArrayList<>();
        // R.layout also holds the libraries' layouts; the app's own are the files in src/main/res/layout.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            inflate(activity, name, R.layout.class.getField(name).getInt(null), failures);
        }
        // These are inflated by the code with the activity's base context, which has no AppCompat theme.
        for (int layout : new int[]{R.layout.network_error_for_order_dialog, R.layout.shared_question_dialog_custom,
                R.layout.auto_filled_text_view, R.layout.downloaded_audio_custom}) {
            inflate(activity.getBaseContext(), "base context: " + layout, layout, failures);
        }
        assertTrue(failures.toString(), failures.isEmpty());
    }

    private static void inflate(Context context, String name, int layout, List<String> failures) {
        try {
            LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
        } catch (RuntimeException e) {
            for (Throwable t = e; t != null; t = t.getCause()) {
                for (String standIn : STAND_INS) {
                    if (t instanceof ClassNotFoundException && String.valueOf(t.getMessage()).contains(standIn)) return;
                }
            }
            failures.add(name + ": " + e);
        }
    }
}
