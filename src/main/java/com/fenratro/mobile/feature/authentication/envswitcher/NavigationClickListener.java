/*
 * Serves one click-handler class across many screens. Each instance holds an action number and the
 * object that action needs. onClick switches on the number, casts the object to the type that
 * branch expects and acts on it. Most branches pop the back stack through the fragment's nav
 * controller. The others invoke a no-argument callback held by an adapter or factory, launch image
 * capture, navigate forward, confirm receiver info, or defer to a screen's own back handling. The
 * pair given to the constructor must match, because a mismatched target fails its cast only when
 * the view is clicked.
 */
package com.fenratro.mobile.feature.authentication.envswitcher;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.textfield.TextInputEditText;
import com.fenratro.mobile.ParcelReceiverInfoBinding;
import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinFragment;
import com.fenratro.mobile.feature.authentication.resetpassword.ResetPasswordFragment;
import com.fenratro.mobile.feature.dashboard.hubs.HubsBottomSheet;
import com.fenratro.mobile.feature.driver.mission.menu.RoundMenuBottomSheet;
import com.fenratro.mobile.feature.driver.mission.receive.ReceiveTaskFragment;
import com.fenratro.mobile.feature.driver.mission.select.round.SelectRoundFragment;
import com.fenratro.mobile.feature.driver.mission.tasks.TasksFromAllTheHubsFragment;
import com.fenratro.mobile.feature.driver.mission.transfer.TransferRoundFragment;
import com.fenratro.mobile.feature.metadata.barcode.BarcodeListAdapter;
import com.fenratro.mobile.feature.metadata.image.FullScreenImageFragment;
import com.fenratro.mobile.feature.metadata.image.PreviewImageListAdapter;
import com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentFragment;
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ParcelSuccessfulProofPhotoFragment;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.info.ParcelReceiverInfoFragment;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.info.ParcelReceiverInfoViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.items.ParcelItemsListFragment;
import com.fenratro.mobile.feature.profile.image.ImageUploadBottomSheet;
import com.fenratro.mobile.feature.profile.language.LanguageFragment;
import com.fenratro.mobile.feature.rounds.create.detail.CreateRoundTaskItemDetailFragment;
import com.fenratro.mobile.feature.rounds.detail.RoundDetailFragment;
import com.fenratro.mobile.feature.rounds.preparation.assign.AssignBarcodeToRoundFragment;
import com.fenratro.mobile.feature.rounds.preparation.assign.type.SelectItemTypeForAssignableTaskFragment;
import com.fenratro.mobile.feature.rounds.preparation.checklist.RoundPreparationChecklistFragment;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.type.ItemTypeBottomSheet;
import com.fenratro.mobile.feature.rounds.preparation.list.RoundPreparationItemListFragment;
import com.fenratro.mobile.feature.rounds.preparation.list.filter.FilterOptionsBottomSheet;
import com.fenratro.mobile.feature.rounds.preparation.list.items.FinishScanningButtonFactory;
import com.fenratro.mobile.feature.rounds.preparation.picker.RoundStepPickerFragment;
import com.fenratro.mobile.feature.rounds.preparation.summary.select.RoundPreparationSummaryBottomSheet;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.extensions.ViewExtKt;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which screen's click action this listener performs.
    public final int actionId;
    /**
     * The object the chosen branch acts on, typed only as Object; its runtime class must be the
     * one cast to in the branch for actionId, e.g. actionId 13 needs a
     * ParcelSuccessfulProofPhotoFragment.
     */
    public final Object target;

    /**
     * Both values are stored as given and never checked here; an unmatched pair surfaces only as a
     * ClassCastException or a wrong branch on the first click.
     */
    public NavigationClickListener(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        Object obj = this.target;
        switch (i) {
            // This and the other bare navigateUp branches pop the current destination from the nav
            // controller that hosts the given fragment or bottom sheet, closing that screen.
            case 0:
                FragmentKt.findNavController((EnvironmentSwitcherBottomSheet) obj).navigateUp();
                return;
            case 1:
                FragmentKt.findNavController((SignInWithPinFragment) obj).navigateUp();
                return;
            case 2:
                FragmentKt.findNavController((ResetPasswordFragment) obj).navigateUp();
                return;
            case 3:
                FragmentKt.findNavController((HubsBottomSheet) obj).navigateUp();
                return;
            case 4:
                FragmentKt.findNavController((RoundMenuBottomSheet) obj).navigateUp();
                return;
            case 5:
                FragmentKt.findNavController((ReceiveTaskFragment) obj).navigateUp();
                return;
            case 6:
                FragmentKt.findNavController((SelectRoundFragment) obj).navigateUp();
                return;
            case 7:
                FragmentKt.findNavController((TasksFromAllTheHubsFragment) obj).navigateUp();
                return;
            case 8:
                FragmentKt.findNavController((TransferRoundFragment) obj).navigateUp();
                return;
            case 9:
                ((BarcodeListAdapter) obj).getListener().invoke();
                return;
            case 10:
                FragmentKt.findNavController((FullScreenImageFragment) obj).navigateUp();
                return;
            case 11:
                ((PreviewImageListAdapter) obj).getOnImageClick().invoke();
                return;
            case 12:
                FragmentKt.findNavController((ParcelCompletionCommentFragment) obj).navigateUp();
                return;
            case 13:
                ParcelSuccessfulProofPhotoFragment parcelSuccessfulProofPhotoFragment = (ParcelSuccessfulProofPhotoFragment) obj;
                // The URI is read from the fragment's capture-state provider at click time and
                // handed to the capture launcher, so the launcher gets whatever URI the provider
                // holds at that moment.
                parcelSuccessfulProofPhotoFragment.getImageCaptureLauncher().launch(parcelSuccessfulProofPhotoFragment.getImageCaptureStateProvider().getUri());
                return;
            case 14:
                ParcelReceiverInfoFragment parcelReceiverInfoFragment = (ParcelReceiverInfoFragment) obj;
                // Unlike its neighbours, this branch moves forward to the parcel items list
                // instead of popping back.
                FragmentKt.findNavController(parcelReceiverInfoFragment).navigate(R.id.action_parcelReceiverInfoFragment_to_parcelItemsListFragment);
                return;
            case 15:
                ParcelReceiverInfoBinding parcelReceiverInfoBinding = (ParcelReceiverInfoBinding) obj;
                TextInputEditText textInputEditText = parcelReceiverInfoBinding.deliveryStatusInput;
                // The keyboard is hidden from the delivery-status input before the confirm logic,
                // and this happens even when no view model is bound.
                ViewExtKt.hideKeyboard(textInputEditText);
                ParcelReceiverInfoViewModel parcelReceiverInfoViewModel = parcelReceiverInfoBinding.mViewModel;
                // With a null view model the click does nothing beyond hiding the keyboard.
                if (parcelReceiverInfoViewModel != null) {
                    ((FenratroLogService) parcelReceiverInfoViewModel.getLogService()).logUserAction("ParcelReceiverInfoViewModel", "onReceiverInfoConfirmClicked");
                    // The confirm is logged first, then the shared view model is asked for its
                    // next step with false as the argument.
                    parcelReceiverInfoViewModel.getSharedViewModel().goToNextStep(false);
                    return;
                }
                return;
            case 16:
                FragmentKt.findNavController((ParcelItemsListFragment) obj).navigateUp();
                return;
            case 17:
                FragmentKt.findNavController((ImageUploadBottomSheet) obj).navigateUp();
                return;
            case 18:
                ((LanguageFragment) obj).handleBackAction();
                return;
            case 19:
                FragmentKt.findNavController((CreateRoundTaskItemDetailFragment) obj).navigateUp();
                return;
            case 20:
                FragmentKt.findNavController((RoundDetailFragment) obj).navigateUp();
                return;
            case 21:
                AssignBarcodeToRoundFragment assignBarcodeToRoundFragment = (AssignBarcodeToRoundFragment) obj;
                // Only leave the screen when the view model did not handle the back press itself.
                if (!assignBarcodeToRoundFragment.getViewModel().onBackPressed()) {
                    FragmentKt.findNavController(assignBarcodeToRoundFragment).navigateUp();
                    return;
                }
                return;
            case 22:
                SelectItemTypeForAssignableTaskFragment selectItemTypeForAssignableTaskFragment = (SelectItemTypeForAssignableTaskFragment) obj;
                ((FenratroLogService) selectItemTypeForAssignableTaskFragment.getLogService()).logUserAction("SelectItemTypeForAssignableTaskFragment", "onBackClicked");
                FragmentKt.findNavController(selectItemTypeForAssignableTaskFragment).navigateUp();
                return;
            case 23:
                FragmentKt.findNavController((RoundPreparationChecklistFragment) obj).navigateUp();
                return;
            case 24:
                FragmentKt.findNavController((ItemTypeBottomSheet) obj).navigateUp();
                return;
            case 25:
                RoundPreparationItemListFragment roundPreparationItemListFragment = (RoundPreparationItemListFragment) obj;
                ((FenratroLogService) roundPreparationItemListFragment.getLogService()).logUserAction("RoundPreparationItemListFragment", "onBackClicked");
                FragmentKt.findNavController(roundPreparationItemListFragment).navigateUp();
                return;
            case 26:
                FragmentKt.findNavController((FilterOptionsBottomSheet) obj).navigateUp();
                return;
            case 27:
                ((FinishScanningButtonFactory) obj).getOnFinishClick().invoke();
                return;
            case 28:
                RoundStepPickerFragment roundStepPickerFragment = (RoundStepPickerFragment) obj;
                ((FenratroLogService) roundStepPickerFragment.getLogService()).logUserAction("RoundStepPickerFragment", "onBackClicked");
                FragmentKt.findNavController(roundStepPickerFragment).navigateUp();
                return;
            default:
                // The default branch catches every id other than 0 to 28, so an out-of-range id is
                // treated as the summary bottom sheet and fails the cast unless the target really
                // is one.
                FragmentKt.findNavController((RoundPreparationSummaryBottomSheet) obj).navigateUp();
                return;
        }
    }
}
