/*
 * Pushes four variables into a card layout. Visibility and insets go to the MaterialCardView, the
 * label goes to a TextView, and the tint goes both to the label's text color and to the background
 * view. Each setter records one bit (0x1 visible, 0x2 label, 0x4 insets, 0x8 tint) and requests a
 * rebind. executeBindings then runs only the adapters whose bit, or the 0x10 full-invalidation
 * bit, is set. The constructor maps the views and then calls invalidateAll, so the first pass
 * applies every variable, including null ones.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class TapAndHoldViewBindingImpl extends TapAndHoldViewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Only tap_action needs an id mapping. It lands in slot 3 and becomes containerLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tap_action, 3);
    }
    /**
     * Declared here and not in the base class, so only this class reaches the card to set
     * visibility and insets.
     */
    @NonNull
    public final MaterialCardView cardView;

    public TapAndHoldViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Uses 4 slots and no includes: 0 is the root card, 1 the background, 2 the label, 3 the
        // tap_action container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private TapAndHoldViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the super constructor by position: label, background, then container.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.labelView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, because it leads to executeBindings touching
        // those views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so this makes all four blocks run.
                mDirtyFlags = 0x10L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Any other id returns
        // false.
        if (16 == variableId) {
            setCardVisible((Boolean) variable);
        }
        else if (35 == variableId) {
            setLabel((String) variable);
        }
        else if (5 == variableId) {
            setInsetsEnabled((Boolean) variable);
        }
        else if (26 == variableId) {
            setTintColor((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCardVisible(@Nullable Boolean CardVisible) {
        // Stored before the bit is set so the next pass reads it. The other three setters follow
        // the same pattern with their own bit and id.
        this.mCardVisible = CardVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public final void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setInsetsEnabled(@Nullable Boolean InsetsEnabled) {
        this.mInsetsEnabled = InsetsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setTintColor(@Nullable String TintColor) {
        this.mTintColor = TintColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared. A value set after the snapshot sets its
        // bit again and is applied next pass.
        Boolean cardVisible = mCardVisible;
        String label = mLabel;
        Boolean insetsEnabled = mInsetsEnabled;
        String tintColor = mTintColor;
        boolean cardVisibleUnboxed = false;
        boolean insetsEnabledUnboxed = false;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns null into false, so a null cardVisible passes false to setVisible.
            cardVisibleUnboxed = ViewDataBinding.safeUnbox(cardVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            insetsEnabledUnboxed = ViewDataBinding.safeUnbox(insetsEnabled);
        }
        // 0x18 is the tint bit 0x8 combined with 0x10. The same tint string goes to both the label
        // text and the background.
        if ((dirtyFlags & 0x18L) != 0) {

            PrimaryColorAdaptersKt.applyTextColor(this.labelView, tintColor);
            PrimaryColorAdaptersKt.applyBackgroundColor(this.backgroundView, tintColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ViewAdaptersKt.setVisible(this.cardView, cardVisibleUnboxed);
        }
        // 0x12 is the label bit 0x2 combined with 0x10. A null label is passed to setText as is.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, label);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Passes insetsEnabledUnboxed as the last of seven booleans, with the first six fixed
            // at false.
            InsetterBindingAdapters.a(this.cardView, false, false, false, false, false, false, insetsEnabledUnboxed);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
