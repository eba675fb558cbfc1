/*
 * Loads and saves users through remote API clients, turning transfer objects into domain models
 * and back. getUser fetches the user record first, because the platform and role lookups need the
 * ids it holds, and then runs those two lookups concurrently. getDispatchers and updateTimesheet
 * are single calls. updateUser builds the outgoing record from a domain user, sending only the
 * role and platform ids.
 */
package com.fenratro.core.repository.user

import com.fenratro.api.apis.PlatformApi
import com.fenratro.api.apis.RoleApi
import com.fenratro.api.apis.UserApi
import com.fenratro.api.models.PositionDto
import com.fenratro.api.models.RatingDto
import com.fenratro.api.models.TimesheetDto
import com.fenratro.api.models.UpdateTimesheetRequestDto
import com.fenratro.api.models.UserDto
import com.fenratro.core.mappers.DispatcherMapper
import com.fenratro.core.mappers.PlatformMapper
import com.fenratro.core.mappers.TimesheetRangeMapper
import com.fenratro.core.mappers.UserMapper
import com.fenratro.core.model.Dispatcher
import com.fenratro.core.model.Rating
import com.fenratro.core.model.Role
import com.fenratro.core.model.Timesheet
import com.fenratro.core.model.User
import com.fenratro.core.usecase.user.timesheet.TimesheetAction
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class UserRemoteSource internal constructor(
    private val userApi: UserApi,
    private val roleApi: RoleApi,
    private val platformApi: PlatformApi,
    private val userMapper: UserMapper,
    dispatcherMapper: DispatcherMapper
) {
    /**
     * Both lookups run as children of coroutineScope, so if either fails, the other is cancelled
     * and the exception leaves this method.
     */
    suspend fun getUser(userId: String): User {
        return coroutineScope {
            val userDto = userApi.getUser(userId)
            val platformTask = async { platformApi.getPlatform(userDto.platform) }
            val roleTask = async { roleApi.getRole(userDto.uzrole) }
            // Both requests have already started, so awaiting role before platform does not
            // serialise them. The total wait is the slower of the two.
            val role = roleTask.await()
            val platform = platformTask.await()
            // A null timesheet stays null. A null or empty collectionPoints list gives a null
            // collectionPoint. Of several points, only the first is kept.
            User(
                id = userDto.id,
                firstName = userDto.firstName,
                lastName = userDto.lastName,
                language = userDto.language,
                email = userDto.email,
                picture = userDto.picture,
                phoneNumber = userDto.phoneNumber,
                rating = Rating(userDto.rating.count, userDto.rating.total),
                role = Role(role.id, role.name, role.privileges),
                platform = PlatformMapper.toPlatform(platform),
                timesheet = userDto.timesheet?.let { timesheetDto ->
                    Timesheet(
                        days = timesheetDto.days.map {
                            TimesheetRangeMapper.toTimesheetRange(it)
                        },
                        breaks = timesheetDto.breaks.map {
                            TimesheetRangeMapper.toTimesheetRange(it)
                        }
                    )
                },
                collectionPoint = userDto.collectionPoints?.firstOrNull(),
                unavailable = userDto.unavailable,
                client = userDto.client
            )
        }
    }

    /**
     * Keeps the order the API returns. The Dispatcher constructor takes lastName before firstName.
     */
    suspend fun getDispatchers(userId: String): List<Dispatcher> {
        return userApi.getDispatchers(userId).map { Dispatcher(it.id, it.lastName, it.firstName) }
    }

    /**
     * The request body is always sent. With a null latlng, it carries no position. Otherwise first
     * and second go to PositionDto in that order.
     */
    suspend fun updateTimesheet(userId: String, timesheetAction: TimesheetAction, latlng: Pair<Double, Double>?) {
        userApi.updateTimesheet(
            userId = userId,
            workEventType = timesheetAction.value,
            updateTimesheetRequestDto = UpdateTimesheetRequestDto(latlng?.let { PositionDto(it.first, it.second) })
        )
    }

    /**
     * Reverses the mapping in getUser. A null collectionPoint is sent as an empty list rather than
     * null. Because getUser keeps only the first collection point, saving a user read from there
     * sends at most one.
     */
    suspend fun updateUser(user: User): Unit = coroutineScope {
        userApi.updateUser(
            userId = user.id,
            user = UserDto(
                id = user.id,
                email = user.email,
                firstName = user.firstName,
                lastName = user.lastName,
                language = user.language,
                rating = RatingDto(
                    count = user.rating.count,
                    total = user.rating.total
                ),
                uzrole = user.role.id,
                platform = user.platform.id,
                unavailable = user.unavailable,
                picture = user.picture,
                phoneNumber = user.phoneNumber,
                timesheet = user.timesheet?.let {
                    // Days and breaks keep their order. The range mapper converts each element on
                    // its own.
                    TimesheetDto(
                        days = it.days.map { timesheetRange ->
                            TimesheetRangeMapper.toTimesheetRangeDto(timesheetRange)
                        },
                        breaks = it.breaks.map { timesheetRange ->
                            TimesheetRangeMapper.toTimesheetRangeDto(timesheetRange)
                        }
                    )
                },
                collectionPoints = user.collectionPoint?.let { listOf(it) } ?: emptyList(),
                client = user.client
            )
        )
    }
}
