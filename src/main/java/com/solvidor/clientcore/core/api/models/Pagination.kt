package com.solvidor.clientcore.core.api.models

import com.solvidor.clientcore.utils.getQueryParameter

/**
 * Helper for extracting Cursor strings
 *
 * @return The "cursor" query parameter of this URL
 */
fun String.getCursor(): String?  = getQueryParameter("cursor")
