package com.fenratro.core.mappers.voip

/**
 * Declares an empty class with no constructor parameters or members.
 */
class VOIPTaskStatusResponseMapper
