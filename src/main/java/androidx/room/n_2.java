/*
 * Runnable that forwards its target to one static method chosen by mode:
 * QueryInterceptorDatabase.o for 0, the rtsp f_2.z for 1, and CategoriesFragment.nudgeScroll for
 * any other value. A target of the wrong type raises ClassCastException only when the task runs.
 */
package androidx.room;

import com.bratelor.shopifymobileapp.ui.categories.CategoriesFragment;

public final class n_2 implements Runnable {
    public final int mode;
    public final Object target;

    public n_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                QueryInterceptorDatabase.o((QueryInterceptorDatabase) this.target);
                return;
            case 1:
                com.google.android.exoplayer2.source.rtsp.f_2.z((com.google.android.exoplayer2.source.rtsp.f_2) this.target);
                return;
            default:
                CategoriesFragment.nudgeScroll((CategoriesFragment) this.target);
                return;
        }
    }
}
