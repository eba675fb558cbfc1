/*
 * Shows the item type options passed in through navigation, lets the user pick one and hands the
 * pick back to the item detail as a fragment result. The navigation arguments seed the view model
 * through Koin parameters. The bound layout hosts a SelectableItemAdapter that shows the view
 * model's themedItems and sends row taps back to it. When the view model posts a selection event,
 * the sheet sends the result, collapses and navigates up. The dialog window is set to draw behind
 * the system bars.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail.type

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenratro.mobile.R
import com.fenratro.mobile.SimpleTextListBottomSheetBinding
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.selectablelist.SelectableItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ItemTypeBottomSheet : BottomSheetDialogFragment() {

    val args: ItemTypeBottomSheetArgs by navArgs()
    /**
     * Created lazily on first access, so args are read from the fragment's arguments at that
     * moment; a missing or null argument makes fromBundle throw there.
     */
    private val viewModel: ItemTypeBottomSheetViewModel by viewModel {
        parametersOf(args.options, args.selectedItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_simple_text_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind returns null when the view was not inflated from a data binding layout, which sends
        // control to the error branch.
        val binding: SimpleTextListBottomSheetBinding? = DataBindingUtil.bind(view)
        if (binding != null) {
            binding.apply {
                // The view's lifecycle, not the fragment's, drives the layout's LiveData bindings,
                // so they stop when the view is destroyed while the fragment lives on.
                lifecycleOwner = viewLifecycleOwner
                // Data binding variable id of the layout's view model
                setVariable(42, viewModel)
            }

            // Row taps go to onItemTypeSelected, which ignores the row that is already selected.
            val adapter = SelectableItemAdapter<String>(viewModel::onItemTypeSelected)

            binding.recyclerView.adapter = adapter
            binding.toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // Observers are tied to viewLifecycleOwner, so a recreated view registers fresh ones
            // and the old ones are removed with the old view.
            viewModel.themedItems.observe(viewLifecycleOwner, adapter::submitList)

            viewModel.itemSelectedEvent.observe(viewLifecycleOwner, closeOnItemSelected)
        } else {
            error("No ViewDataBinding of instance: ${SimpleTextListBottomSheetBinding::class} bound to view: $view")
        }
    }

    /**
     * The chosen type goes back to the item detail under "selectedItemType"; any emitted value
     * closes the sheet, including the last value redelivered to a new observer.
     */
    private val closeOnItemSelected = Observer<Consumable<Any>> { event ->
        event.consume()?.let { setFragmentResult("itemTypeResultKey", bundleOf("selectedItemType" to it)) }
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        // Pops the sheet off the navigation back stack, returning to the item detail.
        findNavController().navigateUp()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null, in which case the edge to edge setting is skipped and the dialog
        // is returned unchanged.
        dialog.window?.let { window ->
            // Edge to edge, as the insetter's deprecation note directs.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        return dialog
    }

}
