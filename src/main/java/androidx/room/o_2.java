/*
 * Runnable with two branches by mode. Mode 0 forwards a String and a List to
 * QueryInterceptorDatabase.j. Other modes unpack a Pair into an Integer and a y_2.b_2 and pass
 * them, with a y3.v, to C on the h field of the listener's outer instance.
 */
package androidx.room;

import android.util.Pair;

import java.util.List;

import v2.o2_2;

import y3.v;
import y3.y_2;

public final class o_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public o_2(Object target, Object argument, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                QueryInterceptorDatabase.j((QueryInterceptorDatabase) this.target, (String) this.argument, (List) this.extra);
                return;
            default:
                o2_2.a_2 listener = (o2_2.a_2) this.target;
                Pair pair = (Pair) this.argument;
                // Pair.first and second are untyped, so these casts fail at run time if the pair
                // was built with other types.
                listener.this$0.h.C((Integer) pair.first, (y_2.b_2) pair.second, (v) this.extra);
                return;
        }
    }
}
