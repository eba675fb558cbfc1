package com.fenratro.core.mappers.sfs.gettasks

/**
 * Declares an empty class with no constructor parameters or members.
 */
class SfsGetTasksResponseMapper
