/*
 * Runs one screen of the successful-delivery flow, which walks through item metadata pages one at
 * a time. Two shared view models are resolved from navigation back-stack entries: one from the
 * outer parcel delivery graph and one from the successful-delivery graph. The second is passed
 * into this screen's own view model, so these lazy properties must only be read once the fragment
 * sits in a navigation host with both graphs on the back stack. onViewCreated binds the layout,
 * gives the metadata screen helper the input list and the forward action, and wires up the
 * toolbar, back handling and event observers. Forward moves come from the view model's page
 * skipper, and backward moves either lower the page index or end in goBack on the
 * successful-delivery shared view model.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata.items

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.ParcelSuccessfulItemMetadataBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.metadata.MetadataScreenHelper
import com.fenratro.mobile.feature.metadata.MetadataScreenHelperDelegate
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataPageSkipper
import com.fenratro.mobile.feature.parcel.delivery.ItemMetadataSubject
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.bindModelCallbacks
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.camera.ImageCaptureLauncher
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.stateprovider.ImageCaptureStateProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

/**
 * Opting into KoinInternalApi permits the resolveViewModel and getKoinScope calls in the lazy view
 * model properties below.
 */
@OptIn(KoinInternalApi::class)
class ParcelSuccessfulItemMetadataFragment : Fragment(R.layout.fragment_parcel_successful_item_metadata),
    AndroidScopeComponent {
    /**
     * A Koin scope bound to this fragment's lifecycle, required by AndroidScopeComponent.
     */
    override val scope: Scope by fragmentScope()
    private val analyticsService by inject<AnalyticsService>()
    private val logService by inject<LogService>()
    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must be read only from the main thread, as
     * fragment callbacks are. Storing the instance in the parcel_delivery entry's view model store
     * lets screens that resolve it the same way share it while that entry stays on the back stack.
     * getBackStackEntry throws if that destination is not on the back stack.
     */
    val parcelDeliverySharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val backStackEntry = findNavController().getBackStackEntry(R.id.parcel_delivery)
        resolveViewModel(
            vmClass = ParcelDeliverySharedViewModel::class,
            viewModelStore = backStackEntry.viewModelStore,
            extras = backStackEntry.defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }
    /**
     * Also lives in a back-stack entry's store, here the successful-delivery graph's. Its
     * parameter is the outer shared view model, so the first read here also resolves that one.
     */
    val parcelSuccessfulDeliverySharedViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        val backStackEntry = findNavController().getBackStackEntry(R.id.parcel_delivery_successful)
        resolveViewModel(
            vmClass = ParcelSuccessfulDeliverySharedViewModel::class,
            viewModelStore = backStackEntry.viewModelStore,
            extras = backStackEntry.defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = { parametersOf(parcelDeliverySharedViewModel) }
        )
    }
    /**
     * Fragment-scoped view model. The first read builds it with the successful-delivery shared
     * view model, which is what viewModel.sharedViewModel is used as below.
     */
    private val parcelSuccessfulItemMetadataViewModel by viewModel<ParcelSuccessfulItemMetadataViewModel>(
        parameters = { parametersOf(parcelSuccessfulDeliverySharedViewModel) }
    )
    val viewModel: ParcelSuccessfulItemMetadataViewModel get() = parcelSuccessfulItemMetadataViewModel
    private val metadataScreenHelper by inject<MetadataScreenHelper>()
    /**
     * Both are created when the fragment is constructed. The state provider's uri is passed to
     * bindFragment as the capture target and is read again in onImageCaptureResult to save the
     * photo.
     */
    private val imageCaptureStateProvider = ImageCaptureStateProvider(this, null)
    private val imageCaptureLauncher = ImageCaptureLauncher(this, ::onImageCaptureResult)
    private var alertDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView(
            "ParcelSuccessfulItemMetadataFragment",
            "S_ParcelSuccessfulItemMetadata"
        )

        // The provider holds the context, which is why onDestroyView sets it back to null.
        viewModel.setStringProvider(StringProvider(requireContext()))

        // bind returns null when the view has no generated binding, and the fragment then fails
        // with an IllegalStateException instead of going on without one.
        val binding = DataBindingUtil.bind<ParcelSuccessfulItemMetadataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${ParcelSuccessfulItemMetadataBinding::class} bound to view: $view")
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        // Binding variable holding the screen's view model
        binding.setVariable(42, viewModel)

        // The injected helper is cast to the delegate type to reach setupInputList and
        // bindFragment. If the bound implementation does not implement it, this throws
        // ClassCastException.
        with(metadataScreenHelper as MetadataScreenHelperDelegate) {
            setupInputList(
                binding.recyclerView,
                viewModel,
                viewLifecycleOwner,
                logService
            )
            bindFragment(
                this@ParcelSuccessfulItemMetadataFragment,
                viewModel,
                imageCaptureLauncher,
                imageCaptureStateProvider.uri,
                binding.bottomInsetBinding.coordinator,
                { SuccessfulItemMetadataLambda(this@ParcelSuccessfulItemMetadataFragment, 2).invoke() }
            ) {
                // Missing values count as zero, so with no page index and no metadata list the
                // skipper is asked to move from page 0 of 0.
                val nextMove = viewModel.pageSkipper.nextMove(
                    viewModel.pageIndexLiveData.value ?: 0,
                    viewModel.itemMetadataLiveData.value?.size ?: 0
                )

                // ToPage keeps the page and the shared item index in step. LeaveForwardFrom
                // records the last page and then leaves with false. SkipStep marks that there is
                // no metadata step before leaving with true. LeaveBackwards uses the same
                // NavigateBack event as the back button.
                when (nextMove) {
                    is ItemMetadataPageSkipper.Move.ToPage -> {
                        viewModel.pageIndexLiveData.value = nextMove.index
                        viewModel.sharedViewModel.itemIndexLiveData.value = nextMove.index
                    }
                    is ItemMetadataPageSkipper.Move.LeaveForwardFrom -> {
                        viewModel.pageIndexLiveData.value = nextMove.index
                        viewModel.sharedViewModel.goToNextStep(false)
                    }
                    ItemMetadataPageSkipper.Move.SkipStep -> {
                        viewModel.sharedViewModel.hasItemMetadataStep = false
                        viewModel.sharedViewModel.goToNextStep(true)
                    }
                    ItemMetadataPageSkipper.Move.LeaveBackwards -> {
                        viewModel.pageEvents.value = Consumable(ParcelSuccessfulItemMetadataViewModel.Event.NavigateBack)
                    }
                }
            }
        }

        // Converts the extra-small margin from its dimension to pixels and shifts the item header
        // down by that amount.
        binding.itemBinding.root.translationY =
            requireContext().resources.getDimensionPixelSize(R.dimen.margin_extra_small)
                .toFloat()

        // Uses the view's lifecycle owner so these callbacks stop when the view is destroyed, not
        // when the fragment is.
        bindModelCallbacks(
            parcelSuccessfulDeliverySharedViewModel,
            viewLifecycleOwner
        )

        binding.toolbar.apply {
            setNavigationOnClickListener {
                goToPreviousPage()
            }

            // System back and the toolbar arrow share one path. Tying the callback to the
            // view's lifecycle removes it when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                goToPreviousPage()
            }

            // Returning true marks an item as handled. Unknown items return false so other menu
            // handling can still run.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.metadata) {
                    // The item detail screen shows the current page's item and its information metadata.
                    (viewModel.currentItemLiveData.value as? ItemMetadataSubject.Item)?.let { subject ->
                        val userType = when (val type = viewModel.sharedViewModel.userType) {
                            is ParcelDeliveryRouterFragment.UserType.Driver -> ItemDetailViewModel.UserType.Driver(type.roundId, subject.item.id)
                            is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> ItemDetailViewModel.UserType.CollectionPointManager(type.parcelId, subject.item.id)
                        }
                        // The true argument goes into the generated item-detail arguments. Nothing
                        // happens if the current subject is not an Item.
                        findNavController().navigate(R.id.id_metadata, MainDirections.openItemDetailFragment(userType, true).arguments)
                    }
                    return@setOnMenuItemClickListener true
                }
                if (it.itemId == R.id.oops) {
                    val action =
                        ParcelSuccessfulItemMetadataFragmentDirections.actionUploadOops()
                    findNavController().navigate(action)
                    return@setOnMenuItemClickListener true
                }
                if (it.itemId == R.id.standard) {
                    // Puts the form back to its standard, empty state.
                    viewModel.logService.logUserAction("ParcelSuccessfulItemMetadataViewModel", "onStandardClicked")
                    viewModel.clearAllValues()
                    return@setOnMenuItemClickListener true
                }
                false
            }
        }

        // consume returns null once an event has been taken, so a re-observed event, such as after
        // the view is recreated, is not handled twice.
        viewModel.pageEvents.observe(viewLifecycleOwner) {
            when (it.consume() ?: return@observe) {
                ParcelSuccessfulItemMetadataViewModel.Event.HideKeyboard -> {
                    binding.root.hideKeyboard()
                    binding.root.clearFocus()
                }
                ParcelSuccessfulItemMetadataViewModel.Event.NavigateBack -> {
                    parcelSuccessfulDeliverySharedViewModel.goBack()
                }
            }
        }

        viewModel.itemMetadataLiveData.observe(viewLifecycleOwner) {
            // A null or empty list means the flow has no item metadata step to come back to.
            parcelSuccessfulDeliverySharedViewModel.hasItemMetadataStep = !it.isNullOrEmpty()
        }
    }

    /**
     * Shared by the toolbar arrow and system back. The keyboard is hidden first so it does not
     * remain over the previous page.
     */
    fun goToPreviousPage() {
        view?.run { hideKeyboard(); clearFocus() }

        // If either value is still unset, the method stops after hiding the keyboard and leaves
        // the screen where it is.
        val pageIndex = viewModel.pageIndexLiveData.value ?: return
        val itemMetadata = viewModel.itemMetadataLiveData.value ?: return

        // Example: page 2 of 3 items is in 1..3, so both the page and the shared item index become
        // 1. Page 0 is outside the range, so the screen asks to leave instead.
        if (pageIndex in 1..itemMetadata.size) {
            viewModel.pageIndexLiveData.value?.let {
                // Setting backwards tells the page skipper that the next page change comes from a
                // backward step.
                viewModel.pageSkipper.backwards = true
                viewModel.pageIndexLiveData.value = it - 1
                viewModel.sharedViewModel.itemIndexLiveData.value = it - 1
            }
        } else {
            viewModel.pageEvents.value = Consumable(ParcelSuccessfulItemMetadataViewModel.Event.NavigateBack)
        }
    }

    /**
     * Called by the launcher with the capture outcome. The photo is read from the same uri that
     * bindFragment received.
     */
    private fun onImageCaptureResult(success: Boolean) {
        // Only a taken photo is saved; a cancelled capture is ignored.
        if (success) {
            viewModel.saveImage(requireContext(), imageCaptureStateProvider.uri)
        }
    }

    override fun onDestroyView() {
        // Releases the context-backed provider while the view model outlives this view, and does
        // so before the superclass tears the view down.
        viewModel.setStringProvider(null)

        super.onDestroyView()
    }
}
