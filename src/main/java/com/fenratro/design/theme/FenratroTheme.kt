package com.fenratro.design.theme

import android.annotation.SuppressLint
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTonalElevationEnabled
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes as MaterialShapes
import androidx.compose.material3.Typography as MaterialTypography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLocale
import com.fenratro.core.CoreDefaultsProvider
import com.fenratro.design.foundation.Shapes
import com.fenratro.design.foundation.Spacing
import com.fenratro.design.foundation.color.BrandColors
import com.fenratro.design.foundation.color.Colors
import com.fenratro.design.foundation.color.NeutralColors
import com.fenratro.design.foundation.shapes as DefaultShapes
import com.fenratro.design.foundation.spacing as DefaultSpacing
import com.fenratro.design.foundation.typography.Typography
import com.fenratro.design.foundation.typography.typography as DefaultTypography
import com.fenratro.library.formatting.FormatterFactory
import com.fenratro.library.formatting.NumberFormatter
import com.fenratro.library.formatting.TimeFormatter
import com.fenratro.library.formatting.android.LocaleNumberFormatter
import com.fenratro.library.formatting.android.LocaleTimeFormatter
import java.util.Locale

/**
 * Provides access to the current [Colors].
 */
@SuppressLint("CompositionLocalNaming")
val LocalColors = staticCompositionLocalOf {
    // A static local recomposes everything below its provider when the provided value changes.
    // This default is built only when no FenratroTheme supplies a value above the reader.
    (CoreDefaultsProvider(12) as () -> Colors).invoke()
}

/**
 * Provides access to the current [Typography].
 */
@SuppressLint("CompositionLocalNaming")
val LocalTypography = staticCompositionLocalOf {
    (CoreDefaultsProvider(13) as () -> Typography).invoke()
}

/**
 * Provides access to the current [Shapes].
 */
@SuppressLint("CompositionLocalNaming")
val LocalShapes = staticCompositionLocalOf {
    (CoreDefaultsProvider(14) as () -> Shapes).invoke()
}

/**
 * Provides access to the current [Spacing].
 */
@SuppressLint("CompositionLocalNaming")
val LocalSpacing = staticCompositionLocalOf {
    (CoreDefaultsProvider(15) as () -> Spacing).invoke()
}

/**
 * Provides access to the current [NumberFormatter].
 */
@SuppressLint("CompositionLocalNaming")
val LocalNumberFormatter = staticCompositionLocalOf {
    (CoreDefaultsProvider(16) as () -> NumberFormatter).invoke()
}

/**
 * Provides access to the current [TimeFormatter].
 */
@SuppressLint("CompositionLocalNaming")
val LocalTimeFormatter = staticCompositionLocalOf {
    (CoreDefaultsProvider(17) as () -> TimeFormatter).invoke()
}

/**
 * FenratroTheme has the following structure:
 * -FenratroTheme
 * -Colors/[LocalColors]
 * --Material ColorScheme/[MaterialTheme]
 * -Typography/[LocalTypography]
 * --Material Typography/[MaterialTheme]
 * -Shapes/[LocalShapes]
 * --Material Shapes/[MaterialTheme]
 * -Spacing/[LocalSpacing]
 * -NumberFormatter/[LocalNumberFormatter]
 * -TimeFormatter/[LocalTimeFormatter]
 * */
@Composable
fun FenratroTheme(
    colors: Colors,
    typography: Typography = DefaultTypography,
    shapes: Shapes = DefaultShapes,
    spacing: Spacing = DefaultSpacing,
    formatterFactory: FormatterFactory,
    is24HourFormat: Boolean,
    content: @Composable () -> Unit
) {
    // This locale keys both formatters below, so a locale change rebuilds them and children read
    // fresh instances.
    val locale: Locale = LocalLocale.current.platformLocale
    // Rebuilt only when a key changes. Otherwise every recomposition keeps the same instance, and
    // readers of the static local are not invalidated.
    val numberFormatter: NumberFormatter = remember(formatterFactory, locale) {
        LocaleNumberFormatter(locale)
    }
    // is24HourFormat is passed into the time formatter, so it is a key here as well. Toggling it
    // rebuilds only this formatter.
    val timeFormatter: TimeFormatter = remember(formatterFactory, locale, is24HourFormat) {
        LocaleTimeFormatter(locale, is24HourFormat)
    }

    // Keyed only on colors, so a new Colors instance is needed to refresh the scheme.
    // is24HourFormat does not affect this block.
    val materialColorScheme = remember(colors) {
        // The base scheme follows colors.isDark. It supplies only the Fixed roles at the end.
        val defaultColorScheme = if (colors.isDark) {
            darkColorScheme()
        } else {
            lightColorScheme()
        }

        val brandColors: BrandColors = colors.brand
        val neutralColors: NeutralColors = colors.neutral

        // Every Material role is taken from Colors, so Material components never fall back to
        // stock palette colours. Containers reuse the main colour (primaryContainer = primary,
        // errorContainer = status.failed), so container and main variants look identical.
        ColorScheme(
            // Primary Colors
            primary = brandColors.primary,
            onPrimary = brandColors.onPrimary,
            primaryContainer = brandColors.primary,
            onPrimaryContainer = brandColors.onPrimary,
            inversePrimary = brandColors.primaryHighlighted,

            // Secondary
            secondary = brandColors.primary,
            onSecondary = brandColors.onPrimary,
            secondaryContainer = brandColors.primaryHighlighted,
            onSecondaryContainer = neutralColors.textPrimary,
            // Tertiary
            tertiary = brandColors.primary,
            onTertiary = brandColors.onPrimary,
            tertiaryContainer = brandColors.primaryHighlighted,
            onTertiaryContainer = neutralColors.textPrimary,

            // Background Colors
            background = neutralColors.background,
            onBackground = neutralColors.textPrimary,

            // Surface Colors
            surface = neutralColors.surface,
            onSurface = neutralColors.textPrimary,
            surfaceVariant = neutralColors.surfaceVariant,
            onSurfaceVariant = neutralColors.textSecondary,
            surfaceTint = neutralColors.surface,
            inverseSurface = neutralColors.textPrimary,
            inverseOnSurface = neutralColors.surface,

            // Status/Error Colors
            error = colors.status.failed,
            onError = brandColors.onPrimary,
            errorContainer = colors.status.failed,
            onErrorContainer = brandColors.onPrimary,

            // Outline/Border Colors
            outline = neutralColors.border,
            outlineVariant = neutralColors.divider,
            scrim = Color.Black,

            // Surface containers
            surfaceBright = neutralColors.surface,
            surfaceDim = neutralColors.background,
            surfaceContainer = neutralColors.surfaceVariant,
            surfaceContainerHigh = neutralColors.surfaceVariant,
            surfaceContainerHighest = neutralColors.surfaceVariant,
            surfaceContainerLow = neutralColors.surface,
            surfaceContainerLowest = neutralColors.surface,

            // Fixed colors are taken from the default Material scheme
            primaryFixed = defaultColorScheme.primaryFixed,
            primaryFixedDim = defaultColorScheme.primaryFixedDim,
            onPrimaryFixed = defaultColorScheme.onPrimaryFixed,
            onPrimaryFixedVariant = defaultColorScheme.onPrimaryFixedVariant,
            secondaryFixed = defaultColorScheme.secondaryFixed,
            secondaryFixedDim = defaultColorScheme.secondaryFixedDim,
            onSecondaryFixed = defaultColorScheme.onSecondaryFixed,
            onSecondaryFixedVariant = defaultColorScheme.onSecondaryFixedVariant,
            tertiaryFixed = defaultColorScheme.tertiaryFixed,
            tertiaryFixedDim = defaultColorScheme.tertiaryFixedDim,
            onTertiaryFixed = defaultColorScheme.onTertiaryFixed,
            onTertiaryFixedVariant = defaultColorScheme.onTertiaryFixedVariant,
        )
    }

    // Material's fifteen styles are collapsed onto five app styles. Everything from displayLarge
    // to titleLarge is headline, and bodySmall uses label rather than body.
    val materialTypography: MaterialTypography = remember(typography) {
        MaterialTypography(
            displayLarge = typography.headline,
            displayMedium = typography.headline,
            displaySmall = typography.headline,
            headlineLarge = typography.headline,
            headlineMedium = typography.headline,
            headlineSmall = typography.headline,
            titleLarge = typography.headline,
            titleMedium = typography.title,
            titleSmall = typography.title,
            bodyLarge = typography.body,
            bodyMedium = typography.body,
            bodySmall = typography.label,
            labelLarge = typography.action,
            labelMedium = typography.label,
            labelSmall = typography.label,
        )
    }
    // Five Material sizes map onto three. extraSmall shares small and extraLarge shares large.
    val materialShapes = remember(shapes) {
        MaterialShapes(
            extraSmall = shapes.small,
            small = shapes.small,
            medium = shapes.medium,
            large = shapes.large,
            extraLarge = shapes.large,
        )
    }
    // The app locals wrap MaterialTheme, so content can read both the app values and MaterialTheme
    // from the same scope.
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalTypography provides typography,
        LocalShapes provides shapes,
        LocalSpacing provides spacing,
        LocalNumberFormatter provides numberFormatter,
        LocalTimeFormatter provides timeFormatter,
        // Turns off Material's tonal elevation tinting
        LocalTonalElevationEnabled provides false,
    ) {
        // Material components inside content take their colours, text styles and shapes from the
        // mapped values above, not from Material defaults.
        MaterialTheme(
            colorScheme = materialColorScheme,
            typography = materialTypography,
            shapes = materialShapes,
            content = content,
        )
    }
}

/**
 * The getters read composition locals, so they are only callable in composition and return the
 * nearest provided values.
 */
object FenratroTheme {
    val colors: Colors
        @Composable get() = LocalColors.current

    val shapes: Shapes
        @Composable get() = LocalShapes.current

    val spacing: Spacing
        @Composable get() = LocalSpacing.current

    val typography: Typography
        @Composable get() = LocalTypography.current
}
