/*
 * Builds a ColorStateList on demand from a full colour and faded copies of a base colour laid over
 * a background colour.
 */
package com.fenratro.mobile.shared.binding.adapters;

import android.content.res.ColorStateList;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import kotlin.jvm.functions.Function0;

public final class PrimaryColorStateListFactory implements Function0 {
    public final int variant;
    public final int alpha;
    public final int baseColor;
    public final int color;

    /**
     * The arguments arrive as colour, background, base, variant, which is not the order the fields
     * are declared in.
     */
    public PrimaryColorStateListFactory(int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.color = i;
        this.alpha = i2;
        this.baseColor = i3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each faded entry multiplies the base colour's alpha by n/255 and lays the result
                // over the colour in the alpha field: an opaque base gets alpha 137 or 96. The
                // four colours pair index by index with textStateSets, so both arrays must keep
                // the same length and order.
                int[] iArr = {this.color, ColorUtils.compositeColors(MaterialColors.compositeARGBWithAlpha(this.baseColor, 137), this.alpha), this.color, ColorUtils.compositeColors(MaterialColors.compositeARGBWithAlpha(this.baseColor, 96), this.alpha)};
                return new ColorStateList(PrimaryColorAdaptersKt.textStateSets, iArr);
            default:
                // Same scheme with one faded entry at alpha 30, paired with the two entries of
                // enabledStateSets.
                int[] iArr2 = {this.color, ColorUtils.compositeColors(MaterialColors.compositeARGBWithAlpha(this.baseColor, 30), this.alpha)};
                return new ColorStateList(PrimaryColorAdaptersKt.enabledStateSets, iArr2);
        }
    }
}
