/*
 * Serves control parameters from the database's control-parameter DAO, either as one-off suspend
 * reads or as a Flow that converts every list the DAO emits, using the shared entity mapper for
 * each row.
 */
package com.fenratro.storage.repository.controlparameter

import com.fenratro.core.model.ControlParameter
import com.fenratro.core.repository.controlparameter.ControlParameterLocalSource
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.mappers.ControlParameterEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ControlParameterLocalSourceImpl(
    database: FenratroDatabase,
    val entityMapper: ControlParameterEntityMapper
) : ControlParameterLocalSource {
    /**
     * The DAO is taken from the database once, at construction, and all three reads use it.
     */
    val dao = database.controlParameterDao

    override suspend fun getById(id: String): ControlParameter? {
        // A missing row yields null without calling the mapper.
        return dao.getById(id)?.let {
            entityMapper.toControlParameter(it)
        }
    }

    override suspend fun getForRound(roundId: String): List<ControlParameter> {
        return dao.getForRound(roundId).map(entityMapper::toControlParameter)
    }

    /**
     * Each emitted list is converted in full, so an empty list from the DAO arrives as an empty
     * list.
     */
    override fun observeForRound(roundId: String): Flow<List<ControlParameter>> =
        dao.observeForRound(roundId).map { it.map(entityMapper::toControlParameter) }
}
