/*
 * Models the steps of an SDP offer/answer exchange as a sealed hierarchy in which each later step
 * can only be built from the step before it. New leads to Offer, and Offer or RenegotiateOffer
 * leads to OfferAnswer. OfferAnswer or RenegotiateOffer leads to a further RenegotiateOffer. The
 * private primary constructors enforce this order at compile time. The leg id set at the answer
 * step is carried through every renegotiation.
 */
package com.solvidor.clientcore.core.reducers.call

internal sealed class NegotiationState {
    data class New(val streamId: String?) : NegotiationState()

    data class Failed(val streamId: String?) : NegotiationState()

    class Closed : NegotiationState()

    data class Offer private constructor(
        val streamId: String,
        val offerSDP: String
    ) : NegotiationState() {
        /**
         * Nothing is copied from prev, which only requires that an Offer come from a New state.
         * The streamId argument is used even if New held a different one.
         */
        constructor(prev: New, streamId: String, offerSDP: String): this(
            streamId = streamId,
            offerSDP = offerSDP
        )

        /**
         * Prints only the class name, so the SDP strings stay out of the printed form. The
         * fallback covers the nullable simpleName.
         */
        override fun toString() = Offer::class.simpleName ?: "Offer"
    }

    data class OfferAnswer private constructor(
        val streamId: String,
        val offerSDP: String,
        val answerSDP: String,
        val legId: String
    ): NegotiationState() {
        constructor(prev: Offer, sdp: String, legId: String): this(
            streamId = prev.streamId,
            offerSDP = prev.offerSDP,
            answerSDP = sdp,
            legId = legId
        )

        constructor(prev: RenegotiateOffer, sdp: String, legId: String): this(
            streamId = prev.streamId,
            offerSDP = prev.offerSDP,
            answerSDP = sdp,
            legId = legId
        )

        override fun toString() = OfferAnswer::class.simpleName ?: "OfferAnswer"
    }

    data class RenegotiateOffer private constructor(
        val streamId: String,
        val offerSDP: String,
        val legId: String
    ) : NegotiationState() {
        /**
         * The stream id and offer come from the arguments, and only legId is kept from prev.
         */
        constructor(prev: OfferAnswer, streamId: String, offerSDP: String): this(
            streamId = streamId,
            offerSDP = offerSDP,
            legId = prev.legId
        )

        constructor(prev: RenegotiateOffer, streamId: String, offerSDP: String): this(
            streamId = streamId,
            offerSDP = offerSDP,
            legId = prev.legId
        )

        override fun toString() = RenegotiateOffer::class.simpleName ?: "RenegotiateOffer"
    }
}
