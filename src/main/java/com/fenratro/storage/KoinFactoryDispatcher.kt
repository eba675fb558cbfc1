// CombinedContext and LinkedValue are internal to their libraries
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.fenratro.storage

import com.squareup.moshi.Moshi
import com.fenratro.core.sync.SyncPayloadLocalSource
import com.fenratro.sync.CacheServiceImpl
import com.fenratro.sync.SharedSyncScheduler
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.collections.immutable.implementations.persistentOrderedMap.LinkedValue
import org.koin.core.scope.Scope

/**
 * A [Function2] implementation with `(p1, p2)` parameters where the body of
 * the invoke function takes into account the [kind] to decide which operation to call.
 */
class KoinFactoryDispatcher(val kind: Int) : Function2<Any?, Any?, Any> {
    /**
     * Each call casts p1 and p2 to the types that kind expects, so a mismatched argument throws
     * ClassCastException. Kinds 0 to 15 resolve FenratroDatabase from the Koin scope, return one
     * DAO property and ignore p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> (p1 as Scope).get<FenratroDatabase>().parcelItemDao
            1 -> (p1 as Scope).get<FenratroDatabase>().parcelServiceDao
            2 -> (p1 as Scope).get<FenratroDatabase>().pendingOptimizationDao
            3 -> (p1 as Scope).get<FenratroDatabase>().imagesToClearDao
            4 -> (p1 as Scope).get<FenratroDatabase>().userDao
            5 -> (p1 as Scope).get<FenratroDatabase>().controlParameterDao
            6 -> (p1 as Scope).get<FenratroDatabase>().nfcTagAssociationDao
            7 -> (p1 as Scope).get<FenratroDatabase>().transportDocumentVersionDao
            8 -> (p1 as Scope).get<FenratroDatabase>().roleDao
            9 -> (p1 as Scope).get<FenratroDatabase>().platformDao
            10 -> (p1 as Scope).get<FenratroDatabase>().metadataDao
            11 -> (p1 as Scope).get<FenratroDatabase>().sfsFlowDao
            12 -> (p1 as Scope).get<FenratroDatabase>().hubDao
            13 -> (p1 as Scope).get<FenratroDatabase>().hubContactDao
            14 -> (p1 as Scope).get<FenratroDatabase>().roundDao
            15 -> (p1 as Scope).get<FenratroDatabase>().roundStepDao
            // Builds a new scheduler on every call. After the first cast, p1 is smart-cast to
            // Scope, so the second get needs no cast.
            16 -> SharedSyncScheduler(
                (p1 as Scope).get<SyncPayloadLocalSource>(),
                p1.get<Moshi>()
            )
            // Ignores both arguments and returns a fresh instance on each call.
            17 -> CacheServiceImpl()
            // Acts as a fold step that joins element strings with a comma. For example, "" with A
            // gives "A", then "A" with B gives "A, B".
            18 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            // Merges the element into the accumulated context the way CoroutineContext.plus does:
            // any element already stored under the same key is removed first, so the new element
            // replaces it rather than duplicating it.
            19 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                val removed = acc.minusKey(element.key)
                // If the replaced element was the only thing in the context, the new element
                // stands alone.
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // the interceptor is always kept as the last element
                    val interceptor = removed[ContinuationInterceptor]
                    // With no interceptor present, the element is appended on the right.
                    if (interceptor == null) {
                        CombinedContext(removed, element)
                    } else {
                        // For example, with removed = (Job, Dispatcher) and element = Name, left
                        // is Job and the result is ((Job, Name), Dispatcher).
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
            // Kinds 20, 21, 26 and 27 compare a plain value with a LinkedValue's wrapped value.
            // Kinds 22 to 25 compare directly. Kind 28 and every other kind compare two wrapped
            // values. Each returns a Boolean.
            20 -> p1 == (p2 as LinkedValue<*>).value
            21 -> p1 == (p2 as LinkedValue<*>).value
            22 -> p1 == p2
            23 -> p1 == p2
            24 -> p1 == p2
            25 -> p1 == p2
            26 -> p1 == (p2 as LinkedValue<*>).value
            27 -> p1 == (p2 as LinkedValue<*>).value
            28 -> (p1 as LinkedValue<*>).value == (p2 as LinkedValue<*>).value
            else -> (p1 as LinkedValue<*>).value == (p2 as LinkedValue<*>).value
        }
    }

}
