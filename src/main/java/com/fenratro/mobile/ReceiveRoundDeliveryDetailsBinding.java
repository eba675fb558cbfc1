/*
 * Declares the delivery details panel: four included label rows for address, address note, client
 * and contact, a badge text and a scanned-count text. It also holds the details model and the two
 * counts the panel shows. Values enter only through the three abstract setters.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskViewModel;

public abstract class ReceiveRoundDeliveryDetailsBinding extends ViewDataBinding {
  
    public final LabelBinding addressLabel;
    public final LabelBinding addressNoteLabel;
    public final LabelBinding clientLabel;
    public final LabelBinding contactLabel;
    public final TextView badgeView;
    public final TextView outOfScannedText;
    public ReceiveTaskViewModel.DeliveryDetailsUiModel mDeliveryDetails;
    /**
     * The counts are boxed Integers and stay null until their setters are called.
     */
    public Integer mTotalCount;
    public Integer mScannedCount;

    public ReceiveRoundDeliveryDetailsBinding(DataBindingComponent _bindingComponent, View _root
        , LabelBinding addressLabel, LabelBinding addressNoteLabel, LabelBinding clientLabel
        , LabelBinding contactLabel, TextView badgeView, TextView outOfScannedText) {
        // Reserves four local-field observer slots, matching the four included label bindings.
        super((Object) _bindingComponent, _root, 4);
        this.addressLabel = addressLabel;
        this.addressNoteLabel = addressNoteLabel;
        this.clientLabel = clientLabel;
        this.contactLabel = contactLabel;
        this.badgeView = badgeView;
        this.outOfScannedText = outOfScannedText;
    }
    public abstract void setDeliveryDetails(ReceiveTaskViewModel.DeliveryDetailsUiModel deliveryDetails);
    public abstract void setTotalCount(Integer totalCount);
    public abstract void setScannedCount(Integer scannedCount);

}
