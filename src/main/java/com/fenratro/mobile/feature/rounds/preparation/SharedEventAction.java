/*
 * Callback that runs one of three follow-ups on the round preparation view model, chosen by the
 * action code, with the argument's type depending on that code: 0 removes a confirmed item, 1
 * leaves the preparation and navigates back, and any other code removes a placeholder and lowers
 * the expected count of the current scanning session. Each branch casts the argument, so a code
 * paired with the wrong argument type throws ClassCastException.
 */
package com.fenratro.mobile.feature.rounds.preparation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.core.model.ParcelItem;
import com.fenratro.mobile.controlparameters.preparation.InMemoryPendingItemPrepRepository;
import com.fenratro.mobile.feature.rounds.preparation.model.ScanningSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class SharedEventAction implements Function0<Unit> {
    public final int action;

    public final RoundPreparationSharedViewModel viewModel;

    public final Object argument;

    public SharedEventAction(RoundPreparationSharedViewModel roundPreparationSharedViewModel, Object obj, int i) {
        this.action = i;
        this.viewModel = roundPreparationSharedViewModel;
        this.argument = obj;
    }

    @Override
    public final Unit invoke() {
        // Stays null; it is the value written to the session when the lowered count no longer
        // exceeds the scanned count.
        ScanningSession session = null;
        RoundPreparationSharedViewModel viewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        switch (this.action) {
            case 0: {
                RoundPreparationSharedViewModel.SharedEvent.ShowRemoveItemConfirmationDialog dialog = (RoundPreparationSharedViewModel.SharedEvent.ShowRemoveItemConfirmationDialog) argument;
                String roundId = dialog.roundId;
                String taskId = dialog.taskId;
                ParcelItem item = dialog.item;
                viewModel.onRemoveItemConfirmed(roundId, taskId, item);
                return unit;
            }
            case 1: {
                Fragment fragment = (Fragment) argument;
                viewModel.leavePreparation();
                // Pops back to myMissionFragment with inclusive false, so that destination stays
                // on the stack and becomes the visible one.
                FragmentKt.findNavController(fragment).popBackStack(com.fenratro.mobile.R.id.myMissionFragment, false);
                return unit;
            }
            default: {
                String placeholderId = ((RoundPreparationSharedViewModel.SharedEvent.ShowRemovePlaceholderConfirmationDialog) argument).placeholderId;
                // A null id skips the repository removal, but the session count is still lowered.
                if (placeholderId != null) {
                    ((InMemoryPendingItemPrepRepository) viewModel.pendingItemPrepRepository).removeById(placeholderId);
                }
                MutableLiveData scanningSession = viewModel.scanningSession;
                ScanningSession current = (ScanningSession) scanningSession.getValue();
                if (current != null) {
                    // Worked example: expected 5 and scanned 3 gives 4, which keeps the session;
                    // expected 4 and scanned 3 gives 3 and ends it; expected 2 and scanned 3 is
                    // clamped up to 3 and also ends it.
                    int count = current.getExpectedCount() - 1;
                    int minCount = current.getScannedCount();
                    if (count < minCount) {
                        count = minCount;
                    }
                    // The session ends once the count falls back to its minimum
                    scanningSession.setValue(count > minCount
                            ? current.copy(current.getTaskId(), current.getItemType(), count, current.getScannedCount(), current.getAnchorScannableCount())
                            : session);
                }
                return unit;
            }
        }
    }
}
