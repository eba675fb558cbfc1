// Stand-in for halcyon typed-recyclerview-adapter (not served), written from the app's callers.
package com.halcyonmobile.typedrecyclerviewadapter

/**
 * An item of a typed list. The id tells whether two items stand for the same row.
 */
interface RecyclerItem {
    val id: String
}
