/*
 * Fetches platform data from PlatformApi and turns it into core models. getPlatform hands the
 * whole response to PlatformMapper. getTasksFromAllTheHubs builds HubWithTasks and Task objects
 * field by field and calls TimeWindowMapper and ContactMapper only for each task's time window and
 * contact. Neither method catches errors, so a failed API call reaches the caller.
 */
package com.fenratro.core.repository.platform

import com.fenratro.api.apis.PlatformApi
import com.fenratro.core.mappers.ContactMapper
import com.fenratro.core.mappers.HubWithTaskMapper
import com.fenratro.core.mappers.PlatformMapper
import com.fenratro.core.mappers.TimeWindowMapper
import com.fenratro.core.model.HubWithTasks
import com.fenratro.core.model.Platform
import com.fenratro.core.model.Task

class PlatformRemoteSource(
    private val api: PlatformApi,
    private val platformMapper: PlatformMapper,
    private val hubWithTaskMapper: HubWithTaskMapper
) {

    /**
     * Suspends on the API call, then maps the response. PlatformRepository's Store fetcher calls
     * this for each id it needs.
     */
    suspend fun getPlatform(id: String): Platform =
        api.getPlatform(id).let(platformMapper::toPlatform)


    //add task list to hubwithtask
    suspend fun getTasksFromAllTheHubs(id: String): List<HubWithTasks> {
        // Gets the remote hub list for this id in one request.
        val remoteHubWithTasks=api.getHubsWithTasksToday(id)
            // Each remote hub becomes exactly one HubWithTasks, so an empty response gives an
            // empty list. numTasks is copied as sent and is not derived from the size of tasks.
            return remoteHubWithTasks.map { remoteHubWithTasks ->
                HubWithTasks(
                    numTasks = remoteHubWithTasks.numTasks,
                    id = remoteHubWithTasks.id,
                    name = remoteHubWithTasks.name,
                    tasks = remoteHubWithTasks.tasks.map { remoteTask ->
                        Task(
                            taskId = remoteTask.taskId,
                            type = remoteTask.type,
                            status = remoteTask.status,
                            address = remoteTask.address,
                            //get a tyme window from a remote TimeWindow
                            timeWindow = TimeWindowMapper.toTimeWindow(remoteTask.timeWindow),
                            //get a contact from a remote contact
                            contact = ContactMapper.toContact(remoteTask.contact)
                        )
                    }
                )
            }

    }

}
