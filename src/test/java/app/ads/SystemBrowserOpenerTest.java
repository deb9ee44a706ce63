/*
 * Exercises SystemBrowserOpener's intent helpers against Robolectric's package manager. A view
 * intent for a URI resolves to the first registered match, while every match is collected into a
 * list the caller supplies. The chosen match then pins a copy of the intent to its component. A
 * lookup that throws is logged under the Ads tag and yields null.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemBrowserOpenerTest {

    /**
     * Builds a ResolveInfo carrying only an activity package and class name, which is all the
     * assertions on the chosen match read.
     */
    private static ResolveInfo browser(String pkg, String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = name;
        return info;
    }

    @Test
    public void findsTheDefaultBrowserAmongTheMatches() {
        Context context = RuntimeEnvironment.getApplication();
        Intent view = SystemBrowserOpener.createViewIntent(Uri.parse("https://news.example/a"));
        // Both entries are registered for the same intent, so the lookup sees two matches in this
        // order and picks the first.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(view, browser("org.browser", "org.browser.Main"));
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(view, browser("org.other", "org.other.Web"));
        ArrayList<ResolveInfo> all = new ArrayList<>();
        // The list passed in receives every match, while the return value is the single chosen
        // one.
        ResolveInfo chosen = new SystemBrowserOpener(context, null, null).getDefaultBrowserResolver(view, all);
        assertEquals("org.browser.Main", chosen.activityInfo.name);
        assertEquals(2, all.size());

        // The pinned intent takes its component from the match's package and activity name and
        // keeps the same data URI.
        Intent pinned = SystemBrowserOpener.resolveForComponent(view, chosen);
        assertEquals("org.browser", pinned.getComponent().getPackageName());
        assertEquals("org.browser.Main", pinned.getComponent().getClassName());
        assertSame(view.getData(), pinned.getData());
        // The source intent stays without a component, which shows the pinned intent is a separate
        // object.
        assertNull(view.getComponent());
    }

    @Test
    public void reportsAFailingLookupAndGivesNull() {
        RuntimeException broken = new IllegalStateException("package manager gone");
        // This context throws whenever its package manager is asked for, which drives the failure
        // path.
        Context failing = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public PackageManager getPackageManager() {
                throw broken;
            }
        };
        ArrayList<ResolveInfo> all = new ArrayList<>();
        assertNull(new SystemBrowserOpener(failing, null, null).getDefaultBrowserResolver(new Intent(), all));
        // The failure comes before any match is added, so the list stays empty.
        assertTrue(all.isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        // The log entry carries the very exception thrown, and its message starts with the handler
        // method's name.
        assertSame(broken, logs.get(0).throwable);
        assertTrue(logs.get(0).msg.startsWith("OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent"));
    }

    @Test
    public void buildsAViewIntentForANewTask() {
        // A null URI yields no intent rather than an exception.
        assertNull(SystemBrowserOpener.createViewIntent(null));
        Uri uri = Uri.parse("https://news.example/b");
        Intent intent = SystemBrowserOpener.createViewIntent(uri);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getData());
        // Only the new-task bit is checked, so other flags on the intent do not affect the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
