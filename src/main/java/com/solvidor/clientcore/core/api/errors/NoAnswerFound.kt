package com.solvidor.clientcore.core.api.errors

/**
 * The media has no SDP answer to process.
 */
internal class NoAnswerFound : MediaClientError(
    code = "media:error:no_answer_found",
    message = "No answer found for the media"
)
