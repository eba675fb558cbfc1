/*
 * Fragment-bound callbacks for two events on the round step list: the location permission result
 * and the toolbar menu. A granted permission turns search on, the same effect as the default kind
 * of RoundStepListFragmentAction, while a denial shows a snackbar that offers the app settings. A
 * menu click logs the reorder action and navigates to the reorder screen for the current round id,
 * whichever item was clicked.
 */
package com.fenratro.mobile.feature.rounds.roundstep.list;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavDirections;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;
import kotlin.Unit;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

public final class RoundStepListMenuCallbacks implements ActivityResultCallback<Boolean>, Toolbar.OnMenuItemClickListener {
    public final RoundStepListFragment fragment;

    public RoundStepListMenuCallbacks(RoundStepListFragment roundStepListFragment) {
        this.fragment = roundStepListFragment;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        boolean booleanValue = obj.booleanValue();
        RoundStepListFragment roundStepListFragment = this.fragment;
        if (booleanValue) {
            roundStepListFragment.getRoundStepListViewModel().isSearchActive().setValue(true);
            return;
        }
        // When denied, the refusal is shown, tinted with the platform colour, with a way to the app
        // settings.
        FragmentExtensionsKt.showPermissionDeniedSnackbar(roundStepListFragment,
            roundStepListFragment.getRoundStepListViewModel().getRoundSteps().getValue(), () -> {
                // This runs only when the snackbar's settings action is used, and it returns Unit
                // because the callback is a Kotlin function type.
                FragmentExtensionsKt.openAppSettings(roundStepListFragment);
                return Unit.INSTANCE;
            });
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The item is never checked, so every menu click is treated as the reorder action and
        // reported as consumed.
        RoundStepListFragment roundStepListFragment = this.fragment;
        LogService logService = roundStepListFragment.getLogService();
        ((FenratroLogService) logService).logUserAction("RoundStepListFragment", "onReorderStepListClicked");
        NavController navController = FragmentKt.findNavController(roundStepListFragment);
        String str = roundStepListFragment.getRoundSharedViewModel().getRoundId();
        NavDirections roundStepListFragmentDirections$ActionRoundStepListFragmentToReorderRoundStepList = new RoundStepListFragmentDirections.ActionRoundStepListFragmentToReorderRoundStepList(str);
        // The round id is read from the shared view model when the click happens, and the
        // navigation goes through safeNavigate instead of calling navigate on the controller
        // directly.
        NavigationExtKt.safeNavigate(navController, roundStepListFragmentDirections$ActionRoundStepListFragmentToReorderRoundStepList);
        return true;
    }
}
