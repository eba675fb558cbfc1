/*
 * Binds a title, a navigation icon and a background color to an app bar, each with its own dirty
 * bit, plus a fourth bit set by invalidateAll. executeBindings snapshots and clears the bits under
 * the lock, then runs only the blocks whose mask matches, so changing one value touches only its
 * view. A full invalidation runs every block, including a toolbar call that no setter triggers.
 */
package com.fenratro.mobile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.extensions.ContextExtKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class AppBarBindingImpl extends AppBarBinding  {

    public AppBarBindingImpl(DataBindingComponent bindingComponent, View root, AppBarLayout appBarLayout,
            MaterialToolbar toolbar) {
        super(bindingComponent, root, appBarLayout, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone reaches every block, since each mask (0xc, 0xa, 0x9, 0x8) includes it;
                // overwriting earlier setter bits therefore skips no update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 37, 24 and 26 select title, navigation icon and toolbar color; any other id returns
        // false.
        if (37 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setNavigationIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (26 == variableId) {
            setToolbarColor((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setNavigationIcon(android.graphics.drawable.Drawable NavigationIcon) {
        // Each setter stores its value before setting its own bit: title 0x1, icon 0x2, color 0x4.
        this.mNavigationIcon = NavigationIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public final void setToolbarColor(java.lang.String ToolbarColor) {
        this.mToolbarColor = ToolbarColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // For example, after only setTitle the flags are 0x1. Then 0x1 & 0xc and 0x1 & 0xa are
            // 0 and 0x1 & 0x9 is 1, so only the toolbar title is set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable navigationIcon = mNavigationIcon;
        java.lang.String toolbarColor = mToolbarColor;
        if ((dirtyFlags & 0xcL) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, toolbarColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            MaterialToolbar toolbar = this.toolbar;
            // The navigation icon is tinted with the theme's colorOnPrimary before it is set.
            if (navigationIcon != null) {
                Context context = toolbar.getContext();
                int iconTint = ContextExtKt.resolveThemeColor(context, R.attr.colorOnPrimary);
                // mutate gives this drawable its own state, so setTint does not also tint other
                // drawables loaded from the same resource.
                navigationIcon.mutate();
                navigationIcon.setTint(iconTint);
                toolbar.setNavigationIcon(navigationIcon);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.toolbar.setTitle(title);
        }
        // Runs only when bit 0x8 is set, meaning after invalidateAll and never after a single
        // setter.
        if ((dirtyFlags & 0x8L) != 0) {
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): navigationIcon
        flag 2 (0x4L): toolbarColor
        flag 3 (0x8L): null
    flag mapping end*/
}
