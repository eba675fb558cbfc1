/*
 * Shows the in-app update prompt, with wording and buttons that depend on the update state passed
 * in the navigation arguments. onViewCreated binds the layout to UpdateAppViewModel, copies the
 * arguments into the view model's lateinit fields and fills its StateFlows for the
 * ShouldUpdateResult branch; the layout reads those flows through data binding. User actions come
 * back from the view model as one-shot events and become Play Store intents, a help page or
 * navigating up. Back presses send the whole task to the background instead of leaving this
 * screen.
 */
package com.fenratro.mobile.feature.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.R
import com.fenratro.mobile.UpdateAppBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.shared.color.applyDialogTint
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.time.Duration
import java.time.OffsetDateTime
import java.util.Locale

class UpdateAppFragment : Fragment(R.layout.fragment_update_app) {

    private val navArgs: UpdateAppFragmentArgs by navArgs()

    private val viewModel by viewModel<UpdateAppViewModel>()

    private val analyticsService: AnalyticsService by inject()

    /**
     * Enabled from creation, so while this fragment's view is alive the back gesture never pops
     * it; moveTaskToBack(true) hides the app instead.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            requireActivity().moveTaskToBack(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and does not pile up when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        DataBindingUtil.bind<UpdateAppBinding>(view)?.run {
            lifecycleOwner = viewLifecycleOwner
            // data binding variable id of the view model
            setVariable(42, viewModel)

            val string = SpannableString(getString(R.string.dont_want_to_see_this_message))
            // The span runs from 0 to the full length with no flags, so the whole message is
            // underlined.
            string.setSpan(UnderlineSpan(), 0, string.length, 0)
            innerContent.text = string

            viewModel.events.observe(viewLifecycleOwner) {
                // A null from consume() ends the callback, so the fragment ignores any event the
                // Consumable no longer hands out.
                val event = it.consume() ?: return@observe
                when (event) {
                    UpdateAppViewModel.Event.UpdateApp -> {
                        // Tries the Play Store app's market URI first. If no activity can handle
                        // it, openLink falls back to the web store page, and openLink has its own
                        // fallback.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    "market://details?id=${requireContext().packageName}".toUri()
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            openLink(
                                "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
                            )
                        }
                    }
                    UpdateAppViewModel.Event.OpenHelpLink -> {
                        openLink("https://help.example/update-app")
                    }
                    UpdateAppViewModel.Event.Close -> {
                        findNavController().navigateUp()
                    }
                }
            }

            // These must be set before logUpdateMessageAction runs, because both fields are
            // lateinit and reading them earlier throws UninitializedPropertyAccessException.
            viewModel.initOpenedFrom = navArgs.openedFrom
            viewModel.initState = navArgs.initState
            // Each branch writes only some flows, and the rest keep the view model defaults.
            // ForceUpdate therefore ends with both buttons hidden, and only RecommendedUpdate
            // replaces the image and the footer.
            when (val initState = navArgs.initState) {
                is ShouldUpdateResult.ForceUpdate -> {
                    viewModel.title.value =
                        viewModel.stringProvider.getString(R.string.update_your_fenratro_app)
                            .uppercase(Locale.ROOT)
                    viewModel.messageResId.value =
                        R.string.this_app_version_has_expired_play_store
                    viewModel.updateButtonVisible.value = false
                }
                is ShouldUpdateResult.MandatoryUpdate -> {
                    // Adding one day before truncating to whole days means a date 36 hours ahead
                    // gives 36h+24h=60h, shown as 2. A date 12 hours in the past gives 12h, shown
                    // as 0.
                    val days =
                        Duration.between(OffsetDateTime.now(), initState.date).plusDays(1).toDays()
                    viewModel.title.value = viewModel.stringProvider.getFormattedString(
                        arrayOf<Any>(days),
                        R.string.you_have_x_days_to_update
                    ).uppercase(
                        Locale.ROOT
                    )
                    viewModel.messageResId.value = R.string.avoid_block_play_store
                    viewModel.laterButtonResId.value = R.string.remind_me_later
                    viewModel.laterButtonVisible.value = true
                    viewModel.updateButtonVisible.value = true
                }
                is ShouldUpdateResult.RecommendedUpdate -> {
                    viewModel.imageResId.value = R.drawable.img_update_app
                    viewModel.titleResId.value = R.string.knock_knock
                    viewModel.title.value =
                        viewModel.stringProvider.getString(R.string.new_app_version_delivery_for_you)
                            .uppercase(Locale.ROOT)
                    viewModel.messageResId.value =
                        R.string.accept_it_by_clicking_update_now
                    viewModel.footerResId.value = R.string.dont_pretend
                    viewModel.laterButtonResId.value = R.string.not_now
                    viewModel.laterButtonVisible.value = true
                    viewModel.updateButtonVisible.value = true
                }
                // Nothing is set here, so the screen shows only the view model defaults:
                // img_update_app2, empty strings and hidden buttons.
                ShouldUpdateResult.NoUpdateRequired -> {
                }
            }
        } ?: error(
            "No ViewDataBinding of instance: ${UpdateAppBinding::class} bound to view: $view"
        )
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW. If there is none, it shows a warning
     * dialog with an OK button, tinted with whatever primary colour the LiveData holds at that
     * moment.
     */
    private fun openLink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val primaryColor = viewModel.primaryColor.value
            val title = getString(R.string.warning)
            val message = getString(R.string.error_missing_app_to_open_webpage)
            MaterialAlertDialogBuilder(requireContext())
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .setTitle(title)
                .setMessage(message)
                .show()
                .applyDialogTint(primaryColor)
        }
    }

    /**
     * Kept from shrinking and renaming. Each value string is what logUpdateMessageAction reports
     * as the source, for example "parcel_scanner".
     */
    @Keep
    enum class OpenedFrom(val value: String) {
        LOGIN("login"),
        MY_MISSION("my_mission"),
        PARCEL_SCANNER("parcel_scanner"),
        TASK_LIST("task_list"),
        MULTIPLE_PRIVILEGES("multiple_privileges")
    }
}
