/*
 * Builds the body of an action sheet inside a ColumnScope: a padded title, a divider, a scrollable
 * column that hosts the caller's content lambda, a second divider, and a row with a plain button
 * and a filled button. The instance captures all texts, callbacks and the enabled flag at
 * construction, then reads them each time Compose invokes it with a scope, a composer and change
 * flags. The column and the row are emitted by the same fixed sequence of composer and Updater
 * calls. The caller's content is invoked after the column's Updater writes and before that
 * column's closing p(true).
 */
package com.fenratro.design.component.organism;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.TextStyle;

import com.fenratro.design.component.atom.ButtonKt;
import com.fenratro.design.component.atom.ButtonStyle;
import com.fenratro.design.component.atom.DividerKt;
import com.fenratro.design.component.atom.TextKt;
import com.fenratro.design.foundation.Spacing;
import com.fenratro.design.theme.FenratroTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ActionSheetContent implements Function3 {
    public final String title;
    public final Spacing spacing;
    public final ComposableLambdaImpl content;
    public final String plainButtonText;
    public final Function0 onPlainClick;
    public final String primaryButtonText;
    public final Function0 onPrimaryClick;
    /**
     * Passed only to the filled button; the plain button's call carries false in the same argument
     * position instead.
     */
    public final boolean primaryEnabled;

    public ActionSheetContent(String title, Spacing spacing, ComposableLambdaImpl content, String plainButtonText, Function0 onPlainClick, String primaryButtonText, Function0 onPrimaryClick, boolean primaryEnabled) {
        this.title = title;
        this.spacing = spacing;
        this.content = content;
        this.plainButtonText = plainButtonText;
        this.onPlainClick = onPlainClick;
        this.primaryButtonText = primaryButtonText;
        this.onPrimaryClick = onPrimaryClick;
        this.primaryEnabled = primaryEnabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope columnScope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        columnScope.getClass();
        // Bits 1–2 of the flags describe the scope. When both are clear, the composer is asked
        // whether the scope changed, and 4 (changed) or 2 (unchanged) is merged in. Example: flags
        // 0 with an unchanged scope become 2.
        if ((intValue & 6) == 0) {
            intValue |= ((GapComposer) composer).changed(columnScope) ? 4 : 2;
        }
        GapComposer gapComposer = (GapComposer) composer;
        // The first argument is true unless the masked bits equal 18. With 2 from the example
        // above, 2 & 19 is 2, so it is true; bit 0 goes in as the second argument. When
        // shouldExecute returns false, nothing below is emitted.
        if (gapComposer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // getClass() throws NullPointerException if spacing is null; the paddings and gaps
            // below use literal values rather than fields of spacing.
            this.spacing.getClass();
            Modifier modifier = Modifier.Companion.a;
            // The title receives the literal values 24, 24, 24 and 16 through PaddingKt.i.
            Modifier titleModifier = PaddingKt.i(modifier, 24.0f, 24.0f, 24.0f, 16.0f);
            TextStyle titleStyle = FenratroTheme.INSTANCE.getTypography(gapComposer, 6).getTitle();
            long primaryColor = FenratroTheme.INSTANCE.getColors(gapComposer, 6).textGroup.primary;
            TextKt.Text(this.title, titleModifier, titleStyle, primaryColor, null, 0, 0, gapComposer, 0, 112);
            DividerKt.Divider(null, null, gapComposer, 0, 3);
            // Scrollable column holding the sheet content
            Modifier scrollModifier = ScrollKt.b(((ColumnScopeInstance) columnScope).b(false), ScrollKt.a(gapComposer));
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, gapComposer, 0);
            // The key hash is taken from the composer's T value at this point and written with the
            // policy, locals and modifier; the row below repeats these steps with its own values.
            int columnKeyHash = Long.hashCode(gapComposer.T);
            PersistentCompositionLocalMap columnLocals = gapComposer.l();
            Modifier columnModifier = ComposedModifierKt.c(gapComposer, scrollModifier);
            ComposeUiNode.c.getClass();
            // The column's steps run from this call to the first p(true), and the caller's content
            // is invoked inside that span. The second divider comes only after it, so moving a
            // step across either end changes what the column receives.
            gapComposer.Y();
            if (gapComposer.S) {
                gapComposer.k(LayoutNode.f0);
            } else {
                gapComposer.i0();
            }
            Updater.b(gapComposer, columnPolicy, ComposeUiNode.Companion.d);
            Updater.b(gapComposer, columnLocals, ComposeUiNode.Companion.c);
            Updater.b(gapComposer, Integer.valueOf(columnKeyHash), ComposeUiNode.Companion.e);
            Updater.a(gapComposer);
            Updater.b(gapComposer, columnModifier, ComposeUiNode.Companion.b);
            // The content gets the shared ColumnScopeInstance.a rather than the columnScope passed
            // into this lambda, with flags 6.
            this.content.invoke(ColumnScopeInstance.a, gapComposer, 6);
            gapComposer.p(true);
            DividerKt.Divider(null, null, gapComposer, 0, 3);
            // Row with the two action buttons
            Modifier rowPadding = PaddingKt.g(SizeKt.a, 24.0f, 16.0f);
            // A gap of 8 goes to Arrangement.d; the row's modifier above carries the literal
            // values 24 and 16.
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.d(8.0f), Alignment.Companion.j, gapComposer, 0);
            int rowKeyHash = Long.hashCode(gapComposer.T);
            PersistentCompositionLocalMap rowLocals = gapComposer.l();
            Modifier rowModifier = ComposedModifierKt.c(gapComposer, rowPadding);
            gapComposer.Y();
            if (gapComposer.S) {
                gapComposer.k(LayoutNode.f0);
            } else {
                gapComposer.i0();
            }
            Updater.b(gapComposer, rowPolicy, ComposeUiNode.Companion.d);
            Updater.b(gapComposer, rowLocals, ComposeUiNode.Companion.c);
            Updater.b(gapComposer, Integer.valueOf(rowKeyHash), ComposeUiNode.Companion.e);
            Updater.a(gapComposer);
            Updater.b(gapComposer, rowModifier, ComposeUiNode.Companion.b);
            RowScopeInstance rowScopeInstance = RowScopeInstance.a;
            // Both buttons get rowScopeInstance.a applied to the same base modifier; this one uses
            // ButtonStyle.Plain and runs onPlainClick.
            ButtonKt.Button(this.plainButtonText, this.onPlainClick, rowScopeInstance.a(modifier), ButtonStyle.Plain, null, null, false, null, gapComposer, 3072, 240);
            // Only this filled button is tied to primaryEnabled, and clicking it runs
            // onPrimaryClick.
            ButtonKt.Button(this.primaryButtonText, this.onPrimaryClick, rowScopeInstance.a(modifier), ButtonStyle.Filled, null, null, this.primaryEnabled, null, gapComposer, 3072, 176);
            gapComposer.p(true);
        } else {
            // When the check fails, the composer skips to the end of this group, and the lambda
            // still returns Unit.
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
