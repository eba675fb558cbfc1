package com.solvidor.android_core

/**
 * Adds a listener to the Callback Handler
 * @param listeners The list of listeners that will receive events.
 * @param l Listener that receives events.
 * @returns A function to remove the listener from receiving events.
 */
@InternalSolvidorAPI
fun <T> addListener(listeners: MutableList<T>, l: T): () -> Unit {
    listeners.add(l)
    // Each call removes one equal entry, so a listener added twice needs two removals.
    return { listeners.remove(l) }
}
