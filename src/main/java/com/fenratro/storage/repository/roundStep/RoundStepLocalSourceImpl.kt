/*
 * Exposes the round step of one parcel as a Room-backed Flow. A lookup block runs against the
 * DAO's database and runs again whenever any of ten listed tables changes. Results equal to the
 * previous one are dropped, and each remaining RoundStepWithParcel is mapped to a RoundStep, or to
 * null.
 */
package com.fenratro.storage.repository.roundStep

import androidx.room.coroutines.createFlow

import com.fenratro.core.model.RoundStep
import com.fenratro.core.repository.roundStep.RoundStepLocalSource
import com.fenratro.storage.dao.RoundStepLookup
import com.fenratro.storage.dao.RoundStepDao
import com.fenratro.storage.dao.RoundStepDao_Impl
import com.fenratro.storage.entities.RoundStepWithParcel
import com.fenratro.storage.mappers.RoundStepMapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class RoundStepLocalSourceImpl(
    private val roundStepDao: RoundStepDao,
    mapper: RoundStepMapper
) : RoundStepLocalSource {

    override fun getFlowByParcelId(parcelId: String): Flow<RoundStep?> {
        // The cast works only for the generated RoundStepDao_Impl, which holds the __db handle the
        // flow needs.
        val daoImpl = roundStepDao as RoundStepDao_Impl
        // Re-emits whenever one of the observed tables changes
        val flow = createFlow(
            daoImpl.__db, true,
            arrayOf(
                "parcel_item_log", "parcel_item", "parcel_service", "sent_notification", "product",
                "returned_product", "delivery_asset", "return_asset", "parcel", "round_step"
            ),
            RoundStepLookup(daoImpl, parcelId, 1)
        ).distinctUntilChanged()
        // Mapping comes after distinctUntilChanged, so equal consecutive results are never mapped
        // twice, and a null result stays null.
        return flow.map {
            (it as RoundStepWithParcel?)?.let { parcel -> RoundStepMapper.toRoundStep(parcel) }
        }
    }
}
