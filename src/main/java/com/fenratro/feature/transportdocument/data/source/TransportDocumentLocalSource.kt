package com.fenratro.feature.transportdocument.data.source

/**
 * Declares no members; implementations expose their own operations.
 */
internal interface TransportDocumentLocalSource
