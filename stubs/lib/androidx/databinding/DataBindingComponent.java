// Stand-in for androidx.databinding:databinding-runtime (not served by any registry here): only the members the app calls.
package androidx.databinding;

/**
 * Supplies binding adapters to generated bindings. The app's one data-binding layout uses none, so
 * it is only passed along.
 */
public interface DataBindingComponent {
}
