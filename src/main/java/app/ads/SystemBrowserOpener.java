/*
 * Helps open a URI outside the app. createViewIntent builds an ACTION_VIEW intent,
 * getDefaultBrowserResolver finds the activity the system would pick by default while collecting
 * every candidate, and resolveForComponent pins a copy of the intent to one chosen activity. The
 * context supplies the PackageManager.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.si_2;

import java.util.ArrayList;
import java.util.List;

public final class SystemBrowserOpener {

    public final Context context;
    public final si_2 listener;
    public final View view;

    public SystemBrowserOpener(Context context, si_2 listener, View view) {
        this.context = context;
        this.listener = listener;
        this.view = view;
    }

    /**
     * Returns the default activity only when it also appears among the candidates, matched by
     * activity class name, and null otherwise. arrayList is an output parameter that receives all
     * candidates. Any Throwable is reported to the CrashReporter, and the method returns whatever
     * it found before the failure.
     */
    public final ResolveInfo getDefaultBrowserResolver(Intent intent, ArrayList<ResolveInfo> arrayList) {
        ResolveInfo resolveInfo = null;
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            ResolveInfo resolveActivity = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // Both queries must return a value. When the system has no single default,
            // resolveActivity can return an activity that is not a candidate, such as a chooser,
            // and the loop then leaves the result null.
            if (!(queryIntentActivities == null || resolveActivity == null)) {
                int i = 0;
                while (true) {
                    if (i >= queryIntentActivities.size()) {
                        break;
                    } else if (resolveActivity.activityInfo.name.equals(queryIntentActivities.get(i).activityInfo.name)) {
                        resolveInfo = resolveActivity;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            // Candidates are added whether or not a default matched.
            arrayList.addAll(queryIntentActivities);
        } catch (Throwable th) {
            AdEnvironment environment = runtime.Services.instance.environment;
            CrashReporter.getInstance(environment.appContext, environment.versionInfo).report(th, "OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent");
        }
        return resolveInfo;
    }

    /**
     * Copies the intent and fixes its component to the activity's package and class, so starting
     * it skips the system's choice; the original intent is left unchanged.
     */
    public static Intent resolveForComponent(Intent intent, ResolveInfo resolveInfo) {
        Intent intent2 = new Intent(intent);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        intent2.setClassName(activityInfo.packageName, activityInfo.name);
        return intent2;
    }

    public static Intent createViewIntent(Uri uri) {
        // A null URI yields null instead of an intent.
        if (uri == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required when starting an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        intent.setAction(Intent.ACTION_VIEW);
        return intent;
    }
}
