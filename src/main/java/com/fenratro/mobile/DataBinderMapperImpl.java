package com.fenratro.mobile;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * The table is filled once in a static initializer when the class is first initialized. Any code
 * reading layoutIdMap through this class therefore sees all 211 entries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each data-binding layout resource to its internal layout index.
  public static final SparseIntArray layoutIdMap = new SparseIntArray(211);

  static {
    // Indices start at 1, not 0, because SparseIntArray.get returns 0 for a key that was never
    // put. A lookup result of 0 therefore means the layout is not in this table, so no real entry
    // may use 0. The two activity layouts take indices 1 and 2.
    layoutIdMap.put(com.fenratro.mobile.R.layout.activity_home, 1);
    // Each value is one higher than the one before, so the 211 values are exactly 1 through 211
    // with no gaps or repeats. Entries follow the alphabetical order of the layout names.
    // Inserting a layout mid-list keeps that order only if every later index moves up by one, so
    // any other place that relies on these numbers must change with them.
    layoutIdMap.put(com.fenratro.mobile.R.layout.activity_ship_from_store, 2);
    // Bottom-sheet layouts take indices 3 to 5.
    layoutIdMap.put(com.fenratro.mobile.R.layout.bottom_sheet_env_switcher, 3);
    // Keys are R.layout resource IDs, and each layout has its own ID, so no put here overwrites
    // another. If two puts shared a key, SparseIntArray would keep only the later value and the
    // earlier index would drop out of the table without any error.
    layoutIdMap.put(com.fenratro.mobile.R.layout.bottom_sheet_filter_options, 4);
    // Insertion order does not affect lookups. SparseIntArray keeps its keys sorted and finds them
    // by binary search, so the order here only keeps the index sequence easy to follow.
    layoutIdMap.put(com.fenratro.mobile.R.layout.bottom_sheet_simple_text_list, 5);
    // Dialog layouts take indices 6 to 14.
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_amount_input, 6);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_asset_amount, 7);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_close_round_confirmation, 8);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_incomplete_round_confirmation, 9);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_input, 10);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_on_site_confirmation, 11);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_rejected_product_amount, 12);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_rejected_products_reason, 13);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_returned_product_amount, 14);
    // Fragment layouts take indices 15 to 91, which is 77 entries.
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_assign_barcode_to_round, 15);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_barcode_scanner, 16);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_choice, 17);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_cod, 18);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_concerns_item_list, 19);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_crate_scanner, 20);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_create_round_manual, 21);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_create_round_task_item_detail, 22);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_dashboard, 23);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_dispatched_parcels, 24);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_dispatcher_list, 25);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_dispatcher_signature, 26);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_end_round_additional_information, 27);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_failure_item_metadata, 28);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_failure_task_metadata, 29);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_full_screen_image, 30);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_item_detail, 31);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_language, 32);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_messages, 33);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_metadata_before_preparation, 34);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_my_mission, 35);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_parcel_check_items, 36);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_parcel_completion_comment, 37);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_parcel_contactless_completion_fragment, 38);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_parcel_deposit_carriers, 39);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_parcel_items_list, 40);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_parcel_receiver_info, 41);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_parcel_receiver_signature, 42);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_parcel_scanner, 43);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_parcel_successful_delivery_metadata, 44);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_parcel_successful_item_metadata, 45);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_parcel_successful_proof_photo, 46);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_product_summary, 47);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_profile, 48);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_reason_selection, 49);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_receive_task, 50);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_rejected_products, 51);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_reorder_round_step_list, 52);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_reset_password, 53);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_return_to_hub_scan, 54);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_returned_item_detail, 55);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_returned_items_summary, 56);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_returned_products, 57);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_round_complete_confirmation, 58);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_round_detail, 59);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_round_map, 60);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_round_prep_summary, 61);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_round_preparation_checklist, 62);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_round_preparation_item_list, 63);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_round_preparation_overlay_summary, 64);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_round_preparation_scanning, 65);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_round_step_detail, 66);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_round_step_list, 67);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_round_step_picker, 68);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_search_rejected_products, 69);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_search_returned_products, 70);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_select_hub, 71);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_select_item_type_for_assignable_task, 72);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_select_round, 73);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_service_detail, 74);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_sfs_add_items, 75);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_sfs_calendar_filter_tasks, 76);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_sfs_configuration, 77);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_sfs_create_task_step_1, 78);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_sfs_create_task_step_2, 79);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_sfs_create_task_step_3, 80);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_sfs_task_details, 81);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_sfs_tasks, 82);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_sign_in, 83);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_sign_in_with_pin, 84);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_signature, 85);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_task_list, 86);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_tasks_by_id, 87);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_tasks_from_all_the_hubs, 88);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_transfer_round, 89);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_update_app, 90);
    layoutIdMap.put(com.fenratro.mobile.R.layout.fragment_vehicle_info, 91);
    // Item layouts take indices 92 to 166, which is 75 entries.
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_action_metadata, 92);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_add_barcode, 93);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_add_preview_image, 94);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_asset, 95);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_barcode_input, 96);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_barcode_metadata, 97);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_boolean_metadata, 98);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_checklist_task_detail, 99);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_concern, 100);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_create_round_task, 101);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_create_round_task_item, 102);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_dashboard_round_preview, 103);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_detail, 104);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_dispatched_parcel, 105);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_dispatcher, 106);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_divider, 107);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_dropdown_metadata, 108);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_hub, 109);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_hub_contact, 110);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_hub_header, 111);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_image_metadata, 112);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_incomplete_parcel, 113);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_input_metadata, 114);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_list_filter, 115);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_loading, 116);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_message, 117);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_parcel_item_successful_delivery, 118);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_parcel_scanner, 119);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_preview_image, 120);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_product, 121);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_product_result, 122);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_product_summary, 123);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_product_summary_asset, 124);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_product_summary_asset_total, 125);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_product_summary_header, 126);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_product_summary_rejected_product, 127);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_product_summary_rejected_products_total, 128);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_product_summary_returned_product, 129);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_product_summary_returned_products_total, 130);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_profile, 131);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_read_only_parcel_item, 132);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_rejected_product, 133);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_rejected_product_list_header, 134);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_rejected_product_section_header, 135);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_return_crate, 136);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_return_item, 137);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_return_to_hub, 138);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_returned_product_amount_input, 139);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_round, 140);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_round_prep_category, 141);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_round_prep_finish_scanning_button, 142);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_round_prep_item, 143);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_round_prep_placeholder_item, 144);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_round_prep_summary, 145);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_round_step, 146);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_round_step_break, 147);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_round_step_charging, 148);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_round_step_complete, 149);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_round_step_detail, 150);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_section_header, 151);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_select_item_type_with_quantity, 152);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_selectable_parcel_item, 153);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_selectable_service, 154);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_selectable_text, 155);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_service, 156);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_service_detail, 157);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_sfs_day, 158);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_sfs_timeslot, 159);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_simple_parcel_item, 160);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_simple_selectable, 161);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_status, 162);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_task, 163);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_task_cpm, 164);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_tasks_by_id, 165);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_text, 166);
    // The row_ layouts take indices 167 to 171.
    layoutIdMap.put(com.fenratro.mobile.R.layout.row_sfs_add_item, 167);
    layoutIdMap.put(com.fenratro.mobile.R.layout.row_sfs_item, 168);
    layoutIdMap.put(com.fenratro.mobile.R.layout.row_sfs_no_tasks, 169);
    layoutIdMap.put(com.fenratro.mobile.R.layout.row_sfs_task_header, 170);
    layoutIdMap.put(com.fenratro.mobile.R.layout.row_sfs_tasks, 171);
    // This sfs_ layout sorts between row_ and view_, so it sits alone at index 172.
    layoutIdMap.put(com.fenratro.mobile.R.layout.sfs_view_label_value_from_on_bind, 172);
    // View layouts take the remaining indices, 173 to 211.
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_appbar, 173);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_bottom_inset_handler, 174);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_category_hint_popup, 175);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_circle_with_stroke, 176);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_clickable_label, 177);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_contacts_dialog, 178);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_customer_concerns, 179);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_dynamic_placeholder, 180);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_header, 181);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_header_sfs, 182);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_label, 183);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_label_copy_content, 184);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_label_summary, 185);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_label_with_checkmark, 186);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_label_with_value, 187);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_loading, 188);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_loading_dialog, 189);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_loading_overlay, 190);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_menu_item_with_icon, 191);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_my_mission_placeholder, 192);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_no_action_placeholder, 193);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_parcel_progress_indicator, 194);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_partial_delivery_dialog, 195);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_partial_scan_dialog, 196);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_pin_keyboard, 197);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_pin_reason_dialog, 198);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_placeholder, 199);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_receive_round_delivery_details, 200);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_receive_round_item, 201);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_round_scanning_item, 202);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_scanned_group, 203);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_scanner, 204);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_scanner_preparation, 205);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_scanning_helper, 206);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_status_chip, 207);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_tap_and_hold, 208);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_task_detail, 209);
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_task_item_refuse_to_work_on, 210);
    // This is the 211th entry, which matches the capacity passed to the constructor, so the array
    // is filled without growing. Adding a layout at the end means taking index 212 and raising
    // that capacity to 212 to keep this property.
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_timesheet_actions, 211);
  }

}
