/*
 * Hosts the Compose transport-documents screen, titled with the round id from the navigation
 * arguments. Back presses pop the back stack, and document taps open the document URL in an
 * outside app. Both actions are logged, and the screen view goes to analytics once the view
 * exists. Opening a document tries a PDF-typed intent first, then an untyped view intent, then
 * falls back to a snackbar.
 */
package com.fenratro.mobile.feature.transportdocument

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.design.theme.FenratroAppTheme
import com.fenratro.feature.transportdocument.ui.TransportDocumentsScreen
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.showSnackBarFromResource
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get

class TransportDocumentsFragment : Fragment() {
    private val navArgs: TransportDocumentsFragmentArgs by navArgs()
    /**
     * Koin resolves the service only on first use, under a lock.
     */
    private val logService: LogService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val analyticsService: AnalyticsService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FenratroAppTheme {
                    TransportDocumentsScreen(
                        title = navArgs.roundId,
                        onBack = ::onBackClicked,
                        onViewDocument = ::onViewDocumentClicked
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs each time the view is created, so a recreated view records the event again.
        AnalyticsService.trackEvent(analyticsService, "TransportDocumentsFragment", "S_TransportDocuments")
    }

    private fun onBackClicked() {
        logService.logUserAction("TransportDocumentsFragment", "onBackClicked")
        findNavController().popBackStack()
    }

    private fun onViewDocumentClicked(url: String) {
        logService.logUserAction("TransportDocumentsFragment", "onViewDocumentClicked")
        val filePath = Uri.parse(url)
        // The explicit MIME type limits matches to apps that declare PDF support and throws
        // ActivityNotFoundException if none does.
        val pdfIntent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(filePath, "application/pdf")
        // Without a type the system resolves by URI alone; for an http URL, for example, a browser
        // can take it.
        val fallbackPdfIntent = Intent(Intent.ACTION_VIEW, filePath)

        try {
            startActivity(pdfIntent)
        } catch (exception: ActivityNotFoundException) {
            try {
                startActivity(fallbackPdfIntent)
            } catch (anf: ActivityNotFoundException) {
                // Reached only when neither intent finds an activity.
                showSnackBarFromResource(R.string.transport_documents_no_pdf_app)
            }
        }
    }
}
