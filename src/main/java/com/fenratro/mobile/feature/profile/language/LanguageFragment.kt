/*
 * Shows the app's language options in a selectable list and turns the user's choice into a
 * confirmed, app-wide language switch. Selection flows from the list adapter into
 * LanguageViewModel, which replies through one-shot Consumable events that handleEvent turns into
 * a confirmation dialog, an error, or a locale update followed by an app relaunch. The toolbar's
 * navigation button and the system back button both go through handleBackAction, which asks for
 * confirmation while a request is loading. The fragment and the dialogs read the view model's
 * theme colour to tint the dialogs.
 */
package com.fenratro.mobile.feature.profile.language

import android.app.LocaleManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.LanguageBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.addDefaultDivider
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.selectablelist.SelectableItemAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageFragment : Fragment(R.layout.fragment_language) {
    private val analyticsService: AnalyticsService by inject()
    private val viewModel: LanguageViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsService.logScreenView("LanguageFragment", "S_Language")
        // The delegated view model is read once into a local so the binding and the listeners
        // below all capture the same instance.
        val viewModel = this.viewModel

        // bind returns null when the view was not inflated from a data-binding layout, which falls
        // through to the error at the end of this method.
        DataBindingUtil.bind<LanguageBinding>(view)?.apply {
            lifecycleOwner = viewLifecycleOwner
            setVariable(42, viewModel)
        }?.let { binding ->
            binding.toolbar.setNavigationOnClickListener { handleBackAction() }

            // Each tap in the list is passed straight to the view model, and the list redraws only
            // from the languageOptions updates below.
            val languageItemAdapter = SelectableItemAdapter(viewModel::onLanguageSelected)

            binding.recyclerView.apply {
                adapter = languageItemAdapter
                addDefaultDivider()
            }

            viewModel.languageOptions.observe(viewLifecycleOwner) {
                languageItemAdapter.submitList(it)
            }

            viewModel.events.observe(viewLifecycleOwner) { handleEvent(it) }

            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
            // stale fragment cannot intercept back presses.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                handleBackAction()
            }

        } ?: error("No ViewDataBinding of instance: ${LanguageBinding::class} bound to view: $view")
    }

    fun handleEvent(consumable: Consumable<LanguageViewModel.Event>) {
        // consume() hands out each event once, so LiveData re-delivering the last value to a new
        // observer, for example after rotation, does not repeat the dialog or the restart.
        when (val event = consumable.consume()) {
            is LanguageViewModel.Event.RestartAppToChangeLanguage -> {
                val restartHelper = requireActivity()
                // Android 13+ stores the per-app locale in the system LocaleManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Below Android 13 this step is skipped and only the relaunch runs;
                    // forLanguageTags also accepts a comma-separated list of tags.
                    requireContext().getSystemService(LocaleManager::class.java)
                        ?.applicationLocales = LocaleList.forLanguageTags(event.language)
                }
                // Relaunch the app in a fresh task so the new language applies everywhere, unless
                // HomeActivity already relaunched it on the refreshed user (it finishes itself then)
                restartHelper.takeUnless { it.isFinishing }
                    ?.packageManager
                    ?.getLaunchIntentForPackage(restartHelper.packageName)
                    ?.let { launchIntent ->
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        restartHelper.startActivity(launchIntent)
                    }
            }
            LanguageViewModel.Event.ShowConfirmationDialog -> {
                // This value can still be null before the theme LiveData has emitted, and it is
                // passed on unchanged to applyDialogTint.
                val primaryColor = viewModel.themeLiveData.value
                val title = getString(R.string.empty)
                val message = getString(R.string.restart_app_message)

                MaterialAlertDialogBuilder(requireContext()).apply {
                    // Only the OK button lets the language change go ahead; cancelling just closes
                    // the dialog.
                    setPositiveButton(R.string.ok) { dialog, _ ->
                        viewModel.changeLanguage()
                        dialog.dismiss()
                    }
                    setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    setTitle(title)
                    message?.let { setMessage(it) }
                }.show().applyDialogTint(primaryColor)
            }
            is LanguageViewModel.Event.ShowError -> showError(event.error)
            // Already consumed
            null -> Unit
        }
    }

    fun handleBackAction() {
        // A null loading state counts as not loading, so the user leaves without being asked.
        if (viewModel.isLoading.value == true) {
            val primaryColor = viewModel.themeLiveData.value
            val title = getString(R.string.warning)
            val message = getString(R.string.loading_request_message)

            MaterialAlertDialogBuilder(requireContext()).apply {
                // OK leaves the screen even though the request is still running.
                setPositiveButton(R.string.ok) { dialog, _ ->
                    findNavController().navigateUp()
                    dialog.dismiss()
                }
                setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                setTitle(title)
                message?.let { setMessage(it) }
            }.show().applyDialogTint(primaryColor)
        } else {
            findNavController().navigateUp()
        }
    }
}
