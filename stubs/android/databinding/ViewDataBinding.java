/*
 * Stand-in for the Android data-binding library (not served): the base of a binding class.
 */
package android.databinding;

public abstract class ViewDataBinding {
}
