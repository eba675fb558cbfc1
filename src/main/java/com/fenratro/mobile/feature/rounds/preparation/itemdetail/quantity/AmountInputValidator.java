/*
 * Validates amount text typed into the quantity input against the bounds of the view model's
 * entity, and returns a Boolean. Case 0 accepts only integers strictly above the minimum, and any
 * other case accepts only integers strictly below the maximum. Empty text or text that does not
 * parse as an int gives false in both cases.
 */
package com.fenratro.mobile.feature.rounds.preparation.itemdetail.quantity;

import kotlin.jvm.functions.Function1;

public final class AmountInputValidator implements Function1 {
    // 0 checks that the amount is above the minimum, any other value that it is below the maximum
    public final int caseId;
    public final AmountInputViewModel viewModel;

    public AmountInputValidator(AmountInputViewModel amountInputViewModel, int i) {
        this.caseId = i;
        this.viewModel = amountInputViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null input throws NullPointerException at the getClass call. Text beyond int range,
        // such as "3000000000", fails parsing and yields false.
        int i = this.caseId;
        AmountInputViewModel amountInputViewModel = this.viewModel;
        String it = (String) obj;
        switch (i) {
            case 0:
                it.getClass();
                if (it.length() <= 0) {
                    return false;
                }
                try {
                    Integer.parseInt(it);
                } catch (NumberFormatException unused) {
                    return false;
                }
                // A value equal to the minimum fails: with min 1, "1" gives false and "2" gives
                // true.
                if (Integer.parseInt(it) <= amountInputViewModel.getEntity().getMin()) {
                    return false;
                }
                return true;
            default:
                it.getClass();
                if (it.length() <= 0) {
                    return false;
                }
                try {
                    Integer.parseInt(it);
                } catch (NumberFormatException unused2) {
                    return false;
                }
                if (Integer.parseInt(it) >= amountInputViewModel.getEntity().getMax()) {
                    return false;
                }
                return true;
        }
    }
}
