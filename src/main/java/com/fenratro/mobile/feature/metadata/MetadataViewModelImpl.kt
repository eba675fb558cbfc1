/*
 * Backs a metadata entry form. It takes the metadata definitions for the current user and feature
 * type, builds one input LiveData per field, and turns those inputs into display models. It also
 * validates the entries and returns the collected values. Changes to the feature, parcel or round
 * feed a string condition input, and evaluateAll launches condition evaluation in the scope handed
 * to startMonitoring, cancelling the previous run through the shared job. Photo, signature,
 * barcode and date/time requests park their field in pendingMetadata and emit an event, and the
 * later result is written back into that field's input. Observers attached in init and
 * startMonitoring stay until onDestroy removes them, and evaluation and uploads launch nothing
 * until startMonitoring has set a scope.
 */
package com.fenratro.mobile.feature.metadata

import android.os.Bundle
import android.util.Patterns
import androidx.core.os.BundleCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import com.fenratro.api.models.MetadataType
import com.fenratro.core.model.Metadata
import com.fenratro.core.model.MetadataDescription
import com.fenratro.core.model.Parcel
import com.fenratro.core.model.Round
import com.fenratro.core.model.User
import com.fenratro.core.repository.round.RoundRepository
import com.fenratro.core.shared.PreferenceManager
import com.fenratro.mobile.feature.metadata.data.ImageInfo
import com.fenratro.mobile.feature.metadata.data.SignatureInfo
import com.fenratro.mobile.feature.metadata.internal.MetadataConditionEvaluator
import com.fenratro.mobile.feature.metadata.internal.MetadataContent
import com.fenratro.mobile.feature.metadata.internal.MetadataInputParser
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue
import com.fenratro.mobile.feature.metadata.internal.MetadataValidator
import com.fenratro.mobile.feature.rounds.roundstep.detail.MetadataUiModel
import com.fenratro.mobile.integration.metadata.MetadataDefinitionMapper
import com.fenratro.mobile.logging.services.LogService
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.color.PlatformThemeManager
import com.fenratro.mobile.shared.error.ErrorParser
import com.fenratro.mobile.shared.extensions.combine
import com.fenratro.mobile.shared.extensions.combine5
import com.fenratro.mobile.shared.resource.providers.StringProvider
import com.fenratro.mobile.shared.util.MetadataScopeUtil
import com.fenratro.shared.metadata.data.mapper.MetadataFieldMapper
import com.fenratro.shared.metadata.domain.model.MetadataField
import com.fenratro.shared.metadata.domain.model.MetadataIssue
import com.fenratro.shared.metadata.domain.model.MetadataValue
import com.fenratro.shared.metadata.domain.usecase.ValidateMetadataValueUseCase
import com.fenratro.shared.metadata.presentation.parseNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.io.File
import java.time.OffsetDateTime
import java.util.Currency
import java.util.Locale

/**
 * Collaborators come in through the constructor. The conditionEvaluator parameter only seeds a
 * mutable property that setConditionEvaluator can replace later.
 */
class MetadataViewModelImpl(
    savedStateHandle: SavedStateHandle,
    metadataFeatureType: MetadataFeatureType,
    conditionEvaluator: MetadataConditionEvaluator,
    private val preferenceManager: PreferenceManager,
    internal val errorParser: ErrorParser,
    private val roundRepository: RoundRepository,
    internal val metadataUseCases: MetadataUseCases,
    platformThemeManager: PlatformThemeManager,
    validator: MetadataValidator,
    internal val inputParser: MetadataInputParser,
    internal val scopeUtil: MetadataScopeUtil,
    val logService: LogService
) : MetadataViewModel {

    /**
     * Set by startMonitoring. While it is null, evaluateAll leaves job null and uploadImage does
     * nothing.
     */
    internal var scope: CoroutineScope? = null
    /**
     * The evaluation launched by evaluateAll. Both evaluateAll and onFeatureSelected cancel it
     * before going on, so a new evaluation replaces the previous one.
     */
    private var job: Job? = null
    /**
     * Set by onFeatureSelected and cleared by the visibility observer the first time an evaluated
     * visible list arrives, so the skip check runs once per feature selection.
     */
    var resetRequested = false
    /**
     * True when the same feature is selected again while an unconsumed SkipMetadataScreen event is
     * still the latest event; it keeps a second skip event from being posted.
     */
    internal var skipRequested = false
    internal var stringProvider: StringProvider? = null
    /**
     * Round id of the feature type given at construction. It stays fixed even if setFeatureType
     * changes the type later, and a null key makes round a LiveData that holds null.
     */
    internal val featureKey: String? = metadataFeatureType.roundId

    internal var conditionEvaluator: MetadataConditionEvaluator = conditionEvaluator

    override val platformTheme = platformThemeManager.primaryColor.asLiveData()

    /**
     * distinctUntilChanged keeps an equal user from triggering the metadata list and screen state
     * that depend on it.
     */
    override val user: LiveData<User?> =
        metadataUseCases.getCurrentUserFlowUseCase(false)
            .asLiveData<User?>()
            .distinctUntilChanged()

    /**
     * Starts with the constructor's feature type. setFeatureType and onFeatureSelected replace it,
     * which recomputes the metadata list for the screen.
     */
    val _featureType: MutableLiveData<MetadataFeatureType> =
        MutableLiveData(metadataFeatureType)

    val _parcelScanned = MutableLiveData<Parcel>()
    /**
     * Not a source of conditionInput: only its current value is read there, so a new code alone
     * does not recompute the condition input.
     */
    val _scannedCode = MutableLiveData<String>()
    /**
     * Starts true. Both the canSave observer and the round flow write it, and the latest write
     * wins.
     */
    val _isReady = MutableLiveData(true)
    override val isReady: LiveData<Boolean> = _isReady

    // Input handed to the condition evaluator, derived from the feature, the parcel and the round
    private val conditionInput: LiveData<String?> =
        combine(_featureType, _parcelScanned, round) { featureType, parcel, round ->
            val serviceId = _scannedCode.value
            // With a scanned service id, the round stop whose parcel carries that service replaces
            // the scanned parcel. For example, id S1 found on stop 3's parcel makes that parcel
            // the input, while an unmatched id keeps the scanned parcel.
            val current = if (serviceId != null) findParcelForService(round, parcel, serviceId) else parcel
            metadataUseCases.convertParcelToJson.convert(current)
        }

    /**
     * Enabled only when both a feature and a parcel are set. The round is a source so a round
     * update re-emits. Round forms have no parcel, so this stays false for them; their conditions
     * are still evaluated on every entry (MetadataChangeObserver's text case).
     */
    val reevaluateEnabled: LiveData<Boolean?> =
        combine(_featureType, _parcelScanned, round) { featureType, parcel, _ ->
            featureType != null && parcel != null
        }

    /**
     * Evaluates only when re-evaluation is enabled at that moment; a null input, or a form without
     * feature or parcel, is ignored here.
     */
    private val conditionInputObserver = Observer<String?> { input ->
        if (input != null && reevaluateEnabled.value == true) {
            evaluateAll(input)
        }
    }

    /**
     * The field waiting for a result from a picker, camera, signature screen or scanner. It is
     * cleared when that result is used, and it is saved and restored through the saved-state
     * bundle set up in init.
     */
    val pendingMetadata = MutableLiveData<Metadata?>()

    /**
     * Turns error display on in the models. validate sets it to true and clearAllValues resets it
     * to false.
     */
    private val validationRequested = MutableLiveData(false)

    /**
     * The full metadata list for the user and feature type; it is empty until both are known.
     */
    val originalMetadataList: LiveData<List<Metadata>?> =
        combine(user, _featureType, ::getMetadataForCurrentScreen)

    /**
     * Subset chosen by condition evaluation, matched by name against originalMetadataList. The
     * reevaluate observer sets it to the full list when evaluation is disabled, and
     * onFeatureSelected empties it.
     */
    val visibleOriginalMetadata = MutableLiveData<List<Metadata>>(emptyList())

    /**
     * False while an evaluation is pending or running. While it is false, validate refuses to pass
     * and the visibility stream emits null.
     */
    val conditionEvaluationResult = MutableLiveData(false)

    /**
     * Keeps the original order and filters by name. For example, original [a, b, c] with visible
     * [c, a] gives [a, c]. A null visible list counts as empty, so then no field is shown.
     */
    private val visibleMetadata: LiveData<List<Metadata>?> =
        combine(
            originalMetadataList.distinctUntilChanged(),
            visibleOriginalMetadata.distinctUntilChanged()
        ) { original, visible ->
            original?.filter { metadata -> visible.orEmpty().any { it.name == metadata.name } }
        }

    /**
     * Prefill values keyed by field name, read when the screen state is built; setInitialValues
     * replaces them.
     */
    private val initialValues = MutableLiveData<Map<String, Any?>>(emptyMap())

    /**
     * Each rebuild creates a fresh MutableLiveData for every field, in original order, filled from
     * initialValues and parsed with the user's platform id (an empty string when there is no
     * user). Edits held in the previous content are therefore not carried over.
     */
    val _screenState: LiveData<MetadataContent?> =
        combine(originalMetadataList, initialValues.distinctUntilChanged(), user) { metadata, values, currentUser ->
            metadata?.let { list ->
                MetadataContent(
                    list.associateTo(LinkedHashMap()) { item ->
                        item.name to MutableLiveData(inputParser.parseInputValue(item, values?.get(item.name), currentUser?.platform?.id.orEmpty()))
                    }
                )
            }
        }

    /**
     * The driver's entries: each field's value, whenever it changes, checks validity again and evaluates the
     * conditions again against the input of that moment (MetadataChangeObserver's field observers).
     */
    private val valueChanges: LiveData<Triple<MetadataContent, List<Metadata>, String?>?> =
        combine(_screenState, originalMetadataList, conditionInput) { content, metadata, input ->
            content?.let { Triple(it, metadata.orEmpty(), input) }
        }.distinctUntilChanged()

    // The form whose fields are observed; each form's fields get their observer once.
    private var observedContent: MetadataContent? = null

    /**
     * The identity check against observedContent means a new triple for the same content, for
     * example after a new condition input, does not attach the field observers again. Only a
     * rebuilt screen state does.
     */
    private val valueChangeObserver = Observer<Triple<MetadataContent, List<Metadata>, String?>?> { change ->
        if (change != null && change.first !== observedContent) {
            observedContent = change.first
            MetadataChangeObserver(this, 0).onChanged(change)
        }
    }

    private val _issues: MutableLiveData<Map<String, Any>> = MutableLiveData(emptyMap())
    override val issues: LiveData<Map<String, Any>> = _issues

    private val _conditions: MutableLiveData<Map<String, Boolean>> = MutableLiveData(emptyMap())

    private val supportedMetadataTypes: List<MetadataType> = listOf(
        MetadataType.TEXT,
        MetadataType.NUMBER,
        MetadataType.LINK,
        MetadataType.CURRENCY
    )

    /**
     * Models come from MetadataModelFactory and are null until both the visible list and the
     * content exist. The conditions value is only a trigger: the lambda ignores it and passes an
     * empty map to the factory.
     */
    private val _metadataModels: LiveData<List<MetadataModel>?> =
        combine5(
            visibleMetadata.distinctUntilChanged(),
            _screenState.distinctUntilChanged(),
            validationRequested,
            _conditions.distinctUntilChanged(),
            platformTheme.distinctUntilChanged()
        ) { metadata, content, showErrors, _, theme ->
            if (metadata == null || content == null) {
                null
            } else {
                MetadataModelFactory(this).invoke(metadata, content, showErrors, emptyMap(), theme.orEmpty())
            }
        }
    override val metadataModels: LiveData<List<MetadataModel>?> = _metadataModels

    /**
     * When evaluation is enabled, the current input is evaluated at once. Otherwise, for example
     * on a round form without a parcel, every screen field becomes visible and evaluation is
     * marked done without running.
     */
    private val reevaluateObserver = Observer<Boolean?> { enabled ->
        if (enabled == true) {
            conditionInput.value?.let { evaluateAll(it) }
        } else {
            visibleOriginalMetadata.value = originalMetadataList.value.orEmpty()
            conditionEvaluationResult.value = true
        }
    }

    /**
     * Single-use events for the screen: skip, date and time pickers, camera, signature, scanner,
     * evaluation in progress and invalid-field messages.
     */
    val _events = MutableLiveData<Consumable<MetadataViewModel.MetadataEvent>>()
    override val metadataEvents: LiveData<Consumable<MetadataViewModel.MetadataEvent>> = _events
    /**
     * Written only by updateValidity; it is false until the first check.
     */
    private val _allValid = MutableLiveData(false)
    override val allValid: LiveData<Boolean> = _allValid

    val _inProgress = MutableLiveData(false)
    override val inProgress: LiveData<Boolean> = _inProgress
    private val imageInput = MutableLiveData<Consumable<String>>()

    /**
     * Needs both a path and a pending field. The field is cleared before the upload starts, so
     * another path cannot attach to the same request.
     */
    private val imageObserver = Observer<String?> { path ->
        if (path == null) return@Observer
        val metadata = pendingMetadata.value ?: return@Observer
        pendingMetadata.value = null
        uploadImage(metadata, path)
    }

    /**
     * Yields the image path only once a screen state exists; before that, consume is not called
     * and the path waits in imageInput.
     */
    private val imageResult: LiveData<String?> =
        combine(_screenState, imageInput) { content, input ->
            if (content != null) input?.consume() else null
        }

    /**
     * Saving is possible once the form content exists, or when the screen has no metadata at all.
     * The condition input is a source but does not affect the result.
     */
    private val _canSave: LiveData<Boolean?> =
        combine(_screenState, originalMetadataList, conditionInput) { content, metadata, _ ->
            content != null || metadata.isNullOrEmpty()
        }

    /**
     * Only an explicit false blocks; null counts as ready.
     */
    private val canSaveObserver = Observer<Boolean?> { canSave ->
        _isReady.value = canSave != false
    }

    /**
     * Passes the visible list on only after condition evaluation has finished, so the skip check
     * never sees a list that is still being evaluated.
     */
    private val visibility: LiveData<List<Metadata>?> =
        combine(visibleMetadata, conditionEvaluationResult) { metadata, evaluated ->
            if (evaluated == true) metadata else null
        }

    // Once conditions are evaluated after a feature change, an empty screen is skipped
    private val visibilityObserver = Observer<List<Metadata>?> { metadata ->
        if (metadata != null && resetRequested) {
            resetRequested = false
            // With skipRequested set, a skip event is already pending and unconsumed, so no second
            // event is created.
            if (metadata.isEmpty() && !skipRequested) {
                _events.value = Consumable(MetadataViewModel.MetadataEvent.SkipMetadataScreen)
            }
        }
    }

    /**
     * Restores a pending field from the saved metadata bundle and registers a provider that writes
     * the current pending field back on save. It then attaches the observers that need no
     * coroutine scope.
     */
    init {
        val bundle = savedStateHandle.get<Bundle>("metadata")
        if (bundle != null) {
            val model = BundleCompat.getParcelable(bundle, "metadataToProcess", MetadataUiModel::class.java)
            if (model != null) {
                // Descriptions and all other properties are copied field by field from the
                // parcelable UI model into the domain Metadata.
                val descriptions = model.description.map { MetadataDescription(it.text, it.lang) }
                pendingMetadata.value = Metadata(
                    model.id,
                    model.providedOn,
                    model.scope,
                    model.condition,
                    model.type,
                    model.name,
                    descriptions,
                    model.metadataEnum,
                    model.required,
                    model.min,
                    model.max,
                    model.visible,
                    model.pattern
                )
            }
        }
        // Runs whenever state is saved. With no pending field it stores a null parcelable under
        // the key, so the next restore creates nothing.
        savedStateHandle.setSavedStateProvider("metadata") {
            Bundle().apply {
                putParcelable("metadataToProcess", pendingMetadata.value?.let {
                    MetadataUiModel(
                        it.id, it.providedOn, it.scope, it.condition, it.type, it.name,
                        it.description.mapTo(ArrayList()) { d -> MetadataUiModel.MetadataDescriptionUiModel(d.text, d.lang) },
                        it.metadataEnum, it.required, it.min, it.max, it.visible, it.pattern
                    )
                })
            }
        }
        // Attached forever here; onDestroy removes them.
        _canSave.observeForever(canSaveObserver)
        visibility.observeForever(visibilityObserver)
        imageResult.observeForever(imageObserver)
    }

    /**
     * This is a getter, so each read builds a new LiveData from the repository flow, and every
     * combine that lists round gets its own flow. Each emission sets readiness by whether data is
     * present; only present rounds are passed on, without consecutive duplicates.
     */
    private val round: LiveData<Round?>
        get() = featureKey?.let { key ->
            roundRepository.observeRound(key)
                .onEach { _isReady.postValue(it.dataOrNull() != null) }
                .mapNotNull { it.dataOrNull() }
                .distinctUntilChanged()
                .asLiveData<Round?>()
        } ?: MutableLiveData(null)

    /**
     * After replacing the evaluator, conditions and validity are checked again with it.
     */
    override fun setConditionEvaluator(evaluator: MetadataConditionEvaluator) {
        this.conditionEvaluator = evaluator
        reevaluateConditions()
    }

    /**
     * Unlike onFeatureSelected, this does not reset visibility or arm the skip check.
     */
    override fun setFeatureType(type: MetadataFeatureType) {
        _featureType.value = type
    }

    override fun setStringProvider(stringProvider: StringProvider?) {
        this@MetadataViewModelImpl.stringProvider = stringProvider
    }

    /**
     * skipEvent is true only when the same type is selected again while an unconsumed
     * SkipMetadataScreen is the latest event, for example a repeated selection before the screen
     * has handled the skip.
     */
    override fun onFeatureSelected(type: MetadataFeatureType) {
        val featureTypeValue = _featureType.value
        val eventsValue = _events.value
        val skipEvent = featureTypeValue == type &&
            eventsValue != null &&
            eventsValue.value is MetadataViewModel.MetadataEvent.SkipMetadataScreen &&
            !eventsValue.consumed
        // The flags and reset values are set before _featureType, so whatever the new type
        // recomputes sees the cleared state.
        this@MetadataViewModelImpl.resetRequested = true
        this@MetadataViewModelImpl.skipRequested = skipEvent
        job?.cancel()
        conditionEvaluationResult.value = false
        visibleOriginalMetadata.value = emptyList()
        _featureType.value = type
    }

    override fun onImageInput(uri: String) {
        logService.logDebug(TAG, "onImageInput: $uri")
        imageInput.value = Consumable(uri)
    }

    /**
     * The pending field is cleared even when nothing is waiting. addInputValue stores the value
     * only for BARCODE and BARCODES fields.
     */
    override fun submitPendingValue(value: String) {
        val metadata = pendingMetadata.value
        pendingMetadata.value = null
        if (metadata != null) {
            addInputValue(metadata, value)
        }
    }

    /**
     * Writes the picked date or time into the pending field's input. Nothing is stored when no
     * field is pending, no content exists, or the name is not in the form.
     */
    override fun setInputValue(value: OffsetDateTime) {
        val metadata = pendingMetadata.value
        pendingMetadata.value = null
        if (metadata != null) {
            val screenStateValue = _screenState.value
            if (screenStateValue != null) {
                val map = screenStateValue.contentMap
                val inputLiveData = map[metadata.name]
                inputLiveData?.value = MetadataInputValue.Single.Time(value)
            }
        }
    }

    /**
     * Clears every field's input and hides errors again. initialValues are kept, so a rebuilt
     * screen state brings them back.
     */
    override fun clearAllValues() {
        val screenStateValue = _screenState.value
        if (screenStateValue != null) {
            for (entry in screenStateValue.contentMap.entries) {
                entry.value.value = null
            }
        }
        validationRequested.value = false
    }

    override fun onScannedCode(code: String) {
        _scannedCode.value = code
    }

    /**
     * Detaches every observer attached in init and startMonitoring; scope and job are left as they
     * are.
     */
    override fun onDestroy() {
        imageResult.removeObserver(imageObserver)
        _canSave.removeObserver(canSaveObserver)
        visibility.removeObserver(visibilityObserver)
        conditionInput.removeObserver(conditionInputObserver)
        reevaluateEnabled.removeObserver(reevaluateObserver)
        valueChanges.removeObserver(valueChangeObserver)
    }

    /**
     * Evaluation and image uploads launch in this scope, so they can start only after this call.
     */
    override fun startMonitoring(scope: CoroutineScope) {
        this@MetadataViewModelImpl.scope = scope
        conditionInput.observeForever(conditionInputObserver)
        reevaluateEnabled.observeForever(reevaluateObserver)
        valueChanges.observeForever(valueChangeObserver)
    }

    override fun getStringProvider(): StringProvider? =
        this@MetadataViewModelImpl.stringProvider

    override fun getEditedValues(): Map<String, Any?> = collectValues()

    /**
     * After new prefill values, conditions are evaluated right away when re-evaluation is enabled;
     * a missing condition input is passed as an empty string.
     */
    override fun setInitialValues(values: Map<String, Any?>) {
        initialValues.value = values
        if (reevaluateEnabled.value == true) {
            evaluateAll(conditionInput.value ?: "")
        }
    }

    /**
     * Two passes: null values are dropped, then values whose text is blank. For example, {a: null,
     * b: "  ", c: 5} becomes {c: 5}. Lists and other objects stay when their toString is not
     * blank.
     */
    override fun getNonEmptyValues(): Map<String, Any> {
        val nonNull = LinkedHashMap<String, Any>()
        for ((key, value) in collectValues()) {
            if (value != null) {
                nonNull[key] = value
            }
        }
        val result = LinkedHashMap<String, Any>()
        for ((key, value) in nonNull) {
            if (!value.toString().isBlank()) {
                result[key] = value
            }
        }
        return result
    }

    /**
     * Asks for errors to be shown, then fails while evaluation is not done. Otherwise the first
     * invalid model, in model order, posts one message event and returns false. postValue means
     * the flag and events are delivered later on the main thread.
     */
    override fun validate(): Boolean {
        validationRequested.postValue(true)
        if (conditionEvaluationResult.value != true) {
            _events.postValue(Consumable(MetadataViewModel.MetadataEvent.ConditionEvaluationInProgress))
            return false
        }
        val content = _screenState.value
        if (content != null) {
            val models = _metadataModels.value
            if (models != null) {
                for (model in models) {
                    val metadata = model.metadata
                    val inputLiveData = content.getOrCreateLiveData(metadata)
                    val descriptions = metadata.description
                    val error = validateInput(inputLiveData, metadata)
                    if (error != null) {
                        // The resource id returned by validateInput is what tells a required field
                        // from an invalid one.
                        val issue = if (error == com.fenratro.mobile.R.string.required_field) {
                            MetadataViewModel.MetadataValidationIssue.REQUIRED_INPUT
                        } else {
                            MetadataViewModel.MetadataValidationIssue.INVALID_INPUT
                        }
                        // Matches the user's language here, whereas labels use the preference
                        // manager's language code. The fallback is the last description, then the
                        // field name.
                        val description = descriptions.find { it.lang.value == user.value?.language?.value }
                        val text = description?.text ?: descriptions.lastOrNull()?.text ?: metadata.name
                        _events.postValue(
                            Consumable(MetadataViewModel.MetadataEvent.ShowInvalidMetadataMessage(text, issue))
                        )
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Empty when the user or the type is missing; otherwise the scope util picks the fields for
     * that screen.
     */
    private fun getMetadataForCurrentScreen(user: User?, type: MetadataFeatureType?): List<Metadata> {
        if (user == null || type == null) return emptyList()
        return scopeUtil.getMetadataForScreen(user, type)
    }

    /**
     * The first stop whose parcel has a service with this id wins. A null round or no match
     * returns the given parcel.
     */
    internal fun findParcelForService(round: Round?, parcel: Parcel?, serviceId: String): Parcel? {
        val step = round?.stops?.firstOrNull { step ->
            val services = step.parcel?.services ?: emptyList()
            services.any { it.id == serviceId }
        }
        return step?.parcel ?: parcel
    }

    /**
     * Range hint, null unless both min and max exist, and an empty string when no string provider
     * is set. For example, min 1 and max 5 fill the min_max string with 1 and 5.
     */
    internal fun determineMessage(item: Metadata): String? {
        val min = item.min
        if (min == null) return null

        val max = item.max
        if (max == null) return null

        val message = stringProvider?.getFormattedString(
            arrayOf<Any>(min, max),
            com.fenratro.mobile.R.string.min_max
        ) ?: return ""

        return message
    }

    /**
     * Label text is the description in the preference language, else the last description, else
     * the field name. Currency fields get the platform currency symbol for the default locale
     * appended, e.g. EUR in a German locale gives "Amount (€)". Yes/no fields are always
     * mandatory.
     */
    internal fun mapToMetadataLabel(item: Metadata): MetadataLabel {
        val description = item.description
        val type = item.type
        val languageCode = preferenceManager.languageCode
        val description1 = description.find { it.lang.value == languageCode }
        var string = description1?.text ?: description.lastOrNull()?.text ?: item.name
        val builder = StringBuilder(string)
        if (type == MetadataType.CURRENCY) {
            val userValue = user.value
            if (userValue != null) {
                val currency = userValue.platform.measurementUnit.currency
                if (currency != null) {
                    // Currency.getInstance throws IllegalArgumentException for a currency code it
                    // does not know.
                    val symbol = Currency.getInstance(currency).getSymbol(Locale.getDefault())
                    builder.append(" ($symbol)")
                }
            }
        }
        string = builder.toString()
        val mandatory = item.required == true || type == MetadataType.BOOLEAN
        return MetadataLabel(string, mandatory)
    }

    /**
     * Evaluation needs both enabled re-evaluation and an input, while validity is updated whenever
     * content exists.
     */
    override fun reevaluateConditions() {
        if (reevaluateEnabled.value == true) {
            val input = conditionInput.value
            if (input != null) {
                evaluateAll(input)
            }
        }
        val content = _screenState.value
        if (content != null) {
            updateValidity(content)
        }
    }

    override fun updateSaveState(saving: Boolean) {
        _inProgress.value = saving
    }

    override fun onParcelScanned(parcel: Parcel) {
        // The code is set first, so the condition input the parcel recomputes reads this parcel's code.
        _scannedCode.value = parcel.platform
        _parcelScanned.value = parcel
    }

    /**
     * Returns a string resource id: required_field, invalid_input, or null when the input is
     * valid. Fields the shared mapper can map go through the shared use case; unmapped ones fall
     * back to the type checks below.
     */
    internal fun validateInput(inputLiveData: MutableLiveData<MetadataInputValue?>?, metadata: Metadata): Int? {
        val inputValue = inputLiveData?.value
        val definition = MetadataDefinitionMapper.toMetadataDefinition(metadata)
        var field = MetadataFieldMapper.map(definition, metadata.name)

        // Yes/no fields are made required before validation.
        if (field is MetadataField.YesNo) {
            field = field.copy(required = true)
        }

        val issueCode: MetadataViewModel.MetadataValidationIssue? = if (field != null) {
            val textValue = (inputValue as? MetadataInputValue.Single.Text)?.value
            // Text that is present but not a number fails at once; for example, "12a" is
            // INVALID_INPUT, while blank text is left to the use case.
            if (field is MetadataField.Number &&
                textValue != null &&
                !textValue.isBlank() &&
                textValue.parseNumber() == null
            ) {
                MetadataViewModel.MetadataValidationIssue.INVALID_INPUT
            } else {
                // Inputs of the wrong kind become null, for example a Time input on a Text field,
                // so the use case judges a missing value.
                val metadataValue = when (field) {
                    is MetadataField.Text -> textValue?.let { MetadataValue.Text(it) }
                    is MetadataField.Number -> textValue?.parseNumber()?.let { MetadataValue.Number(it) }
                    is MetadataField.YesNo -> (inputValue as? MetadataInputValue.Single.Logical)
                        ?.let { MetadataValue.YesNo(it.value) }
                    is MetadataField.Selection -> textValue?.let { MetadataValue.Selection(it) }
                }
                // Only Required maps to REQUIRED_INPUT; any other issue counts as INVALID_INPUT.
                ValidateMetadataValueUseCase.validate(field, metadataValue)
                    ?.let { issue ->
                        if (issue == MetadataIssue.Required) {
                            MetadataViewModel.MetadataValidationIssue.REQUIRED_INPUT
                        } else {
                            MetadataViewModel.MetadataValidationIssue.INVALID_INPUT
                        }
                    }
            }
        } else run {
            val type = metadata.type
            // Required check. Null is missing; text-like types count blank text as missing, list
            // types an empty list, a signature an empty picture, a photo an empty name, and other
            // types never. The casts expect each type's own input shape.
            if (metadata.required == true) {
                val rawValue = inputValue?.value
                val isMissing = if (rawValue == null) {
                    true
                } else {
                    when (type) {
                        MetadataType.CURRENCY,
                        MetadataType.LINK,
                        MetadataType.TIME,
                        MetadataType.DATE,
                        MetadataType.BARCODE -> rawValue.toString().isEmpty() || rawValue.toString().isBlank()
                        MetadataType.SIGNATURES,
                        MetadataType.PHOTOS,
                        MetadataType.BARCODES -> (rawValue as List<*>).isEmpty()
                        MetadataType.SIGNATURE -> (rawValue as SignatureInfo).signatureData.picture.isEmpty()
                        MetadataType.PHOTO -> (rawValue as ImageInfo).name.isEmpty()
                        else -> false
                    }
                }
                if (isMissing) {
                    return@run MetadataViewModel.MetadataValidationIssue.REQUIRED_INPUT
                }
            }

            // Range checks run only on a non-empty input, so an empty optional field is valid.
            if (inputValue != null && !inputValue.isEmpty) {
                val value = inputValue.value
                val maxValue = metadata.max
                val minValue = metadata.min

                val isValid = when (type) {
                    // Spaces are removed first. An integer is compared with min and max as Int,
                    // anything else as Float. With min 10 and max 100, "1 000" becomes 1000 and
                    // fails, "12.5" passes, and "abc" fails.
                    MetadataType.CURRENCY -> {
                        val stringValue = value.toString().replace(" ", "")
                        if (stringValue.isEmpty()) {
                            true
                        } else {
                            val asInt = stringValue.toIntOrNull()
                            if (asInt != null) {
                                asInt <= (maxValue ?: Int.MAX_VALUE) && (minValue ?: Int.MIN_VALUE) <= asInt
                            } else {
                                val asFloat = stringValue.toFloatOrNull()
                                val lower = minValue?.toFloat() ?: -Float.MAX_VALUE
                                asFloat != null &&
                                    asFloat <= (maxValue?.toFloat() ?: Float.MAX_VALUE) &&
                                    lower <= asFloat
                            }
                        }
                    }
                    // The whole text must match the platform WEB_URL pattern.
                    MetadataType.LINK -> Patterns.WEB_URL.matcher(value.toString()).matches()
                    // Counts distinct entries against min and max; for example, photos [a, a, b]
                    // with min 3 count as 2 and fail.
                    MetadataType.SIGNATURES,
                    MetadataType.PHOTOS,
                    MetadataType.BARCODES -> {
                        val min = minValue ?: Int.MIN_VALUE
                        val max = maxValue ?: Int.MAX_VALUE
                        val size = (value as List<*>).distinct().size
                        min <= size && size <= max
                    }
                    else -> true
                }

                if (isValid) {
                    null
                } else {
                    MetadataViewModel.MetadataValidationIssue.INVALID_INPUT
                }
            } else {
                null
            }
        }

        return when (issueCode) {
            null -> null
            MetadataViewModel.MetadataValidationIssue.REQUIRED_INPUT ->
                com.fenratro.mobile.R.string.required_field
            MetadataViewModel.MetadataValidationIssue.INVALID_INPUT ->
                com.fenratro.mobile.R.string.invalid_input
        }
    }

    /**
     * A missing or empty model list counts as valid. Otherwise every displayed model must pass
     * validateInput.
     */
    internal fun updateValidity(content: MetadataContent) {
        val all = _metadataModels.value?.let { models ->
            if (models.isEmpty()) return@let true
            models.all { model ->
                validateInput(content.getOrCreateLiveData(model.metadata), model.metadata) == null
            }
        } ?: true
        _allValid.value = all
    }

    /**
     * A field's value changed: validity is checked again and, once a condition input exists and
     * re-evaluation is enabled or the form is a round's (MetadataChangeObserver's text case), the
     * conditions are evaluated again; before that, the reevaluate observer shows the screen's fields
     * as they are.
     */
    internal fun onMetadataValueChanged(type: MetadataType?, name: String, content: MetadataContent, text: String?) {
        logService.logDebug(TAG, "onMetadataValueChanged: $name ($type)")
        updateValidity(content)
        // Validity is updated first, so the change observer runs with the values just entered;
        // nothing is evaluated while the input is null.
        conditionInput.value?.let(MetadataChangeObserver(this, 4)::onChanged)
    }

    /**
     * Reads each field's current input as its plain value and converts non-null values with
     * toOutputValue, keeping form order. Only names found in the metadata list are kept. For
     * example, a PHOTOS field holding two ImageInfo items becomes their two names.
     */
    private fun collectValues(): Map<String, Any?> {
        val screenStateValue = _screenState.value
        val contentMap = screenStateValue?.contentMap ?: emptyMap()
        val result = LinkedHashMap<String, MetadataInputValue?>(contentMap.size)
        for (entry in contentMap.entries) {
            result[entry.key] = entry.value.value
        }
        val collected = LinkedHashMap<String, Any?>(result.size)
        for (entry in result.entries) {
            collected[entry.key] = entry.value?.plainValue
        }

        val metadatas = originalMetadataList.value ?: emptyList()
        val filterKeys = LinkedHashMap<String, Any?>()
        for (entry in collected.entries) {
            val key = entry.key
            val value = entry.value
            val metadata = metadatas.firstOrNull { it.name == key }
            if (metadata != null) {
                val type = metadata.type
                // Fields without a type are left out of the result.
                if (type == null) continue
                if (value != null) {
                    filterKeys[key] = toOutputValue(value, type)
                } else {
                    filterKeys[key] = null
                }
            }
        }
        return filterKeys
    }

    /**
     * BARCODE replaces the field's text, while BARCODES appends a new text entry, e.g. [A] plus B
     * gives [A, B]. Other types are ignored.
     */
    fun addInputValue(metadata: Metadata, value: String) {
        val type = metadata.type
        val name = metadata.name
        val screenStateValue = _screenState.value
        if (type == MetadataType.BARCODE) {
            if (screenStateValue != null) {
                val map = screenStateValue.contentMap
                val inputLiveData = map[name]
                inputLiveData?.value = MetadataInputValue.Single.Text(value)
            }
        } else if (type == MetadataType.BARCODES) {
            if (screenStateValue != null) {
                val map = screenStateValue.contentMap
                val inputLiveData = map[name]
                val current = inputLiveData?.value as? MetadataInputValue.Multiple<*>
                val existing = current?.value ?: emptyList()
                val updated = ArrayList<MetadataInputValue.Single>(existing)
                updated.add(MetadataInputValue.Single.Text(value))
                val inputLiveData2 = map[name]
                inputLiveData2?.value = MetadataInputValue.Multiple(updated)
            }
        }
    }

    /**
     * Photo fields ask for the camera and signature fields for the signature screen. Other types
     * send no event, yet the field stays pending.
     */
    internal fun handleAddImageRequest(metadata: Metadata) {
        logService.logDebug(TAG, "onAddImageRequest: $metadata")
        pendingMetadata.value = metadata
        when (metadata.type) {
            MetadataType.PHOTO,
            MetadataType.PHOTOS -> _events.value = Consumable(MetadataViewModel.MetadataEvent.CaptureImage)
            MetadataType.SIGNATURE,
            MetadataType.SIGNATURES -> _events.value = Consumable(MetadataViewModel.MetadataEvent.NavigateToSignature)
            else -> return
        }
    }

    /**
     * The scanned code is later stored in the field with this name, as with photos and signatures.
     */
    internal fun onBarcodeScanRequest(name: String) {
        // A name that is not in the list leaves nothing pending, so submitPendingValue drops the
        // scanned result.
        pendingMetadata.value = originalMetadataList.value?.firstOrNull { it.name == name }
        _events.value = Consumable(MetadataViewModel.MetadataEvent.ScanBarcode)
    }

    /**
     * Selecting a date or time field remembers it and opens the matching picker at the field's
     * current value; the picked value comes back through setInputValue.
     */
    internal fun onDateTimeSelected(metadata: Metadata, content: MetadataContent, selected: Boolean) {
        if (!selected) return
        pendingMetadata.value = metadata
        // Only a Time input gives the picker a start value; otherwise it opens with null.
        val current = (content.getLiveData(metadata)?.value as? MetadataInputValue.Single.Time)?.value
        _events.value = Consumable(
            if (metadata.type == MetadataType.DATE) MetadataViewModel.MetadataEvent.DisplayDatePicker(current)
            else MetadataViewModel.MetadataEvent.DisplayTimePicker(current)
        )
    }

    /**
     * Runs MetadataImageUploader in the monitoring scope; without a scope the call has no effect.
     */
    internal fun uploadImage(metadata: Metadata, uri: String) {
        logService.logDebug(TAG, "uploadImage: $metadata")
        val file = File(uri)
        val scope = scope
        if (scope != null) {
            scope.launch {
                MetadataImageUploader(this@MetadataViewModelImpl, file, metadata, uri).run()
            }
        }
    }

    /**
     * Needs form content. It marks evaluation as not done, cancels the previous run and launches a
     * new one. Without a scope, job becomes null and the result flag stays false, so validate
     * keeps failing until monitoring starts.
     */
    internal fun evaluateAll(input: String) {
        val content = _screenState.value
        if (content == null) return
        conditionEvaluationResult.value = false
        job?.cancel()
        val scopeInstance = scope
        job = if (scopeInstance != null) {
            scopeInstance.launch {
                evaluateAllMetadata(input)
            }
        } else null
    }

    companion object {
        private const val TAG = "MetadataViewModelImpl"

        /**
         * List items become image names or signature data. BARCODES keeps duplicates while other
         * lists are deduplicated; e.g. [x, x, y] stays as is for barcodes and becomes [x, y]
         * otherwise. Single images and signatures are mapped the same way.
         */
        fun toOutputValue(value: Any, type: MetadataType): Any {
            if (value is List<*>) {
                val mapped = value.map { item ->
                    when (item) {
                        is ImageInfo -> item.name
                        is SignatureInfo -> item.signatureData
                        else -> item
                    }
                }
                if (type == MetadataType.BARCODES) {
                    return mapped
                }
                return mapped.distinct()
            }
            if (value is ImageInfo) {
                return value.name
            }
            if (value is SignatureInfo) {
                return value.signatureData
            }
            // Currency text without spaces becomes a Double, e.g. "1 250.5" gives 1250.5, and
            // numbers go through parseNumber. When parsing fails, the value is returned unchanged.
            when (type) {
                MetadataType.CURRENCY -> {
                    try {
                        return value.toString().replace(" ", "").toDouble()
                    } catch (e: NumberFormatException) {
                    }
                }
                MetadataType.NUMBER -> {
                    val number = value.toString().parseNumber()
                    if (number != null) {
                        return number
                    }
                }
                else -> Unit
            }
            return value
        }
    }
}
