/*
 * Declares the repository type that GetAppDetailsUseCase holds; it has no members.
 */
package com.fenratro.feature.about.domain.repository

interface AppDetailsRepository {

}
