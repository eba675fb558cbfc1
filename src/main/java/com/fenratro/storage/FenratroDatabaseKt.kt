/*
 * Runs a block, receiving the database, inside one Room transaction.
 */
package com.fenratro.storage

import androidx.room.withTransaction

suspend inline fun FenratroDatabase.transaction(crossinline block: suspend FenratroDatabase.() -> Unit) {
    withTransaction {
        this.block()
    }
}
