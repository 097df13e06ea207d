/*
 * Wraps one stored object for two roles: as a Firebase ComponentFactory it hands back that same
 * object whenever the container asks for the component, ignoring the container, and as a spinner
 * selection listener it forwards each selection to the object through
 * PowerSpinnerView.Builder.invokeItemSelectedListener.
 */
package com.bratelor.shopifymobileapp.commons.views.powerSpinner;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import kotlin.jvm.functions.Function4;

public final class SpinnerItemSelectedListener implements OnSpinnerItemSelectedListener, ComponentFactory {
    public 
    final Object target;

    public 
    SpinnerItemSelectedListener(Object target) {
        this.target = target;
    }

    @Override
    public Object create(ComponentContainer container) {
        return this.target;
    }

    @Override
    public void onItemSelected(int index, Object item, int selectedIndex, Object selectedItem) {
        // The target must be a Function4; all four arguments pass through unchanged.
        PowerSpinnerView.Builder.invokeItemSelectedListener((Function4) this.target, index, item, selectedIndex, selectedItem);
    }
}
