/*
 * Runnable carrying three values, with mode choosing their meaning. Mode 0 forwards a query and a
 * program to QueryInterceptorDatabase.a. Other modes build a list from a z_2.a_2 builder and hand
 * it, with a y_2.b_2, to the owner's c.a0. The constructor takes mode third, between argument and
 * extra.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import v2.a2_2;

import y3.y_2;

import z6.y0_2;
import z6.z_2;

public final class k_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public k_2(Object target, Object argument, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                QueryInterceptorDatabase.a((QueryInterceptorDatabase) this.target, (SupportSQLiteQuery) this.argument, (QueryInterceptorProgram) this.extra);
                return;
            default:
                a2_2 owner = (a2_2) this.target;
                z_2.a_2 builder = (z_2.a_2) this.argument;
                y_2.b_2 periodId = (y_2.b_2) this.extra;
                owner.getClass();
                // The builder's g() is called only when this task runs, not when it is created.
                y0_2 list = builder.g();
                owner.c.a0(list, periodId);
                return;
        }
    }
}
