/*
 * Runnable with three branches by mode. Mode 0 passes the target to QueryInterceptorDatabase.h.
 * Mode 1 tears down the Surface and SurfaceTexture held by an x4.k_2. Other modes write an m0_2
 * queue's items to SharedPreferences as one joined string.
 */
package androidx.room;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.firebase.messaging.m0_2;

public final class l_2 implements Runnable {
    public final int mode;
    public final Object target;

    public l_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                QueryInterceptorDatabase.h((QueryInterceptorDatabase) this.target);
                return;
            case 1:
                x4.k_2 view = (x4.k_2) this.target;
                Surface surface = view.l;
                // Each listener's l runs before either object is released, and only when a Surface
                // was held.
                if (surface != null) {
                    for (x4.k_2.b_2 listener : view.e) {
                        listener.l();
                    }
                }
                SurfaceTexture surfaceTexture = view.k;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are cleared even when they were already null, so a second run skips
                // the listeners and both releases.
                view.k = null;
                view.l = null;
                return;
            default:
                m0_2 queue = (m0_2) this.target;
                // Locking on queue.d guards the loop against other code that locks the same list.
                // Each item is followed by separator c, the last included: items a and b with ","
                // give "a,b,". commit() writes synchronously, so this thread waits for the write.
                synchronized (queue.d) {
                    SharedPreferences.Editor editor = queue.a.edit();
                    String key = queue.b;
                    StringBuilder sb = new StringBuilder();
                    for (String item : queue.d) {
                        sb.append(item);
                        sb.append(queue.c);
                    }
                    editor.putString(key, sb.toString()).commit();
                }
                return;
        }
    }
}
