/*
 * Runnable with three branches by mode. It passes a QueryInterceptorDatabase to its static d,
 * passes a SearchView to SearchView.d, or logs a FirebaseMessaging request that took too long and
 * completes it.
 */
package androidx.room;

import android.util.Log;

import com.google.android.material.search.SearchView;
import com.google.firebase.messaging.w0_2;

public final class g_2 implements Runnable {
    public final int mode;
    public final Object target;

    public g_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.target);
                return;
            case 1:
                SearchView.d((SearchView) this.target);
                return;
            default:
                w0_2.a_2 request = (w0_2.a_2) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " Releasing WakeLock.");
                // After the warning that names the intent action, the request's b is completed
                // with null, the step the log message calls releasing the WakeLock.
                request.b.d((Void) null);
                return;
        }
    }
}
