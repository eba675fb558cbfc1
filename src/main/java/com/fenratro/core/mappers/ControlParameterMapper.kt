/*
 * Declares a mapper class that keeps a LogService passed in at construction.
 */
package com.fenratro.core.mappers

import com.fenratro.mobile.logging.services.LogService

class ControlParameterMapper(val logService: LogService)
