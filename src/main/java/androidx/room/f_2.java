/*
 * Runnable with two branches. Mode 0 hands the target to QueryInterceptorDatabase.D; other modes
 * set the p_2 target's G to true before calling its D, so D sees the flag already set.
 */
package androidx.room;

import d4.p_2;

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
                QueryInterceptorDatabase.D((QueryInterceptorDatabase) this.target);
                return;
            default:
                p_2 owner = (p_2) this.target;
                owner.G = true;
                owner.D();
                return;
        }
    }
}
