/*
 * Models a metadata input answer as either one typed value or a list of single values, each giving
 * its raw value, an emptiness check and a plainValue form. Single kinds return the raw value as
 * plainValue unless they override it: Time gives its string form, Image its name and Signature a
 * map holding the picture. Only Text and Multiple can be empty; Logical, Time and both Photo kinds
 * never are.
 */
package com.fenratro.mobile.feature.metadata.internal

import android.net.Uri
import com.fenratro.mobile.feature.metadata.data.ImageInfo
import com.fenratro.mobile.feature.metadata.data.SignatureInfo
import java.time.OffsetDateTime

sealed class MetadataInputValue {

    abstract val value: Any?
    abstract val isEmpty: Boolean
    abstract val plainValue: Any?

    sealed class Single : MetadataInputValue() {
        data class Logical(override val value: Boolean) : Single() {
            override val isEmpty: Boolean = false
        }

        data class Text(override val value: String) : Single() {
            override val isEmpty: Boolean
                get() = value.isEmpty()
        }

        data class Time(override val value: OffsetDateTime) : Single() {
            override val plainValue: Any?
                get() = value.toString()
            override val isEmpty: Boolean = false
        }

        sealed class Photo : Single() {
            abstract val uri: Uri?
            final override val isEmpty: Boolean = false

            data class Image(override val value: ImageInfo) : Photo() {
                override val uri: Uri?
                    get() = value.uri

                override val plainValue: Any?
                    get() = value.name
            }

            data class Signature(override val value: SignatureInfo) : Photo() {
                override val uri: Uri?
                    get() = value.uri

                override val plainValue: Any?
                    get() = value.signatureData.let {
                        mapOf("picture" to it.picture)
                    }

            }
        }

        override val plainValue: Any?
            get() = value
    }

    /**
     * Emptiness depends only on the list size, so a Multiple of Text("a") and Text("") is not
     * empty and its plainValue is ["a", ""].
     */
    data class Multiple<T : Single>(override val value: List<T>) : MetadataInputValue() {
        override val plainValue: Any?
            get() = value.map {
                it.plainValue
            }
        override val isEmpty: Boolean
            get() = value.isEmpty()
    }
}
