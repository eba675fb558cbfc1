package com.solvidor.clientcore.core.reducers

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

internal fun <T, U : IResourceMapReducer<T>> U.new(id: String, fn: (U) -> T?): U =
    this.apply {
        // When fn returns null, nothing is stored and lastModified keeps its old value.
        fn(this)?.also {
            this.items[id] = it
            this.lastModified = id
        }
    }
