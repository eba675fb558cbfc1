/*
 * Wraps a drawable resource id in a value type that compares by that id.
 */
package com.fenratro.design.icon

import androidx.annotation.DrawableRes

data class FenratroIcon(@DrawableRes val resId: Int)
