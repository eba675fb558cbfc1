package com.fenratro.mobile.shared.extensions

import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.fenratro.mobile.feature.parcel.detail.RoundPreparationLambdas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun dispatchFour(
    mediatorLiveData: MediatorLiveData<Any?>,
    combine: (Any?, Any?, Any?, Any?) -> Any?,
    firstData: Any?,
    secondData: Any?,
    thirdData: Any?,
    fourthData: Any?
) {
    // Emits only when all four values are non-null. If any is null, the previous combined value
    // stays in the LiveData untouched, so a null input never clears the result.
    if (firstData != null && secondData != null && thirdData != null && fourthData != null) {
        mediatorLiveData.value = combine(firstData, secondData, thirdData, fourthData)
    }
}

fun combineFourSources(
    data1: LiveData<Any?>,
    data2: LiveData<Any?>,
    data3: LiveData<Any?>,
    data4: LiveData<Any?>,
    combine: (Any?, Any?, Any?, Any?) -> Any?
): MediatorLiveData<Any?> {
    // Sources are observed only while result has an active observer. Each source's current value
    // is delivered when that observation starts.
    val result = MediatorLiveData<Any?>()
    // The cached values start as null, so nothing is emitted until every source has delivered a
    // non-null value at least once. For example, after 1, 2 and 3 arrive, nothing is emitted; when
    // 4 arrives, combine(1, 2, 3, 4) runs. If source 2 then sends null, the cache holds null and
    // later updates emit nothing until source 2 is non-null again.
    var data1Value: Any? = null
    var data2Value: Any? = null
    var data3Value: Any? = null
    var data4Value: Any? = null
    // Passing the same LiveData instance twice makes the second addSource throw
    // IllegalArgumentException, because it would register a different observer for the same
    // source.
    result.addSource(data1) { newData ->
        data1Value = newData
        // The cache is updated before dispatching, so combine always sees the latest value of the
        // source that just changed.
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

fun dispatchSix(
    mediatorLiveData: MediatorLiveData<Any?>,
    combine: (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
    firstData: Any?,
    secondData: Any?,
    thirdData: Any?,
    fourthData: Any?,
    fifthData: Any?,
    sixthData: Any?
) {
    // Same rule as dispatchFour: all six must be non-null, otherwise the last emitted value is
    // kept.
    if (firstData != null && secondData != null && thirdData != null && fourthData != null && fifthData != null && sixthData != null) {
        // Setting value must happen on the main thread. It does here because MediatorLiveData
        // calls source observers there.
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

fun dispatchFive(
    mediatorLiveData: MediatorLiveData<Any?>,
    combine: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    firstData: Any?,
    secondData: Any?,
    thirdData: Any?,
    fourthData: Any?,
    fifthData: Any?
) {
    // Same rule as dispatchFour: all five must be non-null, otherwise the last emitted value is
    // kept.
    if (firstData != null && secondData != null && thirdData != null && fourthData != null && fifthData != null) {
        mediatorLiveData.value = combine(firstData, secondData, thirdData, fourthData, fifthData)
    }
}

fun combineFourMutableSources(
    data1: MediatorLiveData<Any?>,
    data2: MutableLiveData<Any?>,
    data3: MutableLiveData<Any?>,
    data4: MutableLiveData<Any?>,
    combine: (Any?, Any?, Any?, Any?) -> Any?
): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    var data1Value: Any? = null
    var data2Value: Any? = null
    var data3Value: Any? = null
    var data4Value: Any? = null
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

fun combineThreeSources(
    data1: LiveData<Any?>,
    data2: LiveData<Any?>,
    data3: LiveData<Any?>,
    combine: (Any?, Any?, Any?) -> Any?
): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    var data1Value: Any? = null
    var data2Value: Any? = null
    var data3Value: Any? = null
    result.addSource(data1) { newData ->
        data1Value = newData
        // Same all-non-null rule as dispatchFour, written inline.
        if (data1Value != null && data2Value != null && data3Value != null) {
            result.value = combine(data1Value, data2Value, data3Value)
        }
    }
    result.addSource(data2) { newData ->
        data2Value = newData
        if (data1Value != null && data2Value != null && data3Value != null) {
            result.value = combine(data1Value, data2Value, data3Value)
        }
    }
    result.addSource(data3) { newData ->
        data3Value = newData
        if (data1Value != null && data2Value != null && data3Value != null) {
            result.value = combine(data1Value, data2Value, data3Value)
        }
    }
    return result
}

fun combineFiveSources(
    data1: MutableLiveData<Any?>,
    data2: MediatorLiveData<Any?>,
    data3: MutableLiveData<Any?>,
    data4: MutableLiveData<Any?>,
    data5: MediatorLiveData<Any?>,
    combine: (Any?, Any?, Any?, Any?, Any?) -> Any?
): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    var data1Value: Any? = null
    var data2Value: Any? = null
    var data3Value: Any? = null
    var data4Value: Any? = null
    var data5Value: Any? = null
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

fun combineSixSources(
    data1: MediatorLiveData<Any?>,
    data2: MediatorLiveData<Any?>,
    data3: MediatorLiveData<Any?>,
    data4: CoroutineLiveData<Any?>,
    data5: MutableLiveData<Any?>,
    data6: MediatorLiveData<Any?>,
    combine: (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    var data1Value: Any? = null
    var data2Value: Any? = null
    var data3Value: Any? = null
    var data4Value: Any? = null
    var data5Value: Any? = null
    var data6Value: Any? = null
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

fun combineThreeMutableSources(
    mutableData1: MutableLiveData<Any?>,
    mutableData2: MutableLiveData<Any?>,
    mutableData3: MutableLiveData<Any?>,
    combine: (Any?, Any?, Any?) -> Any?,
): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    var mutableData1Value: Any? = null
    var mutableData2Value: Any? = null
    var mutableData3Value: Any? = null
    result.addSource(mutableData1) { newData ->
        mutableData1Value = newData
        // Same all-non-null rule as dispatchFour, written inline.
        if (mutableData1Value != null && mutableData2Value != null && mutableData3Value != null) {
            result.value = combine(mutableData1Value, mutableData2Value, mutableData3Value)
        }
    }
    result.addSource(mutableData2) { newData ->
        mutableData2Value = newData
        if (mutableData1Value != null && mutableData2Value != null && mutableData3Value != null) {
            result.value = combine(mutableData1Value, mutableData2Value, mutableData3Value)
        }
    }
    result.addSource(mutableData3) { newData ->
        mutableData3Value = newData
        if (mutableData1Value != null && mutableData2Value != null && mutableData3Value != null) {
            result.value = combine(mutableData1Value, mutableData2Value, mutableData3Value)
        }
    }
    return result
}

fun combineThreeNullableSources(
    firstData: MediatorLiveData<Any?>,
    secondData: LiveData<Any?>,
    thirdData: MediatorLiveData<Any?>,
    combine: (Any?, Any?, Any?) -> Any?
): MediatorLiveData<Any?> {
    // Unlike the other combiners, every update is emitted, even before the other sources have sent
    // anything. So combine must accept null for any argument, starting as combine(x, null, null).
    val result = MediatorLiveData<Any?>()
    var firstValue: Any? = null
    var secondValue: Any? = null
    var thirdValue: Any? = null
    result.addSource(firstData) { newData ->
        firstValue = newData
        // A null from a source is also forwarded to combine rather than skipped.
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

fun combineTwoSources(
    data1: MediatorLiveData<Any?>,
    data2: MediatorLiveData<Any?>,
    combine: (Any?, Any?) -> Any?
): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    var data1Value: Any? = null
    var data2Value: Any? = null
    result.addSource(data1) { newData ->
        data1Value = newData
        // Only the changed value has to be non-null. The other value may still be null, as in
        // combine(a, null) when data2 has not emitted yet. A source changing to null updates the
        // cache but emits nothing.
        if (data1Value != null) result.value = combine(data1Value, data2Value)
    }
    result.addSource(data2) { newData ->
        data2Value = newData
        if (data2Value != null) result.value = combine(data1Value, data2Value)
    }
    return result
}

/**
 * The emitted values are ignored. Both lambdas receive the sources themselves and decide what, if
 * anything, to set on result.
 */
fun combineWithDetail(
    mediatorLiveData1: MediatorLiveData<Any?>,
    mediatorLiveData2: MutableLiveData<Any?>,
    roundPreparationLambdas: RoundPreparationLambdas
): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    result.addSource(mediatorLiveData1) {
        roundPreparationLambdas.combineWithStartScanLambda(
            result,
            mediatorLiveData1,
            mediatorLiveData2,
        )
    }
    result.addSource(mediatorLiveData2) {
        roundPreparationLambdas.combineWithEndScanLambda(
            result,
            mediatorLiveData1,
            mediatorLiveData2,
        )
    }
    return result
}

fun combineTwoLiveData(
    liveData1: LiveData<Any?>,
    liveData2: LiveData<Any?>,
    combine: (Any?, Any?) -> Any?
): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    var data1Value: Any? = null
    var data2Value: Any? = null
    result.addSource(liveData1) { newData ->
        data1Value = newData
        // Same rule as combineTwoSources: only the changed value has to be non-null, and combine
        // may get null for the other one.
        if (data1Value != null) result.value = combine(data1Value, data2Value)
    }
    result.addSource(liveData2) { newData ->
        data2Value = newData
        if (data2Value != null) result.value = combine(data1Value, data2Value)
    }
    return result
}

fun combineTwoMutableData(
    firstData: MutableLiveData<Any?>,
    secondData: MutableLiveData<Any?>,
    combine: (Any?, Any?) -> Any?
): MediatorLiveData<Any?> {
    val result = MediatorLiveData<Any?>()
    var data1Value: Any? = null
    var data2Value: Any? = null
    result.addSource(firstData) { newData ->
        data1Value = newData
        // Same rule as combineTwoSources: only the changed value has to be non-null, and combine
        // may get null for the other one.
        if (data1Value != null) result.value = combine(data1Value, data2Value)
    }
    result.addSource(secondData) { newData ->
        data2Value = newData
        if (data2Value != null) result.value = combine(data1Value, data2Value)
    }
    return result
}

/**
 * Forwards each value from source as is, null included. No comparison with the previous value is
 * made.
 */
fun distinctChanges(source: MediatorLiveData<Any?>): MediatorLiveData<Any?> =
    MediatorLiveData<Any?>().apply {
        addSource(source) { value = it }
    }

fun observeUntilCancelled(
    mediatorLiveData: LiveData<Any?>,
    coroutineScope: CoroutineScope,
    lambda: (Any?) -> Unit
) {
    // asFlow keeps the LiveData observed for as long as collection runs. That only ends when
    // coroutineScope is cancelled, so sources behind a MediatorLiveData stay active until then.
    coroutineScope.launch {
        // Null values are delivered to lambda as well.
        mediatorLiveData.asFlow().collect {
            lambda(it)
        }
    }
}

fun observeUntilFirstChange(
    mediatorLiveData: MediatorLiveData<Any?>,
    coroutineScope: CoroutineScope,
    lambda: (Any?) -> Unit
) {
    coroutineScope.launch {
        // If the LiveData already holds a value, first() returns that current value rather than
        // waiting for a new one. first() then cancels collection, which removes the observer. If
        // the scope is cancelled before any value arrives, lambda never runs.
        lambda(mediatorLiveData.asFlow().first())
    }
}
