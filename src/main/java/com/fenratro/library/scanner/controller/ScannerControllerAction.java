/*
 * Runs one scanner controller action chosen by variant. Variant 0 reads whether the current
 * scanner state is accepting, 1 disables the controller, and any other value adds one to the
 * failed session count in the controller inputs. Only the read variant returns data; the others
 * return Unit.
 */
package com.fenratro.library.scanner.controller;

import com.fenratro.library.scanner.ScannerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScannerControllerAction implements Function0 {
    public final DefaultScannerController controller;
    public final int variant;

    public ScannerControllerAction(DefaultScannerController defaultScannerController, int i) {
        this.variant = i;
        this.controller = defaultScannerController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableStateFlow stateFlow;
        Object value;
        ControllerInputs controllerInputs;
        int i = this.variant;
        DefaultScannerController defaultScannerController = this.controller;
        switch (i) {
            case 0:
                return ((ScannerState) defaultScannerController.getState().getValue()).getAccepting();
            case 1:
                defaultScannerController.setEnabled(false);
                return Unit.INSTANCE;
            default:
                // Atomically bump the failed session counter
                do {
                    stateFlow = defaultScannerController.getInputs();
                    value = stateFlow.getValue();
                    controllerInputs = (ControllerInputs) value;
                } while (!stateFlow.compareAndSet(value, controllerInputs.copy(controllerInputs.getAvailableMethods(), controllerInputs.getCurrentMethod(), controllerInputs.getActive(), controllerInputs.getViewport(), controllerInputs.getAttachedViewportCount(), controllerInputs.getHasCameraPermission(), controllerInputs.getFailedSessions() + 1)));
                return Unit.INSTANCE;
        }
    }
}
