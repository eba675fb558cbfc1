/*
 * Drives DefaultMetadataFormController over in-memory definition and context sources, assembled
 * from DefaultMetadataFormControllerFactory with the real use cases. form() wires the sources, the
 * factory's steps and a MetadataFormStateProducer into a controller running on a
 * Default-dispatcher scope that tearDown cancels. Tests send FormEvents and then wait on uiState,
 * status or commandFlow with timeouts, because the controller updates its state on that scope.
 * AnswerEquals takes the place of the app's condition evaluator, so conditional fields can be
 * checked in a plain JVM test.
 */
package com.fenratro.shared.metadata.presentation

import com.fenratro.shared.metadata.data.repository.MetadataContextRepositoryImpl
import com.fenratro.shared.metadata.data.repository.MetadataFieldRepositoryImpl
import com.fenratro.shared.metadata.data.mapper.MetadataFieldMapper
import com.fenratro.shared.metadata.data.source.MetadataContextSource
import com.fenratro.shared.metadata.data.source.MetadataDefinition
import com.fenratro.shared.metadata.data.source.MetadataDefinitionSource
import com.fenratro.shared.metadata.data.source.MetadataDescription
import com.fenratro.shared.metadata.domain.evaluator.ConditionEvaluator
import com.fenratro.shared.metadata.domain.usecase.BuildMetadataPayloadUseCase
import com.fenratro.shared.metadata.domain.usecase.EvaluateVisibleFieldsUseCase
import com.fenratro.shared.metadata.domain.usecase.ObserveMetadataContextUseCase
import com.fenratro.shared.metadata.domain.usecase.ObserveMetadataFieldsUseCase
import com.fenratro.shared.metadata.domain.usecase.ParseMetadataPayloadUseCase
import com.fenratro.shared.metadata.domain.usecase.ValidateMetadataValueUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MetadataFormRulesTest {

    /**
     * The Job lets tearDown cancel every coroutine the controller started on this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + Job())

    @After
    fun tearDown() = scope.cancel()

    /**
     * Builds a task definition with the English label "Label <name>"; providedOn defaults to the
     * survey, so a field provided on delivery stays out of the survey form, as the first and last
     * tests show.
     */
    private fun definition(
        name: String,
        type: String,
        required: Boolean = false,
        condition: String? = null,
        providedOn: String = "delivery_quality_survey",
    ) = MetadataDefinition(
        name, providedOn, "task", type, listOf(MetadataDescription("en", "Label $name")),
        required, null, null, null, condition, null,
    )

    /** Reads "name == value" against the entered answers, where the app runs the JS in a WebView. */
    private class AnswerEquals : ConditionEvaluator {
        override suspend fun evaluate(
            expression: String,
            contextJson: String,
            inputValues: Map<String, Any?>,
            scope: String,
        ): Boolean {
            // Splits on ==, so "happy == false" gives the name happy and the expected text false;
            // an expression without == fails at destructuring with an exception.
            val (name, expected) = expression.split("==").map { it.trim() }
            // Compares text forms, so a Boolean false matches "false", while a missing or null
            // answer never matches.
            return inputValues[name]?.toString() == expected
        }

        override fun close() = Unit
    }

    /** Built the way RecipientSurveyViewModel builds it, from the factory the Koin module declares. */
    private fun form(definitions: List<MetadataDefinition>): DefaultMetadataFormController {
        val definitionSource = object : MetadataDefinitionSource {
            override suspend fun getDefinitions() = definitions
            override fun observeDefinitions() = flowOf(definitions)
        }
        val contextSource = object : MetadataContextSource {
            // Both context calls return the same JSON, with the requested task id filled in.
            override suspend fun getTaskContext(taskId: String) = """{"task":{"id":"$taskId"}}"""
            override fun observeTaskContext(taskId: String): Flow<String?> = flowOf("""{"task":{"id":"$taskId"}}""")
        }
        val factory = DefaultMetadataFormControllerFactory(
            ObserveMetadataFieldsUseCase(MetadataFieldRepositoryImpl(definitionSource, { "en-GB" }, MetadataFieldMapper())),
            ObserveMetadataContextUseCase(MetadataContextRepositoryImpl(contextSource)),
            ValidateMetadataValueUseCase,
            BuildMetadataPayloadUseCase,
            ParseMetadataPayloadUseCase(),
            EvaluateVisibleFieldsUseCase(),
        )
        return DefaultMetadataFormController(
            MetadataFormRequest(MetadataFormSubject.Task("T-1")),
            flowOf(emptyMap()),
            scope,
            factory.observeFields,
            factory.observeContext,
            factory.buildPayload,
            factory.parsePayload,
            factory.evaluateVisible,
            MetadataFormStateProducer(),
        )
    }

    /**
     * Waits up to five seconds for the first state that matches the predicate and throws on
     * timeout.
     */
    private fun DefaultMetadataFormController.awaitState(predicate: (MetadataFormUiState) -> Boolean) =
        runBlocking { withTimeout(5_000) { uiState.first(predicate) } }

    @Test
    fun `the survey form goes through its fields page by page and sends the answers`() = runBlocking {
        val form = form(
            listOf(
                definition("rating", "number", required = true),
                definition("comment", "text"),
                definition("weight", "number", providedOn = "delivery"),
            ),
        )
        // The delivery-provided weight is filtered out, and only the survey's fields appear, in
        // definition order.
        val shown = form.awaitState { !it.isLoading }
        assertEquals(listOf("rating", "comment"), shown.visibleFields.map { it.name })
        assertEquals("Label rating", shown.visibleFields[0].label)

        // The comma decimal "4,5" reaches the answers as 4.5.
        form.onEvent(FormEvent.NumberChanged("rating", "4,5"))
        form.onEvent(FormEvent.NextTapped)
        form.awaitState { it.currentPage == 1 }
        // Surrounding spaces are trimmed, so "  all fine " is sent as "all fine".
        form.onEvent(FormEvent.TextChanged("comment", "  all fine "))
        // NextTapped on the last page sends the answers instead of turning the page.
        form.onEvent(FormEvent.NextTapped)

        // commandFlow's first value is the map of answers.
        val answers = withTimeout(5_000) { form.commandFlow.first() }
        assertEquals(mapOf("rating" to 4.5, "comment" to "all fine"), answers)
    }

    @Test
    fun `an unanswered required field keeps its page and shows why`() {
        val form = form(listOf(definition("signed", "boolean", required = true), definition("note", "text")))
        form.awaitState { !it.isLoading }

        // The required boolean has no answer yet when NextTapped arrives.
        form.onEvent(FormEvent.NextTapped)

        val state = form.awaitState { it.visibleFields[0].error != null }
        assertEquals(UiFieldError.Required, state.visibleFields[0].error)
        // The failed check sets Required on the field and keeps the form on page 0.
        assertEquals(0, state.currentPage)
    }

    @Test
    fun `a field with a condition is shown once the answer it depends on makes it true`() {
        val form = form(
            listOf(
                definition("happy", "boolean", required = true),
                definition("why", "text", condition = "happy == false"),
            ),
        )
        // Conditions wait for the evaluator the screen attaches.
        assertTrue(form.awaitState { it.hasConditions }.isLoading)
        // Once an evaluator is assigned the form leaves loading, and "why" stays hidden because
        // happy has no answer yet.
        form.pendingValues.value = AnswerEquals()
        assertEquals(listOf("happy"), form.awaitState { !it.isLoading }.visibleFields.map { it.name })

        // Answering false makes "happy == false" true, so "why" is shown on the next page.
        form.onEvent(FormEvent.YesNoSelected("happy", false))
        form.onEvent(FormEvent.NextTapped)

        val state = form.awaitState { it.currentPage == 1 }
        assertEquals(listOf("happy", "why"), state.visibleFields.map { it.name })
    }

    @Test
    fun `back returns to the previous page and reports the first one`() {
        val form = form(listOf(definition("a", "text"), definition("b", "text")))
        form.awaitState { !it.isLoading }
        // goBack returns false on the first page and true when it steps back one page.
        assertFalse(form.goBack())

        form.onEvent(FormEvent.NextTapped)
        form.awaitState { it.currentPage == 1 }

        assertTrue(form.goBack())
        form.awaitState { it.currentPage == 0 }
    }

    @Test
    fun `a survey without questions is empty`() = runBlocking {
        // With only a delivery field there are no survey questions, so status moves from LOADING
        // to EMPTY.
        val form = form(listOf(definition("weight", "number", providedOn = "delivery")))

        assertEquals(
            MetadataFormStatus.EMPTY,
            withTimeout(5_000) { form.status.first { it != MetadataFormStatus.LOADING } },
        )
    }
}
