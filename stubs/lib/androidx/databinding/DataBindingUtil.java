// Stand-in for androidx.databinding:databinding-runtime (not served by any registry here): only the members the app calls.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;

/**
 * Inflates a data-binding layout and builds its binding. The binding class is found the way the
 * data-binding compiler names it: layout dialog_foo of package p gives p.databinding.DialogFooBindingImpl,
 * built with (DataBindingComponent, View).
 */
public final class DataBindingUtil {

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, @LayoutRes int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View inflated = inflater.inflate(layoutId, parent, attachToParent);
        // Attached, inflate returns the parent; the layout's root is its last child.
        View root = attachToParent && parent != null ? parent.getChildAt(parent.getChildCount() - 1) : inflated;
        String entry = inflater.getContext().getResources().getResourceEntryName(layoutId);
        String pkg = inflater.getContext().getResources().getResourcePackageName(layoutId);
        StringBuilder name = new StringBuilder(pkg).append(".databinding.");
        for (String part : entry.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        name.append("BindingImpl");
        try {
            Constructor<?> constructor = Class.forName(name.toString())
                    .getConstructor(DataBindingComponent.class, View.class);
            return (T) constructor.newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No data binding for layout " + entry, e);
        }
    }
}
