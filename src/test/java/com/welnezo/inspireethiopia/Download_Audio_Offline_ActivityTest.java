package com.welnezo.inspireethiopia;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Download_Audio_Offline_ActivityTest {
    @Test
    public void listsTheMp3SavedInTheFilesFolder() throws Exception {
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "Talk.mp3").createNewFile();
        Download_Audio_Offline_Activity activity = Robolectric.buildActivity(Download_Audio_Offline_Activity.class).setup().get();
        assertEquals(1, activity.listSavedFiles.getAdapter().getItemCount());
    }
}
