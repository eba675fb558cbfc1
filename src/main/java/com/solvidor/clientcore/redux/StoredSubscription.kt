/*
 * Wraps the no-argument callback that the Store invokes after a subscribed reducer updates.
 */
package com.solvidor.clientcore.redux

class StoredSubscription(val callback: () -> Unit)
