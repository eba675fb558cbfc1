/*
 * Carries one language's notification messages; @Json maps id to "_id", and its adapter rejects
 * any property that is absent or null.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NotificationContentDto(
  @Json(name = "_id")
  public val id: String,
  @Json(name = "language")
  public val language: Language,
  @Json(name = "isDefault")
  public val isDefault: Boolean,
  @Json(name = "messages")
  public val messages: List<NotificationMessageDto>,
)
