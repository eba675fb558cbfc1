package com.fenratro.storage.repository.controlparameter

import com.fenratro.core.model.ControlParameter
import com.fenratro.core.repository.controlparameter.ControlParameterLocalSource
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.mappers.ControlParameterEntityMapper

class ControlParameterLocalSourceImpl(
    database: FenratroDatabase,
    val entityMapper: ControlParameterEntityMapper
) : ControlParameterLocalSource {
    /**
     * Fetched once at construction and reused by every query.
     */
    private val controlParameterDao = database.controlParameterDao

    override suspend fun getById(id: String): ControlParameter? {
        // A missing id yields null rather than an exception.
        return controlParameterDao.getById(id)?.let {
            entityMapper.toControlParameter(it)
        }
    }

    override suspend fun getForRound(roundId: String): List<ControlParameter> {
        // A round with no parameters yields an empty list.
        return controlParameterDao.getForRound(roundId).map(entityMapper::toControlParameter)
    }
}
