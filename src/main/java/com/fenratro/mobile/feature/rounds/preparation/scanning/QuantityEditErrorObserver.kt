/*
 * Shows through the fragment the error taken from each Consumable. When consume returns null,
 * nothing is shown and Unit is returned.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.Error
import com.fenratro.mobile.shared.extensions.showError

internal class QuantityEditErrorObserver(
    private val fragment: RoundPreparationScanningFragment
) : (Consumable<Error>) -> Unit {

    override fun invoke(errorConsumable: Consumable<Error>) =
        errorConsumable.consume()?.let(fragment::showError) ?: Unit
}
