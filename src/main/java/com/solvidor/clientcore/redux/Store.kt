/*
 * Holds one reducer per class and runs each dispatched action through the middleware chain into
 * them. Every dispatch builds the chain anew around an inner function, which feeds the action to
 * all reducers and then calls the subscribers of those that report an update. Reducers must be set
 * before getState or subscribe, because both look them up by class.
 */
package com.solvidor.clientcore.redux

import kotlin.reflect.KClass
import kotlin.reflect.cast

class Store {
    private var reducers: Map<KClass<*>, Reducer<*>> = mutableMapOf()
    private var middleware: ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*> = { next -> next }

    // The media engine reports connection changes from its own thread while the SDK's executor
    // dispatches too; one dispatch at a time keeps either from losing the other's state update.
    @Synchronized
    fun dispatch(action: Action<*>) {
        // This is the innermost step of the chain, and it uses whatever action the middleware
        // passes on, which may not be the dispatched one.
        val dispatchFn: (Action<*>) -> Action<*> = { action0 ->
            val affectedSubscriptions = mutableListOf<StoredSubscription>()
            reducers.values.forEach {
                val updated = it.processAction(action0)
                if (updated) {
                    affectedSubscriptions.addAll(it.subscribers)
                }
            }
            affectedSubscriptions.forEach { it.callback.invoke() }
            action0
        }
        val updatedMiddleware = middleware(dispatchFn)
        updatedMiddleware(action)
    }

    fun <A, B: Reducer<A>> getState(key: KClass<B>): A {
        val state = key.cast(reducers[key]).state
        return state
    }

    fun setMiddleware(fn: (Store) -> ((Action<*>) -> Action<*>) -> (Action<*>) -> Action<*>) {
        middleware = fn(this)
    }

    internal fun setReducers(reducers: List<Reducer<*>>) {
        // Replaces the whole map, so if two reducers share a class, only the last one is kept.
        this.reducers = reducers.associateBy { it::class }
    }

    fun <A, B: Reducer<A>> subscribe(key: KClass<B>, listener: () -> StoredSubscription): () -> Unit {
        val reducer = key.cast(reducers[key])
        val subscription = listener()
        reducer.subscribers.add(subscription)
        return {
            reducer.subscribers.remove(subscription)
        }
    }
}
