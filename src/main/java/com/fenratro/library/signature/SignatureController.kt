package com.fenratro.library.signature

import kotlinx.coroutines.flow.StateFlow

/**
 * Public handle for signature capture; instances come from SignatureControllerFactory.
 */
interface SignatureController {
    /** Whether the pad currently holds a signature. */
    val state: StateFlow<SignatureState>
}
