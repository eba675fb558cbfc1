package com.fenratro.library.buildinfo

/**
 * Declares no members; EvaluationContextFactory casts it to BuildInfoServiceImpl to read
 * buildType.
 */
interface BuildInfoService
