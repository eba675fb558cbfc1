/*
 * A zero-argument callback that asks the receive-task view model to refresh and then returns Unit.
 * The view model and kind are fixed when the callback is constructed.
 */
package com.fenratro.mobile.feature.driver.mission.receive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReceiveTaskCallback implements Function0 {
    public final int kind;
    public final ReceiveTaskViewModel viewModel;

    public ReceiveTaskCallback(ReceiveTaskViewModel receiveTaskViewModel, int i) {
        this.kind = i;
        this.viewModel = receiveTaskViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Every kind value, including those above 2, ends in the same refresh call, so kind does
        // not change what this callback does.
        if (i == 0) {
            this.viewModel.refresh();
        } else if (i == 1) {
            this.viewModel.refresh();
        } else if (i == 2) {
            this.viewModel.refresh();
        } else {
            this.viewModel.refresh();
        }
        return Unit.INSTANCE;
    }
}
