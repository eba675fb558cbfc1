/*
 * Declares the contract between a metadata form screen and the object holding its state. The
 * screen observes the LiveData streams and forwards taps, picks and scans through the input
 * callbacks. Wiring comes through the setters for condition evaluator, feature type and string
 * provider. Values enter through setInitialValues and leave through getEditedValues or
 * getNonEmptyValues. Events arrive as MetadataEvent subclasses wrapped in Consumable.
 */
package com.fenratro.mobile.feature.metadata

import android.net.Uri
import androidx.lifecycle.LiveData
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.User
import com.fenratro.mobile.feature.metadata.internal.MetadataConditionEvaluator
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.resource.providers.StringProvider
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope

/**
 * The dynamic metadata form a screen shows: the fields of the current feature, their values and
 * validation, and the one-shot events the screen acts on.
 */
interface MetadataViewModel {

    val platformTheme: LiveData<String>
    val user: LiveData<User?>
    val isReady: LiveData<Boolean>
    /**
     * Values are typed Any, so readers must cast them by key.
     */
    val issues: LiveData<Map<String, Any>>
    /**
     * May hold null as well as an empty list, so observers handle both.
     */
    val metadataModels: LiveData<List<MetadataModel>?>
    val metadataEvents: LiveData<Consumable<MetadataEvent>>
    val allValid: LiveData<Boolean>
    val inProgress: LiveData<Boolean>

    fun setConditionEvaluator(evaluator: MetadataConditionEvaluator)
    fun setFeatureType(type: MetadataFeatureType)
    /**
     * Accepts null, and getStringProvider may hand null back.
     */
    fun setStringProvider(stringProvider: StringProvider?)
    fun getStringProvider(): StringProvider?
    fun onFeatureSelected(type: MetadataFeatureType)
    fun onImageInput(uri: String)
    fun submitPendingValue(value: String)
    fun setInputValue(value: OffsetDateTime)
    fun clearAllValues()
    fun onScannedCode(code: String)
    fun onDestroy()
    fun startMonitoring(scope: CoroutineScope)
    /**
     * Values may be null here, unlike getNonEmptyValues, whose value type is non-null.
     */
    fun getEditedValues(): Map<String, Any?>
    fun setInitialValues(values: Map<String, Any?>)
    fun getNonEmptyValues(): Map<String, Any>
    /**
     * Returns the outcome at once, while allValid reports validity as an observable stream.
     */
    fun validate(): Boolean
    fun reevaluateConditions()
    fun onParcelScanned(parcel: Parcel)
    /** Shows the form as busy while its owner saves the values. */
    fun updateSaveState(saving: Boolean)

    /** Why a field failed validation; the message shown names the field either way. */
    enum class MetadataValidationIssue {
        REQUIRED_INPUT,
        INVALID_INPUT
    }

    sealed class MetadataEvent {
        data class ShowError(val error: Error) : MetadataEvent()
        object CaptureImage : MetadataEvent()
        object ScanBarcode : MetadataEvent()
        /**
         * The dateTime is nullable, so the picker must open without a preset value.
         */
        data class DisplayDatePicker(val dateTime: OffsetDateTime?) : MetadataEvent()
        data class DisplayTimePicker(val dateTime: OffsetDateTime?) : MetadataEvent()
        /**
         * An android Uri, unlike the String that onImageInput receives.
         */
        data class OpenFullScreenImage(val imageUrl: Uri) : MetadataEvent()
        object NavigateToSignature : MetadataEvent()
        data class ShowInvalidMetadataMessage(val text: String, val issue: MetadataValidationIssue) : MetadataEvent()
        object SkipMetadataScreen : MetadataEvent()
        object ConditionEvaluationInProgress : MetadataEvent()
    }
}
