/*
 * Binding for the fragment_voip layout, with no variables. Its only work, on the first bind after
 * invalidateAll, is to install a window insets listener that pads the call container below the
 * status bar. mDirtyFlags is guarded by the object's lock and records whether that work is
 * pending: invalidateAll sets it, and executeBindings reads and clears it. DataBinderMapperImpl
 * builds this class from the views it finds through VIEW_IDS.
 */
package com.fenratro.mobile.voip;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingComponent;

import com.fenratro.mobile.R;

public class VoipBindingImpl extends VoipBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings fills. The indexes run from 1 to
     * 20, and DataBinderMapperImpl reads each slot back by the same index, so both files must
     * change together.
     */
    public static final SparseIntArray VIEW_IDS = getSparseIntArray();
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and stores nothing.
        return true;
    }

    private static SparseIntArray getSparseIntArray() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.clVOIPCollapsed, 1);
        sparseIntArray.put(R.id.imgExpand, 2);
        sparseIntArray.put(R.id.txtRecipientName, 3);
        sparseIntArray.put(R.id.txtCalling, 4);
        sparseIntArray.put(R.id.imgEndCall, 5);
        sparseIntArray.put(R.id.clVOIPExpanded, 6);
        sparseIntArray.put(R.id.imgCollapse, 7);
        sparseIntArray.put(R.id.txtRecipientNameExpanded, 8);
        sparseIntArray.put(R.id.txtCallingExpanded, 9);
        sparseIntArray.put(R.id.llSpeaker, 10);
        sparseIntArray.put(R.id.imgSpeaker, 11);
        sparseIntArray.put(R.id.txtSpeaker, 12);
        sparseIntArray.put(R.id.llPhone, 13);
        sparseIntArray.put(R.id.imgPhone, 14);
        sparseIntArray.put(R.id.txtPhone, 15);
        sparseIntArray.put(R.id.llHeadset, 16);
        sparseIntArray.put(R.id.imgHeadset, 17);
        sparseIntArray.put(R.id.txtHeadset, 18);
        sparseIntArray.put(R.id.viewVoipSeparator, 19);
        sparseIntArray.put(R.id.imgEndCallExpanded, 20);
        return sparseIntArray;
    }

    public VoipBindingImpl(DataBindingComponent dataBindingComponent, View view, ConstraintLayout voipContainer,
            ConstraintLayout clVOIPCollapsed, ConstraintLayout clVOIPExpanded, ImageView imgCollapse,
            ImageView imgEndCall, ImageView imgEndCallExpanded, ImageView imgExpand, ImageView imgHeadset,
            ImageView imgPhone, ImageView imgSpeaker, LinearLayout llHeadset, LinearLayout llPhone,
            LinearLayout llSpeaker, TextView txtCalling, TextView txtCallingExpanded, TextView txtRecipientName,
            TextView txtRecipientNameExpanded) {
        super(dataBindingComponent, view, voipContainer, clVOIPCollapsed, clVOIPExpanded, imgCollapse, imgEndCall,
                imgEndCallExpanded, imgExpand, imgHeadset, imgPhone, imgSpeaker, llHeadset, llPhone, llSpeaker,
                txtCalling, txtCallingExpanded, txtRecipientName, txtRecipientNameExpanded);
    }

    @Override
    public final void executeBindings() {
        // The flags are read and cleared under the lock, so an invalidateAll that arrives while
        // bindings run sets them again for the next pass instead of being lost.
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            ConstraintLayout constraintLayout = this.voipContainer;
            // Runs only when bit 1 was set, so the container setup happens once per invalidateAll.
            // The call bar sits at the top of the screen: it takes the status bar's height as top
            // padding, and the insets go on to the views below.
            ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, (v, insets) -> {
                Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                // Left, right and bottom padding are kept, and top padding is set rather than
                // added. Repeated inset dispatches therefore leave it at the current status bar
                // height: a 24 px status bar gives 24 px of top padding each time.
                v.setPadding(v.getPaddingLeft(), statusBars.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            });
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are watched, so no field change ever marks this binding dirty.
        return false;
    }
}
