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
     * Returns the default activity only if it also appears among all matches, comparing class
     * names only; otherwise it returns null. All matches are appended to arrayList. Any throwable,
     * including a null query result reaching addAll, is reported and gives null.
     */
    public final ResolveInfo getDefaultBrowserResolver(Intent intent, ArrayList<ResolveInfo> arrayList) {
        ResolveInfo resolveInfo = null;
        try {
            PackageManager packageManager = this.context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which limits results to activities that
            // accept CATEGORY_DEFAULT.
            List queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
            ResolveInfo resolveActivity = packageManager.resolveActivity(intent, 65536);
            if (!(queryIntentActivities == null || resolveActivity == null)) {
                int i = 0;
                while (true) {
                    if (i >= queryIntentActivities.size()) {
                        break;
                    } else if (resolveActivity.activityInfo.name.equals(((ResolveInfo) queryIntentActivities.get(i)).activityInfo.name)) {
                        resolveInfo = resolveActivity;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            arrayList.addAll(queryIntentActivities);
        } catch (Throwable th) {
            AdEnvironment environment = runtime.Services.instance.environment;
            CrashReporter.getInstance(environment.appContext, environment.versionInfo).report(th, "OpenSystemBrowserHandler.getDefaultBrowserResolverForIntent");
        }
        return resolveInfo;
    }

    /**
     * Copies the intent and pins the copy to the resolved activity's package and class.
     */
    public static Intent resolveForComponent(Intent intent, ResolveInfo resolveInfo) {
        Intent intent2 = new Intent(intent);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        intent2.setClassName(activityInfo.packageName, activityInfo.name);
        return intent2;
    }

    public static Intent createViewIntent(Uri uri) {
        if (uri == null) {
            return null;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity
        // from a non-activity context.
        intent.addFlags(268435456);
        intent.setData(uri);
        intent.setAction("android.intent.action.VIEW");
        return intent;
    }
}
