/*
 * Decides once, at construction, where the app goes after launch: home with the current user, pin
 * sign-in or email sign-in. Each path posts exactly one Consumable event through LiveData. A
 * non-empty stored user id starts an asynchronous user fetch. Otherwise the choice is made
 * synchronously in init using the shared shouldSignInWithPin rule, which also serves as the
 * fallback when the fetch fails.
 */
package com.fenratro.mobile.feature.authentication.router

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenratro.core.model.User
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.mobile.feature.authentication.signin.SignInHelper
import com.fenratro.mobile.shared.Consumable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class RouterViewModel(
    preferenceManager: PreferenceManager,
    signInHelper: SignInHelper,
    private val currentUserFlowUseCase: GetCurrentUserFlowUseCase
) : ViewModel() {
    private val _events = MutableLiveData<Consumable<Event>>()
    val events: LiveData<Consumable<Event>> get() = _events

    init {
        // An empty id means no remembered user; any non-empty id skips sign-in, as long as the
        // fetch below succeeds.
        val shouldBypassSignin = preferenceManager.currentUserId.isNotEmpty()

        if (shouldBypassSignin) {
            viewModelScope.launch {
                try {
                    // Only the first emitted user is taken, then collection stops. On any failure
                    // the error is logged and the flow falls back to pin or email sign-in.
                    val user = currentUserFlowUseCase(refresh = true).first()
                    // Assigning value directly is allowed here because viewModelScope resumes on
                    // the main dispatcher after first returns.
                    _events.value = Consumable(Event.HomeScreen(user))
                } catch (e: Throwable) {
                    Timber.e("Couldn't get user: $e")
                    // The pin-or-email rule is evaluated at failure time, so it sees the
                    // failed-attempt count as it is then, not at construction.
                    _events.value = if (shouldSignInWithPin(
                            preferenceManager = preferenceManager, signInHelper = signInHelper)) {
                        Consumable(Event.SignInWithPin)
                    } else {
                        Consumable(Event.SignInWithEmail)
                    }
                }
            }
        } else {
            val shouldSignInWithPin = shouldSignInWithPin(
                preferenceManager = preferenceManager, signInHelper = signInHelper)
            if (shouldSignInWithPin) {
                // Set during construction, so the event is already held when the fragment begins
                // observing, and LiveData delivers it then.
                _events.value = Consumable(Event.SignInWithPin)
            } else {
                _events.value = Consumable(Event.SignInWithEmail)
            }
        }
    }

    sealed class Event {
        /**
         * Carries the first user emitted by the refreshed flow.
         */
        data class HomeScreen(val user: User) : Event()
        object SignInWithPin : Event()
        object SignInWithEmail : Event()
    }


    companion object {
        // Pin sign-in needs at least one stored non-blank pin and fewer than 5 failed attempts
        fun shouldSignInWithPin(preferenceManager: PreferenceManager, signInHelper: SignInHelper): Boolean =
            preferenceManager.userCredentials.map { it.pin }.let { listOfPins ->
                listOfPins.isNotEmpty() &&
                        listOfPins.any { it.isNotBlank() } &&
                        signInHelper.failedAttempts < 5
            }
    }
}
