/*
 * Wraps an AppDetailsRepository, which AppDetailsViewModel reads directly through the public
 * repository property.
 */
package com.fenratro.feature.about.domain.usecase

import com.fenratro.feature.about.domain.repository.AppDetailsRepository

class GetAppDetailsUseCase (
    val repository: AppDetailsRepository
)
