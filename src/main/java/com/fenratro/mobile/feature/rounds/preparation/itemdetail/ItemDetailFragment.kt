/*
 * Shows one parcel item's detail screen by binding the fragment's layout to ItemDetailViewModel,
 * which is built from the navigation args' user type and read-only flag. onCreate hooks up the
 * refuse helper so that image paths it reports reach the view model. onViewCreated gives the view
 * model a StringProvider, binds the layout and observes the view model's LiveData for details,
 * dimensions, one-shot events, refuse events and the item. It also forwards fragment results from
 * the item type picker and the amount input back into the view model. The StringProvider set in
 * onViewCreated is cleared again in onDestroyView, so the view model only holds it while a view
 * exists.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.os.BundleCompat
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
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity.AmountInputViewModel
import com.fenratro.mobile.feature.rounds.preparation.refuse.RefuseToWorkOnItemScreenHelper
import com.fenratro.mobile.feature.rounds.preparation.refuse.impl.RefuseToWorkOnItemScreenHelperImpl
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

class ItemDetailFragment : Fragment(R.layout.fragment_item_detail), AndroidScopeComponent {

    /**
     * Koin scope bound to this fragment's lifecycle, as AndroidScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()

    private val analyticsService: AnalyticsService by inject()
    val logService: LogService by inject()

    val navArgs by navArgs<ItemDetailFragmentArgs>()

    /**
     * Created lazily on first access, with navArgs.userType and navArgs.readOnly passed as Koin
     * parameters, so the fragment arguments must already hold both keys at that point.
     */
    val viewModel: ItemDetailViewModel by viewModel { parametersOf(navArgs.userType, navArgs.readOnly) }
    /**
     * Every use casts this to RefuseToWorkOnItemScreenHelperImpl, so the Koin binding must supply
     * that class or a ClassCastException is thrown.
     */
    val refuseHelper: RefuseToWorkOnItemScreenHelper by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered once per fragment instance rather than per view, and each image path the
        // helper reports is handed to viewModel.onImageInput.
        super.onCreate(savedInstanceState)
        (refuseHelper as RefuseToWorkOnItemScreenHelperImpl).onCreate(this) { imagePath ->
            viewModel.onImageInput(imagePath)
        }
    }

    override fun onDestroyView() {
        // Drops the context-backed provider before the view goes away; onViewCreated installs a
        // fresh one for the next view.
        viewModel.setStringProvider(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("ItemDetailFragment", "S_ItemDetail")
        viewModel.setStringProvider(StringProvider(requireContext()))

        (DataBindingUtil.bind<ItemDetailBinding>(view)
            ?: throw IllegalStateException("No ViewDataBinding of instance: ${ItemDetailBinding::class} bound to view: $view")).apply {
            // With the view lifecycle as owner, LiveData used in layout expressions updates only
            // while the view exists.
            lifecycleOwner = viewLifecycleOwner
            // BR id of the layout variable holding the view model
            setVariable(42, viewModel)
            detailCard.apply {
                (refuseHelper as RefuseToWorkOnItemScreenHelperImpl).apply {
                    // Inside this apply the receiver is the helper, so the fragment's view model
                    // has to be qualified with this@ItemDetailFragment.
                    viewModel = this@ItemDetailFragment.viewModel
                }
                footerView.setNavigationOnClickListener {
                    // The footer's navigation icon acts the same as the system back action.
                    requireActivity().onBackPressed()
                }

                viewModel.itemDetails.observe(viewLifecycleOwner) {
                    setItem(it)
                }

                val dimensionsAdapter = RecyclerAdapter()
                // In read-only mode the callback is null, so the dimension rows get no click
                // handler; otherwise typing "1,5" for a row stores a copy of that row with value
                // 1.5.
                val onUpdateDimensionClicked: ((Int) -> Unit)? = if (!viewModel.readOnly) { position: Int ->
                    logService.logInfo("ItemDetailFragment", "onUpdateDimensionClicked")
                    // The cast holds because DimensionItemFactory is the only factory registered
                    // on this adapter.
                    val item = dimensionsAdapter.getItem(position) as DimensionRecyclerItem
                    // Accepts decimal numbers with a point or comma; empty or non-numeric text is
                    // ignored, other text becomes the row's new value. The other two callbacks do nothing.
                    displayInputAlertDialog(
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
                        viewModel.platformTheme.value.orEmpty(),
                        item.label,
                        { text ->
                            text.replace(',', '.').toDoubleOrNull()?.let { viewModel.updateDimension(item.copy(value = it)) }
                        },
                        {},
                        {}
                    )
                } else null

                dimensionsAdapter.apply {
                    register(DimensionItemFactory(onUpdateDimensionClicked))
                }

                recyclerView.apply {
                    adapter = dimensionsAdapter
                    // Dimensions are laid out in two columns.
                    layoutManager = GridLayoutManager(requireContext(), 2)
                }

                viewModel.itemDimensions.observe(viewLifecycleOwner) { dimensionsAdapter.submitList(it) }

                // The type picker's result arrives under "itemTypeResultKey"; a missing
                // "selectedItemType" string leaves the type unchanged.
                setFragmentResultListener("itemTypeResultKey") { _, bundle ->
                    bundle.getString("selectedItemType")?.let(viewModel::updateItemType)
                }
            }

            viewModel.event.observe(viewLifecycleOwner) { consumable ->
                // each event is handled only once
                consumable.consume()?.let { data ->
                    when (data) {
                        is ItemDetailViewModel.Event.ShowError -> {
                            // Shown through the fragment-level showError extension.
                            this@ItemDetailFragment.showError(data.error)
                        }
                        is ItemDetailViewModel.Event.HideKeyboardAndClearFocus -> {
                            // The keyboard is hidden through the root view before focus is cleared
                            // from it.
                            root.hideKeyboard()
                            root.clearFocus()
                        }
                        is ItemDetailViewModel.Event.RequiresDispatcherScan -> {
                            // Both buttons only dismiss the dialog, and the tint uses the current
                            // theme colour, which may still be null.
                            val primaryColor = viewModel.platformTheme.value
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

            // Item types open the type picker, an editable item its quantity input.
            viewModel.selectedTypes.observe(viewLifecycleOwner) {
                ItemDetailBindingFunction(this@ItemDetailFragment, this@apply, 0).invoke(it)
            }
            viewModel.itemDetails.observe(viewLifecycleOwner) {
                ItemDetailBindingFunction(this@apply, this@ItemDetailFragment).invoke(it)
            }
            // Each refuse event is consumed once and passed to the helper with the theme colour,
            // or an empty string when none is set.
            viewModel.refuseViewModel.getEvents().observe(viewLifecycleOwner) { consumable ->
                consumable.consume()?.let { event ->
                    (refuseHelper as RefuseToWorkOnItemScreenHelperImpl).consumeEvent(this@ItemDetailFragment, viewModel.platformTheme.value.orEmpty(), event)
                }
            }
            // The refuse view shows its loading state while a rejection action is in progress.
            viewModel.refuseViewModel.getRejectionActionInProgress().observe(viewLifecycleOwner) { loading ->
                detailCard.refuseView.setLoading(loading)
            }

            displayTaskAnnouncementMetadata(viewModel, recyclerView)
            detailCard.apply {
                displayItemDetailMetadata(viewModel, secondRecyclerView, navArgs.userType.itemId)
                (refuseHelper as RefuseToWorkOnItemScreenHelperImpl).setupView(
                    refuseView.recyclerView,
                    this@ItemDetailFragment,
                    viewModel.metadataViewModel,
                    refuseView.secondaryButton,
                ) {
                    // The trailing callback hides the card's second label whenever the helper
                    // invokes it.
                    secondLabelView.root.isVisible = false
                }
            }

            // An anonymous object is used instead of a lambda so the observer can remove itself
            // through this.
            viewModel.item.observe(viewLifecycleOwner, object : Observer<ParcelItem?> {
                override fun onChanged(value: ParcelItem?) {
                    // A null item is treated as having no metadata.
                    val itemMetadata = value?.metadata ?: emptyMap()
                    viewModel.metadataViewModel.setInitialValues(
                        viewModel.restoredMetadata ?: itemMetadata
                    )
                    // Restored metadata wins over the item's and is cleared, so it is
                    // applied at most once.
                    viewModel.restoredMetadata = null
                    // Only the first emission is used, even a null one, so later item updates do
                    // not reset the metadata the user is editing.
                    viewModel.item.removeObserver(this)
                }
            })

            // The amount input returns an EntityInput parcel under "entityWithAmount";
            // BundleCompat reads it in a way that works across API levels, and only its
            // currentAmount is forwarded.
            setFragmentResultListener("amountInputKey") { _, bundle ->
                BundleCompat.getParcelable(bundle, "entityWithAmount", AmountInputViewModel.EntityInput::class.java)
                    ?.let { viewModel.updateProcessedQuantity(it.currentAmount) }
            }
        }
    }
}
