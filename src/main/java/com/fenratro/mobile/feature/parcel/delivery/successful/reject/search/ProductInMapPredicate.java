/*
 * Tests whether a product is a key in the captured map and returns the answer as a boxed Boolean.
 * Both kinds run the same check, which relies on the equals and hashCode of Product.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.search;

import com.fenratro.core.model.Product;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ProductInMapPredicate implements Function1 {

    public final int kind;
    public final Map map;

    public ProductInMapPredicate(int i, Map map) {
        this.kind = i;
        this.map = map;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Map map = this.map;
        Product it = (Product) obj;
        switch (i) {
            case 0:
                // A null product throws NullPointerException here instead of being tested.
                it.getClass();
                return Boolean.valueOf(map.containsKey(it));

            default:
                it.getClass();
                return Boolean.valueOf(map.containsKey(it));
        }
    }
}
