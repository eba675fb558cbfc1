/*
 * One theme's five color groups plus an isDark flag, false from lightColors.
 */
package com.fenratro.design.foundation.color

data class Colors(
    val brand: BrandColors,
    val neutral: NeutralColors,
    val status: StatusColors,
    val alert: AlertColors,
    val action: ActionColors,
    val isDark: Boolean
)
