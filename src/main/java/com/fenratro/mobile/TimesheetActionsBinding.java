/*
 * Declares the binding for the timesheet action area: a title text and three extended floating
 * action buttons, along with the TimesheetViewModel the subclass binds through setViewModel. This
 * base class only holds the view references passed to its constructor.
 */
package com.fenratro.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.driver.mission.TimesheetViewModel;

public abstract class TimesheetActionsBinding extends ViewDataBinding {
    // The bound variable, as the generated binding keeps it.
    public TimesheetViewModel mViewModel;
  public final TextView titleText;

  public final ExtendedFloatingActionButton primaryButton;

  public final ExtendedFloatingActionButton secondaryButton;

  public final ExtendedFloatingActionButton tertiaryButton;

  public TimesheetViewModel viewModel;

  public TimesheetActionsBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleText, ExtendedFloatingActionButton primaryButton,
      ExtendedFloatingActionButton secondaryButton, ExtendedFloatingActionButton tertiaryButton) {
    // Eleven local field ids are reserved for objects the subclass observes.
    super((Object) _bindingComponent, _root, 11);
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  public abstract void setViewModel(TimesheetViewModel viewModel);
}
