/*
 * Carries out three reactions for the manual round creation screen, with kind choosing the branch
 * and the fragment supplying the view model, dialog and navigation. Kind 0 handles a chosen task
 * item, kind 1 shows or hides the loading dialog from a Boolean, and any other kind passes a
 * scanner type change to the embedded scanner. Every branch returns Unit, as a Kotlin one-argument
 * callback must; TaskItemClickListener invokes the instance the adapter exposes, passing the
 * clicked item.
 */
package com.fenratro.mobile.feature.rounds.create.scan;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.R;
import com.fenratro.mobile.feature.scanner.EScannerType;
import com.fenratro.mobile.feature.scanner.embedded.EmbeddedScannerFragment;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ManualScanActions implements Function1 {
    /**
     * 0 selects item handling, 1 the loading dialog, and any other value scanner type changes.
     */
    public final int kind;
    public final CreateRoundManualFragment fragment;

    public ManualScanActions(CreateRoundManualFragment createRoundManualFragment, int i) {
        this.kind = i;
        this.fragment = createRoundManualFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CreateRoundManualFragment createRoundManualFragment = this.fragment;
        switch (this.kind) {
            case 0:
                CreateRoundTaskItemUiModel createRoundTaskItemUiModel = (CreateRoundTaskItemUiModel) obj;
                // Resets scanner state before leaving the screen: posts a Cleared event wrapped in
                // Consumable, then nulls the last scan and the embedded scanner's scan state.
                CreateRoundManualViewModel scannerViewModel = createRoundManualFragment.getScannerViewModel();
                ((MutableLiveData) scannerViewModel.getEvents()).setValue(new Consumable<>(CreateRoundManualViewModel.Event.Cleared.INSTANCE));
                scannerViewModel.getLastScan().setValue(null);
                scannerViewModel.getEmbeddedScannerViewModel().getMutableScanState().setValue(null);
                // The detail destination receives the task id of the clicked item's parcel.
                NavigationExtKt.safeNavigate(FragmentKt.findNavController(createRoundManualFragment), new CreateRoundManualFragmentDirections.ActionCreateRoundManualFragmentToTaksItemDetailFragment(createRoundTaskItemUiModel.getParcel().getTaskId()));
                return unit;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (booleanValue) {
                    // The dialog is built only once and stored on the fragment; later true values
                    // call show on the stored dialog, so its title, message and main tasks text
                    // stay as they were first built.
                    AppCompatDialog appCompatDialog = createRoundManualFragment.getAlertDialog();
                    if (appCompatDialog == null) {
                        String message = createRoundManualFragment.getString(R.string.create_round_loading_message);
                        createRoundManualFragment.setAlertDialog(FragmentExtensionsKt.showLoadingDialog(createRoundManualFragment, message, (String) createRoundManualFragment.getScannerViewModel().getMainTasks().getValue(), createRoundManualFragment.getString(R.string.create_round_loading_title)));
                    } else if (appCompatDialog != null) {
                        appCompatDialog.show();
                    }
                } else if (!booleanValue) {
                    // False dismisses the stored dialog but keeps the reference, so a later true
                    // shows it again; if no dialog exists yet, nothing happens.
                    AppCompatDialog loadingDialog = createRoundManualFragment.getAlertDialog();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                return unit;
            default:
                EScannerType eScannerType = (EScannerType) obj;
                // Scanner type changes are dropped when getScannerFragment returns null.
                EmbeddedScannerFragment embeddedScannerFragment = createRoundManualFragment.getScannerFragment();
                if (embeddedScannerFragment != null) {
                    embeddedScannerFragment.scannerTypeChanged(eScannerType);
                }
                return unit;
        }
    }
}
