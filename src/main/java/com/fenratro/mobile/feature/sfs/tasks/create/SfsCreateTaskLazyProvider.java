/*
 * A deferred value producer in the form of a Kotlin Function0, where type picks what invoke builds
 * from target. Type 0 inverts the code map of a CountryCodes target. Types 1 and any other build a
 * Koin ParametersHolder with the ship-from-store view model and the shared view model of the step
 * 1 or step 3 fragment. Each call builds a new result; nothing is cached in this class.
 */
package com.fenratro.mobile.feature.sfs.tasks.create;

import com.fenratro.mobile.feature.sfs.ShipFromStoreViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;

public final class SfsCreateTaskLazyProvider implements Function0 {
    public final int type;
    public final Object target;

    public SfsCreateTaskLazyProvider(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    // Invert the code map: each value maps back to its key
                    Iterable iterable = (Iterable) ((CountryCodes) target).getCodes().entrySet();
                    // The map is sized the way Kotlin's associate does it. collectionSizeOrDefault
                    // gives the entry count, or 10 if unknown, and mapCapacity scales that for the
                    // load factor. For example, 30 entries give 30 / 0.75 + 1 = 41, while 3
                    // entries give 5, which is then raised to the floor of 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    // LinkedHashMap keeps the inverted entries in the source map's iteration
                    // order.
                    Map map = new LinkedHashMap<>(initialCapacity);
                    for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                        String key = (String) entry.getKey();
                        // Values become keys. If two codes share a value, the later entry
                        // overwrites the earlier one, so the later key wins.
                        map.put((String) entry.getValue(), key);
                    }
                    return map;
                }
            case 1:
                {
                    Object[] parameters = new Object[2];
                    SfsCreateTaskFragmentStep1 step = (SfsCreateTaskFragmentStep1) target;
                    // The holder keeps the two models in this order, the ship-from-store model
                    // first and the shared model second.
                    parameters[0] = step.getShipFromStoreViewModel();
                    parameters[1] = step.getSharedViewModel();
                    return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
                }
            // Any type other than 0 and 1 expects a step 3 fragment as target. Any other target
            // fails the cast with a ClassCastException.
            default:
                {
                    Object[] parameters = new Object[2];
                    SfsCreateTaskFragmentStep3 step = (SfsCreateTaskFragmentStep3) target;
                    parameters[0] = step.getShipFromStoreViewModel();
                    parameters[1] = step.getSharedViewModel();
                    return new ParametersHolder(ArraysKt.toMutableList(parameters), null);
                }
        }
    }
}
