/*
 * Builds derived LiveData by merging several sources into one MediatorLiveData, and adds coroutine
 * and lifecycle helpers for observing. Each combiner creates a fresh mediator and keeps the latest
 * value of each source in local variables captured by its addSource callbacks. On every source
 * update it recomputes the result with the caller's combine function and sets it as the mediator's
 * value. The variants differ only in when they publish: the strict ones wait until every cached
 * value is non-null, the two-source ones need just the arriving value to be non-null, and the
 * nullable ones publish on every update. Sources are observed only while the returned mediator has
 * active observers.
 */
@file:JvmName("LiveDataExtKt")

package com.fenratro.mobile.shared.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.fenratro.mobile.feature.parcel.detail.RoundPreparationLambdas
import com.fenratro.mobile.shared.Consumable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Shared publish step of the four-source combiners: it publishes only when all four cached values
 * are non-null, otherwise the mediator keeps its last value. For example, after sources emit 1, 2
 * and 3 it does nothing; when the fourth emits 4 the mediator gets combine(1, 2, 3, 4); if the
 * second later emits null, nothing more appears until it is non-null again.
 */
fun <A, B, C, D, R> dispatchFour(
    mediatorLiveData: MediatorLiveData<R>,
    combine: (A, B, C, D) -> R,
    firstData: A?,
    secondData: B?,
    thirdData: C?,
    fourthData: D?
) {
    if (firstData != null && secondData != null && thirdData != null && fourthData != null) {
        // Setting value rather than posting requires the main thread. In this file it is only
        // called from addSource callbacks, which LiveData runs on the main thread.
        mediatorLiveData.value = combine(firstData, secondData, thirdData, fourthData)
    }
}

/**
 * Returns a mediator holding combine of the latest value of each of the four sources, first
 * published once all four have delivered a non-null value. When the mediator becomes active, each
 * addSource delivers that source's current value, so output appears at once if every source
 * already holds one.
 */
fun <A, B, C, D, R> combineFourSources(
    data1: LiveData<A>,
    data2: LiveData<B>,
    data3: LiveData<C>,
    data4: LiveData<D>,
    combine: (A, B, C, D) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    // The caches start as null, which dispatchFour reads as "not yet emitted"; a source that
    // really emits null is treated the same way.
    var data1Value: A? = null
    var data2Value: B? = null
    var data3Value: C? = null
    var data4Value: D? = null
    // Each callback stores its own slot before dispatching, so the combination uses the newest
    // value of the source that changed and the cached values of the others.
    result.addSource(data1) { newData ->
        data1Value = newData
        dispatchFour(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value
        )
    }
    result.addSource(data2) { newData ->
        data2Value = newData
        dispatchFour(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value
        )
    }
    result.addSource(data3) { newData ->
        data3Value = newData
        dispatchFour(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value
        )
    }
    result.addSource(data4) { newData ->
        data4Value = newData
        dispatchFour(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value
        )
    }
    return result
}

/**
 * Six-value counterpart of dispatchFour with the same all-non-null rule; it is the publish step of
 * combineSixSources.
 */
fun <A, B, C, D, E, F, R> dispatchSix(
    mediatorLiveData: MediatorLiveData<R>,
    combine: (A, B, C, D, E, F) -> R,
    firstData: A?,
    secondData: B?,
    thirdData: C?,
    fourthData: D?,
    fifthData: E?,
    sixthData: F?
) {
    if (firstData != null && secondData != null && thirdData != null && fourthData != null && fifthData != null && sixthData != null) {
        mediatorLiveData.value = combine(
            firstData,
            secondData,
            thirdData,
            fourthData,
            fifthData,
            sixthData
        )
    }
}

/**
 * Five-value counterpart of dispatchFour with the same all-non-null rule; it is the publish step
 * of combineFiveSources.
 */
fun <A, B, C, D, E, R> dispatchFive(
    mediatorLiveData: MediatorLiveData<R>,
    combine: (A, B, C, D, E) -> R,
    firstData: A?,
    secondData: B?,
    thirdData: C?,
    fourthData: D?,
    fifthData: E?
) {
    if (firstData != null && secondData != null && thirdData != null && fourthData != null && fifthData != null) {
        mediatorLiveData.value = combine(firstData, secondData, thirdData, fourthData, fifthData)
    }
}

/**
 * Accepts any LiveData and behaves exactly like combineFourSources, including the rule that all
 * four values must be non-null before anything is published.
 */
fun <A, B, C, D, R> combineFourMutableSources(
    data1: LiveData<A>,
    data2: LiveData<B>,
    data3: LiveData<C>,
    data4: LiveData<D>,
    combine: (A, B, C, D) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    var data1Value: A? = null
    var data2Value: B? = null
    var data3Value: C? = null
    var data4Value: D? = null
    result.addSource(data1) { newData ->
        data1Value = newData
        dispatchFour(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value
        )
    }
    result.addSource(data2) { newData ->
        data2Value = newData
        dispatchFour(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value
        )
    }
    result.addSource(data3) { newData ->
        data3Value = newData
        dispatchFour(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value
        )
    }
    result.addSource(data4) { newData ->
        data4Value = newData
        dispatchFour(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value
        )
    }
    return result
}

/**
 * Three-source strict combiner with the null check inlined instead of a dispatch helper: it
 * publishes only while all three cached values are non-null.
 */
fun <A, B, C, R> combineThreeSources(
    data1: LiveData<A>,
    data2: LiveData<B>,
    data3: LiveData<C>,
    combine: (A, B, C) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    var data1Value: A? = null
    var data2Value: B? = null
    var data3Value: C? = null
    result.addSource(data1) { newData ->
        data1Value = newData
        if (data1Value != null && data2Value != null && data3Value != null) {
            // The explicit casts are needed because captured vars that change inside lambdas
            // cannot be smart-cast; the null check just before makes them hold at runtime.
            result.value = combine(data1Value as A, data2Value as B, data3Value as C)
        }
    }
    result.addSource(data2) { newData ->
        data2Value = newData
        if (data1Value != null && data2Value != null && data3Value != null) {
            result.value = combine(data1Value as A, data2Value as B, data3Value as C)
        }
    }
    result.addSource(data3) { newData ->
        data3Value = newData
        if (data1Value != null && data2Value != null && data3Value != null) {
            result.value = combine(data1Value as A, data2Value as B, data3Value as C)
        }
    }
    return result
}

/**
 * Five-source strict combiner that sends each update through dispatchFive, so output begins only
 * after all five sources have a non-null value.
 */
fun <A, B, C, D, E, R> combineFiveSources(
    data1: LiveData<A>,
    data2: LiveData<B>,
    data3: LiveData<C>,
    data4: LiveData<D>,
    data5: LiveData<E>,
    combine: (A, B, C, D, E) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    var data1Value: A? = null
    var data2Value: B? = null
    var data3Value: C? = null
    var data4Value: D? = null
    var data5Value: E? = null
    result.addSource(data1) { newData ->
        data1Value = newData
        dispatchFive(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value,
            data5Value
        )
    }
    result.addSource(data2) { newData ->
        data2Value = newData
        dispatchFive(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value,
            data5Value
        )
    }
    result.addSource(data3) { newData ->
        data3Value = newData
        dispatchFive(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value,
            data5Value
        )
    }
    result.addSource(data4) { newData ->
        data4Value = newData
        dispatchFive(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value,
            data5Value
        )
    }
    result.addSource(data5) { newData ->
        data5Value = newData
        dispatchFive(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value,
            data5Value
        )
    }
    return result
}

/**
 * Six-source strict combiner that sends each update through dispatchSix; a single null cache among
 * the six suppresses publishing.
 */
fun <A, B, C, D, E, F, R> combineSixSources(
    data1: LiveData<A>,
    data2: LiveData<B>,
    data3: LiveData<C>,
    data4: LiveData<D>,
    data5: LiveData<E>,
    data6: LiveData<F>,
    combine: (A, B, C, D, E, F) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    var data1Value: A? = null
    var data2Value: B? = null
    var data3Value: C? = null
    var data4Value: D? = null
    var data5Value: E? = null
    var data6Value: F? = null
    result.addSource(data1) { newData ->
        data1Value = newData
        dispatchSix(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value,
            data5Value,
            data6Value
        )
    }
    result.addSource(data2) { newData ->
        data2Value = newData
        dispatchSix(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value,
            data5Value,
            data6Value
        )
    }
    result.addSource(data3) { newData ->
        data3Value = newData
        dispatchSix(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value,
            data5Value,
            data6Value
        )
    }
    result.addSource(data4) { newData ->
        data4Value = newData
        dispatchSix(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value,
            data5Value,
            data6Value
        )
    }
    result.addSource(data5) { newData ->
        data5Value = newData
        dispatchSix(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value,
            data5Value,
            data6Value
        )
    }
    result.addSource(data6) { newData ->
        data6Value = newData
        dispatchSix(
            result,
            combine,
            data1Value,
            data2Value,
            data3Value,
            data4Value,
            data5Value,
            data6Value
        )
    }
    return result
}

/**
 * Same behaviour as combineThreeSources under different parameter names: it publishes only while
 * all three cached values are non-null.
 */
fun <A, B, C, R> combineThreeMutableSources(
    mutableData1: LiveData<A>,
    mutableData2: LiveData<B>,
    mutableData3: LiveData<C>,
    combine: (A, B, C) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    var mutableData1Value: A? = null
    var mutableData2Value: B? = null
    var mutableData3Value: C? = null
    result.addSource(mutableData1) { newData ->
        mutableData1Value = newData
        if (mutableData1Value != null && mutableData2Value != null && mutableData3Value != null) {
            result.value = combine(mutableData1Value as A, mutableData2Value as B, mutableData3Value as C)
        }
    }
    result.addSource(mutableData2) { newData ->
        mutableData2Value = newData
        if (mutableData1Value != null && mutableData2Value != null && mutableData3Value != null) {
            result.value = combine(mutableData1Value as A, mutableData2Value as B, mutableData3Value as C)
        }
    }
    result.addSource(mutableData3) { newData ->
        mutableData3Value = newData
        if (mutableData1Value != null && mutableData2Value != null && mutableData3Value != null) {
            result.value = combine(mutableData1Value as A, mutableData2Value as B, mutableData3Value as C)
        }
    }
    return result
}

/**
 * Unlike the strict combiners, this publishes on every update of any source and passes nulls
 * through, so combine must handle sources that have not emitted yet.
 */
fun <A, B, C, R> combineThreeNullableSources(
    firstData: LiveData<A>,
    secondData: LiveData<B>,
    thirdData: LiveData<C>,
    combine: (A?, B?, C?) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    var firstValue: A? = null
    var secondValue: B? = null
    var thirdValue: C? = null
    result.addSource(firstData) { newData ->
        firstValue = newData
        // Example: if only the second source has emitted 7, combine(null, 7, null) is published.
        result.value = combine(firstValue, secondValue, thirdValue)
    }
    result.addSource(secondData) { newData ->
        secondValue = newData
        result.value = combine(firstValue, secondValue, thirdValue)
    }
    result.addSource(thirdData) { newData ->
        thirdValue = newData
        result.value = combine(firstValue, secondValue, thirdValue)
    }
    return result
}

/**
 * Publishes when the source that just changed holds a non-null value, whatever the other holds;
 * combine still gets null for a source that has not emitted or last emitted null.
 */
fun <A, B, R> combineTwoSources(
    data1: LiveData<A>,
    data2: LiveData<B>,
    combine: (A?, B?) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    var data1Value: A? = null
    var data2Value: B? = null
    result.addSource(data1) { newData ->
        data1Value = newData
        // Example: if data1 emits 5 before data2 emits, combine(5, null) is published. If data2
        // then emits null, nothing is published, but that cached null is passed on data1's next
        // update.
        if (data1Value != null) result.value = combine(data1Value, data2Value)
    }
    result.addSource(data2) { newData ->
        data2Value = newData
        if (data2Value != null) result.value = combine(data1Value, data2Value)
    }
    return result
}

/**
 * Leaves all publishing to the two lambdas. Each receives the result mediator and both sources but
 * not the value that triggered it, so it must read the sources' current values and set the result
 * itself. If a lambda sets nothing, the result keeps its previous value.
 */
fun combineWithDetail(
    mediatorLiveData1: MediatorLiveData<Any?>,
    mediatorLiveData2: MutableLiveData<Any?>,
    combineWithStartScanLambda: (MediatorLiveData<Any?>, MediatorLiveData<Any?>, MutableLiveData<Any?>) -> Unit,
    combineWithEndScanLambda: (MediatorLiveData<Any?>, MediatorLiveData<Any?>, MutableLiveData<Any?>) -> Unit
): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    // Updates of the first source go to the start lambda and updates of the second to the end
    // lambda; the emitted value itself is ignored here.
    result.addSource(mediatorLiveData1) {
        combineWithStartScanLambda(
            result,
            mediatorLiveData1,
            mediatorLiveData2,
        )
    }
    result.addSource(mediatorLiveData2) {
        combineWithEndScanLambda(
            result,
            mediatorLiveData1,
            mediatorLiveData2,
        )
    }
    return result
}

/**
 * Same publishing rule as combineTwoSources: an update is published only when the value that
 * arrived is non-null.
 */
fun <A, B, R> combineTwoLiveData(
    liveData1: LiveData<A>,
    liveData2: LiveData<B>,
    combine: (A?, B?) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    var data1Value: A? = null
    var data2Value: B? = null
    result.addSource(liveData1) { newData ->
        data1Value = newData
        if (data1Value != null) result.value = combine(data1Value, data2Value)
    }
    result.addSource(liveData2) { newData ->
        data2Value = newData
        if (data2Value != null) result.value = combine(data1Value, data2Value)
    }
    return result
}

/**
 * Same publishing rule as combineTwoSources, so combine must accept null for the side that has not
 * emitted yet.
 */
fun <A, B, R> combineTwoMutableData(
    firstData: LiveData<A>,
    secondData: LiveData<B>,
    combine: (A?, B?) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    var data1Value: A? = null
    var data2Value: B? = null
    result.addSource(firstData) { newData ->
        data1Value = newData
        if (data1Value != null) result.value = combine(data1Value, data2Value)
    }
    result.addSource(secondData) { newData ->
        data2Value = newData
        if (data2Value != null) result.value = combine(data1Value, data2Value)
    }
    return result
}

/**
 * Forwards values from source as is, null included. A value equal to the previously forwarded one
 * is skipped.
 */
fun <T> LiveData<T>.distinctChanges(): MediatorLiveData<T> =
    MediatorLiveData<T>().apply {
        val source = this@distinctChanges
        // hasValue is needed because lastValue starts as null; without it, a first emission of
        // null would be treated as a repeat and dropped.
        var hasValue = false
        var lastValue: T? = null
        addSource(source) {
            // Comparison uses equals, so emissions 1, 1, 2, 1 forward 1, 2, 1, and a new but equal
            // object is skipped as well.
            if (!hasValue || it != lastValue) {
                hasValue = true
                lastValue = it
                value = it
            }
        }
    }

/**
 * Collects the LiveData as a Flow in a coroutine of coroutineScope and calls lambda with every
 * value it yields until that scope is cancelled. The launched Job is not returned, so cancelling
 * the scope is the only way to stop it.
 */
fun <T> observeUntilCancelled(
    mediatorLiveData: LiveData<T>,
    coroutineScope: CoroutineScope,
    lambda: (T) -> Unit
) {
    coroutineScope.launch {
        // The flow yields the current value first if one is set, then later updates; lambda runs
        // in the launched coroutine's context.
        mediatorLiveData.asFlow().collect {
            lambda(it)
        }
    }
}

/**
 * Calls lambda once with the first value the flow yields. That is the LiveData's current value if
 * it already has one, otherwise the next value set.
 */
fun <T> observeUntilFirstChange(
    mediatorLiveData: LiveData<T>,
    coroutineScope: CoroutineScope,
    lambda: (T) -> Unit
) {
    coroutineScope.launch {
        // first() cancels the collection after one value, so the source stops being observed; if
        // the scope is cancelled before a value arrives, lambda is never called.
        lambda(mediatorLiveData.asFlow().first())
    }
}

@JvmName("combineFourSourcesOn")
fun <A, B, C, D, R> LiveData<A>.combineFourSources(
    data2: LiveData<B>,
    data3: LiveData<C>,
    data4: LiveData<D>,
    combine: (A, B, C, D) -> R
): MediatorLiveData<R> = combineFourSources(this, data2, data3, data4, combine)

@JvmName("combineFourMutableSourcesOn")
fun <A, B, C, D, R> LiveData<A>.combineFourMutableSources(
    data2: LiveData<B>,
    data3: LiveData<C>,
    data4: LiveData<D>,
    combine: (A, B, C, D) -> R
): MediatorLiveData<R> = combineFourMutableSources(this, data2, data3, data4, combine)

@JvmName("combineThreeSourcesOn")
fun <A, B, C, R> LiveData<A>.combineThreeSources(
    data2: LiveData<B>,
    data3: LiveData<C>,
    combine: (A, B, C) -> R
): MediatorLiveData<R> = combineThreeSources(this, data2, data3, combine)

@JvmName("combineFiveSourcesOn")
fun <A, B, C, D, E, R> LiveData<A>.combineFiveSources(
    data2: LiveData<B>,
    data3: LiveData<C>,
    data4: LiveData<D>,
    data5: LiveData<E>,
    combine: (A, B, C, D, E) -> R
): MediatorLiveData<R> = combineFiveSources(this, data2, data3, data4, data5, combine)

@JvmName("combineSixSourcesOn")
fun <A, B, C, D, E, F, R> LiveData<A>.combineSixSources(
    data2: LiveData<B>,
    data3: LiveData<C>,
    data4: LiveData<D>,
    data5: LiveData<E>,
    data6: LiveData<F>,
    combine: (A, B, C, D, E, F) -> R
): MediatorLiveData<R> = combineSixSources(this, data2, data3, data4, data5, data6, combine)

@JvmName("combineThreeMutableSourcesOn")
fun <A, B, C, R> LiveData<A>.combineThreeMutableSources(
    mutableData2: LiveData<B>,
    mutableData3: LiveData<C>,
    combine: (A, B, C) -> R
): MediatorLiveData<R> = combineThreeMutableSources(this, mutableData2, mutableData3, combine)

/**
 * The receiver becomes firstData, so combine runs on every update of any of the three, with nulls
 * included.
 */
@JvmName("combineThreeNullableSourcesOn")
fun <A, B, C, R> LiveData<A>.combineThreeNullableSources(
    secondData: LiveData<B>,
    thirdData: LiveData<C>,
    combine: (A?, B?, C?) -> R
): MediatorLiveData<R> = combineThreeNullableSources(this, secondData, thirdData, combine)

/**
 * The receiver is data1, so its non-null updates publish even before data2 has emitted.
 */
@JvmName("combineTwoSourcesOn")
fun <A, B, R> LiveData<A>.combineTwoSources(
    data2: LiveData<B>,
    combine: (A?, B?) -> R
): MediatorLiveData<R> = combineTwoSources(this, data2, combine)

@JvmName("combineTwoLiveDataOn")
fun <A, B, R> LiveData<A>.combineTwoLiveData(
    liveData2: LiveData<B>,
    combine: (A?, B?) -> R
): MediatorLiveData<R> = combineTwoLiveData(this, liveData2, combine)

@JvmName("combineTwoMutableDataOn")
fun <A, B, R> LiveData<A>.combineTwoMutableData(
    secondData: LiveData<B>,
    combine: (A?, B?) -> R
): MediatorLiveData<R> = combineTwoMutableData(this, secondData, combine)

/**
 * The call inside takes the LiveData explicitly, so it resolves to the top-level function and not
 * to this extension.
 */
@JvmName("observeUntilCancelledOn")
fun <T> LiveData<T>.observeUntilCancelled(coroutineScope: CoroutineScope, lambda: (T) -> Unit) =
    observeUntilCancelled(this, coroutineScope, lambda)

@JvmName("observeUntilFirstChangeOn")
fun <T> LiveData<T>.observeUntilFirstChange(coroutineScope: CoroutineScope, lambda: (T) -> Unit) =
    observeUntilFirstChange(this, coroutineScope, lambda)

/**
 * Combines two sources on every update of either, nulls included: combine must accept null for a
 * source that has not emitted yet.
 */
fun <A, B, R> combine(
    first: LiveData<A>,
    second: LiveData<B>,
    combine: (A?, B?) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    var firstValue: A? = null
    var secondValue: B? = null
    result.addSource(first) { newData ->
        firstValue = newData
        // Inside this function, combine refers to the lambda parameter, which shadows the
        // top-level function of the same name.
        result.value = combine(firstValue, secondValue)
    }
    result.addSource(second) { newData ->
        secondValue = newData
        result.value = combine(firstValue, secondValue)
    }
    return result
}

/** Three-source form of [combine]; the same as [combineThreeNullableSources]. */
fun <A, B, C, R> combine(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    combine: (A?, B?, C?) -> R
): MediatorLiveData<R> = combineThreeNullableSources(first, second, third, combine)

/** Four-source form of [combine]. */
fun <A, B, C, D, R> combine(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    fourth: LiveData<D>,
    combine: (A?, B?, C?, D?) -> R
): MediatorLiveData<R> {
    // Per-source caching as in the two-source form, with every update published.
    val result = MediatorLiveData<R>()
    var firstValue: A? = null
    var secondValue: B? = null
    var thirdValue: C? = null
    var fourthValue: D? = null
    result.addSource(first) { newData ->
        firstValue = newData
        result.value = combine(firstValue, secondValue, thirdValue, fourthValue)
    }
    result.addSource(second) { newData ->
        secondValue = newData
        result.value = combine(firstValue, secondValue, thirdValue, fourthValue)
    }
    result.addSource(third) { newData ->
        thirdValue = newData
        result.value = combine(firstValue, secondValue, thirdValue, fourthValue)
    }
    result.addSource(fourth) { newData ->
        fourthValue = newData
        result.value = combine(firstValue, secondValue, thirdValue, fourthValue)
    }
    return result
}

/** Two-source [combine] with this as the first source. */
fun <A, B, R> LiveData<A>.combineWith(other: LiveData<B>, combine: (A?, B?) -> R): MediatorLiveData<R> =
    combine(this, other, combine)

/** Five-source form of [combine]: publishes on every update, nulls included. */
fun <A, B, C, D, E, R> combine5(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    fourth: LiveData<D>,
    fifth: LiveData<E>,
    combine: (A?, B?, C?, D?, E?) -> R
): MediatorLiveData<R> {
    // Example: after first emits 1 and third emits 3, the result is combine(1, null, 3, null,
    // null).
    val result = MediatorLiveData<R>()
    var firstValue: A? = null
    var secondValue: B? = null
    var thirdValue: C? = null
    var fourthValue: D? = null
    var fifthValue: E? = null
    result.addSource(first) { newData ->
        firstValue = newData
        result.value = combine(firstValue, secondValue, thirdValue, fourthValue, fifthValue)
    }
    result.addSource(second) { newData ->
        secondValue = newData
        result.value = combine(firstValue, secondValue, thirdValue, fourthValue, fifthValue)
    }
    result.addSource(third) { newData ->
        thirdValue = newData
        result.value = combine(firstValue, secondValue, thirdValue, fourthValue, fifthValue)
    }
    result.addSource(fourth) { newData ->
        fourthValue = newData
        result.value = combine(firstValue, secondValue, thirdValue, fourthValue, fifthValue)
    }
    result.addSource(fifth) { newData ->
        fifthValue = newData
        result.value = combine(firstValue, secondValue, thirdValue, fourthValue, fifthValue)
    }
    return result
}

/**
 * Three sources combined by [callback] on every update of any of them, nulls included
 * (the per-source updates are [CombinedLiveDataUpdater]s).
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, C, R> combineThreeWithCallback(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    callback: (A?, B?, C?) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    // The three Ref cells hold the latest value of each source and are shared by reference among
    // the three updaters.
    val firstValue = Ref.ObjectRef<Any?>()
    val secondValue = Ref.ObjectRef<Any?>()
    val thirdValue = Ref.ObjectRef<Any?>()
    // Unchecked cast to an Any?-typed Function3 so the updaters need no type parameters; it holds
    // at runtime because generic types are erased, and the @Suppress silences the warning.
    val combiner = callback as Function3<Any?, Any?, Any?, Any?>
    // Each updater gets its own source's cell first, the other two after it, and a distinct index
    // of 0, 1 or 2.
    val onFirst = CombinedLiveDataUpdater(firstValue, secondValue, thirdValue, result, combiner, 0)
    val onSecond = CombinedLiveDataUpdater(secondValue, firstValue, thirdValue, result, combiner, 1)
    val onThird = CombinedLiveDataUpdater(thirdValue, firstValue, secondValue, result, combiner, 2)
    // The updaters are invoked as functions with the value that was emitted.
    result.addSource(first) { onFirst(it) }
    result.addSource(second) { onSecond(it) }
    result.addSource(third) { onThird(it) }
    return result
}

/** Observes one-shot events: [onEvent] gets each event's content once, when it is not yet consumed. */
fun <T> LiveData<out Consumable<T>>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    // observe ties delivery to the owner's lifecycle: events arrive only while it is at least
    // STARTED, and the observer is removed when it is destroyed. A null event, or a consume() that
    // yields null, skips onEvent.
    observe(owner) { event -> event?.consume()?.let(onEvent) }
}
