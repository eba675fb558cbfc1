/*
 * Declares a singleton object with no members, so it maps nothing.
 */
package com.fenratro.core.mappers

object TaskMapper
