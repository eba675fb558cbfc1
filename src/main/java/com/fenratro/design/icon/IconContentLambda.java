/*
 * Holds the arguments of one DrawIcon call so that the call can be repeated with the composer
 * given to invoke, returning Unit each time. The flags DrawIcon receives come from the stored
 * fields, not from the changed argument. All fields except changedFlags reach DrawIcon as stored.
 */
package com.fenratro.design.icon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
   public final int iconRes;
   public final String contentDescription;
   public final Modifier modifier;
   public final long tint;
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * Stores all six values without checks, so a null contentDescription or modifier reaches
    * DrawIcon as given.
    */
   public IconContentLambda(int iconRes, String contentDescription, Modifier modifier,
                     long tint, int changedFlags, int defaultFlags) {
      this.iconRes = iconRes;
      this.contentDescription = contentDescription;
      this.modifier = modifier;
      this.tint = tint;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      ((Number) changed).intValue();
      // changedFlags always gets its lowest bit set before updateChangedFlags, so 6 becomes 7
      // and 7 stays 7. defaultFlags is passed through unchanged.
      IconKt.DrawIcon(iconRes, contentDescription, modifier, tint, (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
      return Unit.INSTANCE;
   }
}
