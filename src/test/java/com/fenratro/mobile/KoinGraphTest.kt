package com.fenratro.mobile

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.DefinitionParameterException
import org.koin.core.error.NoParameterFoundException
import org.koin.core.qualifier.named
import standin.backend.BackendStandIn

/** Every definition of the Koin graph the program loads resolves (those that take call parameters aside). */
@OptIn(KoinInternalApi::class)
@RunWith(AppTestRunner::class)
class KoinGraphTest {
    private val backend = BackendStandIn.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun everyDefinitionResolves() {
        val screen = AppScreen(backend.baseUrl)
        val koin = GlobalContext.get()
        // Resolved as a screen resolves them: the definitions that build on the screen read it as the scope's source.
        val scope = koin.createScope("koin-graph-test", named("koin-graph-test"), screen.fragment)
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
            .mapNotNull { definition ->
                val error = runCatching { scope.get<Any>(definition.primaryType, definition.qualifier, null) }.exceptionOrNull()
                    ?: return@mapNotNull null
                if (needsItsCaller(error)) null else "$definition: ${generateSequence(error) { it.cause }.last()}"
            }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    /** Call parameters or the view model's SavedStateHandle: given where it is used. */
    private fun needsItsCaller(error: Throwable) = generateSequence(error) { it.cause }.any { e ->
        e is NoParameterFoundException || e is DefinitionParameterException ||
            e.message.orEmpty().contains("SavedStateHandle") ||
            e.stackTrace.any { it.className == "org.koin.core.parameter.ParametersHolder" }
    }
}
