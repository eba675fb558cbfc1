package com.fenratro.shared.metadata.presentation

import com.fenratro.shared.metadata.domain.evaluator.ConditionEvaluator
import com.fenratro.shared.metadata.domain.model.MetadataContext
import com.fenratro.shared.metadata.domain.model.MetadataField
import com.fenratro.shared.metadata.domain.model.MetadataSubject
import com.fenratro.shared.metadata.domain.model.MetadataValue
import com.fenratro.shared.metadata.domain.usecase.BuildMetadataPayloadUseCase
import com.fenratro.shared.metadata.domain.usecase.EvaluateVisibleFieldsUseCase
import com.fenratro.shared.metadata.domain.usecase.ObserveMetadataContextUseCase
import com.fenratro.shared.metadata.domain.usecase.ObserveMetadataFieldsUseCase
import com.fenratro.shared.metadata.domain.usecase.ParseMetadataPayloadUseCase
import com.fenratro.shared.metadata.presentation.FormEntry.Companion.value
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Debounce window of the default form controller. */
private val debounceMillis: Duration = 300.milliseconds

/**
 * Runs one metadata form: one visible field per page, the visible fields worked out from their
 * conditions (through the evaluator the UI attaches to [pendingValues]) as answers change, a
 * page's answer checked before Next leaves it, and the answers of the visible fields sent on
 * [commandFlow] when Next is tapped on the last page.
 *
 * [initialValues] gives the answers saved before (plain values keyed by field name); its first
 * emission fills the form. Everything runs in [scope].
 */
public class DefaultMetadataFormController(
    request: MetadataFormRequest,
    initialValues: Flow<Map<String, Any?>>,
    private val scope: CoroutineScope,
    observeFields: ObserveMetadataFieldsUseCase,
    observeContext: ObserveMetadataContextUseCase,
    private val buildPayload: BuildMetadataPayloadUseCase,
    private val parsePayload: ParseMetadataPayloadUseCase,
    private val evaluateVisible: EvaluateVisibleFieldsUseCase,
    private val stateProducer: MetadataFormStateProducer,
) : MetadataFormController, MetadataFormBinding {

    /**
     * Everything the form knows. [visibleNames] stays null until visibility has been worked out;
     * [checkedNames] are the fields whose errors are shown (those Next was tapped on).
     */
    private data class Draft(
        val fields: List<MetadataField>? = null,
        val context: MetadataContext? = null,
        val entries: Map<String, FormEntry>? = null,
        val visibleNames: Set<String>? = null,
        val page: Int = 0,
        val checkedNames: Set<String> = emptySet(),
        val isAdvancing: Boolean = false,
    ) {
        val hasConditions: Boolean get() = fields.orEmpty().any { !it.condition.isNullOrBlank() }

        fun visibleFields(names: Set<String>? = visibleNames): List<MetadataField> =
            fields.orEmpty().filter { names != null && it.name in names }
    }

    private val subject = when (val formSubject = request.subject) {
        is MetadataFormSubject.Task -> MetadataSubject.Task(formSubject.taskId)
    }

    private val draft = MutableStateFlow(Draft())

    override val pendingValues: MutableStateFlow<ConditionEvaluator?> = MutableStateFlow(null)

    private val commands = Channel<Map<String, Any?>>(Channel.BUFFERED)

    /** The answers of the visible fields, each time the form is completed. */
    public val commandFlow: Flow<Map<String, Any?>> = commands.receiveAsFlow()

    override val uiState: StateFlow<MetadataFormUiState> = draft
        .map(::toUiState)
        .stateIn(scope, SharingStarted.Eagerly, MetadataFormUiState())

    public val status: StateFlow<MetadataFormStatus> = draft
        .map { state ->
            when {
                state.visibleNames == null -> MetadataFormStatus.LOADING
                state.visibleFields().isEmpty() -> MetadataFormStatus.EMPTY
                else -> MetadataFormStatus.READY
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, MetadataFormStatus.LOADING)

    init {
        observeFields(subject)
            .onEach { fields -> draft.update { it.copy(fields = fields) } }
            .launchIn(scope)
        observeContext(subject)
            .onEach { context -> draft.update { it.copy(context = context) } }
            .launchIn(scope)

        scope.launch {
            val saved = initialValues.first()
            val fields = draft.map { it.fields }.filterNotNull().first()
            val entries = parsePayload.parsePayload(fields, saved)
                .mapValues { (_, value) -> FormEntry.Given(value) as FormEntry }
            draft.update { state -> state.copy(entries = entries + state.entries.orEmpty()) }
        }

        // Typing is debounced so conditions are not run on every key stroke.
        @OptIn(FlowPreview::class)
        scope.launch {
            combine(
                draft.map { Triple(it.fields, it.context, it.entries) }
                    .distinctUntilChanged()
                    .debounce(debounceMillis),
                pendingValues,
            ) { _, evaluator -> evaluator }
                .collectLatest { evaluator ->
                    val state = draft.value
                    val names = evaluateVisibleNames(state, evaluator) ?: return@collectLatest
                    draft.update { current -> current.withVisibleNames(names) }
                }
        }
    }

    override fun onEvent(event: FormEvent) {
        when (event) {
            is FormEvent.TextChanged -> setEntry(event.name, FormEntry.Given(MetadataValue.Text(event.text)))
            is FormEvent.NumberChanged -> setEntry(event.name, FormEntry.Number(event.text))
            is FormEvent.YesNoSelected -> setEntry(event.name, FormEntry.Given(MetadataValue.YesNo(event.value)))
            is FormEvent.OptionSelected -> setEntry(event.name, FormEntry.Given(MetadataValue.Selection(event.option)))
            FormEvent.NextTapped -> next()
            FormEvent.SubmitTapped -> {
                val state = draft.value
                if (state.visibleNames != null && !state.isAdvancing) commit(state.visibleFields())
            }
        }
    }

    /**
     * Goes back one page. False on the first page (or before the form is shown): the caller
     * leaves the form then.
     */
    public fun goBack(): Boolean {
        val state = draft.value
        if (state.visibleNames == null || state.isAdvancing || state.page == 0) return false
        draft.update { it.copy(page = it.page - 1) }
        return true
    }

    private fun setEntry(name: String, entry: FormEntry) {
        draft.update { it.copy(entries = it.entries.orEmpty() + (name to entry)) }
    }

    /**
     * Null while it can't be worked out yet: fields or saved answers not loaded, or, for a form
     * with conditions, no task context or no evaluator attached.
     */
    private suspend fun evaluateVisibleNames(state: Draft, evaluator: ConditionEvaluator?): Set<String>? {
        val fields = state.fields ?: return null
        val entries = state.entries ?: return null
        if (!state.hasConditions) return fields.mapTo(LinkedHashSet()) { it.name }
        val context = state.context ?: return null
        evaluator ?: return null
        return evaluateVisible.evaluate(fields, context, entries.value, evaluator)
    }

    /** Keeps the page on the same field when it stays visible, else within the visible pages. */
    private fun Draft.withVisibleNames(names: Set<String>): Draft {
        val currentName = visibleFields().getOrNull(page)?.name
        val visible = visibleFields(names)
        val index = visible.indexOfFirst { it.name == currentName }
        val newPage = if (index >= 0) index else page.coerceAtMost(visible.lastIndex).coerceAtLeast(0)
        return copy(visibleNames = names, page = newPage)
    }

    private fun next() {
        val state = draft.value
        if (state.visibleNames == null || state.isAdvancing) return
        val field = state.visibleFields().getOrNull(state.page) ?: return
        if (stateProducer.produceError(field, state.entries?.get(field.name)) != null) {
            draft.update { it.copy(checkedNames = it.checkedNames + field.name) }
            return
        }
        if (!state.hasConditions) {
            moveAfter(field, state.visibleNames)
            return
        }
        // The answer just given may show or hide the fields after it, so visibility is worked
        // out again with it before moving on.
        draft.update { it.copy(isAdvancing = true) }
        scope.launch {
            val current = draft.value
            val names = evaluateVisibleNames(current, pendingValues.value) ?: current.visibleNames.orEmpty()
            draft.update { it.copy(isAdvancing = false).withVisibleNames(names) }
            moveAfter(field, names)
        }
    }

    /** Shows the first visible field after [field], or completes the form when there is none. */
    private fun moveAfter(field: MetadataField, names: Set<String>) {
        val state = draft.value
        val fields = state.fields.orEmpty()
        val position = fields.indexOf(field)
        val visible = state.visibleFields(names)
        val nextPage = visible.indexOfFirst { fields.indexOf(it) > position }
        if (nextPage >= 0) {
            draft.update { it.copy(page = nextPage) }
        } else {
            commit(visible)
        }
    }

    /**
     * Sends the answers of [visible] when all of them are valid; otherwise shows the first
     * invalid one with its error.
     */
    private fun commit(visible: List<MetadataField>) {
        val entries = draft.value.entries.orEmpty()
        val invalid = visible.indexOfFirst { stateProducer.produceError(it, entries[it.name]) != null }
        if (invalid >= 0) {
            draft.update { it.copy(page = invalid, checkedNames = it.checkedNames + visible[invalid].name) }
            return
        }
        commands.trySend(buildPayload.buildPayload(visible, entries.value))
    }

    private fun toUiState(state: Draft): MetadataFormUiState {
        val entries = state.entries.orEmpty()
        return MetadataFormUiState(
            isLoading = state.visibleNames == null,
            visibleFields = state.visibleFields().map { field ->
                val entry = entries[field.name]
                val error = if (field.name in state.checkedNames) stateProducer.produceError(field, entry) else null
                field.toUiField(entry, error)
            }.toPersistentList(),
            currentPage = state.page,
            hasConditions = state.hasConditions,
            isAdvancing = state.isAdvancing,
        )
    }

    private fun MetadataField.toUiField(entry: FormEntry?, error: UiFieldError?): UiMetadataField {
        val value = entry?.value
        return when (this) {
            is MetadataField.Text -> UiMetadataField.Text(
                name, label, required, error, (value as? MetadataValue.Text)?.text.orEmpty(),
            )
            is MetadataField.Number -> UiMetadataField.Number(
                name, label, required, error,
                // Typed text is shown as typed; a saved number in its plain decimal form.
                (entry as? FormEntry.Number)?.text
                    ?: (value as? MetadataValue.Number)?.number?.toPlainNumberString().orEmpty(),
                min, max,
                allowsNegative = min == null || min < 0,
            )
            is MetadataField.YesNo -> UiMetadataField.YesNo(
                name, label, required, error, (value as? MetadataValue.YesNo)?.isYes,
            )
            is MetadataField.Selection -> UiMetadataField.Selection(
                name, label, required, error, (value as? MetadataValue.Selection)?.option,
                options.toPersistentList(),
            )
        }
    }
}
