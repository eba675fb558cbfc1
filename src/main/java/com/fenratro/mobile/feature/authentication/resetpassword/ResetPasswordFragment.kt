/*
 * Shows the reset-password screen: it logs a screen view, binds the layout to the view model, and
 * turns view-model events into a back navigation or an error toast.
 */
package com.fenratro.mobile.feature.authentication.resetpassword

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.fenratro.mobile.R
import com.fenratro.mobile.ResetPasswordBinding
import com.fenratro.mobile.analytics.FirebaseAnalyticsService
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.shared.Consumable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordFragment : Fragment(R.layout.fragment_reset_password) {

    private val analyticsService: AnalyticsService by inject()

    private val viewModel: ResetPasswordViewModel by viewModel()

    /**
     * The cast throws ClassCastException if the injected service is not a
     * FirebaseAnalyticsService.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (analyticsService as FirebaseAnalyticsService).logScreenView(
            "ResetPasswordFragment",
            "S_ResetPassword"
        )

        // bind returns null when the view's layout is not a data-binding layout, and the error
        // call then throws IllegalStateException.
        DataBindingUtil.bind<ResetPasswordBinding>(view)?.run {
            this.lifecycleOwner = viewLifecycleOwner
            // data-binding variable id of the view model
            setVariable(42, this@ResetPasswordFragment.viewModel)
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        } ?: error("No ViewDataBinding of instance: ${ResetPasswordBinding::class} bound to view: $view")

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // events never reach a dead view.
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: Consumable<ResetPasswordViewModel.Event>) {
        when (val content = event.consume()) {
            ResetPasswordViewModel.Event.NavigateBack -> requireActivity().onBackPressedDispatcher.onBackPressed()
            is ResetPasswordViewModel.Event.ShowError ->
                Toast.makeText(requireContext(), content.error.toString(), Toast.LENGTH_SHORT).show()
            // A null from consume does nothing.
            null -> Unit
        }
    }

}
