/*
 * Hosts the PIN sign-in screen. The view model is built from the screen type in the navigation
 * arguments. When the view is created, the fragment logs a screen view, binds the layout and
 * connects the view model's LiveData to the PIN indicator, an error handler and an event handler.
 * Each resume asks the view model to check whether an app update is required. showScreen navigates
 * to this same destination with another screen type, so a new instance with a fresh view model
 * replaces the current one.
 */
package com.fenratro.mobile.feature.authentication.pin

import android.os.Bundle
import com.google.firebase.sessions.CaseDispatchFunction
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.mobile.BR
import com.fenratro.mobile.R
import com.fenratro.mobile.SignInWithPinBinding
import com.fenratro.mobile.analytics.services.AnalyticsService
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import com.fenratro.mobile.crashreporting.services.CrashReportService
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel.ScreenType
import com.fenratro.mobile.integration.HereSdkInitializer
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.applyLightStatusBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SignInWithPinFragment : Fragment(R.layout.fragment_sign_in_with_pin) {

    private val navArgs by navArgs<SignInWithPinFragmentArgs>()

    /**
     * The screen type of the navigation arguments is passed to the view model's factory as its parameter.
     */
    val viewModel: SignInWithPinViewModel by viewModel {
        parametersOf(navArgs.screenType)
    }
    internal val analyticsService: AnalyticsService by inject()
    internal val crashReportService: CrashReportService by inject()
    internal val hereSdkInitializer: HereSdkInitializer by inject()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from the background, not only on first
        // display.
        viewModel.checkIfAppUpdateIsRequired()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen is identified by the class's simple name together with a fixed screen key.
        analyticsService.logScreenView(SignInWithPinFragment::class.java.simpleName, "S_SignInWithPin")

        viewModel.also { viewModel ->
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)
                ?: throw IllegalStateException(
                    "No ViewDataBinding of instance: ${SignInWithPinBinding::class} bound to view: $view"
                )
            // With the view's lifecycle as owner, LiveData used in layout expressions updates only
            // while the view exists.
            binding.lifecycleOwner = viewLifecycleOwner
            // This makes the view model available to the layout's binding expressions under the
            // viewModel variable.
            binding.setVariable(BR.viewModel, viewModel)

            (binding as SignInWithPinBinding).run {
                toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
                // Each pinInput value goes straight to the indicator, which relies on the PIN
                // changing by one character per emission.
                viewModel.pinInput.observe(viewLifecycleOwner, pinIndicator::setPinCode)

                // The light status bar is applied only in login-by-PIN mode and is tied to the
                // view's lifecycle.
                if(viewModel.isLoginByPin){
                    requireActivity().applyLightStatusBar(viewLifecycleOwner.lifecycle)
                }

                // Observers use viewLifecycleOwner, so they are removed when the view is
                // destroyed, even if the fragment is kept.
                viewModel.pinError.observe(
                    viewLifecycleOwner,
                    UiActionDispatcher(this@SignInWithPinFragment, 1, this)::invoke
                )

                // Each event arrives wrapped in Consumable and is handled once.
                viewModel.events.observe(viewLifecycleOwner, CaseDispatchFunction(12, this@SignInWithPinFragment)::invoke)

            }
        }
    }

    /**
     * Hands the event to the handler observing [SignInWithPinViewModel.events].
     */
    private fun dispatchEvent(event: Consumable<SignInWithPinViewModel.Event>) = CaseDispatchFunction(12, this).invoke(event)


    /**
     * The screen type passed here reaches the new view model through navArgs and parametersOf.
     */
    fun showScreen(type: ScreenType) {
        // Passes the ScreenType in the bundle that SignInWithPinFragmentArgs.fromBundle reads
        // back; the PIN step shown now is taken off the back stack.
        a().navigate(
            R.id.profileSignInWithPinFragment,
            SignInWithPinFragmentArgs(type).toBundle(),
            navOptions {
                popUpTo(R.id.profileSignInWithPinFragment) { inclusive = true }
            }
        )
    }

}
