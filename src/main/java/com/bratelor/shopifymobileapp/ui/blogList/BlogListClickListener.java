/*
 * Routes one click to one of four static handlers elsewhere in the app, chosen by an integer fixed
 * at construction. The stored item and host are handed on unchanged, together with the clicked
 * view, on every click. Nothing is computed here, so the mode alone decides which casts run and
 * which screen reacts.
 */
package com.bratelor.shopifymobileapp.ui.blogList;

import android.view.View;

import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData;
import com.bratelor.shopifymobileapp.data.models.search.cloudSearch.CloudSearchProduct;
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ArticleNode;
import com.bratelor.shopifymobileapp.ui.customSections.sections.FeaturedCollectionGridSection;
import com.bratelor.shopifymobileapp.ui.home.HomeFragment;
import com.bratelor.shopifymobileapp.ui.search.cloudSearch.CloudProductListAdapter;

/**
 * Shared click listener; {@code mode} selects which handler receives the click.
 */
public final class BlogListClickListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 each pick a handler; any other value, for example 3 or -1, falls to the
     * quick-add branch.
     */
    public final int mode;
    public final Object item;
    public final Object host;

    public BlogListClickListener(int mode, Object item, Object host) {
        this.mode = mode;
        this.item = item;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Item and host must have the types the mode expects, or the cast throws
        // ClassCastException when the click arrives rather than at construction.
        switch (mode) {
            case 0:
                BlogListAdapter.onArticleClick((ArticleNode) item, (BlogListAdapter) host, view);
                break;
            case 1:
                FeaturedCollectionGridSection.onFeaturedCollectionClick((AppSectionData) item, (FeaturedCollectionGridSection) host, view);
                break;
            case 2:
                // The roles are swapped in this branch: item must be the HomeFragment and host the
                // String.
                HomeFragment.openMessengerChat((HomeFragment) item, (String) host, view);
                break;
            default:
                CloudProductListAdapter.onTvQuickAddClick((CloudSearchProduct) item, (CloudProductListAdapter) host, view);
                break;
        }
    }
}
