/*
 * Drives a four-digit PIN keypad whose behavior depends on the ScreenType it is built with:
 * signing in by PIN, choosing a new PIN, confirming it, or checking the current PIN. Each digit
 * press goes through onNumericButtonClicked, which grows pinInput and, once four digits are held,
 * runs the check for that screen type. Outcomes reach the screen as Consumable-wrapped Event
 * values posted to events, while pinInput and pinError drive the keypad display. Failed PIN
 * sign-ins are counted in the shared signInHelper. A matched PIN ends in signIn, which is public
 * so it can also be called directly with stored credentials.
 */
package com.fenratro.mobile.feature.authentication.pin

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.model.User
import com.fenratro.core.shared.LanguageCodeNormalizer
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.usecase.session.SaveNewPinUseCase
import com.fenratro.core.usecase.session.SignInUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.feature.authentication.signin.SignInHelper
import com.fenratro.mobile.feature.update.ShouldUpdateAppUseCase
import com.fenratro.mobile.feature.update.ShouldUpdateResult
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The full-length checks in onNumericButtonClicked run when pinInput reaches exactly this length.
 */
private const val PIN_LENGTH = 4
/**
 * Compared with >=, so the fifth failed PIN sign-in sends TooManyFailedAttempts.
 */
private const val PIN_ATTEMPTS = 5

class SignInWithPinViewModel(
    val screenType: ScreenType,
    val preferenceManager: PreferenceManager,
    private val signInHelper: SignInHelper,
    private val signInUseCase: SignInUseCase,
    private val saveNewPinUseCase: SaveNewPinUseCase,
    private val errorParser: ErrorParser,
    manager: PlatformThemeManager,
    val logService: LogService,
    private val shouldUpdateAppUseCase: ShouldUpdateAppUseCase
) : ViewModel() {

    val primaryColor = manager.primaryColor.asLiveData()
    val accentColor = manager.brandingColor.asLiveData()
    val pinInput = MutableLiveData<String>()
    val pinError = MutableLiveData<Boolean>()
    /**
     * True only with exactly one stored credential on the LoginByPin or EnterOldPin screens; with
     * two or more credentials, or on NewPin and ConfirmPin, it is false.
     */
    val showBackButton =
        MutableLiveData(
            preferenceManager.userCredentials.size == 1 &&
                (screenType is ScreenType.LoginByPin || screenType is ScreenType.EnterOldPin)
        )
    val isLoginByPin = screenType is ScreenType.LoginByPin
    /**
     * LoginByPin gets 0 instead of a string resource id.
     */
    val pinTitleRes = when (screenType) {
        is ScreenType.NewPin -> R.string.set_pin_code
        is ScreenType.ConfirmPin -> R.string.confirm_pin_code
        is ScreenType.EnterOldPin -> R.string.enter_pin_code
        is ScreenType.LoginByPin -> 0
    }

    /**
     * Values are set with .value, which LiveData requires on the main thread; viewModelScope
     * coroutines resume there, so the launches below may post directly.
     */
    val events = MutableLiveData<Consumable<Event>>()

    /**
     * The failure count lives in signInHelper rather than in this instance, so an instance created
     * after five failures sends TooManyFailedAttempts at once.
     */
    init {
        if (signInHelper.failedAttempts >= PIN_ATTEMPTS) {
            events.value = Consumable(Event.TooManyFailedAttempts)
        }
    }

    fun onNumericButtonClicked(digit: Int) {
        logService.logUserAction(javaClass.simpleName, "onNumericButtonClicked")
        // Example: with "123" held, pressing 4 gives "1234" and runs the check below; with "1234"
        // held, further digits are dropped but the check still runs again on the unchanged value.
        var curVal = pinInput.value ?: ""
        if (curVal.length < PIN_LENGTH) {
            curVal += digit
        }
        pinInput.value = curVal
        if (curVal.length == PIN_LENGTH) {
            // Looks up the first stored credential whose pin equals the input. A miss clears the
            // input, shows the error and adds one failure, so after four misses the next one
            // brings the count to 5 and sends TooManyFailedAttempts.
            if (screenType == ScreenType.LoginByPin) {
                pinInput.value?.let { pin ->
                    val user = preferenceManager.userCredentials.find { user ->
                        user.pin == pin
                    }
                    if (user == null) {
                        pinInput.value = ""
                        pinError.value = true
                        signInHelper.failedAttempts += 1
                        if (signInHelper.failedAttempts >= PIN_ATTEMPTS) {
                            events.value = Consumable(Event.TooManyFailedAttempts)
                        }
                        return
                    }

                    // A match clears the error flag and signs in with that credential's stored
                    // email and password; the failure count is not changed here.
                    pinError.value = false

                    signIn(user.email, user.password)
                }
            } else if (screenType == ScreenType.NewPin) {
                // A PIN already held by any stored credential is refused, because LoginByPin picks
                // the account by PIN and would only ever find the first match.
                pinInput.value?.let { newPin ->
                    val pinIsTaken =
                        preferenceManager.userCredentials.any { userCredentials -> userCredentials.pin == newPin }
                    if (pinIsTaken) {
                        events.value = Consumable(Event.PinAlreadyTaken)
                    } else {
                        events.value = Consumable(Event.GoToPinConfirmation(newPin))
                    }
                }
            } else if (screenType is ScreenType.EnterOldPin) {
                // The typed PIN must equal the one carried by EnterOldPin. On a match, the
                // credential holding it has its email and an empty string passed to
                // updateUserCredentialsEmail, and GoToProfile is sent; if no stored credential
                // holds that PIN, no event is sent. A mismatch clears the input without counting a
                // failure.
                val currentPin = screenType.currentPin
                pinInput.value?.let { newPin ->
                    if (newPin == currentPin) {
                        preferenceManager
                            .userCredentials
                            .find { it.pin == currentPin }
                            ?.let { user ->
                                preferenceManager.updateUserCredentialsEmail(
                                    user.email,
                                    ""
                                )
                                events.value = Consumable(Event.GoToProfile)
                            }
                    } else {
                        pinInput.value = ""
                        pinError.value = true
                    }
                }
            } else if (screenType is ScreenType.ConfirmPin) {
                // On a match the PIN is saved asynchronously and the result becomes GoToProfile or
                // ShowError. A mismatch sends PinConfirmationError and leaves the four digits in
                // pinInput.
                val newPin = screenType.newPin
                pinInput.value?.let { confirmationPin ->
                    if (newPin == confirmationPin) {
                        viewModelScope.launch {
                            when (val result = saveNewPinUseCase(confirmationPin)) {
                                is ResultWrapper.Success -> events.value =
                                    Consumable(Event.GoToProfile)
                                is ResultWrapper.Exception -> {
                                    // Thrown exceptions and API errors are mapped separately: a
                                    // throwable becomes a generic Error through the
                                    // ErrorParserImpl extension, while an error result goes
                                    // through parse.
                                    val error = with(errorParser as ErrorParserImpl) { result.throwable.toGenericError() }
                                    events.value = Consumable(Event.ShowError(error))
                                }
                                is ResultWrapper.Error -> {
                                    val error = errorParser.parse(result.error)
                                    events.value = Consumable(Event.ShowError(error))
                                }
                            }
                        }
                    } else {
                        events.value = Consumable(Event.PinConfirmationError)
                    }
                }
            }
        }
    }

    /**
     * Signs in with stored credentials: the ones the entered PIN belongs to, or the first stored
     * ones after a biometric prompt.
     */
    fun signIn(email: String, password: String) {
        // Runs on viewModelScope, so the call is cancelled with the ViewModel; both failure kinds
        // become ShowError the same way as in PIN confirmation.
        viewModelScope.launch {
            when (val result =
                signInUseCase(email, password)) {
                is ResultWrapper.Exception -> {
                    val error = with(errorParser as ErrorParserImpl) { result.throwable.toGenericError() }
                    events.value = Consumable(Event.ShowError(error))
                }
                is ResultWrapper.Error -> {
                    val error = errorParser.parse(result.error)
                    events.value = Consumable(Event.ShowError(error))
                }
                is ResultWrapper.Success -> {
                    // The stored language code is overwritten only when shouldFollowUserLanguage
                    // is set and the account's normalized language differs from it; GoToHome is
                    // sent in either case.
                    val normalized =
                        LanguageCodeNormalizer.normalize(result.data.language.value)
                    if (preferenceManager.shouldFollowUserLanguage &&
                        normalized != preferenceManager.languageCode
                    ) {
                        preferenceManager.languageCode = normalized
                    }
                    events.value = Consumable(Event.GoToHome(result.data))
                }
            }
        }
    }

    /**
     * Only ForceUpdate opens the update screen; any other result from shouldUpdate sends no event.
     */
    fun checkIfAppUpdateIsRequired() {
        viewModelScope.launch {
            shouldUpdateAppUseCase.shouldUpdate().let {
                if (it == ShouldUpdateResult.ForceUpdate) {
                    events.value =
                        Consumable(Event.OpenUpdateAppScreen(it))
                }
            }
        }
    }

    @Keep
    sealed class ScreenType : Parcelable {
        @Parcelize
        object NewPin : ScreenType()

        @Parcelize
        data class ConfirmPin(val newPin: String) : ScreenType()

        @Parcelize
        data class EnterOldPin(val currentPin: String) : ScreenType()

        @Parcelize
        object LoginByPin : ScreenType()
    }

    /**
     * One-shot outcomes for the screen; the data-carrying ones pass along the first PIN, the
     * signed-in User, an Error or the update result.
     */
    sealed class Event {
        object GoToLoginWithEmail : Event()
        data class OpenUpdateAppScreen(val initState: ShouldUpdateResult) : Event()
        data class GoToPinConfirmation(val firstPin: String) : Event()
        object PinConfirmationError : Event()
        object PinAlreadyTaken : Event()
        object GoToProfile : Event()
        data class GoToHome(val user: User) : Event()
        object GoToBiometricAuth : Event()
        data class ShowError(val error: Error) : Event()
        object TooManyFailedAttempts : Event()
    }
}
