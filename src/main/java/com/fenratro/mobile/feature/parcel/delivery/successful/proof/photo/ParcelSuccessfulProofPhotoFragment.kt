/*
 * Shows the proof-photo step of a successful parcel delivery. It binds the layout to a view model
 * shared on the successful-delivery navigation graph, wires the retake, photo and confirm
 * controls, and updates the toolbar and step label from shared state. Confirming saves the
 * captured image URI to a file on the IO dispatcher while a loading flag and a dialog are shown,
 * then hands the file to the view model. The view models live on navigation back stack entries, so
 * the fragment must sit inside both the parcel_delivery and parcel_delivery_successful graphs when
 * they are first read.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo

import android.net.Uri
import org.koin.core.parameter.ParametersHolder
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenratro.api.models.RoundStepType
import com.fenratro.mobile.ParcelSuccessfulProofPhotoBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.feature.authentication.envswitcher.NavigationClickListener
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindToolbarFlow
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.extensions.getStepLabelRes
import com.fenratro.mobile.shared.extensions.showLoadingDialog
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import java.io.File

class ParcelSuccessfulProofPhotoFragment :
    Fragment(R.layout.fragment_parcel_successful_proof_photo) {

    private val analyticsService: AnalyticsService by inject()
    private val imageService: ImageService by inject()

    val parcelDeliverySharedViewModel: ParcelDeliverySharedViewModel by koinNavGraphViewModel(
        navGraphId = R.id.parcel_delivery
    )

    /**
     * Resolved on the parcel_delivery_successful graph's back stack entry, so fragments of that
     * graph using the same delegate share one instance while the entry stays on the back stack.
     */
    val successfulDeliverySharedViewModel: ParcelSuccessfulDeliverySharedViewModel by koinNavGraphViewModel(
        navGraphId = R.id.parcel_delivery_successful,
        parameters = { ParcelSuccessfulProofPhotoParametersFactory(this, 0).invoke() as ParametersHolder }
    )

    // Scoped to the successful delivery nav graph back stack entry, created through Koin
    val proofPhotoViewModel: ParcelSuccessfulProofPhotoViewModel by
        ParcelSuccessfulProofPhotoParametersFactory(this, 1).let { parameters ->
            lazy {
                // This runs on first access, not at construction, because the nav controller
                // exists only once the fragment is attached to its navigation host.
                // getBackStackEntry throws if parcel_delivery_successful is not on the back stack.
                val backStackEntry = findNavController().getBackStackEntry(R.id.parcel_delivery_successful)
                // The factory runs only when the entry's store holds no
                // ParcelSuccessfulProofPhotoViewModel yet. Later reads return the stored instance,
                // so Koin is asked once per back stack entry.
                ViewModelProvider(backStackEntry, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        getKoin().get<ParcelSuccessfulProofPhotoViewModel>(parameters = { parameters.invoke() as ParametersHolder }) as T
                }).get(ParcelSuccessfulProofPhotoViewModel::class)
            }
        }

    /**
     * Kept as a field so the finally block of confirmProofImage can dismiss the dialog it showed.
     */
    private var progressDialog: AlertDialog? = null

    val imageCaptureStateProvider = ImageCaptureStateProvider(this, null)
    val imageCaptureLauncher = ImageCaptureLauncher(this) { ProofPhotoActionHandler(0, this).invoke(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            "ParcelSuccessfulProofPhotoFragment",
            "S_ParcelSuccessfulProofPhoto"
        )
        // Reading the property here forces the lazy view model to be created before the binding is
        // set up.
        val viewModel = proofPhotoViewModel
        // bind returns null when the view has no generated binding, and error turns that into an
        // IllegalStateException.
        val viewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ParcelSuccessfulProofPhotoBinding::class} bound to view: $view")
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // Data binding variable id of the view model
        viewDataBinding.setVariable(42, viewModel)
        // Fails with ClassCastException if the layout produces a different binding type.
        val binding = viewDataBinding as ParcelSuccessfulProofPhotoBinding
        with(binding) {
            val clickListener = NavigationClickListener(13, this@ParcelSuccessfulProofPhotoFragment)
            // The retake button and the photo share one listener, so tapping either has the same
            // effect.
            retakeButton.setOnClickListener(clickListener)
            proofPhotoView.setOnClickListener(clickListener)
            confirmFab.setOnClickListener {
                // Runs in the fragment's lifecycleScope, so an unfinished save is cancelled when
                // the fragment is destroyed.
                lifecycleScope.launch {
                    confirmProofImage(binding, view)
                }
            }

            val parcelObserver = UiActionDispatcher(binding, 12, this@ParcelSuccessfulProofPhotoFragment)
            // Null parcels are skipped. Otherwise the service type's name must match a
            // RoundStepType constant, because valueOf throws IllegalArgumentException for an
            // unknown name.
            proofPhotoViewModel.parcelData.observe(viewLifecycleOwner) { parcel -> parcel?.let { parcelObserver(RoundStepType.valueOf(it.serviceType.name).getStepLabelRes()) } }

            bindToolbarFlow(appBarBinding.toolbar, successfulDeliverySharedViewModel, viewLifecycleOwner)
        }
    }

    /**
     * setIsLoading(true) is paired with the loading dialog. The finally block resets both, whether
     * the save succeeds, throws or is cancelled.
     */
    private suspend fun confirmProofImage(binding: ParcelSuccessfulProofPhotoBinding, view: View) {
        successfulDeliverySharedViewModel.parcelDeliveryViewModel.setIsLoading(true)
        progressDialog = showLoadingDialog(
            getString(R.string.processing_image),
            successfulDeliverySharedViewModel.themeLiveData.value.orEmpty(),
            null
        )
        // The URI is read from the view model held by the binding. A null view model, a null URI
        // or Uri.EMPTY all yield a null file, and then nothing is confirmed.
        val proofImageUri = binding.mViewModel?.photoUri?.value
        val imageFile = try {
            withContext(Dispatchers.IO) {
                proofImageUri?.let {
                    if (it != Uri.EMPTY) {
                        imageService.saveCapturedImage(view.context, it).let { path ->
                            File(path)
                        }
                    } else null
                }
            }
        } finally {
            successfulDeliverySharedViewModel.parcelDeliveryViewModel.setIsLoading(false)
            progressDialog?.dismiss()
        }
        imageFile?.let {
            // This runs only after loading has been cleared and the dialog dismissed. withContext
            // has already returned to the caller's dispatcher at this point.
            proofPhotoViewModel.onConfirmProofImage(imageFile)
        }
    }

}
