package com.fenratro.library.scanner.controller

import com.fenratro.library.scanner.TorchState
import kotlinx.coroutines.flow.StateFlow

/**
 * A scan source with a torch.
 */
interface TorchCapable {
    /** The torch's current state. */
    val torch: StateFlow<TorchState>
}
