/*
 * Runs the email sign-in screen. It binds the layout to SignInViewModel through data binding,
 * wires keyboard and button actions to the view model, and hands view model events to
 * SignInEventObserver. Each resume asks the view model whether an app update is required. All
 * listeners and the observer are attached in onViewCreated against the view lifecycle, so they are
 * set up again whenever the view is recreated.
 */
package com.fenratro.mobile.feature.authentication.signin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.SignInBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.integration.HereSdkInitializer
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.extensions.EditorDoneActionListener
import com.fenratro.mobile.shared.extensions.applyLightStatusBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInFragment : Fragment(R.layout.fragment_sign_in) {
    val viewModel by viewModel<SignInViewModel>()
    val analyticsService: AnalyticsService by inject()
    val crashReportService: CrashReportService by inject()
    val logService: LogService by inject()
    val hereSdkInitializer: HereSdkInitializer by inject()

    override fun onResume() {
        super.onResume()
        viewModel.checkIfAppUpdateIsRequired()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        analyticsService.logScreenView(
            screenName = "S_SignIn",
            className = "SignInFragment"
        )

        // bind returns null when the view has no data binding; the elvis at the end turns that
        // into an IllegalStateException, so the setup below runs only with a binding.
        DataBindingUtil.bind<SignInBinding>(view)?.apply {
            // With a lifecycle owner set, LiveData used in the layout updates the views and stops
            // when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setVariable(BR.vm, viewModel)
        }?.let { binding ->
            requireActivity().applyLightStatusBar(viewLifecycleOwner.lifecycle)

            // The done key on the password field's keyboard calls signIn directly.
            binding.passwordLayout.editText?.setOnEditorActionListener(EditorDoneActionListener {
                viewModel.signIn()
            })

            // Copies the privacy URL string to the clipboard instead of opening it, then confirms
            // with a short snackbar anchored to the clicked view.
            binding.secondaryButton.setOnClickListener {
                val clipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val uri = ClipData.newPlainText("Url", getString(R.string.url_privacy))
                clipboard.setPrimaryClip(uri)
                Snackbar.make(it, "URL copied to clipboard!", Snackbar.LENGTH_SHORT).show()
            }

            // requireViewById throws if the layout lacks this id and needs API 28 or later.
            view.requireViewById<View>(R.id.forgot_password_button).setOnClickListener { viewModel.onForgotPasswordClicked() }

            // Tied to viewLifecycleOwner so a recreated view does not leave a stale observer
            // behind.
            viewModel.events.observe(viewLifecycleOwner, SignInEventObserver(this@SignInFragment))
        } ?: throw IllegalStateException("No ViewDataBinding of instance: ${SignInBinding::class} bound to view: $view")
    }

}
