/*
 * Turns each push update command into a consumable push event for the mission screen by wrapping
 * the downstream collector.
 */
package com.fenratro.mobile.feature.driver.mission

import com.fenratro.mobile.integration.notifications.model.PushUpdateCommand
import com.fenratro.mobile.shared.Consumable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow that maps each upstream value into a consumable push event. */
class MyMissionViewModelSpecialInlinedMap1(@JvmField val upstream : Flow<PushUpdateCommand>) : Flow<Consumable<MyMissionViewModel.PushEvent>> {
    /**
     * Cold: each call starts a fresh collection of upstream and finishes when upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<Consumable<MyMissionViewModel.PushEvent>>) {
        upstream.collect(PushEventCollector(collector))
    }
}
