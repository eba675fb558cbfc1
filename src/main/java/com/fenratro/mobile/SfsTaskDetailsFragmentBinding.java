/*
 * Typed binding for the fragment_sfs_task_details layout. It holds final references to the app
 * bar, root, input fields and labels, task list, speed dial, toolbar and header text, plus a
 * SfsCreateTaskStep3ViewModel variable. The constructor only stores each view it is given, leaving
 * the search for views to the subclass. inflate creates an instance through the default component.
 */
package com.fenratro.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.leinardi.android.speeddial.SpeedDialView;
import com.fenratro.mobile.feature.sfs.tasks.create.SfsCreateTaskStep3ViewModel;

public abstract class SfsTaskDetailsFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout rootLayout;

  public final EditText addressInput;

  public final EditText amountInput;

  public final EditText bottomLineInput;

  public final TextView clientNameLabel;

  public final TextView phoneLabel;

  public final TextView addressLabel;

  public final EditText phoneInput;

  public final TextView timeSlotLabel;

  public final EditText timeSlotInput;

  public final TextView amountLabel;

  public final EditText floorInput;

  public final EditText elevatorInput;

  public final TextView floorLabel;

  public final TextView elevatorLabel;

  public final EditText interphoneInput;

  public final EditText digiCodeInput;

  public final RecyclerView taskList;

  public final SpeedDialView speedDial;

  public final MaterialToolbar toolbar;

  public final TextView txtHeader;

  /**
   * A public, non-final field with no setter declared in this class.
   */
  public SfsCreateTaskStep3ViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The argument order must match the order in which a subclass passes its views. Many
   * neighbouring parameters share the EditText or TextView type, so a swapped argument compiles
   * but binds the wrong field.
   */
  public SfsTaskDetailsFragmentBinding(DataBindingComponent bindingComponent, View root,
      AppBarLayout appBarLayout, ConstraintLayout rootLayout,
      EditText addressInput, EditText amountInput, EditText bottomLineInput,
      TextView clientNameLabel, TextView phoneLabel, TextView addressLabel, EditText phoneInput,
      TextView timeSlotLabel, EditText timeSlotInput, TextView amountLabel, EditText floorInput,
      EditText elevatorInput, TextView floorLabel, TextView elevatorLabel,
      EditText interphoneInput, EditText digiCodeInput, RecyclerView taskList,
      SpeedDialView speedDial, MaterialToolbar toolbar, TextView txtHeader) {
    // The 1 reserves one observed-field slot for a subclass to register.
    super((Object) bindingComponent, root, 1);
    this.appBarLayout = appBarLayout;
    this.rootLayout = rootLayout;
    this.addressInput = addressInput;
    this.amountInput = amountInput;
    this.bottomLineInput = bottomLineInput;
    this.clientNameLabel = clientNameLabel;
    this.phoneLabel = phoneLabel;
    this.addressLabel = addressLabel;
    this.phoneInput = phoneInput;
    this.timeSlotLabel = timeSlotLabel;
    this.timeSlotInput = timeSlotInput;
    this.amountLabel = amountLabel;
    this.floorInput = floorInput;
    this.elevatorInput = elevatorInput;
    this.floorLabel = floorLabel;
    this.elevatorLabel = elevatorLabel;
    this.interphoneInput = interphoneInput;
    this.digiCodeInput = digiCodeInput;
    this.taskList = taskList;
    this.speedDial = speedDial;
    this.toolbar = toolbar;
    this.txtHeader = txtHeader;
  }

  public static SfsTaskDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic return relies on fragment_sfs_task_details being mapped to this binding type.
    return ViewDataBinding.<SfsTaskDetailsFragmentBinding>inflateInternal(inflater, R.layout.fragment_sfs_task_details, root, attachToRoot,
      DataBindingUtil.getDefaultComponent());
  }
}
