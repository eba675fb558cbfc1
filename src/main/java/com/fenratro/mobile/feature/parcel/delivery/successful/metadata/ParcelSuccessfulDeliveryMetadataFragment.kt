package com.fenratro.mobile.feature.parcel.delivery.successful.metadata

import androidx.activity.addCallback
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.R
import com.fenratro.mobile.ParcelSuccessfulDeliveryMetadataBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.metadata.MetadataScreenHelper
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindToolbarFlow
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class ParcelSuccessfulDeliveryMetadataFragment :
  Fragment(R.layout.fragment_parcel_successful_delivery_metadata), AndroidScopeComponent {

  override val scope: Scope by fragmentScope()

  private val analyticsService: AnalyticsService by inject()

  private val logService: LogService by inject()

  /**
   * Scoped to the parcel_delivery nav graph, so every destination in that graph shares this
   * instance and it outlives this fragment.
   */
  val parcelDeliverySharedViewModel: ParcelDeliverySharedViewModel by koinNavGraphViewModel(
    R.id.parcel_delivery
  )

  /**
   * Scoped to the narrower parcel_delivery_successful graph and built from
   * parcelDeliverySharedViewModel, so first access also resolves that outer view model.
   */
  val successfulDeliverySharedViewModel: ParcelSuccessfulDeliverySharedViewModel by
      koinNavGraphViewModel(
    R.id.parcel_delivery_successful,
    parameters = { parametersOf(parcelDeliverySharedViewModel) }
  )

  /**
   * Scoped to this fragment alone and fed the successful-delivery shared view model.
   */
  private val metadataViewModel: ParcelSuccessfulDeliveryMetadataViewModel by viewModel {
    parametersOf(successfulDeliverySharedViewModel)
  }

  private val metadataScreenHelper: MetadataScreenHelper by inject()

  var errorDialog: AlertDialog? = null

  /**
   * The view model outlives the view, so the title provider built from requireContext() in
   * onViewCreated is dropped here before the view goes away, and so is the processing dialog (a
   * new view shows it again while the image is still being saved).
   */
  override fun onDestroyView() {
    getViewModel().setStringProvider(null)
    errorDialog?.dismiss()
    errorDialog = null
    super.onDestroyView()
  }

  val imageCaptureStateProvider = ImageCaptureStateProvider(this, null)

  /**
   * Created as a property initializer, so the launcher exists before any view is created.
   */
  private val imageCaptureLauncher =
    ImageCaptureLauncher(this) { isCaptured ->
      if (isCaptured) {
        // Runs only on a successful capture. The URI is the same one passed to bindFragment below.
        getViewModel().saveImage(requireContext(), imageCaptureStateProvider.uri)
      }
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    analyticsService.logScreenView("ParcelSuccessfulDeliveryMetadataFragment", "S_ParcelSuccessfulDeliveryMetadata")
    getViewModel().setStringProvider(StringProvider(requireContext()))
    val viewModel = getViewModel()
    // Fails fast if the layout was not inflated as a data binding layout.
    val binding = DataBindingUtil.bind<ViewDataBinding>(view)
      ?: error(
        "No ViewDataBinding of instance: ${ParcelSuccessfulDeliveryMetadataBinding::class} bound to view: $view"
      )
    binding.lifecycleOwner = viewLifecycleOwner
    // data binding variable holding the view model
    binding.setVariable(42, viewModel)
    // The cast assumes the layout's generated binding is ParcelSuccessfulDeliveryMetadataBinding.
    with(binding as ParcelSuccessfulDeliveryMetadataBinding) {
      metadataScreenHelper.setupInputList(recyclerView, getViewModel(), viewLifecycleOwner, logService)
      metadataScreenHelper.bindFragment(
        this@ParcelSuccessfulDeliveryMetadataFragment,
        getViewModel(),
        imageCaptureLauncher,
        imageCaptureStateProvider.uri,
        bottomInsetHandler.coordinator,
        // A barcode field's scan button opens the scanner (SuccessfulDeliveryMetadataLambda's scanner case).
        { SuccessfulDeliveryMetadataLambda(this@ParcelSuccessfulDeliveryMetadataFragment, 2).invoke() },
        // An empty screen is skipped: the flow goes on past it (SuccessfulDeliveryMetadataLambda's skip case).
        { SuccessfulDeliveryMetadataLambda(this@ParcelSuccessfulDeliveryMetadataFragment, 3).invoke() }
      )
      // Shifts the FAB down by margin_extra_small, converted to pixels.
      fab.translationY =
        requireContext().resources.getDimensionPixelSize(R.dimen.margin_extra_small).toFloat()
      toolbar.setOnMenuItemClickListener { item ->
        when (item.itemId) {
          // Cancel abandons the form and goes back to the router. Returning true consumes the
          // click.
          R.id.metadata_menu_cancel -> {
            findNavController()
              .navigate(ParcelSuccessfulDeliveryMetadataFragmentDirections.toParcelRouter())
            true
          }
          else -> false
        }
      }
      bindToolbarFlow(toolbar, successfulDeliverySharedViewModel, viewLifecycleOwner, logger = logService)
    }
    // Observed with viewLifecycleOwner, so back-blocking follows the loading state only while this
    // view exists: while an image is saved, back presses are swallowed.
    val backBlocker = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {}
    getViewModel().isLoading.observe(
      viewLifecycleOwner,
      Observer { isLoading ->
        backBlocker.isEnabled = isLoading
        // The processing dialog shows while the image is saved.
        SuccessfulDeliveryMetadataObserver(1, this).invoke(isLoading)
      }
    )
  }

  fun getViewModel() = metadataViewModel
}
