/*
 * Shows one incomplete-parcel row: a title built from the item's sequence number and a detail line
 * taken from the item's status string resource. setItem stores the item, sets a dirty bit and asks
 * for a rebind. executeBindings later takes and clears the bits under the lock and writes both
 * text views, so the views change only during that pass and never inside setItem itself.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenratro.mobile.feature.rounds.close.dialog.IncompleteParcelItemUiModel;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;

public class IncompleteParcelItemBindingImpl extends IncompleteParcelItemBinding  {

    /**
     * Dirty bits: 0x1 means a new item was set and 0x2 means invalidateAll ran. Starting at -1
     * sets every bit, so no group can be skipped before the first pass.
     */
    public long mDirtyFlags = -1L;

    public IncompleteParcelItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // The layout's views are mapped once and then handed to the base binding
    private IncompleteParcelItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Index 0 of the mapped array is the root layout, and 1 and 2 are the two text views;
        // clearing their tags drops the markers mapBindings used to find them.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        detailText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills both views even if no item is ever set.
        invalidateAll();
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
        public final void invalidateAll() {
      synchronized(this) {
        mDirtyFlags = 2L;
      }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered here, so every change notification is ignored and no
      // rebind follows.
      switch (localFieldId) {
      default:
            return false;
      }
    }

        @Override
        public final boolean setVariable(int variableId, Object variable) {boolean variableSet = true;
            // Variable id 39 is the only one accepted; any other id returns false so the caller
            // knows the variable was not taken.
            if (39 == variableId) {
                setItem((IncompleteParcelItemUiModel) variable);
            }
            else {
            variableSet = false;
            }
            return variableSet;
        }

    @Override
    public final void setItem(IncompleteParcelItemUiModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setItem arriving during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusRes = 0;
        String titleTextResources = null;
        IncompleteParcelItemUiModel item = this.item;
        int sequence = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no item, sequence and statusRes stay 0, so the title is formatted with 0
                // and setTextRes receives 0; with sequence 7 the number 7 is passed as the format
                // argument of the parcel-name string.
                if (item != null) {
                    // read item.sequence
                    sequence = item.getSequence();
                    // read item.statusRes
                    statusRes = item.getStatusRes();
                }

                // read @string/incomplete_round_parcel_name
                titleTextResources = titleText.getResources().getString(R.string.incomplete_round_parcel_name, sequence);
        }
        // Both views share the mask 0x3, so either a new item or invalidateAll rewrites both of
        // them together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextResources);
            TextViewAdaptersKt.setTextRes(this.detailText, statusRes);
        }
    }
}
