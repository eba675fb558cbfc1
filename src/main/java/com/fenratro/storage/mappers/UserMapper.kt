/*
 * Assembles a core User from a user row, its role row and its platform with relations. It hands
 * the platform to PlatformMapper and the timesheet ranges to TimesheetMapperHelpers. Rating is
 * built from the stored count and total, and the role from the role row's id, name and privileges.
 */
package com.fenratro.storage.mappers

import com.fenratro.api.models.Language
import com.fenratro.core.model.Rating
import com.fenratro.core.model.Role
import com.fenratro.core.model.Timesheet
import com.fenratro.core.model.User
import com.fenratro.storage.entities.PlatformWithRelations
import com.fenratro.storage.entities.RoleEntity
import com.fenratro.storage.entities.UserEntity

object UserMapper {

    /**
     * All three inputs are non-null. Only the timesheet is optional, staying null when the user
     * row has no timesheet entity.
     */
    fun toUser(userEntity: UserEntity, roleEntity: RoleEntity, platformEntity: PlatformWithRelations): User =
        User(
            id = userEntity.id,
            firstName = userEntity.firstName,
            lastName = userEntity.lastName,
            language = userEntity.language,
            email = userEntity.email,
            picture = userEntity.picture,
            phoneNumber = userEntity.phoneNumber,
            rating = Rating(userEntity.ratingCount, userEntity.ratingTotal),
            role = Role(
                id = roleEntity.id,
                name = roleEntity.name,
                privileges = roleEntity.privileges
            ),
            platform = PlatformMapper.toPlatform(platformEntity),
            timesheet = userEntity.timesheetEntity?.let {
                // TimesheetMapperHelpers has no fields, so a new instance for each user carries no
                // state between calls.
                val timesheetMapperHelpers = TimesheetMapperHelpers()
                // Days and breaks each become a list of at most one range, empty when the matching
                // stored range is null.
                Timesheet(
                    days = timesheetMapperHelpers.toTimesheetRanges(it.day),
                    breaks = timesheetMapperHelpers.toTimesheetRanges(it.dayBreak)
                )
            },
            collectionPoint = userEntity.collectionPoint,
            unavailable = userEntity.unavailable,
            client = userEntity.client
        )
}
