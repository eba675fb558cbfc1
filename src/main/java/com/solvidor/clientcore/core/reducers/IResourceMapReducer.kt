package com.solvidor.clientcore.core.reducers

/**
 * A keyed map of resources with the id of the one last changed.
 */
interface IResourceMapReducer<T> {
    val items: Map<String, T>
    var lastModified: String?
}

/**
 * These functions do two main things:
 * - They deal with the nullable nature of `items[id]`: `fn` only runs on an item that exists, and a null item is never stored.
 * - They set lastModified to the id of the item that was modified or created.
*/
internal fun <T, U : IResourceMapReducer<T>> U.modify(id: String, fn: (T) -> Unit): U =
    this.apply {
        // A missing id skips fn, but lastModified is still set below.
        this.items[id]?.also {
            fn(it)
        }

        this.lastModified = id
    }

internal fun <T, U : IResourceMapReducer<T>> U.new_(id: String, fn: (U) -> T?): U =
    this.apply {
        // When fn returns null, nothing is stored and lastModified keeps its old value.
        fn(this)?.also {
            (this.items as MutableMap<String, T>)[id] = it
            this.lastModified = id
        }
    }

/**
 * modify with the item as the receiver of fn.
 */
@JvmName("modifyWithReceiver")
internal fun <T, U : IResourceMapReducer<T>> modify(state: U, id: String, fn: T.() -> Unit): U =
    state.modify(id) { it.fn() }
