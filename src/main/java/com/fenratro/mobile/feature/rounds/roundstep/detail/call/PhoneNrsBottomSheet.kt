/*
 * A bottom sheet that lists the phone numbers from its navigation arguments and opens the dialer
 * for the one picked. PhoneNrsViewModel gets the numbers as a list and builds the selectable
 * options. The fragment gives those options to a SelectableItemAdapter, which sends the selection
 * back to the view model. The fragment then observes the selected option to start the dial intent
 * and close itself. The view model's string provider holds a Context, so it is set in
 * onViewCreated and cleared in onDestroyView.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.call

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenratro.mobile.R
import com.fenratro.mobile.SimpleTextListBottomSheetBinding
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.selectablelist.SelectableItemAdapter
import androidx.core.view.WindowCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PhoneNrsBottomSheet : BottomSheetDialogFragment() {

    /**
     * navArgs is declared below, but both properties are lazy, so the arguments are read only when
     * the view model is first created.
     */
    private val viewModel by viewModel<PhoneNrsViewModel> { parametersOf(navArgs.phoneNumbers.toList()) }
    val navArgs by navArgs<PhoneNrsBottomSheetArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_simple_text_list, container, false)
    }

    override fun onDestroyView() {
        // Cleared before super so the view model, which outlives the view, does not keep the
        // Context.
        viewModel.stringProvider = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.stringProvider = StringProvider(requireContext())
        with(SimpleTextListBottomSheetBinding.bindView(view)) {
            lifecycleOwner = viewLifecycleOwner
            val optionsAdapter = SelectableItemAdapter(
                onItemSelected = viewModel::onOptionSelected
            )
            recyclerView.adapter = optionsAdapter
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // Each emitted list, including null, is passed to the adapter unchanged.
            viewModel.options.observe(viewLifecycleOwner) { list ->
                optionsAdapter.submitList(list)
            }
            // selectedOption is typed Any, so the handler checks the type and ignores anything
            // that is not a PhoneNumberOption.
            viewModel.selectedOption.observe(viewLifecycleOwner, handlePhoneNumberOption())
        }
    }

    private fun handlePhoneNumberOption(): (Any?) -> Unit = { option: Any? ->
        if (option is PhoneNumberOption) {
            val phoneNumber = Uri.parse("tel:${option.phoneNumber}")
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL, phoneNumber)
            startActivity(intent)
            // Closes the sheet once the dialer has been started.
            findNavController().navigateUp()
        }
    }

    /**
     * Lets the sheet draw behind the system bars. If the dialog has no window, this is skipped.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        }
    }
}
