/*
 * Updates one input of a four-source combination and builds a merged result from the new value
 * plus the three stored ones. The new value is always stored in latestFirst, and the other boxes
 * are only read. Selectors 0 to 3 set mergedResult directly with no null check, while 4 and above
 * hand the same kind of argument list to dispatchFour. For selectors 0 to 7 the new value's
 * argument position is the selector modulo 4 plus one. Any other selector also uses position 4.
 */
package com.fenratro.mobile.shared.extensions

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class LiveDataCombiner4(
    private val latestFirst: Ref.ObjectRef<Any?>,
    private val latestSecond: Ref.ObjectRef<Any?>,
    private val latestThird: Ref.ObjectRef<Any?>,
    private val latestFourth: Ref.ObjectRef<Any?>,
    private val mergedResult: MediatorLiveData<Any?>,
    private val combineFunction: (Any?, Any?, Any?, Any?) -> Any,
    private val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (selector) {
            // Every argument may be null here, since combineFunction takes Any? in all four slots.
            0 -> {
                latestFirst.element = value
                mergedResult.value = combineFunction(
                    value,
                    latestSecond.element, // 2
                    latestThird.element, // 3
                    latestFourth.element, // 4
                )
            }

            // Selector 1 puts the new value second and moves latestSecond into the first slot.
            1 -> {
                latestFirst.element = value
                mergedResult.value = combineFunction(
                    latestSecond.element,
                    value, // 2
                    latestThird.element, // 3
                    latestFourth.element, // 4
                )
            }

            2 -> {
                latestFirst.element = value
                mergedResult.value = combineFunction(
                    latestSecond.element, // 1
                    latestThird.element,
                    value, // 3
                    latestFourth.element, // 4
                )
            }

            // Example: latestSecond A, latestThird B, latestFourth C and value D give
            // combineFunction(A, B, C, D).
            3 -> {
                latestFirst.element = value
                mergedResult.value = combineFunction(
                    latestSecond.element, // 1
                    latestThird.element,
                    latestFourth.element, // 3
                    value, // 4
                )
            }

            // Selector 4 puts the new value first, e.g. value V with stored A, B and C passes V,
            // A, B, C to dispatchFour.
            4 -> {
                latestFirst.element = value
                val localSecond = latestSecond.element
                val localThird = latestThird.element
                val localFourth = latestFourth.element
                dispatchFour(
                    mergedResult,
                    combineFunction,
                    value, // 1
                    localSecond, // 2
                    localThird, // 3
                    localFourth, // 4
                )
            }

            5 -> {
                latestFirst.element = value
                val localSecond = latestSecond.element
                val localThird = latestThird.element
                val localFourth = latestFourth.element
                dispatchFour(
                    mergedResult,
                    combineFunction,
                    localSecond, // 1
                    value, // 2
                    localThird, // 3
                    localFourth, // 4
                )
            }

            6 -> {
                latestFirst.element = value
                val localSecond = latestSecond.element
                val localThird = latestThird.element
                val localFourth = latestFourth.element
                dispatchFour(
                    mergedResult,
                    combineFunction,
                    localSecond, // 1
                    localThird, // 2
                    value, // 3
                    localFourth, // 4
                )
            }

            else -> {
                // Reached for 7 and for every selector outside 0 to 6, always with the new value
                // last.
                latestFirst.element = value
                val localSecond = latestSecond.element
                val localThird = latestThird.element
                val localFourth = latestFourth.element
                dispatchFour(
                    mergedResult,
                    combineFunction,
                    localSecond, // 1
                    localThird, // 2
                    localFourth, // 3
                    value, // 4
                )
            }
        }
    }
}
