/*
 * Handles two inputs for the mission fragment: taps on toolbar menu items, and the Boolean result
 * of the location permission request. A granted permission reports the grant and reloads. A denied
 * one observes the rounds LiveData once and hands it to the fragment. Menu taps open the profile,
 * refresh the rounds, or open a round-menu bottom sheet built from the current round summaries.
 */
package com.fenratro.mobile.feature.driver.mission;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.fenratro.mobile.R;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

public final class MyMissionMenuHandler implements Toolbar.OnMenuItemClickListener, ActivityResultCallback
{
    public final MyMissionFragment fragment;

    public MyMissionMenuHandler(MyMissionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj)
    {
        Boolean it = (Boolean) obj;
        // getClass() throws NullPointerException on a null result, so null is never treated as a
        // denial.
        it.getClass();
        boolean result = it;
        MyMissionFragment fragment = this.fragment;
        if (result)
        {
            fragment.getMissionViewModel().onLocationPermissionGranted();
            fragment.getMissionViewModel().loadData(false);
        } else
        {
            LiveData rounds = fragment.getMissionViewModel().rounds;
            LifecycleOwner owner = fragment.x();
            owner.getClass();
            // Observes rounds with the LifecycleOwner taken from the fragment. The observer gets
            // the LiveData itself as well as the fragment.
            rounds.observe(owner, new MyMissionFragment$createPermissionLauncher$lambda$0$$inlined$observeOnce$1(rounds, fragment));
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        item.getClass();
        int itemId = item.getItemId();
        MyMissionFragment fragment = this.fragment;
        if (itemId == R.id.profile)
        {
            com.google.android.gms.internal.mlkit_vision_barcode.a.p(R.id.action_myMissionFragment_to_profileFragment, FragmentKt.findNavController(fragment));
        } else if (itemId == R.id.refresh)
        {
            MyMissionViewModel missionViewModel = fragment.getMissionViewModel();
            ((FenratroLogService) missionViewModel.logService).logUserAction("MyMissionViewModel", "onRefreshRoundsClicked");
            missionViewModel.refreshRounds();
        } else if (itemId == R.id.plus)
        {
            NavController showRoundMenu = FragmentKt.findNavController(fragment);
            Collection collection = (List) fragment.getMissionViewModel().roundSummaries.d();
            // A null summaries value gives an empty array, so the bottom sheet still opens, with
            // no options. Every element must be a RoundMenuOption, or toArray throws
            // ArrayStoreException.
            MyMissionViewModel.RoundMenuOption[] roundMenuOptionArr = (MyMissionViewModel.RoundMenuOption[]) (collection == null ? EmptyList.INSTANCE : collection).toArray(new MyMissionViewModel.RoundMenuOption[0]);
            roundMenuOptionArr.getClass();
            NavigationExtKt.safeNavigate(showRoundMenu, new MyMissionFragmentDirections$ActionMyMissionFragmentToRoundMenuBottomSheet(roundMenuOptionArr, null));
        }
        // Returns true for every item, including ids none of the branches match, so each click
        // counts as handled.
        return true;
    }
}
