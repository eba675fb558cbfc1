/*
 * Supplies client metadata: a JVM-derived platform string, a millisecond timestamp and a random
 * 8-4-4-4-12 lowercase hex identifier.
 */
package com.solvidor.clientcore.core

import kotlin.random.Random

val platform = System.getProperty("java.vm.version") + " " +
        System.getProperty("java.vm.vendor") + System.getProperty("java.vm.name")

fun generateTimeStamp(): Number = System.currentTimeMillis()

fun generateUUID(): String =
    uuidToken(8) + "-" +
            uuidToken(4) + "-" +
            uuidToken(4) + "-" +
            uuidToken(4) + "-" +
            uuidToken(12)

private fun uuidToken(len: Int) =
    (1..len).fold("") { acc, _ ->
        val random = Random.nextInt(0, 16)
        // Values 0–9 stay digits and 10–15 index 'a'–'f', so 12 yields 'c'.
        val element = if (random < 10) random else listOf('a', 'b', 'c', 'd', 'e', 'f')[random - 10]
        acc + element.toString()
    }
