/*
 * A single-method contract that pairs any Flow with a lifecycle coroutine scope to observe it in.
 */
package com.fenratro.mobile.feature.scanner.embedded

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow

interface EmbeddedFragmentInterface {
    /**
     * Flow<*> accepts flows of any element type, so collected values reach implementations as
     * Any?.
     */
    fun observeFlow(flow: Flow<*>, lifecycleScope: LifecycleCoroutineScope)
}
