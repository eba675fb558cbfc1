/*
 * Declares the MeasurementUnitMapper class, which has no constructor parameters or members.
 */
package com.fenratro.core.mappers

class MeasurementUnitMapper
