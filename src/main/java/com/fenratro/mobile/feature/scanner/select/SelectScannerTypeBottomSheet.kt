/*
 * Bottom sheet that lists the scanning methods from SelectScannerTypeViewModel and returns the
 * tapped one to the caller as a fragment result. The navigation args feed the view model's
 * constructor through Koin. onViewCreated gives the view model a StringProvider for labels, and
 * onDestroyView clears it. A tap writes selectedMethodResult, and its observer posts the result
 * under KEY_SELECTED_SCANNING_METHOD and then pops the sheet.
 */
package com.fenratro.mobile.feature.scanner.select

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenratro.mobile.R
import com.fenratro.mobile.SimpleTextListBottomSheetBinding
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.selectablelist.SelectableItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectScannerTypeBottomSheet : BottomSheetDialogFragment() {

    val navArgs by navArgs<SelectScannerTypeBottomSheetArgs>()
    /**
     * These three values map, in order, to the first three constructor parameters of
     * SelectScannerTypeViewModel.
     */
    private val viewModel: SelectScannerTypeViewModel by viewModel {
        parametersOf(
            navArgs.selectedMethod,
            navArgs.scannerType,
            navArgs.isHubScan
        )
    }

    override fun onDestroyView() {
        // The provider holds this fragment's context, and a ViewModel can outlive the view, so the
        // provider is released here.
        viewModel.titleProvider = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.bottom_sheet_simple_text_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is set before availableOptions is observed, because labels are resolved whenever
        // the list is rebuilt. A null provider gives empty labels.
        viewModel.titleProvider = StringProvider(requireContext())
        val binding: SimpleTextListBottomSheetBinding = SimpleTextListBottomSheetBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        // The click handler only writes the LiveData, so sending the result and closing the sheet
        // both go through a single observer.
        val adapter = SelectableItemAdapter<EScanningMethod> { item ->
            viewModel.selectedMethodResult.value = item.selectableItem
        }
        binding.recyclerView.adapter = adapter
        binding.toolbar.setTitle(R.string.roles_scanning_method)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        viewModel.availableOptions.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.selectedMethodResult.observe(viewLifecycleOwner, ::onScannerMethodSelected)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Turning off decor fitting lets the sheet's window draw behind the system bars.
        return (super.onCreateDialog(savedInstanceState)).apply {
            window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }
        }
    }

    private fun onScannerMethodSelected(method: EScanningMethod) {
        // The method is stored under the same key as the result. SelectScanningMethodFragment
        // reads it back with getSerializable.
        setFragmentResult(
            KEY_SELECTED_SCANNING_METHOD,
            bundleOf(KEY_SELECTED_SCANNING_METHOD to method)
        )
        findNavController().navigateUp()
    }

    companion object {
        const val KEY_SELECTED_SCANNING_METHOD = "selectedScanningMethodKey"
    }
}
