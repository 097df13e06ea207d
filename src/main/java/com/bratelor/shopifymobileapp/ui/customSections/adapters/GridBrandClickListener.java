/*
 * Forwards a row click, with the row position, to GridBrandAdapter for action 0 or to
 * BoostFilterValueAdapter for any other action.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import com.bratelor.shopifymobileapp.ui.filter.boost.BoostFilterValueAdapter;

public final class GridBrandClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Row index fixed at construction and handed to the handler unchanged.
     */
    public final int position;

    public final Object target;

    /**
     * Parameters are position, action, target; the first int is the position and the second the
     * action, so swapping them sends clicks to the wrong handler or row.
     */
    public GridBrandClickListener(int i, int i2, Object obj) {
        this.action = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GridBrandAdapter.onBindViewHolder$lambda$0(
                        (GridBrandAdapter) this.target, this.position, view);
                return;
            default:
                BoostFilterValueAdapter.onBindViewHolder$lambda$1(
                        (BoostFilterValueAdapter) this.target, this.position, view);
                return;
        }
    }
}
