/*
 * Shows the filter options for a round step list or a parcel item list in a bottom sheet and
 * returns the chosen option to the caller through the fragment result API. The navigation
 * arguments pick the option set and the current selection, and both are passed to the view model.
 * onViewCreated binds the layout, feeds filterOptions into a SelectableItemAdapter and sends taps
 * back to onFilterOptionSelected. When the view model emits a selection, the fragment posts a
 * result under a key that depends on filterType and then dismisses itself.
 */
package com.fenratro.mobile.feature.rounds.preparation.list.filter

import android.app.Dialog
import android.os.Bundle
import androidx.core.view.WindowCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenratro.mobile.FilterOptionsBottomSheetBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.rounds.roundstep.list.FilterOption
import com.fenratro.mobile.feature.rounds.roundstep.list.ListFilterType
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.selectablelist.SelectableItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FilterOptionsBottomSheet : BottomSheetDialogFragment() {

    val args: FilterOptionsBottomSheetArgs by navArgs()

    /**
     * args.filterType and args.selectedItemRes are handed over as Koin parameters, read from
     * navArgs when the view model is first accessed.
     */
    private val viewModel by viewModel<FilterOptionBottomSheetViewModel> {
        parametersOf(args.filterType, args.selectedItemRes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_filter_options, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Edge to edge, as the library's deprecation of setEdgeToEdgeSystemUiFlags directs.
            window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        }
    }

    /**
     * The view model outlives the view, so the provider built from this fragment's context is
     * dropped here to stop the view model referencing that context.
     */
    override fun onDestroyView() {
        viewModel.stringProvider = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before filterOptions is observed so that labels can be resolved when the options are
        // mapped.
        viewModel.stringProvider = StringProvider(requireContext())

        // bind returns null when the layout is not a data binding layout, and the sheet then fails
        // at once with an error.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${FilterOptionsBottomSheetBinding::class} bound to view: $view")
        binding.lifecycleOwner = viewLifecycleOwner
        // Data binding variable id of the view model
        binding.setVariable(42, viewModel)
        // The generic binding is cast to the generated type to reach recyclerView and toolbar.
        val filterOptionsBinding = binding as FilterOptionsBottomSheetBinding

        // Row taps go straight to the view model, which ignores a tap on the row that is already
        // selected.
        val adapter = SelectableItemAdapter(viewModel::onFilterOptionSelected)

        filterOptionsBinding.recyclerView.adapter = adapter

        // Closing from the toolbar pops the back stack without posting any result, so the caller
        // keeps its current filter.
        filterOptionsBinding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        viewModel.filterOptions.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        viewModel.selectedOptionEvent.observe(viewLifecycleOwner) {
            // Only a non-null result of consume() is acted on.
            it.consume()?.let { selectedOption ->
                if (args.filterType == ListFilterType.ROUND_STEP_LIST) {
                    // The cast matches the option enum the view model lists for this filterType,
                    // and the caller reads the value under FILTER_OPTION from this list type's
                    // result key.
                    val roundStepFilterOption = selectedOption as FilterOption.RoundStepFilterOption
                    setFragmentResult(
                        "ROUND_STEP_LIST_FILTER_OPTION_RESULT",
                        bundleOf(
                            "FILTER_OPTION" to roundStepFilterOption
                        )
                    )
                    // Dismissing right after posting the result means a single pick closes the
                    // sheet.
                    dismiss()
                } else if (args.filterType == ListFilterType.PARCEL_ITEM_LIST) {
                    val parcelItemFilterOption = selectedOption as FilterOption.ParcelItemsFilterOption
                    setFragmentResult(
                        "PARCEL_ITEM_LIST_FILTER_OPTION_RESULT",
                        bundleOf(
                            "FILTER_OPTION" to parcelItemFilterOption
                        )
                    )
                    dismiss()
                }
            }
        }
    }
}
