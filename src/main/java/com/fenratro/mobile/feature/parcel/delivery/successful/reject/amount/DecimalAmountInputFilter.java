/*
 * Checks each edit to the amount field by building the text the edit would produce, then either
 * accepts the edit unchanged or blocks it.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.reject.amount;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Accepts digits with at most one decimal point, up to 5 integer digits
 * without a leading zero and up to 5 decimal digits.
 */
public final class DecimalAmountInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // The candidate text is the kept text before the replaced range, then the whole inserted
        // sequence, then the kept text after that range; for example, typing "5" at the end of
        // "12.3" gives "12.35".
        String substring = spanned.toString().substring(0, i3);
        String substring2 = spanned.toString().substring(i4, spanned.toString().length());
        String str = substring + ((Object) charSequence) + substring2;
        List parts = StringsKt.split(str, new String[]{"."}, false, 0);
        String str2 = (String) CollectionsKt.first(parts);
        String str3 = (String) CollectionsKt.getOrNull(parts, 1);
        String str4 = str3 == null ? "" : str3;
        if (parts.size() > 2) {
            return "";
        }
        for (int i5 = 0; i5 < str2.length(); i5++) {
            if (!Character.isDigit(str2.charAt(i5))) {
                return "";
            }
        }
        for (int i6 = 0; i6 < str4.length(); i6++) {
            if (!Character.isDigit(str4.charAt(i6))) {
                return "";
            }
        }
        if (str.equals(".")) {
            return "";
        }
        if ((parts.size() != 2 || str4.length() <= 5) && !(!str2.equals("0") && (StringsKt.startsWith(str2, "0", false) || str2.length() > 5))) {
            // Returning null tells Android to accept the edit as typed, and returning the empty
            // string blocks it. Deleting everything gives "", which passes because its integer
            // part is empty; "0.5" passes as a lone zero, while "012" fails.
            return null;
        }
        return "";
    }
}
