/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.fenratro.core.mappers.sfs.createtask

class SfsCreateTaskGeometryMapper
