/*
 * Holds the display state of one control-parameter row, and gives a way to copy that state with
 * interaction turned off.
 */
package com.fenratro.mobile.controlparameters.ui

import com.fenratro.core.model.CaptureMode

data class ControlParameterRowUiModel(
    val cpId: String,
    val name: String,
    val formattedValue: String?,
    val isInteractive: Boolean,
    val isOutOfRange: Boolean,
    val mode: CaptureMode,
    val isDone: Boolean?
) {
    companion object {
        @JvmStatic
        fun copyAsNonInteractive(model: ControlParameterRowUiModel): ControlParameterRowUiModel {
            return ControlParameterRowUiModel(
                cpId = model.cpId,
                name = model.name,
                formattedValue = model.formattedValue,
                isInteractive = false,
                isOutOfRange = model.isOutOfRange,
                mode = model.mode,
                isDone = model.isDone
            )
        }
    }
}
