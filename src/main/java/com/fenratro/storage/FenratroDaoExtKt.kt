package com.fenratro.storage

import com.fenratro.storage.dao.FenratroDao

// Inserts the entity only when the update affected no rows.
suspend fun <Entity> FenratroDao<Entity>.updateOrInsert(entity: Entity) {
    // Not atomic: another write can land between the update and the insert.
    if (update(entity) == 0) {
        insert(entity)
    }
}
