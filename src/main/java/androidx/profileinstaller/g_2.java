/*
 * Runnable picking its branch by mode. Mode 0 calls ProfileInstallerInitializer.a with the target
 * cast to the initializer and the argument cast to its Context; every other mode ends by throwing.
 */
package androidx.profileinstaller;

import android.content.Context;

public final class g_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public g_2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.target, (Context) this.argument);
                return;
            default:
                // Fails either way: a non-null target is rejected, a null one ends in a NullPointerException.
                i_2.a(this.target);
                int i = z3.c_2.o;
                throw null;
        }
    }
}
