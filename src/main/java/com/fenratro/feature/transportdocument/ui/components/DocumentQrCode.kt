/*
 * Shows one sender's document as a square tile: the QR code when its module matrix is present,
 * otherwise centered text saying it is unavailable. The sender label is resolved first and feeds
 * only the QR code's accessibility description.
 */
package com.fenratro.feature.transportdocument.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenratro.design.component.atom.Text
import com.fenratro.design.theme.FenratroTheme
import com.fenratro.feature.transportdocument.presentation.UiSenderTransportDocument
import com.fenratro.mobile.R

@Composable
internal fun DocumentQrCode(
    document: UiSenderTransportDocument,
    modifier: Modifier,
) {
    // A null name falls back to the localized unknown-sender label; it is resolved before the
    // branch but used only when a QR code is drawn.
    val sender = document.senderName ?: stringResource(R.string.transport_documents_unknown_sender)
    // The 1:1 aspect ratio keeps the canvas square, which QrCode relies on because it sizes
    // modules from width alone.
    Box(modifier = modifier.aspectRatio(1f), contentAlignment = Alignment.Center) {
        if (document.qrCode == null) {
            Text(
                text = stringResource(R.string.transport_documents_qr_code_unavailable),
                modifier = Modifier.padding(16.dp),
                style = FenratroTheme.typography.body,
                color = FenratroTheme.colors.neutral.textSecondary,
                textAlign = TextAlign.Center,
            )
        } else {
            QrCode(
                modules = document.qrCode,
                contentDescription = stringResource(R.string.transport_documents_qr_code, sender),
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
