package com.fenratro.library.signature.controller

/** Binding between this controller and its pad. */
internal interface PadBinding {
	fun attach(surface: PadSurface)
	fun detach(surface: PadSurface)
}
