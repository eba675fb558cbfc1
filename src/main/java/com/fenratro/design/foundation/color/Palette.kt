package com.fenratro.design.foundation.color

import androidx.compose.ui.graphics.Color

/**
 * Raw colors of the design system. lightColors and the dark scheme of FenratroAppTheme build every
 * role from these; only the brand primary can be replaced by the platform branding.
 */
object Palette {
    // Brand and base
    val primary = Color(0xFF1E5AE0)
    val base = Color(0xFFFFFFFF)
    val idleState = Color(0xFFC4C9D1)

    // Neutrals
    val lightGray = Color(0xFFF2F4F7)
    val textBlack = Color(0xFF1A1C20)
    val textGray = Color(0xFF5F6673)
    val iconGray = Color(0xFF737A87)

    // Statuses
    val pending = Color(0xFF9AA1AD)
    val prepared = Color(0xFF7A5AF8)
    val inDelivery = Color(0xFF1E88E5)
    val delivered = Color(0xFF2E9E5B)
    val partiallyDelivered = Color(0xFFF2A516)
    val failed = Color(0xFFD93B3B)
    val pickedUp = Color(0xFF00897B)
    val arrived = Color(0xFF3F51B5)

    // Alerts
    val warningContainer = Color(0xFFFFF1D6)
    val errorContainer = Color(0xFFFDE3E3)
    val onContainer = Color(0xFF1A1C20)

    // Fixed colors of the translucent floating action button
    val Mint = Color(0xFF9FF5D4)
    val Black = Color(0xFF000000)
    val Grey = Color(0xFF8A8F98)

    // Dark scheme
    val darkBrand = Color(0xFF121417)
    val darkInteractive = Color(0xFF4A505A)
    val darkSectionBackground = Color(0xFF1B1E23)
    val darkMainBackground = Color(0xFF121417)
    val darkSurface = Color(0xFF24282E)
    val darkText = Color(0xFFE8EAED)
    val darkContrastedText = Color(0xFFA9AFB8)
    val darkInfo = Color(0xFF64B5F6)
    val darkInfoHighlightedContainer = Color(0xFF1C3A57)
    val darkPurple = Color(0xFFB39DFF)
    val darkPurpleHighlightedContainer = Color(0xFF372B66)
    val darkYellow = Color(0xFFFFCC66)
    val darkYellowHighlightedContainer = Color(0xFF4D3B12)
    val darkTeal = Color(0xFF4DD0C1)
    val darkTealHighlightedContainer = Color(0xFF143F3B)
    val darkErrorHighlightedContainer = Color(0xFF5C1F1F)
    val darkSuccess = Color(0xFF66CC8F)
}
