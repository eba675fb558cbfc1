/*
 * Keeps the signature stage's draft: the signer name, whether a blank name is shown as an error,
 * and a swappable signature controller. sign() turns the drawn bitmap into PNG bytes, and
 * toSignatureStage derives the stage flags from the name and the controller state.
 */
package com.fenratro.feature.recipientsurvey.presentation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.fenratro.library.signature.SignatureController
import com.fenratro.library.signature.SignatureControllerFactory
import com.fenratro.library.signature.SignatureState
import com.fenratro.library.signature.controller.DefaultSignatureController
import com.fenratro.library.signature.controller.PngSignatureEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SignatureDraft(
    factory: SignatureControllerFactory,
    scope: CoroutineScope,
) {
    /**
     * Kept in a StateFlow so that a reset can swap in a new controller and observers follow it.
     */
    val mutableSignatureController = MutableStateFlow<SignatureController>(DefaultSignatureController(scope))
    val signatureController = mutableSignatureController.asStateFlow()

    /**
     * signerName is the name in the field; it feeds sign() and the stage. committedName is the
     * looked-up name that a reset restores.
     */
    var signerName: String = ""
    var committedName: String = ""
    /**
     * Stays false until the user edits the name, so a blank looked-up name is not flagged.
     */
    var showNameError = false

    suspend fun sign(): ConfirmedSignature? {
        val name = signerName.trim()
        val controller = signatureController.value as DefaultSignatureController
        val foreground = Color.Black
        val background = Color.White

        // Strokes are encoded black on white; with no bitmap drawn, sign() returns null.
        val bytes = controller.bitmap?.let {
            val foregroundArgb = foreground.toArgb()
            val backgroundArgb = background.toArgb()

            PngSignatureEncoder.encode(it, foregroundArgb, backgroundArgb)
        } ?: return null

        return ConfirmedSignature(name, bytes)
    }

    fun toSignatureStage(
        state: SignatureState,
        isConfirming: Boolean,
    ): UiSurveyStage.Signature {
        val isBlank = signerName.isBlank()
        // E.g. a name of two spaces with state SIGNED gives canConfirm false, and so does a typed
        // name with any other state.
        val canConfirm = !isBlank && state == SignatureState.SIGNED

        return UiSurveyStage.Signature(
            name = signerName,
            isNameMissing = showNameError && signerName.isBlank(),
            canConfirm = canConfirm,
            isConfirming = isConfirming && canConfirm,
        )
    }
}
