package com.fenratro.mobile.feature.rounds.preparation.itemdetail

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.halcyonmobile.typedrecyclerviewadapter.RecyclerAdapter
import com.fenratro.core.model.ParcelItem
import com.fenratro.mobile.ItemDetailBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.metadata.displayItemDetailMetadata
import com.fenratro.mobile.feature.metadata.displayTaskAnnouncementMetadata
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.dimensions.DimensionItemFactory
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.dimensions.DimensionRecyclerItem
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemScreenHelper
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemScreenHelperImpl
import com.fenratro.mobile.feature.rounds.roundstep.detail.address.bindAddressActions
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.displayInputAlertDialog
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.resource.providers.StringProvider
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * Fragment that owns a Koin fragment scope, so scoped dependencies live only as long as this
 * fragment.
 */
class ItemDetailFragment : Fragment(R.layout.fragment_item_detail), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val analyticsService: AnalyticsService by inject()
    private val logService: LogService by inject()

    private val navArgs by navArgs<ItemDetailFragmentArgs>()

    /**
     * Resolved lazily, so the navigation arguments are read on first use and must contain
     * "userType" by then.
     */
    private val viewModel: ItemDetailViewModel by viewModel { parametersOf(navArgs.userType.displayItemCondition) }
    private val refuseHelper: RefuseToWorkOnItemScreenHelper by inject()


    /**
     * Registered in onCreate, so it happens once per fragment instance and is not repeated each
     * time the view is re-created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (refuseHelper as RefuseToWorkOnItemScreenHelperImpl).registerResultListener(this) { result ->
            viewModel.onRefuseResult(result)
        }
    }

    /**
     * Drops the Context-backed provider set in onViewCreated, so the view model holds it only
     * while a view exists.
     */
    override fun onDestroyView() {
        viewModel.setStringProvider(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("ItemDetailFragment", "S_ItemDetail")
        viewModel.setStringProvider(StringProvider(requireContext()))

        (DataBindingUtil.bind<ItemDetailBinding>(view)
            ?: throw IllegalStateException("No ViewDataBinding of instance: ${ItemDetailBinding::class} bound to view: $view")).apply {
            // Ties LiveData bound in the layout to the view lifecycle, so bindings stop updating
            // once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // BR id of the layout variable holding the view model
            setVariable(42, viewModel)
            itemDetailCardBinding.apply {
                (refuseHelper as RefuseToWorkOnItemScreenHelperImpl).apply {
                    viewModel = this@ItemDetailFragment.viewModel
                }
                toolbar.setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }

                viewModel.itemDisplayLiveData.observe(viewLifecycleOwner) {
                    itemDetailPackage.displayItemDetail(it)
                }
                bindAddressActions(taskDetailCardFront, null) {
                    viewModel.toggleTaskDetailFlip()
                }
                viewModel.taskDetailMode.observe(viewLifecycleOwner) {
                    taskDetailFlipContainer.mode = it
                }

                val dimensionsAdapter = RecyclerAdapter()
                // In read-only mode no click handler is passed on, so dimension values cannot be
                // edited from this screen.
                val onUpdateDimensionClicked: ((Int) -> Unit)? = if (!viewModel.isReadOnly) { position: Int ->
                    logService.logInfo("ItemDetailFragment", "onUpdateDimensionClicked")
                    val item = dimensionsAdapter.getItem(position) as DimensionRecyclerItem
                    // Accepts decimal numbers; the entered text goes to submitDimension unchanged
                    // together with the item type. The other two callbacks do nothing.
                    displayInputAlertDialog(
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        viewModel.itemDetailMetadata.primaryColor.value as String?,
                        item.label,
                        { text ->
                            viewModel.submitDimension(item.type, text)
                        },
                        {},
                        {}
                    )
                } else null

                dimensionsAdapter.apply {
                    s(DimensionItemFactory(onUpdateDimensionClicked))
                }

                recyclerView.apply {
                    adapter = dimensionsAdapter
                    // Dimensions are laid out in two columns.
                    layoutManager = GridLayoutManager(requireContext(), 2)
                }

                viewModel.itemDimensions.observe(viewLifecycleOwner, dimensionsAdapter::submitList)

                // The key must match the one used by the fragment that sends the item type result.
                setFragmentResultListener("itemTypeResultKey") { _, bundle ->
                    viewModel.updateSelectedItem(bundle)
                }
            }

            viewModel.event.observe(viewLifecycleOwner) { consumable ->
                // each event is handled only once
                consumable.consume()?.let { data ->
                    when (data) {
                        is ItemDetailViewModel.Event.ShowError -> {
                            this@ItemDetailFragment.showError(data.error)
                        }
                        is ItemDetailViewModel.Event.HideKeyboardAndClearFocus -> {
                            root.hideKeyboard()
                            root.clearFocus()
                        }
                        is ItemDetailViewModel.Event.RequiresDispatcherScan -> {
                            // The dialog is tinted with the metadata primary color, which may be
                            // null.
                            val primaryColor = viewModel.itemDetailMetadata.primaryColor.value as String?
                            val title = getString(R.string.error)
                            val error = getString(R.string.parcel_not_ready)
                            val builder = MaterialAlertDialogBuilder(requireContext())
                            builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                            builder.setNegativeButton(R.string.empty) { dialog, _ -> dialog.dismiss() }
                            builder.setTitle(title)
                            builder.setMessage(error)
                            builder.show().applyDialogTint(primaryColor)
                        }
                    }
                }
            }

            viewModel.refuseViewModel.getUnrejectState()
                .observe(viewLifecycleOwner) { showUnreject ->
                    viewModel.onUnrejectStateChanged(showUnreject)
                }

            displayTaskAnnouncementMetadata(viewModel, taskAnnouncementContainer)
            itemDetailCardBinding.apply {
                // The item id comes from the navigation arguments, not from the view model.
                displayItemDetailMetadata(viewModel, itemDetailMetadataList, navArgs.userType.itemId)
                (refuseHelper as RefuseToWorkOnItemScreenHelperImpl).setupRejectReasonsList(
                    rejectReasonsPackage.list,
                    this@ItemDetailFragment,
                    viewModel,
                    null,
                ) { hide ->
                    itemDetailNavBarContainer.isVisible = !hide
                }
            }

            // One-shot observer. An anonymous object is used so it can remove itself through
            // "this" after the first value. Later emissions then no longer overwrite the metadata.
            viewModel.scannedBarcodes.observe(viewLifecycleOwner, object : Observer<ParcelItem?> {
                override fun onChanged(value: ParcelItem?) {
                    // A null item is treated as having no barcodes.
                    val scannedBarcodes = value?.barcodes ?: emptyMap()
                    viewModel.itemDetailMetadata.setMetadataValues(
                        viewModel.scannedBarcodeMapping ?: scannedBarcodes
                    )
                    // A pending mapping wins over the scanned barcodes and is cleared, so it is
                    // applied at most once.
                    viewModel.scannedBarcodeMapping = null
                    viewModel.scannedBarcodes.removeObserver(this)
                }
            })
            viewModel.itemSearchResult.observe(viewLifecycleOwner) {
                // Once a search result arrives, the search button stays disabled; nothing here
                // enables it again.
                if (it == true) {
                    searchFab.isEnabled = false
                }
            }

            // The key must match the one used by the fragment that returns the amount.
            setFragmentResultListener("amountInputKey") { _, bundle ->
                viewModel.registerAmount(bundle)
            }
        }
    }
}
