package com.fenratro.mobile.feature.profile.image

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenratro.mobile.R
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable

/**
 * Backs [ImageUploadBottomSheet]: the two image sources it lists and the event the chosen one
 * raises.
 */
class ImageUploadViewModel(
    val logService: LogService,
) : ViewModel() {

    val optionsLiveData: LiveData<List<Option>> = MutableLiveData(listOf(Option.CAMERA, Option.GALLERY))

    /**
     * Set by the sheet when an option is picked; each event is handled once.
     */
    val eventLiveData = MutableLiveData<Consumable<Event>>()

    enum class Option(@StringRes val textRes: Int) {
        CAMERA(R.string.image_upload_camera),
        GALLERY(R.string.image_upload_gallery),
    }

    sealed class Event {
        object OpenCamera : Event()
        object OpenGallery : Event()
    }
}
