/*
 * Backs the reset-password screen: it validates the entered email, calls the forgot-password use
 * case in a coroutine, and posts the outcome as a one-shot event that the fragment observes. A
 * success posts a back navigation; an error response or an exception is turned into an Error and
 * posted for display.
 */
package com.fenratro.mobile.feature.authentication.resetpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.core.usecase.session.ForgotPasswordUseCase
import com.fenratro.mobile.R
import com.fenratro.mobile.FenratroLogService
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ValidatorLiveData
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    themeManager: PlatformThemeManager,
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
    private val errorParser: ErrorParser,
    private val logService: LogService
) : ViewModel() {

    /**
     * Exposes the theme's primary color flow as LiveData so the layout can bind to it.
     */
    val themeLiveData = themeManager.primaryColor.asLiveData()

    val emailValidator = ValidatorLiveData<String>(
        ValidatorLiveData.Validator.Email,
        R.string.error_message_email,
        null
    )

    val events = MutableLiveData<Consumable<Event>>()

    /**
     * This requires logService to be an FenratroLogService, or the cast throws ClassCastException.
     * Nothing is sent when the email fails validation.
     */
    fun sendRecoveryMailClicked() {
        (logService as FenratroLogService).logUserAction("RestPasswordViewModel", "sendRecoveryMailClicked")
        emailValidator.run {
            if (validate()) {
                val email = input.value ?: ""
                // viewModelScope runs on the main thread and is cancelled when the view model is
                // cleared, so setting events.value directly is allowed and a cleared screen gets
                // no event.
                viewModelScope.launch {
                    when (val authResponseData = forgotPasswordUseCase(email)) {
                        is ResultWrapper.Success -> {
                            events.value = Consumable(Event.NavigateBack)
                        }
                        is ResultWrapper.Error -> {
                            // The retry action reruns sendRecoveryMailClicked, which logs and
                            // validates again before resending.
                            val error = errorParser.parse(
                                authResponseData.error,
                                { sendRecoveryMailClicked() }
                            )
                            events.value = Consumable(Event.ShowError(error))
                        }
                        is ResultWrapper.Exception -> {
                            // The cast to ErrorParserImpl throws ClassCastException if errorParser
                            // is another implementation.
                            val error = with(errorParser as ErrorParserImpl) { authResponseData.exception.toGenericError() }
                            events.value = Consumable(Event.ShowError(error))
                        }
                    }
                }
            }
        }
    }

    /**
     * Sealed, so the fragment's when over consumed events covers every case without an else
     * branch.
     */
    sealed class Event {
        object NavigateBack : Event()
        data class ShowError(val error: com.fenratro.mobile.shared.error.Error) : Event()
    }

}
