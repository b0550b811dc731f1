/*
 * Thin wrapper over the stored Context's PackageManager for looking up application info, labels
 * and package info. NameNotFoundException propagates to the caller. isCallerInstantApp checks the
 * current Binder caller. A call from this same uid is answered by InstantAppCheck on the own
 * context. Any other caller's uid is resolved to a package name and checked with the
 * PackageManager, with false when the API level lacks instant-app support.
 */
package packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import platform.ApiLevel;

public final class PackageQuery {
    public final Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

    @ResultIgnorabilityUnspecified
    public final ApplicationInfo applicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final CharSequence applicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        Context context2 = this.context;
        // ApplicationInfo is fetched with flags 0 only to feed getApplicationLabel, so an unknown
        // package throws before any label lookup.
        return context2.getPackageManager().getApplicationLabel(context2.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @ResultIgnorabilityUnspecified
    public final PackageInfo packageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppCheck.isInstantApp(this.context);
        }
        Context context2 = this.context;
        if (ApiLevel.supportsInstantApps()) {
            String nameForUid = context2.getPackageManager().getNameForUid(Binder.getCallingUid());
            // A uid with no package name counts as not an instant app.
            if (nameForUid == null) {
                return false;
            }
            return context2.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }
}
