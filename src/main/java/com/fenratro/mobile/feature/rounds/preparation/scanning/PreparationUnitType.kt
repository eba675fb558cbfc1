/*
 * Defines tab labels for the preparation screen as string resources. Two of them fill a count into
 * their text.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import android.content.Context

import androidx.annotation.StringRes

import com.fenratro.mobile.R
import com.fenratro.mobile.shared.ui.HasStringResId

internal sealed class PreparationUnitType(@StringRes val stringResId: Int, value: Int?) :
    HasStringResId {
    /**
     * ToScanType and PreparedType override this with their count, and PrepareType keeps the null.
     */
    open val formatArg: Int? = value

    /**
     * For example, ToScanType(3) formats round_preparation_tab_to_scan with 3, while PrepareType
     * loads its string with no argument.
     */
    fun resolveText(context: Context): String =
        if (formatArg != null) {
            context.resources.getString(stringResId, formatArg)
        } else {
            context.resources.getString(stringResId)
        }

    object PrepareType : PreparationUnitType(R.string.round_preparation_tab_prepare, null)

    data class ToScanType(private val value: Int) :
        PreparationUnitType(R.string.round_preparation_tab_to_scan, value) {
        override val formatArg: Int
            get() = value
    }

    data class PreparedType(private val value: Int) :
        PreparationUnitType(R.string.round_preparation_tab_prepared, value) {
        override val formatArg: Int
            get() = value
    }
}
