package com.fenratro.core.repository.sfs

/**
 * Declares no members, so reading the hub needs SfsHubLocalSourceImplementation.
 */
interface SfsHubLocalSource
