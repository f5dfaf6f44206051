package g1;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for Google Play services' GoogleApiAvailabilityLight (Play services are not served here):
 * asks the platform whether the Play services package is installed at a version high enough.
 */
public final class f_2 {
    private static final f_2 INSTANCE = new f_2();

    private f_2() {
    }

    /** The shared instance. */
    public static f_2 c() {
        return INSTANCE;
    }

    /** 0 when Play services are installed at minVersion or later, 1 when missing, 2 when too old. */
    public int d(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.getLongVersionCode() >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
