/*
 * On invoke, casts the given listener to w2.b_2 and calls its y0; a listener of any other type
 * throws ClassCastException.
 */
package com.bratelor.shopifymobileapp.repository.service;

import v4.t_2;

public final class DisposeCallback implements t_2.a_2 {
    public Object state;

    public DisposeCallback(w2.b_2.a_2 source) {
    }

    @Override // v4.t_2.a_2
    public final void invoke(Object listener) {
        ((w2.b_2) listener).y0();
    }
}
