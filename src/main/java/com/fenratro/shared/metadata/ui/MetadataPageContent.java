/*
 * Draws one pager page of the metadata form. invoke takes the pager scope, page index, composer
 * and flags, then picks the visible field at that index from the UI state. It renders that field
 * through MetadataFieldInput with the event callback, always enabled. The page index must be a
 * valid index into getVisibleFields(), because it is passed straight to get.
 */
package com.fenratro.shared.metadata.ui;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;

import com.fenratro.design.foundation.Spacing;
import com.fenratro.shared.metadata.presentation.MetadataFormUiState;
import com.fenratro.shared.metadata.presentation.UiMetadataField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class MetadataPageContent implements Function4 {
    public final MetadataFormUiState $uiState;
    public final Function1 $onEvent;

    public MetadataPageContent(MetadataFormUiState metadataFormUiState, Function1 function1, Spacing spacing) {
        this.$uiState = metadataFormUiState;
        this.$onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PagerScope pagerScope = (PagerScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Dereferences the scope so that a null scope fails with NullPointerException before
        // anything is composed.
        pagerScope.getClass();
        // When bits 16 and 32 are both clear, the index's change state is unknown, so it is
        // checked with the composer: 32 marks it changed and 16 unchanged.
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((GapComposer) composer).changed(intValue) ? 32 : 16;
        }
        GapComposer gapComposer = (GapComposer) composer;
        // The body is skipped only when the masked bits equal exactly 144. For example, 144 skips,
        // 145 runs because of the low bit, and 160 runs because the index changed.
        if (gapComposer.shouldExecute((intValue2 & 145) != 144, intValue2 & 1)) {
            MetadataFieldInputKt.MetadataFieldInput((UiMetadataField) this.$uiState.getVisibleFields().get(intValue), this.$onEvent, PaddingKt.f(ScrollKt.b(SizeKt.b, ScrollKt.a(gapComposer)), 16.0F), true, gapComposer, 3072, 0);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
