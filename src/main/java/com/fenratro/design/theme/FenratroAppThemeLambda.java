package com.fenratro.design.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.fenratro.library.formatting.FormatterFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one FenratroAppTheme call so that the call can be repeated with the
 * composer given to invoke.
 */
public final class FenratroAppThemeLambda implements Function2 {
   public final BrandingSource branding;
   public final FormatterFactory formatterFactory;
   public final boolean darkTheme;
   public final ComposableLambdaImpl content;

   public FenratroAppThemeLambda(BrandingSource branding, FormatterFactory formatterFactory,
                         boolean darkTheme, ComposableLambdaImpl content, int changedFlags) {
      this.branding = branding;
      this.formatterFactory = formatterFactory;
      this.darkTheme = darkTheme;
      this.content = content;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      ((Number) changed).intValue();
      // The flag value is the fixed 3073 (3072 | 1) on every call, whatever changed value invoke
      // receives; no parameter is defaulted.
      FenratroAppThemeKt.FenratroAppTheme(branding, formatterFactory, darkTheme, (Function2) content, (Composer) composer,
            RecomposeScopeImplKt.updateChangedFlags(3073), 0);
      return Unit.INSTANCE;
   }
}
