/*
 * Retry callback for the returned-product amount view model. When invoked, it logs the retry as a
 * user action tagged with the group id, then starts the getProductsByGroupId coroutine again in
 * the view model's scope for that same group.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.dialog;

import androidx.lifecycle.ViewModelKt;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class ReturnedProductAmountRetryAction implements Function0
{
    public final ReturnedProductAmountViewModel viewModel;
    public final String groupId;

    public ReturnedProductAmountRetryAction(ReturnedProductAmountViewModel viewModel, String groupId) {
        this.viewModel = viewModel;
        this.groupId = groupId;
    }

    @Override
    public final Object invoke()
    {
        ReturnedProductAmountViewModel viewModel = this.viewModel;
        LogService logService = viewModel.logService;
        String groupId = this.groupId;
        // The logged message is the fixed prefix followed by the group id, for example
        // "onRetryGetProductsByGroupIdClicked: g1".
        String message = androidx.activity.result.LogMessageHelper.concat("onRetryGetProductsByGroupIdClicked: ", groupId);
        ((FenratroLogService) logService).logUserAction("ReturnedProductAmountViewModel", message);
        BuildersKt.c(ViewModelKt.getViewModelScope(viewModel), null, null,
                new ReturnedProductAmountViewModel$getProductsByGroupId$1(viewModel, groupId, null), 3);
        // Unit is returned because Function0 must produce a value.
        return Unit.INSTANCE;
    }
}
