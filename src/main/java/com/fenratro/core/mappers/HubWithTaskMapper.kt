/*
 * Declares the HubWithTaskMapper class, which has no constructor parameters or members.
 */
package com.fenratro.core.mappers

class HubWithTaskMapper
