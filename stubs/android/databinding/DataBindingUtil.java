/*
 * Stand-in for the Android data-binding library (not served): binds a layout root to its binding
 * class the way the data-binding compiler's output is found. The root's android:tag names it:
 * "VideoAudioBinding" gives <app package>.databinding.VideoAudioBinding, built through its (View)
 * constructor.
 */
package android.databinding;

import android.view.View;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        if (root == null) {
            throw new IllegalArgumentException("root is null");
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("view has no binding tag: " + root);
        }
        String className = root.getContext().getPackageName() + ".databinding." + tag;
        try {
            return (T) Class.forName(className).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot bind " + className, e);
        }
    }
}
