/*
 * Routes a tap on a list item, along with its position, to the Instagram grid holder's item-click
 * handler for action 0, or to a cloud search filter categories handler otherwise.
 */
package com.bratelor.shopifymobileapp.ui.customSections.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.ui.filter.cloudSearch.CloudSearchFilterCategoriesAdapter;

public final class InstagramGridClickListener implements View.OnClickListener {
    public final int action;

    public final RecyclerView.Adapter adapter;

    public final int position;

    public InstagramGridClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.action = i2;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The handler is static on the GridHolder type, but it is given the
                // InstagramAdapter and the position as arguments.
                InstagramAdapter.GridHolder.onItemClick((InstagramAdapter) this.adapter, this.position, view);
                return;
            default:
                CloudSearchFilterCategoriesAdapter.onBindViewHolder$lambda$0(
                        (CloudSearchFilterCategoriesAdapter) this.adapter, this.position, view);
                return;
        }
    }
}
