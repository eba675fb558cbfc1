package com.fenratro.library.signature

/**
 * Public handle for signature capture; instances come from SignatureControllerFactory.
 */
interface SignatureController
