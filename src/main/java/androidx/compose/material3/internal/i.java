/*
 * Holds ten composable calls behind one Function2 of composer and changed integer, picked by kind
 * and fed from four captured slots plus a flags int. Each case casts first, second, third and
 * content back to the types its target composable takes, in that composable's own argument order,
 * then rebuilds the changed flags before calling it. The constructors differ mainly in which
 * argument lands in which slot, so a slot's meaning depends on the kind, not on its name. The
 * kinds cover a tooltip box, a three-argument composable lambda, an Android view host, a lifecycle
 * effect, survey header and stage screens, two scanner viewports and, for any other kind, a
 * contactless QR screen.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import com.fenratro.feature.recipientsurvey.presentation.UiSurveyStage;
import com.fenratro.feature.recipientsurvey.ui.RecipientSurveyScreenKt;
import com.fenratro.feature.recipientsurvey.ui.SignatureStageBodyKt;
import com.fenratro.library.scanner.ScannerController;
import com.fenratro.library.scanner.controller.ViewportBinding;
import com.fenratro.library.scanner.ui.ScanArea;
import com.fenratro.library.scanner.ui.ScannerViewportKt;
import com.fenratro.shared.contactless.presentation.ContactlessQrScreenState;
import com.fenratro.shared.contactless.ui.ContactlessQrScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class i implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object content;
    public final int flags;

    /**
     * Fixes kind 8: binding first, controller second, modifier third, content lambda in content;
     * the scan area local is not stored.
     */
    public i(ViewportBinding viewportBinding, ScannerController scannerController, ComposableLambdaImpl composableLambdaImpl, Modifier modifier, int flags) {
        this.kind = 8;
        ScanArea scanArea = ScanArea.WHOLE_VIEW;
        this.first = viewportBinding;
        this.second = scannerController;
        this.content = composableLambdaImpl;
        this.third = modifier;
        this.flags = flags;
    }

    /**
     * Fixes kind 4: the Integer goes to content and the two strings to second and third; defaults
     * is not stored, and flags is later passed as a separate last argument.
     */
    public i(Modifier modifier, Integer num, String firstText, String secondText, int defaults, int flags) {
        this.kind = 4;
        this.first = modifier;
        this.content = num;
        this.second = firstText;
        this.third = secondText;
        this.flags = flags;
    }

    /**
     * Fixes kind 0: the tooltip state goes to third and the other lambda to second, matching how
     * case 0 reads them back.
     */
    public i(PopupPositionProvider positionProvider, ComposableLambdaImpl composableLambdaImpl, TooltipState tooltipState, ComposableLambdaImpl otherLambdaImpl, int flags) {
        this.kind = 0;
        this.first = positionProvider;
        this.content = composableLambdaImpl;
        this.third = tooltipState;
        this.second = otherLambdaImpl;
        this.flags = flags;
    }

    /**
     * Fixes kind 1; the three objects are forwarded unchanged as the lambda's arguments in case 1.
     */
    public i(ComposableLambdaImpl composableLambdaImpl, Object first, Object second, Object third, int flags) {
        this.kind = 1;
        this.content = composableLambdaImpl;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * The caller picks the kind, and a composable lambda always lands in content; case 7 reads
     * this layout as controller, modifier and scan area.
     */
    public i(Object first, Object second, Object third, ComposableLambdaImpl composableLambdaImpl, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.content = composableLambdaImpl;
        this.flags = flags;
    }

    /**
     * Here content is any object and third is a Function1; case 2 reads content as a modifier, and
     * case 3 passes content untyped to the lifecycle effect.
     */
    public i(Object first, Object content, Object second, Function1 function1, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.content = content;
        this.second = second;
        this.third = function1;
        this.flags = flags;
    }

    /**
     * Layout of a state, a Function1 callback, a content lambda and a modifier, as read by case 6
     * and the default case.
     */
    public i(Object first, Function1 function1, ComposableLambdaImpl composableLambdaImpl, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = function1;
        this.content = composableLambdaImpl;
        this.third = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Apart from kinds 1 and 4, each case passes updateChangedFlags(flags | 1); the incoming
        // integer is only unboxed, so a null or non-Integer second argument throws.
        switch (this.kind) {
            case 8:
                ViewportBinding viewportBinding = (ViewportBinding) this.first;
                ScannerController boundController = (ScannerController) this.second;
                ScanArea wholeView = ScanArea.WHOLE_VIEW;
                ComposableLambdaImpl viewportContent = (ComposableLambdaImpl) this.content;
                Modifier viewportModifier = (Modifier) this.third;
                Composer viewportComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                ScannerViewportKt.BindingScannerViewport(viewportBinding, boundController, viewportContent, viewportModifier, viewportComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                ScannerController scannerController = (ScannerController) this.first;
                Modifier modifier = (Modifier) this.second;
                ScanArea scanArea = (ScanArea) this.third;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike case 8, the scan area comes from the third slot instead of a fixed value.
                ScannerViewportKt.ScannerViewport(scannerController, modifier, scanArea, composableLambdaImpl, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                UiSurveyStage.Signature signature = (UiSurveyStage.Signature) this.first;
                Function1 function1 = (Function1) this.second;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.content;
                Modifier modifier2 = (Modifier) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SignatureStageBodyKt.SignatureStageBody(signature, function1, composableLambdaImpl2, modifier2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                UiSurveyStage uiSurveyStage = (UiSurveyStage) this.first;
                Function1 function12 = (Function1) this.second;
                Modifier modifier3 = (Modifier) this.third;
                ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) this.content;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                RecipientSurveyScreenKt.SurveyStageContent(uiSurveyStage, function12, modifier3, composableLambdaImpl3, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                // Kind 4 builds its changed flags from a constant 1 and passes the captured flags
                // through as the last argument.
                RecipientSurveyScreenKt.SurveyHeader((Modifier) this.first, (Integer) this.content, (String) this.second, (String) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            case 3:
                Boolean bool = (Boolean) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                Function1 function13 = (Function1) this.third;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // content goes untyped as the effect's second argument, right after the Boolean.
                LifecycleEffectKt.c(bool, this.content, lifecycleOwner, function13, composer4, updatedChanged);
                return Unit.INSTANCE;
            case 2:
                Function1 function14 = (Function1) this.first;
                Modifier modifier4 = (Modifier) this.content;
                Function1 function15 = (Function1) this.second;
                Function1 function16 = (Function1) this.third;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The constructor put the modifier in content, so it is read from there and passed
                // second.
                AndroidView_androidKt.a(function14, modifier4, function15, function16, composer5, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ComposableLambdaImpl lambdaImpl = (ComposableLambdaImpl) this.content;
                Composer lambdaComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike other kinds, the 1 is ORed after updateChangedFlags rather than before,
                // so that bit is set in the value given to j.
                int lambdaChanged = RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1;
                lambdaImpl.j(this.first, this.second, this.third, lambdaComposer, lambdaChanged);
                return Unit.INSTANCE;
            case 0:
                ((Integer) obj2).intValue();
                // Restores the constructor's argument order: provider, content lambda, tooltip
                // state, then the other lambda.
                BasicTooltipKt.a((PopupPositionProvider) this.first, (ComposableLambdaImpl) this.content, (TooltipState) this.third, (ComposableLambdaImpl) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ContactlessQrScreenState contactlessQrScreenState = (ContactlessQrScreenState) this.first;
                Function1 function17 = (Function1) this.second;
                ComposableLambdaImpl composableLambdaImpl4 = (ComposableLambdaImpl) this.content;
                Modifier modifier5 = (Modifier) this.third;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Any kind without its own case ends here, including kinds chosen by callers of
                // the generic constructors.
                ContactlessQrScreenKt.ContactlessQrScreen(contactlessQrScreenState, function17, composableLambdaImpl4, modifier5, composer6, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
