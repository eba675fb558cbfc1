/*
 * Supplies the composable content of the contactless QR scanner. The default kind takes a Modifier
 * and draws scannerViewport over the view model's scannerController. It hands scannerViewport a
 * kind-0 instance that shares the same view model and screen state. Kind 0 receives the current
 * ScannerStatus and picks an overlay: a permission request when permission is missing, a camera
 * fallback on failure or when no method is available, and nothing while resolving, idle or
 * reading.
 */
package com.fenratro.shared.contactless.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.fenratro.library.scanner.ScannerStatus;
import com.fenratro.library.scanner.ui.ScannerViewportKt;
import com.fenratro.shared.contactless.presentation.ContactlessQrScreenState;
import com.fenratro.shared.contactless.presentation.ContactlessQrViewModel;
import com.fenratro.shared.contactless.presentation.UiEvent;
import com.fenratro.shared.contactless.presentation.UiPermissionRequestMethod;
import com.fenratro.shared.contactless.ui.components.CameraFallbacksKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScannerStatusContent implements Function3 {
    public final ContactlessQrViewModel $model;
    public final MutableState state;
    public final int kind;

    public ScannerStatusContent(ContactlessQrViewModel model, MutableState state, int kind) {
        this.kind = kind;
        this.$model = model;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        // This is the starting marker for an unchanged modifier in the default kind; it is raised
        // to 4 when the modifier changed.
        int i = 2;
        MutableState mutableState = this.state;
        ContactlessQrViewModel contactlessQrViewModel = this.$model;
        switch (this.kind) {
            case 0: {
                ScannerStatus scannerStatus = (ScannerStatus) p1;
                Composer composer = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                scannerStatus.getClass();
                // When neither bit 2 nor bit 4 is set, the status is compared here. Bit 8 selects
                // changedInstance instead of changed, and the result adds 4 if the status differs
                // or 2 if it does not.
                if ((flags & 6) == 0) {
                    boolean statusChanged;
                    if ((flags & 8) == 0) {
                        statusChanged = ((GapComposer) composer).changed(scannerStatus);
                    } else {
                        statusChanged = ((GapComposer) composer).changedInstance(scannerStatus);
                    }
                    flags |= statusChanged ? 4 : 2;
                }
                // shouldCompose is false only when flags & 19 is 18: bits 16 and 2 set, low bit
                // clear. For example, flags 16 with an unchanged status becomes 18 and gives
                // false; with a changed status it becomes 20, and 20 & 19 = 16 gives true.
                boolean shouldCompose = (flags & 19) != 18;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(shouldCompose, flags & 1)) {
                    ScannerStatus permissionMissing = ScannerStatus.PermissionMissing.INSTANCE;
                    if (scannerStatus.equals(permissionMissing)) {
                        // Each status branch opens its own replace group with a distinct key. A
                        // change of status therefore swaps one branch's content for another's
                        // rather than updating it in place.
                        gapComposer.startReplaceGroup(1286636682);
                        UiPermissionRequestMethod uiPermissionRequestMethod = ((ContactlessQrScreenState) mutableState.getValue()).getCameraRequestMethod();
                        boolean modelChanged = gapComposer.changedInstance(contactlessQrViewModel);
                        Object remembered = gapComposer.rememberedValue();
                        // The onUiEvent reference is rebuilt and stored only when modelChanged is
                        // true or the slot still holds the empty marker. Otherwise the stored
                        // reference is reused.
                        if (modelChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = (Function1<UiEvent, Unit>) event -> {
                                contactlessQrViewModel.onUiEvent(event);
                                return Unit.INSTANCE;
                            };
                            gapComposer.updateRememberedValue(remembered);
                        }
                        CameraFallbacksKt.PermissionRequestAction(uiPermissionRequestMethod, (Function1) remembered, Modifier.Companion, gapComposer, 0);
                        gapComposer.endReplaceGroup();
                    } else if ((scannerStatus instanceof ScannerStatus.Failed) || scannerStatus.equals(ScannerStatus.NoMethodAvailable.INSTANCE)) {
                        gapComposer.startReplaceGroup(1286645316);
                        CameraFallbacksKt.CameraFallback(Modifier.Companion, gapComposer, 0);
                        gapComposer.endReplaceGroup();
                    } else if (scannerStatus.equals(ScannerStatus.Resolving.INSTANCE) || scannerStatus.equals(ScannerStatus.Idle.INSTANCE) || scannerStatus.equals(ScannerStatus.Reading.INSTANCE)) {
                        // These three states draw nothing, but their group is still opened and
                        // closed like the others.
                        gapComposer.startReplaceGroup(1286649073);
                        gapComposer.endReplaceGroup();
                    } else {
                        // Any status outside the listed cases ends in throwNoWhenBranchMatched;
                        // the null assigned to unit is what would be returned if that call came
                        // back.
                        gapComposer.startReplaceGroup(1286634587);
                        gapComposer.endReplaceGroup();
                        com.google.gson.internal.ThrowHelpers.throwNoWhenBranchMatched();
                        unit = null;
                    }
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                modifier.getClass();
                // This is the same check as kind 0 but uses changed only: an undecided modifier
                // adds 4 if changed, else i stays 2.
                if ((flags & 6) == 0) {
                    if (((GapComposer) composer).changed(modifier)) {
                        i = 4;
                    }
                    flags |= i;
                }
                boolean shouldCompose = (flags & 19) != 18;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(shouldCompose, flags & 1)) {
                    ScannerStatusContent scannerStatusContent = new ScannerStatusContent(contactlessQrViewModel, mutableState, 0);
                    // The flags shift the modifier's bits (mask 14) three places into mask 112 and
                    // add the constant 3072. For example, a changed modifier (4) becomes 32 | 3072
                    // = 3104.
                    ScannerViewportKt.scannerViewport(contactlessQrViewModel.scannerController, modifier, null, ComposableLambdaKt.b(-1991955027, scannerStatusContent, gapComposer), gapComposer, ((flags << 3) & 112) | 3072);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
