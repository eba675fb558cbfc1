/*
 * Keeps users in the local database and rebuilds them from it. save flattens a User into a user
 * row and a role row, and hands its platform to savePlatform with a bundle of mappers. get and
 * getFlow put a User back together from the stored user row plus the role and platform rows whose
 * ids it holds, then pass them to UserMapper.toUser. getFlow wraps the DAO's entity flow so that
 * each value emitted during a collection is mapped the same way.
 */
package com.fenratro.storage.repository.user

import com.google.gson.internal.ThrowHelpers
import com.fenratro.core.model.User
import com.fenratro.core.repository.user.UserLocalSource
import com.fenratro.storage.PlatformMappers
import com.fenratro.storage.FenratroDatabase
import com.fenratro.storage.savePlatform
import com.fenratro.storage.transaction
import com.fenratro.storage.entities.RoleEntity
import com.fenratro.storage.entities.TimesheetEntity
import com.fenratro.storage.entities.UserEntity
import com.fenratro.storage.mappers.TimesheetMapperHelpers
import com.fenratro.storage.mappers.UserMapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserLocalSourceImpl(
    private val database: FenratroDatabase,
    private val mappers: UserMappers
) : UserLocalSource {

    /**
     * Shared DAO used by get, save and the flow, cached once per instance.
     */
    private val userDao = database.userDao

    /**
     * Clears the round, role and user tables in that order; platform rows are not cleared here.
     */
    override suspend fun deleteUserData() =
        with(database) {
            roundDao.clearAll()
            roleDao.clearAll()
            userDao.clearAll()
        }

    /**
     * Returns null when no user row has this id.
     */
    override suspend fun get(id: String): User? {
        val userEntity = userDao.getById(id) ?: return null

        // If the referenced role row is absent, calls ThrowHelpers.throwIllegalState with the role
        // id and message pieces, then returns null.
        val roleEntity = database.roleDao.getById(userEntity.userRoleId)
            ?: run { ThrowHelpers.throwIllegalState(userEntity.userRoleId, " of the stored user is missing", "Role "); return null }

        // Same handling as the role lookup, using the platform id.
        val platformEntity = database.platformDao.fetchById(userEntity.platformId)
            ?: run { ThrowHelpers.throwIllegalState(userEntity.platformId, " of the stored user is missing", "Platform "); return null }

        return UserMapper.toUser(userEntity, roleEntity, platformEntity)
    }

    override suspend fun save(user: User) {
        // The user, role and platform writes all run inside one database.transaction block.
        database.transaction {
            // Nested values are flattened: rating becomes total and count, role and platform are
            // kept only by id, and timesheet days and breaks become range entities; a null
            // timesheet gives a null timesheetEntity.
            userDao.insert(
                UserEntity(
                    id = user.id,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    language = user.language,
                    email = user.email,
                    picture = user.picture,
                    ratingTotal = user.rating.total,
                    ratingCount = user.rating.count,
                    phoneNumber = user.phoneNumber,
                    userRoleId = user.role.id,
                    platformId = user.platform.id,
                    timesheetEntity = user.timesheet?.let { timesheet ->
                        TimesheetEntity(
                            TimesheetMapperHelpers().toTimesheetRangeEntity(timesheet.days),
                            TimesheetMapperHelpers().toTimesheetRangeEntity(timesheet.breaks)
                        )
                    },
                    collectionPoint = user.collectionPoint,
                    unavailable = user.unavailable,
                    client = user.client
                )
            )
            // The role is stored as its own row so that get and the flow can join it back by
            // userRoleId.
            roleDao.insert(
                RoleEntity(
                    id = user.role.id,
                    name = user.role.name,
                    privileges = user.role.privileges
                )
            )
            // Passes the transaction block's receiver along, with a PlatformMappers built from
            // this source's mappers; the three notification mappers are grouped into a
            // NotificationMappers first.
            savePlatform(
                user.platform,
                this,
                PlatformMappers(
                    mappers.platformMapper,
                    mappers.metadataMapper,
                    mappers.dimensionMapper,
                    mappers.itemTypeMapper,
                    mappers.failedReasonMapper,
                    NotificationMappers(
                        mappers.notificationMapper,
                        mappers.notificationContentMapper,
                        mappers.notificationMessageMapper
                    ),
                    mappers.assetMapper,
                    mappers.rejectedReasonMapper,
                    mappers.serviceTypeCategoryMapper
                )
            )
        }
    }

    override fun getFlow(id: String): Flow<User?> =
        MappedUserFlow(userDao.flow(id), database, this)

    class MappedUserFlow(
        private val upstream: Flow<UserEntity?>,
        private val database: FenratroDatabase,
        private val owner: UserLocalSourceImpl
    ) : Flow<User?> {

        override suspend fun collect(collector: FlowCollector<User?>) =
            upstream.collect(MappedUserCollector(collector, database, owner))
    }

    class MappedUserCollector(
        private val collector: FlowCollector<User?>,
        private val database: FenratroDatabase,
        private val owner: UserLocalSourceImpl
    ) : FlowCollector<UserEntity?> {

        /**
         * A null entity emits null downstream. If the role or platform row is missing, the method
         * returns without emitting, so that upstream value yields nothing.
         */
        override suspend fun emit(value: UserEntity?) {
            val user = when {
                value == null -> null
                else -> {
                    val roleEntity = database.roleDao.getById(value.userRoleId) ?: run {
                        ThrowHelpers.throwIllegalState(value.userRoleId, " of the stored user is missing", "Role ")
                        return
                    }

                    val platformEntity = database.platformDao.fetchById(value.platformId) ?: run {
                        ThrowHelpers.throwIllegalState(value.platformId, " of the stored user is missing", "Platform ")
                        return
                    }

                    UserMapper.toUser(value, roleEntity, platformEntity)
                }
            }
            // Emits the mapped user, or null when the upstream entity was null.
            collector.emit(user)
        }
    }
}
