/*
 * Defers one of two fragment tasks to whoever runs this Runnable, picked by action code: a
 * section-menu setup step that uses a Space view, or a cart step that uses a CartModel.
 */
package com.bratelor.shopifymobileapp.ui.customSections;

import android.widget.Space;

import androidx.fragment.app.Fragment;

import com.bratelor.shopifymobileapp.db.pojo.CartModel;
import com.bratelor.shopifymobileapp.ui.dashboard.cart.CartFragment;

public final class SectionRunnable implements Runnable {
    public final int action;

    public final Fragment fragment;

    /**
     * A Space when action is 0, a CartModel otherwise; the fragment must likewise be a
     * CustomSectionsFragment or a CartFragment.
     */
    public final Object value;

    public SectionRunnable(Fragment fragment, Object obj, int i) {
        this.action = i;
        this.fragment = fragment;
        this.value = obj;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                CustomSectionsFragment.onViewCreatedSetupMenu$lambda$0(
                        (CustomSectionsFragment) this.fragment, (Space) this.value);
                return;
            default:
                // This handler takes the value first and the fragment second, the reverse of the
                // order in the case above.
                CartFragment.addMenuProvider$lambda$1$lambda$0((CartModel) this.value, (CartFragment) this.fragment);
                return;
        }
    }
}
