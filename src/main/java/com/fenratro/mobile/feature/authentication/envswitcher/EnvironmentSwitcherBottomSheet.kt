/*
 * Shows a bottom sheet that lists backend environments and switches the app to the one the user
 * taps. Tapping an unselected item saves its base URL, re-initialises the app modules, reloads the
 * Koin modules and points feature flags at its backend. It then signals selectedEnvironment, and
 * the observer for that signal dismisses the sheet. The toolbar's navigation button also dismisses
 * it.
 */
package com.fenratro.mobile.feature.authentication.envswitcher

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenratro.core.sharedModule
import com.fenratro.feature.transportdocument.data.di.transportDocumentModule
import com.fenratro.mobile.AppModules
import com.fenratro.mobile.EnvironmentSwitcherBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.FenratroEnvironment
import com.fenratro.mobile.shared.selectablelist.SelectableItemAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

class EnvironmentSwitcherBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: EnvironmentSwitcherViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.bottom_sheet_env_switcher, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Lets the dialog window draw behind the system bars instead of being inset by them.
            window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws when the inflated layout has no generated data binding, because every step below
        // depends on the binding.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
            ?: error("No ViewDataBinding of instance: ${EnvironmentSwitcherBinding::class} bound to view: $view")
        // Ties the LiveData used in the layout to the view's lifecycle rather than to the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // data binding variable holding the view model
        binding.setVariable(42, viewModel)
        (binding as EnvironmentSwitcherBinding)
            .run {
                val adapter = SelectableItemAdapter<FenratroEnvironment> { model ->
                    val environment =
                        (model.selectableItem as FenratroEnvironment).apply {
                            viewModel.logService.logUserAction(
                                "EnvironmentSwitcherViewModel",
                                "onEnvironmentSelected: ${(this).name.lowercase()}"
                            )
                        }

                    // Tapping the environment that is already selected does nothing. Otherwise the
                    // URL is saved and the modules are rebuilt before the selection is signalled.
                    if (!model.selected) {
                        viewModel.preferenceManager.baseUrl = environment.value
                        AppModules.init(environment.value)
                        loadKoinModules(sharedModule)
                        // Also rebuilds the transport-document remote source and its repositories.
                        loadKoinModules(transportDocumentModule())

                        // The observer below dismisses only when consume() returns non-null, so a
                        // signal that has already been consumed does not dismiss the sheet again.
                        viewModel.selectedEnvironment.value = Consumable(Unit)
                        viewModel.featureFlagService.setBackend(environment.backend, null)
                    }
                }
                recyclerView.adapter = adapter

                toolbar.setNavigationOnClickListener {
                    dismiss()
                }
                // Each new environment list goes to submitList, and taps on items come back
                // through the adapter's lambda above.
                viewModel.environments.observe(viewLifecycleOwner, adapter::submitList)
                viewModel.selectedEnvironment.observe(viewLifecycleOwner) { data ->
                    data.consume()?.let { dismiss() }
                }
            }
    }

}
