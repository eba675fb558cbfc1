package com.fenratro.feature.transportdocument.data.source

/**
 * Declares no members; callers need the implementing type for its methods.
 */
internal interface TransportDocumentRemoteSource
