/*
 * Data-binding implementation for the restock dialog layout. The public constructor maps the
 * inflated tree into a 19-slot array using the id-to-slot table, passes the typed views up to the
 * parent binding, and keeps slot 0, the NestedScrollView root, for itself. The layout declares no
 * variables and no observed fields, so the rebind cycle tracks a single dirty bit. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * any bit is still set.
 */
package com.bratelor.shopifymobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.shopifymobileapp.R;

public class DialogRestockRocketBindingImpl extends DialogRestockRocketBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 1 through 18 are
        // listed here, and slot 0 is left for the root, which is why mapBindings is asked for 19
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.div1, 4);
        sViewsWithIds.put(R.id.marginStart, 5);
        sViewsWithIds.put(R.id.marginEnd, 6);
        sViewsWithIds.put(R.id.tv_description, 7);
        sViewsWithIds.put(R.id.tv_product_title, 8);
        sViewsWithIds.put(R.id.txtVariants, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.tab_sms, 11);
        sViewsWithIds.put(R.id.tab_email, 12);
        sViewsWithIds.put(R.id.etEmail, 13);
        sViewsWithIds.put(R.id.etCode, 14);
        sViewsWithIds.put(R.id.etNumber, 15);
        sViewsWithIds.put(R.id.addressBarrier, 16);
        sViewsWithIds.put(R.id.cbNewsLatter, 17);
        sViewsWithIds.put(R.id.btnNotify, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScrollView;

    public DialogRestockRocketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogRestockRocketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // bindings[18], mapped from btnNotify, is passed as the HulkButton. The 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton) bindings[18]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.hbb20.CountryCodePicker) bindings[14]
            , (com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText) bindings[13]
            , (com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (com.google.android.material.tabs.TabItem) bindings[11]
            , (com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView) bindings[7]
            , (com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView) bindings[8]
            , (com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView) bindings[2]
            , (com.bratelor.shopifymobileapp.commons.views.powerSpinner.PowerSpinnerView) bindings[9]
            );
        this.nestedScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass, so the constructor
        // always ends with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 replaces the initial all-ones value with one pending-rebind bit.
                // The lock keeps this write consistent with the read in hasPendingBindings and the
                // clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to assign, so the id and the value are ignored and every call
        // returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the flags, after which hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
