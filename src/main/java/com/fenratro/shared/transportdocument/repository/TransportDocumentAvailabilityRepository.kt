package com.fenratro.shared.transportdocument.repository

/**
 * Repository for checking transport document functionality availability.
 */
interface TransportDocumentAvailabilityRepository
