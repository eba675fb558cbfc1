/*
 * Holds the sign-in screen state and turns user actions into one-shot events for the fragment's
 * observer. The email and password validators gate signIn, which calls the use case. On success it
 * stores the credentials once, resets failed attempts, may adopt the user's language and emits
 * GoToHomeScreen; errors and exceptions become ShowError. A debounced tap counter opens the
 * environment switcher, and an update check emits an event only for a forced update. Every event
 * goes through the single _events LiveData, wrapped in Consumable so the observer acts on it once.
 */
package com.fenratro.mobile.feature.authentication.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.User
import com.fenratro.core.model.UserCredentials
import com.fenratro.core.shared.LanguageCodeNormalizer
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.usecase.session.SignInUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.authentication.router.RouterViewModel
import com.fenratro.mobile.feature.update.ShouldUpdateAppUseCase
import com.fenratro.mobile.feature.update.ShouldUpdateResult
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ValidatorLiveData
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SignInViewModel(
    private val signInUseCase: SignInUseCase,
    private val preferenceManager: PreferenceManager,
    private val signInHelper: SignInHelper,
    private val errorParser: ErrorParser,
    themeManager: PlatformThemeManager,
    val logService: LogService,
    private val shouldUpdateAppUseCase: ShouldUpdateAppUseCase,
) : ViewModel() {

    val themeBackgroundColor: LiveData<String> = themeManager.primaryColor.asLiveData()
    val themeAccentColor: LiveData<String?> = themeManager.brandingColor.asLiveData()

    val emailValidator = ValidatorLiveData<String>(ValidatorLiveData.Validator.Email, R.string.error_message_email, null)
    val passwordValidator = ValidatorLiveData<String>(ValidatorLiveData.Validator.Password, R.string.error_message_password, null)

    /**
     * Only this class writes events. They are set with value from viewModelScope coroutines, which
     * run on the main thread as LiveData.value requires.
     */
    private val _events = MutableLiveData<Consumable<Event>>()
    val events: LiveData<Consumable<Event>> get() = _events

    val tapCounter = MutableStateFlow(0)
    /**
     * Evaluated once when the view model is built and not recomputed afterwards.
     */
    val shouldShowPinLogin = RouterViewModel.shouldSignInWithPin(preferenceManager, signInHelper)

    /**
     * Example: six taps within 500 ms of each other push the counter to 6. Half a second after the
     * last tap, debounce emits 6, the switcher event fires and the counter returns to 0. Four taps
     * emit 4, which only resets the counter.
     */
    init {
        // Five or more taps before the counter settles open the environment switcher
        tapCounter.debounce(500)
            .onEach {
                if (it >= 5) {
                    _events.value = Consumable(Event.OpenEnvironmentSwitcher)
                }
                // Resetting to 0 when it is already 0 emits nothing, because a StateFlow skips
                // equal values, so the reset does not loop.
                tapCounter.value = 0
            }.launchIn(viewModelScope)
    }

    fun signIn() {
        // Because of &&, the password validator is not run when the email check fails.
        if (emailValidator.validate() && passwordValidator.validate()) {
            // Null inputs fall back to empty strings, though validation has already passed at this
            // point.
            val username = emailValidator.input.value ?: ""
            val password = passwordValidator.input.value ?: ""
            viewModelScope.launch {
                val result = signInUseCase.invoke(username, password)
                when (result) {
                    is ResultWrapper.Success -> {
                        // Same credentials should be saved just once
                        val credentials = preferenceManager.userCredentials.firstOrNull { it.email == username && it.password == password }
                        // A match needs both email and password. A new password for a known email
                        // therefore adds a second entry, and the new entry starts with an empty
                        // pin.
                        if (credentials == null) {
                            preferenceManager.userCredentials += UserCredentials(pin = "", email = username, password = password)
                        }

                        signInHelper.failedAttempts = 0

                        // The user's language is normalized first. It is written only when the
                        // user language is being followed and it differs from the stored code,
                        // which avoids a needless write.
                        with(LanguageCodeNormalizer.normalize(result.value.language.value)) {
                            if (preferenceManager.shouldFollowUserLanguage && this != preferenceManager.languageCode) {
                                preferenceManager.languageCode = this
                            }
                        }

                        // This is emitted last, so the credentials, attempt counter and language
                        // are already stored when the observer navigates home.
                        _events.value = Consumable(Event.GoToHomeScreen(result.value))
                    }

                    is ResultWrapper.Error -> {
                        // Errors the use case returns are mapped to a displayable Error by the
                        // parser.
                        _events.value = Consumable(Event.ShowError(errorParser.parse(result.error)))
                    }

                    is ResultWrapper.Exception -> {
                        // Thrown exceptions are turned into a generic Error, so they use the same
                        // ShowError path.
                        _events.value = Consumable(Event.ShowError(with(errorParser as ErrorParserImpl) { result.exception.toGenericError() }))
                    }
                }
            }
        }
    }

    fun onForgotPasswordClicked() {
        _events.value = Consumable(Event.GoToResetPassword)
    }

    fun checkIfAppUpdateIsRequired() {
        viewModelScope.launch {
            val result = shouldUpdateAppUseCase.shouldUpdate()
            if (result == ShouldUpdateResult.ForceUpdate) {
                //Only update when force update is required
                _events.value = Consumable(Event.OpenUpdateAppScreen(result))
            }
        }
    }

    /**
     * Object events carry no data. GoToHomeScreen, OpenUpdateAppScreen and ShowError carry what
     * the observer needs to navigate or display.
     */
    sealed class Event {
        data class GoToHomeScreen(val user: User) : Event()
        object GoToSignInWithPin : Event()
        object GoToResetPassword : Event()
        object OpenEnvironmentSwitcher : Event()
        data class OpenUpdateAppScreen(val initState: ShouldUpdateResult) : Event()
        data class ShowError(val error: Error) : Event()
    }
}
