package com.solvidor.clientcore.core.conversation

/**
 * Represents a media description.
 * Instances wil either be an `offer` or an `answer`, and both will consist of a string `sdp` value.
 */
sealed class MediaDescription { abstract val sdp: String
  /**
   * Represents an offer in a media description exchange.
   *
   * @property sdp The Session Description Protocol (SDP) string for the offer.
   */
  class Offer(override val sdp: String) : MediaDescription()
  /**
   * Represents an answer in a media description exchange.
   *
   * @property sdp The Session Description Protocol (SDP) string for the answer.
   */
  class Answer(override val sdp: String) : MediaDescription()
}
