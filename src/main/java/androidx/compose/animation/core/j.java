/*
 * Serves as the restart lambda for thirteen composable calls. The selector n picks which call is
 * re-invoked with the stored subject q, the second argument p and the stored int o. For most
 * selectors o is the caller's changed mask, which is passed on with its low force bit set, through
 * updateChangedFlags. For selectors 1 and 2, o is instead the item index handed to a lazy layout
 * item provider. Selectors 0 to 11 have their own case and every other value goes to the
 * permission-request fallback. n must be paired with arguments whose types match that branch's
 * casts, or invoke throws ClassCastException.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.fenratro.design.component.organism.SheetWindowKt;
import com.fenratro.feature.charging.presentation.UiChargingStopDialog;
import com.fenratro.feature.charging.ui.ChargingStopDetailScreenKt;
import com.fenratro.feature.transportdocument.presentation.UiRegenerationDialog;
import com.fenratro.feature.transportdocument.presentation.UiSenderTransportDocument;
import com.fenratro.feature.transportdocument.ui.TransportDocumentsScreenKt;
import com.fenratro.feature.transportdocument.ui.components.DocumentQrCodeKt;
import com.fenratro.shared.contactless.presentation.UiOverlay;
import com.fenratro.shared.contactless.presentation.UiPermissionRequestMethod;
import com.fenratro.shared.contactless.ui.ContactlessQrScreenKt;
import com.fenratro.shared.contactless.ui.components.CameraFallbacksKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposition callback for one of several composables, chosen by {@code n}. */
public final class j implements Function2 {
    /**
     * Branch selector. The default branch covers every value outside 0 to 11, which is how the
     * permission-request constructor reaches it with 12.
     */
    public final int n;
    /**
     * First argument of the re-invoked call, cast to the type the selected branch expects.
     */
    public final Object q;
    /**
     * Second argument of the re-invoked call: content lambda, callback, modifier or item key,
     * depending on the branch.
     */
    public final Object p;
    /**
     * Changed mask for most selectors, but the item index for selectors 1 and 2.
     */
    public final int o;

    /**
     * Builds the permission-request fallback restart. Selector 12 has no case and lands in the
     * default branch.
     */
    public j(UiPermissionRequestMethod method, Function1 callback, int changed) {
        this.n = 12;
        this.q = method;
        this.p = callback;
        this.o = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.n;
        Unit unit = Unit.INSTANCE;
        int changed = this.o;
        Object content = this.p;
        Object subject = this.q;
        switch (kind) {
            case 0: {
                Transition transition = (Transition) subject;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Or-ing 1 into changed sets the force bit so the restarted call does not skip,
                // and updateChangedFlags then prepares the mask for the new call.
                transition.a(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 1: {
                LazyLayoutItemProvider provider = (LazyLayoutItemProvider) subject;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                // Only compose the item when the changed flags say something may differ.
                boolean shouldCompose = (flags & 3) != 2;
                // For example, flags 2 gives shouldCompose false and forceFlag 0, while flags 3
                // gives shouldCompose true and forceFlag 1. Only when N returns true is the item
                // composed.
                int forceFlag = flags & 1;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.N(forceFlag, shouldCompose)) {
                    // Index and key come from the selector 1 constructor, and the item receives a
                    // changed mask of 0.
                    provider.Item(changed, content, gapComposer, 0);
                } else {
                    // When N returns false, Q is called and the item is not composed in this pass.
                    gapComposer.Q();
                }
                return unit;
            }
            case 2: {
                PagerLazyLayoutItemProvider provider = (PagerLazyLayoutItemProvider) subject;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here o is the page index, not a mask, so the flags come from the constant 1
                // alone.
                provider.Item(changed, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 3: {
                // Re-applies a text style around a content lambda.
                TextStyle textStyle = (TextStyle) subject;
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TextKt.ProvideTextStyle(textStyle, lambda, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 4: {
                // Selector 4 takes an array of provided values and selector 5 a single one. Both
                // call CompositionLocalProvider, and the argument type chooses the overload.
                ProvidedValue[] providedValues = (ProvidedValue[]) subject;
                Function2 function2 = (Function2) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CompositionLocalKt.CompositionLocalProvider(providedValues, function2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 5: {
                ProvidedValue providedValue = (ProvidedValue) subject;
                Function2 function2 = (Function2) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CompositionLocalKt.CompositionLocalProvider(providedValue, function2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 6: {
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) subject;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here 1 is or-ed after updateChangedFlags instead of before, the reverse of the
                // other branches.
                lambda.invoke(content, composer, RecomposeScopeImplKt.updateChangedFlags(changed) | 1);
                return unit;
            }
            case 7: {
                // Re-invokes a sheet window with its dismiss callback and content lambda, as
                // stored by the selector 7 constructor.
                Function0 onDismiss = (Function0) subject;
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SheetWindowKt.SheetWindow(onDismiss, lambda, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 8: {
                UiChargingStopDialog dialog = (UiChargingStopDialog) subject;
                Function1 function1 = (Function1) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ChargingStopDetailScreenKt.ChargingStopDialog(dialog, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 9: {
                UiRegenerationDialog dialog = (UiRegenerationDialog) subject;
                Function1 function1 = (Function1) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TransportDocumentsScreenKt.RegenerationDialog(dialog, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 10: {
                // Re-invokes the QR code view for a sender transport document with its modifier.
                UiSenderTransportDocument document = (UiSenderTransportDocument) subject;
                Modifier modifier = (Modifier) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DocumentQrCodeKt.DocumentQrCode(document, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 11: {
                UiOverlay overlay = (UiOverlay) subject;
                Function1 function1 = (Function1) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ContactlessQrScreenKt.ContactlessOverlay(overlay, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            default: {
                // Only the method and callback are stored, so the modifier is always
                // Modifier.Companion.a.
                UiPermissionRequestMethod method = (UiPermissionRequestMethod) subject;
                Function1 function1 = (Function1) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CameraFallbacksKt.PermissionRequestFallback(method, function1, Modifier.Companion.a, composer, flags);
                return unit;
            }
        }
    }

    /**
     * Constructor for lazy layout items. It stores the index in o, so branch 1 reads it as an
     * index, not a mask.
     */
    public j(int index, LazyLayoutItemProvider provider, Object key) {
        this.n = 1;
        this.q = provider;
        this.o = index;
        this.p = key;
    }

    /**
     * The changed argument is dropped, because branch 2 always builds its flags from 1.
     */
    public j(PagerLazyLayoutItemProvider provider, int index, Object key, int changed) {
        this.n = 2;
        this.q = provider;
        this.o = index;
        this.p = key;
    }

    /**
     * General constructor. kind selects the branch, and subject and content must have the types
     * that branch casts to.
     */
    public j(int changed, int kind, Object subject, Object content) {
        this.n = kind;
        this.q = subject;
        this.p = content;
        this.o = changed;
    }

    /**
     * Constructor for selector 7, the sheet window restart.
     */
    public j(Function0 onDismiss, ComposableLambdaImpl content, int changed) {
        this.n = 7;
        this.q = onDismiss;
        this.p = content;
        this.o = changed;
    }
}
