/*
 * Wraps the inflated notification-history layout in one object whose final fields hold its
 * required child views, so callers reach each view without repeated lookups. The two inflate
 * overloads load R.layout.activity_notification_history and pass its root to bind. bind finds
 * every required child by id in a fixed order, wraps the appbar child in its own
 * LayoutToolbarBinding, and only then calls the private constructor. If any view is absent, no
 * binding is returned: bind throws a NullPointerException that names the first missing id.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.shopifymobileapp.R;
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView;

import io.github.florent37.shapeofview.shapes.CircleView;

/**
 * Instances exist only after every required view has been found, so no field of a constructed
 * binding is null.
 */
public final class ActivityNotificationHistoryBinding implements ViewBinding {
    /**
     * Root of the inflated layout, stored as a CoordinatorLayout because bind casts the view it is
     * given to that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds a nested binding built from the appbar view rather than the raw view, so toolbar
     * children are reached through it.
     */
    @NonNull
    public final LayoutToolbarBinding appbar;

    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final ConstraintLayout dataNotFound;

    @NonNull
    public final HulkTextView descNotification;

    @NonNull
    public final ImageView ivPlaceholderImage;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final LinearLayout layoutLoader;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CircleView roundedView;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final SwitchCompat switchNotification;

    @NonNull
    public final HulkTextView tvPlaceholderMessage;

    /**
     * Private, so bind is the only way to create an instance and every argument has already passed
     * its null check there.
     */
    private ActivityNotificationHistoryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LayoutToolbarBinding appbar, @NonNull Barrier bottomBarrier,
            @NonNull ConstraintLayout dataNotFound, @NonNull HulkTextView descNotification,
            @NonNull ImageView ivPlaceholderImage, @NonNull LinearLayout layoutContainer,
            @NonNull LinearLayout layoutLoader, @NonNull ContentLoadingProgressBar loader,
            @NonNull ProgressBar progressBar, @NonNull CircleView roundedView,
            @NonNull RecyclerView rvHistory, @NonNull SwitchCompat switchNotification,
            @NonNull HulkTextView tvPlaceholderMessage) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottomBarrier = bottomBarrier;
        this.dataNotFound = dataNotFound;
        this.descNotification = descNotification;
        this.ivPlaceholderImage = ivPlaceholderImage;
        this.layoutContainer = layoutContainer;
        this.layoutLoader = layoutLoader;
        this.loader = loader;
        this.progressBar = progressBar;
        this.roundedView = roundedView;
        this.rvHistory = rvHistory;
        this.switchNotification = switchNotification;
        this.tvPlaceholderMessage = tvPlaceholderMessage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout params for the layout's
        // root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. With true, the inflater would return the
        // parent instead of the layout root, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_notification_history, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationHistoryBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id kept for the error message.
        int id;
        // The lookups run in a fixed order, so only the first absent view is reported. If both
        // bottomBarrier and loader were missing, the message would name bottomBarrier.
        missingId: {
            id = R.id.appbar;
            View appbar = ViewBindings.findChildViewById(rootView, id);
            // A null appbar skips the whole body and drops out of the block, which has the same
            // effect as a break, with id still set to R.id.appbar.
            if (appbar != null) {
                // The toolbar binding is built before the remaining lookups, so the toolbar's own
                // bind runs even if a later view turns out to be missing.
                LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);
                id = R.id.bottomBarrier;
                Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
                if (bottomBarrier == null) {
                    break missingId;
                }

                id = R.id.dataNotFound;
                ConstraintLayout dataNotFound = ViewBindings.findChildViewById(rootView, id);
                if (dataNotFound == null) {
                    break missingId;
                }

                id = R.id.desc_notification;
                HulkTextView descNotification = ViewBindings.findChildViewById(rootView, id);
                if (descNotification == null) {
                    break missingId;
                }

                id = R.id.iv_placeholder_image;
                ImageView ivPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
                if (ivPlaceholderImage == null) {
                    break missingId;
                }

                id = R.id.layout_container;
                LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
                if (layoutContainer == null) {
                    break missingId;
                }

                id = R.id.layoutLoader;
                LinearLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
                if (layoutLoader == null) {
                    break missingId;
                }

                id = R.id.loader;
                ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                if (loader == null) {
                    break missingId;
                }

                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar == null) {
                    break missingId;
                }

                id = R.id.roundedView;
                CircleView roundedView = ViewBindings.findChildViewById(rootView, id);
                if (roundedView == null) {
                    break missingId;
                }

                id = R.id.rvHistory;
                RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
                if (rvHistory == null) {
                    break missingId;
                }

                id = R.id.switch_notification;
                SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
                if (switchNotification == null) {
                    break missingId;
                }

                id = R.id.tv_placeholder_message;
                HulkTextView tvPlaceholderMessage = ViewBindings.findChildViewById(rootView, id);
                if (tvPlaceholderMessage == null) {
                    break missingId;
                }

                // The cast fails with ClassCastException if the view passed to bind is not a
                // CoordinatorLayout, even when every child was found.
                return new ActivityNotificationHistoryBinding((CoordinatorLayout) rootView,
                        binding_appbar, bottomBarrier, dataNotFound, descNotification,
                        ivPlaceholderImage, layoutContainer, layoutLoader, loader, progressBar,
                        roundedView, rvHistory, switchNotification, tvPlaceholderMessage);
            }
        }
        // Converts the numeric id into its full resource name, which includes package, type and
        // entry name, so the message shows a readable name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
