/*
 * Handles the force-without-PIN tap on the contactless completion screen: it logs the tap, builds
 * a dialog listing skip reasons, wires its two buttons, and shows it. While the dialog is open,
 * three view-model LiveData streams feed the reason list and the binding. The dismiss listener
 * detaches them again, so these observers last only as long as the dialog.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.contactless;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fenratro.mobile.ForcePinReasonDialogBinding;
import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.shared.extensions.ViewExtKt;

public final class ContactlessForcePinClickListener implements View.OnClickListener {
    public final ParcelContactlessCompletionFragment fragment;

    public ContactlessForcePinClickListener(ParcelContactlessCompletionFragment parcelContactlessCompletionFragment) {
        this.fragment = parcelContactlessCompletionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ParcelContactlessCompletionFragment parcelContactlessCompletionFragment = this.fragment;
        ((FenratroLogService) parcelContactlessCompletionFragment.getLogService()).logUserAction("ParcelContactlessCompletionFragment", "onForceWithoutPinClicked");
        // Each tapped reason goes straight to the view model's onReasonSelected; the dialog itself
        // keeps no selection.
        ContactlessDeliveryCodeReasonsAdapter adapter = new ContactlessDeliveryCodeReasonsAdapter(reason -> { parcelContactlessCompletionFragment.getViewModel().onReasonSelected(reason); return kotlin.Unit.INSTANCE; });
        // Inflated with a null parent and no attaching because the dialog, through setView below,
        // becomes the view's parent.
        ForcePinReasonDialogBinding binding = (ForcePinReasonDialogBinding) DataBindingUtil.inflate(parcelContactlessCompletionFragment.getLayoutInflater(), R.layout.view_pin_reason_dialog, null, false, DataBindingUtil.getDefaultComponent());
        binding.setLifecycleOwner(parcelContactlessCompletionFragment.getViewLifecycleOwner());
        RecyclerView recyclerView = binding.reasonList;
        recyclerView.getClass();
        ViewExtKt.addDefaultDivider(recyclerView, R.dimen.first_keyline);
        recyclerView.setAdapter(adapter);
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(parcelContactlessCompletionFragment.requireContext());
        materialAlertDialogBuilder.setView(binding.getRoot());
        // The dialog is created before the button listeners because each listener dismisses this
        // exact instance.
        AlertDialog dialog = materialAlertDialogBuilder.create();
        // The secondary button uses case 0, which clears the selected reason and dismisses; the
        // primary button uses case 1, which confirms the selected reason and dismisses.
        binding.secondaryButton.setOnClickListener(new ContactlessPinDialogClickListener(parcelContactlessCompletionFragment, 0, dialog));
        binding.primaryButton.setOnClickListener(new ContactlessPinDialogClickListener(parcelContactlessCompletionFragment, 1, dialog));
        // pinSkipReasons fills the adapter through submitList. Every click adds a new set of three
        // observers, removed when the dialog is dismissed.
        Runnable removeReasons = observeWhileShown(parcelContactlessCompletionFragment.getViewModel().getPinSkipReasons(), parcelContactlessCompletionFragment.getViewLifecycleOwner(), adapter::submitList);
        Runnable removeFlag = observeWhileShown(parcelContactlessCompletionFragment.getViewModel().getSelectedReasonText(), parcelContactlessCompletionFragment.getViewLifecycleOwner(), new ContactlessDialogObserver(0, binding)::invoke);
        Runnable removeColor = observeWhileShown(parcelContactlessCompletionFragment.getViewModel().getSharedLiveData(), parcelContactlessCompletionFragment.getViewLifecycleOwner(), new ContactlessDialogObserver(1, binding)::invoke);
        // Cancelling the dialog also ends in dismissal, so this listener runs whichever way the
        // dialog closes and removes each observer once per dialog.
        dialog.setOnDismissListener(dismissed -> {
            removeReasons.run();
            removeFlag.run();
            removeColor.run();
        });
        dialog.show();
    }

    /**
     * Registers the observer for the owner's lifecycle and returns a Runnable that removes that
     * same observer instance; removal needs the identical object, which is why it is captured here
     * rather than rebuilt.
     */
    private static <T> Runnable observeWhileShown(LiveData<T> liveData, LifecycleOwner owner, Observer<? super T> observer) {
        liveData.observe(owner, observer);
        return () -> liveData.removeObserver(observer);
    }
}
