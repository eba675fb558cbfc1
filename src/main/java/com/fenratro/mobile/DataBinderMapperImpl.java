/*
 * Resolves each data-binding layout of the app to its generated binding object and answers the
 * reverse lookups the runtime asks a mapper for. getDataBinder turns a layout resource id into an
 * index from 1 to 211 through layoutIdMap and requires a tag on the root view. It then routes the
 * index by blocks of fifty to createBinding, createBindingForLayout, createItemBinding, or its own
 * switches for 151 to 211. A case accepts the view only if its tag equals that case's literal, and
 * then constructs the binding. getLayoutId and convertBrIdToString read the nested tables, and
 * collectDependencies lists six other mappers. All tables are filled once, in static initializers.
 */
package com.fenratro.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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
import androidx.databinding.ViewDataBindingAccess;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.databinding.FragmentReturnToHubScanBindingImpl;
import com.fenratro.mobile.databinding.RoundPreparationItemListBindingImpl;
import com.fenratro.mobile.databinding.RoundPreparationOverlaySummaryBindingImpl;
import com.fenratro.mobile.databinding.RowSfsNoTasksBindingImpl;
import com.fenratro.mobile.databinding.ViewBottomInsetHandlerBindingImpl;
import com.fenratro.mobile.databinding.ViewCircleWithStrokeBinding;
import com.fenratro.mobile.databinding.ViewCircleWithStrokeBindingImpl;
import com.fenratro.mobile.databinding.ViewPinKeyboardBindingImpl;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.databinding.ViewStatusChipBindingImpl;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The runtime calls this mapper with layout resource ids and inflated roots. The class declares no
 * instance fields, so its behaviour rests only on the static tables and the switch cases, and
 * these must agree index for index. A layout's number in layoutIdMap, the case label with that
 * number, the tag literal tested in that case and the key in InnerLayoutIdLookup all have to name
 * the same layout, or a view is bound by the wrong class or rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each data-binding layout resource to its internal layout index. SparseIntArray.get
  // returns 0 for an absent key, so getDataBinder treats a layout as known only when this table
  // holds a positive value for it. The value 211 is only the initial capacity, and equals the
  // number of tags in InnerLayoutIdLookup; the array grows if more entries are put.
  public static final SparseIntArray layoutIdMap = new SparseIntArray(211);

  static {
    // Numbers start at 1 and are never 0, because SparseIntArray.get returns 0 for a missing key
    // and getDataBinder reads 0 as "not handled here". activity_home takes 1, so getDataBinder
    // computes group (1 - 1) / 50 = 0 and calls case 1 of createBinding, which tests the tag
    // "layout/activity_home_0".
    layoutIdMap.put(com.fenratro.mobile.R.layout.activity_home, 1);
    layoutIdMap.put(com.fenratro.mobile.R.layout.activity_ship_from_store, 2);
    // Entries are listed in alphabetical order of layout name, with numbers rising by one. The
    // order of the put calls does not affect lookups; only the key and value of each pair matter.
    layoutIdMap.put(com.fenratro.mobile.R.layout.bottom_sheet_env_switcher, 3);
    layoutIdMap.put(com.fenratro.mobile.R.layout.bottom_sheet_filter_options, 4);
    layoutIdMap.put(com.fenratro.mobile.R.layout.bottom_sheet_simple_text_list, 5);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_amount_input, 6);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_asset_amount, 7);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_close_round_confirmation, 8);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_incomplete_round_confirmation, 9);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_input, 10);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_on_site_confirmation, 11);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_rejected_product_amount, 12);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_rejected_products_reason, 13);
    layoutIdMap.put(com.fenratro.mobile.R.layout.dialog_returned_product_amount, 14);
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
    // Index 50 is the last one createBinding handles, since getDataBinder computes (50 - 1) / 50 =
    // 0. The next entry, 51, gives (51 - 1) / 50 = 1 and goes to createBindingForLayout. Moving a
    // layout across this boundary means moving its case to the other method as well.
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
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_action_metadata, 92);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_add_barcode, 93);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_add_preview_image, 94);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_asset, 95);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_barcode_input, 96);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_barcode_metadata, 97);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_boolean_metadata, 98);
    layoutIdMap.put(com.fenratro.mobile.R.layout.item_checklist_task_detail, 99);
    // Index 100 still belongs to createBindingForLayout, since (100 - 1) / 50 = 1.
    // item_create_round_task on the next line, at 101, gives 2 and is handled by
    // createItemBinding.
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
    // 150 is the top of createItemBinding's block, since (150 - 1) / 50 = 2. item_section_header
    // at 151 gives 3 and is bound by the else branch inside getDataBinder itself.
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
    layoutIdMap.put(com.fenratro.mobile.R.layout.row_sfs_add_item, 167);
    layoutIdMap.put(com.fenratro.mobile.R.layout.row_sfs_item, 168);
    layoutIdMap.put(com.fenratro.mobile.R.layout.row_sfs_no_tasks, 169);
    layoutIdMap.put(com.fenratro.mobile.R.layout.row_sfs_task_header, 170);
    layoutIdMap.put(com.fenratro.mobile.R.layout.row_sfs_tasks, 171);
    // Numbers are literals, not positions in the list. A new layout can take any unused positive
    // number, as long as its case goes into the method or branch whose block of fifty covers that
    // number and its tag literal matches the key added to InnerLayoutIdLookup.
    layoutIdMap.put(com.fenratro.mobile.R.layout.sfs_view_label_value_from_on_bind, 172);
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
    // 200 is the last index of the else branch in getDataBinder, since (200 - 1) / 50 = 3.
    // view_receive_round_item at 201 gives 4 and is handled by the group-4 switch.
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
    // 211 is the highest index and the last case of the group-4 switch. An index from 212 to 250
    // would still compute group 4 but find no case there, so getDataBinder would return null.
    layoutIdMap.put(com.fenratro.mobile.R.layout.view_timesheet_actions, 211);
  }

  /**
   * Builds the binding for the given layout index when the root view's tag matches the expected
   * layout tag; otherwise reports the invalid tag and returns null.
   */
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Handles indices 1 to 50, the block getDataBinder sends here when (index - 1) / 50 is 0. Any
    // other value falls to default and returns null without reading the view, including 51, which
    // belongs to createBindingForLayout.
    switch (layoutIndex) {
      case 1:
        // Accepts the view only when its tag is exactly "layout/activity_home_0". equals is called
        // on the literal, so a null tag from a direct caller fails the test instead of throwing,
        // and so does a tag that belongs to any other layout.
        if ("layout/activity_home_0".equals(tag)) {
          Object viewsWithIds = HomeBindingImpl.sViewsWithIds;
          // Requests four slots, indices 0 to 3, with no include table and the id table of
          // HomeBindingImpl. Slot 0 is the root and slots 1 to 3 are the children cast below. A
          // count smaller than the highest slot read plus one would make one of those reads throw
          // ArrayIndexOutOfBoundsException.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, HomeBindingImpl.sViewsWithIds);
          // Each cast must match the element type found at that slot in the inflated layout. After
          // a layout edit, a mismatch shows up here as a ClassCastException at run time, not at
          // build time.
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
          DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
          FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[3];
          NavigationView navigationView = (NavigationView) bindings[2];
          // The constructor takes the child views in the order of its own parameters, not in slot
          // order: slot 1, then slot 0, then slot 2. Swapping two views of the same type in such a
          // call would still compile and would bind the wrong widget.
          HomeBindingImpl impl = new HomeBindingImpl(component, view, contentLayout, drawerLayout, navigationView);
          // Sets all 64 bits of the binding's dirty mask, so every tracked field counts as changed
          // for the first pass. Every case in this file that maps its own views does this right
          // after construction, before any tag is touched.
          impl.mDirtyFlags = -1L;
          impl.constraintLayout.setTag(null);
          // Slot 0, the root, is the drawer. Its tag was already copied into tag, so clearing it
          // here cannot affect the check above. Clearing the marker tags of the mapped views
          // leaves View.getTag free for other code.
          impl.drawerLayout.setTag(null);
          impl.navigationView.setTag(null);
          // Stores the binding on its root view once the tags are cleared. Doing this before
          // invalidateAll means the binding can already be reached from the root when the rebind
          // requested next runs.
          ViewDataBindingAccess.setRootTag(impl, view);
          // Requests the rebind as the last step, once every view, tag and contained link is in
          // place. With the all-ones dirty mask set above, the pass it triggers treats every field
          // as changed.
          impl.invalidateAll();
          return impl;
        }
        // Reached when the root carries a tag other than this case's literal, for example one
        // belonging to another layout. prefixed receives the tag and the fixed text naming
        // activity_home, and its result goes to throwIllegalArgument.
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for activity_home is invalid. Received: "));
        // Null comes back only if the reporting call above returns normally. Direct callers of
        // this public method should therefore handle a null result for a wrong tag, not only a
        // thrown error.
        return null;
      case 2:
        // Same flow as activity_home with one child fewer. "layout/activity_ship_from_store_0" is
        // the only tag accepted, so a drawer root from activity_home is rejected here even though
        // both roots are DrawerLayout.
        if ("layout/activity_ship_from_store_0".equals(tag)) {
          Object viewsWithIds = ShipFromStoreBindingImpl.sViewsWithIds;
          // Three slots: the root drawer in 0, the navigation view in 1 and the fragment container
          // in 2. The count is the highest slot read plus one, 2 + 1 = 3; with a smaller count,
          // bindings[2] would throw ArrayIndexOutOfBoundsException.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, ShipFromStoreBindingImpl.sViewsWithIds);
          DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
          FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[2];
          NavigationView navigationView = (NavigationView) bindings[1];
          // The constructor takes component and root, then the drawer and the navigation view.
          // Unlike activity_home, there is no content layout argument.
          ShipFromStoreBindingImpl impl = new ShipFromStoreBindingImpl(component, view, drawerLayout, navigationView);
          impl.mDirtyFlags = -1L;
          impl.drawerLayout.setTag(null);
          impl.navigationView.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        // Each failure message names the layout its case expects, here activity_ship_from_store,
        // so a report shows which case rejected the view. The tag passed to prefixed carries what
        // was actually received.
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for activity_ship_from_store is invalid. Received: "));
        return null;
      case 3:
        // Index 3 is bottom_sheet_env_switcher, bound by EnvironmentSwitcherBindingImpl. The tag
        // literal, not the class name, ties a case to its layout, so search by tag when tracing
        // one to the other.
        if ("layout/bottom_sheet_env_switcher_0".equals(tag)) {
          Object viewsWithIds = EnvironmentSwitcherBindingImpl.sViewsWithIds;
          // Three slots with the switcher's id table and no include table: a LinearLayout root in
          // 0, the recycler in 1 and the toolbar in 2.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null,
              EnvironmentSwitcherBindingImpl.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // The constructor receives the recycler and the toolbar but keeps no root field. The
          // root's tag is therefore cleared on the next lines by casting slot 0 directly to
          // LinearLayout.
          EnvironmentSwitcherBindingImpl impl = new EnvironmentSwitcherBindingImpl(component, view, recyclerView,
              toolbar);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for bottom_sheet_env_switcher is invalid. Received: "));
        return null;
      case 4:
        // Shares the three-slot shape of case 3 (LinearLayout root, recycler in 1, toolbar in 2)
        // but uses its own id table and binding class. A case copied between the two would still
        // compile and would build the wrong binding.
        if ("layout/bottom_sheet_filter_options_0".equals(tag)) {
          Object viewsWithIds = FilterOptionsBottomSheetBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null,
              FilterOptionsBottomSheetBindingImpl.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          FilterOptionsBottomSheetBindingImpl impl = new FilterOptionsBottomSheetBindingImpl(component, view,
              recyclerView, toolbar);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for bottom_sheet_filter_options is invalid. Received: "));
        return null;
      case 5:
        // Like cases 3 and 4, except that the root cast below is CoordinatorLayout. If the root
        // element of bottom_sheet_simple_text_list changes type, that cast throws
        // ClassCastException until it is changed to match.
        if ("layout/bottom_sheet_simple_text_list_0".equals(tag)) {
          Object viewsWithIds = SimpleTextListBottomSheetBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null,
              SimpleTextListBottomSheetBindingImpl.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // Arguments keep the order used by the other bottom sheets (component, root, recycler,
          // toolbar), even though the call is split over two lines.
          SimpleTextListBottomSheetBindingImpl impl = new SimpleTextListBottomSheetBindingImpl(component,
              view, recyclerView, toolbar);
          impl.mDirtyFlags = -1L;
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for bottom_sheet_simple_text_list is invalid. Received: "));
        return null;
      case 6:
        // From here on, many cases leave everything after the tag check to the binding class. The
        // root view and component are passed in that order, and this method itself does no
        // mapping, tag clearing, root tagging or invalidation for them.
        if ("layout/dialog_amount_input_0".equals(tag)) {
          return new AmountInputDialogBindingImpl(view, component);
        }
        // The failure path has the same form in every case; only the fixed text changes, here
        // naming dialog_amount_input.
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for dialog_amount_input is invalid. Received: "));
        return null;
      case 7:
        // A root tagged "layout/dialog_amount_input_0" maps to index 6 in getDataBinder and never
        // reaches this case. A mismatch here can only come from a layoutIdMap entry that points
        // the wrong resource at 7.
        if ("layout/dialog_asset_amount_0".equals(tag)) {
          return new AssetAmountDialogBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for dialog_asset_amount is invalid. Received: "));
        return null;
      case 8:
        // dialog_close_round_confirmation is constructor-only. The tag check is the only
        // validation this mapper performs before CloseRoundConfirmationDialogBindingImpl receives
        // the view.
        if ("layout/dialog_close_round_confirmation_0".equals(tag)) {
          return new CloseRoundConfirmationDialogBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for dialog_close_round_confirmation is invalid. Received: "));
        return null;
      case 9:
        // First case with an included layout. The tag check is the same, but the mapping below
        // needs the include table as well as the id table.
        if ("layout/dialog_incomplete_round_confirmation_0".equals(tag)) {
          Object includes = IncompleteRoundConfirmationBindingImpl.sIncludes;
          // Six slots, 0 to 5, with both tables. The include table is what makes the library place
          // the included layout's binding object in slot 3 instead of a view.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6,
              IncompleteRoundConfirmationBindingImpl.sIncludes, IncompleteRoundConfirmationBindingImpl.sViewsWithIds);
          // Slots 1 and 2 are both ExtendedFloatingActionButton, so swapping these two reads would
          // still compile. The constructor expects cancel, from slot 1, before confirm, from slot
          // 2.
          ExtendedFloatingActionButton cancelButton = (ExtendedFloatingActionButton) bindings[1];
          ExtendedFloatingActionButton confirmButton = (ExtendedFloatingActionButton) bindings[2];
          TextView messageView = (TextView) bindings[5];
          // Slot 3 must be cast to the included binding type, TapAndHoldViewBinding. Casting it to
          // a view type would fail, because the include table makes this slot hold a binding
          // object.
          TapAndHoldViewBinding binding = (TapAndHoldViewBinding) bindings[3];
          TextView titleView = (TextView) bindings[4];
          // Argument order is cancel (1), confirm (2), message (5), tap-and-hold binding (3),
          // title (4). It follows the constructor's parameters, not the slot numbers.
          IncompleteRoundConfirmationBindingImpl impl = new IncompleteRoundConfirmationBindingImpl(component,
              view, cancelButton, confirmButton, messageView, binding, titleView);
          impl.mDirtyFlags = -1L;
          impl.cancelButton.setTag(null);
          impl.confirmButton.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          // Links the included binding to this parent as a contained binding, before setRootTag
          // and invalidateAll. It gets no setTag call because it is a binding object, not a view.
          ViewDataBindingAccess.setContainedBinding(impl, impl.tapAndHoldBinding);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for dialog_incomplete_round_confirmation is invalid. Received: "));
        return null;
      case 10:
        // dialog_input sits at 10, between dialog_incomplete_round_confirmation at 9 and
        // dialog_on_site_confirmation at 11, in line with the alphabetical numbering. It is
        // constructor-only.
        if ("layout/dialog_input_0".equals(tag)) {
          return new DialogInputBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for dialog_input is invalid. Received: "));
        return null;
      case 11:
        // The binding class drops the dialog_ prefix of the layout name.
        // OnSiteConfirmationBindingImpl receives (view, component) once the tag matches.
        if ("layout/dialog_on_site_confirmation_0".equals(tag)) {
          return new OnSiteConfirmationBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for dialog_on_site_confirmation is invalid. Received: "));
        return null;
      case 12:
        // dialog_rejected_product_amount is bound by ProductAmountDialogBindingImpl, whose name
        // leaves out "rejected". The tag literal is the reliable key when matching layouts to
        // classes.
        if ("layout/dialog_rejected_product_amount_0".equals(tag)) {
          return new ProductAmountDialogBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for dialog_rejected_product_amount is invalid. Received: "));
        return null;
      case 13:
        // The literal spells "products" in the plural. equals is exact and case-sensitive, so a
        // tag that differs by a single letter fails and takes the failure path below.
        if ("layout/dialog_rejected_products_reason_0".equals(tag)) {
          return new ProductRejectionReasonDialogBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for dialog_rejected_products_reason is invalid. Received: "));
        return null;
      case 14:
        // Index 14 is the last dialog_ layout. From 15 onward come the fragment_ layouts, all
        // still inside this method's block of 1 to 50.
        if ("layout/dialog_returned_product_amount_0".equals(tag)) {
          return new ReturnedProductAmountDialogBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for dialog_returned_product_amount is invalid. Received: "));
        return null;
      case 15:
        // Constructor-only, like most fragment_ layouts in this block.
        // AssignBarcodeToRoundFragmentBindingImpl receives the root first and the component
        // second.
        if ("layout/fragment_assign_barcode_to_round_0".equals(tag)) {
          return new AssignBarcodeToRoundFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_assign_barcode_to_round is invalid. Received: "));
        return null;
      case 16:
        // Each case compares only against its own literal. A root tagged "layout/fragment_cod_0"
        // that reached index 16 through a bad map entry would fail here, even though that tag is
        // valid for case 18.
        if ("layout/fragment_barcode_scanner_0".equals(tag)) {
          return new BarcodeScannerBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_barcode_scanner is invalid. Received: "));
        return null;
      case 17:
        // For fragment_choice at 17, a matching tag sends the root to ChoiceFragmentBindingImpl,
        // and nothing else in this method runs for it.
        if ("layout/fragment_choice_0".equals(tag)) {
          return new ChoiceFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_choice is invalid. Received: "));
        return null;
      case 18:
        if ("layout/fragment_cod_0".equals(tag)) {
          return new CodBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_cod is invalid. Received: "));
        return null;
      case 19:
        // fragment_concerns_item_list maps its own five views here instead of leaving that to the
        // binding class.
        if ("layout/fragment_concerns_item_list_0".equals(tag)) {
          // Both tables are null, so no include table and no id table take part. The five slots
          // hold the coordinator root in 0 and four children in 1 to 4.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, null);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) bindings[4];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // This constructor takes the root view before the component, then recycler (slot 3), app
          // bar (1), toolbar (2) and button (4). The order is the constructor's, not the slots'.
          ConcernsItemListBindingImpl impl = new ConcernsItemListBindingImpl(view, component, recyclerView, appBarLayout,
              toolbar, button);
          impl.mDirtyFlags = -1L;
          // All four children and the root lose their tags: the children through the binding's
          // fields, and the root through a cast of slot 0, because the binding has no field for
          // it.
          impl.recycler.setTag(null);
          impl.appBar.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          impl.extendedFab.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_concerns_item_list is invalid. Received: "));
        return null;
      case 20:
        // fragment_crate_scanner is constructor-only. The view and component go to
        // CrateScannerFragmentBindingImpl with the view first.
        if ("layout/fragment_crate_scanner_0".equals(tag)) {
          return new CrateScannerFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_crate_scanner is invalid. Received: "));
        return null;
      case 21:
        // Manual round creation at 21 and the task item detail at 22 are both constructor-only,
        // with the view passed before the component.
        if ("layout/fragment_create_round_manual_0".equals(tag)) {
          return new CreateRoundManualFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_create_round_manual is invalid. Received: "));
        return null;
      case 22:
        if ("layout/fragment_create_round_task_item_detail_0".equals(tag)) {
          return new CreateRoundTaskItemDetailFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_create_round_task_item_detail is invalid. Received: "));
        return null;
      case 23:
        // fragment_dashboard, index 23, is constructor-only. DashboardFragmentBindingImpl receives
        // the root only after its tag has matched "layout/fragment_dashboard_0".
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new DashboardFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_dashboard is invalid. Received: "));
        return null;
      case 24:
        // fragment_dispatched_parcels includes the no-action placeholder layout, so this case both
        // maps views and links a child binding.
        if ("layout/fragment_dispatched_parcels_0".equals(tag)) {
          Object includes = DispatchedParcelsFragmentBindingImpl.sIncludes;
          // Five slots with an include table and no id table. Slot 4 comes back as the
          // placeholder's binding, and the other slots as views.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5,
              DispatchedParcelsFragmentBindingImpl.sIncludes, null);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          NoActionPlaceholderBinding binding = (NoActionPlaceholderBinding) bindings[4];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // Constructor order: app bar (1), placeholder binding (4), recycler (3), toolbar (2).
          DispatchedParcelsFragmentBindingImpl impl = new DispatchedParcelsFragmentBindingImpl(component,
              view, appBarLayout, binding, recyclerView, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBarLayout.setTag(null);
          // Links the placeholder binding to this parent before the root tag is set and the rebind
          // requested. The root itself is cleared next, through slot 0 cast to ConstraintLayout.
          ViewDataBindingAccess.setContainedBinding(impl, impl.placeholder);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.toolbar.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_dispatched_parcels is invalid. Received: "));
        return null;
      case 25:
        // fragment_dispatcher_list and fragment_dispatcher_signature, at 25 and 26, are both
        // constructor-only and differ only in the tag and class.
        if ("layout/fragment_dispatcher_list_0".equals(tag)) {
          return new DispatcherListBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_dispatcher_list is invalid. Received: "));
        return null;
      case 26:
        if ("layout/fragment_dispatcher_signature_0".equals(tag)) {
          return new DispatcherSignatureBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_dispatcher_signature is invalid. Received: "));
        return null;
      case 27:
        // fragment_end_round_additional_information is bound by RoundEndAdditionalInfoBindingImpl.
        // The class name orders its words differently from the layout, so match by tag.
        if ("layout/fragment_end_round_additional_information_0".equals(tag)) {
          return new RoundEndAdditionalInfoBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_end_round_additional_information is invalid. Received: "));
        return null;
      case 28:
        // The two failure metadata layouts, at 28 and 29, use ParcelFailure classes. Item and task
        // are told apart only by the tag literal each case tests.
        if ("layout/fragment_failure_item_metadata_0".equals(tag)) {
          return new ParcelFailureItemMetadataBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_failure_item_metadata is invalid. Received: "));
        return null;
      case 29:
        if ("layout/fragment_failure_task_metadata_0".equals(tag)) {
          return new ParcelFailureTaskMetadataBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_failure_task_metadata is invalid. Received: "));
        return null;
      case 30:
        // fragment_full_screen_image maps four views with its own id table.
        if ("layout/fragment_full_screen_image_0".equals(tag)) {
          Object viewsWithIds = FullScreenImageBindingImpl.sViewsWithIds;
          // Four slots: coordinator root 0, app bar 1, toolbar 2, image 3.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, FullScreenImageBindingImpl.sViewsWithIds);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          ImageView imageView = (ImageView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // The image from slot 3 is passed between the app bar and the toolbar, following the
          // constructor's parameter order rather than slot order.
          FullScreenImageBindingImpl impl = new FullScreenImageBindingImpl(component, view, appBarLayout, imageView,
              toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBarLayout.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_full_screen_image is invalid. Received: "));
        return null;
      case 31:
        // fragment_item_detail is constructor-only. ItemDetailBindingImpl is a different class
        // from ItemDetailCardBindingImpl, which case 104 uses for item_detail.
        if ("layout/fragment_item_detail_0".equals(tag)) {
          return new ItemDetailBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_item_detail is invalid. Received: "));
        return null;
      case 32:
        // fragment_language includes the loading layout, so its case maps views and links one
        // contained binding.
        if ("layout/fragment_language_0".equals(tag)) {
          Object includes = LanguageBindingImpl.includedLayouts;
          // The include table here comes from a field named includedLayouts rather than sIncludes.
          // It plays the same role and places the loading layout's binding in slot 4.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, LanguageBindingImpl.includedLayouts, null);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          LoadingBinding binding = (LoadingBinding) bindings[4];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // Constructor order: app bar (1), recycler (3), loading binding (4), toolbar (2).
          LanguageBindingImpl impl = new LanguageBindingImpl(component, view, appBarLayout, recyclerView, binding, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          impl.recyclerView.setTag(null);
          // The loading binding is linked as a contained child. The root coordinator's tag is
          // cleared next, through slot 0.
          ViewDataBindingAccess.setContainedBinding(impl, impl.loadingLayout);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_language is invalid. Received: "));
        return null;
      case 33:
        // fragment_messages maps four views with no tables.
        if ("layout/fragment_messages_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // The constructor receives app bar, recycler and toolbar. The binding exposes the views
          // cleared below as appBar, messageList and toolbar.
          MessagesBindingImpl impl = new MessagesBindingImpl(component, view, appBarLayout, recyclerView, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.messageList.setTag(null);
          impl.toolbar.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_messages is invalid. Received: "));
        return null;
      case 34:
        // fragment_metadata_before_preparation is constructor-only, and so is every case from 34
        // to 39.
        if ("layout/fragment_metadata_before_preparation_0".equals(tag)) {
          return new MetadataBeforePreparationBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_metadata_before_preparation is invalid. Received: "));
        return null;
      case 35:
        if ("layout/fragment_my_mission_0".equals(tag)) {
          return new MyMissionBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_my_mission is invalid. Received: "));
        return null;
      case 36:
        if ("layout/fragment_parcel_check_items_0".equals(tag)) {
          return new ParcelCheckItemsBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_parcel_check_items is invalid. Received: "));
        return null;
      case 37:
        if ("layout/fragment_parcel_completion_comment_0".equals(tag)) {
          return new ParcelCompletionCommentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_parcel_completion_comment is invalid. Received: "));
        return null;
      case 38:
        // The layout name itself ends in _fragment, so its tag reads
        // "..._contactless_completion_fragment_0". The literal must still end with the _0 suffix.
        if ("layout/fragment_parcel_contactless_completion_fragment_0".equals(tag)) {
          return new ParcelContactlessCompletionBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_parcel_contactless_completion_fragment is invalid. Received: "));
        return null;
      case 39:
        // fragment_parcel_deposit_carriers is bound by ParcelAssetBindingImpl. Nothing in the
        // class name points to the layout, so the tag is the only link between them.
        if ("layout/fragment_parcel_deposit_carriers_0".equals(tag)) {
          return new ParcelAssetBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_parcel_deposit_carriers is invalid. Received: "));
        return null;
      case 40:
        // Same four-slot coordinator shape as fragment_messages, with no tables: app bar in 1,
        // toolbar in 2, recycler in 3.
        if ("layout/fragment_parcel_items_list_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // The constructor receives component, root, app bar, recycler and toolbar. The binding's
          // appBarLayout, recyclerView and toolbar fields are cleared next, and the root through
          // slot 0.
          ParcelItemsListBindingImpl impl = new ParcelItemsListBindingImpl(component, view, appBarLayout, recyclerView,
              toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBarLayout.setTag(null);
          impl.recyclerView.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_parcel_items_list is invalid. Received: "));
        return null;
      case 41:
        // From 41 to 50, every case is constructor-only and passes the root first and the
        // component second.
        if ("layout/fragment_parcel_receiver_info_0".equals(tag)) {
          return new ParcelReceiverInfoBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_parcel_receiver_info is invalid. Received: "));
        return null;
      case 42:
        if ("layout/fragment_parcel_receiver_signature_0".equals(tag)) {
          return new ParcelReceiverSignatureBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_parcel_receiver_signature is invalid. Received: "));
        return null;
      case 43:
        // fragment_parcel_scanner at 43 and item_parcel_scanner at 119 are separate layouts with
        // separate tags and classes; the second is bound in createItemBinding.
        if ("layout/fragment_parcel_scanner_0".equals(tag)) {
          return new ParcelScannerFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_parcel_scanner is invalid. Received: "));
        return null;
      case 44:
        if ("layout/fragment_parcel_successful_delivery_metadata_0".equals(tag)) {
          return new ParcelSuccessfulDeliveryMetadataBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_parcel_successful_delivery_metadata is invalid. Received: "));
        return null;
      case 45:
        if ("layout/fragment_parcel_successful_item_metadata_0".equals(tag)) {
          return new ParcelSuccessfulItemMetadataBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_parcel_successful_item_metadata is invalid. Received: "));
        return null;
      case 46:
        if ("layout/fragment_parcel_successful_proof_photo_0".equals(tag)) {
          return new ParcelSuccessfulProofPhotoBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_parcel_successful_proof_photo is invalid. Received: "));
        return null;
      case 47:
        // fragment_product_summary uses ProductSummaryBindingImpl. The item_product_summary
        // layouts from 123 to 130 have their own classes in createItemBinding.
        if ("layout/fragment_product_summary_0".equals(tag)) {
          return new ProductSummaryBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_product_summary is invalid. Received: "));
        return null;
      case 48:
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_profile is invalid. Received: "));
        return null;
      case 49:
        if ("layout/fragment_reason_selection_0".equals(tag)) {
          return new ReasonSelectionBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_reason_selection is invalid. Received: "));
        return null;
      case 50:
        // Index 50, fragment_receive_task, is the last case this method handles.
        if ("layout/fragment_receive_task_0".equals(tag)) {
          return new ReceiveTaskBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_receive_task is invalid. Received: "));
        return null;
      // Indices outside 1 to 50 return null here without reading the view or reporting anything,
      // unlike a wrong tag, which goes through the failure path.
      default:
        return null;
    }
  }

  // Picks the binding class for layout numbers 51 to 100 and returns it ready for its first binding
  // pass. Simple layouts hand the view straight to a binding constructor; the rest map their views
  // here, build the binding, then run the same setup sequence in the same order.
  // Creates the binding for the layouts 51 to 100 after checking the view's layout tag.
  public static ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Handles 51 to 100, the indices getDataBinder sends here when (index - 1) / 50 is 1. Passing
    // 50 or 101 here directly finds no case and returns null.
    switch(localizedLayoutId) {
      case 51: {
        // fragment_rejected_products at 51 opens this block. RejectedProductsBindingImpl receives
        // the root and component after the tag check.
        if ("layout/fragment_rejected_products_0".equals(tag)) {
          return new RejectedProductsBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_rejected_products is invalid. Received: "));
        return null;
      }
      case 52: {
        if ("layout/fragment_reorder_round_step_list_0".equals(tag)) {
          return new ReorderRoundStepListBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_reorder_round_step_list is invalid. Received: "));
        return null;
      }
      case 53: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new ResetPasswordBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_reset_password is invalid. Received: "));
        return null;
      }
      case 54: {
        // fragment_return_to_hub_scan maps six views with no tables. Its binding class, like those
        // at 63 and 64, comes from the databinding subpackage through the imports at the top of
        // the file.
        if ("layout/fragment_return_to_hub_scan_0".equals(tag)) {
          // Six slots: coordinator root 0, app bar 1, toolbar 2, progress indicator 3, recycler 4,
          // button 5.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, null);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          MaterialButton button = (MaterialButton) bindings[5];
          RecyclerView recyclerView = (RecyclerView) bindings[4];
          LinearProgressIndicator progressIndicator = (LinearProgressIndicator) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // Constructor order: app bar (1), button (5), recycler (4), progress (3), toolbar (2).
          // The slot numbers run backwards in the middle, so each argument has to be checked
          // against its own cast.
          FragmentReturnToHubScanBindingImpl impl = new FragmentReturnToHubScanBindingImpl(component, view,
              appBar, button, recyclerView, progressIndicator, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          impl.button.setTag(null);
          impl.recyclerView.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.progressIndicator.setTag(null);
          impl.toolbar.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_return_to_hub_scan is invalid. Received: "));
        return null;
      }
      case 55: {
        // fragment_returned_item_detail and fragment_returned_items_summary, at 55 and 56, are
        // constructor-only. Their tags differ by item_detail versus items_summary.
        if ("layout/fragment_returned_item_detail_0".equals(tag)) {
          return new ReturnedItemDetailFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_returned_item_detail is invalid. Received: "));
        return null;
      }
      case 56: {
        if ("layout/fragment_returned_items_summary_0".equals(tag)) {
          return new ReturnedItemsSummaryFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_returned_items_summary is invalid. Received: "));
        return null;
      }
      case 57: {
        if ("layout/fragment_returned_products_0".equals(tag)) {
          return new ReturnedProductsBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_returned_products is invalid. Received: "));
        return null;
      }
      case 58: {
        // fragment_round_complete_confirmation maps six slots with its own id table; the binding
        // receives the action button.
        if ("layout/fragment_round_complete_confirmation_0".equals(tag)) {
          Object viewsWithIds = RoundSuccessfulConfirmationBindingImpl.sViewsWithIds;
          // Slots: ConstraintLayout root 0, button 1, image 2, texts 3 and 4, and a Space at 5, so
          // the count is 6.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null,
              RoundSuccessfulConfirmationBindingImpl.sViewsWithIds);
          ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          ImageView imageView = (ImageView) bindings[2];
          Space space = (Space) bindings[5];
          TextView textView3 = (TextView) bindings[3];
          // The constructor takes component, root and the button from slot 1. The binding exposes
          // it as actionButton, cleared next, and the root is cleared through slot 0.
          RoundSuccessfulConfirmationBindingImpl impl = new RoundSuccessfulConfirmationBindingImpl(component,
              view, button);
          impl.mDirtyFlags = -1L;
          impl.actionButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_round_complete_confirmation is invalid. Received: "));
        return null;
      }
      case 59: {
        // fragment_round_detail and fragment_round_map, at 59 and 60, are constructor-only.
        if ("layout/fragment_round_detail_0".equals(tag)) {
          return new RoundDetailBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_round_detail is invalid. Received: "));
        return null;
      }
      case 60: {
        if ("layout/fragment_round_map_0".equals(tag)) {
          return new RoundMapBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_round_map is invalid. Received: "));
        return null;
      }
      case 61: {
        // fragment_round_prep_summary (61) and item_round_prep_summary (145) are different
        // layouts; only the second maps its views in this file.
        if ("layout/fragment_round_prep_summary_0".equals(tag)) {
          return new RoundPrepSummaryBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_round_prep_summary is invalid. Received: "));
        return null;
      }
      case 62: {
        if ("layout/fragment_round_preparation_checklist_0".equals(tag)) {
          return new RoundPreparationChecklistBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_round_preparation_checklist is invalid. Received: "));
        return null;
      }
      case 63: {
        // fragment_round_preparation_item_list maps a coordinator root and three children with no
        // tables.
        if ("layout/fragment_round_preparation_item_list_0".equals(tag)) {
          // Four slots: root 0, app bar 1, toolbar 2, recycler 3.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // Constructor order is app bar, recycler, toolbar, that is slots 1, 3, 2.
          RoundPreparationItemListBindingImpl impl = new RoundPreparationItemListBindingImpl(component, view,
              appBar, recyclerView, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          impl.recyclerView.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_round_preparation_item_list is invalid. Received: "));
        return null;
      }
      case 64: {
        // Constructor-only. RoundPreparationOverlaySummaryBindingImpl is one of the classes
        // imported from the databinding subpackage rather than taken from this package.
        if ("layout/fragment_round_preparation_overlay_summary_0".equals(tag)) {
          return new RoundPreparationOverlaySummaryBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_round_preparation_overlay_summary is invalid. Received: "));
        return null;
      }
      case 65: {
        // fragment_round_preparation_scanning at 65 and fragment_round_step_detail at 66 are
        // constructor-only.
        if ("layout/fragment_round_preparation_scanning_0".equals(tag)) {
          return new RoundPreparationScanningBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_round_preparation_scanning is invalid. Received: "));
        return null;
      }
      case 66: {
        if ("layout/fragment_round_step_detail_0".equals(tag)) {
          return new RoundStepDetailFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_round_step_detail is invalid. Received: "));
        return null;
      }
      case 67: {
        // fragment_round_step_list has two included layouts, the loading overlay and the
        // tap-and-hold view.
        if ("layout/fragment_round_step_list_0".equals(tag)) {
          Object includes = RoundStepListBindingImpl.sIncludes;
          // Six slots with an include table and no id table: coordinator root 0, app bar 1,
          // toolbar 2, recycler 3, tap-and-hold binding 4, loading overlay binding 5.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, RoundStepListBindingImpl.sIncludes, null);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          LoadingOverlayBinding loadingOverlay = (LoadingOverlayBinding) bindings[5];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          TapAndHoldViewBinding tapAndHold = (TapAndHoldViewBinding) bindings[4];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // Constructor order: app bar (1), loading overlay (5), recycler (3), tap-and-hold (4),
          // toolbar (2).
          RoundStepListBindingImpl impl = new RoundStepListBindingImpl(component, view, appBar, loadingOverlay,
              recyclerView, tapAndHold, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBarLayout.setTag(null);
          // The loading overlay is linked as a contained child here and the tap-and-hold a few
          // lines later. Both links are made before setRootTag and invalidateAll.
          ViewDataBindingAccess.setContainedBinding(impl, impl.loadingOverlay);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.tapAndHoldView);
          impl.toolbar.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_round_step_list is invalid. Received: "));
        return null;
      }
      case 68: {
        // fragment_round_step_picker has the same four views as the other toolbar lists, but in a
        // different slot order.
        if ("layout/fragment_round_step_picker_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
          // Here the recycler is slot 1, the app bar slot 2 and the toolbar slot 3, unlike cases
          // 63 and 87, where the app bar is 1. The casts follow the slots of this layout.
          AppBarLayout appBar = (AppBarLayout) bindings[2];
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[3];
          // Arguments are still app bar, recycler, toolbar, which in slot terms is 2, 1, 3.
          RoundStepPickerBindingImpl impl = new RoundStepPickerBindingImpl(component, view, appBar, recyclerView,
              toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBarLayout.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.toolbar.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_round_step_picker is invalid. Received: "));
        return null;
      }
      case 69: {
        // fragment_search_rejected_products at 69 and fragment_search_returned_products at 70 are
        // constructor-only. The class for 70 is ReturnedProductsSearchBindingImpl, with "Search"
        // moved to the end.
        if ("layout/fragment_search_rejected_products_0".equals(tag)) {
          return new SearchRejectedProductsBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_search_rejected_products is invalid. Received: "));
        return null;
      }
      case 70: {
        if ("layout/fragment_search_returned_products_0".equals(tag)) {
          return new ReturnedProductsSearchBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_search_returned_products is invalid. Received: "));
        return null;
      }
      case 71: {
        // From 71 to 74 the cases are constructor-only, each passing the root before the
        // component.
        if ("layout/fragment_select_hub_0".equals(tag)) {
          return new SelectHubFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_select_hub is invalid. Received: "));
        return null;
      }
      case 72: {
        if ("layout/fragment_select_item_type_for_assignable_task_0".equals(tag)) {
          return new SelectItemTypeForAssignableTaskFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_select_item_type_for_assignable_task is invalid. Received: "));
        return null;
      }
      case 73: {
        if ("layout/fragment_select_round_0".equals(tag)) {
          return new SelectRoundFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_select_round is invalid. Received: "));
        return null;
      }
      case 74: {
        if ("layout/fragment_service_detail_0".equals(tag)) {
          return new ServiceDetailBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_service_detail is invalid. Received: "));
        return null;
      }
      case 75: {
        // fragment_sfs_add_items maps seven views with no tables.
        if ("layout/fragment_sfs_add_items_0".equals(tag)) {
          // Seven slots: ConstraintLayout root 0, app bar 1, toolbar 2, texts 3 and 4, recycler 5,
          // button 6.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, null, null);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) bindings[6];
          RecyclerView recyclerView = (RecyclerView) bindings[5];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          // Constructor order: app bar (1), button (6), recycler (5), toolbar (2), text (4), text
          // (3). The two texts go in descending slot order.
          SfsAddItemsFragmentBindingImpl impl = new SfsAddItemsFragmentBindingImpl(component, view, appBar,
              button, recyclerView, toolbar, textView4, textView3);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          impl.fab.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.toolbar.setTag(null);
          impl.firstTextView.setTag(null);
          impl.secondTextView.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_sfs_add_items is invalid. Received: "));
        return null;
      }
      case 76: {
        // fragment_sfs_calendar_filter_tasks maps nine slots with its own id table.
        if ("layout/fragment_sfs_calendar_filter_tasks_0".equals(tag)) {
          Object viewsWithIds = SfsCalendarFilterTasksFragmentBindingImpl.sViewsWithIds;
          // Nine slots: ConstraintLayout root 0, app bar 1, toolbar 2, texts 3 and 4, buttons 5
          // and 6, image 7, calendar 8.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 9, null,
              SfsCalendarFilterTasksFragmentBindingImpl.sViewsWithIds);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          Button button6 = (Button) bindings[6];
          Button button5 = (Button) bindings[5];
          CalendarView calendarView = (CalendarView) bindings[8];
          ImageView imageView = (ImageView) bindings[7];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          TextView textView4 = (TextView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          // The buttons are passed slot 6 before slot 5, and the texts slot 4 before slot 3. The
          // calendar from slot 8 sits between the buttons and the toolbar.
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
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_sfs_calendar_filter_tasks is invalid. Received: "));
        return null;
      }
      case 77: {
        // fragment_sfs_configuration is the largest mapping in this block.
        if ("layout/fragment_sfs_configuration_0".equals(tag)) {
          Object viewsWithIds = SfsConfigFragmentBindingImpl.sViewsWithIds;
          // Twenty-six slots, 0 to 25, with the configuration id table. Slot 25 is a Space and is
          // the highest slot read, so the count is 25 + 1 = 26.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 26, null, SfsConfigFragmentBindingImpl.sViewsWithIds);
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
          // Argument order is the constructor's own: autoComplete13 before autoComplete17, the
          // layout from slot 23 before slot 21, and textView15 before textView16, although slot 16
          // is cast first above. textView6 goes last.
          SfsConfigFragmentBindingImpl impl = new SfsConfigFragmentBindingImpl(component, view, appBar, autoComplete13,
              autoComplete17, button, constraintLayout23, constraintLayout21, editText, imageView24, imageView22,
              inputLayout3, inputLayout4, inputLayout5, toolbar,
              textView7, textView12, textView15, textView16, textView6);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          impl.fab.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.firstInputLayout.setTag(null);
          impl.secondInputLayout.setTag(null);
          impl.thirdInputLayout.setTag(null);
          impl.toolbar.setTag(null);
          impl.firstText.setTag(null);
          impl.fifthText.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_sfs_configuration is invalid. Received: "));
        return null;
      }
      case 78: {
        if ("layout/fragment_sfs_create_task_step_1_0".equals(tag)) {
          return new SfsCreateTaskStep1FragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_sfs_create_task_step_1 is invalid. Received: "));
        return null;
      }
      case 79: {
        // fragment_sfs_create_task_step_2 takes its id table from a field named viewIdIndexMap,
        // which plays the same role as sViewsWithIds elsewhere.
        if ("layout/fragment_sfs_create_task_step_2_0".equals(tag)) {
          Object viewsWithIds = SfsCreateTaskStep2FragmentBindingImpl.viewIdIndexMap;
          // Thirteen slots, 0 to 12: root 0, app bar 1, toolbar 2, texts 3, 4 and 7, linear
          // layouts 5 and 12, recyclers 6 and 10, button 8, image buttons 9 and 11.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 13, null,
              SfsCreateTaskStep2FragmentBindingImpl.viewIdIndexMap);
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
          // The recyclers are passed slot 10 before slot 6, and the image buttons slot 9 before
          // slot 11, with the linear layout from slot 5 between them.
          SfsCreateTaskStep2FragmentBindingImpl impl = new SfsCreateTaskStep2FragmentBindingImpl(component,
              view, appBar, button, textView7, imageButton9, linearLayout5, imageButton11, recyclerView10,
              recyclerView6, toolbar, textView3, textView4);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          impl.saveButton.setTag(null);
          impl.titleText.setTag(null);
          impl.buttonsLayout.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.secondRecyclerView.setTag(null);
          impl.toolbar.setTag(null);
          impl.firstLabelText.setTag(null);
          impl.secondLabelText.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_sfs_create_task_step_2 is invalid. Received: "));
        return null;
      }
      case 80: {
        if ("layout/fragment_sfs_create_task_step_3_0".equals(tag)) {
          // Step 3 is constructor-only, like step 1 at 78; only step 2 maps its own views.
          return new SfsCreateTaskStep3FragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_sfs_create_task_step_3 is invalid. Received: "));
        return null;
      }
      case 81: {
        if ("layout/fragment_sfs_task_details_0".equals(tag)) {
          return new SfsTaskDetailsFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_sfs_task_details is invalid. Received: "));
        return null;
      }
      case 82: {
        // fragment_sfs_tasks maps sixteen slots and links one included loading layout.
        if ("layout/fragment_sfs_tasks_0".equals(tag)) {
          Object includes = SfsTasksFragmentBindingImpl.sIncludes;
          // Sixteen slots with both tables. Slot 9 comes back as the loading binding and every
          // other slot as a view.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 16, SfsTasksFragmentBindingImpl.sIncludes,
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
          // Constructor order by slot: 1, 4, 3, 6, 11, 8, 9, 7, 2, 10, 5. Two ConstraintLayouts
          // and several views of shared types sit in this list, so the compiler does not catch a
          // swap among them.
          SfsTasksFragmentBindingImpl impl = new SfsTasksFragmentBindingImpl(component, view, appBar, button,
              constraintLayout3, constraintLayout6, imageView11, floatingButton, loading, recyclerView, toolbar,
              editText, textView5);
          impl.mDirtyFlags = -1L;
          impl.appBarLayout.setTag(null);
          impl.btnAddNewTask.setTag(null);
          impl.clContent.setTag(null);
          impl.clSearch.setTag(null);
          impl.fabAddNewTask.setTag(null);
          // The loading binding is linked between the view tag clears. The root ConstraintLayout
          // is cleared next through slot 0, and the remaining fields after it.
          ViewDataBindingAccess.setContainedBinding(impl, impl.loadingLayout);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.rvTasks.setTag(null);
          impl.toolbar.setTag(null);
          impl.txtNoTasks.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_sfs_tasks is invalid. Received: "));
        return null;
      }
      case 83: {
        // From 83 to 86 the cases are constructor-only.
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new SignInBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_sign_in is invalid. Received: "));
        return null;
      }
      case 84: {
        if ("layout/fragment_sign_in_with_pin_0".equals(tag)) {
          return new SignInWithPinBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_sign_in_with_pin is invalid. Received: "));
        return null;
      }
      case 85: {
        if ("layout/fragment_signature_0".equals(tag)) {
          return new SignatureBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_signature is invalid. Received: "));
        return null;
      }
      case 86: {
        if ("layout/fragment_task_list_0".equals(tag)) {
          return new TaskListFragmentBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_task_list is invalid. Received: "));
        return null;
      }
      case 87: {
        // fragment_tasks_by_id uses the usual toolbar-list slots under a coordinator root: app bar
        // 1, toolbar 2, recycler 3.
        if ("layout/fragment_tasks_by_id_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          TasksByIdBindingImpl impl = new TasksByIdBindingImpl(component, view, appBar, recyclerView, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBarLayout.setTag(null);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.recyclerView.setTag(null);
          impl.toolbar.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_tasks_by_id is invalid. Received: "));
        return null;
      }
      case 88: {
        // fragment_tasks_from_all_the_hubs includes both the loading layout and the no-action
        // placeholder.
        if ("layout/fragment_tasks_from_all_the_hubs_0".equals(tag)) {
          Object includes = TasksFromAllTheHubsBindingImpl.sIncludes;
          // Six slots with an include table only: the loading binding in 4, the placeholder
          // binding in 5, and plain views in the rest.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, TasksFromAllTheHubsBindingImpl.sIncludes,
              null);
          AppBarLayout appBar = (AppBarLayout) bindings[1];
          NoActionPlaceholderBinding placeholder = (NoActionPlaceholderBinding) bindings[5];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          LoadingBinding loading = (LoadingBinding) bindings[4];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
          // Constructor order: app bar (1), placeholder (5), recycler (3), loading (4), toolbar
          // (2).
          TasksFromAllTheHubsBindingImpl impl = new TasksFromAllTheHubsBindingImpl(component, view, appBar,
              placeholder, recyclerView, loading, toolbar);
          impl.mDirtyFlags = -1L;
          impl.appBar.setTag(null);
          // Both included bindings are linked as contained children, and the root coordinator is
          // cleared through slot 0, all before setRootTag.
          ViewDataBindingAccess.setContainedBinding(impl, impl.noActionPlaceholder);
          impl.recyclerView.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.loadingView);
          ((CoordinatorLayout) bindings[0]).setTag(null);
          impl.toolbar.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_tasks_from_all_the_hubs is invalid. Received: "));
        return null;
      }
      case 89: {
        // fragment_transfer_round, fragment_update_app and fragment_vehicle_info, at 89 to 91, are
        // constructor-only.
        if ("layout/fragment_transfer_round_0".equals(tag)) {
          return new TransferRoundBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_transfer_round is invalid. Received: "));
        return null;
      }
      case 90: {
        if ("layout/fragment_update_app_0".equals(tag)) {
          return new UpdateAppBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_update_app is invalid. Received: "));
        return null;
      }
      case 91: {
        if ("layout/fragment_vehicle_info_0".equals(tag)) {
          return new VehicleInfoBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for fragment_vehicle_info is invalid. Received: "));
        return null;
      }
      case 92: {
        // item_action_metadata, the first item_ layout, maps five slots with its own id table.
        if ("layout/item_action_metadata_0".equals(tag)) {
          Object viewsWithIds = ActionTypeBindingImpl.sViewsWithIds;
          // Slots: LinearLayout root 0, texts 1 and 2, input layout 3, edit text 4.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, ActionTypeBindingImpl.sViewsWithIds);
          TextView textView2 = (TextView) bindings[2];
          TextInputEditText editText = (TextInputEditText) bindings[4];
          TextView textView1 = (TextView) bindings[1];
          TextInputLayout inputLayout = (TextInputLayout) bindings[3];
          // Constructor order by slot: 2, 4, 1, 3. The two TextView arguments share a type, so
          // their order is not checked by the compiler.
          ActionTypeBindingImpl impl = new ActionTypeBindingImpl(component, view, textView2, editText, textView1, inputLayout);
          impl.mDirtyFlags = -1L;
          impl.labelView.setTag(null);
          impl.helperView.setTag(null);
          impl.inputLayout.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_action_metadata is invalid. Received: "));
        return null;
      }
      case 93: {
        // item_add_barcode maps four slots with its own id table: root 0, input layout 1, image
        // button 2, edit text 3.
        if ("layout/item_add_barcode_0".equals(tag)) {
          Object viewsWithIds = AddBarcodeBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, AddBarcodeBindingImpl.sViewsWithIds);
          TextInputEditText editText = (TextInputEditText) bindings[3];
          TextInputLayout inputLayout = (TextInputLayout) bindings[1];
          ImageButton button = (ImageButton) bindings[2];
          // Constructor order: edit text (3), input layout (1), button (2).
          AddBarcodeBindingImpl impl = new AddBarcodeBindingImpl(component, view, editText, inputLayout, button);
          impl.mDirtyFlags = -1L;
          impl.inputLayout.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.inputButton.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_add_barcode is invalid. Received: "));
        return null;
      }
      case 94: {
        if ("layout/item_add_preview_image_0".equals(tag)) {
          // item_add_preview_image at 94 is constructor-only, like item_preview_image at 120.
          return new AddPreviewImageBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_add_preview_image is invalid. Received: "));
        return null;
      }
      case 95: {
        // item_asset maps five slots with no tables: root 0, texts 1 and 3, material buttons 2 and
        // 4.
        if ("layout/item_asset_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, null);
          TextView textView3 = (TextView) bindings[3];
          TextView textView1 = (TextView) bindings[1];
          MaterialButton button2 = (MaterialButton) bindings[2];
          MaterialButton button4 = (MaterialButton) bindings[4];
          // Constructor order by slot: 3, 1, 2, 4. Both buttons are MaterialButton, so the
          // compiler does not check the order of these two arguments.
          AssetItemBindingImpl impl = new AssetItemBindingImpl(component, view, textView3, textView1, button2, button4);
          impl.mDirtyFlags = -1L;
          impl.titleView.setTag(null);
          impl.subtitleView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.primaryButton.setTag(null);
          impl.secondaryButton.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_asset is invalid. Received: "));
        return null;
      }
      case 96: {
        // Same four-slot shape as item_add_barcode, except that slot 2 is an ImageView rather than
        // an ImageButton; the cast below must match.
        if ("layout/item_barcode_input_0".equals(tag)) {
          Object viewsWithIds = BarcodeInputBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, BarcodeInputBindingImpl.sViewsWithIds);
          TextInputEditText editText = (TextInputEditText) bindings[3];
          TextInputLayout inputLayout = (TextInputLayout) bindings[1];
          ImageView imageView = (ImageView) bindings[2];
          BarcodeInputBindingImpl impl = new BarcodeInputBindingImpl(component, view, editText, inputLayout, imageView);
          impl.mDirtyFlags = -1L;
          impl.inputLayout.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.inputIcon.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_barcode_input is invalid. Received: "));
        return null;
      }
      case 97: {
        // item_barcode_metadata maps five slots: root 0, texts 1 to 3, recycler 4.
        if ("layout/item_barcode_metadata_0".equals(tag)) {
          Object viewsWithIds = BarcodeTypeBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, BarcodeTypeBindingImpl.sViewsWithIds);
          RecyclerView recyclerView = (RecyclerView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          // This constructor takes the root first, then the texts from slots 3, 2 and 1, then the
          // component, with the recycler last. The component's position differs from most cases.
          BarcodeTypeBindingImpl impl = new BarcodeTypeBindingImpl(view, textView3, textView2, textView1, component,
              recyclerView);
          impl.mDirtyFlags = -1L;
          impl.detailView.setTag(null);
          impl.subtitleView.setTag(null);
          impl.titleView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_barcode_metadata is invalid. Received: "));
        return null;
      }
      case 98: {
        // item_boolean_metadata maps six slots: root 0, texts 1 and 2, radio buttons 3 and 4,
        // radio group 5.
        if ("layout/item_boolean_metadata_0".equals(tag)) {
          Object viewsWithIds = BooleanTypeBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, BooleanTypeBindingImpl.sViewsWithIds);
          TextView textView2 = (TextView) bindings[2];
          TextView textView1 = (TextView) bindings[1];
          RadioButton radioButton4 = (RadioButton) bindings[4];
          RadioGroup radioGroup = (RadioGroup) bindings[5];
          RadioButton radioButton3 = (RadioButton) bindings[3];
          // Constructor order by slot: 2, 1, 4, 5, 3, with the radio group between the two radio
          // buttons.
          BooleanTypeBindingImpl impl = new BooleanTypeBindingImpl(component, view, textView2, textView1, radioButton4,
              radioGroup, radioButton3);
          impl.mDirtyFlags = -1L;
          impl.hintView.setTag(null);
          impl.labelView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.optionOneButton.setTag(null);
          impl.optionTwoButton.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_boolean_metadata is invalid. Received: "));
        return null;
      }
      case 99: {
        // item_checklist_task_detail includes two label layouts.
        if ("layout/item_checklist_task_detail_0".equals(tag)) {
          Object includes = ChecklistTaskDetailBindingImpl.sIncludes;
          // Four slots with an include table only: root 0, text 1, label bindings at 2 and 3.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, ChecklistTaskDetailBindingImpl.sIncludes,
              null);
          LabelBinding label3 = (LabelBinding) bindings[3];
          TextView textView = (TextView) bindings[1];
          LabelBinding label2 = (LabelBinding) bindings[2];
          ChecklistTaskDetailBindingImpl impl = new ChecklistTaskDetailBindingImpl(component, view, label3,
              textView, label2);
          impl.mDirtyFlags = -1L;
          // Both label bindings are linked as contained children, with the root and the value text
          // cleared between the two links.
          ViewDataBindingAccess.setContainedBinding(impl, impl.contactLabel);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.valueText.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.taskIdLabel);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_checklist_task_detail is invalid. Received: "));
        return null;
      }
      case 100: {
        // item_concern maps seven slots and links two label bindings under a card root.
        if ("layout/item_concern_0".equals(tag)) {
          Object includes = ConcernItemBindingImpl.sIncludes;
          // Seven slots with both tables: card root 0, inner ConstraintLayout 1, button 2, image
          // 3, labels 4 and 5, barrier 6.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, ConcernItemBindingImpl.sIncludes,
              ConcernItemBindingImpl.sViewsWithIds);
          // Slot 2 is cast to StyleAwareMaterialButton from the shared color package. A plain
          // button at that slot would throw ClassCastException here.
          StyleAwareMaterialButton button = (StyleAwareMaterialButton) bindings[2];
          Barrier barrier = (Barrier) bindings[6];
          ImageView imageView = (ImageView) bindings[3];
          LabelBinding label5 = (LabelBinding) bindings[5];
          LabelBinding label4 = (LabelBinding) bindings[4];
          // Constructor order by slot: 2, 3, 5, 4.
          ConcernItemBindingImpl impl = new ConcernItemBindingImpl(component, view, button, imageView, label5,
              label4);
          impl.mDirtyFlags = -1L;
          impl.button.setTag(null);
          impl.icon.setTag(null);
          // The top and bottom labels are linked as contained children. The card and its inner
          // layout then lose their tags through slot casts.
          ViewDataBindingAccess.setContainedBinding(impl, impl.topLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.bottomLabel);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_concern is invalid. Received: "));
        return null;
      }
      // Indices outside 51 to 100 return null here without reading the view.
      default:
        return null;
    }
  }

  // Creates the binding for the item layouts 101 to 150 after checking the view's tag.
  public static ViewDataBinding createItemBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Handles 101 to 150, reached when (index - 1) / 50 is 2; every other value takes the default
    // and returns null.
    switch (layoutId) {
      case 101: {
        // From 101 to 106 the cases are constructor-only. item_create_round_task at 101 uses
        // CreateRoundTaskItemImpl, whose name lacks the word Binding.
        if ("layout/item_create_round_task_0".equals(tag)) {
          return new CreateRoundTaskItemImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_create_round_task is invalid. Received: "));
        return null;
      }
      case 102: {
        if ("layout/item_create_round_task_item_0".equals(tag)) {
          // item_create_round_task_item is bound by CreateRoundTaskDetailItemBindingImpl; the tag,
          // not the class name, is the link.
          return new CreateRoundTaskDetailItemBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_create_round_task_item is invalid. Received: "));
        return null;
      }
      case 103: {
        if ("layout/item_dashboard_round_preview_0".equals(tag)) {
          return new DashboardRoundPreviewItemBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_dashboard_round_preview is invalid. Received: "));
        return null;
      }
      case 104: {
        if ("layout/item_detail_0".equals(tag)) {
          // item_detail uses ItemDetailCardBindingImpl, while fragment_item_detail at 31 uses
          // ItemDetailBindingImpl.
          return new ItemDetailCardBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_detail is invalid. Received: "));
        return null;
      }
      case 105: {
        if ("layout/item_dispatched_parcel_0".equals(tag)) {
          return new DispatchedParcelItemBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_dispatched_parcel is invalid. Received: "));
        return null;
      }
      case 106: {
        if ("layout/item_dispatcher_0".equals(tag)) {
          return new DispatcherItemBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_dispatcher is invalid. Received: "));
        return null;
      }
      case 107: {
        // item_divider has a single slot, its root.
        if ("layout/item_divider_0".equals(tag)) {
          // Count 1: the only slot is the root. It is cast to plain View below, since only its tag
          // is touched.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 1, null, null);
          DividerItemBindingImpl impl = new DividerItemBindingImpl(component, view, 0);
          impl.mDirtyFlags = -1L;
          ((View) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_divider is invalid. Received: "));
        return null;
      }
      case 108: {
        if ("layout/item_dropdown_metadata_0".equals(tag)) {
          // From 108 to 118 every case is constructor-only.
          return new DropDownTypeBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_dropdown_metadata is invalid. Received: "));
        return null;
      }
      case 109: {
        if ("layout/item_hub_0".equals(tag)) {
          return new HubItemBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag, "The tag for item_hub is invalid. Received: "));
        return null;
      }
      case 110: {
        if ("layout/item_hub_contact_0".equals(tag)) {
          return new HubContactBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_hub_contact is invalid. Received: "));
        return null;
      }
      case 111: {
        if ("layout/item_hub_header_0".equals(tag)) {
          return new HubHeaderBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_hub_header is invalid. Received: "));
        return null;
      }
      case 112: {
        if ("layout/item_image_metadata_0".equals(tag)) {
          // item_image_metadata uses ImageTypeBindingImpl. The metadata layouts at 92, 97, 98,
          // 108, 112 and 114 each have their own class.
          return new ImageTypeBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_image_metadata is invalid. Received: "));
        return null;
      }
      case 113: {
        if ("layout/item_incomplete_parcel_0".equals(tag)) {
          return new IncompleteParcelItemBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_incomplete_parcel is invalid. Received: "));
        return null;
      }
      case 114: {
        if ("layout/item_input_metadata_0".equals(tag)) {
          return new SimpleInputTypeBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_input_metadata is invalid. Received: "));
        return null;
      }
      case 115: {
        if ("layout/item_list_filter_0".equals(tag)) {
          return new FilterItemBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_list_filter is invalid. Received: "));
        return null;
      }
      case 116: {
        if ("layout/item_loading_0".equals(tag)) {
          // item_loading at 116 is bound by LoadingItemBindingImpl. view_loading at 188 is a
          // separate layout with LoadingBindingImpl, and its binding type is the one included in
          // other layouts.
          return new LoadingItemBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_loading is invalid. Received: "));
        return null;
      }
      case 117: {
        if ("layout/item_message_0".equals(tag)) {
          return new MessageItemBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_message is invalid. Received: "));
        return null;
      }
      case 118: {
        if ("layout/item_parcel_item_successful_delivery_0".equals(tag)) {
          return new ParcelSuccessfulDeliveryItemBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_parcel_item_successful_delivery is invalid. Received: "));
        return null;
      }
      case 119: {
        // item_parcel_scanner is the largest mapping in this method: 23 slots, ten of them
        // included bindings.
        if ("layout/item_parcel_scanner_0".equals(tag)) {
          Object includes = ParcelScannerItemCardBindingImpl.sIncludes;
          // Twenty-three slots with both tables: card root 0, inner ConstraintLayout 1, text 2,
          // status chip binding 3, labels 4 to 11, refuse-to-work-on binding 12, then guidelines,
          // an image, views and barriers in 13 to 22.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 23, ParcelScannerItemCardBindingImpl.sIncludes,
              ParcelScannerItemCardBindingImpl.sViewsWithIds);
          // Slots 3 to 12 all come back as binding objects, because the include table marks them
          // as included layouts. Casting any of them to a view type would fail.
          TaskItemRefuseToWorkOnViewBinding refuseToWorkOnView = (TaskItemRefuseToWorkOnViewBinding) bindings[12];
          LabelBinding labelAt7 = (LabelBinding) bindings[7];
          LabelBinding labelAt9 = (LabelBinding) bindings[9];
          RecyclerView recyclerViewAt21 = (RecyclerView) bindings[21];
          View viewAt16 = (View) bindings[16];
          View viewAt22 = (View) bindings[22];
          LabelBinding labelAt10 = (LabelBinding) bindings[10];
          Barrier barrierAt20 = (Barrier) bindings[20];
          LabelBinding labelAt4 = (LabelBinding) bindings[4];
          Barrier barrierAt17 = (Barrier) bindings[17];
          ImageView imageAt15 = (ImageView) bindings[15];
          Guideline guidelineAt14 = (Guideline) bindings[14];
          Guideline guidelineAt13 = (Guideline) bindings[13];
          LabelBinding labelAt5 = (LabelBinding) bindings[5];
          LabelBinding labelAt11 = (LabelBinding) bindings[11];
          ViewStatusChipBinding statusChip = (ViewStatusChipBinding) bindings[3];
          TextView textView = (TextView) bindings[2];
          LabelBinding labelAt6 = (LabelBinding) bindings[6];
          Barrier barrierAt18 = (Barrier) bindings[18];
          LabelBinding labelAt8 = (LabelBinding) bindings[8];
          Barrier barrierAt19 = (Barrier) bindings[19];
          // Constructor order by slot: 12, 7, 9, 10, 4, 5, 11, 3, 2, 6, 8. Every label shares the
          // type LabelBinding, so a swap among them compiles and binds the wrong label.
          ParcelScannerItemCardBindingImpl impl = new ParcelScannerItemCardBindingImpl(component, view,
              refuseToWorkOnView, labelAt7, labelAt9, labelAt10, labelAt4, labelAt5, labelAt11, statusChip, textView,
              labelAt6, labelAt8);
          impl.mDirtyFlags = -1L;
          // Ten contained links, one for each included binding passed to the constructor. Each
          // call makes this binding the container of that child.
          ViewDataBindingAccess.setContainedBinding(impl, impl.refuseToWorkOnView);
          ViewDataBindingAccess.setContainedBinding(impl, impl.barcodeLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.dateLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.driverLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.idLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.scannedItemsLabel);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.oldStatusLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.statusChip);
          // assignedRoundText is the only child view cleared through a field. The card root and
          // inner layout are cleared through casts of slots 0 and 1 above.
          impl.assignedRoundText.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.serviceLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.typeLabel);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_parcel_scanner is invalid. Received: "));
        return null;
      }
      case 120: {
        if ("layout/item_preview_image_0".equals(tag)) {
          // item_preview_image and item_product, at 120 and 121, are constructor-only.
          return new PreviewImageBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_preview_image is invalid. Received: "));
        return null;
      }
      case 121: {
        if ("layout/item_product_0".equals(tag)) {
          return new ProductItemBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_product is invalid. Received: "));
        return null;
      }
      case 122: {
        // item_product_result maps three slots: LinearLayout root 0, text 1,
        // StyleAwareMaterialButton 2.
        if ("layout/item_product_result_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, null);
          StyleAwareMaterialButton button = (StyleAwareMaterialButton) bindings[2];
          TextView textView = (TextView) bindings[1];
          // Constructor order is button then text, slots 2 then 1.
          ProductResultItemBindingImpl impl = new ProductResultItemBindingImpl(component, view, button, textView);
          impl.mDirtyFlags = -1L;
          impl.actionButton.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          impl.labelView.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_product_result is invalid. Received: "));
        return null;
      }
      case 123: {
        // item_product_summary is bound by ProductSummarytemBindingImpl, spelled as shown. The
        // constructor takes the view from slot 3 first, then the texts from 1 and 2.
        if ("layout/item_product_summary_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
          View viewAt3 = (View) bindings[3];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          ProductSummarytemBindingImpl impl = new ProductSummarytemBindingImpl(component, view, viewAt3, textAt1,
              textAt2);
          impl.mDirtyFlags = -1L;
          impl.indicatorView.setTag(null);
          impl.titleView.setTag(null);
          impl.subtitleView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_product_summary is invalid. Received: "));
        return null;
      }
      case 124: {
        // item_product_summary_asset maps four texts, in slots 1 to 4, under a ConstraintLayout
        // root.
        if ("layout/item_product_summary_asset_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, null);
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt3 = (TextView) bindings[3];
          TextView textAt4 = (TextView) bindings[4];
          // Constructor order by slot: 2, 1, 3, 4. All four are TextView, so only the order itself
          // ties each to its field.
          ProductSummaryAssetBindingImpl impl = new ProductSummaryAssetBindingImpl(component, view, textAt2,
              textAt1, textAt3, textAt4);
          impl.mDirtyFlags = -1L;
          impl.firstView.setTag(null);
          impl.secondView.setTag(null);
          impl.thirdView.setTag(null);
          impl.fourthView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_product_summary_asset is invalid. Received: "));
        return null;
      }
      case 125: {
        // item_product_summary_asset_total is built from three included summary labels.
        if ("layout/item_product_summary_asset_total_0".equals(tag)) {
          Object includes = ProductSummaryAssetTotalBindingImpl.sIncludes;
          // Four slots with an include table only: root 0, and summary label bindings at 1, 2 and
          // 3.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, ProductSummaryAssetTotalBindingImpl.sIncludes,
              null);
          SummaryLabelBinding summaryLabelAt1 = (SummaryLabelBinding) bindings[1];
          SummaryLabelBinding summaryLabelAt2 = (SummaryLabelBinding) bindings[2];
          SummaryLabelBinding summaryLabelAt3 = (SummaryLabelBinding) bindings[3];
          ProductSummaryAssetTotalBindingImpl impl = new ProductSummaryAssetTotalBindingImpl(component, view,
              summaryLabelAt1, summaryLabelAt2, summaryLabelAt3);
          impl.mDirtyFlags = -1L;
          // All three labels are linked as contained children; apart from the root, every slot of
          // this layout is a binding.
          ViewDataBindingAccess.setContainedBinding(impl, impl.firstLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.secondLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.thirdLabel);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_product_summary_asset_total is invalid. Received: "));
        return null;
      }
      case 126: {
        // item_product_summary_header maps four texts in slots 1 to 4, passed in slot order 2, 1,
        // 3, 4.
        if ("layout/item_product_summary_header_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, null);
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt3 = (TextView) bindings[3];
          TextView textAt4 = (TextView) bindings[4];
          ProductSummaryHeaderBindingImpl impl = new ProductSummaryHeaderBindingImpl(component, view, textAt2,
              textAt1, textAt3, textAt4);
          impl.mDirtyFlags = -1L;
          impl.titleText.setTag(null);
          impl.countText.setTag(null);
          impl.subtitleText.setTag(null);
          impl.valueText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_product_summary_header is invalid. Received: "));
        return null;
      }
      case 127: {
        // item_product_summary_rejected_product has three texts, in slots 1 to 3, passed in order
        // 2, 1, 3.
        if ("layout/item_product_summary_rejected_product_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt3 = (TextView) bindings[3];
          ProductSummaryRejectedProductBindingImpl impl = new ProductSummaryRejectedProductBindingImpl(component,
              view, textAt2, textAt1, textAt3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.brandText.setTag(null);
          impl.nameText.setTag(null);
          impl.reasonText.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_product_summary_rejected_product is invalid. Received: "));
        return null;
      }
      case 128: {
        // item_product_summary_rejected_products_total includes two summary labels.
        if ("layout/item_product_summary_rejected_products_total_0".equals(tag)) {
          Object includes = ProductSummaryRejectedProductsTotalBindingImpl.sIncludes;
          // Three slots with an include table: root 0, summary labels 1 and 2.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3,
              ProductSummaryRejectedProductsTotalBindingImpl.sIncludes, null);
          SummaryLabelBinding summaryLabelAt1 = (SummaryLabelBinding) bindings[1];
          SummaryLabelBinding summaryLabelAt2 = (SummaryLabelBinding) bindings[2];
          ProductSummaryRejectedProductsTotalBindingImpl impl = new ProductSummaryRejectedProductsTotalBindingImpl(component,
              view, summaryLabelAt1, summaryLabelAt2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Both labels are linked after the root is cleared. The steps come in a different order
          // from the asset total at 125, but both finish before setRootTag.
          ViewDataBindingAccess.setContainedBinding(impl, impl.countLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.valueLabel);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_product_summary_rejected_products_total is invalid. Received: "));
        return null;
      }
      case 129: {
        // item_product_summary_returned_product has two texts, in slots 1 and 2, passed as 2 then
        // 1.
        if ("layout/item_product_summary_returned_product_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, null);
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          ProductSummaryReturnedProductBindingImpl impl = new ProductSummaryReturnedProductBindingImpl(component,
              view, textAt2, textAt1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.titleView.setTag(null);
          impl.detailView.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_product_summary_returned_product is invalid. Received: "));
        return null;
      }
      case 130: {
        // item_product_summary_returned_products_total is the smallest included case: two slots, a
        // FrameLayout root and one summary label binding.
        if ("layout/item_product_summary_returned_products_total_0".equals(tag)) {
          Object includes = ProductSummaryReturnedProductsTotalBindingImpl.sIncludes;
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2,
              ProductSummaryReturnedProductsTotalBindingImpl.sIncludes, null);
          SummaryLabelBinding summaryLabel = (SummaryLabelBinding) bindings[1];
          ProductSummaryReturnedProductsTotalBindingImpl impl = new ProductSummaryReturnedProductsTotalBindingImpl(component,
              view, summaryLabel);
          impl.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          // The single label is linked after the FrameLayout root's tag is cleared through slot 0.
          ViewDataBindingAccess.setContainedBinding(impl, impl.totalLabel);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_product_summary_returned_products_total is invalid. Received: "));
        return null;
      }
      case 131: {
        // item_profile maps nine slots with its own id table.
        if ("layout/item_profile_0".equals(tag)) {
          Object viewsWithIds = ProfileItemBindingImpl.sViewsWithIds;
          // Slots: root 0, image 1, texts 2 and 3, image 4, guidelines 5 to 7, view 8.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 9, null, ProfileItemBindingImpl.sViewsWithIds);
          ImageView imageAt4 = (ImageView) bindings[4];
          View viewAt8 = (View) bindings[8];
          Guideline guidelineAt6 = (Guideline) bindings[6];
          Guideline guidelineAt5 = (Guideline) bindings[5];
          Guideline guidelineAt7 = (Guideline) bindings[7];
          ImageView imageAt1 = (ImageView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt3 = (TextView) bindings[3];
          // Constructor order by slot: 4, 1, 2, 3. Both images are ImageView, so the compiler does
          // not check their order.
          ProfileItemBindingImpl impl = new ProfileItemBindingImpl(component, view, imageAt4, imageAt1, textAt2,
              textAt3);
          impl.mDirtyFlags = -1L;
          impl.leadingView.setTag(null);
          impl.iconView.setTag(null);
          impl.titleView.setTag(null);
          impl.valueView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_profile is invalid. Received: "));
        return null;
      }
      case 132: {
        // item_read_only_parcel_item has four included labels under a card root.
        if ("layout/item_read_only_parcel_item_0".equals(tag)) {
          Object includes = ReadOnlyParcelItemBindingImpl.sIncludes;
          // Seven slots with both tables: card 0, inner layout 1, labels 2 to 5, barrier 6.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, ReadOnlyParcelItemBindingImpl.sIncludes,
              ReadOnlyParcelItemBindingImpl.sViewsWithIds);
          LabelBinding labelAt3 = (LabelBinding) bindings[3];
          Barrier barrierAt6 = (Barrier) bindings[6];
          LabelBinding labelAt2 = (LabelBinding) bindings[2];
          LabelBinding labelAt4 = (LabelBinding) bindings[4];
          LabelBinding labelAt5 = (LabelBinding) bindings[5];
          // Constructor order by slot: 3, 2, 4, 5.
          ReadOnlyParcelItemBindingImpl impl = new ReadOnlyParcelItemBindingImpl(component, view, labelAt3,
              labelAt2, labelAt4, labelAt5);
          impl.mDirtyFlags = -1L;
          // Four contained links, two before and two after the card and inner layout are cleared
          // through slot casts.
          ViewDataBindingAccess.setContainedBinding(impl, impl.firstLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.fourthLabel);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.secondLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.thirdLabel);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_read_only_parcel_item is invalid. Received: "));
        return null;
      }
      case 133: {
        // item_rejected_product maps seven slots with its own id table.
        if ("layout/item_rejected_product_0".equals(tag)) {
          Object viewsWithIds = RejectedProductItemBindingImpl.sViewsWithIds;
          // Slots: root 0, text 1, material button 2, text 3, material button 4, image 5, barrier
          // 6.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, null,
              RejectedProductItemBindingImpl.sViewsWithIds);
          TextView textAt3 = (TextView) bindings[3];
          Barrier barrierAt6 = (Barrier) bindings[6];
          ImageView image = (ImageView) bindings[5];
          TextView textAt1 = (TextView) bindings[1];
          MaterialButton buttonAt2 = (MaterialButton) bindings[2];
          MaterialButton buttonAt4 = (MaterialButton) bindings[4];
          // Constructor order by slot: 3, 5, 1, 2, 4.
          RejectedProductItemBindingImpl impl = new RejectedProductItemBindingImpl(component, view, textAt3,
              image, textAt1, buttonAt2, buttonAt4);
          impl.mDirtyFlags = -1L;
          impl.titleView.setTag(null);
          impl.icon.setTag(null);
          impl.subtitleView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.acceptButton.setTag(null);
          impl.rejectButton.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_rejected_product is invalid. Received: "));
        return null;
      }
      case 134: {
        // item_rejected_product_list_header has two StyleAwareMaterialButton views, in slots 1 and
        // 2, passed 2 then 1. Since they share a type, a swap would compile.
        if ("layout/item_rejected_product_list_header_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, null);
          StyleAwareMaterialButton buttonAt2 = (StyleAwareMaterialButton) bindings[2];
          StyleAwareMaterialButton buttonAt1 = (StyleAwareMaterialButton) bindings[1];
          RejectedItemListHeaderBindingImpl impl = new RejectedItemListHeaderBindingImpl(component, view,
              buttonAt2, buttonAt1);
          impl.mDirtyFlags = -1L;
          impl.primaryButton.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.secondaryButton.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_rejected_product_list_header is invalid. Received: "));
        return null;
      }
      case 135: {
        // item_rejected_product_section_header maps four slots (root 0, text 1, button 2, image
        // 3), passed as 3, 1, 2.
        if ("layout/item_rejected_product_section_header_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
          ImageView image = (ImageView) bindings[3];
          TextView textView = (TextView) bindings[1];
          StyleAwareMaterialButton button = (StyleAwareMaterialButton) bindings[2];
          RejectedItemSectionHeaderBindingImpl impl = new RejectedItemSectionHeaderBindingImpl(component,
              view, image, textView, button);
          impl.mDirtyFlags = -1L;
          impl.icon.setTag(null);
          impl.titleView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.actionButton.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_rejected_product_section_header is invalid. Received: "));
        return null;
      }
      case 136: {
        // item_return_crate maps nineteen slots and links nine labels.
        if ("layout/item_return_crate_0".equals(tag)) {
          Object includes = ReturnCrateBindingImpl.sIncludes;
          // Slots: card 0, inner layout 1, text 2, chip 3, label bindings 4 to 12, barriers 13 and
          // 15 to 18, view 14.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 19, ReturnCrateBindingImpl.sIncludes,
              ReturnCrateBindingImpl.sViewsWithIds);
          LabelBinding labelAt4 = (LabelBinding) bindings[4];
          Barrier barrierAt13 = (Barrier) bindings[13];
          Barrier barrierAt15 = (Barrier) bindings[15];
          Barrier barrierAt16 = (Barrier) bindings[16];
          Barrier barrierAt17 = (Barrier) bindings[17];
          Barrier barrierAt18 = (Barrier) bindings[18];
          Chip chip = (Chip) bindings[3];
          LabelBinding labelAt7 = (LabelBinding) bindings[7];
          LabelBinding labelAt11 = (LabelBinding) bindings[11];
          View viewAt14 = (View) bindings[14];
          LabelBinding labelAt9 = (LabelBinding) bindings[9];
          TextView textView = (TextView) bindings[2];
          LabelBinding labelAt5 = (LabelBinding) bindings[5];
          LabelBinding labelAt12 = (LabelBinding) bindings[12];
          LabelBinding labelAt10 = (LabelBinding) bindings[10];
          LabelBinding labelAt8 = (LabelBinding) bindings[8];
          LabelBinding labelAt6 = (LabelBinding) bindings[6];
          // Constructor order by slot: 4, 3, 7, 11, 9, 2, 5, 12, 10, 8, 6. The chip and the text
          // are the only plain views passed.
          ReturnCrateBindingImpl impl = new ReturnCrateBindingImpl(component, view, labelAt4, chip, labelAt7,
              labelAt11, labelAt9, textView, labelAt5, labelAt12, labelAt10, labelAt8, labelAt6);
          impl.mDirtyFlags = -1L;
          // Nine contained links, one for each label. The chip, value text, card and inner layout
          // are the views cleared among them.
          ViewDataBindingAccess.setContainedBinding(impl, impl.barcodeLabel);
          impl.chip.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.clientLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.dateLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.driverLabel);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          impl.valueText.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.quantityLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.sequenceLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.serviceTypeLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.taskIdLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.typeLabel);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_return_crate is invalid. Received: "));
        return null;
      }
      case 137: {
        // item_return_item has the same seven-slot card shape as item_read_only_parcel_item:
        // labels at 2 to 5 and a barrier at 6.
        if ("layout/item_return_item_0".equals(tag)) {
          Object includes = ReturnItemBindingImpl.sIncludes;
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, ReturnItemBindingImpl.sIncludes,
              ReturnItemBindingImpl.sViewsWithIds);
          LabelBinding labelAt3 = (LabelBinding) bindings[3];
          Barrier barrierAt6 = (Barrier) bindings[6];
          LabelBinding labelAt2 = (LabelBinding) bindings[2];
          LabelBinding labelAt4 = (LabelBinding) bindings[4];
          LabelBinding labelAt5 = (LabelBinding) bindings[5];
          // Constructor order by slot: 3, 2, 4, 5.
          ReturnItemBindingImpl impl = new ReturnItemBindingImpl(component, view, labelAt3, labelAt2, labelAt4,
              labelAt5);
          impl.mDirtyFlags = -1L;
          ViewDataBindingAccess.setContainedBinding(impl, impl.barcodeLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.itemNameLabel);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.quantityLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.typeLabel);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_return_item is invalid. Received: "));
        return null;
      }
      case 138: {
        // item_return_to_hub maps fifteen slots with six included bindings.
        if ("layout/item_return_to_hub_0".equals(tag)) {
          Object includes = ItemReturnToHubBindingImpl.sIncludes;
          // Slots: card 0, inner layout 1, check box 2, text 3, grid 4, status chip binding 5,
          // labels 6 to 10, guidelines 11 and 12, image 13, view 14.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 15, ItemReturnToHubBindingImpl.sIncludes,
              ItemReturnToHubBindingImpl.sViewsWithIds);
          LabelBinding labelAt7 = (LabelBinding) bindings[7];
          CheckBox checkBox = (CheckBox) bindings[2];
          ImageView imageAt13 = (ImageView) bindings[13];
          View viewAt14 = (View) bindings[14];
          GridLayout grid = (GridLayout) bindings[4];
          Guideline guidelineAt12 = (Guideline) bindings[12];
          Guideline guidelineAt11 = (Guideline) bindings[11];
          LabelBinding labelAt6 = (LabelBinding) bindings[6];
          TextView textView = (TextView) bindings[3];
          LabelBinding labelAt8 = (LabelBinding) bindings[8];
          ViewStatusChipBinding statusChip = (ViewStatusChipBinding) bindings[5];
          LabelBinding labelAt10 = (LabelBinding) bindings[10];
          LabelBinding labelAt9 = (LabelBinding) bindings[9];
          // Constructor order by slot: 7, 2, 4, 6, 3, 8, 5, 10, 9.
          ItemReturnToHubBindingImpl impl = new ItemReturnToHubBindingImpl(component, view, labelAt7, checkBox,
              grid, labelAt6, textView, labelAt8, statusChip, labelAt10, labelAt9);
          impl.mDirtyFlags = -1L;
          // Six contained links, for the five labels and the status chip. The check box, grid,
          // order number text, card and inner layout are the views cleared.
          ViewDataBindingAccess.setContainedBinding(impl, impl.barcodeLabel);
          impl.selectionBox.setTag(null);
          impl.contentGrid.setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.itemNameLabel);
          impl.orderNumberText.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.quantityLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.statusChip);
          ViewDataBindingAccess.setContainedBinding(impl, impl.taskIdLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.typeLabel);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_return_to_hub is invalid. Received: "));
        return null;
      }
      case 139: {
        // item_returned_product_amount_input maps six slots and also installs a handler object
        // before the usual steps.
        if ("layout/item_returned_product_amount_input_0".equals(tag)) {
          Object viewsWithIds = ReturnedProductInputBindingImpl.sViewsWithIds;
          // Slots: root 0, text 1, input layout 2, edit text 3, material buttons 4 and 5.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null,
              ReturnedProductInputBindingImpl.sViewsWithIds);
          TextInputLayout inputLayout = (TextInputLayout) bindings[2];
          TextInputEditText input = (TextInputEditText) bindings[3];
          MaterialButton buttonAt4 = (MaterialButton) bindings[4];
          MaterialButton buttonAt5 = (MaterialButton) bindings[5];
          TextView textView = (TextView) bindings[1];
          // Constructor order by slot: 2, 3, 4, 5, 1.
          ReturnedProductInputBindingImpl impl = new ReturnedProductInputBindingImpl(component, view, inputLayout,
              input, buttonAt4, buttonAt5, textView);
          // Creates the nested handler with the new binding and stores it in the binding's field
          // before the dirty mask and invalidateAll, so it exists by the time the rebind requested
          // at the end runs.
          impl.inputEditTandroidTextAttrChanged = new ReturnedProductInputBindingImpl$1(impl);
          impl.mDirtyFlags = -1L;
          impl.inputLayout.setTag(null);
          impl.inputEditText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.amountText.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_returned_product_amount_input is invalid. Received: "));
        return null;
      }
      case 140: {
        // item_round maps twenty-one slots with three included labels.
        if ("layout/item_round_0".equals(tag)) {
          Object includes = RoundItemBindingImpl.sIncludes;
          // Slots: card root 0, inner layout 1, image 2, texts 3 to 5, button 6, fab 7, extended
          // fab 8, labels 9 to 11, guidelines 12 to 14, texts 15 to 17, barriers 18 and 20, view
          // 19.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 21, RoundItemBindingImpl.sIncludes,
              RoundItemBindingImpl.sViewsWithIds);
          MaterialButton button = (MaterialButton) bindings[6];
          LabelBinding labelAt9 = (LabelBinding) bindings[9];
          Barrier barrierAt18 = (Barrier) bindings[18];
          Barrier barrierAt20 = (Barrier) bindings[20];
          View viewAt19 = (View) bindings[19];
          FloatingActionButton fab = (FloatingActionButton) bindings[7];
          Guideline guidelineAt13 = (Guideline) bindings[13];
          Guideline guidelineAt12 = (Guideline) bindings[12];
          Guideline guidelineAt14 = (Guideline) bindings[14];
          // Unlike the other card layouts, the card root from slot 0 is a constructor argument, so
          // no slot cast clears its tag.
          MaterialCardView card = (MaterialCardView) bindings[0];
          ExtendedFloatingActionButton extendedFab = (ExtendedFloatingActionButton) bindings[8];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt17 = (TextView) bindings[17];
          LabelBinding labelAt11 = (LabelBinding) bindings[11];
          TextView textAt15 = (TextView) bindings[15];
          ImageView image = (ImageView) bindings[2];
          TextView textAt3 = (TextView) bindings[3];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt16 = (TextView) bindings[16];
          LabelBinding labelAt10 = (LabelBinding) bindings[10];
          // Constructor order by slot: 6, 9, 7, 0, 8, 5, 11, 2, 3, 4, 10.
          RoundItemBindingImpl impl = new RoundItemBindingImpl(component, view, button, labelAt9, fab,
              card, extendedFab, textAt5, labelAt11, image, textAt3, textAt4, labelAt10);
          impl.mDirtyFlags = -1L;
          impl.button.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.labelOne);
          impl.roundFab.setTag(null);
          impl.card.setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          impl.extendedFab.setTag(null);
          impl.dateView.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.labelTwo);
          impl.roundImage.setTag(null);
          impl.roundCodeView.setTag(null);
          impl.roundNumberView.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.labelThree);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_round is invalid. Received: "));
        return null;
      }
      case 141: {
        // item_round_prep_category maps three slots: FrameLayout root 0, text 1, progress 2.
        if ("layout/item_round_prep_category_0".equals(tag)) {
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, null);
          // The root is a constructor argument, so its tag is cleared through a field rather than
          // a slot cast.
          FrameLayout container = (FrameLayout) bindings[0];
          LinearProgressIndicator progress = (LinearProgressIndicator) bindings[2];
          TextView textView = (TextView) bindings[1];
          RoundPrepCategoryItemBindingImpl impl = new RoundPrepCategoryItemBindingImpl(component, view,
              container, progress, textView);
          impl.mDirtyFlags = -1L;
          impl.frameLayout.setTag(null);
          impl.progressIndicator.setTag(null);
          impl.label.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_round_prep_category is invalid. Received: "));
        return null;
      }
      case 142: {
        // item_round_prep_finish_scanning_button maps four slots with its own id table: root 0,
        // text 1, progress 2, button 3.
        if ("layout/item_round_prep_finish_scanning_button_0".equals(tag)) {
          Object viewsWithIds = RoundPreparationFinishScanningButtonItemBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null,
              RoundPreparationFinishScanningButtonItemBindingImpl.sViewsWithIds);
          MaterialButton button = (MaterialButton) bindings[3];
          LinearProgressIndicator progress = (LinearProgressIndicator) bindings[2];
          TextView textView = (TextView) bindings[1];
          // Constructor order by slot: 3, 2, 1.
          RoundPreparationFinishScanningButtonItemBindingImpl impl = new RoundPreparationFinishScanningButtonItemBindingImpl(component,
              view, button, progress, textView);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.progressIndicator.setTag(null);
          impl.progressText.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_round_prep_finish_scanning_button is invalid. Received: "));
        return null;
      }
      case 143: {
        // item_round_prep_item at 143 is constructor-only, between the category (141), button
        // (142) and placeholder (144) items that are mapped here.
        if ("layout/item_round_prep_item_0".equals(tag)) {
          return new RoundPreparationItemBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_round_prep_item is invalid. Received: "));
        return null;
      }
      case 144: {
        // item_round_prep_placeholder_item maps sixteen slots with six included bindings.
        if ("layout/item_round_prep_placeholder_item_0".equals(tag)) {
          Object includes = RoundPreparationPlaceholderItemBindingImpl.sIncludes;
          // Slots: card 0, inner layout 1, texts 2 and 3, grid 4, status chip 5, labels 6 to 10,
          // guidelines 11 and 12, views 13 and 14, button 15.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 16,
              RoundPreparationPlaceholderItemBindingImpl.sIncludes, RoundPreparationPlaceholderItemBindingImpl.sViewsWithIds);
          LabelBinding labelAt7 = (LabelBinding) bindings[7];
          MaterialButton button = (MaterialButton) bindings[15];
          View viewAt13 = (View) bindings[13];
          GridLayout grid = (GridLayout) bindings[4];
          Guideline guidelineAt12 = (Guideline) bindings[12];
          Guideline guidelineAt11 = (Guideline) bindings[11];
          ViewStatusChipBinding statusChip = (ViewStatusChipBinding) bindings[5];
          LabelBinding labelAt6 = (LabelBinding) bindings[6];
          LabelBinding labelAt8 = (LabelBinding) bindings[8];
          View viewAt14 = (View) bindings[14];
          TextView textAt3 = (TextView) bindings[3];
          TextView textAt2 = (TextView) bindings[2];
          LabelBinding labelAt10 = (LabelBinding) bindings[10];
          LabelBinding labelAt9 = (LabelBinding) bindings[9];
          // Constructor order by slot: 7, 15, 4, 5, 6, 8, 3, 2, 10, 9.
          RoundPreparationPlaceholderItemBindingImpl impl = new RoundPreparationPlaceholderItemBindingImpl(component,
              view, labelAt7, button, grid, statusChip, labelAt6, labelAt8, textAt3, textAt2, labelAt10,
              labelAt9);
          impl.mDirtyFlags = -1L;
          ViewDataBindingAccess.setContainedBinding(impl, impl.barcodeLabel);
          impl.gridLayout.setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          // The status chip and labels are linked between the view clears. titleText and
          // orderNumberText are the texts cleared; the grid and the two root layers are the rest.
          ViewDataBindingAccess.setContainedBinding(impl, impl.statusChip);
          ViewDataBindingAccess.setContainedBinding(impl, impl.itemNameLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.quantityLabel);
          impl.titleText.setTag(null);
          impl.orderNumberText.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.taskIdLabel);
          ViewDataBindingAccess.setContainedBinding(impl, impl.typeLabel);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_round_prep_placeholder_item is invalid. Received: "));
        return null;
      }
      case 145: {
        // item_round_prep_summary maps eleven slots with its own id table.
        if ("layout/item_round_prep_summary_0".equals(tag)) {
          Object viewsWithIds = RoundPrepSummaryItemBindingImpl.sViewsWithIds;
          // Slots: root 0, texts 1 to 4, progress 5, recycler 6, texts 7 and 8, guidelines 9 and
          // 10.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 11, null,
              RoundPrepSummaryItemBindingImpl.sViewsWithIds);
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt1 = (TextView) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[6];
          Guideline guidelineAt10 = (Guideline) bindings[10];
          Guideline guidelineAt9 = (Guideline) bindings[9];
          TextView textAt7 = (TextView) bindings[7];
          TextView textAt2 = (TextView) bindings[2];
          LinearProgressIndicator progress = (LinearProgressIndicator) bindings[5];
          TextView textAt8 = (TextView) bindings[8];
          TextView textAt3 = (TextView) bindings[3];
          // Constructor order by slot: 4, 1, 6, 7, 2, 5, 8, 3. Six of these are TextView, so their
          // relative order is not checked by the compiler.
          RoundPrepSummaryItemBindingImpl impl = new RoundPrepSummaryItemBindingImpl(component, view, textAt4,
              textAt1, recyclerView, textAt7, textAt2, progress, textAt8, textAt3);
          impl.mDirtyFlags = -1L;
          impl.itemRoundPrepSummaryCountText.setTag(null);
          impl.itemRoundPrepSummarySubtitleText.setTag(null);
          impl.itemRoundPrepSummaryText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.itemRoundPrepSummaryTitle.setTag(null);
          impl.labelText.setTag(null);
          impl.progressBar.setTag(null);
          impl.percentText.setTag(null);
          impl.statusText.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_round_prep_summary is invalid. Received: "));
        return null;
      }
      case 146: {
        // item_round_step maps thirteen slots with one included status chip.
        if ("layout/item_round_step_0".equals(tag)) {
          Object includes = RoundStepBindingImpl.sIncludes;
          // Slots: card 0, inner layout 1, texts 2 to 8, status chip 9, barrier 10, guideline 11,
          // image 12.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 13, RoundStepBindingImpl.sIncludes,
              RoundStepBindingImpl.sViewsWithIds);
          Barrier barrierAt10 = (Barrier) bindings[10];
          ViewStatusChipBinding statusChip = (ViewStatusChipBinding) bindings[9];
          Guideline guidelineAt11 = (Guideline) bindings[11];
          ImageView imageAt12 = (ImageView) bindings[12];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt6 = (TextView) bindings[6];
          TextView textAt7 = (TextView) bindings[7];
          TextView textAt3 = (TextView) bindings[3];
          TextView textAt8 = (TextView) bindings[8];
          // Constructor order by slot: 9, 2, 4, 5, 6, 7, 3, 8.
          RoundStepBindingImpl impl = new RoundStepBindingImpl(component, view, statusChip, textAt2, textAt4, textAt5,
              textAt6, textAt7, textAt3, textAt8);
          impl.mDirtyFlags = -1L;
          ViewDataBindingAccess.setContainedBinding(impl, impl.statusChip);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          impl.idText.setTag(null);
          impl.addressText.setTag(null);
          impl.contactNameText.setTag(null);
          impl.infoText.setTag(null);
          impl.etaText.setTag(null);
          impl.contactView.setTag(null);
          impl.durationText.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_round_step is invalid. Received: "));
        return null;
      }
      case 147: {
        // item_round_step_break maps six slots with its own id table: card root 0 and texts 1 to
        // 5.
        if ("layout/item_round_step_break_0".equals(tag)) {
          Object viewsWithIds = RoundStepBreakBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, RoundStepBreakBindingImpl.sViewsWithIds);
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt3 = (TextView) bindings[3];
          // Only the texts from slots 1 and 2 are constructor arguments. The binding's titleView
          // and timeView fields are cleared next.
          RoundStepBreakBindingImpl impl = new RoundStepBreakBindingImpl(component, view, textAt1, textAt2);
          impl.mDirtyFlags = -1L;
          impl.titleView.setTag(null);
          impl.timeView.setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_round_step_break is invalid. Received: "));
        return null;
      }
      case 148: {
        if ("layout/item_round_step_charging_0".equals(tag)) {
          return new RoundStepChargingBindingImpl(view, component);
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_round_step_charging is invalid. Received: "));
        return null;
      }
      case 149: {
        // item_round_step_complete has two slots: card root 0 and text 1.
        if ("layout/item_round_step_complete_0".equals(tag)) {
          Object viewsWithIds = RoundStepCompleteBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, RoundStepCompleteBindingImpl.sViewsWithIds);
          MaterialCardView card = (MaterialCardView) bindings[0];
          TextView textView = (TextView) bindings[1];
          // The card is a constructor argument and is cleared through a field, so this case needs
          // no slot cast for the root.
          RoundStepCompleteBindingImpl impl = new RoundStepCompleteBindingImpl(component, view, card, textView);
          impl.mDirtyFlags = -1L;
          impl.card.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_round_step_complete is invalid. Received: "));
        return null;
      }
      case 150: {
        // item_round_step_detail maps seventeen slots with three included bindings.
        if ("layout/item_round_step_detail_0".equals(tag)) {
          Object includes = RoundStepDetailItemBindingImpl.sIncludes;
          // Slots: ConstraintLayout root 0, texts 1 to 7, images 8 to 10, status chip 11, labels
          // 12 and 13, guidelines 14 and 15, barrier 16.
          Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 17, RoundStepDetailItemBindingImpl.sIncludes,
              RoundStepDetailItemBindingImpl.sViewsWithIds);
          TextView textAt7 = (TextView) bindings[7];
          TextView textAt6 = (TextView) bindings[6];
          ConstraintLayout layout = (ConstraintLayout) bindings[0];
          Barrier barrierAt16 = (Barrier) bindings[16];
          TextView textAt5 = (TextView) bindings[5];
          LabelBinding labelAt13 = (LabelBinding) bindings[13];
          Guideline guidelineAt15 = (Guideline) bindings[15];
          Guideline guidelineAt14 = (Guideline) bindings[14];
          ImageView imageAt9 = (ImageView) bindings[9];
          ImageView imageAt10 = (ImageView) bindings[10];
          ImageView imageAt8 = (ImageView) bindings[8];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          ViewStatusChipBinding statusChip = (ViewStatusChipBinding) bindings[11];
          TextView textAt3 = (TextView) bindings[3];
          LabelBinding labelAt12 = (LabelBinding) bindings[12];
          TextView textAt4 = (TextView) bindings[4];
          // Constructor order by slot: 7, 6, 0, 5, 13, 9, 10, 8, 1, 2, 11, 3, 12, 4. The root is
          // an argument here, so no slot cast clears it.
          RoundStepDetailItemBindingImpl impl = new RoundStepDetailItemBindingImpl(component, view, textAt7,
              textAt6, layout, textAt5, labelAt13, imageAt9, imageAt10, imageAt8, textAt1, textAt2, statusChip,
              textAt3, labelAt12, textAt4);
          impl.mDirtyFlags = -1L;
          impl.addressText.setTag(null);
          impl.indicatorText.setTag(null);
          impl.itemLayout.setTag(null);
          impl.detailText.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.countLabel);
          impl.trailingIcon.setTag(null);
          impl.leadingIcon.setTag(null);
          impl.statusIcon.setTag(null);
          impl.extraText.setTag(null);
          impl.subtitleText.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.statusChip);
          impl.timeText.setTag(null);
          ViewDataBindingAccess.setContainedBinding(impl, impl.detailLabel);
          impl.titleText.setTag(null);
          ViewDataBindingAccess.setRootTag(impl, view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
            "The tag for item_round_step_detail is invalid. Received: "));
        return null;
      }
      // Indices outside 101 to 150 return null here.
      default:
        return null;
    }
  }

  // Resolves the generated binding for a layout from its id and the root view's tag.
  // Codes 151 to 211 are handled in getDataBinder, lower codes by the helper methods.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key. Any unknown id therefore skips
    // everything below and reaches the final return null without the view's tag being read.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, and this same value is passed down. The helper's equals test and the
      // message it reports both use this single read.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without any tag cannot match a tag literal, so it is reported through
        // throwRuntime with a fixed message. The null on the next line is returned only if that
        // call returns normally.
        com.google.gson.internal.ThrowHelpers.throwRuntime("view must have a tag");
        return null;
      }
      // Each helper covers a block of 50 layout codes.
      int group = (localizedLayoutId - 1) / 50;
      // Worked example: view_status_chip maps to 207, and (207 - 1) / 50 = 4, so none of the
      // helpers is called and the group-4 switch below takes it. item_divider maps to 107, and
      // (107 - 1) / 50 = 2, so createItemBinding handles it.
      if (group == 0) {
        return createBinding(component, view, localizedLayoutId, tag);
      }
      // Indices 51 to 100; for example, fragment_sfs_tasks at 82 gives (82 - 1) / 50 = 1.
      if (group == 1) {
        return createBindingForLayout(component, view, localizedLayoutId, tag);
      }
      // Indices 101 to 150; for example, item_round at 140 gives (140 - 1) / 50 = 2.
      if (group == 2) {
        return createItemBinding(component, view, localizedLayoutId, tag);
      }
      // Group 3 is handled by the else branch at the end and group 4 by the switch just below. A
      // group of 5 or more matches neither and falls through to the final return null.
      if (group != 3) {
        if (group == 4) {
          // Covers 201 to 211. Its default breaks out rather than returning, so an index with no
          // case here continues to the method's last line and yields null there.
          switch(localizedLayoutId) {
            case  201: {
              // view_receive_round_item at 201 maps seven slots with three labels under a card
              // root.
              if ("layout/view_receive_round_item_0".equals(tag)) {
                Object includes = ReceiveRoundItemBindingImpl.sIncludes;
                // Slots: card 0, inner layout 1, labels 2 to 4, guidelines 5 and 6.
                Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7,
                    ReceiveRoundItemBindingImpl.sIncludes, ReceiveRoundItemBindingImpl.sViewsWithIds);
                LabelBinding label3 = (LabelBinding) bindings[3];
                MaterialCardView cardView = (MaterialCardView) bindings[0];
                LabelBinding label2 = (LabelBinding) bindings[2];
                LabelBinding label4 = (LabelBinding) bindings[4];
                Guideline guideline6 = (Guideline) bindings[6];
                Guideline guideline5 = (Guideline) bindings[5];
                // Constructor order by slot: 3, 0, 2, 4. The card root is an argument and is
                // cleared through a field; the inner layout is cleared through slot 1.
                ReceiveRoundItemBindingImpl impl = new ReceiveRoundItemBindingImpl(component, view,
                    label3, cardView, label2, label4);
                impl.mDirtyFlags = -1L;
                ViewDataBindingAccess.setContainedBinding(impl, impl.quantityLabel);
                impl.card.setTag(null);
                ((ConstraintLayout) bindings[1]).setTag(null);
                ViewDataBindingAccess.setContainedBinding(impl, impl.itemNameLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.barcodeLabel);
                ViewDataBindingAccess.setRootTag(impl, view);
                impl.invalidateAll();
                return impl;
              }
              kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                  "The tag for view_receive_round_item is invalid. Received: "));
              return null;
            }
            case  202: {
              // view_round_scanning_item at 202 and the two scanner views at 204 and 205 are
              // constructor-only.
              if ("layout/view_round_scanning_item_0".equals(tag)) {
                return new RoundScanningItemBindingImpl(view, component);
              }
              kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                  "The tag for view_round_scanning_item is invalid. Received: "));
              return null;
            }
            case  203: {
              // view_scanned_group maps fourteen slots with eight included bindings.
              if ("layout/view_scanned_group_0".equals(tag)) {
                Object includes = ScannedGroupCardBindingImpl.sIncludes;
                // Slots: card 0, inner layout 1, view 2, label 3, status chip 4, labels 5 and 6,
                // label-with-value bindings 7 to 10, guidelines 11 and 12, image 13.
                Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 14,
                    ScannedGroupCardBindingImpl.sIncludes, ScannedGroupCardBindingImpl.sViewsWithIds);
                // Slots 7 to 10 are LabelWithValueBinding, while 3, 5 and 6 are LabelBinding. Each
                // cast has to name the type of the layout included at its slot.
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
                // Constructor order by slot: 9, 2, 3, 10, 8, 4, 7, 5, 6.
                ScannedGroupCardBindingImpl impl = new ScannedGroupCardBindingImpl(component, view,
                    valueLabel9, view2, label3, valueLabel10, valueLabel8, statusChip, valueLabel7, label5,
                    label6);
                impl.mDirtyFlags = -1L;
                // Eight contained links, one for each included binding. The detail view, card and
                // inner layout are the plain views cleared.
                ViewDataBindingAccess.setContainedBinding(impl, impl.damagedLabel);
                impl.detailView.setTag(null);
                ViewDataBindingAccess.setContainedBinding(impl, impl.groupLabel);
                ((MaterialCardView) bindings[0]).setTag(null);
                ((ConstraintLayout) bindings[1]).setTag(null);
                ViewDataBindingAccess.setContainedBinding(impl, impl.missingLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.partialLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.statusChip);
                ViewDataBindingAccess.setContainedBinding(impl, impl.preparedLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.totalItemsLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.totalQuantityLabel);
                ViewDataBindingAccess.setRootTag(impl, view);
                impl.invalidateAll();
                return impl;
              }
              kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                  "The tag for view_scanned_group is invalid. Received: "));
              return null;
            }
            case  204: {
              if ("layout/view_scanner_0".equals(tag)) {
                return new ScannerBindingImpl(view, component);
              }
              kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                  "The tag for view_scanner is invalid. Received: "));
              return null;
            }
            case  205: {
              if ("layout/view_scanner_preparation_0".equals(tag)) {
                return new ScannerPreparationBindingImpl(view, component);
              }
              kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                  "The tag for view_scanner_preparation is invalid. Received: "));
              return null;
            }
            case  206: {
              // view_scanning_helper maps three slots: FrameLayout root 0, text 1, image 2.
              if ("layout/view_scanning_helper_0".equals(tag)) {
                Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, null);
                TextView textView = (TextView) bindings[1];
                ImageView imageView = (ImageView) bindings[2];
                // This constructor takes the root, then the image (2) and the text (1), with the
                // component last.
                ScannerHelperViewBindingImpl impl = new ScannerHelperViewBindingImpl(view, imageView, textView,
                    component);
                impl.mDirtyFlags = -1L;
                impl.helperIcon.setTag(null);
                impl.helperText.setTag(null);
                ((FrameLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(impl, view);
                impl.invalidateAll();
                return impl;
              }
              kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                  "The tag for view_scanning_helper is invalid. Received: "));
              return null;
            }
            case  207: {
              // view_status_chip is constructor-only. ViewStatusChipBinding, its binding type, is
              // the type the status chip slots of several other cases are cast to.
              if ("layout/view_status_chip_0".equals(tag)) {
                return new ViewStatusChipBindingImpl(view, component);
              }
              kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                  "The tag for view_status_chip is invalid. Received: "));
              return null;
            }
            case  208: {
              // view_tap_and_hold is constructor-only. Its TapAndHoldViewBinding appears as an
              // included slot in cases 9, 67, 195 and 196.
              if ("layout/view_tap_and_hold_0".equals(tag)) {
                return new TapAndHoldViewBindingImpl(view, component);
              }
              kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                  "The tag for view_tap_and_hold is invalid. Received: "));
              return null;
            }
            case  209: {
              // view_task_detail is the largest mapping in the file: thirty-four slots with
              // seventeen included bindings.
              if ("layout/view_task_detail_0".equals(tag)) {
                Object includes = TaskDetailBindingImpl.sIncludes;
                // Slots: root 0, image 1, image buttons 2 and 3, view 4, circles 5 and 6, labels 7
                // to 9, status chip 10, labels 11 to 20, copy-content label 21, guidelines 22 to
                // 24, barriers 25, 26, 29, 31 and 32, space 27, views 28, 30 and 33.
                Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 34, TaskDetailBindingImpl.sIncludes,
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
                // Slot 21 is a LabelBindingCopyContent, a different type from the plain
                // LabelBinding slots. The cast must name the type of the layout included at that
                // slot.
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
                // Constructor order by slot: 13, 2, 14, 3, 8, 1, 9, 18, 19, 4, 15, 12, 16, 6, 5,
                // 10, 21, 17, 20, 7, 11. The two circles go 6 before 5.
                TaskDetailBindingImpl impl = new TaskDetailBindingImpl(component, view, label13, imageButton2,
                    label14, imageButton3, label8, imageView, label9, label18, label19, view4,
                    label15, label12, label16, circle6, circle5, statusChip, copyContentLabel,
                    label17, label20, label7, label11);
                impl.mDirtyFlags = -1L;
                // Seventeen contained links, one for each included binding passed to the
                // constructor. Two buttons, the recipient icon, the instructions divider and the
                // root are the plain views cleared among them.
                ViewDataBindingAccess.setContainedBinding(impl, impl.addressProvidedLabel);
                impl.addressProvidedButton.setTag(null);
                ViewDataBindingAccess.setContainedBinding(impl, impl.addressUnderstoodLabel);
                impl.addressUnderstoodButton.setTag(null);
                ViewDataBindingAccess.setContainedBinding(impl, impl.companyLabel);
                impl.recipientIcon.setTag(null);
                ViewDataBindingAccess.setContainedBinding(impl, impl.contactLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.digicodeOneLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.digicodeTwoLabel);
                impl.instructionsDivider.setTag(null);
                ViewDataBindingAccess.setContainedBinding(impl, impl.elevatorLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.etaLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.floorLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.recipientCircle);
                ViewDataBindingAccess.setContainedBinding(impl, impl.circle);
                ViewDataBindingAccess.setContainedBinding(impl, impl.statusChip);
                ViewDataBindingAccess.setContainedBinding(impl, impl.instructionsLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.interphoneLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.interphoneCodeLabel);
                ((ConstraintLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setContainedBinding(impl, impl.senderLabel);
                ViewDataBindingAccess.setContainedBinding(impl, impl.timeWindowLabel);
                ViewDataBindingAccess.setRootTag(impl, view);
                impl.invalidateAll();
                return impl;
              }
              kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                  "The tag for view_task_detail is invalid. Received: "));
              return null;
            }
            case  210: {
              // view_task_item_refuse_to_work_on at 210 is constructor-only. Its binding type is
              // the one included at slot 12 of item_parcel_scanner.
              if ("layout/view_task_item_refuse_to_work_on_0".equals(tag)) {
                return new TaskItemRefuseToWorkOnViewBindingImpl(view, component);
              }
              kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                  "The tag for view_task_item_refuse_to_work_on is invalid. Received: "));
              return null;
            }
            case  211: {
              // view_timesheet_actions at 211, the last index, is constructor-only.
              if ("layout/view_timesheet_actions_0".equals(tag)) {
                return new TimesheetActionsBindingImpl(view, component);
              }
              kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                  "The tag for view_timesheet_actions is invalid. Received: "));
              return null;
            }
            // No case for the index: break leaves the switch and the if chain, and control reaches
            // return null at the end of the method.
            default:
              break;
          }
        }
      } else {
        // Covers 151 to 200, the indices whose group is 3.
        switch(localizedLayoutId) {
          case  151: {
            // item_section_header at 151 is bound by ProductSectionHeaderBindingImpl. The class
            // name starts with Product while the layout name does not, so the tag is the link.
            if ("layout/item_section_header_0".equals(tag)) {
              return new ProductSectionHeaderBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_section_header is invalid. Received: "));
            return null;
          }
          case  152: {
            // item_select_item_type_with_quantity maps six slots with no tables.
            if ("layout/item_select_item_type_with_quantity_0".equals(tag)) {
              // Slots: LinearLayout root 0, text 1, material button 2, text 3, material button 4,
              // image 5.
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, null);
              TextView textView3 = (TextView) bindings[3];
              ImageView imageView = (ImageView) bindings[5];
              MaterialButton button2 = (MaterialButton) bindings[2];
              MaterialButton button4 = (MaterialButton) bindings[4];
              LinearLayout linearLayout = (LinearLayout) bindings[0];
              TextView textView1 = (TextView) bindings[1];
              // Constructor order by slot: 3, 5, 2, 4, 0, 1. The root is an argument, so it is
              // cleared through a field rather than a slot cast.
              ItemTypeSelectableWithQuantityRowBindingImpl impl = new ItemTypeSelectableWithQuantityRowBindingImpl(component,
                  view, textView3, imageView, button2, button4, linearLayout, textView1);
              impl.mDirtyFlags = -1L;
              impl.typeNameText.setTag(null);
              impl.iconView.setTag(null);
              impl.decrementButton.setTag(null);
              impl.incrementButton.setTag(null);
              impl.rowContainer.setTag(null);
              impl.quantityText.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_select_item_type_with_quantity is invalid. Received: "));
            return null;
          }
          case  153: {
            // item_selectable_parcel_item maps nine slots with four included bindings.
            if ("layout/item_selectable_parcel_item_0".equals(tag)) {
              Object includes = SelectableParcelItemBindingImpl.sIncludes;
              // Slots: card 0, check box 1, grid 2, label 3, checkmark label 4, clickable label 5,
              // label 6, guidelines 7 and 8.
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 9,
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
              // Constructor order by slot: 4, 0, 2, 3, 5, 1, 6. Three different binding types
              // arrive among these arguments.
              SelectableParcelItemBindingImpl impl = new SelectableParcelItemBindingImpl(component, view,
                  checkmarkLabel, cardView, gridLayout, label3, clickableLabel, checkBox, label6);
              impl.mDirtyFlags = -1L;
              // Four contained links, for the checkmark, title, clickable and subtitle labels. The
              // card, grid and check box are the views cleared.
              ViewDataBindingAccess.setContainedBinding(impl, impl.checkmarkLabel);
              impl.card.setTag(null);
              impl.grid.setTag(null);
              ViewDataBindingAccess.setContainedBinding(impl, impl.titleLabel);
              ViewDataBindingAccess.setContainedBinding(impl, impl.clickableLabel);
              impl.checkBox.setTag(null);
              ViewDataBindingAccess.setContainedBinding(impl, impl.subtitleLabel);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_selectable_parcel_item is invalid. Received: "));
            return null;
          }
          case  154: {
            if ("layout/item_selectable_service_0".equals(tag)) {
              // item_selectable_service at 154 is constructor-only, as are 156, 157 and 160 to 162
              // in this branch.
              return new SelectableServiceBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_selectable_service is invalid. Received: "));
            return null;
          }
          case  155: {
            // item_selectable_text has a single slot, its text root, which is read straight from
            // index 0 of the returned array.
            if ("layout/item_selectable_text_0".equals(tag)) {
              TextView textView = (TextView) ViewDataBindingAccess.mapBindings(component, view, 1, null, null)[0];
              SelectableTextBindingImpl impl = new SelectableTextBindingImpl(component, view, textView);
              impl.mDirtyFlags = -1L;
              impl.textView.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_selectable_text is invalid. Received: "));
            return null;
          }
          case  156: {
            if ("layout/item_service_0".equals(tag)) {
              return new ServiceItemBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_service is invalid. Received: "));
            return null;
          }
          case  157: {
            if ("layout/item_service_detail_0".equals(tag)) {
              return new ServiceDetailItemBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_service_detail is invalid. Received: "));
            return null;
          }
          case  158: {
            // item_sfs_day maps three slots with its own id table: LinearLayout root 0 and texts 1
            // and 2.
            if ("layout/item_sfs_day_0".equals(tag)) {
              Object viewsWithIds = SfsDayItemBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, SfsDayItemBindingImpl.sViewsWithIds);
              LinearLayout linearLayout = (LinearLayout) bindings[0];
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              // The root is a constructor argument, so its tag is cleared through the dayLayout
              // field below rather than through a slot cast.
              SfsDayItemBindingImpl impl = new SfsDayItemBindingImpl(component, view, linearLayout, textView1,
                  textView2);
              impl.mDirtyFlags = -1L;
              impl.dayLayout.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_sfs_day is invalid. Received: "));
            return null;
          }
          case  159: {
            // item_sfs_timeslot maps six slots with its own id table.
            if ("layout/item_sfs_timeslot_0".equals(tag)) {
              Object viewsWithIds = SfsTimeslotItemBindingImpl.sViewsWithIds;
              // Slots: LinearLayout root 0, LinearLayout 1, radio button 2, texts 3 and 4, image
              // 5.
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null,
                  SfsTimeslotItemBindingImpl.sViewsWithIds);
              ImageView imageView = (ImageView) bindings[5];
              LinearLayout linearLayout = (LinearLayout) bindings[1];
              LinearLayout rootLayout = (LinearLayout) bindings[0];
              RadioButton radioButton = (RadioButton) bindings[2];
              TextView textView4 = (TextView) bindings[4];
              TextView textView3 = (TextView) bindings[3];
              // Constructor order by slot: 5, 0, 2, 3.
              SfsTimeslotItemBindingImpl impl = new SfsTimeslotItemBindingImpl(component, view, imageView,
                  rootLayout, radioButton, textView3);
              impl.mDirtyFlags = -1L;
              impl.llTime.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_sfs_timeslot is invalid. Received: "));
            return null;
          }
          case  160: {
            if ("layout/item_simple_parcel_item_0".equals(tag)) {
              return new SimpleParcelItemBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_simple_parcel_item is invalid. Received: "));
            return null;
          }
          case  161: {
            if ("layout/item_simple_selectable_0".equals(tag)) {
              return new SelectableItemBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_simple_selectable is invalid. Received: "));
            return null;
          }
          case  162: {
            if ("layout/item_status_0".equals(tag)) {
              return new ItemStatusBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_status is invalid. Received: "));
            return null;
          }
          case  163: {
            // item_task maps eight slots with two included bindings.
            if ("layout/item_task_0".equals(tag)) {
              Object includes = TaskItemBindingImpl.sIncludes;
              // Slots: ConstraintLayout root 0, texts 1 to 3, status chip 4, label 5, guidelines 6
              // and 7.
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 8, TaskItemBindingImpl.sIncludes,
                  TaskItemBindingImpl.sViewsWithIds);
              TextView textView3 = (TextView) bindings[3];
              TextView textView2 = (TextView) bindings[2];
              ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
              Guideline guideline7 = (Guideline) bindings[7];
              Guideline guideline6 = (Guideline) bindings[6];
              ViewStatusChipBinding statusChip = (ViewStatusChipBinding) bindings[4];
              TextView textView1 = (TextView) bindings[1];
              LabelBinding label = (LabelBinding) bindings[5];
              // Constructor order by slot: 3, 2, 0, 4, 1, 5. The root is an argument, so no slot
              // cast clears it.
              TaskItemBindingImpl impl = new TaskItemBindingImpl(component, view, textView3, textView2, rootLayout,
                  statusChip, textView1, label);
              impl.mDirtyFlags = -1L;
              impl.nameView.setTag(null);
              impl.subtitleView.setTag(null);
              impl.container.setTag(null);
              ViewDataBindingAccess.setContainedBinding(impl, impl.statusChip);
              impl.detailView.setTag(null);
              ViewDataBindingAccess.setContainedBinding(impl, impl.timeLabel);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_task is invalid. Received: "));
            return null;
          }
          case  164: {
            // item_task_cpm is bound by CPMTaskItemBindingImpl, spelled with capitals as shown.
            if ("layout/item_task_cpm_0".equals(tag)) {
              return new CPMTaskItemBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_task_cpm is invalid. Received: "));
            return null;
          }
          case  165: {
            if ("layout/item_tasks_by_id_0".equals(tag)) {
              return new TasksByIdItemBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_tasks_by_id is invalid. Received: "));
            return null;
          }
          case  166: {
            // item_text maps two slots: FrameLayout root 0 and text 1.
            if ("layout/item_text_0".equals(tag)) {
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, null);
              TextView textView = (TextView) bindings[1];
              TextItemBindingImpl impl = new TextItemBindingImpl(component, view, textView);
              impl.mDirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              impl.textView.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for item_text is invalid. Received: "));
            return null;
          }
          case  167: {
            if ("layout/row_sfs_add_item_0".equals(tag)) {
              // row_sfs_add_item and row_sfs_item, at 167 and 168, are constructor-only.
              return new SfsAddItemBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for row_sfs_add_item is invalid. Received: "));
            return null;
          }
          case  168: {
            if ("layout/row_sfs_item_0".equals(tag)) {
              return new SFSItemBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for row_sfs_item is invalid. Received: "));
            return null;
          }
          case  169: {
            // row_sfs_no_tasks maps four slots with its own id table: ConstraintLayout root 0,
            // image 1, texts 2 and 3.
            if ("layout/row_sfs_no_tasks_0".equals(tag)) {
              Object viewsWithIds = RowSfsNoTasksBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null,
                  RowSfsNoTasksBindingImpl.sViewsWithIds);
              ImageView imageView = (ImageView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              TextView textView3 = (TextView) bindings[3];
              // The constructor receives no child views. The root is cleared through slot 0 below,
              // before setRootTag.
              RowSfsNoTasksBindingImpl impl = new RowSfsNoTasksBindingImpl(component, view, 0);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for row_sfs_no_tasks is invalid. Received: "));
            return null;
          }
          case  170: {
            // row_sfs_task_header maps three slots with no tables: root 0 and texts 1 and 2,
            // passed in slot order.
            if ("layout/row_sfs_task_header_0".equals(tag)) {
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, null);
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              SfsHubHeaderBindingImpl impl = new SfsHubHeaderBindingImpl(component, view, textView1, textView2);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.nameView.setTag(null);
              impl.countView.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for row_sfs_task_header is invalid. Received: "));
            return null;
          }
          case  171: {
            // row_sfs_tasks maps thirteen slots with its own id table: root 0, texts 1 to 6 and 8
            // to 12, image 7.
            if ("layout/row_sfs_tasks_0".equals(tag)) {
              Object viewsWithIds = SfsTaskItemBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 13, null,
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
              // Constructor order by slot: 3, 6, 5, 2, 12, 1, 4. Every argument is a TextView, so
              // the order alone ties each to its field.
              SfsTaskItemBindingImpl impl = new SfsTaskItemBindingImpl(component, view, textView3, textView6,
                  textView5, textView2, textView12, textView1, textView4);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.txtNotes.setTag(null);
              impl.txtCustomerName.setTag(null);
              impl.txtDayLabel.setTag(null);
              impl.txtAddress.setTag(null);
              impl.txtTrackingCode.setTag(null);
              impl.txtTimeWindow.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for row_sfs_tasks is invalid. Received: "));
            return null;
          }
          case  172: {
            // sfs_view_label_value_from_on_bind maps four slots with its own id table: root 0,
            // image 1, texts 2 and 3.
            if ("layout/sfs_view_label_value_from_on_bind_0".equals(tag)) {
              Object viewsWithIds = SfsLabelBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, SfsLabelBindingImpl.sViewsWithIds);
              ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
              ImageView imageView = (ImageView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              TextView textView3 = (TextView) bindings[3];
              // This constructor takes the root view first, then the image, the two texts and the
              // ConstraintLayout from slot 0, with the component last.
              SfsLabelBindingImpl impl = new SfsLabelBindingImpl(view, imageView, textView2, textView3, constraintLayout,
                  component);
              impl.mDirtyFlags = -1L;
              impl.iconView.setTag(null);
              impl.valueView.setTag(null);
              impl.extraView.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for sfs_view_label_value_from_on_bind is invalid. Received: "));
            return null;
          }
          case  173: {
            // view_appbar has two slots, an AppBarLayout root 0 and a toolbar 1, both passed and
            // cleared through fields.
            if ("layout/view_appbar_0".equals(tag)) {
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, null);
              AppBarLayout appBarLayout = (AppBarLayout) bindings[0];
              MaterialToolbar toolbar = (MaterialToolbar) bindings[1];
              AppBarBindingImpl impl = new AppBarBindingImpl(component, view, appBarLayout, toolbar);
              impl.mDirtyFlags = -1L;
              impl.appBarLayout.setTag(null);
              impl.toolbar.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_appbar is invalid. Received: "));
            return null;
          }
          case  174: {
            // view_bottom_inset_handler has two slots, a CoordinatorLayout root 0 and an image 1,
            // passed as image then root.
            if ("layout/view_bottom_inset_handler_0".equals(tag)) {
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, null);
              ImageView imageView = (ImageView) bindings[1];
              CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
              ViewBottomInsetHandlerBindingImpl impl = new ViewBottomInsetHandlerBindingImpl(component,
                  view, imageView, coordinatorLayout);
              impl.mDirtyFlags = -1L;
              impl.image.setTag(null);
              impl.coordinator.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_bottom_inset_handler is invalid. Received: "));
            return null;
          }
          case  175: {
            // view_category_hint_popup has two slots, a CardView root 0 and a text 1. The root is
            // cleared through a slot cast.
            if ("layout/view_category_hint_popup_0".equals(tag)) {
              Object viewsWithIds = CategoryHintPopUpBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null,
                  CategoryHintPopUpBindingImpl.sViewsWithIds);
              TextView textView = (TextView) bindings[1];
              CategoryHintPopUpBindingImpl impl = new CategoryHintPopUpBindingImpl(component, view, textView);
              impl.mDirtyFlags = -1L;
              ((CardView) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_category_hint_popup is invalid. Received: "));
            return null;
          }
          case  176: {
            // view_circle_with_stroke has two slots, FrameLayout root 0 and image 1. Its binding
            // type is included as the circles at slots 5 and 6 of view_task_detail.
            if ("layout/view_circle_with_stroke_0".equals(tag)) {
              Object viewsWithIds = ViewCircleWithStrokeBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null,
                  ViewCircleWithStrokeBindingImpl.sViewsWithIds);
              ImageView imageView = (ImageView) bindings[1];
              ViewCircleWithStrokeBindingImpl impl = new ViewCircleWithStrokeBindingImpl(component, view,
                  imageView);
              impl.mDirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_circle_with_stroke is invalid. Received: "));
            return null;
          }
          case  177: {
            // view_clickable_label maps four slots with no tables: root 0, texts 1 and 2, image 3.
            if ("layout/view_clickable_label_0".equals(tag)) {
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
              ImageView imageView = (ImageView) bindings[3];
              ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              // The constructor takes the root view, the image (3), the texts (1, 2) and the
              // ConstraintLayout from slot 0, then the component.
              ClickableViewLabelBindingImpl impl = new ClickableViewLabelBindingImpl(view, imageView, textView1,
                  textView2, constraintLayout, component);
              impl.mDirtyFlags = -1L;
              impl.icon.setTag(null);
              impl.titleView.setTag(null);
              impl.subtitleView.setTag(null);
              impl.container.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_clickable_label is invalid. Received: "));
            return null;
          }
          case  178: {
            // view_contacts_dialog maps seven slots with its own id table: root 0, guidelines 1
            // and 2, texts 3 and 4, view 5, recycler 6. The recycler is the only constructor
            // argument.
            if ("layout/view_contacts_dialog_0".equals(tag)) {
              Object viewsWithIds = ContactsDialogBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, null,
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
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_contacts_dialog is invalid. Received: "));
            return null;
          }
          case  179: {
            if ("layout/view_customer_concerns_0".equals(tag)) {
              // view_customer_concerns and view_dynamic_placeholder, at 179 and 180, are
              // constructor-only.
              return new CustomerConcernBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_customer_concerns is invalid. Received: "));
            return null;
          }
          case  180: {
            if ("layout/view_dynamic_placeholder_0".equals(tag)) {
              return new DynamicPlaceholderBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_dynamic_placeholder is invalid. Received: "));
            return null;
          }
          case  181: {
            // view_header has one slot, an image root read straight from index 0. view_header_sfs
            // at 182 repeats this shape with its own class.
            if ("layout/view_header_0".equals(tag)) {
              ImageView imageView = (ImageView) ViewDataBindingAccess.mapBindings(component, view, 1, null, null)[0];
              HeaderViewBindingImpl impl = new HeaderViewBindingImpl(component, view, imageView);
              impl.mDirtyFlags = -1L;
              impl.imageView.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_header is invalid. Received: "));
            return null;
          }
          case  182: {
            if ("layout/view_header_sfs_0".equals(tag)) {
              ImageView imageView = (ImageView) ViewDataBindingAccess.mapBindings(component, view, 1, null, null)[0];
              SfsHeaderViewBindingImpl impl = new SfsHeaderViewBindingImpl(component, view, imageView);
              impl.mDirtyFlags = -1L;
              impl.imageView.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_header_sfs is invalid. Received: "));
            return null;
          }
          case  183: {
            // view_label maps four slots with no tables: root 0, image 1, texts 2 and 3.
            // LabelBinding, its binding type, is included as label slots in many of the card
            // layouts above.
            if ("layout/view_label_0".equals(tag)) {
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
              ImageView imageView = (ImageView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
              TextView textView3 = (TextView) bindings[3];
              // The constructor takes the root view, the image (1), the texts (2, 3) and the
              // ConstraintLayout from slot 0, then the component. view_label_copy_content at 184
              // uses the same order.
              LabelBindingImpl impl = new LabelBindingImpl(view, imageView, textView2, textView3, constraintLayout, component);
              impl.mDirtyFlags = -1L;
              impl.iconView.setTag(null);
              impl.labelView.setTag(null);
              impl.valueView.setTag(null);
              impl.container.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_label is invalid. Received: "));
            return null;
          }
          case  184: {
            if ("layout/view_label_copy_content_0".equals(tag)) {
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
              ImageView imageView = (ImageView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
              TextView textView3 = (TextView) bindings[3];
              LabelBindingCopyContentImpl impl = new LabelBindingCopyContentImpl(view, imageView, textView2,
                  textView3, constraintLayout, component);
              impl.mDirtyFlags = -1L;
              impl.iconView.setTag(null);
              impl.labelView.setTag(null);
              impl.valueView.setTag(null);
              impl.container.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_label_copy_content is invalid. Received: "));
            return null;
          }
          case  185: {
            // view_label_summary has three slots, a LinearLayout root 0 and texts 1 and 2. Its
            // SummaryLabelBinding is included in the product summary totals at 125, 128 and 130.
            if ("layout/view_label_summary_0".equals(tag)) {
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, null);
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              SummaryLabelBindingImpl impl = new SummaryLabelBindingImpl(component, view, textView1, textView2);
              impl.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              impl.primaryLabel.setTag(null);
              impl.secondaryLabel.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_label_summary is invalid. Received: "));
            return null;
          }
          case  186: {
            // view_label_with_checkmark maps four slots (root 0, texts 1 and 2, image 3), passed
            // as image, text 1, text 2, root.
            if ("layout/view_label_with_checkmark_0".equals(tag)) {
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
              ImageView imageView = (ImageView) bindings[3];
              TextView textView1 = (TextView) bindings[1];
              ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
              TextView textView2 = (TextView) bindings[2];
              LabelWithCheckmarkBindingImpl impl = new LabelWithCheckmarkBindingImpl(view, imageView, textView1,
                  textView2, constraintLayout, component);
              impl.mDirtyFlags = -1L;
              impl.checkmarkView.setTag(null);
              impl.labelView.setTag(null);
              impl.valueView.setTag(null);
              impl.container.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_label_with_checkmark is invalid. Received: "));
            return null;
          }
          case  187: {
            // view_label_with_value has three slots, a ConstraintLayout root 0 and texts 1 and 2.
            // It is included as LabelWithValueBinding in view_scanned_group.
            if ("layout/view_label_with_value_0".equals(tag)) {
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, null);
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              LabelWithValueBindingImpl impl = new LabelWithValueBindingImpl(component, view, textView1,
                  textView2);
              impl.mDirtyFlags = -1L;
              impl.labelView.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.valueView.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_label_with_value is invalid. Received: "));
            return null;
          }
          case  188: {
            // view_loading is constructor-only. LoadingBinding, its binding type, is included in
            // cases 32, 82 and 88.
            if ("layout/view_loading_0".equals(tag)) {
              return new LoadingBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_loading is invalid. Received: "));
            return null;
          }
          case  189: {
            if ("layout/view_loading_dialog_0".equals(tag)) {
              return new ViewLoadingDialogBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_loading_dialog is invalid. Received: "));
            return null;
          }
          case  190: {
            // view_loading_overlay is constructor-only. LoadingOverlayBinding is included at slot
            // 5 of fragment_round_step_list.
            if ("layout/view_loading_overlay_0".equals(tag)) {
              return new LoadingOverlayBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_loading_overlay is invalid. Received: "));
            return null;
          }
          case  191: {
            if ("layout/view_menu_item_with_icon_0".equals(tag)) {
              // view_menu_item_with_icon and view_my_mission_placeholder, at 191 and 192, are
              // constructor-only.
              return new MenuItemWithIconBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_menu_item_with_icon is invalid. Received: "));
            return null;
          }
          case  192: {
            if ("layout/view_my_mission_placeholder_0".equals(tag)) {
              return new MyMissionPlaceholderBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_my_mission_placeholder is invalid. Received: "));
            return null;
          }
          case  193: {
            // view_no_action_placeholder maps four slots: root 0, image 1, texts 2 and 3. Its
            // binding is included in cases 24 and 88.
            if ("layout/view_no_action_placeholder_0".equals(tag)) {
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, null);
              TextView textView3 = (TextView) bindings[3];
              ImageView imageView = (ImageView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              // The constructor takes the root view, the image (1), the text (3) and the text (2),
              // then the component.
              NoActionPlaceholderBindingImpl impl = new NoActionPlaceholderBindingImpl(view, imageView, textView3,
                  textView2, component);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.iconImage.setTag(null);
              impl.descriptionText.setTag(null);
              impl.titleText.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_no_action_placeholder is invalid. Received: "));
            return null;
          }
          case  194: {
            // view_parcel_progress_indicator has a single slot, the progress indicator root, read
            // from index 0.
            if ("layout/view_parcel_progress_indicator_0".equals(tag)) {
              LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewDataBindingAccess.mapBindings(component,
                  view, 1, null, null)[0];
              FailureParcelFlowProgressBindingImpl impl = new FailureParcelFlowProgressBindingImpl(component,
                  view, progressIndicator);
              impl.mDirtyFlags = -1L;
              impl.progressIndicator.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_parcel_progress_indicator is invalid. Received: "));
            return null;
          }
          case  195: {
            if ("layout/view_partial_delivery_dialog_0".equals(tag)) {
              // view_partial_delivery_dialog maps five slots with both tables and one included
              // tap-and-hold.
              Object includes = PartialDeliveryWarningDialogImpl.sIncludes;
              // Slots: ConstraintLayout root 0, extended fab 1, tap-and-hold binding 2, texts 3
              // and 4.
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5,
                  PartialDeliveryWarningDialogImpl.sIncludes, PartialDeliveryWarningDialogImpl.sViewsWithIds);
              ExtendedFloatingActionButton floatingActionButton = (ExtendedFloatingActionButton) bindings[1];
              TextView textView4 = (TextView) bindings[4];
              TapAndHoldViewBinding tapAndHold = (TapAndHoldViewBinding) bindings[2];
              TextView textView3 = (TextView) bindings[3];
              PartialDeliveryWarningDialogImpl impl = new PartialDeliveryWarningDialogImpl(component,
                  view, floatingActionButton, tapAndHold);
              impl.mDirtyFlags = -1L;
              impl.button.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              // The tap-and-hold is linked as contained after the button and root are cleared, and
              // before setRootTag.
              ViewDataBindingAccess.setContainedBinding(impl, impl.tapAndHold);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_partial_delivery_dialog is invalid. Received: "));
            return null;
          }
          case  196: {
            if ("layout/view_partial_scan_dialog_0".equals(tag)) {
              // view_partial_scan_dialog repeats the partial delivery dialog's five slots and
              // steps with PartialScanWarningDialogImpl; only the tag and the class differ.
              Object includes = PartialScanWarningDialogImpl.sIncludes;
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5,
                  PartialScanWarningDialogImpl.sIncludes, PartialScanWarningDialogImpl.sViewsWithIds);
              ExtendedFloatingActionButton floatingActionButton = (ExtendedFloatingActionButton) bindings[1];
              TextView textView4 = (TextView) bindings[4];
              TapAndHoldViewBinding tapAndHold = (TapAndHoldViewBinding) bindings[2];
              TextView textView3 = (TextView) bindings[3];
              PartialScanWarningDialogImpl impl = new PartialScanWarningDialogImpl(component, view,
                  floatingActionButton, tapAndHold);
              impl.mDirtyFlags = -1L;
              impl.button.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setContainedBinding(impl, impl.tapAndHold);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_partial_scan_dialog is invalid. Received: "));
            return null;
          }
          case  197: {
            // view_pin_keyboard at 197 and view_placeholder at 199 are constructor-only.
            if ("layout/view_pin_keyboard_0".equals(tag)) {
              return new ViewPinKeyboardBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_pin_keyboard is invalid. Received: "));
            return null;
          }
          case  198: {
            // view_pin_reason_dialog maps nine slots with its own id table.
            if ("layout/view_pin_reason_dialog_0".equals(tag)) {
              Object viewsWithIds = ForcePinReasonDialogBindingImpl.sViewsWithIds;
              // Slots: NestedScrollView root 0, recycler 1, StyleAwareMaterialButton 2, extended
              // fab 3, guidelines 4 and 5, text 6, views 7 and 8.
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 9, null,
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
              // Constructor order by slot: 2, 3, 0, 1. The root is an argument, so no slot cast
              // clears it.
              ForcePinReasonDialogBindingImpl impl = new ForcePinReasonDialogBindingImpl(component, view,
                  styleAwareButton, floatingActionButton, scrollView, recyclerView);
              impl.mDirtyFlags = -1L;
              impl.secondaryButton.setTag(null);
              impl.primaryButton.setTag(null);
              impl.scrollView.setTag(null);
              impl.reasonList.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_pin_reason_dialog is invalid. Received: "));
            return null;
          }
          case  199: {
            if ("layout/view_placeholder_0".equals(tag)) {
              return new PlaceholderBindingImpl(view, component);
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_placeholder is invalid. Received: "));
            return null;
          }
          case  200: {
            // view_receive_round_delivery_details maps eight slots with four included labels.
            if ("layout/view_receive_round_delivery_details_0".equals(tag)) {
              Object includes = ReceiveRoundDeliveryDetailsBindingImpl.sIncludes;
              // Slots: root 0, texts 1 and 2, labels 3 to 6, view 7.
              Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 8,
                  ReceiveRoundDeliveryDetailsBindingImpl.sIncludes, ReceiveRoundDeliveryDetailsBindingImpl.sViewsWithIds);
              LabelBinding label5 = (LabelBinding) bindings[5];
              LabelBinding label6 = (LabelBinding) bindings[6];
              LabelBinding label3 = (LabelBinding) bindings[3];
              LabelBinding label4 = (LabelBinding) bindings[4];
              View view7 = (View) bindings[7];
              TextView textView1 = (TextView) bindings[1];
              TextView textView2 = (TextView) bindings[2];
              // Constructor order by slot: 5, 6, 3, 4, 1, 2.
              ReceiveRoundDeliveryDetailsBindingImpl impl = new ReceiveRoundDeliveryDetailsBindingImpl(component,
                  view, label5, label6, label3, label4, textView1, textView2);
              impl.mDirtyFlags = -1L;
              // Four contained links, for the address, address note, client and contact labels.
              // The badge, the root and the out-of-scanned text are then cleared.
              ViewDataBindingAccess.setContainedBinding(impl, impl.addressLabel);
              ViewDataBindingAccess.setContainedBinding(impl, impl.addressNoteLabel);
              ViewDataBindingAccess.setContainedBinding(impl, impl.clientLabel);
              ViewDataBindingAccess.setContainedBinding(impl, impl.contactLabel);
              impl.badgeView.setTag(null);
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.outOfScannedText.setTag(null);
              ViewDataBindingAccess.setRootTag(impl, view);
              impl.invalidateAll();
              return impl;
            }
            kotlin.properties.AppThrowHelper.throwIllegalArgument(androidx.camera.camera2.pipe.SharedStaticHelpers.prefixed(tag,
                "The tag for view_receive_round_delivery_details is invalid. Received: "));
            return null;
          }
          // Same exit as the group-4 default: an index from 151 to 200 with no case falls through
          // to the final return null.
          default:
            break;
        }
      }
    }
    // Reached when layoutId is not in layoutIdMap, when the group is 5 or higher, or when the
    // group-3 or group-4 switch has no case for the index.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below. A new list with new mapper instances is
    // built on each call, so a caller that changes the list does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The base adapters mapper is added first, followed by the five other mappers in fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.halcyonmobile.typedrecyclerviewadapter.DataBinderMapperImpl());
    result.add(new com.fenratro.mobile.controlparameters.DataBinderMapperImpl());
    result.add(new com.fenratro.mobile.voip.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so a negative id or any id above 42
    // yields null. For example, 42 yields "viewModel" and 0 yields "_all".
    String tmpVal = (String) InnerBrLookup.bindingNames.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of the binding variables keyed by their numeric ids, 0 to 42. The class is
   * abstract and has only static members, so it cannot be instantiated directly and serves only to
   * hold the table.
   */
  public abstract static class InnerBrLookup {
    /**
     * Capacity 43 equals the number of entries, ids 0 to 42, so the array does not have to grow
     * while the static block fills it.
     */
    public static final SparseArray<String> bindingNames = new SparseArray<String>(43);

    static {
      // Id 0 is "_all", the data-binding name for a change to every variable at once. The
      // remaining names follow in alphabetical order from 1.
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
   * Maps each root tag string to its layout resource id, the reverse direction of the tag checks
   * in the cases; getLayoutId reads it.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Initial capacity 211 gives a HashMap table of 256 buckets with a resize threshold of 192 at
     * the default 0.75 load factor. Filling in all 211 tags therefore resizes the table once, when
     * the 193rd entry is put.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(211);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal tested in that
      // layout's case. A key here and the literal in its case must change together, or getLayoutId
      // and getDataBinder disagree about a view.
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
      // Last of the 211 tags, matching index 211 in layoutIdMap and the final case of the group-4
      // switch.
      layoutIds.put("layout/view_timesheet_actions_0", com.fenratro.mobile.R.layout.view_timesheet_actions);
    }
  }

  @Override
  public final int getLayoutId(String tag) {
    // A view without a tag yields 0, the same value returned for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Unboxes the resource id when the tag is found. For example, "layout/item_hub_0" returns the
    // id of item_hub, while "layout/item_hub_1" returns 0, because only the _0 tags are
    // registered.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0) {
      int localizedLayoutId = layoutIdMap.get(layoutId);
      if (localizedLayoutId > 0) {
        final Object tag = views[0].getTag();
        if (tag == null) {
          com.google.gson.internal.ThrowHelpers.throwRuntime("view must have a tag");
        }
      }
    }
    return null;
  }

}
