/*
 * Maps each constant used for MetadataDto.type to the JSON string in its @Json annotation; value
 * stores the same text, so toString yields the wire form.
 */
package com.fenratro.api.models

import com.squareup.moshi.Json

/**
 * The type of data the key represents.
 */
public enum class MetadataType(
  public val `value`: String,
) {
  @Json(name = "enum")
  ENUM("enum"),
  @Json(name = "number")
  NUMBER("number"),
  @Json(name = "boolean")
  BOOLEAN("boolean"),
  @Json(name = "text")
  TEXT("text"),
  @Json(name = "currency")
  CURRENCY("currency"),
  @Json(name = "time")
  TIME("time"),
  @Json(name = "date")
  DATE("date"),
  @Json(name = "barcode")
  BARCODE("barcode"),
  /**
   * Singular and plural forms such as BARCODE and BARCODES are separate constants with separate
   * wire strings.
   */
  @Json(name = "barcodes")
  BARCODES("barcodes"),
  @Json(name = "signature")
  SIGNATURE("signature"),
  @Json(name = "signatures")
  SIGNATURES("signatures"),
  @Json(name = "photo")
  PHOTO("photo"),
  @Json(name = "photos")
  PHOTOS("photos"),
  @Json(name = "link")
  LINK("link"),
  @Json(name = "irrelevant")
  IRRELEVANT("irrelevant");

  override fun toString(): String = value
}
