package com.solvidor.android_core

/**
 * Adds a listener to the Callback Handler
 * @param listeners The list of listeners that will receive events.
 * @param l Listener that receives events.
 * @returns A function to remove the listener from receiving events.
 */
@InternalSolvidorAPI
fun <T> MutableList<T>.addListener(l: T): () -> Unit {
    add(l)
    // Each call removes one equal entry, so a listener added twice needs two removals.
    return { remove(l) }
}
