package com.fenratro.mobile;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * Factory that turns a numeric layout index and the inflated root view into the matching generated
 * binding. Most layouts are mapped here step by step; the rest delegate to a constructor that
 * takes only the view and the component.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for the given layout index when the root view's tag matches the expected
   * layout tag; otherwise reports the invalid tag and returns null.
   */
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Only indices 1 to 50 are handled; any other value, including 0 or a negative index, goes to
    // default. A null tag never matches, because equals is called on the string literal, so it
    // takes the invalid-tag path instead of throwing. Each index belongs to exactly one layout,
    // and the tag it expects is "layout/" plus the layout name plus "_0". Renaming a layout or
    // renumbering a case means changing both together.
    switch (layoutIndex) {
      case 1:
        if ("layout/activity_home_0".equals(tag)) {
          Object viewsWithIds = HomeBindingImpl.sViewsWithIds;
          // The count passed to mapBindings must be one more than the highest index read back:
          // here it is 4, and indices 0 to 3 are read. In every mapped case index 0 is the root
          // view. Each cast must match the view type at that position in the layout, or it throws
          // ClassCastException.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, HomeBindingImpl.sViewsWithIds);
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
          DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
          FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[3];
          NavigationView navigationView = (NavigationView) bindings[2];
          // The constructor takes its views in a different order from the array, here indices 1, 0
          // and 2. Each argument is passed by its local variable, so moving an index means
          // changing only the cast that reads it.
          HomeBindingImpl impl = new HomeBindingImpl(component, view, contentLayout, drawerLayout, navigationView);
          // -1L sets all 64 bits of the flag word. In every mapped case this comes before
          // invalidateAll, which is always the last step, so the binding is fully set up before
          // any rebind is requested.
          impl.mDirtyFlags = -1L;
          // Views taken from the array have their tags cleared once the binding holds them. The
          // fragment container is read from index 3 but is never passed to the constructor, and
          // its tag is not cleared.
          impl.contentLayout.setTag(null);
          impl.drawerLayout.setTag(null);
          impl.navigationView.setTag(null);
          // Attaches this binding to the root view so it can be looked up from the view later.
          // This runs after the child tags are cleared and before invalidateAll.
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        // The message names the layout and includes the tag actually received. The return null
        // below is reached only if this call returns normally.
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for activity_home is invalid. Received: "));
        return null;
      case 2:
        if ("layout/activity_ship_from_store_0".equals(tag)) {
          Object viewsWithIds = ShipFromStoreBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ShipFromStoreBindingImpl.sViewsWithIds);
          // The root DrawerLayout is at index 0. With no content layout here, the count is 3: the
          // navigation view is at index 1 and the fragment container at index 2.
          DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
          FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[2];
          NavigationView navigationView = (NavigationView) bindings[1];
          ShipFromStoreBindingImpl impl = new ShipFromStoreBindingImpl(component, view, drawerLayout, navigationView);
          impl.mDirtyFlags = -1L;
          impl.drawerLayout.setTag(null);
          impl.navigationView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for activity_ship_from_store is invalid. Received: "));
        return null;
      case 3:
        if ("layout/bottom_sheet_env_switcher_0".equals(tag)) {
          Object viewsWithIds = EnvironmentSwitcherBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
              EnvironmentSwitcherBindingImpl.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          EnvironmentSwitcherBindingImpl impl = new EnvironmentSwitcherBindingImpl(component, view, recyclerView,
              toolbar);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for bottom_sheet_env_switcher is invalid. Received: "));
        return null;
      case 4:
        if ("layout/bottom_sheet_filter_options_0".equals(tag)) {
          Object viewsWithIds = FilterOptionsBottomSheetBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
              FilterOptionsBottomSheetBindingImpl.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          FilterOptionsBottomSheetBindingImpl impl = new FilterOptionsBottomSheetBindingImpl(component, view,
              recyclerView, toolbar);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for bottom_sheet_filter_options is invalid. Received: "));
        return null;
      case 5:
        if ("layout/bottom_sheet_simple_text_list_0".equals(tag)) {
          Object viewsWithIds = SimpleTextListBottomSheetBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null,
              SimpleTextListBottomSheetBindingImpl.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          SimpleTextListBottomSheetBindingImpl impl = new SimpleTextListBottomSheetBindingImpl(component,
              view, recyclerView, toolbar);
          impl.mDirtyFlags = -1L;
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for bottom_sheet_simple_text_list is invalid. Received: "));
        return null;
      case 6:
        if ("layout/dialog_amount_input_0".equals(tag)) {
          // Layouts in this branch build their whole binding inside the constructor. It takes the
          // view first and the component second, the reverse of most mapped cases.
          return new AmountInputDialogBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for dialog_amount_input is invalid. Received: "));
        return null;
      case 7:
        if ("layout/dialog_asset_amount_0".equals(tag)) {
          return new AssetAmountDialogBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for dialog_asset_amount is invalid. Received: "));
        return null;
      case 8:
        if ("layout/dialog_close_round_confirmation_0".equals(tag)) {
          return new CloseRoundConfirmationDialogBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for dialog_close_round_confirmation is invalid. Received: "));
        return null;
      case 9:
        if ("layout/dialog_incomplete_round_confirmation_0".equals(tag)) {
          Object includes = IncompleteRoundConfirmationBindingImpl.sIncludes;
          // This layout has included layouts, so sIncludes is passed along with sViewsWithIds.
          // Entry 3 comes back as the included layout's own binding, a TapAndHoldViewBinding, not
          // a plain view. The count of 6 covers indices 0 to 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6,
              IncompleteRoundConfirmationBindingImpl.sIncludes, IncompleteRoundConfirmationBindingImpl.sViewsWithIds);
          ExtendedFloatingActionButton cancelButton = (ExtendedFloatingActionButton) bindings[1];
          ExtendedFloatingActionButton confirmButton = (ExtendedFloatingActionButton) bindings[2];
          TextView messageView = (TextView) bindings[5];
          TapAndHoldViewBinding binding = (TapAndHoldViewBinding) bindings[3];
          TextView titleView = (TextView) bindings[4];
          IncompleteRoundConfirmationBindingImpl impl = new IncompleteRoundConfirmationBindingImpl(component,
              view, cancelButton, confirmButton, messageView, binding, titleView);
          impl.mDirtyFlags = -1L;
          impl.cancelButton.setTag(null);
          impl.confirmButton.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          // Links the included binding to this parent binding. It must run after the constructor,
          // because the argument is the field the constructor filled from entry 3.
          impl.setContainedBinding(impl.tapAndHold);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for dialog_incomplete_round_confirmation is invalid. Received: "));
        return null;
      case 10:
        if ("layout/dialog_input_0".equals(tag)) {
          return new DialogInputBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for dialog_input is invalid. Received: "));
        return null;
      case 11:
        if ("layout/dialog_on_site_confirmation_0".equals(tag)) {
          return new OnSiteConfirmationBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for dialog_on_site_confirmation is invalid. Received: "));
        return null;
      case 12:
        if ("layout/dialog_rejected_product_amount_0".equals(tag)) {
          return new ProductAmountDialogBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for dialog_rejected_product_amount is invalid. Received: "));
        return null;
      case 13:
        if ("layout/dialog_rejected_products_reason_0".equals(tag)) {
          return new ProductRejectionReasonDialogBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for dialog_rejected_products_reason is invalid. Received: "));
        return null;
      case 14:
        if ("layout/dialog_returned_product_amount_0".equals(tag)) {
          return new ReturnedProductAmountDialogBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for dialog_returned_product_amount is invalid. Received: "));
        return null;
      case 15:
        if ("layout/fragment_assign_barcode_to_round_0".equals(tag)) {
          return new AssignBarcodeToRoundFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_assign_barcode_to_round is invalid. Received: "));
        return null;
      case 16:
        if ("layout/fragment_barcode_scanner_0".equals(tag)) {
          return new BarcodeScannerBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_barcode_scanner is invalid. Received: "));
        return null;
      case 17:
        if ("layout/fragment_choice_0".equals(tag)) {
          return new ChoiceFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_choice is invalid. Received: "));
        return null;
      case 18:
        if ("layout/fragment_cod_0".equals(tag)) {
          return new CodBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_cod is invalid. Received: "));
        return null;
      case 19:
        if ("layout/fragment_concerns_item_list_0".equals(tag)) {
          // Neither an includes table nor an id table is passed for this layout. The array size of
          // 5 covers indices 0 to 4.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) bindings[4];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // This constructor also takes the view before the component. Its order, recycler view
          // (3), app bar (1), toolbar (2), button (4), differs from the array order.
          ConcernsItemListBindingImpl impl = new ConcernsItemListBindingImpl(view, component, recyclerView, appBarLayout,
              toolbar, button);
          impl.mDirtyFlags = -1L;
          impl.recyclerView.setTag(null);
          impl.appBarLayout.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          impl.actionButton.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_concerns_item_list is invalid. Received: "));
        return null;
      case 20:
        if ("layout/fragment_crate_scanner_0".equals(tag)) {
          return new CrateScannerFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_crate_scanner is invalid. Received: "));
        return null;
      case 21:
        if ("layout/fragment_create_round_manual_0".equals(tag)) {
          return new CreateRoundManualFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_create_round_manual is invalid. Received: "));
        return null;
      case 22:
        if ("layout/fragment_create_round_task_item_detail_0".equals(tag)) {
          return new CreateRoundTaskItemDetailFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_create_round_task_item_detail is invalid. Received: "));
        return null;
      case 23:
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new DashboardFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_dashboard is invalid. Received: "));
        return null;
      case 24:
        if ("layout/fragment_dispatched_parcels_0".equals(tag)) {
          Object includes = DispatchedParcelsFragmentBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5,
              DispatchedParcelsFragmentBindingImpl.sIncludes, null);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          // Index 4 holds the included placeholder layout's binding, which is why sIncludes is
          // passed. It is linked to this parent through setContainedBinding below.
          NoActionPlaceholderBinding binding = (NoActionPlaceholderBinding) bindings[4];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          DispatchedParcelsFragmentBindingImpl impl = new DispatchedParcelsFragmentBindingImpl(component,
              view, appBarLayout, binding, recyclerView, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBarLayout.setTag(null);
          impl.setContainedBinding(impl.placeholder);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.toolbar.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_dispatched_parcels is invalid. Received: "));
        return null;
      case 25:
        if ("layout/fragment_dispatcher_list_0".equals(tag)) {
          return new DispatcherListBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_dispatcher_list is invalid. Received: "));
        return null;
      case 26:
        if ("layout/fragment_dispatcher_signature_0".equals(tag)) {
          return new DispatcherSignatureBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_dispatcher_signature is invalid. Received: "));
        return null;
      case 27:
        if ("layout/fragment_end_round_additional_information_0".equals(tag)) {
          return new RoundEndAdditionalInfoBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_end_round_additional_information is invalid. Received: "));
        return null;
      case 28:
        if ("layout/fragment_failure_item_metadata_0".equals(tag)) {
          return new ParcelFailureItemMetadataBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_failure_item_metadata is invalid. Received: "));
        return null;
      case 29:
        if ("layout/fragment_failure_task_metadata_0".equals(tag)) {
          return new ParcelFailureTaskMetadataBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_failure_task_metadata is invalid. Received: "));
        return null;
      case 30:
        if ("layout/fragment_full_screen_image_0".equals(tag)) {
          Object viewsWithIds = FullScreenImageBindingImpl.sViewsWithIds;
          // The image view at index 3 is passed to the constructor, but its tag is not cleared
          // here, unlike the app bar and the toolbar.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, FullScreenImageBindingImpl.sViewsWithIds);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          ImageView imageView = (ImageView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          FullScreenImageBindingImpl impl = new FullScreenImageBindingImpl(component, view, appBarLayout, imageView,
              toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBarLayout.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_full_screen_image is invalid. Received: "));
        return null;
      case 31:
        if ("layout/fragment_item_detail_0".equals(tag)) {
          return new ItemDetailBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_item_detail is invalid. Received: "));
        return null;
      case 32:
        if ("layout/fragment_language_0".equals(tag)) {
          Object includes = LanguageBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, LanguageBindingImpl.sIncludes, null);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          // Index 4 holds the included loading layout's binding. It is linked with
          // setContainedBinding before the root tag is set.
          LoadingBinding binding = (LoadingBinding) bindings[4];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          LanguageBindingImpl impl = new LanguageBindingImpl(component, view, appBarLayout, recyclerView, binding, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBarLayout.setTag(null);
          impl.recyclerView.setTag(null);
          impl.setContainedBinding(impl.loading);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_language is invalid. Received: "));
        return null;
      case 33:
        if ("layout/fragment_messages_0".equals(tag)) {
          // No includes or id table are passed. The count of 4 covers the root, app bar, toolbar
          // and recycler view at indices 0 to 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          MessagesBindingImpl impl = new MessagesBindingImpl(component, view, appBarLayout, recyclerView, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBarLayout.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.toolbar.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_messages is invalid. Received: "));
        return null;
      case 34:
        if ("layout/fragment_metadata_before_preparation_0".equals(tag)) {
          return new MetadataBeforePreparationBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_metadata_before_preparation is invalid. Received: "));
        return null;
      case 35:
        if ("layout/fragment_my_mission_0".equals(tag)) {
          return new MyMissionBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_my_mission is invalid. Received: "));
        return null;
      case 36:
        if ("layout/fragment_parcel_check_items_0".equals(tag)) {
          return new ParcelCheckItemsBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_parcel_check_items is invalid. Received: "));
        return null;
      case 37:
        if ("layout/fragment_parcel_completion_comment_0".equals(tag)) {
          return new ParcelCompletionCommentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_parcel_completion_comment is invalid. Received: "));
        return null;
      case 38:
        if ("layout/fragment_parcel_contactless_completion_fragment_0".equals(tag)) {
          return new ParcelContactlessCompletionBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_parcel_contactless_completion_fragment is invalid. Received: "));
        return null;
      case 39:
        if ("layout/fragment_parcel_deposit_carriers_0".equals(tag)) {
          return new ParcelAssetBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_parcel_deposit_carriers is invalid. Received: "));
        return null;
      case 40:
        if ("layout/fragment_parcel_items_list_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          ParcelItemsListBindingImpl impl = new ParcelItemsListBindingImpl(component, view, appBarLayout, recyclerView,
              toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBarLayout.setTag(null);
          impl.recyclerView.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_parcel_items_list is invalid. Received: "));
        return null;
      case 41:
        if ("layout/fragment_parcel_receiver_info_0".equals(tag)) {
          return new ParcelReceiverInfoBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_parcel_receiver_info is invalid. Received: "));
        return null;
      case 42:
        if ("layout/fragment_parcel_receiver_signature_0".equals(tag)) {
          return new ParcelReceiverSignatureBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_parcel_receiver_signature is invalid. Received: "));
        return null;
      case 43:
        if ("layout/fragment_parcel_scanner_0".equals(tag)) {
          return new ParcelScannerFragmentBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_parcel_scanner is invalid. Received: "));
        return null;
      case 44:
        if ("layout/fragment_parcel_successful_delivery_metadata_0".equals(tag)) {
          return new ParcelSuccessfulDeliveryMetadataBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_parcel_successful_delivery_metadata is invalid. Received: "));
        return null;
      case 45:
        if ("layout/fragment_parcel_successful_item_metadata_0".equals(tag)) {
          return new ParcelSuccessfulItemMetadataBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_parcel_successful_item_metadata is invalid. Received: "));
        return null;
      case 46:
        if ("layout/fragment_parcel_successful_proof_photo_0".equals(tag)) {
          return new ParcelSuccessfulProofPhotoBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_parcel_successful_proof_photo is invalid. Received: "));
        return null;
      case 47:
        if ("layout/fragment_product_summary_0".equals(tag)) {
          return new ProductSummaryBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_product_summary is invalid. Received: "));
        return null;
      case 48:
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_profile is invalid. Received: "));
        return null;
      case 49:
        if ("layout/fragment_reason_selection_0".equals(tag)) {
          return new ReasonSelectionBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_reason_selection is invalid. Received: "));
        return null;
      case 50:
        if ("layout/fragment_receive_task_0".equals(tag)) {
          return new ReceiveTaskBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for fragment_receive_task is invalid. Received: "));
        return null;
      // An unknown index returns null without the invalid-tag call, unlike a known index whose tag
      // does not match.
      default:
        return null;
    }
  }
}
