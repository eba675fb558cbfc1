/*
 * Shows the hub picker as a bottom sheet. The navigation argument supplies the preselected hub id
 * to a Koin-built HubsViewModel, whose combined hub list feeds a SelectableItemAdapter in the
 * layout's RecyclerView. onViewCreated binds the inflated view, wires the view model into data
 * binding, and observes the hub list and the error events against the view lifecycle.
 * onCreateDialog makes the dialog window edge to edge.
 */
package com.fenratro.mobile.feature.dashboard.hubs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenratro.mobile.R
import com.fenratro.mobile.SimpleTextListBottomSheetBinding
import com.fenratro.core.model.Hub
import com.google.firebase.sessions.CaseDispatchFunction
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.selectablelist.SelectableItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HubsBottomSheet : BottomSheetDialogFragment() {

    private val args: HubsBottomSheetArgs by navArgs()
    /**
     * Resolved lazily on first access, which happens in onViewCreated, so the navigation arguments
     * are read only once the fragment has them.
     */
    val viewModel: HubsViewModel by viewModel { parametersOf(args.selectedId) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_simple_text_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bind returns null when the view carries no data binding, and that case is turned into an
        // IllegalStateException.
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalStateException(
                "No ViewDataBinding of instance: ${SimpleTextListBottomSheetBinding::class} bound to view: $view"
            )
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // data-binding variable id of the view model
        dataBinding.setVariable(42, viewModel)
        // The cast throws if the layout's generated binding is of another class.
        val binding = dataBinding as SimpleTextListBottomSheetBinding
        // The picked hub is sent as the "selectedHub" result and the sheet closes.
        val adapter = SelectableItemAdapter<Hub> { CaseDispatchFunction(18, this).invoke(it) }
        viewModel.hubs.observe(viewLifecycleOwner, adapter::submitList)
        // Only a non-null value from consume() is handled, and ShowError is the sole Event
        // subtype, so a new subtype needs its own branch here.
        viewModel.events.observe(viewLifecycleOwner) { consumable ->
            consumable.consume()?.let { event ->
                when (event) {
                    is HubsViewModel.Event.ShowError -> {
                        showError(event.error)
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState)).apply {
            // Edge to edge: the sheet's window draws behind the system bars.
            window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }
        }
    }
}
