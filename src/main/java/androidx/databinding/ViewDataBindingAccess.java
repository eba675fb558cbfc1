package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Lets the app's DataBinderMapperImpl run the setup steps of a binding it builds itself (map the
 * views, link included bindings, tag the root). These steps are protected in ViewDataBinding, so
 * they are reached from this package.
 */
public final class ViewDataBindingAccess {
    private ViewDataBindingAccess() {
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }
}
