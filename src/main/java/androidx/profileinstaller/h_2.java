/*
 * Runnable selected by mode. Mode 0 passes the Context target to ProfileInstallerInitializer.c;
 * other modes treat the target as a d_2.d_3 entry and close it once.
 */
package androidx.profileinstaller;

import a3.d_2;

import android.content.Context;

public final class h_2 implements Runnable {
    public final int mode;
    public final Object target;

    public h_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ProfileInstallerInitializer.c((Context) this.target);
                return;
            default:
                d_2.d_3 entry = (d_2.d_3) this.target;
                // Field e guards against repeat runs. The first run calls d with c on the
                // dependency, if there is one, removes the entry from its owner's n, then sets e
                // so later runs return at once.
                if (!entry.e) {
                    a3.i_2 dependency = entry.d;
                    if (dependency != null) {
                        dependency.d(entry.c);
                    }
                    entry.this$0.n.remove(entry);
                    entry.e = true;
                    return;
                }
                return;
        }
    }
}
