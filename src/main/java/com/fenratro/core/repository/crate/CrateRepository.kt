package com.fenratro.core.repository.crate

/**
 * Crate data comes only from the server.
 */
class CrateRepository(val remoteSource: CrateRemoteSource)
