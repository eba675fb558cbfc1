/*
 * Binds a frame overlay that includes the loading layout and forwards its own two strings to the
 * included LoadingBinding rather than to views of its own. Its setters set dirty bits and request
 * a rebind. executeBindings pushes the changed values into the child's setters and then runs the
 * child's bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * reach into the child, so parent and child stay in step.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class LoadingOverlayBindingImpl extends LoadingOverlayBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Describes the single include: under root position 0, the view_loading layout is placed
        // at binding index 1 of a two-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_loading"},
            new int[] {1},
            new int[] {R.layout.view_loading});
    }

    // included view_loading layout
    public final LoadingBinding mboundView0;

    public LoadingOverlayBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private LoadingOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // The included layout arrives as its binding object, and setContainedBinding links it as a
        // child of this binding.
        this.mboundView0 = (LoadingBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh of the overlay also refreshes the
        // indicator and text inside the include.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own bits are
        // clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 21 goes to setTitle and id 26 to setIndicatorColor. The child maps the same ids to
        // its setMessage and setTitle.
        if (21 == variableId) {
            setTitle((String) variable);
        }
        else if (26 == variableId) {
            setIndicatorColor((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setIndicatorColor(String IndicatorColor) {
        this.mIndicatorColor = IndicatorColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding shares this binding's lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        String indicatorColor = this.mIndicatorColor;

        // The title (bit 0x1) reaches the child's setMessage, which the child shows as text. For
        // example, flags 0x1 match mask 0x5 but not 0x6, so only this call runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setMessage(title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The indicator color (bit 0x2) reaches the child's setTitle, which the child applies
            // as the indicator color.
            this.mboundView0.setTitle(indicatorColor);
        }
        // Runs the child's pending bindings within this pass, so the values set just above reach
        // its views now.
        executeBindingsOn(mboundView0);
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll reduces it to 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): indicatorColor
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
