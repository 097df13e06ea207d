/*
 * Runnable whose fixed mode picks the work. Mode 0 hands the Context target to
 * ProfileInstallerInitializer.b. Any other mode treats the target as FirebaseMessaging: unless
 * shared preferences already record that proxy notifications were set up, it reads a delegation
 * flag from manifest metadata and passes it on. Both fields are set once at construction, so an
 * instance always runs the same branch.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.f0_2;

import l6.k_2;
import l6.m_2;

public final class f_2 implements Runnable {
    public final int mode;
    public final Object target;

    public f_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ProfileInstallerInitializer.b((Context) this.target);
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                Context context = firebaseMessaging.d;
                Context appContext = context.getApplicationContext();
                // Preferences are read from the application context when there is one, falling
                // back to the stored context; when the flag is already true, nothing else runs.
                if (!(appContext == null ? context : appContext).getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    boolean isDelegationEnabled;
                    ApplicationInfo applicationInfo;
                    try {
                        Context packageContext = context.getApplicationContext();
                        PackageManager packageManager = packageContext.getPackageManager();
                        // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                        // filled. A missing package manager, info object, metadata bundle or key
                        // leaves delegation enabled, and so does NameNotFoundException.
                        if (packageManager == null || (applicationInfo = packageManager.getApplicationInfo(packageContext.getPackageName(), 128)) == null) {
                            isDelegationEnabled = true;
                        } else {
                            BaseBundle bundle = applicationInfo.metaData;
                            if (bundle == null || !bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                isDelegationEnabled = true;
                            } else {
                                isDelegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                        isDelegationEnabled = true;
                    }
                    // On API 29 and up, the flag goes to f0_2, which runs on this same thread with
                    // a fresh k_2. Below that, only m_2.e(null) is called and the flag is not
                    // used.
                    if (Build.VERSION.SDK_INT >= 29) {
                        k_2 result = new k_2();
                        new f0_2(context, isDelegationEnabled, result).run();
                    } else {
                        m_2.e((Object) null);
                    }
                }
                return;
        }
    }
}
