/*
 * Shows the messages for one parcel. The parcel id from the navigation arguments goes to the view
 * model, the view is bound to that view model, and the list is filled from screenLiveData. Tapping
 * a row's action either sends the message at once or, when the parcel already has a send record
 * for that notification, first posts a confirmation event. One-shot events from eventsLiveData are
 * consumed to show the confirmation dialog, an error or the sent dialog.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail.messages

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenratro.mobile.BR
import com.fenratro.mobile.MessagesBinding
import com.fenratro.mobile.R
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.feature.rounds.roundstep.detail.messages.MessagesViewModel.Event
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.applyDialogTint
import com.fenratro.mobile.shared.extensions.addContentSpaceDivider
import com.fenratro.mobile.shared.extensions.showError
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MessagesFragment : Fragment(R.layout.fragment_messages) {

    private val navArgs by navArgs<MessagesFragmentArgs>()
    /**
     * navArgs is read when the view model is first created, so a missing or null parcelId fails
     * there with the exceptions thrown in fromBundle.
     */
    private val viewModel: MessagesViewModel by viewModel { parametersOf(navArgs.parcelId) }
    private val analyticsService: AnalyticsService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every onViewCreated, so a view recreated from the back stack logs the screen
        // again.
        analyticsService.logEvent(MessagesFragment::class.java.simpleName, "S_Messages")

        // Inside this block, names such as parcelLiveData and sendMessage resolve to the view
        // model. Binding throws if the view was not inflated from a data-binding layout.
        viewModel.apply {
            (DataBindingUtil.bind<MessagesBinding>(view)
                ?: throw IllegalStateException("No ViewDataBinding of instance: ${MessagesBinding::class} bound to view: $view")).apply {
                // Ties LiveData used by the layout to the view's lifecycle rather than the
                // fragment's, so updates stop when the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                setVariable(BR.viewModel, this@MessagesFragment.viewModel)
                toolbar.setNavigationOnClickListener(MessagesBackClickListener(this@MessagesFragment))

                val adapter = MessageListAdapter { message ->
                    val parcel = parcelLiveData.value
                    // Taps made before the parcel has loaded are ignored.
                    if (parcel != null) {
                        // A send record with the same notification id routes through the
                        // confirmation dialog, whose yes button calls sendMessage with true
                        // instead of false.
                        if (parcel.notifications?.find { it.notificationId == message.notificationId } != null) {
                            eventsLiveData.value = Consumable(Event.DisplayConfirmationDialog(message))
                        } else {
                            sendMessage(message, false)
                        }
                    }
                }

                messageList.apply {
                    setAdapter(adapter)
                    addContentSpaceDivider(R.dimen.first_keyline)
                }

                // Each new list is diffed against the current one using the adapter's
                // DiffCallback.
                screenLiveData.observe(viewLifecycleOwner, Observer {
                    adapter.submitList(it)
                })

                // consume() may yield null, which the last branch treats as a no-op.
                eventsLiveData.observe(viewLifecycleOwner, Observer { event ->
                    when (val messageEvent = event.consume()) {
                        is Event.DisplayConfirmationDialog -> {
                            // The theme can still be null at this point and is passed on
                            // unchanged.
                            val themeInfo = themeLiveData.value

                            val title = getString(R.string.messages_confirmation_alert_title)
                            val description = getString(R.string.messages_confirmation_alert_description)

                            val builder: MaterialAlertDialogBuilder =
                                MaterialAlertDialogBuilder(requireContext())
                                    .setPositiveButton(R.string.yes) { dialog, _ ->
                                        sendMessage(messageEvent.messageModel, true)
                                        dialog.dismiss()
                                    }
                                    .setNegativeButton(R.string.no) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .setTitle(title).apply {
                                        if (description != null) setMessage(description)
                                    }

                            // The shown dialog goes to applyDialogTint together with the theme.
                            builder.show().applyDialogTint(themeInfo)
                        }

                        is Event.ShowError -> showError(messageEvent.error)
                        // Both buttons of the sent dialog only dismiss it.
                        Event.DisplaySuccessfulDialog -> {
                            val themeInfo = themeLiveData.value

                            val title = getString(R.string.messages_sent_alert_title)
                            val description = getString(R.string.messages_sent_alert_description)

                            val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
                                .setPositiveButton(R.string.ok) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .setNegativeButton(R.string.cancel) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .setTitle(title).apply {
                                    if (description != null) setMessage(description)
                                }

                            builder.show().applyDialogTint(themeInfo)
                        }
                        null -> Unit
                    }
                })
            }
        }
    }
}
