/*
 * Backs the successful-delivery metadata form by forwarding MetadataViewModel calls to a delegate.
 * The delegate starts monitoring and is seeded with restored or shared metadata. It then gets the
 * task kind for the shared view model's user type and is fed every scanned parcel. Image saves run
 * in viewModelScope and drive isLoading, which also gates submitEnabled. The delegate is destroyed
 * when the view model is cleared.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.metadata

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenratro.mobile.feature.metadata.MetadataFeatureType.TaskMetadata
import com.fenratro.mobile.feature.metadata.MetadataViewModel
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.ImageService
import com.fenratro.mobile.shared.extensions.combineTwoLiveData
import com.fenratro.mobile.shared.extensions.observeUntilCancelled
import com.fenratro.mobile.shared.savedstate.SaveAndRestoreMetadataHelper
import kotlinx.coroutines.launch

class ParcelSuccessfulDeliveryMetadataViewModel(
  taskFragmentViewModel: SaveAndRestoreMetadataHelper,
  val sharedViewModel: ParcelSuccessfulDeliverySharedViewModel,
  val delegate: MetadataViewModel,
  val logService: LogService,
  private val imageService: ImageService
) : ViewModel(), MetadataViewModel by delegate {

  /**
   * Starts false, so submitEnabled is not held back before any image save begins.
   */
  private val _isLoading = MutableLiveData(false)
  val isLoading: LiveData<Boolean>
    get() = _isLoading

  /**
   * True only when the flow's steps are known, no image save is running and the metadata is valid.
   * A null from any source counts as false.
   */
  val submitEnabled =
    combineTwoLiveData(
      combineTwoLiveData(_isLoading, sharedViewModel.flowStepsLiveData) { isSavingImage, flowType ->
        flowType != null && isSavingImage != true
      },
      delegate.allValid
    ) { isFlowValid, isMetadataValid -> isFlowValid == true && isMetadataValid == true }

  init {
    delegate.startMonitoring(viewModelScope)
    logService.logDebug(TAG, "init")
    // Restored saved state wins over the shared view model's metadata, and if both are null the
    // form starts from an empty map.
    val metadata =
      taskFragmentViewModel.restoreTaskMetadata(delegate::getEditedValues)
        ?: sharedViewModel.metadata
        ?: mapOf()
    delegate.setInitialValues(metadata)
    // A driver's task carries roundId, parcelId and the drop-off flag, while a collection point
    // manager's task carries only parcelId.
    delegate.onFeatureSelected(
      when (val userType = sharedViewModel.userType) {
        is ParcelDeliveryRouterFragment.UserType.Driver -> {
          // isDropOff falls back to false while the round step is not loaded yet.
          TaskMetadata.SuccessfulDeliveryTaskMetadata(
            roundId = userType.roundId,
            parcelId = userType.parcelId,
            isDropOff = sharedViewModel.itemDeliveryLiveData.value ?: false
          )
        }
        is ParcelDeliveryRouterFragment.UserType.CollectionPointManager -> {
          TaskMetadata.SuccessfulDeliveryTaskMetadataCollectionPointManager(
            parcelId = userType.parcelId
          )
        }
      }
    )
    // Every parcel emission reaches the form until viewModelScope is cancelled.
    sharedViewModel.parcelLiveData.observeUntilCancelled(viewModelScope) {
      // Null emissions are skipped, so only actual parcels reach the delegate.
      it?.let(delegate::onParcelScanned)
    }
  }

  fun saveImage(context: Context, uri: Uri) {
    viewModelScope.launch {
      // Set before the save starts, so submitEnabled is false for its whole length. For example,
      // with flow steps known and metadata valid, submit is true before the save, false during it
      // and true again after it.
      _isLoading.value = true
      delegate.onImageInput(imageService.saveCapturedImage(context, uri))
      _isLoading.value = false
    }
  }

  override fun onCleared() {
    delegate.onDestroy()
  }

  private companion object {
    const val TAG = "ParcelSuccessfulDeliveryMetadataViewModel"
  }
}
