/*
 * Packages a call to updateItemStatusToPrepared for one item as a suspend function taking a
 * CoroutineScope, so it fits where such a block is expected.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.core.model.ParcelItem
import kotlinx.coroutines.CoroutineScope

internal class UpdateItemStatusAction(
    private val viewModel: RoundPreparationScanningViewModel,
    private val item: ParcelItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateItemStatusToPrepared(item)
    }
}
