/*
 * Runnable whose mode selects one of three targets. It passes a MultiInstanceInvalidationClient to
 * its static b, queues a BatchRemovalTask for a CheckoutFieldsWorker, or casts the target through
 * p_2.a_2 to m_2.a_2 and calls c.
 */
package androidx.room;

import appendCheckoutFields.CheckoutFieldsWorker;

import com.bratelor.shopifymobileapp.repository.service.BatchRemovalTask;

import d4.m_2;
import d4.p_2;

public final class d_2 implements Runnable {
    public final int mode;
    public final Object target;

    public d_2(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MultiInstanceInvalidationClient.b((MultiInstanceInvalidationClient) this.target);
                return;
            case 1:
                CheckoutFieldsWorker worker = (CheckoutFieldsWorker) this.target;
                // getClass() acts as a null check on the worker. The BatchRemovalTask is not run
                // here but submitted to the worker's own executor, so it runs on whatever thread
                // that executor uses.
                worker.getClass();
                worker.executor.execute(new BatchRemovalTask(worker));
                return;
            default:
                ((m_2.a_2) (p_2.a_2) this.target).c();
                return;
        }
    }
}
