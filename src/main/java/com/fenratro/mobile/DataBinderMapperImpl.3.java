package com.fenratro.mobile;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.databinding.FragmentReturnToHubScanBindingImpl;
import com.fenratro.mobile.databinding.RoundPreparationItemListBindingImpl;
import com.fenratro.mobile.databinding.RoundPreparationOverlaySummaryBindingImpl;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

/**
 * Picks the binding class for layout numbers 51 to 100 and returns it ready for its first binding
 * pass. Simple layouts hand the view straight to a binding constructor; the rest map their views
 * here, build the binding, then run the same setup sequence in the same order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for the layouts 51 to 100 after checking the view's layout tag.
  public static ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each number is paired with exactly one layout through the tag string it checks. Renumbering
    // a case without changing its tag, or the reverse, sends a view to the wrong binding class or
    // makes every call for that layout fail the tag check.
    switch(localizedLayoutId) {
      case 51: {
        // The tag must match exactly, including the layout/ prefix and the _0 suffix. The constant
        // is the receiver of equals, so a null tag goes to the mismatch branch instead of throwing
        // here.
        if ("layout/fragment_rejected_products_0".equals(tag)) {
          // The short form does no view mapping in this method. Its argument order is view then
          // component, the reverse of the expanded cases below, so arguments copied between the
          // two forms will not line up.
          return new RejectedProductsBindingImpl(view, component);
        }
        // On a mismatch, a message built from this fixed text and the received tag is handed on,
        // and then null is returned. Callers must not assume the result is non-null.
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_rejected_products is invalid. Received: "));
        return null;
      }
      case 52: {
        if ("layout/fragment_reorder_round_step_list_0".equals(tag)) {
          return new ReorderRoundStepListBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_reorder_round_step_list is invalid. Received: "));
        return null;
      }
      case 53: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new ResetPasswordBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_reset_password is invalid. Received: "));
        return null;
      }
      case 54: {
        if ("layout/fragment_return_to_hub_scan_0".equals(tag)) {
          // mapBindings returns an array of exactly this many slots, indexed by binding position,
          // with slot 0 holding the layout root. The count, 6 here, must be greater than the
          // highest index read below, which is 5. A smaller count makes those reads fail with an
          // index error.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, null);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          MaterialButton button = (MaterialButton) bindings[5];
          RecyclerView recyclerView = (RecyclerView) bindings[4];
          LinearProgressIndicator progressIndicator = (LinearProgressIndicator) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          FragmentReturnToHubScanBindingImpl impl = new FragmentReturnToHubScanBindingImpl(component, view,
              appBar, button, recyclerView, progressIndicator, toolbar);
          // Setting every bit marks all binding expressions dirty, so the first pass writes every
          // value instead of only the ones that changed.
          impl.mDirtyFlags = -1L;
          // The binding marker tags are only needed so mapBindings can find each view. Once the
          // views are mapped, clearing the tags leaves them free for other code that uses setTag.
          impl.appBar.setTag(null);
          impl.button.setTag(null);
          impl.recyclerView.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.progressIndicator.setTag(null);
          impl.toolbar.setTag(null);
          // Links the root view to this binding, which is how the binding is found again from the
          // view. It comes after every field is set and every tag is cleared.
          impl.setRootTag(view);
          // Comes last so the rebind it asks for sees all fields, contained bindings and the root
          // link already in place.
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_return_to_hub_scan is invalid. Received: "));
        return null;
      }
      case 55: {
        if ("layout/fragment_returned_item_detail_0".equals(tag)) {
          return new ReturnedItemDetailFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_returned_item_detail is invalid. Received: "));
        return null;
      }
      case 56: {
        if ("layout/fragment_returned_items_summary_0".equals(tag)) {
          return new ReturnedItemsSummaryFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_returned_items_summary is invalid. Received: "));
        return null;
      }
      case 57: {
        if ("layout/fragment_returned_products_0".equals(tag)) {
          return new ReturnedProductsBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_returned_products is invalid. Received: "));
        return null;
      }
      case 58: {
        if ("layout/fragment_round_complete_confirmation_0".equals(tag)) {
          Object viewsWithIds = RoundSuccessfulConfirmationBindingImpl.sViewsWithIds;
          // Passing sViewsWithIds makes mapBindings also fill slots for views that have an id but
          // no binding expression. Those slots are read by index like the rest, so the count of 6
          // has to cover index 5 as well.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
              RoundSuccessfulConfirmationBindingImpl.sViewsWithIds);
          ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          ImageView imageView = (ImageView) bindings[2];
          Space space = (Space) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          RoundSuccessfulConfirmationBindingImpl impl = new RoundSuccessfulConfirmationBindingImpl(component,
              view, button);
          impl.mDirtyFlags = -1L;
          // Only the button and the root have their tags cleared in this layout. The other slots
          // read above are not touched here.
          impl.button.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_round_complete_confirmation is invalid. Received: "));
        return null;
      }
      case 59: {
        if ("layout/fragment_round_detail_0".equals(tag)) {
          return new RoundDetailBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_round_detail is invalid. Received: "));
        return null;
      }
      case 60: {
        if ("layout/fragment_round_map_0".equals(tag)) {
          return new RoundMapBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_round_map is invalid. Received: "));
        return null;
      }
      case 61: {
        if ("layout/fragment_round_prep_summary_0".equals(tag)) {
          return new RoundPrepSummaryBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_round_prep_summary is invalid. Received: "));
        return null;
      }
      case 62: {
        if ("layout/fragment_round_preparation_checklist_0".equals(tag)) {
          return new RoundPreparationChecklistBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_round_preparation_checklist is invalid. Received: "));
        return null;
      }
      case 63: {
        if ("layout/fragment_round_preparation_item_list_0".equals(tag)) {
          // Four slots: 0 is the root, and 1 to 3 are the app bar, the toolbar and the list.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          RoundPreparationItemListBindingImpl impl = new RoundPreparationItemListBindingImpl(component, view,
              appBar, recyclerView, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          impl.recyclerView.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_round_preparation_item_list is invalid. Received: "));
        return null;
      }
      case 64: {
        if ("layout/fragment_round_preparation_overlay_summary_0".equals(tag)) {
          return new RoundPreparationOverlaySummaryBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_round_preparation_overlay_summary is invalid. Received: "));
        return null;
      }
      case 65: {
        if ("layout/fragment_round_preparation_scanning_0".equals(tag)) {
          return new RoundPreparationScanningBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_round_preparation_scanning is invalid. Received: "));
        return null;
      }
      case 66: {
        if ("layout/fragment_round_step_detail_0".equals(tag)) {
          return new RoundStepDetailFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_round_step_detail is invalid. Received: "));
        return null;
      }
      case 67: {
        if ("layout/fragment_round_step_list_0".equals(tag)) {
          Object includes = RoundStepListBindingImpl.sIncludes;
          // sIncludes tells mapBindings where the included layouts sit. Slots 4 and 5 then hold
          // binding objects instead of views, which is why they are cast to binding types.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, RoundStepListBindingImpl.sIncludes, null);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          LoadingOverlayBinding loadingOverlay = (LoadingOverlayBinding) bindings[5];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          TapAndHoldViewBinding tapAndHold = (TapAndHoldViewBinding) bindings[4];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          RoundStepListBindingImpl impl = new RoundStepListBindingImpl(component, view, appBar, loadingOverlay,
              recyclerView, tapAndHold, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          // An included binding is tied to this one with setContainedBinding instead of having a
          // tag cleared. The same applies to every other binding-typed slot in this method.
          impl.setContainedBinding(impl.loadingOverlay);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.setContainedBinding(impl.tapAndHold);
          impl.toolbar.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_round_step_list is invalid. Received: "));
        return null;
      }
      case 68: {
        if ("layout/fragment_round_step_picker_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
          // The indices here differ from the similar list layouts: the list is in slot 1, the app
          // bar in 2 and the toolbar in 3. Do not copy the index order from the neighbouring list
          // cases.
          AppBarLayout appBar = (AppBarLayout) bindings[2];
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[3];
          RoundStepPickerBindingImpl impl = new RoundStepPickerBindingImpl(component, view, appBar, recyclerView,
              toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.toolbar.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_round_step_picker is invalid. Received: "));
        return null;
      }
      case 69: {
        if ("layout/fragment_search_rejected_products_0".equals(tag)) {
          return new SearchRejectedProductsBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_search_rejected_products is invalid. Received: "));
        return null;
      }
      case 70: {
        if ("layout/fragment_search_returned_products_0".equals(tag)) {
          return new ReturnedProductsSearchBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_search_returned_products is invalid. Received: "));
        return null;
      }
      case 71: {
        if ("layout/fragment_select_hub_0".equals(tag)) {
          return new SelectHubFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_select_hub is invalid. Received: "));
        return null;
      }
      case 72: {
        if ("layout/fragment_select_item_type_for_assignable_task_0".equals(tag)) {
          return new SelectItemTypeForAssignableTaskFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_select_item_type_for_assignable_task is invalid. Received: "));
        return null;
      }
      case 73: {
        if ("layout/fragment_select_round_0".equals(tag)) {
          return new SelectRoundFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_select_round is invalid. Received: "));
        return null;
      }
      case 74: {
        if ("layout/fragment_service_detail_0".equals(tag)) {
          return new ServiceDetailBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_service_detail is invalid. Received: "));
        return null;
      }
      case 75: {
        if ("layout/fragment_sfs_add_items_0".equals(tag)) {
          // Seven slots, 0 to 6. The button at 6 is the highest index read.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, null);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) bindings[6];
          RecyclerView recyclerView = (RecyclerView) bindings[5];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          SfsAddItemsFragmentBindingImpl impl = new SfsAddItemsFragmentBindingImpl(component, view, appBar,
              button, recyclerView, toolbar, textView4, textView3);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          impl.button.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.toolbar.setTag(null);
          impl.firstTextView.setTag(null);
          impl.secondTextView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_sfs_add_items is invalid. Received: "));
        return null;
      }
      case 76: {
        if ("layout/fragment_sfs_calendar_filter_tasks_0".equals(tag)) {
          Object viewsWithIds = SfsCalendarFilterTasksFragmentBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null,
              SfsCalendarFilterTasksFragmentBindingImpl.sViewsWithIds);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          Button button6 = (Button) bindings[6];
          Button button5 = (Button) bindings[5];
          CalendarView calendarView = (CalendarView) bindings[8];
          ImageView imageView = (ImageView) bindings[7];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          SfsCalendarFilterTasksFragmentBindingImpl impl = new SfsCalendarFilterTasksFragmentBindingImpl(component,
              view, appBar, button6, button5, calendarView, toolbar, textView4, textView3);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          impl.firstButton.setTag(null);
          impl.secondButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          impl.firstTextView.setTag(null);
          impl.secondTextView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_sfs_calendar_filter_tasks is invalid. Received: "));
        return null;
      }
      case 77: {
        if ("layout/fragment_sfs_configuration_0".equals(tag)) {
          Object viewsWithIds = SfsConfigFragmentBindingImpl.sViewsWithIds;
          // 26 slots, because the highest index read, the Space, is 25. Adding a view beyond that
          // needs a larger count.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 26, null, SfsConfigFragmentBindingImpl.sViewsWithIds);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          AutoCompleteTextView autoComplete13 = (AutoCompleteTextView) bindings[13];
          AutoCompleteTextView autoComplete17 = (AutoCompleteTextView) bindings[17];
          ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) bindings[8];
          ConstraintLayout constraintLayout23 = (ConstraintLayout) bindings[23];
          ConstraintLayout constraintLayout21 = (ConstraintLayout) bindings[21];
          TextInputEditText editText = (TextInputEditText) bindings[20];
          ImageView imageView24 = (ImageView) bindings[24];
          ImageView imageView22 = (ImageView) bindings[22];
          LinearLayout linearLayout10 = (LinearLayout) bindings[10];
          LinearLayout linearLayout14 = (LinearLayout) bindings[14];
          ScrollView scrollView = (ScrollView) bindings[9];
          Space space = (Space) bindings[25];
          TextInputLayout inputLayout3 = (TextInputLayout) bindings[3];
          TextInputLayout inputLayout4 = (TextInputLayout) bindings[4];
          TextInputLayout inputLayout5 = (TextInputLayout) bindings[5];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          TextView textView7 = (TextView) bindings[7];
          TextView textView12 = (TextView) bindings[12];
          TextView textView11 = (TextView) bindings[11];
          TextView textView16 = (TextView) bindings[16];
          TextView textView15 = (TextView) bindings[15];
          TextView textView19 = (TextView) bindings[19];
          TextView textView18 = (TextView) bindings[18];
          TextView textView6 = (TextView) bindings[6];
          // Arguments must stay in the constructor's order. Many neighbouring parameters share a
          // type, such as the text views and the input layouts, so a swap still compiles but binds
          // the wrong view.
          SfsConfigFragmentBindingImpl impl = new SfsConfigFragmentBindingImpl(component, view, appBar, autoComplete13,
              autoComplete17, button, constraintLayout23, constraintLayout21, editText, imageView24, imageView22,
              inputLayout3, inputLayout4, inputLayout5, toolbar,
              textView7, textView12, textView16, textView19, textView6);
          // The cleared tags cover only the views kept as binding fields plus the root. Views that
          // are only read above keep whatever tag they had.
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          impl.button.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.firstInputLayout.setTag(null);
          impl.secondInputLayout.setTag(null);
          impl.thirdInputLayout.setTag(null);
          impl.toolbar.setTag(null);
          impl.firstTextView.setTag(null);
          impl.fifthTextView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_sfs_configuration is invalid. Received: "));
        return null;
      }
      case 78: {
        if ("layout/fragment_sfs_create_task_step_1_0".equals(tag)) {
          return new SfsCreateTaskStep1FragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_sfs_create_task_step_1 is invalid. Received: "));
        return null;
      }
      case 79: {
        if ("layout/fragment_sfs_create_task_step_2_0".equals(tag)) {
          Object viewsWithIds = SfsCreateTaskStep2FragmentBindingImpl.sViewsWithIds;
          // 13 slots, with index 12 the highest read. The list at 10 and the list at 6 are
          // separate arguments, so their order in the call matters.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null,
              SfsCreateTaskStep2FragmentBindingImpl.sViewsWithIds);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) bindings[8];
          TextView textView7 = (TextView) bindings[7];
          ImageButton imageButton9 = (ImageButton) bindings[9];
          LinearLayout linearLayout12 = (LinearLayout) bindings[12];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          ImageButton imageButton11 = (ImageButton) bindings[11];
          RecyclerView recyclerView10 = (RecyclerView) bindings[10];
          RecyclerView recyclerView6 = (RecyclerView) bindings[6];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          TextView textView4 = (TextView) bindings[4];
          SfsCreateTaskStep2FragmentBindingImpl impl = new SfsCreateTaskStep2FragmentBindingImpl(component,
              view, appBar, button, textView7, imageButton9, linearLayout5, imageButton11, recyclerView10,
              recyclerView6, toolbar, textView3, textView4);
          // Of the two lists, only the one the binding holds as secondRecyclerView has its tag
          // cleared here.
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          impl.button.setTag(null);
          impl.firstTextView.setTag(null);
          impl.linearLayout.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.secondRecyclerView.setTag(null);
          impl.toolbar.setTag(null);
          impl.secondTextView.setTag(null);
          impl.thirdTextView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_sfs_create_task_step_2 is invalid. Received: "));
        return null;
      }
      case 80: {
        if ("layout/fragment_sfs_create_task_step_3_0".equals(tag)) {
          return new SfsCreateTaskStep3FragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_sfs_create_task_step_3 is invalid. Received: "));
        return null;
      }
      case 81: {
        if ("layout/fragment_sfs_task_details_0".equals(tag)) {
          return new SfsTaskDetailsFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_sfs_task_details is invalid. Received: "));
        return null;
      }
      case 82: {
        if ("layout/fragment_sfs_tasks_0".equals(tag)) {
          Object includes = SfsTasksFragmentBindingImpl.sIncludes;
          // This layout uses both included layouts and id-only views. Slot 9 holds the loading
          // binding rather than a view, and the count of 16 covers index 15.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, SfsTasksFragmentBindingImpl.sIncludes,
              SfsTasksFragmentBindingImpl.sViewsWithIds);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) bindings[4];
          ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[3];
          ConstraintLayout constraintLayout6 = (ConstraintLayout) bindings[6];
          ImageView imageView11 = (ImageView) bindings[11];
          FloatingActionButton floatingButton = (FloatingActionButton) bindings[8];
          ImageView imageView12 = (ImageView) bindings[12];
          ImageView imageView14 = (ImageView) bindings[14];
          LoadingBinding loading = (LoadingBinding) bindings[9];
          RecyclerView recyclerView = (RecyclerView) bindings[7];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          EditText editText = (EditText) bindings[10];
          TextView textView13 = (TextView) bindings[13];
          TextView textView5 = (TextView) bindings[5];
          TextView textView15 = (TextView) bindings[15];
          SfsTasksFragmentBindingImpl impl = new SfsTasksFragmentBindingImpl(component, view, appBar, button,
              constraintLayout3, constraintLayout6, imageView11, floatingButton, loading, recyclerView, toolbar,
              editText, textView5);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          impl.button.setTag(null);
          impl.firstConstraintLayout.setTag(null);
          impl.secondConstraintLayout.setTag(null);
          impl.floatingButton.setTag(null);
          // Ties the included loading binding to this one. It gets no setTag call because it is a
          // binding, not a view.
          impl.setContainedBinding(impl.loading);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.toolbar.setTag(null);
          impl.textView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_sfs_tasks is invalid. Received: "));
        return null;
      }
      case 83: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new SignInBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_sign_in is invalid. Received: "));
        return null;
      }
      case 84: {
        if ("layout/fragment_sign_in_with_pin_0".equals(tag)) {
          return new SignInWithPinBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_sign_in_with_pin is invalid. Received: "));
        return null;
      }
      case 85: {
        if ("layout/fragment_signature_0".equals(tag)) {
          return new SignatureBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_signature is invalid. Received: "));
        return null;
      }
      case 86: {
        if ("layout/fragment_task_list_0".equals(tag)) {
          return new TaskListFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_task_list is invalid. Received: "));
        return null;
      }
      case 87: {
        if ("layout/fragment_tasks_by_id_0".equals(tag)) {
          // Four slots, 0 to 3, in the same order as the item list layout: app bar 1, toolbar 2,
          // list 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          TasksByIdBindingImpl impl = new TasksByIdBindingImpl(component, view, appBar, recyclerView, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.toolbar.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_tasks_by_id is invalid. Received: "));
        return null;
      }
      case 88: {
        if ("layout/fragment_tasks_from_all_the_hubs_0".equals(tag)) {
          Object includes = TasksFromAllTheHubsBindingImpl.sIncludes;
          // Slots 4 and 5 are included bindings, while slot 3 between them is a plain list view,
          // so the casts follow each slot, not their position.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, TasksFromAllTheHubsBindingImpl.sIncludes,
              null);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          NoActionPlaceholderBinding placeholder = (NoActionPlaceholderBinding) bindings[5];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          LoadingBinding loading = (LoadingBinding) bindings[4];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          TasksFromAllTheHubsBindingImpl impl = new TasksFromAllTheHubsBindingImpl(component, view, appBar,
              placeholder, recyclerView, loading, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          // Both included bindings are tied to this one. The list between them is a plain view and
          // gets its tag cleared instead.
          impl.setContainedBinding(impl.placeholder);
          impl.recyclerView.setTag(null);
          impl.setContainedBinding(impl.loading);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_tasks_from_all_the_hubs is invalid. Received: "));
        return null;
      }
      case 89: {
        if ("layout/fragment_transfer_round_0".equals(tag)) {
          return new TransferRoundBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_transfer_round is invalid. Received: "));
        return null;
      }
      case 90: {
        if ("layout/fragment_update_app_0".equals(tag)) {
          return new UpdateAppBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_update_app is invalid. Received: "));
        return null;
      }
      case 91: {
        if ("layout/fragment_vehicle_info_0".equals(tag)) {
          return new VehicleInfoBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_vehicle_info is invalid. Received: "));
        return null;
      }
      case 92: {
        if ("layout/item_action_metadata_0".equals(tag)) {
          Object viewsWithIds = ActionTypeBindingImpl.sViewsWithIds;
          // Five slots. The input layout at 3 and the edit text at 4 sit after the two labels at 1
          // and 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActionTypeBindingImpl.sViewsWithIds);
          TextView textView2 = (TextView) bindings[2];
          TextInputEditText editText = (TextInputEditText) bindings[4];
          TextView textView1 = (TextView) bindings[1];
          TextInputLayout inputLayout = (TextInputLayout) bindings[3];
          ActionTypeBindingImpl impl = new ActionTypeBindingImpl(component, view, textView2, editText, textView1, inputLayout);
          impl.mDirtyFlags = -1L;
          impl.firstTextView.setTag(null);
          impl.secondTextView.setTag(null);
          impl.inputLayout.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_action_metadata is invalid. Received: "));
        return null;
      }
      case 93: {
        if ("layout/item_add_barcode_0".equals(tag)) {
          Object viewsWithIds = AddBarcodeBindingImpl.sViewsWithIds;
          // Four slots: the input layout at 1, the button at 2 and the edit text at 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, AddBarcodeBindingImpl.sViewsWithIds);
          TextInputEditText editText = (TextInputEditText) bindings[3];
          TextInputLayout inputLayout = (TextInputLayout) bindings[1];
          ImageButton button = (ImageButton) bindings[2];
          AddBarcodeBindingImpl impl = new AddBarcodeBindingImpl(component, view, editText, inputLayout, button);
          impl.mDirtyFlags = -1L;
          impl.inputLayout.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.button.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_add_barcode is invalid. Received: "));
        return null;
      }
      case 94: {
        if ("layout/item_add_preview_image_0".equals(tag)) {
          return new AddPreviewImageBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_add_preview_image is invalid. Received: "));
        return null;
      }
      case 95: {
        if ("layout/item_asset_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
          TextView textView3 = (TextView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          MaterialButton button2 = (MaterialButton) bindings[2];
          MaterialButton button4 = (MaterialButton) bindings[4];
          // The constructor takes the text at 3 before the text at 1, and the button at 2 before
          // the button at 4, so the argument order is not the slot order.
          AssetItemBindingImpl impl = new AssetItemBindingImpl(component, view, textView3, textView1, button2, button4);
          impl.mDirtyFlags = -1L;
          impl.firstTextView.setTag(null);
          impl.secondTextView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.firstButton.setTag(null);
          impl.secondButton.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_asset is invalid. Received: "));
        return null;
      }
      case 96: {
        if ("layout/item_barcode_input_0".equals(tag)) {
          Object viewsWithIds = BarcodeInputBindingImpl.sViewsWithIds;
          // Four slots, in the same index layout as the barcode entry row: input layout 1, image
          // 2, edit text 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, BarcodeInputBindingImpl.sViewsWithIds);
          TextInputEditText editText = (TextInputEditText) bindings[3];
          TextInputLayout inputLayout = (TextInputLayout) bindings[1];
          ImageView imageView = (ImageView) bindings[2];
          BarcodeInputBindingImpl impl = new BarcodeInputBindingImpl(component, view, editText, inputLayout, imageView);
          impl.mDirtyFlags = -1L;
          impl.inputLayout.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.imageView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_barcode_input is invalid. Received: "));
        return null;
      }
      case 97: {
        if ("layout/item_barcode_metadata_0".equals(tag)) {
          Object viewsWithIds = BarcodeTypeBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, BarcodeTypeBindingImpl.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          // Unlike every other constructor here, this one takes the root view first and the
          // component fifth. An argument list copied from a neighbouring case would not match it.
          BarcodeTypeBindingImpl impl = new BarcodeTypeBindingImpl(view, textView3, textView2, textView1, component,
              recyclerView);
          impl.mDirtyFlags = -1L;
          impl.firstTextView.setTag(null);
          impl.secondTextView.setTag(null);
          impl.thirdTextView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_barcode_metadata is invalid. Received: "));
        return null;
      }
      case 98: {
        if ("layout/item_boolean_metadata_0".equals(tag)) {
          Object viewsWithIds = BooleanTypeBindingImpl.sViewsWithIds;
          // Six slots. The radio group at 5 sits after its two buttons at 3 and 4. The group is
          // passed to the constructor, but its tag is not cleared below.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, BooleanTypeBindingImpl.sViewsWithIds);
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          RadioButton radioButton4 = (RadioButton) bindings[4];
          RadioGroup radioGroup = (RadioGroup) bindings[5];
          RadioButton radioButton3 = (RadioButton) bindings[3];
          BooleanTypeBindingImpl impl = new BooleanTypeBindingImpl(component, view, textView2, textView1, radioButton4,
              radioGroup, radioButton3);
          impl.mDirtyFlags = -1L;
          impl.firstTextView.setTag(null);
          impl.secondTextView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.firstRadioButton.setTag(null);
          impl.secondRadioButton.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_boolean_metadata is invalid. Received: "));
        return null;
      }
      case 99: {
        if ("layout/item_checklist_task_detail_0".equals(tag)) {
          Object includes = ChecklistTaskDetailBindingImpl.sIncludes;
          // Four slots: a text view at 1 and two included label bindings at 2 and 3. Slot 3 is
          // passed before slot 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, ChecklistTaskDetailBindingImpl.sIncludes,
              null);
          LabelBinding label3 = (LabelBinding) bindings[3];
          TextView textView = (TextView) bindings[1];
          LabelBinding label2 = (LabelBinding) bindings[2];
          ChecklistTaskDetailBindingImpl impl = new ChecklistTaskDetailBindingImpl(component, view, label3,
              textView, label2);
          impl.mDirtyFlags = -1L;
          // Label bindings are tied to this one, and only the plain text view has its tag cleared.
          impl.setContainedBinding(impl.firstLabel);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.textView.setTag(null);
          impl.setContainedBinding(impl.secondLabel);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_checklist_task_detail is invalid. Received: "));
        return null;
      }
      case 100: {
        if ("layout/item_concern_0".equals(tag)) {
          Object includes = ConcernItemBindingImpl.sIncludes;
          // Seven slots, with both includes and id-only views. The root card is at 0 and an inner
          // container at 1, and both have their tags cleared below.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, ConcernItemBindingImpl.sIncludes,
              ConcernItemBindingImpl.sViewsWithIds);
          StyleAwareMaterialButton button = (StyleAwareMaterialButton) bindings[2];
          Barrier barrier = (Barrier) bindings[6];
          ImageView imageView = (ImageView) bindings[3];
          LabelBinding label5 = (LabelBinding) bindings[5];
          LabelBinding label4 = (LabelBinding) bindings[4];
          // The label at slot 5 is passed before the one at slot 4, matching the constructor's
          // parameter order.
          ConcernItemBindingImpl impl = new ConcernItemBindingImpl(component, view, button, imageView, label5,
              label4);
          impl.mDirtyFlags = -1L;
          impl.button.setTag(null);
          impl.imageView.setTag(null);
          impl.setContainedBinding(impl.firstLabel);
          impl.setContainedBinding(impl.secondLabel);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          // Uses the view that was passed in, not a slot from the array, so the link goes on
          // whatever root the caller supplied.
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_concern is invalid. Received: "));
        return null;
      }
      // Numbers outside 51 to 100 get null straight away, with no tag check and no message. A
      // mismatched tag inside the range also ends in null, but only after its message is passed
      // on.
      default:
        return null;
    }
  }
}
