/*
 * Checks TransportDocumentListResultMapper, which folds each Store5 read response into the
 * previous list result. A failure after a list has loaded keeps that list and only attaches the
 * failure reason. A failure while nothing has loaded yet gives Failed.
 */
package com.fenratro.feature.transportdocument.data.mapper

import com.fenratro.feature.transportdocument.domain.model.TransportDocumentListResult
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentStream
import com.fenratro.feature.transportdocument.domain.model.TransportDocumentsFailureReason
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class TransportDocumentListResultMapperTest {

    private val mapper = TransportDocumentListResultMapper()
    private val origin = StoreReadResponseOrigin.Fetcher()
    private val streams = listOf(TransportDocumentStream("S-1", "REF-1", arrayListOf()))

    @Test
    fun `a failed refresh keeps the shown list and only records why`() {
        // A null previous result with a Data response gives the Loaded result that the refresh
        // failure then acts on.
        val loaded = mapper.nextResultFrom(null, StoreReadResponse.Data(streams, origin))

        // UnknownHostException maps to OFFLINE here; in the next test, IllegalStateException maps
        // to ERROR.
        val next = mapper.nextResultFrom(loaded, StoreReadResponse.Error.Exception(UnknownHostException(), origin))

        assertEquals(TransportDocumentListResult.Loaded(streams, TransportDocumentsFailureReason.OFFLINE), next)
    }

    @Test
    fun `a failure before any list fails the result`() {
        val next = mapper.nextResultFrom(
            TransportDocumentListResult.Loading,
            StoreReadResponse.Error.Exception(IllegalStateException(), origin),
        )

        assertEquals(TransportDocumentListResult.Failed(TransportDocumentsFailureReason.ERROR), next)
    }
}
