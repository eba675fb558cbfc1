package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.mobile.databinding.RowSfsNoTasksBindingImpl;
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBindingImpl;
import com.fenratro.mobile.databinding.ViewCircleWithStrokeBinding;
import com.fenratro.mobile.databinding.ViewCircleWithStrokeBindingImpl;
import com.fenratro.mobile.databinding.ViewPinKeyboardBindingImpl;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.databinding.ViewStatusChipBindingImpl;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

// Resolves the generated binding for a layout from its id and the root view's tag.
// Codes 151 to 211 are handled in getDataBinder, lower codes by the helper methods.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to its code in this mapper. The value 211 is only the initial
   * capacity, and the array grows if more entries are put.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(211);

  /**
   * Returns null for an unmapped layout id, for a root without a tag, or for a tag naming a
   * different layout, so callers must handle a null result. For a mapped id with the expected tag,
   * it returns a fully initialised binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so a layout id this mapper does
    // not know comes back as 0 and the method ends with null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Zero is the not-found value, so every code stored in layoutIdMap must be 1 or more. A code
    // stored as 0 would be treated as an unknown layout.
    if(localizedLayoutId > 0) {
      // The tag on the inflated root identifies the layout file it came from. Every case checks it
      // before mapping or casting any view, and the helper methods receive it already known to be
      // non-null.
      final Object tag = view.getTag();
      if(tag == null) {
        // The method returns null right after this call, so an untagged view never gets a binding
        // from any of the groups.
        com.google.gson.internal.c.w("view must have a tag");
        return null;
      }
      // Each helper covers a block of 50 layout codes.
      int group = (localizedLayoutId - 1) / 50;
      // The grouping works out as follows. Codes 1 and 50 give group 0, 51 gives 1, 150 gives 2,
      // 151 and 200 give 3, and 201 through 250 give 4. A code above 250 gives 5 or more and
      // matches no branch.
      if (group == 0) {
        // Codes 1 to 50.
        return createBinding(component, view, localizedLayoutId, tag);
      }
      if (group == 1) {
        // Codes 51 to 100.
        return createBindingForLayout(component, view, localizedLayoutId, tag);
      }
      if (group == 2) {
        // Codes 101 to 150.
        return createBindingForTag(component, view, localizedLayoutId, tag);
      }
      // Group 3 (codes 151 to 200) is handled in the else branch of this test, and group 4 (codes
      // 201 to 250) in the nested switch. Any higher group falls through to the final return null.
      if (group != 3) {
        if (group == 4) {
          switch(localizedLayoutId) {
            // 201 is the first code of group 4, since (201 - 1) / 50 = 4.
            case  201: {
              // Only the "_0" tag of this layout is accepted. A non-null tag naming any other
              // layout goes to the branch below, and the case returns null.
              if ("layout/view_receive_round_item_0".equals(tag)) {
                Object includes = ReceiveRoundItemBindingImpl.sIncludes;
                // mapBindings returns an array of 7 slots. Slot 0 is the root. Included layouts
                // come back as their own bindings in their slots, here label2, label3 and label4,
                // which is why those slots are cast to LabelBinding rather than to a view type.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 7,
                    ReceiveRoundItemBindingImpl.sIncludes, ReceiveRoundItemBindingImpl.sViewsWithIds);
                // Each cast assumes the type the layout declares at that index. A slot holding
                // another type fails with ClassCastException, so these indices must stay in step
                // with the layout's slot order.
                LabelBinding label3 = (LabelBinding) bindings[3];
                MaterialCardView cardView = (MaterialCardView) bindings[0];
                LabelBinding label2 = (LabelBinding) bindings[2];
                LabelBinding label4 = (LabelBinding) bindings[4];
                Guideline guideline6 = (Guideline) bindings[6];
                Guideline guideline5 = (Guideline) bindings[5];
                ReceiveRoundItemBindingImpl impl = new ReceiveRoundItemBindingImpl(component, view,
                    label3, cardView, label2, label4);
                // -1L sets all 64 dirty bits, so every binding expression counts as changed on the
                // first evaluation. This must happen before invalidateAll below.
                impl.mDirtyFlags = -1L;
                // Links the included binding to this parent, so it is evaluated together with the
                // parent's pending bindings. Every included slot needs this call.
                impl.setContainedBinding(impl.label3);
                // Clears the tag the layout put on this view so mapBindings could find it. This is
                // done only after mapping has already returned the view.
                impl.cardView.setTag(null);
                ((ConstraintLayout) bindings[1]).setTag(null);
                impl.setContainedBinding(impl.label2);
                impl.setContainedBinding(impl.label4);
                // Stores this binding on the root view so it can be looked up from the view later.
                // It is called only after all fields are assigned and all tags are cleared.
                impl.setRootTag(view);
                // Requests the first full rebind. It comes last so every field and contained
                // binding is already in place when evaluation runs.
                impl.invalidateAll();
                return impl;
              }
              // Reached only with a non-null tag that does not match this layout. No binding is
              // built, and the case returns null after this call.
              kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                  "The tag for view_receive_round_item is invalid. Received: "));
              return null;
            }
            case  202: {
              if ("layout/view_round_scanning_item_0".equals(tag)) {
                // Unlike the cases that map views in this method, this binding is built from only
                // the root view and the component.
                return new RoundScanningItemBindingImpl(view, component);
              }
              kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                  "The tag for view_round_scanning_item is invalid. Received: "));
              return null;
            }
            case  203: {
              if ("layout/view_scanned_group_0".equals(tag)) {
                Object includes = ScannedGroupCardBindingImpl.sIncludes;
                // This layout maps 14 slots, indices 0 to 13. Slot 4 holds the nested status chip
                // binding and slots 7 to 10 hold label-with-value bindings. Each of these is
                // linked as a contained binding below.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 14,
                    ScannedGroupCardBindingImpl.sIncludes, ScannedGroupCardBindingImpl.sViewsWithIds);
                LabelWithValueBinding valueLabel9 = (LabelWithValueBinding) bindings[9];
                View view2 = (View) bindings[2];
                Guideline guideline12 = (Guideline) bindings[12];
                Guideline guideline11 = (Guideline) bindings[11];
                LabelBinding label3 = (LabelBinding) bindings[3];
                ImageView imageView = (ImageView) bindings[13];
                LabelWithValueBinding valueLabel10 = (LabelWithValueBinding) bindings[10];
                LabelWithValueBinding valueLabel8 = (LabelWithValueBinding) bindings[8];
                ViewStatusChipBinding statusChip = (ViewStatusChipBinding) bindings[4];
                LabelWithValueBinding valueLabel7 = (LabelWithValueBinding) bindings[7];
                LabelBinding label5 = (LabelBinding) bindings[5];
                LabelBinding label6 = (LabelBinding) bindings[6];
                ScannedGroupCardBindingImpl impl = new ScannedGroupCardBindingImpl(component, view,
                    valueLabel9, view2, label3, valueLabel10, valueLabel8, statusChip, valueLabel7, label5,
                    label6);
                impl.mDirtyFlags = -1L;
                impl.setContainedBinding(impl.valueLabel9);
                // view2 is a plain View kept as a field, so its mapping tag is cleared like the
                // other fields'.
                impl.view2.setTag(null);
                impl.setContainedBinding(impl.label3);
                ((MaterialCardView) bindings[0]).setTag(null);
                ((ConstraintLayout) bindings[1]).setTag(null);
                impl.setContainedBinding(impl.valueLabel10);
                impl.setContainedBinding(impl.valueLabel8);
                impl.setContainedBinding(impl.statusChip);
                impl.setContainedBinding(impl.valueLabel7);
                impl.setContainedBinding(impl.label5);
                impl.setContainedBinding(impl.label6);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                  "The tag for view_scanned_group is invalid. Received: "));
              return null;
            }
            case  204: {
              if ("layout/view_scanner_0".equals(tag)) {
                return new ScannerBindingImpl(view, component);
              }
              kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                  "The tag for view_scanner is invalid. Received: "));
              return null;
            }
            case  205: {
              if ("layout/view_scanner_preparation_0".equals(tag)) {
                return new ScannerPreparationBindingImpl(view, component);
              }
              kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                  "The tag for view_scanner_preparation is invalid. Received: "));
              return null;
            }
            case  206: {
              if ("layout/view_scanning_helper_0".equals(tag)) {
                // No includes and no id-only views, so both extra arguments are null. Three slots
                // are mapped: the FrameLayout root at 0, the TextView at 1 and the ImageView at 2.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                TextView textView = (TextView) bindings[1];
                ImageView imageView = (ImageView) bindings[2];
                // This constructor takes the component last, after the views, unlike the
                // component-first order used in most cases here. The argument order must match the
                // class.
                ScannerHelperViewBindingImpl impl = new ScannerHelperViewBindingImpl(view, imageView, textView,
                    component);
                // Same initial state as the other bindings: all dirty bits set before the first
                // rebind.
                impl.mDirtyFlags = -1L;
                impl.imageView.setTag(null);
                impl.textView.setTag(null);
                ((FrameLayout) bindings[0]).setTag(null);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                  "The tag for view_scanning_helper is invalid. Received: "));
              return null;
            }
            case  207: {
              if ("layout/view_status_chip_0".equals(tag)) {
                return new ViewStatusChipBindingImpl(view, component);
              }
              kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                  "The tag for view_status_chip is invalid. Received: "));
              return null;
            }
            case  208: {
              if ("layout/view_tap_and_hold_0".equals(tag)) {
                return new TapAndHoldViewBindingImpl(view, component);
              }
              kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                  "The tag for view_tap_and_hold is invalid. Received: "));
              return null;
            }
            case  209: {
              if ("layout/view_task_detail_0".equals(tag)) {
                Object includes = TaskDetailBindingImpl.sIncludes;
                // This layout maps 34 slots, indices 0 to 33. Slot 0 is the ConstraintLayout root,
                // and the constructor receives 21 of the mapped entries. The count passed here
                // must equal the slot count the layout declares, or the higher indices below fall
                // outside the array.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 34, TaskDetailBindingImpl.sIncludes,
                    TaskDetailBindingImpl.sViewsWithIds);
                LabelBinding label13 = (LabelBinding) bindings[13];
                ImageButton imageButton2 = (ImageButton) bindings[2];
                LabelBinding label14 = (LabelBinding) bindings[14];
                ImageButton imageButton3 = (ImageButton) bindings[3];
                Barrier barrier25 = (Barrier) bindings[25];
                Barrier barrier31 = (Barrier) bindings[31];
                LabelBinding label8 = (LabelBinding) bindings[8];
                ImageView imageView = (ImageView) bindings[1];
                LabelBinding label9 = (LabelBinding) bindings[9];
                Barrier barrier32 = (Barrier) bindings[32];
                LabelBinding label18 = (LabelBinding) bindings[18];
                LabelBinding label19 = (LabelBinding) bindings[19];
                View view33 = (View) bindings[33];
                View view28 = (View) bindings[28];
                View view4 = (View) bindings[4];
                View view30 = (View) bindings[30];
                LabelBinding label15 = (LabelBinding) bindings[15];
                LabelBinding label12 = (LabelBinding) bindings[12];
                LabelBinding label16 = (LabelBinding) bindings[16];
                ViewCircleWithStrokeBinding circle6 = (ViewCircleWithStrokeBinding) bindings[6];
                ViewCircleWithStrokeBinding circle5 = (ViewCircleWithStrokeBinding) bindings[5];
                ViewStatusChipBinding statusChip = (ViewStatusChipBinding) bindings[10];
                LabelBindingCopyContent copyContentLabel = (LabelBindingCopyContent) bindings[21];
                LabelBinding label17 = (LabelBinding) bindings[17];
                LabelBinding label20 = (LabelBinding) bindings[20];
                Space space = (Space) bindings[27];
                Barrier barrier26 = (Barrier) bindings[26];
                LabelBinding label7 = (LabelBinding) bindings[7];
                Guideline guideline23 = (Guideline) bindings[23];
                Guideline guideline22 = (Guideline) bindings[22];
                Guideline guideline24 = (Guideline) bindings[24];
                Barrier barrier29 = (Barrier) bindings[29];
                LabelBinding label11 = (LabelBinding) bindings[11];
                // Several arguments share a type, such as the many LabelBinding slots. Swapping
                // two of them still compiles but wires the wrong views, so the argument order must
                // follow the constructor's parameter list and not the slot numbers.
                TaskDetailBindingImpl impl = new TaskDetailBindingImpl(component, view, label13, imageButton2,
                    label14, imageButton3, label8, imageView, label9, label18, label19, view4,
                    label15, label12, label16, circle6, circle5, statusChip, copyContentLabel,
                    label17, label20, label7, label11);
                impl.mDirtyFlags = -1L;
                impl.setContainedBinding(impl.label13);
                impl.imageButton2.setTag(null);
                impl.setContainedBinding(impl.label14);
                impl.imageButton3.setTag(null);
                impl.setContainedBinding(impl.label8);
                impl.imageView.setTag(null);
                impl.setContainedBinding(impl.label9);
                impl.setContainedBinding(impl.label18);
                impl.setContainedBinding(impl.label19);
                impl.view4.setTag(null);
                impl.setContainedBinding(impl.label15);
                impl.setContainedBinding(impl.label12);
                impl.setContainedBinding(impl.label16);
                impl.setContainedBinding(impl.circle6);
                impl.setContainedBinding(impl.circle5);
                impl.setContainedBinding(impl.statusChip);
                impl.setContainedBinding(impl.copyContentLabel);
                impl.setContainedBinding(impl.label17);
                impl.setContainedBinding(impl.label20);
                ((ConstraintLayout) bindings[0]).setTag(null);
                impl.setContainedBinding(impl.label7);
                impl.setContainedBinding(impl.label11);
                impl.setRootTag(view);
                impl.invalidateAll();
                return impl;
              }
              kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                  "The tag for view_task_detail is invalid. Received: "));
              return null;
            }
            case  210: {
              if ("layout/view_task_item_refuse_to_work_on_0".equals(tag)) {
                return new TaskItemRefuseToWorkOnViewBindingImpl(view, component);
              }
              kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                  "The tag for view_task_item_refuse_to_work_on is invalid. Received: "));
              return null;
            }
            case  211: {
              if ("layout/view_timesheet_actions_0".equals(tag)) {
                return new TimesheetActionsBindingImpl(view, component);
              }
              kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                  "The tag for view_timesheet_actions is invalid. Received: "));
              return null;
            }
            // Codes 212 to 250 also land in group 4 but have no case. They break out here and
            // reach the final return null.
            default:
              break;
          }
        }
      } else {
        switch(localizedLayoutId) {
          case  151: {
            if ("layout/item_section_header_0".equals(tag)) {
              return new ProductSectionHeaderBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_section_header is invalid. Received: "));
            return null;
          }
          case  152: {
            if ("layout/item_select_item_type_with_quantity_0".equals(tag)) {
              // Six slots are mapped. Here the LinearLayout at slot 0 is also passed to the
              // constructor and kept as a field, unlike layouts where the root is only cleared.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, null);
              TextView textView3 = (TextView) bindings[3];
              ImageView imageView = (ImageView) bindings[5];
              MaterialButton button2 = (MaterialButton) bindings[2];
              MaterialButton button4 = (MaterialButton) bindings[4];
              LinearLayout linearLayout = (LinearLayout) bindings[0];
              TextView textView1 = (TextView) bindings[1];
              ItemTypeSelectableWithQuantityRowBindingImpl impl = new ItemTypeSelectableWithQuantityRowBindingImpl(component,
                  view, textView3, imageView, button2, button4, linearLayout, textView1);
              impl.mDirtyFlags = -1L;
              impl.textView3.setTag(null);
              impl.imageView.setTag(null);
              impl.button2.setTag(null);
              impl.button4.setTag(null);
              impl.linearLayout.setTag(null);
              impl.textView1.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_select_item_type_with_quantity is invalid. Received: "));
            return null;
          }
          case  153: {
            if ("layout/item_selectable_parcel_item_0".equals(tag)) {
              Object includes = SelectableParcelItemBindingImpl.sIncludes;
              // Slots 3, 4, 5 and 6 are included layouts with three different binding types. Each
              // one is cast to its own type and then linked as contained.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 9,
                  SelectableParcelItemBindingImpl.sIncludes, SelectableParcelItemBindingImpl.sViewsWithIds);
              LabelWithCheckmarkBinding checkmarkLabel = (LabelWithCheckmarkBinding) bindings[4];
              MaterialCardView cardView = (MaterialCardView) bindings[0];
              GridLayout gridLayout = (GridLayout) bindings[2];
              LabelBinding label3 = (LabelBinding) bindings[3];
              ClickableViewLabelBinding clickableLabel = (ClickableViewLabelBinding) bindings[5];
              Guideline guideline8 = (Guideline) bindings[8];
              Guideline guideline7 = (Guideline) bindings[7];
              MaterialCheckBox checkBox = (MaterialCheckBox) bindings[1];
              LabelBinding label6 = (LabelBinding) bindings[6];
              SelectableParcelItemBindingImpl impl = new SelectableParcelItemBindingImpl(component, view,
                  checkmarkLabel, cardView, gridLayout, label3, clickableLabel, checkBox, label6);
              impl.mDirtyFlags = -1L;
              impl.setContainedBinding(impl.checkmarkLabel);
              impl.cardView.setTag(null);
              impl.gridLayout.setTag(null);
              impl.setContainedBinding(impl.label3);
              impl.setContainedBinding(impl.clickableLabel);
              impl.checkBox.setTag(null);
              impl.setContainedBinding(impl.label6);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_selectable_parcel_item is invalid. Received: "));
            return null;
          }
          case  154: {
            if ("layout/item_selectable_service_0".equals(tag)) {
              return new SelectableServiceBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_selectable_service is invalid. Received: "));
            return null;
          }
          case  155: {
            if ("layout/item_selectable_text_0".equals(tag)) {
              // With a count of 1, slot 0 is both the root and the only mapped view, so the root
              // itself is the TextView.
              TextView textView = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
              SelectableTextBindingImpl impl = new SelectableTextBindingImpl(component, view, textView);
              impl.mDirtyFlags = -1L;
              impl.textView.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_selectable_text is invalid. Received: "));
            return null;
          }
          case  156: {
            if ("layout/item_service_0".equals(tag)) {
              return new ServiceItemBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_service is invalid. Received: "));
            return null;
          }
          case  157: {
            if ("layout/item_service_detail_0".equals(tag)) {
              return new ServiceDetailItemBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_service_detail is invalid. Received: "));
            return null;
          }
          case  158: {
            if ("layout/item_sfs_day_0".equals(tag)) {
              Object viewsWithIds = SfsDayItemBindingImpl.sViewsWithIds;
              // Views listed in sViewsWithIds are located by id rather than by a binding tag. Only
              // the LinearLayout root is cleared here.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, SfsDayItemBindingImpl.sViewsWithIds);
              LinearLayout linearLayout = (LinearLayout) bindings[0];
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              SfsDayItemBindingImpl impl = new SfsDayItemBindingImpl(component, view, linearLayout, textView1,
                  textView2);
              impl.mDirtyFlags = -1L;
              impl.linearLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_sfs_day is invalid. Received: "));
            return null;
          }
          case  159: {
            if ("layout/item_sfs_timeslot_0".equals(tag)) {
              Object viewsWithIds = SfsTimeslotItemBindingImpl.sViewsWithIds;
              // Six slots are mapped, and slot 0, the root LinearLayout, is passed as rootLayout.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
                  SfsTimeslotItemBindingImpl.sViewsWithIds);
              ImageView imageView = (ImageView) bindings[5];
              LinearLayout linearLayout = (LinearLayout) bindings[1];
              LinearLayout rootLayout = (LinearLayout) bindings[0];
              RadioButton radioButton = (RadioButton) bindings[2];
              TextView textView4 = (TextView) bindings[4];
              TextView textView3 = (TextView) bindings[3];
              SfsTimeslotItemBindingImpl impl = new SfsTimeslotItemBindingImpl(component, view, imageView,
                  rootLayout, radioButton, textView3);
              impl.mDirtyFlags = -1L;
              impl.rootLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_sfs_timeslot is invalid. Received: "));
            return null;
          }
          case  160: {
            if ("layout/item_simple_parcel_item_0".equals(tag)) {
              return new SimpleParcelItemBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_simple_parcel_item is invalid. Received: "));
            return null;
          }
          case  161: {
            if ("layout/item_simple_selectable_0".equals(tag)) {
              return new SelectableItemBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_simple_selectable is invalid. Received: "));
            return null;
          }
          case  162: {
            if ("layout/item_status_0".equals(tag)) {
              return new ItemStatusBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_status is invalid. Received: "));
            return null;
          }
          case  163: {
            if ("layout/item_task_0".equals(tag)) {
              Object includes = TaskItemBindingImpl.sIncludes;
              // Slots 4 and 5 are included layouts, the status chip and a label. They are the only
              // entries linked with setContainedBinding.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, TaskItemBindingImpl.sIncludes,
                  TaskItemBindingImpl.sViewsWithIds);
              TextView textView3 = (TextView) bindings[3];
              TextView textView2 = (TextView) bindings[2];
              ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
              Guideline guideline7 = (Guideline) bindings[7];
              Guideline guideline6 = (Guideline) bindings[6];
              ViewStatusChipBinding statusChip = (ViewStatusChipBinding) bindings[4];
              TextView textView1 = (TextView) bindings[1];
              LabelBinding label = (LabelBinding) bindings[5];
              TaskItemBindingImpl impl = new TaskItemBindingImpl(component, view, textView3, textView2, rootLayout,
                  statusChip, textView1, label);
              impl.mDirtyFlags = -1L;
              impl.textView3.setTag(null);
              impl.textView2.setTag(null);
              impl.rootLayout.setTag(null);
              impl.setContainedBinding(impl.statusChip);
              impl.textView1.setTag(null);
              impl.setContainedBinding(impl.label);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_task is invalid. Received: "));
            return null;
          }
          case  164: {
            if ("layout/item_task_cpm_0".equals(tag)) {
              return new CPMTaskItemBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_task_cpm is invalid. Received: "));
            return null;
          }
          case  165: {
            if ("layout/item_tasks_by_id_0".equals(tag)) {
              return new TasksByIdItemBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_tasks_by_id is invalid. Received: "));
            return null;
          }
          case  166: {
            if ("layout/item_text_0".equals(tag)) {
              // Two slots are mapped: the FrameLayout root at 0, whose tag is cleared without
              // being kept, and the TextView at 1.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
              TextView textView = (TextView) bindings[1];
              TextItemBindingImpl impl = new TextItemBindingImpl(component, view, textView);
              impl.mDirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              impl.textView.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for item_text is invalid. Received: "));
            return null;
          }
          case  167: {
            if ("layout/row_sfs_add_item_0".equals(tag)) {
              return new SfsAddItemBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for row_sfs_add_item is invalid. Received: "));
            return null;
          }
          case  168: {
            if ("layout/row_sfs_item_0".equals(tag)) {
              return new SFSItemBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for row_sfs_item is invalid. Received: "));
            return null;
          }
          case  169: {
            if ("layout/row_sfs_no_tasks_0".equals(tag)) {
              Object viewsWithIds = RowSfsNoTasksBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
                  RowSfsNoTasksBindingImpl.sViewsWithIds);
              ImageView imageView = (ImageView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              TextView textView3 = (TextView) bindings[3];
              RowSfsNoTasksBindingImpl impl = new RowSfsNoTasksBindingImpl(component, view, 0);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for row_sfs_no_tasks is invalid. Received: "));
            return null;
          }
          case  170: {
            if ("layout/row_sfs_task_header_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              SfsHubHeaderBindingImpl impl = new SfsHubHeaderBindingImpl(component, view, textView1, textView2);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.textView1.setTag(null);
              impl.textView2.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for row_sfs_task_header is invalid. Received: "));
            return null;
          }
          case  171: {
            if ("layout/row_sfs_tasks_0".equals(tag)) {
              Object viewsWithIds = SfsTaskItemBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null,
                  SfsTaskItemBindingImpl.sViewsWithIds);
              ImageView imageView = (ImageView) bindings[7];
              TextView textView3 = (TextView) bindings[3];
              TextView textView6 = (TextView) bindings[6];
              TextView textView10 = (TextView) bindings[10];
              TextView textView5 = (TextView) bindings[5];
              TextView textView9 = (TextView) bindings[9];
              TextView textView2 = (TextView) bindings[2];
              TextView textView12 = (TextView) bindings[12];
              TextView textView11 = (TextView) bindings[11];
              TextView textView1 = (TextView) bindings[1];
              TextView textView4 = (TextView) bindings[4];
              TextView textView8 = (TextView) bindings[8];
              SfsTaskItemBindingImpl impl = new SfsTaskItemBindingImpl(component, view, textView3, textView6,
                  textView5, textView2, textView12, textView1, textView4);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.textView3.setTag(null);
              impl.textView6.setTag(null);
              impl.textView5.setTag(null);
              impl.textView2.setTag(null);
              impl.textView1.setTag(null);
              impl.textView4.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for row_sfs_tasks is invalid. Received: "));
            return null;
          }
          case  172: {
            if ("layout/sfs_view_label_value_from_on_bind_0".equals(tag)) {
              Object viewsWithIds = SfsLabelBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, SfsLabelBindingImpl.sViewsWithIds);
              ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
              ImageView imageView = (ImageView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              TextView textView3 = (TextView) bindings[3];
              SfsLabelBindingImpl impl = new SfsLabelBindingImpl(view, imageView, textView2, textView3, constraintLayout,
                  component);
              impl.mDirtyFlags = -1L;
              impl.imageView.setTag(null);
              impl.textView2.setTag(null);
              impl.textView3.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for sfs_view_label_value_from_on_bind is invalid. Received: "));
            return null;
          }
          case  173: {
            if ("layout/view_appbar_0".equals(tag)) {
              // The root at slot 0 is the AppBarLayout itself and is kept as a field next to the
              // toolbar in slot 1.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
              AppBarLayout appBarLayout = (AppBarLayout) bindings[0];
              MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
              AppBarBindingImpl impl = new AppBarBindingImpl(component, view, appBarLayout, toolbar);
              impl.mDirtyFlags = -1L;
              impl.appBarLayout.setTag(null);
              impl.toolbar.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_appbar is invalid. Received: "));
            return null;
          }
          case  174: {
            if ("layout/view_bottom_inset_handler_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
              ImageView imageView = (ImageView) bindings[1];
              // Slot 0 is always the root, here a CoordinatorLayout, even though it is read after
              // slot 1.
              CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
              ViewBottomInsetHandlerBindingImpl impl = new ViewBottomInsetHandlerBindingImpl(component,
                  view, imageView, coordinatorLayout);
              impl.mDirtyFlags = -1L;
              impl.imageView.setTag(null);
              impl.coordinatorLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_bottom_inset_handler is invalid. Received: "));
            return null;
          }
          case  175: {
            if ("layout/view_category_hint_popup_0".equals(tag)) {
              Object viewsWithIds = CategoryHintPopUpBindingImpl.sViewsWithIds;
              // The CardView root at slot 0 is cleared but not kept, and only the TextView in slot
              // 1 is passed to the constructor.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                  CategoryHintPopUpBindingImpl.sViewsWithIds);
              TextView textView = (TextView) bindings[1];
              CategoryHintPopUpBindingImpl impl = new CategoryHintPopUpBindingImpl(component, view, textView);
              impl.mDirtyFlags = -1L;
              ((CardView) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_category_hint_popup is invalid. Received: "));
            return null;
          }
          case  176: {
            if ("layout/view_circle_with_stroke_0".equals(tag)) {
              Object viewsWithIds = ViewCircleWithStrokeBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null,
                  ViewCircleWithStrokeBindingImpl.sViewsWithIds);
              ImageView imageView = (ImageView) bindings[1];
              ViewCircleWithStrokeBindingImpl impl = new ViewCircleWithStrokeBindingImpl(component, view,
                  imageView);
              impl.mDirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_circle_with_stroke is invalid. Received: "));
            return null;
          }
          case  177: {
            if ("layout/view_clickable_label_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
              ImageView imageView = (ImageView) bindings[3];
              ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              ClickableViewLabelBindingImpl impl = new ClickableViewLabelBindingImpl(view, imageView, textView1,
                  textView2, constraintLayout, component);
              impl.mDirtyFlags = -1L;
              impl.imageView.setTag(null);
              impl.textView1.setTag(null);
              impl.textView2.setTag(null);
              impl.constraintLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_clickable_label is invalid. Received: "));
            return null;
          }
          case  178: {
            if ("layout/view_contacts_dialog_0".equals(tag)) {
              Object viewsWithIds = ContactsDialogBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
                  ContactsDialogBindingImpl.sViewsWithIds);
              View view5 = (View) bindings[5];
              Guideline guideline2 = (Guideline) bindings[2];
              Guideline guideline1 = (Guideline) bindings[1];
              TextView textView4 = (TextView) bindings[4];
              RecyclerView recyclerView = (RecyclerView) bindings[6];
              TextView textView3 = (TextView) bindings[3];
              ContactsDialogBindingImpl impl = new ContactsDialogBindingImpl(component, view, recyclerView);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_contacts_dialog is invalid. Received: "));
            return null;
          }
          case  179: {
            if ("layout/view_customer_concerns_0".equals(tag)) {
              return new CustomerConcernBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_customer_concerns is invalid. Received: "));
            return null;
          }
          case  180: {
            if ("layout/view_dynamic_placeholder_0".equals(tag)) {
              return new DynamicPlaceholderBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_dynamic_placeholder is invalid. Received: "));
            return null;
          }
          case  181: {
            if ("layout/view_header_0".equals(tag)) {
              // Single slot: the root of this layout is the ImageView.
              ImageView imageView = (ImageView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
              HeaderViewBindingImpl impl = new HeaderViewBindingImpl(component, view, imageView);
              impl.mDirtyFlags = -1L;
              impl.imageView.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_header is invalid. Received: "));
            return null;
          }
          case  182: {
            if ("layout/view_header_sfs_0".equals(tag)) {
              // Single slot again, with an ImageView root, mapped the same way as view_header.
              ImageView imageView = (ImageView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
              SfsHeaderViewBindingImpl impl = new SfsHeaderViewBindingImpl(component, view, imageView);
              impl.mDirtyFlags = -1L;
              impl.imageView.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_header_sfs is invalid. Received: "));
            return null;
          }
          case  183: {
            if ("layout/view_label_0".equals(tag)) {
              // Four slots. The ConstraintLayout root at 0 is passed as a field, with the image at
              // 1 and the texts at 2 and 3.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
              ImageView imageView = (ImageView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
              TextView textView3 = (TextView) bindings[3];
              // The component comes last in this constructor, after the four views.
              LabelBindingImpl impl = new LabelBindingImpl(view, imageView, textView2, textView3, constraintLayout, component);
              impl.mDirtyFlags = -1L;
              impl.imageView.setTag(null);
              impl.textView2.setTag(null);
              impl.textView3.setTag(null);
              impl.constraintLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_label is invalid. Received: "));
            return null;
          }
          case  184: {
            if ("layout/view_label_copy_content_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
              ImageView imageView = (ImageView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
              TextView textView3 = (TextView) bindings[3];
              LabelBindingCopyContentImpl impl = new LabelBindingCopyContentImpl(view, imageView, textView2,
                  textView3, constraintLayout, component);
              impl.mDirtyFlags = -1L;
              impl.imageView.setTag(null);
              impl.textView2.setTag(null);
              impl.textView3.setTag(null);
              impl.constraintLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_label_copy_content is invalid. Received: "));
            return null;
          }
          case  185: {
            if ("layout/view_label_summary_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              SummaryLabelBindingImpl impl = new SummaryLabelBindingImpl(component, view, textView1, textView2);
              impl.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              impl.textView1.setTag(null);
              impl.textView2.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_label_summary is invalid. Received: "));
            return null;
          }
          case  186: {
            if ("layout/view_label_with_checkmark_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
              ImageView imageView = (ImageView) bindings[3];
              TextView textView1 = (TextView) bindings[1];
              ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
              TextView textView2 = (TextView) bindings[2];
              LabelWithCheckmarkBindingImpl impl = new LabelWithCheckmarkBindingImpl(view, imageView, textView1,
                  textView2, constraintLayout, component);
              impl.mDirtyFlags = -1L;
              impl.imageView.setTag(null);
              impl.textView1.setTag(null);
              impl.textView2.setTag(null);
              impl.constraintLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_label_with_checkmark is invalid. Received: "));
            return null;
          }
          case  187: {
            if ("layout/view_label_with_value_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              LabelWithValueBindingImpl impl = new LabelWithValueBindingImpl(component, view, textView1,
                  textView2);
              impl.mDirtyFlags = -1L;
              impl.textView1.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.textView2.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_label_with_value is invalid. Received: "));
            return null;
          }
          case  188: {
            if ("layout/view_loading_0".equals(tag)) {
              return new LoadingBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_loading is invalid. Received: "));
            return null;
          }
          case  189: {
            if ("layout/view_loading_dialog_0".equals(tag)) {
              return new ViewLoadingDialogBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_loading_dialog is invalid. Received: "));
            return null;
          }
          case  190: {
            if ("layout/view_loading_overlay_0".equals(tag)) {
              return new LoadingOverlayBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_loading_overlay is invalid. Received: "));
            return null;
          }
          case  191: {
            if ("layout/view_menu_item_with_icon_0".equals(tag)) {
              return new MenuItemWithIconBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_menu_item_with_icon is invalid. Received: "));
            return null;
          }
          case  192: {
            if ("layout/view_my_mission_placeholder_0".equals(tag)) {
              return new MyMissionPlaceholderBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_my_mission_placeholder is invalid. Received: "));
            return null;
          }
          case  193: {
            if ("layout/view_no_action_placeholder_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
              TextView textView3 = (TextView) bindings[3];
              ImageView imageView = (ImageView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              NoActionPlaceholderBindingImpl impl = new NoActionPlaceholderBindingImpl(view, imageView, textView3,
                  textView2, component);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.imageView.setTag(null);
              impl.textView3.setTag(null);
              impl.textView2.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_no_action_placeholder is invalid. Received: "));
            return null;
          }
          case  194: {
            if ("layout/view_parcel_progress_indicator_0".equals(tag)) {
              // Single slot: the root of this layout is the progress indicator itself.
              LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewDataBinding.mapBindings(component,
                  view, 1, null, null)[0];
              FailureParcelFlowProgressBindingImpl impl = new FailureParcelFlowProgressBindingImpl(component,
                  view, progressIndicator);
              impl.mDirtyFlags = -1L;
              impl.progressIndicator.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_parcel_progress_indicator is invalid. Received: "));
            return null;
          }
          case  195: {
            if ("layout/view_partial_delivery_dialog_0".equals(tag)) {
              Object includes = PartialDeliveryWarningDialogImpl.sIncludes;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 5,
                  PartialDeliveryWarningDialogImpl.sIncludes, PartialDeliveryWarningDialogImpl.sViewsWithIds);
              // Slot 2 is the included tap-and-hold binding, which is linked as contained below.
              // The floating action button in slot 1 is kept as a field.
              ExtendedFloatingActionButton floatingActionButton = (ExtendedFloatingActionButton) bindings[1];
              TextView textView4 = (TextView) bindings[4];
              TapAndHoldViewBinding tapAndHold = (TapAndHoldViewBinding) bindings[2];
              TextView textView3 = (TextView) bindings[3];
              PartialDeliveryWarningDialogImpl impl = new PartialDeliveryWarningDialogImpl(component,
                  view, floatingActionButton, tapAndHold);
              impl.mDirtyFlags = -1L;
              impl.floatingActionButton.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.setContainedBinding(impl.tapAndHold);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_partial_delivery_dialog is invalid. Received: "));
            return null;
          }
          case  196: {
            if ("layout/view_partial_scan_dialog_0".equals(tag)) {
              Object includes = PartialScanWarningDialogImpl.sIncludes;
              // Mapped the same way as view_partial_delivery_dialog: 5 slots with the tap-and-hold
              // include at 2.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 5,
                  PartialScanWarningDialogImpl.sIncludes, PartialScanWarningDialogImpl.sViewsWithIds);
              ExtendedFloatingActionButton floatingActionButton = (ExtendedFloatingActionButton) bindings[1];
              TextView textView4 = (TextView) bindings[4];
              TapAndHoldViewBinding tapAndHold = (TapAndHoldViewBinding) bindings[2];
              TextView textView3 = (TextView) bindings[3];
              PartialScanWarningDialogImpl impl = new PartialScanWarningDialogImpl(component, view,
                  floatingActionButton, tapAndHold);
              impl.mDirtyFlags = -1L;
              impl.floatingActionButton.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.setContainedBinding(impl.tapAndHold);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_partial_scan_dialog is invalid. Received: "));
            return null;
          }
          case  197: {
            if ("layout/view_pin_keyboard_0".equals(tag)) {
              return new ViewPinKeyboardBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_pin_keyboard is invalid. Received: "));
            return null;
          }
          case  198: {
            if ("layout/view_pin_reason_dialog_0".equals(tag)) {
              Object viewsWithIds = ForcePinReasonDialogBindingImpl.sViewsWithIds;
              // Nine slots. The root at 0 is a NestedScrollView kept as scrollView, and the
              // RecyclerView at slot 1 is also passed to the constructor.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
                  ForcePinReasonDialogBindingImpl.sViewsWithIds);
              StyleAwareMaterialButton styleAwareButton = (StyleAwareMaterialButton) bindings[2];
              ExtendedFloatingActionButton floatingActionButton = (ExtendedFloatingActionButton) bindings[3];
              NestedScrollView scrollView = (NestedScrollView) bindings[0];
              View view7 = (View) bindings[7];
              View view8 = (View) bindings[8];
              RecyclerView recyclerView = (RecyclerView) bindings[1];
              Guideline guideline5 = (Guideline) bindings[5];
              Guideline guideline4 = (Guideline) bindings[4];
              TextView textView = (TextView) bindings[6];
              ForcePinReasonDialogBindingImpl impl = new ForcePinReasonDialogBindingImpl(component, view,
                  styleAwareButton, floatingActionButton, scrollView, recyclerView);
              impl.mDirtyFlags = -1L;
              impl.styleAwareButton.setTag(null);
              impl.floatingActionButton.setTag(null);
              impl.scrollView.setTag(null);
              impl.recyclerView.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_pin_reason_dialog is invalid. Received: "));
            return null;
          }
          case  199: {
            if ("layout/view_placeholder_0".equals(tag)) {
              return new PlaceholderBindingImpl(view, component);
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_placeholder is invalid. Received: "));
            return null;
          }
          case  200: {
            if ("layout/view_receive_round_delivery_details_0".equals(tag)) {
              Object includes = ReceiveRoundDeliveryDetailsBindingImpl.sIncludes;
              // Slots 3 to 6 are included label bindings, each linked as contained. The texts at 1
              // and 2 are plain views whose tags are cleared.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 8,
                  ReceiveRoundDeliveryDetailsBindingImpl.sIncludes, ReceiveRoundDeliveryDetailsBindingImpl.sViewsWithIds);
              LabelBinding label5 = (LabelBinding) bindings[5];
              LabelBinding label6 = (LabelBinding) bindings[6];
              LabelBinding label3 = (LabelBinding) bindings[3];
              LabelBinding label4 = (LabelBinding) bindings[4];
              View view7 = (View) bindings[7];
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              ReceiveRoundDeliveryDetailsBindingImpl impl = new ReceiveRoundDeliveryDetailsBindingImpl(component,
                  view, label5, label6, label3, label4, textView1, textView2);
              impl.mDirtyFlags = -1L;
              impl.setContainedBinding(impl.label5);
              impl.setContainedBinding(impl.label6);
              impl.setContainedBinding(impl.label3);
              impl.setContainedBinding(impl.label4);
              impl.textView1.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.textView2.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
                "The tag for view_receive_round_delivery_details is invalid. Received: "));
            return null;
          }
          // Group 3 covers exactly 151 to 200, and each of those codes has a case, so the grouping
          // above never sends a code to this default.
          default:
            break;
        }
      }
    }
    // Reached for an unmapped layout id, a group above 4, or a group 4 code without a case.
    return null;
  }

}
