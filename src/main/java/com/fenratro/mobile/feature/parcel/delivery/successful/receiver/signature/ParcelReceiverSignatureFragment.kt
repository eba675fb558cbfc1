/*
 * Screen where the receiver draws a signature during a successful parcel delivery. Pad updates are
 * debounced and handled on the IO dispatcher. A signed pad is saved to an image file whose path is
 * posted to the screen's view model. Clearing the pad drops the kept path, the proof image and the
 * file. Two navigation-graph-scoped view models carry the proof image and signature path, so a
 * signature kept before leaving for the concerns list is drawn back onto the pad when the view is
 * created again.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.receiver.signature

import android.os.Bundle
import org.koin.core.parameter.ParametersHolder
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.ParcelReceiverSignatureBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.FlowClickListener
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindToolbarFlow
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ProofPhotoActionHandler
import com.fenratro.mobile.shared.camera.createImageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class ParcelReceiverSignatureFragment :
    Fragment(R.layout.fragment_parcel_receiver_signature) {

    /**
     * Scoped to the parcel_delivery navigation graph, so screens inside that graph get the same
     * instance and share its proof image.
     */
    val parcelDeliveryViewModel by koinNavGraphViewModel<ParcelDeliverySharedViewModel>(
        R.id.parcel_delivery
    )
    /**
     * Scoped to the parcel_delivery_successful graph; its signaturePath decides whether a Cleared
     * update has anything to reset.
     */
    val successfulDeliveryViewModel by koinNavGraphViewModel<ParcelSuccessfulDeliverySharedViewModel>(
        R.id.parcel_delivery_successful,
        parameters = { SignatureParametersFactory(this, 0).invoke() as ParametersHolder }
    )

    private val analyticsService: AnalyticsService by inject()
    /**
     * View model owned by this fragment; signatureInput receives saved file paths and errorMessage
     * triggers navigation away.
     */
    val viewModel by viewModel<ParcelReceiverSignatureViewModel>(
        parameters = { SignatureParametersFactory(this, 1).invoke() as ParametersHolder }
    )

    @OptIn(FlowPreview::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.run {
            logScreenView(
                "ParcelReceiverSignatureFragment",
                "S_ParcelReceiverSignature"
            )
        }
        val model = viewModel
        // bind returns null when the view has no generated binding, and error then throws an
        // IllegalStateException while the view is being created.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ParcelReceiverSignatureBinding::class} bound to view: $view")
        // With the view's lifecycle owner, layout expressions observe LiveData only while this
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        // Data-binding variable id of the layout's view model
        binding.setVariable(42, model)
        (binding as ParcelReceiverSignatureBinding).apply {
            // The clear icon wipes the pad; the Cleared update below resets the kept signature.
            signatureView.setOnClickListener { signaturePad.clear() }

            submitButton.setOnClickListener(
                FlowClickListener(this, this@ParcelReceiverSignatureFragment, 1, this)
            )

            progressIndicator.progressIndicator.run {
                // The dimension comes back as whole pixels and is converted to a float offset.
                this.translationY = requireContext().resources.getDimensionPixelSize(
                    R.dimen.margin_extra_small
                ).toFloat()
            }

            signaturePad.apply {
                // Restores a signature kept by the errorMessage observer before updates are
                // collected, so the pad starts out showing it.
                val proofImage = viewModel.sharedViewModel.parcelDeliveryViewModel.proofImage
                if (proofImage != null) {
                    setSignatureBitmap(proofImage)
                }
            }.signatureUpdateFlow().debounce(250).onEach {
                when (it) {
                    SignatureUpdate.Started -> {
                    }
                    SignatureUpdate.Signed -> {
                        // Reuses the path already in signatureLiveData and creates a new image
                        // file only when it is null, so later strokes can write to the same path.
                        val path = viewModel.signatureLiveData.value
                            ?: createImageFile(requireContext()).path
                        val signatureFile = signaturePad.getTransparentSignatureFile(false, path)
                        // postValue hands the path over to the main thread, as this block runs on
                        // the IO dispatcher.
                        viewModel.signatureInput.postValue(signatureFile.path)
                    }
                    SignatureUpdate.Cleared -> {
                        // When no signature path is held, for example when an empty pad is
                        // cleared, nothing is reset.
                        val path: String? = successfulDeliveryViewModel.signaturePath.value
                        if (path != null) {
                            viewModel.run {
                                logService.logUserAction("ParcelReceiverSignatureViewModel", "onClearSignatureClicked")
                                sharedViewModel.parcelDeliveryViewModel.proofImage = null
                                sharedViewModel.signaturePath.value = null
                                signatureInput.postValue(null)
                            }
                            requireContext()
                            // The file is deleted only after the shared state no longer refers to
                            // its path.
                            val file = File(path)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                }
            }.flowOn(Dispatchers.IO).launchIn(viewLifecycleOwner.lifecycleScope)

            bindToolbarFlow(appBar.toolbar, successfulDeliveryViewModel, viewLifecycleOwner)

            viewModel.errorMessage.observe(viewLifecycleOwner) { event ->
                if (event.consume() == true) {
                    val signaturePad = signaturePad
                    // A non-empty drawing is kept as the proof image, so the restore at the start
                    // of the pad setup can redraw it when the screen returns.
                    if (!signaturePad.isEmpty) {
                        viewModel.sharedViewModel.parcelDeliveryViewModel.proofImage =
                            signaturePad.transparentSignatureBitmap
                    }

                    val action =
                        ParcelReceiverSignatureFragmentDirections.actionGlobalConcernsItemListFragment()

                    findNavController().navigate(action)
                }
            }

            val uiActionDispatcher = UiActionDispatcher(this@ParcelReceiverSignatureFragment, 13, this)

            // The dispatcher is created once and reused for every signatureVisible emission.
            viewModel.signatureVisible.observe(viewLifecycleOwner) { uiActionDispatcher(it) }

            val proofPhotoActionHandler = ProofPhotoActionHandler(3, this)

            // The handler is likewise created once and reused for each progress update.
            successfulDeliveryViewModel.progressLiveData.observe(viewLifecycleOwner) { proofPhotoActionHandler(it) }
        }
    }
}
