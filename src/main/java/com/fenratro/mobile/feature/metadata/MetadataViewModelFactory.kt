/*
 * Declares an empty class with no members or behavior here.
 */
package com.fenratro.mobile.feature.metadata

class MetadataViewModelFactory
