/*
 * Drives the profile screen by turning one current-user flow into display-ready profile data and a
 * passcode flag, and by sending one-shot UI commands through a single LiveData of
 * Consumable-wrapped events. Each button handler launches a coroutine in viewModelScope that calls
 * a use case, for HereWeGo activation, logout or profile image upload. The handler then maps the
 * ResultWrapper outcome (Success, Error or Exception) to events. In the HereWeGo flow, every
 * result branch sends the hide-dialog event before the follow-up event.
 */
package com.fenratro.mobile.feature.profile

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.ApiError
import com.fenratro.api.models.ApiErrorResponse
import com.fenratro.api.models.BlobUploadType
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.core.usecase.herewego.ActivateHereWeGoUseCase
import com.fenratro.core.usecase.session.LogOutUserUseCase
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.core.usecase.user.UploadProfileImageUseCase
import com.fenratro.core.usecase.user.UserHasPendingSyncRequestsUseCase
import com.fenratro.mobile.feature.authentication.signin.SignInHelper
import com.fenratro.mobile.feature.profile.language.LanguageViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import com.fenratro.mobile.shared.util.formatTwoDecimals
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ProfileViewModel(
    val preferenceManager: PreferenceManager,
    private val signInHelper: SignInHelper,
    platformThemeManager: PlatformThemeManager,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val uploadProfileImageUseCase: UploadProfileImageUseCase,
    private val logOutUserUseCase: LogOutUserUseCase,
    private val userHasPendingSyncRequestsUseCase: UserHasPendingSyncRequestsUseCase,
    private val activateHereWeGoUseCase: ActivateHereWeGoUseCase,
    private val errorParser: ErrorParser,
    val logService: LogService,
    private val imageService: ImageService
) : ViewModel() {

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Exposes the primary colour flow as LiveData, so it is collected only while the screen
     * observes it.
     */
    val themeLiveData =
        platformThemeManager
            .primaryColor
            .asLiveData()

    val uiUserLiveData: LiveData<UiUser>

    val passcodeEnabledLiveData: LiveData<Boolean>

    init {
        // A single current-user flow feeds both the profile data and the passcode state
        val currentUserFlow = getCurrentUserFlowUseCase(refresh = false)

        // `baseUrl` is read on each emission, so a changed base URL applies to the next user
        // update.
        uiUserLiveData = currentUserFlow
            .map { user ->
                val baseURL = preferenceManager.baseUrl
                val rating = user.rating
                // Null or empty fields get fallbacks: phone shows "-", and `imageUrl` becomes
                // null. The rating block is hidden when `count` is 0. A picture "img/a.png" gains
                // a leading slash and is prefixed with `baseUrl`, giving `baseUrl` + "/img/a.png".
                // A picture that already starts with '/' is only prefixed.
                UiUser(
                    fullName = "${user.firstName} ${user.lastName}",
                    email = user.email,
                    rating = user.rating.total.toFloat(),
                    ratingTotal = "(${rating.total.formatTwoDecimals()})",
                    ratingCount = rating.count,
                    isRatingVisible = rating.count != 0,
                    phoneNumber = user.phoneNumber.takeUnless { it.isNullOrEmpty() } ?: "-",
                    selectedLanguage = LanguageViewModel.getLanguageDisplayName(user.language.value),
                    imageUrl = user.picture.takeUnless { it.isNullOrEmpty() }
                        ?.let { if (it.startsWith('/')) it else "/$it" }
                        ?.let { baseURL + it }
                )
            }.asLiveData()

        // True only if a stored credential has the current user's email and a non-empty pin. No
        // match or a null pin gives false. `combine` emits once both flows have emitted, and again
        // whenever either changes.
        passcodeEnabledLiveData = preferenceManager.userCredentialsFlow
            .combine(currentUserFlow) { userCredentials, currentUser ->
                userCredentials.find { it.email == currentUser.email }?.pin?.isNotEmpty() ?: false
            }
            .asLiveData()
    }

    /**
     * Holds every one-shot command for the screen. Values set on the main thread are dispatched to
     * active observers right away, so two assignments in a row both reach an active observer.
     */
    val eventLiveData = MutableLiveData<Consumable<Event>>()

    fun onHereWeGoClicked() {
        logService.logUserAction("ProfileViewModel", "onHereWeGoClicked")
        viewModelScope.launch {
            // Sent before the suspending activation call, so the dialog covers the whole wait.
            eventLiveData.value = Consumable(Event.ShowHereWeGoActivatingDialog)
            when (val activationResult = activateHereWeGoUseCase()) {
                is ResultWrapper.Success -> {
                    eventLiveData.value = Consumable(Event.HideHereWeGoActivatingDialog)
                    // The success payload is passed on as the subscription key for the activation
                    // link.
                    eventLiveData.value =
                        Consumable(Event.OpenHereWeGoActivationLink(activationResult.data))
                }
                is ResultWrapper.Error -> {
                    eventLiveData.value = Consumable(Event.HideHereWeGoActivatingDialog)
                    // Yields null if the error is not an `ApiError` or its body is not an
                    // `ApiErrorResponse`. A null code falls through to the unexpected-error event.
                    val errorResponse =
                        (activationResult.error as? ApiError)?.errorBody as? ApiErrorResponse
                    val event = when (errorResponse?.code) {
                        "068-009", "068-001" -> Event.ShowHereWeGoNotEnabledError
                        else -> Event.ShowHereWeGoUnexpectedError
                    }
                    eventLiveData.value = Consumable(event)
                }
                is ResultWrapper.Exception -> {
                    eventLiveData.value = Consumable(Event.HideHereWeGoActivatingDialog)
                    eventLiveData.value = Consumable(Event.ShowHereWeGoUnexpectedError)
                }
            }
        }
    }

    /**
     * Second step of logout, run after the user confirms the dialog raised by `onLogoutClicked`.
     * The failed sign-in counter is reset before the session is cleared.
     */
    fun onConfirmLogoutClicked() {
        viewModelScope.launch {
            signInHelper.failedAttempts = 0
            logService.logDebug("LOGOUT", "START from ProfileViewModel")
            logOutUserUseCase()
            logService.logDebug("LOGOUT", "START event when consumed")
            // `postValue` hands the event to the main thread. A later post made before delivery
            // would replace it.
            eventLiveData.postValue(Consumable(Event.GoToSignIn))
        }
    }

    /**
     * Only checks for unsynced requests, so the screen can warn the user before confirming. No
     * logout happens here.
     */
    fun onLogoutClicked() {
        viewModelScope.launch {
            val userHasPendingSyncRequests = userHasPendingSyncRequestsUseCase()
            eventLiveData.value = Consumable(Event.LogOut(userHasPendingSyncRequests))
        }
    }

    /**
     * The picked image is first saved to a file path by `imageService`, then uploaded from that
     * file.
     */
    fun saveImage(context: Context, imageUri: Uri) {
        viewModelScope.launch {
            eventLiveData.value = Consumable(Event.ShowProcessingImageDialog)
            val imagePath = imageService.saveCapturedImage(context, imageUri)
            val imageFile = File(imagePath)
            // `setImage` launches its own coroutine and returns at once. The processing dialog is
            // therefore hidden before the upload finishes, and upload failures arrive later as
            // `ShowError`.
            setImage(imageFile = imageFile, imagePath = imagePath)
            eventLiveData.value = Consumable(Event.HideProcessingImageDialog)
        }
    }

    /**
     * Uploads the file as the user's blob. Success sends no event, and the new picture reaches the
     * screen only through the user flow.
     */
    fun setImage(imageFile: File, imagePath: String) {
        viewModelScope.launch {
            when (val result =
                uploadProfileImageUseCase(BlobUploadType.USER, imageFile)) {
                is ResultWrapper.Success -> {
                    // do nothing
                }
                is ResultWrapper.Error -> {
                    // The retry action rebuilds the File from the same path and calls `setImage`
                    // again.
                    eventLiveData.value = Consumable(
                        Event.ShowError(
                            errorParser.parse(
                                e = result.error,
                                action = { setImage(File(imagePath), imagePath) }
                            )
                        )
                    )
                }
                is ResultWrapper.Exception -> {
                    eventLiveData.value = Consumable(
                        Event.ShowError(
                            with(errorParser as ErrorParserImpl) {
                                result.exception.toGenericError()
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Sealed, so a `when` over `Event` in the observer can list every case without an else branch.
     */
    sealed class Event {
        object GoToLanguages : Event()
        object GoToAppVersion : Event()
        object GoToFileUpload : Event()
        object GoToSignIn : Event()
        data class LogOut(val hasPendingSyncRequests: Boolean) : Event()
        object ShowProcessingImageDialog : Event()

        data class ShowError(val error: Error) : Event()
        object HideProcessingImageDialog : Event()
        object ShowHereWeGoActivatingDialog : Event()
        data class OpenHereWeGoActivationLink(val subscriptionKey: String) : Event()
        object HideHereWeGoActivatingDialog : Event()
        object ShowHereWeGoNotEnabledError : Event()
        object ShowHereWeGoUnexpectedError : Event()
    }
}
