/*
 * Wraps a t_2 so that execute() walks the entries from its b.x(), hands each one to c.b with the
 * argument 1, and returns null.
 */
package com.bratelor.shopifymobileapp.repository.service;

import k2.u_2;

import q2.t_2;

public final class BatchRemovalTask implements s2.b_2.a_2 {
    public final Object target;

    public BatchRemovalTask(t_2 target) {
        this.target = target;
    }

    @Override // s2.b_2.a_2
    public final Object execute() {
        t_2 task = (t_2) this.target;
        // Reschedules every entry returned by the store.
        for (u_2 entry : task.b.x()) {
            task.c.b(entry, 1);
        }
        return null;
    }
}
