package com.fenratro.design.theme

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.format.DateFormat

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenratro.design.foundation.color.ActionColors
import com.fenratro.design.foundation.color.AlertColors
import com.fenratro.design.foundation.color.BrandColors
import com.fenratro.design.foundation.color.Colors
import com.fenratro.design.foundation.color.NeutralColors
import com.fenratro.design.foundation.color.Palette
import com.fenratro.design.foundation.color.StatusColors
import com.fenratro.design.foundation.color.defaultColor
import com.fenratro.design.foundation.color.lightColors
import com.fenratro.library.formatting.FormatterFactory
import com.fenratro.mobile.shared.color.PlatformBrandingSource

import org.koin.compose.koinInject

@Composable
fun FenratroAppTheme(
    brandingSource: BrandingSource = koinInject(),
    formatterFactory: FormatterFactory = koinInject(),
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The injected source must be a PlatformBrandingSource; any other implementation throws
    // ClassCastException here.
    val platformBranding = brandingSource as PlatformBrandingSource
    // Starts as null, so the first frames use defaultColor until the flow emits.
    val branding by platformBranding.brandingFlow.collectAsStateWithLifecycle(initialValue = null)

    // Rebuilt only when the branding colour or the dark flag changes.
    val colors = remember(branding, darkTheme) {
        val seedColor = branding ?: defaultColor
        if (darkTheme) {
            Colors(
                brand = BrandColors(
                    light = seedColor,
                    dark = Palette.darkBrand,
                    default = Palette.darkBrand.copy(alpha = 0.56f).compositeOver(seedColor),
                    selection = Palette.darkInteractive
                ),
                neutral = NeutralColors(
                    sectionBackground = Palette.darkSectionBackground,
                    mainBackground = Palette.darkMainBackground,
                    surface = Palette.darkSurface,
                    text = Palette.darkText,
                    strongContrastedText = Palette.darkContrastedText,
                    weakContrastedText = Palette.darkContrastedText,
                    interactive = Palette.darkInteractive,
                    disabled = Palette.darkInteractive,
                    outline = Palette.darkSurface
                ),
                status = StatusColors(
                    info = Palette.darkInfo,
                    infoHighlightedContainer = Palette.darkInfoHighlightedContainer,
                    purple = Palette.darkPurple,
                    purpleHighlightedContainer = Palette.darkPurpleHighlightedContainer,
                    yellow = Palette.darkYellow,
                    yellowHighlightedContainer = Palette.darkYellowHighlightedContainer,
                    teal = Palette.darkTeal,
                    tealHighlightedContainer = Palette.darkTealHighlightedContainer,
                ),
                alert = AlertColors(
                    error = Palette.darkText,
                    errorHighlightedContainer = Palette.darkErrorHighlightedContainer,
                    success = Palette.darkSuccess,
                    successHighlightedContainer = Palette.darkSectionBackground
                ),
                action = ActionColors(
                    default = Palette.darkPurpleHighlightedContainer,
                    highlightedDefault = Palette.darkBrand,
                    selected = Palette.darkYellowHighlightedContainer,
                    highlightedSelected = Palette.darkBrand
                ),
                isSystemInDarkTheme = true
            )
        } else {
            // In light mode every role is derived from the seed colour.
            seedColor.lightColors()
        }
    }

    // Keeps the 24-hour format flag in sync with the system setting.
    val context = LocalContext.current
    // Read once up front so the first frame has the right value before any change is observed.
    val use24H = remember(context) { mutableStateOf(DateFormat.is24HourFormat(context)) }
    DisposableEffect(context) {
        // The main-looper handler makes onChange run on the main thread, where the state is
        // written.
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                use24H.value = DateFormat.is24HourFormat(context)
            }
        }
        // Descendants are included, so any change under Settings.System fires; each call simply
        // reads the flag again.
        context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, observer)
        onDispose {
            // Runs when leaving composition or when the context changes, so the observer does not
            // keep the old context alive.
            context.contentResolver.unregisterContentObserver(observer)
        }
    }

    // Reading use24H.value here makes a settings change recompose the theme.
    FenratroTheme(
        colors,
        formatterFactory = formatterFactory,
        is24HourFormat = use24H.value,
        content = content,
    )
}
