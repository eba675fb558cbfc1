/*
 * Base type for the my-mission layout binding. It holds final references to the action button, the
 * two round banners, the list, the toolbar and two nested bindings, plus the view model that the
 * implementation reads. The constructor only stores the views it receives, and the value 7 passed
 * to super reserves local field ids 0 to 6, the same ids handled in
 * MyMissionBindingImpl.onFieldChange.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.driver.mission.MyMissionViewModel;

public abstract class MyMissionBinding extends ViewDataBinding {
  public final ImageButton actionButton;

  public final LinearLayout createRoundBanner;

  public final RelativeLayout createRoundBannerFailed;

  /**
   * Not final: MyMissionBindingImpl.setVariable assigns it for variable id 42, and the click and
   * refresh callbacks read it.
   */
  public MyMissionViewModel mViewModel;

  public final MyMissionPlaceholderBinding placeholder;

  public final RecyclerView recyclerView;

  public final TimesheetActionsBinding timesheetActions;

  public final MaterialToolbar toolbar;

  public MyMissionBinding(DataBindingComponent _bindingComponent, View _root,
      ImageButton actionButton, LinearLayout createRoundBanner,
      RelativeLayout createRoundBannerFailed, MyMissionPlaceholderBinding placeholder,
      RecyclerView recyclerView, TimesheetActionsBinding timesheetActions,
      MaterialToolbar toolbar) {
    super((Object) _bindingComponent, _root, 7);
    this.actionButton = actionButton;
    this.createRoundBanner = createRoundBanner;
    this.createRoundBannerFailed = createRoundBannerFailed;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.timesheetActions = timesheetActions;
    this.toolbar = toolbar;
  }
}
