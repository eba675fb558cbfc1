/*
 * Defines the per-field models of a metadata form as a sealed hierarchy, so a `when` over a model
 * covers every kind of field. Each variant carries the field's Metadata, its label, an optional
 * error resource, a colour and a MutableLiveData holding the entered value, and fixes the layout
 * resource it is shown with. Display flags such as keyboard type, icon, visibility and counts are
 * derived from metadata.type, from errorRes being set and from lastUpdated being set. Barcode and
 * Image are nested sealed groups whose variants share one layout and carry listener callbacks.
 */
package com.fenratro.mobile.feature.metadata

import android.annotation.SuppressLint
import android.text.InputType
import androidx.lifecycle.MutableLiveData
import com.fenratro.api.models.MetadataType
import com.fenratro.core.model.Metadata
import com.fenratro.mobile.R

@SuppressLint("NullSafeMutableLiveData")
sealed class MetadataModel {
    abstract val metadata: Metadata
    abstract val label: MetadataLabel
    abstract val errorRes: Int?
    abstract val primaryColor: String?
    abstract val layoutRes: Int
    /**
     * Star-projected, so each variant can hold a value of whatever type its field needs; the Image
     * getters below read it as a Collection.
     */
    abstract val input: MutableLiveData<*>

    data class SimpleInput(
        override val metadata: Metadata,
        private val labelValue: MetadataLabel,
        override val primaryColor: String?,
        override val input: MutableLiveData<*>,
        private val errorResValue: Int?,
        val lastUpdated: Long?,
        val helperText: String?
    ) : MetadataModel() {
        // True for exactly the two types that take the numeric branch of inputType below.
        val isNumeric = metadata.type in listOf(MetadataType.NUMBER, MetadataType.CURRENCY)

        val hasErrorRes = errorResValue != null

        val inputType = when (metadata.type) {
            MetadataType.NUMBER, MetadataType.CURRENCY -> {
                // With a min set, the keyboard is signed only if min converted by toInt() is
                // negative: min -5 gives -5 < 0, so signed; min 0 gives unsigned. With no min,
                // NUMBER defaults to signed and CURRENCY to unsigned.
                val arbitraryZeroMin = metadata.min?.toInt()?.let { it < 0 } ?: (metadata.type == MetadataType.NUMBER)

                // Based on the input's constraints, we know how to display the keyboard differently:
                // TYPE_NUMBER_FLAG_SIGNED allows keyboard display negative digits while
                // TYPE_NUMBER_FLAG_DECIMAL allows keyboard display decimal separator
                if (arbitraryZeroMin) {
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
                } else {
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                }
            }
            else -> InputType.TYPE_CLASS_TEXT
        }

        // Each variant pins its own layout, so the model alone decides which item view renders it.
        override val layoutRes = R.layout.item_input_metadata
        // Label and error are kept as private constructor parameters and exposed through getters;
        // being in the primary constructor, they still take part in the generated equals, hashCode
        // and copy.
        override val label: MetadataLabel get() = labelValue
        override val errorRes: Int? get() = errorResValue

        // Prints label and errorRes under their public names instead of the private parameter
        // names.
        override fun toString() =
            "SimpleInput(metadata=$metadata, label=$labelValue, primaryColor=$primaryColor, input=$input, " +
                "errorRes=$errorResValue, lastUpdated=$lastUpdated, helperText=$helperText)"
    }

    /**
     * Same state as SimpleInput plus a selection callback taking a Boolean; it has no keyboard
     * type because the value is picked, not typed.
     */
    data class DateTimeInput(
        override val metadata: Metadata,
        private val labelValue: MetadataLabel,
        override val primaryColor: String?,
        override val input: MutableLiveData<*>,
        private val errorResValue: Int?,
        val lastUpdated: Long?,
        val onDateTimeSelectionListener: (Boolean) -> Unit
    ) : MetadataModel() {
        val hasErrorRes = errorResValue != null

        /**
         * DATE and TIME share the same icon; any other type gets 0, which Android treats as no
         * resource.
         */
        val iconRes = when (metadata.type) {
            MetadataType.TIME,
            MetadataType.DATE -> R.drawable.ic_time_24dp
            else -> 0
        }

        /** The "updated at" line shows once a value was picked. */
        @JvmField val isVisible: Boolean = lastUpdated != null
        @JvmField val textRes: Int? = if (lastUpdated != null) R.string.updated_at else null

        override val layoutRes = R.layout.item_action_metadata
        override val label: MetadataLabel get() = labelValue
        override val errorRes: Int? get() = errorResValue

        override fun toString() =
            "DateTimeInput(metadata=$metadata, label=$labelValue, primaryColor=$primaryColor, input=$input, " +
                "errorRes=$errorResValue, lastUpdated=$lastUpdated, onDateTimeSelectionListener=$onDateTimeSelectionListener)"
    }

    /**
     * Follows the SimpleInput pattern but only adds the dropdown layout; no derived flags beyond
     * hasErrorRes.
     */
    data class DropdownInput(
        override val metadata: Metadata,
        private val labelValue: MetadataLabel,
        override val primaryColor: String?,
        override val input: MutableLiveData<*>,
        private val errorResValue: Int?,
        val lastUpdated: Long?
    ) : MetadataModel() {
        val hasErrorRes = errorResValue != null
        override val layoutRes = R.layout.item_dropdown_metadata
        override val label: MetadataLabel get() = labelValue
        override val errorRes: Int? get() = errorResValue

        override fun toString() =
            "DropdownInput(metadata=$metadata, label=$labelValue, primaryColor=$primaryColor, input=$input, " +
                "errorRes=$errorResValue, lastUpdated=$lastUpdated)"
    }

    /**
     * Same shape as DropdownInput, differing only in its layout.
     */
    data class BooleanInput(
        override val metadata: Metadata,
        private val labelValue: MetadataLabel,
        override val primaryColor: String?,
        override val input: MutableLiveData<*>,
        private val errorResValue: Int?,
        val lastUpdated: Long?
    ) : MetadataModel() {
        val hasErrorRes = errorResValue != null
        override val layoutRes = R.layout.item_boolean_metadata
        override val label: MetadataLabel get() = labelValue
        override val errorRes: Int? get() = errorResValue

        override fun toString() =
            "BooleanInput(metadata=$metadata, label=$labelValue, primaryColor=$primaryColor, input=$input, " +
                "errorRes=$errorResValue, lastUpdated=$lastUpdated)"
    }

    /**
     * Barcode variants declare label and errorRes directly as overriding properties, so no private
     * backing values or getters are needed.
     */
    sealed class Barcode : MetadataModel() {
        abstract val helperText: String?
        abstract val hasErrorRes: Boolean
        /**
         * Called with a scanned value; the manual-submit callback below takes typed text instead.
         */
        abstract val onScanListener: (String) -> Unit
        abstract val onManualBarcodeSubmitListener: (String) -> Unit
        abstract val isBarcodeMetadata: Boolean

        data class BarcodeInput(
            override val metadata: Metadata,
            override val label: MetadataLabel,
            override val primaryColor: String?,
            override val input: MutableLiveData<*>,
            override val errorRes: Int?,
            val lastUpdated: Long?,
            override val helperText: String?,
            override val onScanListener: (String) -> Unit,
            override val onManualBarcodeSubmitListener: MetadataSaveHandler
        ) : Barcode() {
            override val hasErrorRes = errorRes != null
            /**
             * True only when the type is BARCODES; MultipleBarcodeInput computes it the same way.
             */
            override val isBarcodeMetadata = metadata.type == MetadataType.BARCODES
        }

        /**
         * Holds the same fields as BarcodeInput; the two are told apart only by class, so callers
         * must check the type to pick single or multiple behaviour.
         */
        data class MultipleBarcodeInput(
            override val metadata: Metadata,
            override val label: MetadataLabel,
            override val primaryColor: String?,
            override val input: MutableLiveData<*>,
            override val errorRes: Int?,
            val lastUpdated: Long?,
            override val helperText: String?,
            override val onScanListener: (String) -> Unit,
            override val onManualBarcodeSubmitListener: MetadataSaveHandler
        ) : Barcode() {
            override val hasErrorRes = errorRes != null
            override val isBarcodeMetadata = metadata.type == MetadataType.BARCODES
        }

        /**
         * Declared once on the sealed parent, so both barcode variants share the barcode layout.
         */
        override val layoutRes = R.layout.item_barcode_metadata
    }

    /**
     * The getters below are computed on every read from the current input value, so they follow
     * LiveData updates without being stored.
     */
    sealed class Image : MetadataModel() {
        abstract val helperText: String?
        abstract val hasErrorRes: Boolean
        abstract val isPhotoOrSignature: Boolean
        abstract val onAddNewImageListener: (Metadata) -> Unit
        abstract val openFullScreenImageListener: (String) -> Unit

        /** The helper line shows only when there is helper text. */
        val isTextVisible: Boolean get() = helperText != null
        /** The badge counts the images taken so far. */
        val number: Int? get() = (input.value as? Collection<*>)?.size
        /**
         * A non-collection or null input gives a null number, read as 0, so the badge stays
         * hidden; a list of 3 images gives 3 and shows it.
         */
        val isNumberVisible: Boolean get() = (number ?: 0) > 0

        data class Single(
            override val metadata: Metadata,
            override val label: MetadataLabel,
            override val primaryColor: String?,
            override val input: MutableLiveData<*>,
            override val errorRes: Int?,
            val lastUpdated: Long?,
            override val helperText: String?,
            override val onAddNewImageListener: (Metadata) -> Unit,
            override val openFullScreenImageListener: FullScreenImageHandler
        ) : Image() {
            override val hasErrorRes = errorRes != null
            /**
             * True for PHOTOS and SIGNATURES only; Multiple uses the same check.
             */
            override val isPhotoOrSignature =
                listOf(MetadataType.PHOTOS, MetadataType.SIGNATURES).contains(metadata.type)
        }

        data class Multiple(
            override val metadata: Metadata,
            override val label: MetadataLabel,
            override val primaryColor: String?,
            override val input: MutableLiveData<*>,
            override val errorRes: Int?,
            val lastUpdated: Long?,
            override val helperText: String?,
            override val onAddNewImageListener: (Metadata) -> Unit,
            override val openFullScreenImageListener: FullScreenImageHandler
        ) : Image() {
            override val hasErrorRes = errorRes != null
            override val isPhotoOrSignature =
                listOf(MetadataType.PHOTOS, MetadataType.SIGNATURES).contains(metadata.type)
        }

        /**
         * Shared by Single and Multiple, like the barcode layout above.
         */
        override val layoutRes = R.layout.item_image_metadata
    }
}
