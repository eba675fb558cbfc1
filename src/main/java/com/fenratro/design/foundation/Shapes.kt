/*
 * Groups three corner-based shapes by size; the defaults round all corners by 4, 8 and 24 dp, and
 * copy() can replace any one.
 */
package com.fenratro.design.foundation

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

data class Shapes(
    val small: CornerBasedShape = RoundedCornerShape(4.dp),
    val medium: CornerBasedShape = RoundedCornerShape(8.dp),
    val large: CornerBasedShape = RoundedCornerShape(24.dp)
)
