package com.fenratro.core.usecase.round.synctasks.services

import com.fenratro.core.repository.image.ImageRemoteSource

/**
 * Declares no members; it only holds its remote source.
 */
class ImageService(
    private val remoteSource: ImageRemoteSource
)
