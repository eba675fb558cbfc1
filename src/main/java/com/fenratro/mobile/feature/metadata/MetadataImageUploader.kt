/*
 * Uploads one image file for a metadata field and writes the result into the view model's screen
 * state. run sets the in-progress flag and picks a platform id, taking the scanned code first and
 * the user's platform second. It then calls the upload use case, passing the scanned parcel id if
 * there is one. On success, the returned URL is stored in the field's LiveData in a shape chosen
 * by the metadata type; on failure, an error event is posted. The class reads and posts straight
 * into MetadataViewModelImpl's underscore-prefixed state, so the two share that state.
 */
package com.fenratro.mobile.feature.metadata

import android.net.Uri
import com.halcyonmobile.errorhandlercore.ResultWrapper
import com.fenratro.api.models.MetadataType
import com.fenratro.api.models.SignatureDto
import com.fenratro.core.model.Metadata
import com.fenratro.mobile.feature.metadata.data.ImageInfo
import com.fenratro.mobile.feature.metadata.data.SignatureInfo
import com.fenratro.mobile.feature.metadata.internal.MetadataInputValue
import com.fenratro.mobile.shared.Consumable
import com.fenratro.mobile.shared.error.ErrorParser.Companion.parse
import com.fenratro.mobile.shared.error.ErrorParserImpl
import java.io.File

@Suppress("LongParameterList", "ComplexMethod", "NestedBlockDepth")
internal class MetadataImageUploader(
    private val viewModel: MetadataViewModelImpl,
    private val imageFile: File,
    private val metadata: Metadata,
    private val reference: String,
) {

    /**
     * Suspends during the upload. Every update goes through postValue, so observers see the new
     * values later on the main thread, not at once.
     */
    suspend fun run() {
        viewModel._inProgress.postValue(true)
        // If neither id exists, the upload is skipped. The in-progress flag is reset in the return
        // itself, because the reset at the end of run is never reached on this path.
        val platformId =
            viewModel._scannedCode.value
                ?: viewModel.user.value?.platform?.id
                ?: return viewModel._inProgress.postValue(false)
        val response =
            viewModel.metadataUseCases.uploadImageUseCase(
                imageFile,
                platformId,
                viewModel._parcelScanned.value?.id,
            )
        when (response) {
            is ResultWrapper.Success<String> -> {
                // The use case's String result is the remote URL. It becomes the image name for
                // photos and is wrapped in a SignatureDto for signatures.
                val url = response.data
                val signedUrl = SignatureDto(url)
                // This local file URI is shown for new entries and is the key used to find an
                // existing entry in list fields.
                val uri = Uri.fromFile(imageFile)
                // Nothing is written when the screen state is null or holds no LiveData under this
                // metadata name.
                viewModel._screenState.value?.let { contentMap ->
                    val value = contentMap.contentMap[metadata.name]?.value as? MetadataInputValue
                    when (metadata.type) {
                        MetadataType.PHOTO -> {
                            val existingImageValue =
                                (value as? MetadataInputValue.Single.Photo.Image)
                            // A URI already on the field wins over the uploaded file's URI, so a
                            // re-upload only changes the name. For example, a field showing URI A
                            // keeps A and gets the new URL.
                            val existingUri = existingImageValue?.value?.uri
                            contentMap.contentMap[metadata.name]?.postValue(
                                MetadataInputValue.Single.Photo.Image(
                                    value =
                                        ImageInfo(
                                            uri = existingUri ?: uri,
                                            name = url,
                                        ),
                                )
                            )
                        }
                        // Same steps as PHOTO, except the URL is stored as signatureData.
                        MetadataType.SIGNATURE -> {
                            val existingSignatureValue =
                                (value as? MetadataInputValue.Single.Photo.Signature)
                            val existingUri = existingSignatureValue?.value?.uri
                            contentMap.contentMap[metadata.name]?.postValue(
                                MetadataInputValue.Single.Photo.Signature(
                                    value =
                                        SignatureInfo(
                                            uri = existingUri ?: uri,
                                            signatureData = signedUrl,
                                        ),
                                )
                            )
                        }
                        MetadataType.PHOTOS -> {
                            val existingImagesValue = (value as? MetadataInputValue.Multiple<*>)
                            // A missing or non-list value starts from an empty list, so the first
                            // upload yields a one-entry list.
                            val existingImages = existingImagesValue?.value ?: emptyList()
                            val tempList = existingImages.toMutableList()
                            // Matches entries by the uploaded file's URI, so uploading the same
                            // file again replaces its entry instead of adding a duplicate.
                            val index = tempList.indexOfFirst { metadataInputValue ->
                                (metadataInputValue as MetadataInputValue.Single.Photo.Image).value.uri == uri
                            }
                            // A match keeps its position. For example, with entries [a, b] where b
                            // matches, the result is [a, b'], and b' carries the new URL.
                            if (index != -1) {
                                val mediaUri = (
                                    tempList[index] as MetadataInputValue.Single.Photo.Image
                                    ).value.uri
                                val newImage =
                                    MetadataInputValue.Single.Photo.Image(
                                        value =
                                            ImageInfo(
                                                uri = mediaUri,
                                                name = url,
                                            )
                                    )
                                tempList[index] = newImage
                            } else {
                                // With no match, the new image is appended at the end.
                                tempList.add(
                                    MetadataInputValue.Single.Photo.Image(
                                        value =
                                            ImageInfo(
                                                uri = uri,
                                                name = url,
                                            )
                                    )
                                )
                            }
                            // The posted list is a copy built from the old one, so the previous
                            // value is left unchanged.
                            contentMap.contentMap[metadata.name]?.postValue(
                                MetadataInputValue.Multiple(tempList)
                            )
                        }
                        // Same steps as PHOTOS, for signature entries, with the URL stored as
                        // signatureData.
                        MetadataType.SIGNATURES -> {
                            val existingSignaturesValue = (value as? MetadataInputValue.Multiple<*>)
                            val existingSignatures = existingSignaturesValue?.value ?: emptyList()
                            val tempList = existingSignatures.toMutableList()
                            val index = tempList.indexOfFirst { metadataInputValue ->
                                (
                                    metadataInputValue as MetadataInputValue.Single.Photo.Signature
                                    ).value
                                    .uri == uri
                            }
                            if (index != -1) {
                                val mediaUri =
                                    (
                                        tempList[index] as
                                            MetadataInputValue.Single.Photo.Signature
                                        )
                                        .value.uri
                                val newSingle =
                                    MetadataInputValue.Single.Photo.Signature(
                                        value =
                                            SignatureInfo(
                                                uri = mediaUri,
                                                signatureData = signedUrl,
                                            )
                                    )
                                tempList[index] = newSingle
                            } else {
                                tempList.add(
                                    MetadataInputValue.Single.Photo.Signature(
                                        value =
                                            SignatureInfo(
                                                uri = uri,
                                                signatureData = signedUrl,
                                            )
                                    )
                                )
                            }
                            contentMap.contentMap[metadata.name]?.postValue(
                                MetadataInputValue.Multiple(tempList)
                            )
                        }
                        else -> {
                            // Other metadata types get no value from an upload.
                            Unit
                        }
                    }
                }
            }
            is ResultWrapper.Error ->
                viewModel._events.postValue(
                    Consumable(
                        MetadataViewModel.MetadataEvent.ShowError(
                            viewModel.errorParser.parse(response.error, {
                                // Retrying from the error goes through the view model's
                                // uploadImage with the same metadata and reference, not through
                                // this instance.
                                viewModel.uploadImage(metadata, reference)
                            })
                        )
                    )
                )
            is ResultWrapper.Exception ->
                viewModel._events.postValue(
                    Consumable(
                        MetadataViewModel.MetadataEvent.ShowError(
                            (viewModel.errorParser as ErrorParserImpl).toGenericError(
                                response.throwable
                            )
                        )
                    )
                )
        }
        // Reached after every branch, errors included, so progress stops whatever the outcome.
        viewModel._inProgress.postValue(false)
    }
}
