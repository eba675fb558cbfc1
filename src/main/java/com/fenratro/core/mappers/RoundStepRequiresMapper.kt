/*
 * Maps the requirement block of a round step between the API DTO tree and the core model tree. It
 * covers the stop, driver and failure sections and the optional drop-off and dispatcher sections.
 * Driver sections in both the main block and the drop-off block go through
 * RoundStepRequiresDriverMapper, while the smaller sections are built inline.
 */
package com.fenratro.core.mappers

import com.fenratro.api.models.DropOffRequiresDto
import com.fenratro.api.models.RoundStepDispatcherRequiresDto
import com.fenratro.api.models.RoundStepDtoRequires
import com.fenratro.api.models.RoundStepDtoRequiresFailure
import com.fenratro.api.models.RoundStopRequiresStopDto
import com.fenratro.core.model.DropOffRequires
import com.fenratro.core.model.RoundStepRequires
import com.fenratro.core.model.RoundStepRequiresDispatcher
import com.fenratro.core.model.RoundStepRequiresFailure
import com.fenratro.core.model.RoundStepRequiresStop

object RoundStepRequiresMapper {

    /**
     * Returns null when the DTO has no requires block. Otherwise stop and failure are always
     * built. Only the failure's deliveryQualitySurvey gets a default, from null to false, while
     * onSite and photo are copied as they are.
     */
    fun toRoundStepRequires(requires: RoundStepDtoRequires?): RoundStepRequires? {
        return requires?.let {
            RoundStepRequires(
                stop = RoundStepRequiresStop(
                    onSite = it.stop.onSite
                ),
                driver = RoundStepRequiresDriverMapper.toRoundStepRequiresDriver(it.driver),
                failure = RoundStepRequiresFailure(
                    photo = it.failure.photo,
                    deliveryQualitySurvey = it.failure.deliveryQualitySurvey ?: false
                ),
                dropOff = it.dropOff?.let { drop ->
                    DropOffRequires(
                        stop = RoundStepRequiresStop(
                            onSite = drop.stop.onSite
                        ),
                        driver = RoundStepRequiresDriverMapper.toRoundStepRequiresDriver(drop.driver)
                    )
                },
                dispatcher = it.dispatcher?.let {
                    // Here it refers to the dispatcher DTO and shadows the outer requires.
                    // Dispatcher and dropOff stay null when the DTO has none.
                    RoundStepRequiresDispatcher(
                        scan = it.scan
                    )
                }
            )
        }
    }

    @Suppress("unused")
    fun toRoundStepRequiresDto(requires: RoundStepRequires): RoundStepDtoRequires {
        // Takes a non-null model and mirrors the forward mapping, keeping dropOff and dispatcher
        // null when the model has none.
        return RoundStepDtoRequires(
            stop = RoundStopRequiresStopDto(
                onSite = requires.stop.onSite
            ),
            driver = RoundStepRequiresDriverMapper.toDriverRequiresDto(requires.driver),
            failure = RoundStepDtoRequiresFailure(
                photo = requires.failure.photo,
                deliveryQualitySurvey = requires.failure.deliveryQualitySurvey
            ),
            dropOff = requires.dropOff?.let {
                DropOffRequiresDto(
                    stop = RoundStopRequiresStopDto(
                        onSite = it.stop.onSite
                    ),
                    driver = RoundStepRequiresDriverMapper.toDriverRequiresDto(it.driver)
                )
            },
            dispatcher = requires.dispatcher?.let {
                RoundStepDispatcherRequiresDto(
                    scan = it.scan
                )
            },
        )
    }
}
