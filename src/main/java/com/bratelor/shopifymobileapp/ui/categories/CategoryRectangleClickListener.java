/*
 * Relays a click either to the collection-click entry point of CollectionAdapter's rectangle
 * holder or to the quick-view click handler of the recently-viewed adapter. The adapter and item
 * are stored at construction and passed, with the clicked view, to the chosen static method.
 */
package com.bratelor.shopifymobileapp.ui.categories;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.CategoryCollection;
import com.bratelor.shopifymobileapp.db.pojo.RecentlyViewed;
import com.bratelor.shopifymobileapp.ui.recentViews.RecentViewsProductsAdapter;

import java.io.Serializable;

/**
 * Shared click listener for category and recently-viewed adapters; {@code mode} selects the handler.
 */
public final class CategoryRectangleClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int mode;
    /**
     * Typed as Serializable so that one field can carry either a CategoryCollection or a
     * RecentlyViewed; which cast applies depends on the mode.
     */
    public final Serializable item;

    public CategoryRectangleClickListener(RecyclerView.Adapter adapter, Serializable item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 needs a CollectionAdapter with a CategoryCollection; every other value needs a
        // RecentViewsProductsAdapter with a RecentlyViewed, or the cast throws ClassCastException
        // on click.
        switch (mode) {
            case 0:
                // Goes through the rectangle holder; CategoryCollectionClickListener makes the
                // same call on the list holder.
                CollectionAdapter.RectangleCollectionHolder.invokeCollectionClick(
                    (CollectionAdapter) adapter,
                    (CategoryCollection) item,
                    view
                );
                break;
            default:
                // Calls onQuickViewClick, whereas the list-style listener calls onQuickViewTap on
                // the same adapter.
                RecentViewsProductsAdapter.onQuickViewClick(
                    (RecentViewsProductsAdapter) adapter,
                    (RecentlyViewed) item,
                    view
                );
                break;
        }
    }
}
