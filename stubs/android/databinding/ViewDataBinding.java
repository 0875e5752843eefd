/*
 * Stand-in for the Android data-binding library (not served): the base of a binding class,
 * holding the bound layout's root view.
 */
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
