/*
 * Fills the placeholder layout from a MyMissionPlaceholder: texts, illustration, primary color and
 * up to two action buttons. setPlaceholder stores the value and sets bit 0x1, and invalidateAll
 * sets 0x2 for the first bind. executeBindings re-reads every field when either bit is set, and
 * wires the two click listeners only on the first bind. Clicks come back through
 * _internalCallbackOnClick, which looks up the matching action when the click happens and runs its
 * function.
 */
package com.fenratro.mobile;

import android.view.View;

public class MyMissionPlaceholderBindingImpl extends MyMissionPlaceholderBinding implements com.fenratro.mobile.generated.callback.OnClickListener.Listener {

    // listeners
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback2;
    public final com.fenratro.mobile.generated.callback.OnClickListener mCallback1;

    public MyMissionPlaceholderBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots, with no included layouts and no views bound only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private MyMissionPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.fenratro.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns only the initial-bind bit, which mask 0x3 includes, so the first pass
                // sets every view and both listeners.
                mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no LiveData or nested bindings to observe, so field changes never mark
        // anything dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 23 is routed through setPlaceholder, so both entry points mark the same bit.
        if (23 == variableId) {
            setPlaceholder((com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPlaceholder(com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder Placeholder) {
        this.mViewModel = Placeholder;
        synchronized(this) {
            // Bit 0x1 is in mask 0x3, so every text, image, color and visibility is recomputed,
            // while the listeners, under 0x2, are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int placeholderDescriptionRes = 0;
        com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder.Action placeholderActionOne = null;
        int placeholderImageRes = 0;
        int placeholderActionTwoActionRes = 0;
        java.lang.String placeholderPrimaryColor = null;
        com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder.Action placeholderActionTwo = null;
        int placeholderTextRes = 0;
        com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder placeholder = mViewModel;
        int placeholderActionOneActionRes = 0;
        boolean placeholderActionOneBoolean = false;
        boolean placeholderActionTwoBoolean = false;

        // With a null placeholder every resource id stays 0, the color stays null and both action
        // flags stay false, and these defaults are still pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (placeholder != null) {
                    // read placeholder.descriptionRes
                    placeholderDescriptionRes = placeholder.getDescriptionRes();
                    // read placeholder.actionOne
                    placeholderActionOne = placeholder.getActionOne();
                    // read placeholder.primaryColor
                    placeholderPrimaryColor = placeholder.getPrimaryColor();
                    // read placeholder.imageRes
                    placeholderImageRes = placeholder.getIllustrationRes();
                    // read placeholder.textRes
                    placeholderTextRes = placeholder.getSubtitleRes();
                    // read placeholder.actionTwo
                    placeholderActionTwo = placeholder.getActionTwo();
                }

                // read (placeholder.actionOne) != (null)
                placeholderActionOneBoolean = (placeholderActionOne) != (null);
                // read (placeholder.actionTwo) != (null)
                placeholderActionTwoBoolean = (placeholderActionTwo) != (null);

                if (placeholderActionOne != null) {
                    // read placeholder.actionOne.actionRes
                    placeholderActionOneActionRes = placeholderActionOne.getActionRes();
                }
                // The action's text resource stays 0 when the action is absent.
                if (placeholderActionTwo != null) {
                    // read placeholder.actionTwo.actionRes
                    placeholderActionTwoActionRes = placeholderActionTwo.getActionRes();
                }
        }
        // For example, with actionOne set and actionTwo null, the primary button is shown with
        // actionOne's text resource, and the secondary button is hidden and given 0.
        if ((dirtyFlags & 0x3L) != 0) {

                com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.primaryButton, placeholderPrimaryColor);
                com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.primaryButton, placeholderActionOneBoolean);
                com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt.setTextRes(this.primaryButton, placeholderActionOneActionRes);
                com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt.applyPrimaryColor(this.secondaryButton, placeholderPrimaryColor);
                com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt.setVisible(this.secondaryButton, placeholderActionTwoBoolean);
                com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt.setTextRes(this.secondaryButton, placeholderActionTwoActionRes);
                com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt.setTextRes(this.titleText, placeholderDescriptionRes);
                com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt.setImageResourceIfNonZero(this.iconImage, placeholderImageRes);
                com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt.setTextRes(this.descriptionText, placeholderTextRes);
        }
        // The listeners are set once. The click handler reads mViewModel when the click happens,
        // so they need no update when the placeholder changes.
        if ((dirtyFlags & 0x2L) != 0) {

                this.primaryButton.setOnClickListener(mCallback1);
                this.secondaryButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(android.view.View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // placeholder
        com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder placeholder = mViewModel;

        // Each click re-reads the current placeholder and its action. With no placeholder or no
        // action the click does nothing, and the Unit returned by invoke is discarded.
        if (sourceId == 1) {
            if (placeholder != null) {
                // read placeholder.actionOne
                com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder.Action placeholderActionOne = placeholder.getActionOne();
                if (placeholderActionOne != null) {
                    // read placeholder.actionOne.action.invoke()
                    kotlin.Unit placeholderActionOneActionInvoke = (kotlin.Unit) placeholderActionOne.getAction().invoke();
                }
            }
        }
        else if (sourceId == 2) {
            // Source id 2 follows the same path for actionTwo and the secondary button.
            if (placeholder != null) {
                // read placeholder.actionTwo
                com.fenratro.mobile.feature.driver.mission.MyMissionPlaceholder.Action placeholderActionTwo = placeholder.getActionTwo();
                if (placeholderActionTwo != null) {
                    // read placeholder.actionTwo.action.invoke()
                    kotlin.Unit placeholderActionTwoActionInvoke = (kotlin.Unit) placeholderActionTwo.getAction().invoke();
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): initial bind
    flag mapping end*/
}
