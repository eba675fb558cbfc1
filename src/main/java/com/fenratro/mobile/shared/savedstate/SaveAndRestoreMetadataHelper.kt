/*
 * Registers saved-state providers on a SavedStateHandle and reads back any state previously saved
 * under the same key. Each restore method first registers a provider, so that later saves capture
 * current values, and then reads the stored entry. Task metadata is read key by key from a Bundle.
 * Item metadata is stored as JSON and parsed with a Moshi adapter for ItemMetadataModel.
 */
package com.fenratro.mobile.shared.savedstate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.fenratro.mobile.logging.services.LogService
import kotlin.reflect.KProperty0

class SaveAndRestoreMetadataHelper(
  private val moshi: Moshi,
  val savedStateHandle: SavedStateHandle,
  val logService: LogService,
) {
  /**
   * Returns null when no bundle was saved; keys with null values are dropped.
   */
  fun restoreTaskMetadata(metadataProvider: () -> Any?): LinkedHashMap<String, Any>? {
    val taskMetadataSavedStateProvider =
      SaveAndRestoreStateProvider(
        metadataProvider,
        this,
      )

    savedStateHandle.setSavedStateProvider(
      "taskMetadataBundleKey",
      taskMetadataSavedStateProvider,
    )

    val restoredTaskMetadataBundle = savedStateHandle.get<Bundle>("taskMetadataBundleKey")

    val restoreTaskMetadata =
      restoredTaskMetadataBundle
        ?.keySet()
        ?.mapNotNull { key ->
          restoredTaskMetadataBundle.get(key)?.let { value -> key to value }
        }
        ?.toMap(LinkedHashMap<String, Any>())

    logService.logDebug(
      TAG,
      "restore[handle=${System.identityHashCode(savedStateHandle)}, keys=${savedStateHandle.keys()}]: ${restoreTaskMetadata}",
    )

    return restoreTaskMetadata
  }

  fun restoreItemMetadata(
    key: String,
    itemMetaDataProvider: KProperty0<*>,
  ): Map<String, Map<String, Any?>>? {
    // One adapter is shared by the saver and the parser, so saving and reading use the same JSON
    // shape.
    val itemMetadataModelAdapter = moshi.adapter(ItemMetadataModel::class.java)
    val itemMetadataSavedStateProvider =
      SavedStateBundleSaver(
        itemMetadataModelAdapter,
        itemMetaDataProvider,
        this,
      )

    savedStateHandle.setSavedStateProvider(
      key,
      itemMetadataSavedStateProvider,
    )
    // Null when the bundle, the itemMetadata string or the parse result is missing; malformed JSON
    // makes fromJson throw.
    val restoredItemMetadata =
      savedStateHandle.get<Bundle?>(key)
        ?.getString("itemMetadata")
        ?.let { itemMetadataModelAdapter.fromJson(it) }
        ?.itemMetadata

    logService.logDebug(TAG, "saveWhenNeededRestoredCurrentItemMetaData: $restoredItemMetadata")

    return restoredItemMetadata
  }

  /**
   * Wraps the map in a named object for Moshi's generated adapter to read and write.
   */
  @JsonClass(generateAdapter = true)
  data class ItemMetadataModel(
    val itemMetadata: Map<String, Map<String, Any?>>,
  )

  companion object {
    private const val TAG = "SaveAndRestoreMetadataHelper"
  }
}
