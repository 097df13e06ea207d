// Stand-in for androidx.databinding:databinding-runtime (not served by any registry here): only the members the app calls.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Base of a generated data binding: holds the root view and runs the binding's pending work.
 * Rebinding runs at once on the calling thread.
 */
public abstract class ViewDataBinding implements ViewBinding {

    /** Layouts a binding includes; the app's data-binding layout includes none. */
    protected static class IncludedLayouts {
    }

    private final View mRoot;

    protected ViewDataBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        mRoot = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /**
     * Returns the views of the layout by slot: slot 0 is the root, and each descendant whose id is
     * in viewsWithIds goes to that id's slot (the first one found wins).
     */
    protected static Object[] mapBindings(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup && viewsWithIds != null) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup group, Object[] bindings, SparseIntArray viewsWithIds) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int index = child.getId() == View.NO_ID ? -1 : viewsWithIds.get(child.getId(), -1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, bindings, viewsWithIds);
            }
        }
    }

    /** Keeps the binding on its root view, so the view leads back to it. */
    protected void setRootTag(@NonNull View view) {
        view.setTag(this);
    }

    /** Runs the pending bindings now. */
    protected void requestRebind() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();
}
