/*
 * Adds the signed-number flag to the editor attributes of each text input request it sees and
 * passes the changed request on. The inner request still builds the input connection; only its
 * input type changes.
 */
package com.fenratro.shared.metadata.ui

import android.text.InputType
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession

// Forwards the input method request with its editor attributes adjusted for signed numbers.
@OptIn(ExperimentalComposeUiApi::class)
internal object SignedNumberInterceptor : PlatformTextInputInterceptor {
    /**
     * The return type is Nothing because startInputMethod suspends until the session is cancelled.
     */
    override suspend fun interceptStartInputMethod(request: PlatformTextInputMethodRequest, nextHandler: PlatformTextInputSession): Nothing {
        val patched = PlatformTextInputMethodRequest { outAttributes ->
            request.createInputConnection(outAttributes).also {
                // The flag is ORed in after the inner request fills outAttributes, so it keeps the
                // field's own input type bits instead of being overwritten by them.
                outAttributes.inputType = outAttributes.inputType or InputType.TYPE_NUMBER_FLAG_SIGNED
            }
        }
        nextHandler.startInputMethod(patched)
    }
}
