/*
 * Draws the signature stage as a name field, a framed drawing pad and a confirm button, with a
 * confirmation dialog on top while the stage asks for it. Each user action goes up as a UiEvent
 * through onEvent, and nothing here changes the Signature state itself, so the field text, the
 * required-field hint, the button's enabled state and the dialog all follow whatever state comes
 * back. The drawing comes from the caller's drawSurface, which PadFrame fills behind a clear
 * button and which takes keyboard focus away on touch.
 */
package com.fenratro.feature.recipientsurvey.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.fenratro.design.component.atom.Button
import com.fenratro.design.component.atom.ButtonStyle
import com.fenratro.design.component.atom.IconButton
import com.fenratro.design.component.molecule.formField
import com.fenratro.design.component.organism.AlertDialog
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.feature.recipientsurvey.presentation.UiEvent
import com.fenratro.feature.recipientsurvey.presentation.UiSurveyStage
import com.fenratro.mobile.R

/**
 * The column is inset by safe-drawing and keyboard padding before its own 16 dp, so the controls
 * stay clear of system bars and the on-screen keyboard.
 */
@Composable
internal fun SignatureStageBody(
    signature: UiSurveyStage.Signature,
    onEvent: (UiEvent) -> Unit,
    drawSurface: @Composable (Modifier) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    Column(
        modifier =
            modifier
                .safeDrawingPadding()
                .imePadding()
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // supportingText is null unless isNameMissing is set, so the required-field hint shows
        // only when the state flags it.
        formField(
            label = stringResource(R.string.name),
            enabled = true,
            supportingText =
                if (signature.isNameMissing) stringResource(R.string.required_field) else null,
        ) {
            // Controlled field: value is always signature.name, so typed text appears only once
            // NameChanged comes back as new state; the Done key just drops focus.
            BasicTextField(
                value = signature.name,
                onValueChange = { onEvent(UiEvent.NameChanged(it)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            )
        }
        // weight(1f) gives the pad the height left over after the field and the button, but never
        // less than 160 dp.
        PadFrame(
            drawSurface = drawSurface,
            onClear = remember(onEvent) { { onEvent(UiEvent.ClearSignatureTapped) } },
            modifier = Modifier.weight(1f).heightIn(min = 160.dp).fillMaxWidth(),
        )
        // canConfirm alone decides whether the button can be pressed.
        Button(
            label = stringResource(R.string.confirm),
            onClick = remember(onEvent) { { onEvent(UiEvent.ConfirmTapped) } },
            modifier = Modifier.fillMaxWidth(),
            style = ButtonStyle.Filled,
            enabled = signature.canConfirm,
        )

        // The dialog stays up only while isConfirming is true; dismissing sends
        // SignatureDialogDismissed and relies on the state to clear the flag.
        if (signature.isConfirming) {
            val confirmTitle = stringResource(R.string.signature_confirmation_dialog_text)
            val confirmPositive = stringResource(R.string.confirm)
            AlertDialog(
                title = confirmTitle,
                confirmLabel = confirmPositive,
                onConfirm =
                    remember(onEvent) { { onEvent(UiEvent.SignatureConfirmed) } },
                onDismiss = remember(onEvent) { { onEvent(UiEvent.SignatureDialogDismissed) } },
                dismissLabel = stringResource(R.string.cancel),
            )
        }
    }
}

/**
 * Frames the caller's drawing surface with the theme's medium shape, surface colour and border,
 * and lays a clear button over its top-end corner.
 */
@Composable
private fun PadFrame(
    drawSurface: @Composable (Modifier) -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusManager = LocalFocusManager.current
    val shape = FenratroTheme.shapes.medium
    // clip comes before background and border so the fill and the drawing are cut to the same
    // rounded shape.
    Box(
        modifier =
            modifier
                .clip(shape)
                .background(FenratroTheme.colors.neutral.surface)
                .border(1.dp, FenratroTheme.colors.neutral.border, shape)
                // A touch on the pad takes the focus away from the name field.
                .pointerInput(focusManager) {
                    awaitEachGesture {
                        // Listening on the Initial pass with requireUnconsumed = false sees the
                        // first down before the drawing surface does, even if it is later
                        // consumed, and awaitFirstDown does not consume it, so the stroke still
                        // reaches the surface.
                        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                        focusManager.clearFocus()
                    }
                },
    ) {
        // The surface is placed first so the IconButton is drawn above it and receives taps in its
        // corner.
        drawSurface(Modifier.fillMaxSize())
        IconButton(
            iconId = R.drawable.design_ic_delete_24dp,
            contentDescription = stringResource(R.string.content_desc_clear_signature),
            onClick = onClear,
            modifier = Modifier.align(Alignment.TopEnd),
            color = FenratroTheme.colors.neutral.icon,
        )
    }
}
