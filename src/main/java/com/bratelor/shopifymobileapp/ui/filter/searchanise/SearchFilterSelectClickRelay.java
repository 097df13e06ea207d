/*
 * Passes a click on a filter value row to the static view holder handler, together with the Kotlin
 * callback and the row position stored at construction.
 */
package com.bratelor.shopifymobileapp.ui.filter.searchanise;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SearchFilterSelectClickRelay implements View.OnClickListener {
    public final Function1 item;
    public final int position;

    public SearchFilterSelectClickRelay(int position, Function1 item) {
        this.item = item;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchaniseFilterValueAdapter.FilterSelectViewHolder.onValueClick(item, position, view);
    }
}
