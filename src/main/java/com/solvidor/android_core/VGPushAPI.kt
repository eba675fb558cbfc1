/*
 * Returns the text after the first push-data marker, or the whole string if the marker is absent.
 */
package com.solvidor.android_core

@InternalSolvidorAPI
fun extractJsonFromPushData(dataString: String): String = dataString.substringAfter("nexmo=").trimIndent()
