package com.fenratro.library.signature.controller

/** Binding between this controller and its pad. */
internal interface PadBinding
