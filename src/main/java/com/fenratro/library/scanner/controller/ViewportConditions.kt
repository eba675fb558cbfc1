package com.fenratro.library.scanner.controller

/** Lifecycle and visibility conditions of the scanner viewport. */
internal data class ViewportConditions(
	val started: Boolean,
	val resumed: Boolean,
	val visible: Boolean,
)
