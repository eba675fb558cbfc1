/*
 * Declares MetadataValidator as an empty class with no members or state.
 */
package com.fenratro.mobile.feature.metadata.internal

class MetadataValidator
