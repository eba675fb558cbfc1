/*
 * Restarts one of two form composables depending on variant. Variant 0 calls
 * MetadataFormKt.PagedForm with the stored state, title, event and close callbacks, and modifier.
 * Any other value calls MetadataFormKt.MetadataFormContent with the same arguments plus the PAGED
 * layout. In both cases the stored flags get their low bit set before updateChangedFlags, and the
 * default mask is 0.
 */
package com.fenratro.shared.metadata.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fenratro.shared.metadata.presentation.MetadataFormLayout;
import com.fenratro.shared.metadata.presentation.MetadataFormUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MetadataFormScreenContent implements Function2 {
    public final int variant;
    public final int $$changed;
    public final MetadataFormUiState $uiState;
    public final Function0 $onClose;
    public final Function1 $onEvent;
    public final Modifier $modifier;
    public final String $title;

    public MetadataFormScreenContent(MetadataFormUiState metadataFormUiState, String str, Function1 function1, Function0 function0, Modifier modifier, int i, int i2) {
        this.variant = i2;
        // Apart from storing variant, the switch on i2 leaves every assigned field the same for
        // each variant.
        switch (i2) {
            case 1:
                {
                    MetadataFormLayout layout = MetadataFormLayout.PAGED;
                    break;
                }
            default:
                break;
        }
        this.$uiState = metadataFormUiState;
        this.$title = str;
        this.$onEvent = function1;
        this.$onClose = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i2 = this.$$changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                MetadataFormKt.PagedForm(this.$uiState, this.$title, this.$onEvent, this.$onClose, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), 0);
                break;
            default:
                // The layout is fixed to PAGED here, so this path never passes any other layout to
                // MetadataFormContent.
                MetadataFormLayout layout = MetadataFormLayout.PAGED;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                MetadataFormKt.MetadataFormContent(this.$uiState, layout, this.$title, this.$onEvent, this.$onClose, this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), 0);
                break;
        }
        return unit;
    }
}
