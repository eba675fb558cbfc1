/*
 * Draws the body of an exposed dropdown menu box: an outlined text field that shows the current
 * value with a label and trailing content, followed by the menu that lists the options. A single
 * MutableState is shared by the trailing content, the callback remembered for the menu and
 * ScannerMenuContent, and its Boolean value sets the menu's expanded argument. Invoke must be
 * called with the box scope, a composer and the caller's change flags, in that order.
 */
package com.fenratro.design.component.atom;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.fenratro.design.foundation.color.NeutralColors;
import com.fenratro.design.theme.FenratroTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ExposedDropdownMenuLambda implements Function3 {
    public final String value;
    public final boolean enabled;
    public final NeutralColors colors;
    public final String label;
    public final MutableState expandedState;
    public final List options;
    public final Function1 onOptionSelected;

    public ExposedDropdownMenuLambda(String value, boolean enabled, NeutralColors colors, String label, MutableState expandedState, List options, Function1 onOptionSelected) {
        this.value = value;
        this.enabled = enabled;
        this.colors = colors;
        this.label = label;
        this.expandedState = expandedState;
        this.options = options;
        this.onOptionSelected = onOptionSelected;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ExposedDropdownMenuBoxScope exposedDropdownMenuBoxScope = (ExposedDropdownMenuBoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Calling getClass on the scope throws NullPointerException when it is null, before
        // anything is drawn.
        exposedDropdownMenuBoxScope.getClass();
        int flags = changed;
        // When the caller gave no change state for the scope, ask the composer whether it changed
        if ((changed & 6) == 0) {
            // The 8 bit picks changedInstance over changed, and the answer adds 4 when the scope
            // changed and 2 when it did not. For example, changed 16 with an unchanged scope gives
            // 18.
            flags = changed | (((changed & 8) == 0 ? ((GapComposer) composer).changed(exposedDropdownMenuBoxScope) : ((GapComposer) composer).changedInstance(exposedDropdownMenuBoxScope)) ? 4 : 2);
        }
        // The body is skipped only when flags masked with 19 equal 18, which needs the 16 and 2
        // bits set and the 1 bit clear. So 18 skips, while 4, 2 and 19 all draw.
        if (((GapComposer) composer).shouldExecute((flags & 19) != 18, flags & 1)) {
            String text = this.value;
            // A null value is shown as an empty field instead of being passed on as null.
            if (text == null) {
                text = "";
            }
            Modifier modifier = exposedDropdownMenuBoxScope.b(SizeKt.a);
            TextStyle labelLarge = FenratroTheme.INSTANCE.getTypography(composer, 6).getAction();
            CornerBasedShape cornerShape = FenratroTheme.INSTANCE.getShapes(composer, 6).getMedium();
            TextFieldColors textFieldColors = TextFieldKt.textFieldColors(composer);
            Object remembered = ((GapComposer) composer).rememberedValue();
            // A new object is built only when the value read back equals Composer.Companion.getEmpty().
            // Otherwise the one from an earlier pass is reused, so the callback keeps its identity
            // across passes.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new androidx.work.impl.model.e(24);
                ( (GapComposer) composer ).f0( remembered );
            }
            // The label slot is TextContentLambda with branch 0, and the trailing slot gets the
            // colors and the shared expandedState. Only enabled comes from this object; the
            // field's two other booleans are fixed to true.
            OutlinedTextFieldKt.a( text, (Function1) remembered, modifier, true, labelLarge, ComposableLambdaKt.rememberComposableLambda(966604236, true, new TextContentLambda( this.label, this.colors, 0 ), composer, 54), ComposableLambdaKt.rememberComposableLambda(567097806, true, new androidx.compose.foundation.contextmenu.d( this.colors, 3, this.expandedState ), composer, 54), this.enabled, null, null, null, true, 0, 0, cornerShape, textFieldColors, composer, 817913904, 12582912, 1957184 );
            // Reading the state during composition means a later change to expandedState
            // recomposes this body with the new value.
            boolean expanded = ( (Boolean) this.expandedState.getValue() ).booleanValue();
            Object remembered2 = ( (GapComposer) composer ).K();
            // Follows the same build-once rule as the first remembered value: the object wrapping
            // expandedState is built only when the value read back is the empty marker, and is
            // then stored with f0.
            if (remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = new androidx.compose.foundation.text.contextmenu.provider.d( this.expandedState, 1 );
                ( (GapComposer) composer ).f0( remembered2 );
            }
            // The menu uses the small shape and colors.surface. ScannerMenuContent receives the
            // options, the current value, the selection callback, the colors and the shared state.
            // The last flag word moves the scope's bits up three places and adds 6, so flags 4
            // become 38.
            exposedDropdownMenuBoxScope.a( expanded, (Function0) remembered2, null, null, false, FenratroTheme.INSTANCE.getShapes(composer, 6).getSmall(), this.colors.surface, 0.0f, ComposableLambdaKt.rememberComposableLambda(-1439198553, true, new ScannerMenuContent( this.options, this.value, this.onOptionSelected, this.colors, this.expandedState ), composer, 54), composer, 48, (flags << 3) & 112 | 6 );
        } else {
            ( (GapComposer) composer ).Q();
        }
        return Unit.INSTANCE;
    }
}
