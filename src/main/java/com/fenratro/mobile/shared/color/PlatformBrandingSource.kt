/*
 * Turns the repository's latest platform record into an optional brand Color by parsing its
 * trimmed primaryColor as hex, rgb/rgba or a namedColors name; unparseable values become null, and
 * repeated equal results are dropped.
 */
package com.fenratro.mobile.shared.color

import androidx.compose.ui.graphics.Color
import com.fenratro.core.repository.platform.PlatformRepository
import com.fenratro.design.theme.BrandingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class PlatformBrandingSource(
    repository: PlatformRepository
) : BrandingSource {

    val brandingFlow: Flow<Color?> = repository
        .getLatest()
        .map { platform ->
            val raw = platform?.primaryColor?.trim().orEmpty()
            when {
                // HEX: #RRGGBB or #AARRGGBB
                raw.startsWith("#") -> {
                    // Six digits get an opaque FF alpha, so "#FF8000" becomes FFFF8000; other
                    // lengths such as "#FFF" fail the length check and give null.
                    val hex = raw
                        .removePrefix("#")
                        .let { if (it.length == 6) "FF$it" else it } // add alpha if missing
                    if (hex.length == 8) {
                        // Non-hex characters yield null instead of throwing.
                        val argb = hex.toLongOrNull(16)               // parse ARGB
                        argb?.let { Color(it) }
                    } else null
                }

                // RGB/RGBA like "rgb(255,128,0)" or "rgba(255,128,0,0.8)"; alpha is ignored
                raw.startsWith("rgb") -> {
                    // Only the first three parts are kept, so "rgba(255,128,0,0.8)" gives 255, 128
                    // and 0.
                    val baseValues = raw.substringAfter("(")
                        .removeSuffix(")")
                        .split(",")
                        .take(3)

                    // Decimals truncate, so 127.9 becomes 127; any bad or out-of-range part
                    // rejects the color.
                    val brandColor = baseValues
                        .mapNotNull { it.trim().toFloatOrNull()?.toInt() }
                        .takeIf { it.size == 3 && it.all { v -> v in 0..255 } }
                        ?.let { (r, g, b) -> Color(r, g, b) }

                    brandColor
                }

                // Named color: "white", "black", "aqua", etc.
                else -> {
                    // Lowercasing makes lookup case-insensitive, so "White" matches "white".
                    val named = raw.lowercase()
                    val brandColor = namedColors.get(named)
                    brandColor
                }
            }
        }
        .distinctUntilChanged()
}
