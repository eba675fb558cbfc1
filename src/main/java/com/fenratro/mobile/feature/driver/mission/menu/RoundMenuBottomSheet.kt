/*
 * Shows the round menu options passed as navigation arguments as a list in a bottom sheet. The
 * arguments reach the view model through Koin parameters. The view model turns them into row
 * models, and onViewCreated hands those rows to the adapter, whose click handler acts on the
 * chosen option. The toolbar's navigation button closes the sheet with no choice made.
 */
package com.fenratro.mobile.feature.driver.mission.menu

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenratro.mobile.R
import com.fenratro.mobile.SimpleTextListBottomSheetBinding
import com.fenratro.mobile.logging.services.LogService
import com.google.firebase.sessions.CaseDispatchFunction
import androidx.core.view.WindowCompat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RoundMenuBottomSheet : BottomSheetDialogFragment() {

    val args by navArgs<RoundMenuBottomSheetArgs>()

    /**
     * Built lazily on first use from args.menuOptions, so it cannot be read before the fragment's
     * arguments are set.
     */
    val viewModel by viewModel<RoundMenuViewModel> { parametersOf(args.menuOptions) }

    val logService: LogService by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_simple_text_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SimpleTextListBottomSheetBinding.bind(view)
        // Ties the binding's observers to the view's lifecycle, so they stop when the view is
        // destroyed rather than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner

        // Every option click logs the choice, closes the sheet and then sends the option and the
        // round id as the "selectedMenuKey" result.
        val adapter = RoundMenuOptionsAdapter { menuUiModel: RoundMenuViewModel.MenuUiModel,
                                                itemView: View ->
            CaseDispatchFunction(19, this).invoke(menuUiModel)
        }
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // menuItems is built once in the view model, so a recreated view gets the same list again.
        adapter.submitList(viewModel.menuItems)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Lets the sheet's window draw behind the system bars instead of being inset by them.
        dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }

        return dialog
    }
}
