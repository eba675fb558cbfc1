/*
 * Turns one current-user flow into LiveData for the home screen's theme colours and drawer item
 * visibility, with each flag mapped from the user's role privileges or platform features. An
 * observer attached in init keeps the user LiveData collecting for the ViewModel's lifetime and is
 * detached in onCleared. On API 29 and below it also derives savePhotoGalleryEnabled once from the
 * first user emitted. shouldShowSideNavigation suspends until a user is available.
 */
package com.fenratro.mobile.feature

import android.os.Build
import androidx.camera.core.impl.utils.ValueForwardingObserver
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
import com.fenratro.mobile.shared.extensions.hasParcelArrivedPrivilege
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel constructor(
    manager: PlatformThemeManager,
    getCurrentUserFlowUseCase: GetCurrentUserFlowUseCase,
    val featureFlagService: FeatureFlagService,
) : ViewModel() {
    val lightThemeLiveData = manager.brandingColor.asLiveData()
    val darkThemeLiveData = manager.primaryColor.asLiveData()

    /**
     * Requested with refresh = false, and the same flow instance feeds userLiveData, the init
     * check and shouldShowSideNavigation.
     */
    private val currentUserFlow = getCurrentUserFlowUseCase(refresh = false)
    val userLiveData = currentUserFlow.asLiveData()

    /**
     * Every value is wrapped as a success.
     */
    private val userResultLiveData = userLiveData.map { Result.success(it) }

    // Drawer item visibility (MenuVisibilityHandler): dashboard, messages, dispatcher, crate,
    // driver and task list, in this order.
    val userRolesLiveData: LiveData<Boolean> = userResultLiveData.map { response ->
        response.getOrNull()?.role?.privileges?.contains(Privilege.DASHBOARD_PERIOD_LIST) == true
    }
    // No messages destination exists, so the item stays hidden for every role.
    val userEmailLiveData: LiveData<Boolean> = userResultLiveData.map { false }
    /**
     * True only when the role exists and hasParcelArrivedPrivilege returns true for it; otherwise
     * false.
     */
    val userAvatarLiveData: LiveData<Boolean> = userResultLiveData.map { response ->
        response.getOrNull()?.role?.hasParcelArrivedPrivilege() == true
    }

    /**
     * Unlike its siblings it maps userLiveData directly and reads the platform's canReturnCrates
     * feature, not a role privilege.
     */
    val userNameLiveData: LiveData<Boolean> = userLiveData.map { user ->
        user.platform.features.canReturnCrates
    }
    val userCompanyLiveData: LiveData<Boolean> = userResultLiveData.map { response ->
        response.getOrNull()?.role?.privileges?.contains(Privilege.PARCEL_MINUS_STATUS_PERIOD_DEPARTED_MINUS_TO_MINUS_DELIVERED) == true
    }
    val userPhoneLiveData: LiveData<Boolean> = userResultLiveData.map { response ->
        response.getOrNull()?.role?.privileges?.contains(Privilege.COLLECTION_MINUS_POINT_PERIOD_LIST) == true
    }

    /**
     * Starts false; above API 29 nothing here ever changes it.
     */
    val savePhotoGalleryEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    private val observer = ValueForwardingObserver(4, this)

    init {
        // observeForever keeps asLiveData collecting while no UI observer is attached; the
        // matching removeObserver in onCleared stops it from outliving the ViewModel.
        userLiveData.observeForever(observer)
        viewModelScope.launch {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // catch logs the error and ends the flow, and firstOrNull stops collecting after
                // the first user.
                val enabled = currentUserFlow.catch { Timber.e("Couldn't get user roles: $it") }.firstOrNull()?.let { user ->
                    user.role.privileges.contains(Privilege.DASHBOARD_PERIOD_LIST)
                }
                // When the user flow fails or completes before emitting, the flag falls back to false.
                savePhotoGalleryEnabled.value = enabled ?: false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        userLiveData.removeObserver(observer)
    }

    /**
     * Returns the role's hasMultiplePrivileges result, or null when reading the user fails,
     * including a flow that completes empty, where first throws NoSuchElementException.
     */
    suspend fun shouldShowSideNavigation(): Boolean? = try {
        val user = currentUserFlow.first()
        user.role.hasMultiplePrivileges()
    } catch (cancellation: CancellationException) {
        // Rethrown so the broader Throwable catch below does not swallow coroutine cancellation.
        throw cancellation
    } catch (throwable: Throwable) {
        Timber.e("Couldn't get user roles to show the side navigation: $throwable")
        null
    }
}
