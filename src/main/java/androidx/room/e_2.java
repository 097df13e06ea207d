/*
 * Runnable over a target and an argument, with mode choosing the call. Mode 0 passes the client
 * and a String array to MultiInstanceInvalidationClient$callback$1.O. Mode 1 passes the pending
 * entry's a and b to the argument's Y. Other modes report an exception through the target's b.
 */
package androidx.room;

import v4.r0_2;

import w4.v;

public final class e_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final Object argument;

    public e_2(int mode, Object target, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                MultiInstanceInvalidationClient$callback$1.O((MultiInstanceInvalidationClient) this.target, (String[]) this.argument);
                return;
            case 1:
                a3.n_2.a_2 pending = (a3.n_2.a_2) this.target;
                ((a3.n_2) this.argument).Y(pending.a, pending.b);
                return;
            default:
                v.a_2 dispatcher = (v.a_2) this.target;
                Exception exc = (Exception) this.argument;
                dispatcher.getClass();
                int i = r0_2.a;
                // getClass() above serves as a null check on the dispatcher; the exception is
                // forwarded unchanged to s on its b field.
                dispatcher.b.s(exc);
                return;
        }
    }
}
