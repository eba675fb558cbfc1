/*
 * Fetches the items for a platform from the remote source without filtering and maps the outcome
 * to a ResultWrapper: Success for the value, Error for a DataLayerException, Exception otherwise.
 */
package com.fenratro.core.usecase.sfs

import com.halcyonmobile.errorhandlercore.DataLayerException
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.halcyonmobile.errorhandlerrest.exception.InternalServerError
import com.halcyonmobile.errorhandlerrest.exception.ServerCommunicationException
import com.fenratro.core.repository.sfs.SfsGetItemsRemoteSource

class SfsGetItemsUseCase(
    private val itemsRemoteSource: SfsGetItemsRemoteSource
) {

    suspend operator fun invoke(platform: String): ResultWrapper<*> {
        return try {
            ResultWrapper.Success(value = itemsRemoteSource.getItems(platform))
        } catch (e: InternalServerError) {
            ResultWrapper.Exception(e)
        } catch (e: ServerCommunicationException) {
            ResultWrapper.Exception(e)
        } catch (e: DataLayerException) {
            // Server errors caught above never reach this clause, even if they are
            // DataLayerException subtypes.
            ResultWrapper.Error(e)
        } catch (e: Throwable) {
            ResultWrapper.Exception(e)
        }
    }
}
