// Stand-in for halcyon typed-recyclerview-adapter (not served), written from the app's callers.
package com.halcyonmobile.typedrecyclerviewadapter

/** The typed adapter for lists of any RecyclerItem. */
class RecyclerAdapter : TypedRecyclerViewAdapter<RecyclerItem>()
