package com.fenratro.library.signature

/** Creates [SignatureController] instances. */
interface SignatureControllerFactory
