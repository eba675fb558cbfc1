/*
 * Holds two unrelated three-argument functions chosen by kind, with the three Object fields cast
 * differently for each. Kind 0 is the body of a Compose column: it lays out one ChoiceRow per
 * UiSkipReason entry in entry order, with dividers between rows. It marks the row matching the
 * captured reason as selected and gives each row a remembered click handler built from the
 * captured callback. Any other kind passes the captured element, unless it is BufferedChannelKt.l,
 * to OnUndeliveredElementKt.a with the channel's o and the select's n.
 */
package com.fenratro.shared.contactless.ui.components;

import androidx.compose.foundation.gestures.h;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import com.google.gson.internal.ThrowHelpers;
import com.fenratro.design.component.atom.DividerKt;
import com.fenratro.design.component.molecule.ChoiceRowKt;
import com.fenratro.design.foundation.Spacing;
import com.fenratro.mobile.shared.camera.ActionDispatcher;
import com.fenratro.shared.contactless.presentation.UiSkipReason;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.selects.SelectImplementation;
import kotlinx.coroutines.selects.SelectInstance;

public final class SkipReasonListContent implements Function3 {
    /**
     * Field types depend on kind. For kind 0, onSelect, reason and spacing hold the selection
     * callback, the selected UiSkipReason and a Spacing; otherwise they hold a SelectInstance, a
     * BufferedChannel and the element.
     */
    public final Object onSelect;
    public final Object reason;
    public final Object spacing;
    public final int kind;

    public SkipReasonListContent(Object spacing, Object reason, int kind, Object onSelect) {
        this.kind = kind;
        this.spacing = spacing;
        this.reason = reason;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Spacing spacing = (Spacing) this.spacing;
                UiSkipReason selectedReason = (UiSkipReason) this.reason;
                Function1<UiSkipReason, Unit> onReasonSelected = (Function1) this.onSelect;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                columnScope.getClass();
                // shouldCompose is false only when bit 16 is set and the low bit is clear: flags
                // 16 gives false, 17 gives true. When N returns false, Q is called and nothing is
                // laid out.
                boolean shouldCompose = (flags & 17) != 16;
                GapComposer gapComposer = (GapComposer) composer;
                if (!gapComposer.N(flags & 1, shouldCompose)) {
                    gapComposer.Q();
                    return unit;
                }
                Modifier semanticsModifier = SemanticsModifierKt.a(Modifier.Companion.a, false, new h(3));
                Alignment alignment = Alignment.Companion.m;
                ColumnMeasurePolicy measurePolicy = ColumnKt.a(Arrangement.c, alignment, composer, 0);
                int hashCode = Long.hashCode(gapComposer.T);
                PersistentCompositionLocalMap localMap = gapComposer.l();
                Modifier materializedModifier = ComposedModifierKt.c(composer, semanticsModifier);
                ComposeUiNode.c.getClass();
                gapComposer.Y();
                if (gapComposer.S) {
                    gapComposer.k(LayoutNode.f0);
                } else {
                    gapComposer.i0();
                }
                Updater.b(composer, measurePolicy, ComposeUiNode.Companion.d);
                Updater.b(composer, localMap, ComposeUiNode.Companion.c);
                Updater.b(composer, hashCode, ComposeUiNode.Companion.e);
                Updater.a(composer);
                Updater.b(composer, materializedModifier, ComposeUiNode.Companion.b);
                // The V call before the loop is matched by p(false) after it, and p(true) closes
                // last. Each divider branch likewise pairs its own V with p(false), so the calls
                // stay balanced for any number of entries.
                gapComposer.V(18161088);
                int index = 0;
                for (Object entry : UiSkipReason.getEntries()) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.o0();
                        throw null;
                    }
                    UiSkipReason entryReason = (UiSkipReason) entry;
                    // Every row but the first is preceded by a Divider padded by 24, so n entries
                    // give n - 1 dividers.
                    if (index > 0) {
                        gapComposer.V(-365297123);
                        spacing.getClass();
                        DividerKt.Divider(PaddingKt.h(Modifier.Companion.a, 24, 0, 2), null, composer, 0, 2);
                        gapComposer.p(false);
                    } else {
                        gapComposer.V(-365197179);
                        gapComposer.p(false);
                    }
                    int labelRes;
                    // Labels follow the enum ordinal; for example, ordinal 3 gives
                    // contactless_qr_skip_unreadable. An ordinal above 7 reaches
                    // throwNoWhenBranchMatched, and the function then returns null instead of
                    // Unit.
                    switch (entryReason.ordinal()) {
                        case 0:
                            labelRes = com.fenratro.mobile.R.string.contactless_qr_skip_not_received;
                            break;
                        case 1:
                            labelRes = com.fenratro.mobile.R.string.contactless_qr_skip_no_phone;
                            break;
                        case 2:
                            labelRes = com.fenratro.mobile.R.string.contactless_qr_skip_no_network;
                            break;
                        case 3:
                            labelRes = com.fenratro.mobile.R.string.contactless_qr_skip_unreadable;
                            break;
                        case 4:
                            labelRes = com.fenratro.mobile.R.string.contactless_qr_skip_invalid;
                            break;
                        case 5:
                            labelRes = com.fenratro.mobile.R.string.contactless_qr_skip_other_person;
                            break;
                        case 6:
                            labelRes = com.fenratro.mobile.R.string.contactless_qr_skip_message_not_found;
                            break;
                        case 7:
                            labelRes = com.fenratro.mobile.R.string.contactless_qr_skip_device_issue;
                            break;
                        default:
                            ThrowHelpers.throwNoWhenBranchMatched();
                            return null;
                    }
                    String label = StringResources_androidKt.a(labelRes, composer);
                    // Selection uses reference equality on the enum, so only the entry that is the
                    // captured reason shows as selected. A null captured reason selects no row.
                    boolean selected = entryReason == selectedReason;
                    // The non-short-circuit | makes both f and d run on every pass, even when the
                    // first already reports true.
                    boolean changed = gapComposer.f(onReasonSelected) | gapComposer.d(entryReason.ordinal());
                    Object onClick = gapComposer.K();
                    // The stored handler is replaced when either check reports true or the slot
                    // still holds Composer.Companion.a; otherwise the previous pass's handler is
                    // reused for this row.
                    if (changed || onClick == Composer.Companion.a) {
                        // Each row's handler captures its own entryReason along with the callback
                        // and the constant 3.
                        onClick = new ActionDispatcher(onReasonSelected, 3, entryReason);
                        gapComposer.f0(onClick);
                    }
                    ChoiceRowKt.ChoiceRow(label, selected, (Function0) onClick, null, false, composer, 0, 24);
                    index = nextIndex;
                }
                gapComposer.p(false);
                gapComposer.p(true);
                return unit;
            default:
                BufferedChannel bufferedChannel = (BufferedChannel) this.reason;
                SelectInstance selectInstance = (SelectInstance) this.onSelect;
                Throwable error = (Throwable) p1;
                Object element = this.spacing;
                CoroutineContext coroutineContext = (CoroutineContext) p3;
                AtomicLongFieldUpdater atomicLongFieldUpdater = BufferedChannel.q;
                // The Throwable and CoroutineContext arguments are cast but never read; only the
                // captured element decides whether anything happens.
                if (element != BufferedChannelKt.l) {
                    OnUndeliveredElementKt.a(bufferedChannel.o, element, ((SelectImplementation) selectInstance).n);
                }
                return unit;
        }
    }
}
