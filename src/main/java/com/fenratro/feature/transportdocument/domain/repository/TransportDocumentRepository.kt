package com.fenratro.feature.transportdocument.domain.repository

/**
 * Declares no members; the use case requires TransportDocumentRepositoryImpl behind it.
 */
interface TransportDocumentRepository
