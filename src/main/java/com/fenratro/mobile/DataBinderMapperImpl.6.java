package com.fenratro.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;

/**
 * Maps data-binding layout tags to layout resource ids and binding variable ids to their names,
 * for the androidx DataBinderMapper contract. All lookup tables are static and filled once, when
 * their holder class is first used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource id. SparseIntArray.get returns 0 for an absent key, so getDataBinder
   * treats a layout as known only when this table holds a positive value for it. The capacity of
   * 211 equals the number of tags in InnerLayoutIdLookup.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(211);

  /**
   * Holds only a static table and is abstract, so it cannot be instantiated directly. The JVM runs
   * its static block the first time the class is used, so bindingNames is full before any read.
   */
  public abstract static class InnerBrLookup {
    /**
     * Binding variable id to name. Keys run from 0 to 42 with no gaps, which matches the capacity
     * of 43; SparseArray.get on any other key returns null. All writes happen in the static block
     * below, and class initialization makes them visible to every thread that reads afterwards.
     * Writing to this public field later from other code would lose that guarantee, because
     * SparseArray has no locking of its own.
     */
    public static final SparseArray<String> bindingNames = new SparseArray<String>(43);

    static {
      // Id 0 is reserved for "_all", not for a real variable. The names after it are in
      // alphabetical order, so id 23 reads back as "model" and id 42 as "viewModel".
      bindingNames.put(0, "_all");
      bindingNames.put(1, "colorRes");
      bindingNames.put(2, "confirmEnabled");
      bindingNames.put(3, "date");
      bindingNames.put(4, "done");
      bindingNames.put(5, "hasBottomMargin");
      bindingNames.put(6, "hub");
      bindingNames.put(7, "hubContact");
      bindingNames.put(8, "icon");
      bindingNames.put(9, "iconRes");
      bindingNames.put(10, "interactive");
      bindingNames.put(11, "isActionIconVisible");
      bindingNames.put(12, "isArrowVisible");
      bindingNames.put(13, "isDetailVisible");
      bindingNames.put(14, "isDividerVisible");
      bindingNames.put(15, "isSaveButtonVisible");
      bindingNames.put(16, "isVisible");
      bindingNames.put(17, "item");
      bindingNames.put(18, "label");
      bindingNames.put(19, "labelStartMargin");
      bindingNames.put(20, "labelText");
      bindingNames.put(21, "loadingMessage");
      bindingNames.put(22, "loadingTitle");
      bindingNames.put(23, "model");
      bindingNames.put(24, "navigationIcon");
      bindingNames.put(25, "placeholderItem");
      bindingNames.put(26, "primaryColor");
      bindingNames.put(27, "scannedCount");
      bindingNames.put(28, "selectableItem");
      bindingNames.put(29, "selectableParcelItem");
      bindingNames.put(30, "selectableService");
      bindingNames.put(31, "sequence");
      bindingNames.put(32, "sharedViewModel");
      bindingNames.put(33, "showNavigation");
      bindingNames.put(34, "successColorRes");
      bindingNames.put(35, "text");
      bindingNames.put(36, "textRes");
      bindingNames.put(37, "title");
      bindingNames.put(38, "totalCount");
      bindingNames.put(39, "uiModel");
      bindingNames.put(40, "value");
      bindingNames.put(41, "valueText");
      bindingNames.put(42, "viewModel");
    }
  }

  /**
   * Same pattern as InnerBrLookup: abstract, static only, and filled on first use of the class.
   * getLayoutId is the only reader shown here.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Tag string to layout resource id. Each key has the form "layout/<resource name>_0". For
     * example, "layout/fragment_sign_in_0" maps to R.layout.fragment_sign_in, while
     * "fragment_sign_in_0" without the prefix, or "layout/fragment_sign_in_1" with another suffix,
     * finds nothing. There are 211 entries and no two share a key. A duplicate key would make the
     * later put replace the earlier one, with no error. As with bindingNames, all writes happen
     * inside the static block.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(211);

    static {
      // Values are R.layout constants. Changing a resource name means changing both halves of the
      // entry, or the tag stops resolving and getLayoutId returns 0 for it.
      layoutIds.put("layout/activity_home_0", com.fenratro.mobile.R.layout.activity_home);
      layoutIds.put("layout/activity_ship_from_store_0", com.fenratro.mobile.R.layout.activity_ship_from_store);
      layoutIds.put("layout/bottom_sheet_env_switcher_0", com.fenratro.mobile.R.layout.bottom_sheet_env_switcher);
      layoutIds.put("layout/bottom_sheet_filter_options_0", com.fenratro.mobile.R.layout.bottom_sheet_filter_options);
      layoutIds.put("layout/bottom_sheet_simple_text_list_0", com.fenratro.mobile.R.layout.bottom_sheet_simple_text_list);
      layoutIds.put("layout/dialog_amount_input_0", com.fenratro.mobile.R.layout.dialog_amount_input);
      layoutIds.put("layout/dialog_asset_amount_0", com.fenratro.mobile.R.layout.dialog_asset_amount);
      layoutIds.put("layout/dialog_close_round_confirmation_0", com.fenratro.mobile.R.layout.dialog_close_round_confirmation);
      layoutIds.put("layout/dialog_incomplete_round_confirmation_0", com.fenratro.mobile.R.layout.dialog_incomplete_round_confirmation);
      layoutIds.put("layout/dialog_input_0", com.fenratro.mobile.R.layout.dialog_input);
      layoutIds.put("layout/dialog_on_site_confirmation_0", com.fenratro.mobile.R.layout.dialog_on_site_confirmation);
      layoutIds.put("layout/dialog_rejected_product_amount_0", com.fenratro.mobile.R.layout.dialog_rejected_product_amount);
      layoutIds.put("layout/dialog_rejected_products_reason_0", com.fenratro.mobile.R.layout.dialog_rejected_products_reason);
      layoutIds.put("layout/dialog_returned_product_amount_0", com.fenratro.mobile.R.layout.dialog_returned_product_amount);
      layoutIds.put("layout/fragment_assign_barcode_to_round_0", com.fenratro.mobile.R.layout.fragment_assign_barcode_to_round);
      layoutIds.put("layout/fragment_barcode_scanner_0", com.fenratro.mobile.R.layout.fragment_barcode_scanner);
      layoutIds.put("layout/fragment_choice_0", com.fenratro.mobile.R.layout.fragment_choice);
      layoutIds.put("layout/fragment_cod_0", com.fenratro.mobile.R.layout.fragment_cod);
      layoutIds.put("layout/fragment_concerns_item_list_0", com.fenratro.mobile.R.layout.fragment_concerns_item_list);
      layoutIds.put("layout/fragment_crate_scanner_0", com.fenratro.mobile.R.layout.fragment_crate_scanner);
      layoutIds.put("layout/fragment_create_round_manual_0", com.fenratro.mobile.R.layout.fragment_create_round_manual);
      layoutIds.put("layout/fragment_create_round_task_item_detail_0", com.fenratro.mobile.R.layout.fragment_create_round_task_item_detail);
      layoutIds.put("layout/fragment_dashboard_0", com.fenratro.mobile.R.layout.fragment_dashboard);
      layoutIds.put("layout/fragment_dispatched_parcels_0", com.fenratro.mobile.R.layout.fragment_dispatched_parcels);
      layoutIds.put("layout/fragment_dispatcher_list_0", com.fenratro.mobile.R.layout.fragment_dispatcher_list);
      layoutIds.put("layout/fragment_dispatcher_signature_0", com.fenratro.mobile.R.layout.fragment_dispatcher_signature);
      layoutIds.put("layout/fragment_end_round_additional_information_0", com.fenratro.mobile.R.layout.fragment_end_round_additional_information);
      layoutIds.put("layout/fragment_failure_item_metadata_0", com.fenratro.mobile.R.layout.fragment_failure_item_metadata);
      layoutIds.put("layout/fragment_failure_task_metadata_0", com.fenratro.mobile.R.layout.fragment_failure_task_metadata);
      layoutIds.put("layout/fragment_full_screen_image_0", com.fenratro.mobile.R.layout.fragment_full_screen_image);
      layoutIds.put("layout/fragment_item_detail_0", com.fenratro.mobile.R.layout.fragment_item_detail);
      layoutIds.put("layout/fragment_language_0", com.fenratro.mobile.R.layout.fragment_language);
      layoutIds.put("layout/fragment_messages_0", com.fenratro.mobile.R.layout.fragment_messages);
      layoutIds.put("layout/fragment_metadata_before_preparation_0", com.fenratro.mobile.R.layout.fragment_metadata_before_preparation);
      layoutIds.put("layout/fragment_my_mission_0", com.fenratro.mobile.R.layout.fragment_my_mission);
      layoutIds.put("layout/fragment_parcel_check_items_0", com.fenratro.mobile.R.layout.fragment_parcel_check_items);
      layoutIds.put("layout/fragment_parcel_completion_comment_0", com.fenratro.mobile.R.layout.fragment_parcel_completion_comment);
      layoutIds.put("layout/fragment_parcel_contactless_completion_fragment_0", com.fenratro.mobile.R.layout.fragment_parcel_contactless_completion_fragment);
      layoutIds.put("layout/fragment_parcel_deposit_carriers_0", com.fenratro.mobile.R.layout.fragment_parcel_deposit_carriers);
      layoutIds.put("layout/fragment_parcel_items_list_0", com.fenratro.mobile.R.layout.fragment_parcel_items_list);
      layoutIds.put("layout/fragment_parcel_receiver_info_0", com.fenratro.mobile.R.layout.fragment_parcel_receiver_info);
      layoutIds.put("layout/fragment_parcel_receiver_signature_0", com.fenratro.mobile.R.layout.fragment_parcel_receiver_signature);
      layoutIds.put("layout/fragment_parcel_scanner_0", com.fenratro.mobile.R.layout.fragment_parcel_scanner);
      layoutIds.put("layout/fragment_parcel_successful_delivery_metadata_0", com.fenratro.mobile.R.layout.fragment_parcel_successful_delivery_metadata);
      layoutIds.put("layout/fragment_parcel_successful_item_metadata_0", com.fenratro.mobile.R.layout.fragment_parcel_successful_item_metadata);
      layoutIds.put("layout/fragment_parcel_successful_proof_photo_0", com.fenratro.mobile.R.layout.fragment_parcel_successful_proof_photo);
      layoutIds.put("layout/fragment_product_summary_0", com.fenratro.mobile.R.layout.fragment_product_summary);
      layoutIds.put("layout/fragment_profile_0", com.fenratro.mobile.R.layout.fragment_profile);
      layoutIds.put("layout/fragment_reason_selection_0", com.fenratro.mobile.R.layout.fragment_reason_selection);
      layoutIds.put("layout/fragment_receive_task_0", com.fenratro.mobile.R.layout.fragment_receive_task);
      layoutIds.put("layout/fragment_rejected_products_0", com.fenratro.mobile.R.layout.fragment_rejected_products);
      layoutIds.put("layout/fragment_reorder_round_step_list_0", com.fenratro.mobile.R.layout.fragment_reorder_round_step_list);
      layoutIds.put("layout/fragment_reset_password_0", com.fenratro.mobile.R.layout.fragment_reset_password);
      layoutIds.put("layout/fragment_return_to_hub_scan_0", com.fenratro.mobile.R.layout.fragment_return_to_hub_scan);
      layoutIds.put("layout/fragment_returned_item_detail_0", com.fenratro.mobile.R.layout.fragment_returned_item_detail);
      layoutIds.put("layout/fragment_returned_items_summary_0", com.fenratro.mobile.R.layout.fragment_returned_items_summary);
      layoutIds.put("layout/fragment_returned_products_0", com.fenratro.mobile.R.layout.fragment_returned_products);
      layoutIds.put("layout/fragment_round_complete_confirmation_0", com.fenratro.mobile.R.layout.fragment_round_complete_confirmation);
      layoutIds.put("layout/fragment_round_detail_0", com.fenratro.mobile.R.layout.fragment_round_detail);
      layoutIds.put("layout/fragment_round_map_0", com.fenratro.mobile.R.layout.fragment_round_map);
      layoutIds.put("layout/fragment_round_prep_summary_0", com.fenratro.mobile.R.layout.fragment_round_prep_summary);
      layoutIds.put("layout/fragment_round_preparation_checklist_0", com.fenratro.mobile.R.layout.fragment_round_preparation_checklist);
      layoutIds.put("layout/fragment_round_preparation_item_list_0", com.fenratro.mobile.R.layout.fragment_round_preparation_item_list);
      layoutIds.put("layout/fragment_round_preparation_overlay_summary_0", com.fenratro.mobile.R.layout.fragment_round_preparation_overlay_summary);
      layoutIds.put("layout/fragment_round_preparation_scanning_0", com.fenratro.mobile.R.layout.fragment_round_preparation_scanning);
      layoutIds.put("layout/fragment_round_step_detail_0", com.fenratro.mobile.R.layout.fragment_round_step_detail);
      layoutIds.put("layout/fragment_round_step_list_0", com.fenratro.mobile.R.layout.fragment_round_step_list);
      layoutIds.put("layout/fragment_round_step_picker_0", com.fenratro.mobile.R.layout.fragment_round_step_picker);
      layoutIds.put("layout/fragment_search_rejected_products_0", com.fenratro.mobile.R.layout.fragment_search_rejected_products);
      layoutIds.put("layout/fragment_search_returned_products_0", com.fenratro.mobile.R.layout.fragment_search_returned_products);
      layoutIds.put("layout/fragment_select_hub_0", com.fenratro.mobile.R.layout.fragment_select_hub);
      layoutIds.put("layout/fragment_select_item_type_for_assignable_task_0", com.fenratro.mobile.R.layout.fragment_select_item_type_for_assignable_task);
      layoutIds.put("layout/fragment_select_round_0", com.fenratro.mobile.R.layout.fragment_select_round);
      layoutIds.put("layout/fragment_service_detail_0", com.fenratro.mobile.R.layout.fragment_service_detail);
      layoutIds.put("layout/fragment_sfs_add_items_0", com.fenratro.mobile.R.layout.fragment_sfs_add_items);
      layoutIds.put("layout/fragment_sfs_calendar_filter_tasks_0", com.fenratro.mobile.R.layout.fragment_sfs_calendar_filter_tasks);
      layoutIds.put("layout/fragment_sfs_configuration_0", com.fenratro.mobile.R.layout.fragment_sfs_configuration);
      layoutIds.put("layout/fragment_sfs_create_task_step_1_0", com.fenratro.mobile.R.layout.fragment_sfs_create_task_step_1);
      layoutIds.put("layout/fragment_sfs_create_task_step_2_0", com.fenratro.mobile.R.layout.fragment_sfs_create_task_step_2);
      layoutIds.put("layout/fragment_sfs_create_task_step_3_0", com.fenratro.mobile.R.layout.fragment_sfs_create_task_step_3);
      layoutIds.put("layout/fragment_sfs_task_details_0", com.fenratro.mobile.R.layout.fragment_sfs_task_details);
      layoutIds.put("layout/fragment_sfs_tasks_0", com.fenratro.mobile.R.layout.fragment_sfs_tasks);
      layoutIds.put("layout/fragment_sign_in_0", com.fenratro.mobile.R.layout.fragment_sign_in);
      layoutIds.put("layout/fragment_sign_in_with_pin_0", com.fenratro.mobile.R.layout.fragment_sign_in_with_pin);
      layoutIds.put("layout/fragment_signature_0", com.fenratro.mobile.R.layout.fragment_signature);
      layoutIds.put("layout/fragment_task_list_0", com.fenratro.mobile.R.layout.fragment_task_list);
      layoutIds.put("layout/fragment_tasks_by_id_0", com.fenratro.mobile.R.layout.fragment_tasks_by_id);
      layoutIds.put("layout/fragment_tasks_from_all_the_hubs_0", com.fenratro.mobile.R.layout.fragment_tasks_from_all_the_hubs);
      layoutIds.put("layout/fragment_transfer_round_0", com.fenratro.mobile.R.layout.fragment_transfer_round);
      layoutIds.put("layout/fragment_update_app_0", com.fenratro.mobile.R.layout.fragment_update_app);
      layoutIds.put("layout/fragment_vehicle_info_0", com.fenratro.mobile.R.layout.fragment_vehicle_info);
      layoutIds.put("layout/item_action_metadata_0", com.fenratro.mobile.R.layout.item_action_metadata);
      layoutIds.put("layout/item_add_barcode_0", com.fenratro.mobile.R.layout.item_add_barcode);
      layoutIds.put("layout/item_add_preview_image_0", com.fenratro.mobile.R.layout.item_add_preview_image);
      layoutIds.put("layout/item_asset_0", com.fenratro.mobile.R.layout.item_asset);
      layoutIds.put("layout/item_barcode_input_0", com.fenratro.mobile.R.layout.item_barcode_input);
      layoutIds.put("layout/item_barcode_metadata_0", com.fenratro.mobile.R.layout.item_barcode_metadata);
      layoutIds.put("layout/item_boolean_metadata_0", com.fenratro.mobile.R.layout.item_boolean_metadata);
      layoutIds.put("layout/item_checklist_task_detail_0", com.fenratro.mobile.R.layout.item_checklist_task_detail);
      layoutIds.put("layout/item_concern_0", com.fenratro.mobile.R.layout.item_concern);
      layoutIds.put("layout/item_create_round_task_0", com.fenratro.mobile.R.layout.item_create_round_task);
      layoutIds.put("layout/item_create_round_task_item_0", com.fenratro.mobile.R.layout.item_create_round_task_item);
      layoutIds.put("layout/item_dashboard_round_preview_0", com.fenratro.mobile.R.layout.item_dashboard_round_preview);
      layoutIds.put("layout/item_detail_0", com.fenratro.mobile.R.layout.item_detail);
      layoutIds.put("layout/item_dispatched_parcel_0", com.fenratro.mobile.R.layout.item_dispatched_parcel);
      layoutIds.put("layout/item_dispatcher_0", com.fenratro.mobile.R.layout.item_dispatcher);
      layoutIds.put("layout/item_divider_0", com.fenratro.mobile.R.layout.item_divider);
      layoutIds.put("layout/item_dropdown_metadata_0", com.fenratro.mobile.R.layout.item_dropdown_metadata);
      layoutIds.put("layout/item_hub_0", com.fenratro.mobile.R.layout.item_hub);
      layoutIds.put("layout/item_hub_contact_0", com.fenratro.mobile.R.layout.item_hub_contact);
      layoutIds.put("layout/item_hub_header_0", com.fenratro.mobile.R.layout.item_hub_header);
      layoutIds.put("layout/item_image_metadata_0", com.fenratro.mobile.R.layout.item_image_metadata);
      layoutIds.put("layout/item_incomplete_parcel_0", com.fenratro.mobile.R.layout.item_incomplete_parcel);
      layoutIds.put("layout/item_input_metadata_0", com.fenratro.mobile.R.layout.item_input_metadata);
      layoutIds.put("layout/item_list_filter_0", com.fenratro.mobile.R.layout.item_list_filter);
      layoutIds.put("layout/item_loading_0", com.fenratro.mobile.R.layout.item_loading);
      layoutIds.put("layout/item_message_0", com.fenratro.mobile.R.layout.item_message);
      layoutIds.put("layout/item_parcel_item_successful_delivery_0", com.fenratro.mobile.R.layout.item_parcel_item_successful_delivery);
      layoutIds.put("layout/item_parcel_scanner_0", com.fenratro.mobile.R.layout.item_parcel_scanner);
      layoutIds.put("layout/item_preview_image_0", com.fenratro.mobile.R.layout.item_preview_image);
      layoutIds.put("layout/item_product_0", com.fenratro.mobile.R.layout.item_product);
      layoutIds.put("layout/item_product_result_0", com.fenratro.mobile.R.layout.item_product_result);
      layoutIds.put("layout/item_product_summary_0", com.fenratro.mobile.R.layout.item_product_summary);
      layoutIds.put("layout/item_product_summary_asset_0", com.fenratro.mobile.R.layout.item_product_summary_asset);
      layoutIds.put("layout/item_product_summary_asset_total_0", com.fenratro.mobile.R.layout.item_product_summary_asset_total);
      layoutIds.put("layout/item_product_summary_header_0", com.fenratro.mobile.R.layout.item_product_summary_header);
      layoutIds.put("layout/item_product_summary_rejected_product_0", com.fenratro.mobile.R.layout.item_product_summary_rejected_product);
      layoutIds.put("layout/item_product_summary_rejected_products_total_0", com.fenratro.mobile.R.layout.item_product_summary_rejected_products_total);
      layoutIds.put("layout/item_product_summary_returned_product_0", com.fenratro.mobile.R.layout.item_product_summary_returned_product);
      layoutIds.put("layout/item_product_summary_returned_products_total_0", com.fenratro.mobile.R.layout.item_product_summary_returned_products_total);
      layoutIds.put("layout/item_profile_0", com.fenratro.mobile.R.layout.item_profile);
      layoutIds.put("layout/item_read_only_parcel_item_0", com.fenratro.mobile.R.layout.item_read_only_parcel_item);
      layoutIds.put("layout/item_rejected_product_0", com.fenratro.mobile.R.layout.item_rejected_product);
      layoutIds.put("layout/item_rejected_product_list_header_0", com.fenratro.mobile.R.layout.item_rejected_product_list_header);
      layoutIds.put("layout/item_rejected_product_section_header_0", com.fenratro.mobile.R.layout.item_rejected_product_section_header);
      layoutIds.put("layout/item_return_crate_0", com.fenratro.mobile.R.layout.item_return_crate);
      layoutIds.put("layout/item_return_item_0", com.fenratro.mobile.R.layout.item_return_item);
      layoutIds.put("layout/item_return_to_hub_0", com.fenratro.mobile.R.layout.item_return_to_hub);
      layoutIds.put("layout/item_returned_product_amount_input_0", com.fenratro.mobile.R.layout.item_returned_product_amount_input);
      layoutIds.put("layout/item_round_0", com.fenratro.mobile.R.layout.item_round);
      layoutIds.put("layout/item_round_prep_category_0", com.fenratro.mobile.R.layout.item_round_prep_category);
      layoutIds.put("layout/item_round_prep_finish_scanning_button_0", com.fenratro.mobile.R.layout.item_round_prep_finish_scanning_button);
      layoutIds.put("layout/item_round_prep_item_0", com.fenratro.mobile.R.layout.item_round_prep_item);
      layoutIds.put("layout/item_round_prep_placeholder_item_0", com.fenratro.mobile.R.layout.item_round_prep_placeholder_item);
      layoutIds.put("layout/item_round_prep_summary_0", com.fenratro.mobile.R.layout.item_round_prep_summary);
      layoutIds.put("layout/item_round_step_0", com.fenratro.mobile.R.layout.item_round_step);
      layoutIds.put("layout/item_round_step_break_0", com.fenratro.mobile.R.layout.item_round_step_break);
      layoutIds.put("layout/item_round_step_charging_0", com.fenratro.mobile.R.layout.item_round_step_charging);
      layoutIds.put("layout/item_round_step_complete_0", com.fenratro.mobile.R.layout.item_round_step_complete);
      layoutIds.put("layout/item_round_step_detail_0", com.fenratro.mobile.R.layout.item_round_step_detail);
      layoutIds.put("layout/item_section_header_0", com.fenratro.mobile.R.layout.item_section_header);
      layoutIds.put("layout/item_select_item_type_with_quantity_0", com.fenratro.mobile.R.layout.item_select_item_type_with_quantity);
      layoutIds.put("layout/item_selectable_parcel_item_0", com.fenratro.mobile.R.layout.item_selectable_parcel_item);
      layoutIds.put("layout/item_selectable_service_0", com.fenratro.mobile.R.layout.item_selectable_service);
      layoutIds.put("layout/item_selectable_text_0", com.fenratro.mobile.R.layout.item_selectable_text);
      layoutIds.put("layout/item_service_0", com.fenratro.mobile.R.layout.item_service);
      layoutIds.put("layout/item_service_detail_0", com.fenratro.mobile.R.layout.item_service_detail);
      layoutIds.put("layout/item_sfs_day_0", com.fenratro.mobile.R.layout.item_sfs_day);
      layoutIds.put("layout/item_sfs_timeslot_0", com.fenratro.mobile.R.layout.item_sfs_timeslot);
      layoutIds.put("layout/item_simple_parcel_item_0", com.fenratro.mobile.R.layout.item_simple_parcel_item);
      layoutIds.put("layout/item_simple_selectable_0", com.fenratro.mobile.R.layout.item_simple_selectable);
      layoutIds.put("layout/item_status_0", com.fenratro.mobile.R.layout.item_status);
      layoutIds.put("layout/item_task_0", com.fenratro.mobile.R.layout.item_task);
      layoutIds.put("layout/item_task_cpm_0", com.fenratro.mobile.R.layout.item_task_cpm);
      layoutIds.put("layout/item_tasks_by_id_0", com.fenratro.mobile.R.layout.item_tasks_by_id);
      layoutIds.put("layout/item_text_0", com.fenratro.mobile.R.layout.item_text);
      layoutIds.put("layout/row_sfs_add_item_0", com.fenratro.mobile.R.layout.row_sfs_add_item);
      layoutIds.put("layout/row_sfs_item_0", com.fenratro.mobile.R.layout.row_sfs_item);
      layoutIds.put("layout/row_sfs_no_tasks_0", com.fenratro.mobile.R.layout.row_sfs_no_tasks);
      layoutIds.put("layout/row_sfs_task_header_0", com.fenratro.mobile.R.layout.row_sfs_task_header);
      layoutIds.put("layout/row_sfs_tasks_0", com.fenratro.mobile.R.layout.row_sfs_tasks);
      layoutIds.put("layout/sfs_view_label_value_from_on_bind_0", com.fenratro.mobile.R.layout.sfs_view_label_value_from_on_bind);
      layoutIds.put("layout/view_appbar_0", com.fenratro.mobile.R.layout.view_appbar);
      layoutIds.put("layout/view_bottom_inset_handler_0", com.fenratro.mobile.R.layout.view_bottom_inset_handler);
      layoutIds.put("layout/view_category_hint_popup_0", com.fenratro.mobile.R.layout.view_category_hint_popup);
      layoutIds.put("layout/view_circle_with_stroke_0", com.fenratro.mobile.R.layout.view_circle_with_stroke);
      layoutIds.put("layout/view_clickable_label_0", com.fenratro.mobile.R.layout.view_clickable_label);
      layoutIds.put("layout/view_contacts_dialog_0", com.fenratro.mobile.R.layout.view_contacts_dialog);
      layoutIds.put("layout/view_customer_concerns_0", com.fenratro.mobile.R.layout.view_customer_concerns);
      layoutIds.put("layout/view_dynamic_placeholder_0", com.fenratro.mobile.R.layout.view_dynamic_placeholder);
      layoutIds.put("layout/view_header_0", com.fenratro.mobile.R.layout.view_header);
      layoutIds.put("layout/view_header_sfs_0", com.fenratro.mobile.R.layout.view_header_sfs);
      layoutIds.put("layout/view_label_0", com.fenratro.mobile.R.layout.view_label);
      layoutIds.put("layout/view_label_copy_content_0", com.fenratro.mobile.R.layout.view_label_copy_content);
      layoutIds.put("layout/view_label_summary_0", com.fenratro.mobile.R.layout.view_label_summary);
      layoutIds.put("layout/view_label_with_checkmark_0", com.fenratro.mobile.R.layout.view_label_with_checkmark);
      layoutIds.put("layout/view_label_with_value_0", com.fenratro.mobile.R.layout.view_label_with_value);
      layoutIds.put("layout/view_loading_0", com.fenratro.mobile.R.layout.view_loading);
      layoutIds.put("layout/view_loading_dialog_0", com.fenratro.mobile.R.layout.view_loading_dialog);
      layoutIds.put("layout/view_loading_overlay_0", com.fenratro.mobile.R.layout.view_loading_overlay);
      layoutIds.put("layout/view_menu_item_with_icon_0", com.fenratro.mobile.R.layout.view_menu_item_with_icon);
      layoutIds.put("layout/view_my_mission_placeholder_0", com.fenratro.mobile.R.layout.view_my_mission_placeholder);
      layoutIds.put("layout/view_no_action_placeholder_0", com.fenratro.mobile.R.layout.view_no_action_placeholder);
      layoutIds.put("layout/view_parcel_progress_indicator_0", com.fenratro.mobile.R.layout.view_parcel_progress_indicator);
      layoutIds.put("layout/view_partial_delivery_dialog_0", com.fenratro.mobile.R.layout.view_partial_delivery_dialog);
      layoutIds.put("layout/view_partial_scan_dialog_0", com.fenratro.mobile.R.layout.view_partial_scan_dialog);
      layoutIds.put("layout/view_pin_keyboard_0", com.fenratro.mobile.R.layout.view_pin_keyboard);
      layoutIds.put("layout/view_pin_reason_dialog_0", com.fenratro.mobile.R.layout.view_pin_reason_dialog);
      layoutIds.put("layout/view_placeholder_0", com.fenratro.mobile.R.layout.view_placeholder);
      layoutIds.put("layout/view_receive_round_delivery_details_0", com.fenratro.mobile.R.layout.view_receive_round_delivery_details);
      layoutIds.put("layout/view_receive_round_item_0", com.fenratro.mobile.R.layout.view_receive_round_item);
      layoutIds.put("layout/view_round_scanning_item_0", com.fenratro.mobile.R.layout.view_round_scanning_item);
      layoutIds.put("layout/view_scanned_group_0", com.fenratro.mobile.R.layout.view_scanned_group);
      layoutIds.put("layout/view_scanner_0", com.fenratro.mobile.R.layout.view_scanner);
      layoutIds.put("layout/view_scanner_preparation_0", com.fenratro.mobile.R.layout.view_scanner_preparation);
      layoutIds.put("layout/view_scanning_helper_0", com.fenratro.mobile.R.layout.view_scanning_helper);
      layoutIds.put("layout/view_status_chip_0", com.fenratro.mobile.R.layout.view_status_chip);
      layoutIds.put("layout/view_tap_and_hold_0", com.fenratro.mobile.R.layout.view_tap_and_hold);
      layoutIds.put("layout/view_task_detail_0", com.fenratro.mobile.R.layout.view_task_detail);
      layoutIds.put("layout/view_task_item_refuse_to_work_on_0", com.fenratro.mobile.R.layout.view_task_item_refuse_to_work_on);
      layoutIds.put("layout/view_timesheet_actions_0", com.fenratro.mobile.R.layout.view_timesheet_actions);
    }
  }

  /**
   * Returns the layout resource id for a view tag, or 0 when the tag is null or not in the table.
   * Android resource ids are never 0, so 0 cannot be mistaken for a real layout.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap accepts a null key, so the lookup would also give 0 here. This check only returns
    // earlier, with the same result.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match, so case, prefix and suffix must all agree with a key
    // above.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // The null check has to come before unboxing. Returning tmpVal directly on a miss would throw
    // NullPointerException, not return 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null on every path, for every input, so callers must handle a null binding. The only
   * other effect is the call below, which happens for a known layout whose first view has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array skips all checks, so views[0] is read only when at least one view
    // exists.
    if (views != null && views.length != 0) {
      // A layoutId that is absent from layoutIdMap reads as 0 here, not as an error.
      int localizedLayoutId = layoutIdMap.get(layoutId);
      // Only positive values pass this check. Absent ids and any entry stored as 0 or below skip
      // the tag check completely.
      if (localizedLayoutId > 0) {
        // Only the first view's tag is read; any other views in the array are never looked at.
        final Object tag = views[0].getTag();
        if (tag == null) {
          com.google.gson.internal.c.w("view must have a tag");
        }
      }
    }
    return null;
  }

}
