package com.fenratro.mobile.feature.parcel.delivery.successful.contactless;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fenratro.mobile.ForcePinReasonDialogBinding;
import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.extensions.ViewExtKt;

/**
 * Opens the dialog for skipping PIN confirmation with a reason. The reason list and the dialog's
 * bound fields are driven by the fragment's view model.
 */
public final class ContactlessForcePinClickListener implements View.OnClickListener {
    public final ParcelContactlessCompletionFragment fragment;

    public ContactlessForcePinClickListener(ParcelContactlessCompletionFragment parcelContactlessCompletionFragment) {
        this.fragment = parcelContactlessCompletionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ParcelContactlessCompletionFragment parcelContactlessCompletionFragment = this.fragment;
        ((FenratroLogService) ((LogService) parcelContactlessCompletionFragment.logService.getValue())).logUserAction("ParcelContactlessCompletionFragment", "onForceWithoutPinClicked");
        // Rows are wired to the view model's onReasonSelected through the adapter's click
        // callback.
        ContactlessDeliveryCodeReasonsAdapter adapter = new ContactlessDeliveryCodeReasonsAdapter(new ParcelContactlessCompletionFragment$showForcePinReasonSelectionDialog$adapter$1(1, parcelContactlessCompletionFragment.getViewModel(), ParcelContactlessCompletionViewModel.class, "onReasonSelected", "onReasonSelected(Lcom/fenratro/mobile/feature/parcel/delivery/successful/contactless/ParcelContactlessCompletionViewModel$PinSkipReason;)V", 0));
        ForcePinReasonDialogBinding binding = (ForcePinReasonDialogBinding) ViewDataBinding.inflateInternal(parcelContactlessCompletionFragment.getLayoutInflater(), R.layout.view_pin_reason_dialog, null, false, DataBindingUtil.getDefaultComponent());
        binding.setLifecycleOwner(parcelContactlessCompletionFragment.x());
        RecyclerView recyclerView = binding.reasonList;
        recyclerView.getClass();
        ViewExtKt.addDefaultDivider$default(recyclerView, null, 3);
        recyclerView.setAdapter(adapter);
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(parcelContactlessCompletionFragment.c0());
        materialAlertDialogBuilder.P.q = binding.getRoot();
        AlertDialog dialog = materialAlertDialogBuilder.c();
        // The buttons are attached after the dialog exists because each one dismisses this dialog
        // instance. Case 0 cancels, and case 1 confirms.
        binding.secondaryButton.setOnClickListener(new ContactlessPinDialogClickListener(parcelContactlessCompletionFragment, 0, dialog));
        binding.primaryButton.setOnClickListener(new ContactlessPinDialogClickListener(parcelContactlessCompletionFragment, 1, dialog));
        // pinSkipReasons fills the adapter through submitList. Every click adds a new set of three
        // observers.
        parcelContactlessCompletionFragment.getViewModel().pinSkipReasons.observe(parcelContactlessCompletionFragment.x(), new ParcelContactlessCompletionFragmentKt$sam$androidx_lifecycle_Observer$0(new ParcelContactlessCompletionFragment$showForcePinReasonSelectionDialog$3(1, adapter, ContactlessDeliveryCodeReasonsAdapter.class, "submitList", "submitList(Ljava/util/List;)V", 0)));
        // The ContactlessDialogObserver case id, not the LiveData name, decides which binding
        // field is set. 0 sets the enabled flag, and 1 sets the reason.
        parcelContactlessCompletionFragment.getViewModel().selectedReasonText.observe(parcelContactlessCompletionFragment.x(), new ParcelContactlessCompletionFragmentKt$sam$androidx_lifecycle_Observer$0(new ContactlessDialogObserver(0, binding)));
        parcelContactlessCompletionFragment.getViewModel().sharedLiveData.observe(parcelContactlessCompletionFragment.x(), new ParcelContactlessCompletionFragmentKt$sam$androidx_lifecycle_Observer$0(new ContactlessDialogObserver(1, binding)));
    }
}
