package com.fenratro.mobile.feature

import android.os.Build
import androidx.camera.core.impl.utils.b
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.fenratro.api.models.Privilege
import com.fenratro.core.usecase.user.GetCurrentUserFlowUseCase
import com.fenratro.library.featureflag.FeatureFlagService
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.extensions.hasMultiplePrivileges
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel constructor(
    manager: PlatformThemeManager,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    private val featureFlagService: FeatureFlagService,
) : ViewModel() {
    val lightThemeLiveData = manager.brandingColor.asLiveData()
    val darkThemeLiveData = manager.primaryColor.asLiveData()

    /**
     * The same flow feeds the LiveData fields and shouldShowSideNavigation.
     */
    private val currentUserFlow = getCurrentUserFlowUseCase(refresh = false)
    val userLiveData = currentUserFlow.asLiveData()

    /**
     * Every value is wrapped as a success, so the fields below are null only when the user's own
     * field is null.
     */
    private val userResultLiveData = userLiveData.map { Result.success(it) }

    val userRolesLiveData: LiveData<String?> = userResultLiveData.map { response ->
        response.getOrNull()?.role?.name
    }
    val userEmailLiveData: LiveData<String?> = userResultLiveData.map { response ->
        response.getOrNull()?.email
    }
    val userAvatarLiveData: LiveData<String?> = userResultLiveData.map { response ->
        response.getOrNull()?.picture
    }

    val userNameLiveData: LiveData<String?> = userLiveData.map { user ->
        "${user.firstName} ${user.lastName}"
    }
    val userCompanyLiveData: LiveData<String?> = userResultLiveData.map { response ->
        response.getOrNull()?.platform?.name
    }
    val userPhoneLiveData: LiveData<String?> = userResultLiveData.map { response ->
        response.getOrNull()?.phoneNumber
    }

    val savePhotoGalleryEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    private val observer = b(4, this)

    init {
        // observeForever keeps userLiveData active without a lifecycle owner, so the user flow is
        // collected for the view model's whole life. It must be removed in onCleared or the view
        // model leaks.
        userLiveData.observeForever(observer)
        viewModelScope.launch {
            // Only on API 29 and lower is the flag taken from the manager role. On newer versions
            // it stays false.
            if (Build.VERSION.SDK_INT <= 29) {
                val enabled = userLiveData.map { user ->
                    user.role.privileges.contains(Privilege.DASHBOARD_PERIOD_LIST)
                }.value
                // With no value available yet, the flag falls back to false.
                savePhotoGalleryEnabled.value = enabled ?: false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        userLiveData.removeObserver(observer)
    }

    /**
     * Returns null instead of throwing when the user flow fails or completes before emitting.
     */
    suspend fun shouldShowSideNavigation(): Boolean? = try {
        val user = currentUserFlow.first()
        user.role.hasMultiplePrivileges()
    } catch (throwable: Throwable) {
        Timber.e("Couldn't get user roles to show the side navigation: $throwable")
        null
    }
}
