/*
 * Renders the round id from the navigation arguments as a 600 by 600 QR code bitmap, on a screen
 * whose toolbar navigates up. The same id is the Koin creation parameter of the view model and the
 * text the QR encoder receives. The layout binding gets the view lifecycle owner and the view
 * model. The bitmap is built on the IO dispatcher and then set on the image view from the
 * coroutine.
 */
package com.fenratro.mobile.feature.driver.mission.transfer

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenratro.mobile.R
import com.fenratro.mobile.TransferRoundBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.glxn.qrgen.android.QRCode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TransferRoundFragment : androidx.fragment.app.Fragment(
    R.layout.fragment_transfer_round
) {

    val analyticsService: AnalyticsService by inject()
    private val navArgs by navArgs<TransferRoundFragmentArgs>()
    /**
     * Resolved lazily, so navArgs is first read when onViewCreated first touches the view model.
     */
    private val viewModel by viewModel<TransferRoundViewModel> { parametersOf(navArgs.roundId) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("TransferRoundFragment", "S_TransferRound")
        // The layout comes from the constructor and is already inflated here, so the binding is
        // looked up from that view; a view with no binding fails at once.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalStateException("No ViewDataBinding of instance: ${TransferRoundBinding::class} bound to view: $view")
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(42, viewModel)
        with(binding as TransferRoundBinding) {
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            lifecycleScope.launch {
                val qrCode = withContext(Dispatchers.IO) {
                    val code = QRCode.from(navArgs.roundId).withSize(600, 600)
                    // Only an active night setting counts as dark: uiMode is masked to its night
                    // bits, so UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both skip the colour
                    // change.
                    val isDarkMode = requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                    if (isDarkMode) {
                        code.withColor(Color.WHITE, Color.BLACK)
                    }
                    code.bitmap()
                }
                roundIdQrImage.setImageBitmap(qrCode)
            }
        }
    }
}
