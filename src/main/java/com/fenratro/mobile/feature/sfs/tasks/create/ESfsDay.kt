package com.fenratro.mobile.feature.sfs.tasks.create

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.fenratro.mobile.R

/**
 * State of a day in the day picker, with the cell background and text colour it is drawn with.
 */
enum class ESfsDay(@DrawableRes val background: Int, @ColorRes val color: Int) {
    AVAILABLE(R.drawable.shape_sfs_day_available, R.color.sfs_day_available),
    SELECTED(R.drawable.shape_sfs_day_selected, R.color.sfs_text_color),
    DISABLED(R.drawable.shape_sfs_day_disabled, R.color.sfs_day_disabled)
}
