/*
 * Offers scanning methods in a bottom sheet and reports the chosen one to the caller through a
 * fragment result. The view model supplies the item list and holds the tapped item. While the view
 * exists, this fragment gives the view model a string provider. On a selection it records the item
 * and dismisses, and it publishes the result only when it is destroyed.
 */
package com.fenratro.mobile.feature.rounds.preparation.summary.select

import android.app.Dialog
import android.os.Bundle
import androidx.core.view.WindowCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenratro.mobile.R
import com.fenratro.mobile.SimpleTextListBottomSheetBinding
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.selectablelist.SelectableItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoundPreparationSummaryBottomSheet : BottomSheetDialogFragment(){

    /**
     * Stays null when the sheet closes without a tap, so no result is sent.
     */
    var selectedItem: ERoundPreparationSummaryBottomSheetItem? = null
    val viewModel: RoundPreparationSummaryBottomSheetViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_simple_text_list, container, false)
    }

    // Hands the chosen scanning method back to the caller once the sheet goes away
    override fun onDestroy() {
        if (selectedItem != null) {
            setFragmentResult(
                "selectedScanningMethodKeyRPS",
                bundleOf("selectScanningMethodRPS" to selectedItem)
            )
            selectedItem = null
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The view model can outlive this view, so it stops holding the provider built from this
        // fragment's context.
        viewModel.stringProvider = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Titles are resolved through this provider; while it is null, each title falls back to an
        // empty string.
        viewModel.stringProvider = StringProvider(requireContext())
        val binding = SimpleTextListBottomSheetBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        val itemsAdapter = SelectableItemAdapter<ERoundPreparationSummaryBottomSheetItem> {
            // A tap only writes to the view model; the observer below reacts to it.
            viewModel.selectedOption.value = it.selectableItem
        }
        binding.recyclerView.adapter = itemsAdapter
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        viewModel.items.observe(viewLifecycleOwner) {
            itemsAdapter.submitList(it)
        }
        // Each selection is recorded and the sheet dismissed; onDestroy then sends it.
        viewModel.selectedOption.observe(viewLifecycleOwner) {
            selectedItem = it
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null, so the edge-to-edge flags are applied only when a decor view
        // exists.
        // Edge to edge, as the library's deprecation of setEdgeToEdgeSystemUiFlags directs.
        dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        return dialog
    }
}
