/*
 * Captures the arguments of an assignable-task item creation, so that invoking this no-argument
 * function repeats the same view model call and returns Unit.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanRetryAction implements Function0 {
    public final RoundPreparationScanningViewModel viewModel;
    public final String taskId;
    public final String label;
    public final int count;
    public final String groupId;

    public ScanRetryAction(RoundPreparationScanningViewModel roundPreparationScanningViewModel, String str, String str2, int i, String str3) {
        this.viewModel = roundPreparationScanningViewModel;
        this.taskId = str;
        this.label = str2;
        this.count = i;
        this.groupId = str3;
    }

    @Override
    public final Object invoke() {
        // The constructor takes the label before the count, but this call takes the count before
        // the label. Keep both orders in step when either signature changes.
        this.viewModel.onCreateItemsForAssignableTask(this.taskId, this.count, this.label, this.groupId);
        return Unit.INSTANCE;
    }
}
