/*
 * Shows a signature pad for one dispatcher, binds it to a view model built from the navigation
 * arguments, and sends confirmed signatures to be uploaded. A tap on a menu item opens a
 * confirmation dialog. Its OK button hands the fragment and binding to UploadClickListener, which
 * reads the pad's bitmap and calls the view model's upload. The view model answers through events:
 * either an error is shown, or a fragment result is set and the back stack is popped past the
 * dispatcher list. The pad's signing and clearing drive the view model's isLoading, and
 * isUploading is passed on to a ProofPhotoActionHandler.
 */
package com.fenratro.mobile.feature.rounds.signature.dispatchers.sign

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.github.gcacace.signaturepad.views.SignaturePad
import com.fenratro.mobile.BR
import com.fenratro.mobile.DispatcherSignatureBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.parcel.delivery.successful.proof.photo.ProofPhotoActionHandler
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.showError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DispatcherSignatureFragment :
    Fragment(R.layout.fragment_dispatcher_signature) {

    /**
     * Public so that UploadClickListener can log the upload action through the fragment.
     */
    val logService: LogService by inject()
    private val analyticsService: AnalyticsService by inject()

    val args: DispatcherSignatureFragmentArgs by navArgs()

    /**
     * The view model is built from the round id, dispatcher id and dispatcher name arguments, so
     * it must not be accessed before the fragment's arguments are set.
     */
    internal val viewModel: DispatcherSignatureViewModel by viewModel {
        parametersOf(args.roundId, args.dispatcherId, args.dispatcherName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("DispatcherSignatureFragment", "S_DispatcherSignature")
        // Throws IllegalStateException when the view has no data binding; the cast below also
        // assumes the binding is a DispatcherSignatureBinding.
        val viewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalStateException(
                "No ViewDataBinding of instance: ${DispatcherSignatureBinding::class} bound to view: $view"
            )
        // Uses the view's lifecycle rather than the fragment's, so bound LiveData stops updating
        // when the view is destroyed even though the fragment remains.
        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)
        viewDataBinding.setVariable(BR.viewModel, viewModel)
        val binding = (viewDataBinding as DispatcherSignatureBinding).apply {
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
            // Every menu item opens the same dialog, and returning true marks the click as
            // handled.
            toolbar.setOnMenuItemClickListener {
                // Ask for confirmation before uploading the signature
                AlertDialog.Builder(requireContext())
                    .setPositiveButton(
                        android.R.string.ok,
                        UploadClickListener(this@DispatcherSignatureFragment, this)
                    )
                    .setNegativeButton(android.R.string.cancel, DismissClickListener())
                    .show()
                true
            }
            floatingButton.setOnClickListener {
                signaturePad.clear()
            }
        }

        viewModel.events.observe(viewLifecycleOwner) {
            // Events whose consume() returns null are skipped, so nothing is shown or navigated
            // for them.
            it.consume()?.let { event ->
                when (event) {
                    is DispatcherSignatureViewModel.Event.ShowError ->
                        showError(event.error)
                    DispatcherSignatureViewModel.Event.NavigateBackToStartRound -> {
                        // The result is set before leaving so that the preparation screen that opened
                        // the dispatcher list reads "shouldNavigateToNextStepKey" when it resumes: the
                        // list is popped with this screen, as its listener waits below the list.
                        setFragmentResult(
                            "shouldNavigateToNextStepKey",
                            bundleOf("shouldNavigateToNextStep" to true)
                        )
                        // The pop is inclusive, so the dispatcher list is removed along with every
                        // screen above it, this one included.
                        findNavController().popBackStack(R.id.dispatcherListFragment, true)
                    }
                }
            }
        }

        // When the name is null, the string is formatted with an empty name and only the text
        // before the first comma is kept.
        binding.description.text = args.dispatcherName?.let { dispatcherName ->
            getString(R.string.sign_here, dispatcherName)
        } ?: getString(R.string.sign_here, "").substringBefore(',')
        binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {
                // isLoading follows the pad: it becomes true when a stroke starts and false after
                // the pad is cleared, while finishing a signature leaves it unchanged.
                viewModel.isLoading.value = true
            }

            override fun onSigned() {
            }

            override fun onClear() {
                viewModel.isLoading.value = false
            }
        })

        val onPhotoCaptureActionHandler = ProofPhotoActionHandler(28, binding)
        // Each isUploading value is passed to the handler's invoke, but only while the view is
        // alive.
        viewModel.isUploading.observe(viewLifecycleOwner, onPhotoCaptureActionHandler::invoke)
    }
}
