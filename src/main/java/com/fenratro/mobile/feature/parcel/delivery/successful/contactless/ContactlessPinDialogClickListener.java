/*
 * Click listener for the force-PIN reason dialog and its reason rows, chosen by caseId: case 0
 * cancels, case 1 confirms the chosen reason, and any other case reports a tapped reason row to
 * the adapter's callback. Only the confirm path records a skipped PIN in the successful delivery
 * shared view model and moves the flow forward.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.contactless;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.fenratro.api.models.ContactlessDeliveryConfirmationSkipReason;
import com.fenratro.core.model.ContactlessMethod;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ContactlessOutcome;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.shared.DataBoundViewHolder;

public final class ContactlessPinDialogClickListener implements View.OnClickListener {
    public final int caseId;
    /**
     * Despite its name, this holds the AlertDialog for cases 0 and 1 but the reasons adapter for
     * the row-click case; target is likewise the fragment or the view holder.
     */
    public final Object dialog;
    public final Object target;

    public ContactlessPinDialogClickListener(Object obj, int i, Object obj2) {
        this.caseId = i;
        this.target = obj;
        this.dialog = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        Object obj = this.target;
        Object obj2 = this.dialog;
        switch (i) {
            case 0:
                ParcelContactlessCompletionFragment parcelContactlessCompletionFragment = (ParcelContactlessCompletionFragment) obj;
                AppCompatDialog appCompatDialog = (AlertDialog) obj2;
                ParcelContactlessCompletionViewModel viewModel = parcelContactlessCompletionFragment.getViewModel();
                ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelContactlessCompletionViewModel", "onForcePinReasonSelectionCancelClicked");
                // Clearing the selection means a confirm without a new pick only dismisses, as
                // case 1 shows when the value is null.
                viewModel.getSelectedReason().setValue(null);
                appCompatDialog.dismiss();
                return;
            case 1:
                ParcelContactlessCompletionFragment parcelContactlessCompletionFragment2 = (ParcelContactlessCompletionFragment) obj;
                AppCompatDialog appCompatDialog2 = (AlertDialog) obj2;
                ParcelContactlessCompletionViewModel viewModel2 = parcelContactlessCompletionFragment2.getViewModel();
                ((FenratroLogService) viewModel2.getLogService()).logUserAction("ParcelContactlessCompletionViewModel", "onForcePinReasonSelectionConfirmClicked");
                ContactlessDeliveryConfirmationSkipReason contactlessDeliveryConfirmationSkipReason = (ContactlessDeliveryConfirmationSkipReason) viewModel2.getSelectedReason().getValue();
                // With no reason picked, confirm only closes the dialog; nothing is recorded and
                // goToNextStep is not called.
                if (contactlessDeliveryConfirmationSkipReason != null) {
                    ParcelSuccessfulDeliverySharedViewModel parcelSuccessfulDeliverySharedViewModel = viewModel2.getSharedViewModel();
                    ContactlessMethod contactlessMethod = ContactlessMethod.PIN;
                    parcelSuccessfulDeliverySharedViewModel.getClass();
                    contactlessMethod.getClass();
                    // The outcome pairs the PIN method with the chosen reason and is set before
                    // goToNextStep runs, so it is already in the LiveData when the step changes.
                    parcelSuccessfulDeliverySharedViewModel.getContactlessOutcomeLiveData().setValue(new ContactlessOutcome.Skipped(contactlessMethod, contactlessDeliveryConfirmationSkipReason));
                    parcelSuccessfulDeliverySharedViewModel.goToNextStep(false);
                }
                // Dismissing fires the dismiss listener set in ContactlessForcePinClickListener,
                // which detaches the three dialog observers.
                appCompatDialog2.dismiss();
                return;
            default:
                DataBoundViewHolder dataBoundViewHolder = (DataBoundViewHolder) obj;
                ContactlessDeliveryCodeReasonsAdapter contactlessDeliveryCodeReasonsAdapter = (ContactlessDeliveryCodeReasonsAdapter) obj2;
                int position = dataBoundViewHolder.getAdapterPosition();
                // -1 means the holder is not bound to a position, so the tap is ignored rather
                // than reading an invalid index.
                if (position != -1) {
                    contactlessDeliveryCodeReasonsAdapter.getOnReasonClick().invoke(contactlessDeliveryCodeReasonsAdapter.getItem(position));
                    return;
                }
                return;
        }
    }
}
