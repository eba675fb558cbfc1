/*
 * Reacts to sign-in events for a SignInFragment. Each event is taken out of its Consumable once
 * and the keyboard is hidden. The event type then picks what happens: a navigation target, an
 * error display, or, after a successful sign-in, user parameters for analytics and crash reporting
 * followed by role-based navigation. The class is a plain function type, so it can be passed
 * straight to an observer of the view model's events.
 */
package com.fenratro.mobile.feature.authentication.signin

import androidx.navigation.ActionOnlyNavDirections
import com.halcyonmobile.android.common.extensions.navigation.a
import com.fenratro.mobile.MainDirections
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.authentication.pin.SignInWithPinViewModel
import com.fenratro.mobile.feature.update.UpdateAppFragment
import com.fenratro.mobile.integration.HereSdkInitializer
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.extensions.hideKeyboard
import com.fenratro.mobile.shared.extensions.showError
import com.fenratro.mobile.shared.extensions.toCrashInitialParams
import com.fenratro.mobile.shared.extensions.toInitialParams
import com.fenratro.mobile.shared.util.navigateByRole

class SignInEventObserver(
    private val fragment: SignInFragment
) : (Consumable<SignInViewModel.Event>) -> Unit {

    override fun invoke(event: Consumable<SignInViewModel.Event>) {
        // When consume() gives null, the method returns before touching the view, so nothing is
        // hidden, shown or navigated.
        val eventData = event.consume() ?: return
        with(fragment) {
            // The keyboard is hidden for every event, errors included. requireView throws if the
            // fragment currently has no view, so this must run while the view exists.
            requireView().hideKeyboard()
            when (eventData) {
                is SignInViewModel.Event.GoToSignInWithPin -> {
                    a().navigate(
                            SignInFragmentDirections.actionSignInFragmentToSignInWithPinFragment(SignInWithPinViewModel.ScreenType.LoginByPin)
                    )
                }
                is SignInViewModel.Event.GoToResetPassword -> {
                    a().navigate(ActionOnlyNavDirections(R.id.action_signInFragment_to_resetPasswordFragment))
                }
                is SignInViewModel.Event.OpenEnvironmentSwitcher -> {
                    a().navigate(ActionOnlyNavDirections(R.id.action_signInFragment_to_environmentSwitcherBottomSheet))
                }
                is SignInViewModel.Event.GoToHomeScreen -> {
                    // Analytics and crash-report user parameters are set from the signed-in user
                    // before leaving the screen. Events reported after navigation therefore
                    // already carry them.
                    analyticsService.setInitialParams(eventData.user.toInitialParams())
                    crashReportService.setUserParams(eventData.user.toCrashInitialParams())
                    HereSdkInitializer.dispose()

                    // The user from the event decides the destination, and the back stack clear
                    // flag is passed as true.
                    navigateByRole(eventData.user, isBackStackClear = true)
                }
                is SignInViewModel.Event.ShowError -> {
                    showError(eventData.error)
                }
                is SignInViewModel.Event.OpenUpdateAppScreen -> {
                    // The update screen is told it was opened from login and receives the
                    // ShouldUpdateResult that triggered it.
                    a().navigate(
                        MainDirections.openUpdateApp(openedFrom = UpdateAppFragment.OpenedFrom.LOGIN,
                            initState = eventData.initState)
                    )
                }
            }
        }
    }
}
