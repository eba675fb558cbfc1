/*
 * Refers to a stored dispatcher signature by its file name.
 */
package com.fenratro.core.model

data class DispatcherSignature (
	val fileName: String
)
