package com.fenratro.mobile;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for the item layouts 101 to 150 after checking the view's tag.
  public static ViewDataBinding createItemBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    switch (layoutId) {
      case 101: {
        // Only this exact tag, ending in _0, is accepted. equals is called on the literal, so a
        // null tag fails the check and does not throw.
        if ("layout/item_create_round_task_0".equals(tag)) {
          // In the short cases the view comes before the component, the reverse of the
          // constructors used in the longer cases.
          return new CreateRoundTaskItemImpl(view, component);
        }
        // On a mismatch, the received tag and the message go to the call below. If that call
        // returns, the caller gets null, the same as for an id outside this switch.
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_create_round_task is invalid. Received: "));
        return null;
      }
      case 102: {
        if ("layout/item_create_round_task_item_0".equals(tag)) {
          return new CreateRoundTaskDetailItemBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_create_round_task_item is invalid. Received: "));
        return null;
      }
      case 103: {
        if ("layout/item_dashboard_round_preview_0".equals(tag)) {
          return new DashboardRoundPreviewItemBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_dashboard_round_preview is invalid. Received: "));
        return null;
      }
      case 104: {
        if ("layout/item_detail_0".equals(tag)) {
          return new ItemDetailCardBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_detail is invalid. Received: "));
        return null;
      }
      case 105: {
        if ("layout/item_dispatched_parcel_0".equals(tag)) {
          return new DispatchedParcelItemBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_dispatched_parcel is invalid. Received: "));
        return null;
      }
      case 106: {
        if ("layout/item_dispatcher_0".equals(tag)) {
          return new DispatcherItemBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_dispatcher is invalid. Received: "));
        return null;
      }
      case 107: {
        if ("layout/item_divider_0".equals(tag)) {
          // A slot count of 1 with no include or id table maps only the root at index 0, so this
          // layout has no bound child views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 1, null, null);
          DividerItemBindingImpl impl = new DividerItemBindingImpl(component, view, 0);
          // -1L sets all 64 bits of the dirty mask, so every bound expression counts as changed on
          // the first binding pass.
          impl.mDirtyFlags = -1L;
          ((View) bindings[0]).setTag(null);
          // Attaches the binding to the root view, so later lookups on that view return this
          // instance instead of mapping the layout again.
          impl.setRootTag(view);
          // invalidateAll is the last step, so the first rebind it requests sees every field set,
          // every tag cleared and every child binding linked.
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_divider is invalid. Received: "));
        return null;
      }
      case 108: {
        if ("layout/item_dropdown_metadata_0".equals(tag)) {
          return new DropDownTypeBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_dropdown_metadata is invalid. Received: "));
        return null;
      }
      case 109: {
        if ("layout/item_hub_0".equals(tag)) {
          return new HubItemBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag, "The tag for item_hub is invalid. Received: "));
        return null;
      }
      case 110: {
        if ("layout/item_hub_contact_0".equals(tag)) {
          return new HubContactBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_hub_contact is invalid. Received: "));
        return null;
      }
      case 111: {
        if ("layout/item_hub_header_0".equals(tag)) {
          return new HubHeaderBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_hub_header is invalid. Received: "));
        return null;
      }
      case 112: {
        if ("layout/item_image_metadata_0".equals(tag)) {
          return new ImageTypeBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_image_metadata is invalid. Received: "));
        return null;
      }
      case 113: {
        if ("layout/item_incomplete_parcel_0".equals(tag)) {
          return new IncompleteParcelItemBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_incomplete_parcel is invalid. Received: "));
        return null;
      }
      case 114: {
        if ("layout/item_input_metadata_0".equals(tag)) {
          return new SimpleInputTypeBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_input_metadata is invalid. Received: "));
        return null;
      }
      case 115: {
        if ("layout/item_list_filter_0".equals(tag)) {
          return new FilterItemBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_list_filter is invalid. Received: "));
        return null;
      }
      case 116: {
        if ("layout/item_loading_0".equals(tag)) {
          return new LoadingItemBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_loading is invalid. Received: "));
        return null;
      }
      case 117: {
        if ("layout/item_message_0".equals(tag)) {
          return new MessageItemBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_message is invalid. Received: "));
        return null;
      }
      case 118: {
        if ("layout/item_parcel_item_successful_delivery_0".equals(tag)) {
          return new ParcelSuccessfulDeliveryItemBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_parcel_item_successful_delivery is invalid. Received: "));
        return null;
      }
      case 119: {
        if ("layout/item_parcel_scanner_0".equals(tag)) {
          Object includes = ParcelScannerItemCardBindingImpl.sIncludes;
          // mapBindings fills 23 slots, indexes 0 to 22. Index 0 is the card root and 1 the
          // ConstraintLayout inside it. Every index cast below must match the view at that slot in
          // item_parcel_scanner, or the cast throws ClassCastException.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 23, ParcelScannerItemCardBindingImpl.sIncludes,
              ParcelScannerItemCardBindingImpl.sViewsWithIds);
          // Slots named in sIncludes come back as child binding objects rather than views, which
          // is why slots 3 to 12 here are cast to binding types and not to View.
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
          ParcelScannerItemCardBindingImpl impl = new ParcelScannerItemCardBindingImpl(component, view,
              refuseToWorkOnView, labelAt7, labelAt9, labelAt10, labelAt4, labelAt5, labelAt11, statusChip, textView,
              labelAt6, labelAt8);
          // The dirty mask is set right after construction and before any child is linked or tag
          // cleared, so invalidateAll at the end starts from a full mask.
          impl.mDirtyFlags = -1L;
          // Each included binding is linked to this one as its container, so rebind requests from
          // the child go through this parent. A child left out here is not linked.
          impl.setContainedBinding(impl.refuseToWorkOnView);
          impl.setContainedBinding(impl.labelAt7);
          impl.setContainedBinding(impl.labelAt9);
          impl.setContainedBinding(impl.labelAt10);
          impl.setContainedBinding(impl.labelAt4);
          impl.setContainedBinding(impl.labelAt5);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          impl.setContainedBinding(impl.labelAt11);
          impl.setContainedBinding(impl.statusChip);
          // The same object as bindings[2], cleared through the field once it is stored.
          impl.textView.setTag(null);
          impl.setContainedBinding(impl.labelAt6);
          impl.setContainedBinding(impl.labelAt8);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_parcel_scanner is invalid. Received: "));
        return null;
      }
      case 120: {
        if ("layout/item_preview_image_0".equals(tag)) {
          return new PreviewImageBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_preview_image is invalid. Received: "));
        return null;
      }
      case 121: {
        if ("layout/item_product_0".equals(tag)) {
          return new ProductItemBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_product is invalid. Received: "));
        return null;
      }
      case 122: {
        if ("layout/item_product_result_0".equals(tag)) {
          // Three slots: the root at 0, the text at 1 and the button at 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          StyleAwareMaterialButton button = (StyleAwareMaterialButton) bindings[2];
          TextView textView = (TextView) bindings[1];
          ProductResultItemBindingImpl impl = new ProductResultItemBindingImpl(component, view, button, textView);
          impl.mDirtyFlags = -1L;
          // The marker tag each bound view carried for mapBindings is cleared once the view is
          // found, so it does not stay on the view.
          impl.button.setTag(null);
          ((LinearLayout) bindings[0]).setTag(null);
          impl.textView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_product_result is invalid. Received: "));
        return null;
      }
      case 123: {
        if ("layout/item_product_summary_0".equals(tag)) {
          // Four slots: the root at 0, two texts at 1 and 2, and a plain View at 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
          View viewAt3 = (View) bindings[3];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          ProductSummarytemBindingImpl impl = new ProductSummarytemBindingImpl(component, view, viewAt3, textAt1,
              textAt2);
          impl.mDirtyFlags = -1L;
          impl.viewAt3.setTag(null);
          impl.textAt1.setTag(null);
          impl.textAt2.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_product_summary is invalid. Received: "));
        return null;
      }
      case 124: {
        if ("layout/item_product_summary_asset_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt3 = (TextView) bindings[3];
          TextView textAt4 = (TextView) bindings[4];
          ProductSummaryAssetBindingImpl impl = new ProductSummaryAssetBindingImpl(component, view, textAt2,
              textAt1, textAt3, textAt4);
          impl.mDirtyFlags = -1L;
          impl.textAt2.setTag(null);
          impl.textAt1.setTag(null);
          impl.textAt3.setTag(null);
          impl.textAt4.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_product_summary_asset is invalid. Received: "));
        return null;
      }
      case 125: {
        if ("layout/item_product_summary_asset_total_0".equals(tag)) {
          Object includes = ProductSummaryAssetTotalBindingImpl.sIncludes;
          // This case passes sIncludes but no id table. Slots 1 to 3 are the three
          // SummaryLabelBinding children, and the root sits at 0.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, ProductSummaryAssetTotalBindingImpl.sIncludes,
              null);
          SummaryLabelBinding summaryLabelAt1 = (SummaryLabelBinding) bindings[1];
          SummaryLabelBinding summaryLabelAt2 = (SummaryLabelBinding) bindings[2];
          SummaryLabelBinding summaryLabelAt3 = (SummaryLabelBinding) bindings[3];
          ProductSummaryAssetTotalBindingImpl impl = new ProductSummaryAssetTotalBindingImpl(component, view,
              summaryLabelAt1, summaryLabelAt2, summaryLabelAt3);
          impl.mDirtyFlags = -1L;
          // All three summary labels are linked before invalidateAll, so none is outside this
          // parent on the first pass.
          impl.setContainedBinding(impl.summaryLabelAt1);
          impl.setContainedBinding(impl.summaryLabelAt2);
          impl.setContainedBinding(impl.summaryLabelAt3);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_product_summary_asset_total is invalid. Received: "));
        return null;
      }
      case 126: {
        if ("layout/item_product_summary_header_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt3 = (TextView) bindings[3];
          TextView textAt4 = (TextView) bindings[4];
          ProductSummaryHeaderBindingImpl impl = new ProductSummaryHeaderBindingImpl(component, view, textAt2,
              textAt1, textAt3, textAt4);
          impl.mDirtyFlags = -1L;
          impl.textAt2.setTag(null);
          impl.textAt1.setTag(null);
          impl.textAt3.setTag(null);
          impl.textAt4.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_product_summary_header is invalid. Received: "));
        return null;
      }
      case 127: {
        if ("layout/item_product_summary_rejected_product_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt3 = (TextView) bindings[3];
          ProductSummaryRejectedProductBindingImpl impl = new ProductSummaryRejectedProductBindingImpl(component,
              view, textAt2, textAt1, textAt3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.textAt2.setTag(null);
          impl.textAt1.setTag(null);
          impl.textAt3.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_product_summary_rejected_product is invalid. Received: "));
        return null;
      }
      case 128: {
        if ("layout/item_product_summary_rejected_products_total_0".equals(tag)) {
          Object includes = ProductSummaryRejectedProductsTotalBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3,
              ProductSummaryRejectedProductsTotalBindingImpl.sIncludes, null);
          SummaryLabelBinding summaryLabelAt1 = (SummaryLabelBinding) bindings[1];
          SummaryLabelBinding summaryLabelAt2 = (SummaryLabelBinding) bindings[2];
          ProductSummaryRejectedProductsTotalBindingImpl impl = new ProductSummaryRejectedProductsTotalBindingImpl(component,
              view, summaryLabelAt1, summaryLabelAt2);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setContainedBinding(impl.summaryLabelAt1);
          impl.setContainedBinding(impl.summaryLabelAt2);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_product_summary_rejected_products_total is invalid. Received: "));
        return null;
      }
      case 129: {
        if ("layout/item_product_summary_returned_product_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt1 = (TextView) bindings[1];
          ProductSummaryReturnedProductBindingImpl impl = new ProductSummaryReturnedProductBindingImpl(component,
              view, textAt2, textAt1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.textAt2.setTag(null);
          impl.textAt1.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_product_summary_returned_product is invalid. Received: "));
        return null;
      }
      case 130: {
        if ("layout/item_product_summary_returned_products_total_0".equals(tag)) {
          Object includes = ProductSummaryReturnedProductsTotalBindingImpl.sIncludes;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2,
              ProductSummaryReturnedProductsTotalBindingImpl.sIncludes, null);
          SummaryLabelBinding summaryLabel = (SummaryLabelBinding) bindings[1];
          ProductSummaryReturnedProductsTotalBindingImpl impl = new ProductSummaryReturnedProductsTotalBindingImpl(component,
              view, summaryLabel);
          impl.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          impl.setContainedBinding(impl.summaryLabel);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_product_summary_returned_products_total is invalid. Received: "));
        return null;
      }
      case 131: {
        if ("layout/item_profile_0".equals(tag)) {
          Object viewsWithIds = ProfileItemBindingImpl.sViewsWithIds;
          // This case passes only an id table and no includes, so every slot is a plain view.
          // Slots 5 to 7 are guidelines.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ProfileItemBindingImpl.sViewsWithIds);
          ImageView imageAt4 = (ImageView) bindings[4];
          View viewAt8 = (View) bindings[8];
          Guideline guidelineAt6 = (Guideline) bindings[6];
          Guideline guidelineAt5 = (Guideline) bindings[5];
          Guideline guidelineAt7 = (Guideline) bindings[7];
          ImageView imageAt1 = (ImageView) bindings[1];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt3 = (TextView) bindings[3];
          ProfileItemBindingImpl impl = new ProfileItemBindingImpl(component, view, imageAt4, imageAt1, textAt2,
              textAt3);
          impl.mDirtyFlags = -1L;
          impl.imageAt4.setTag(null);
          impl.imageAt1.setTag(null);
          impl.textAt2.setTag(null);
          impl.textAt3.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_profile is invalid. Received: "));
        return null;
      }
      case 132: {
        if ("layout/item_read_only_parcel_item_0".equals(tag)) {
          Object includes = ReadOnlyParcelItemBindingImpl.sIncludes;
          // Seven slots: 0 is the card root, 1 the inner ConstraintLayout, 2 to 5 included labels
          // and 6 a barrier. item_return_item maps the same shape.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, ReadOnlyParcelItemBindingImpl.sIncludes,
              ReadOnlyParcelItemBindingImpl.sViewsWithIds);
          LabelBinding labelAt3 = (LabelBinding) bindings[3];
          Barrier barrierAt6 = (Barrier) bindings[6];
          LabelBinding labelAt2 = (LabelBinding) bindings[2];
          LabelBinding labelAt4 = (LabelBinding) bindings[4];
          LabelBinding labelAt5 = (LabelBinding) bindings[5];
          ReadOnlyParcelItemBindingImpl impl = new ReadOnlyParcelItemBindingImpl(component, view, labelAt3,
              labelAt2, labelAt4, labelAt5);
          impl.mDirtyFlags = -1L;
          impl.setContainedBinding(impl.labelAt3);
          impl.setContainedBinding(impl.labelAt2);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          impl.setContainedBinding(impl.labelAt4);
          impl.setContainedBinding(impl.labelAt5);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_read_only_parcel_item is invalid. Received: "));
        return null;
      }
      case 133: {
        if ("layout/item_rejected_product_0".equals(tag)) {
          Object viewsWithIds = RejectedProductItemBindingImpl.sViewsWithIds;
          // An id table but no includes. Slot 2 and slot 4 are both MaterialButton, and the
          // constructor takes them in that order after the image and the first text.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
              RejectedProductItemBindingImpl.sViewsWithIds);
          TextView textAt3 = (TextView) bindings[3];
          Barrier barrierAt6 = (Barrier) bindings[6];
          ImageView image = (ImageView) bindings[5];
          TextView textAt1 = (TextView) bindings[1];
          MaterialButton buttonAt2 = (MaterialButton) bindings[2];
          MaterialButton buttonAt4 = (MaterialButton) bindings[4];
          RejectedProductItemBindingImpl impl = new RejectedProductItemBindingImpl(component, view, textAt3,
              image, textAt1, buttonAt2, buttonAt4);
          impl.mDirtyFlags = -1L;
          impl.textAt3.setTag(null);
          impl.image.setTag(null);
          impl.textAt1.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.buttonAt2.setTag(null);
          impl.buttonAt4.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_rejected_product is invalid. Received: "));
        return null;
      }
      case 134: {
        if ("layout/item_rejected_product_list_header_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          StyleAwareMaterialButton buttonAt2 = (StyleAwareMaterialButton) bindings[2];
          StyleAwareMaterialButton buttonAt1 = (StyleAwareMaterialButton) bindings[1];
          RejectedItemListHeaderBindingImpl impl = new RejectedItemListHeaderBindingImpl(component, view,
              buttonAt2, buttonAt1);
          impl.mDirtyFlags = -1L;
          impl.buttonAt2.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.buttonAt1.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_rejected_product_list_header is invalid. Received: "));
        return null;
      }
      case 135: {
        if ("layout/item_rejected_product_section_header_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
          ImageView image = (ImageView) bindings[3];
          TextView textView = (TextView) bindings[1];
          StyleAwareMaterialButton button = (StyleAwareMaterialButton) bindings[2];
          RejectedItemSectionHeaderBindingImpl impl = new RejectedItemSectionHeaderBindingImpl(component,
              view, image, textView, button);
          impl.mDirtyFlags = -1L;
          impl.image.setTag(null);
          impl.textView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.button.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_rejected_product_section_header is invalid. Received: "));
        return null;
      }
      case 136: {
        if ("layout/item_return_crate_0".equals(tag)) {
          Object includes = ReturnCrateBindingImpl.sIncludes;
          // Nineteen slots: 0 the card root, 1 the inner ConstraintLayout, 2 the title text, 3 a
          // chip, 4 to 12 included labels, and 13 to 18 barriers and a plain View.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, ReturnCrateBindingImpl.sIncludes,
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
          ReturnCrateBindingImpl impl = new ReturnCrateBindingImpl(component, view, labelAt4, chip, labelAt7,
              labelAt11, labelAt9, textView, labelAt5, labelAt12, labelAt10, labelAt8, labelAt6);
          impl.mDirtyFlags = -1L;
          impl.setContainedBinding(impl.labelAt4);
          // The chip is a plain view, so its tag is cleared rather than being linked as a child
          // binding.
          impl.chip.setTag(null);
          impl.setContainedBinding(impl.labelAt7);
          impl.setContainedBinding(impl.labelAt11);
          impl.setContainedBinding(impl.labelAt9);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          impl.textView.setTag(null);
          impl.setContainedBinding(impl.labelAt5);
          impl.setContainedBinding(impl.labelAt12);
          impl.setContainedBinding(impl.labelAt10);
          impl.setContainedBinding(impl.labelAt8);
          impl.setContainedBinding(impl.labelAt6);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_return_crate is invalid. Received: "));
        return null;
      }
      case 137: {
        if ("layout/item_return_item_0".equals(tag)) {
          Object includes = ReturnItemBindingImpl.sIncludes;
          // Same slot shape as item_read_only_parcel_item: labels at 2 to 5, barrier at 6.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, ReturnItemBindingImpl.sIncludes,
              ReturnItemBindingImpl.sViewsWithIds);
          LabelBinding labelAt3 = (LabelBinding) bindings[3];
          Barrier barrierAt6 = (Barrier) bindings[6];
          LabelBinding labelAt2 = (LabelBinding) bindings[2];
          LabelBinding labelAt4 = (LabelBinding) bindings[4];
          LabelBinding labelAt5 = (LabelBinding) bindings[5];
          ReturnItemBindingImpl impl = new ReturnItemBindingImpl(component, view, labelAt3, labelAt2, labelAt4,
              labelAt5);
          impl.mDirtyFlags = -1L;
          impl.setContainedBinding(impl.labelAt3);
          impl.setContainedBinding(impl.labelAt2);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          impl.setContainedBinding(impl.labelAt4);
          impl.setContainedBinding(impl.labelAt5);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_return_item is invalid. Received: "));
        return null;
      }
      case 138: {
        if ("layout/item_return_to_hub_0".equals(tag)) {
          Object includes = ItemReturnToHubBindingImpl.sIncludes;
          // Fifteen slots. The status chip at 5 is an included binding, while the check box at 2
          // and the grid at 4 are views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, ItemReturnToHubBindingImpl.sIncludes,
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
          ItemReturnToHubBindingImpl impl = new ItemReturnToHubBindingImpl(component, view, labelAt7, checkBox,
              grid, labelAt6, textView, labelAt8, statusChip, labelAt10, labelAt9);
          impl.mDirtyFlags = -1L;
          impl.setContainedBinding(impl.labelAt7);
          impl.checkBox.setTag(null);
          impl.grid.setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          impl.setContainedBinding(impl.labelAt6);
          impl.textView.setTag(null);
          impl.setContainedBinding(impl.labelAt8);
          impl.setContainedBinding(impl.statusChip);
          impl.setContainedBinding(impl.labelAt10);
          impl.setContainedBinding(impl.labelAt9);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_return_to_hub is invalid. Received: "));
        return null;
      }
      case 139: {
        if ("layout/item_returned_product_amount_input_0".equals(tag)) {
          Object viewsWithIds = ReturnedProductInputBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
              ReturnedProductInputBindingImpl.sViewsWithIds);
          TextInputLayout inputLayout = (TextInputLayout) bindings[2];
          TextInputEditText input = (TextInputEditText) bindings[3];
          MaterialButton buttonAt4 = (MaterialButton) bindings[4];
          MaterialButton buttonAt5 = (MaterialButton) bindings[5];
          TextView textView = (TextView) bindings[1];
          ReturnedProductInputBindingImpl impl = new ReturnedProductInputBindingImpl(component, view, inputLayout,
              input, buttonAt4, buttonAt5, textView);
          // The two-way change listener for the input field takes the new binding as its argument,
          // so it can only be built after the constructor returns. It is assigned before
          // invalidateAll so it is in place by the time the first binding pass can run.
          impl.inputTextAttrChanged = new ReturnedProductInputBindingImpl$1(impl);
          impl.mDirtyFlags = -1L;
          impl.inputLayout.setTag(null);
          impl.input.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.textView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_returned_product_amount_input is invalid. Received: "));
        return null;
      }
      case 140: {
        if ("layout/item_round_0".equals(tag)) {
          Object includes = RoundItemBindingImpl.sIncludes;
          // Twenty-one slots. The card at index 0 is the root and is kept as a field, while the
          // ConstraintLayout at 1 is cleared through the array because it has no field.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 21, RoundItemBindingImpl.sIncludes,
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
          RoundItemBindingImpl impl = new RoundItemBindingImpl(component, view, button, labelAt9, fab,
              card, extendedFab, textAt5, labelAt11, image, textAt3, textAt4, labelAt10);
          impl.mDirtyFlags = -1L;
          impl.button.setTag(null);
          impl.setContainedBinding(impl.labelAt9);
          impl.fab.setTag(null);
          // The root is kept as the card field, so its tag is cleared through that field.
          impl.card.setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          impl.extendedFab.setTag(null);
          impl.textAt5.setTag(null);
          impl.setContainedBinding(impl.labelAt11);
          impl.image.setTag(null);
          impl.textAt3.setTag(null);
          impl.textAt4.setTag(null);
          impl.setContainedBinding(impl.labelAt10);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_round is invalid. Received: "));
        return null;
      }
      case 141: {
        if ("layout/item_round_prep_category_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          // The root at index 0 is kept as the container field and cleared through it below.
          FrameLayout container = (FrameLayout) bindings[0];
          LinearProgressIndicator progress = (LinearProgressIndicator) bindings[2];
          TextView textView = (TextView) bindings[1];
          RoundPrepCategoryItemBindingImpl impl = new RoundPrepCategoryItemBindingImpl(component, view,
              container, progress, textView);
          impl.mDirtyFlags = -1L;
          impl.container.setTag(null);
          impl.progress.setTag(null);
          impl.textView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_round_prep_category is invalid. Received: "));
        return null;
      }
      case 142: {
        if ("layout/item_round_prep_finish_scanning_button_0".equals(tag)) {
          Object viewsWithIds = RoundPreparationFinishScanningButtonItemBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
              RoundPreparationFinishScanningButtonItemBindingImpl.sViewsWithIds);
          MaterialButton button = (MaterialButton) bindings[3];
          LinearProgressIndicator progress = (LinearProgressIndicator) bindings[2];
          TextView textView = (TextView) bindings[1];
          RoundPreparationFinishScanningButtonItemBindingImpl impl = new RoundPreparationFinishScanningButtonItemBindingImpl(component,
              view, button, progress, textView);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.progress.setTag(null);
          impl.textView.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_round_prep_finish_scanning_button is invalid. Received: "));
        return null;
      }
      case 143: {
        if ("layout/item_round_prep_item_0".equals(tag)) {
          return new RoundPreparationItemBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_round_prep_item is invalid. Received: "));
        return null;
      }
      case 144: {
        if ("layout/item_round_prep_placeholder_item_0".equals(tag)) {
          Object includes = RoundPreparationPlaceholderItemBindingImpl.sIncludes;
          // Sixteen slots. Labels at 6 to 10 and the status chip at 5 are included bindings, while
          // the button at 15 and the grid at 4 are views.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 16,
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
          RoundPreparationPlaceholderItemBindingImpl impl = new RoundPreparationPlaceholderItemBindingImpl(component,
              view, labelAt7, button, grid, statusChip, labelAt6, labelAt8, textAt3, textAt2, labelAt10,
              labelAt9);
          impl.mDirtyFlags = -1L;
          impl.setContainedBinding(impl.labelAt7);
          impl.grid.setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          impl.setContainedBinding(impl.statusChip);
          impl.setContainedBinding(impl.labelAt6);
          impl.setContainedBinding(impl.labelAt8);
          impl.textAt3.setTag(null);
          impl.textAt2.setTag(null);
          impl.setContainedBinding(impl.labelAt10);
          impl.setContainedBinding(impl.labelAt9);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_round_prep_placeholder_item is invalid. Received: "));
        return null;
      }
      case 145: {
        if ("layout/item_round_prep_summary_0".equals(tag)) {
          Object viewsWithIds = RoundPrepSummaryItemBindingImpl.sViewsWithIds;
          // Eleven slots with an id table only. The RecyclerView is at 6 and the progress
          // indicator at 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null,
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
          RoundPrepSummaryItemBindingImpl impl = new RoundPrepSummaryItemBindingImpl(component, view, textAt4,
              textAt1, recyclerView, textAt7, textAt2, progress, textAt8, textAt3);
          impl.mDirtyFlags = -1L;
          impl.textAt4.setTag(null);
          impl.textAt1.setTag(null);
          impl.recyclerView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.textAt7.setTag(null);
          impl.textAt2.setTag(null);
          impl.progress.setTag(null);
          impl.textAt8.setTag(null);
          impl.textAt3.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_round_prep_summary is invalid. Received: "));
        return null;
      }
      case 146: {
        if ("layout/item_round_step_0".equals(tag)) {
          Object includes = RoundStepBindingImpl.sIncludes;
          // Thirteen slots. The status chip at 9 is the only included binding, and texts fill 2 to
          // 8.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, RoundStepBindingImpl.sIncludes,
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
          RoundStepBindingImpl impl = new RoundStepBindingImpl(component, view, statusChip, textAt2, textAt4, textAt5,
              textAt6, textAt7, textAt3, textAt8);
          impl.mDirtyFlags = -1L;
          impl.setContainedBinding(impl.statusChip);
          ((MaterialCardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          impl.textAt2.setTag(null);
          impl.textAt4.setTag(null);
          impl.textAt5.setTag(null);
          impl.textAt6.setTag(null);
          impl.textAt7.setTag(null);
          impl.textAt3.setTag(null);
          impl.textAt8.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_round_step is invalid. Received: "));
        return null;
      }
      case 147: {
        if ("layout/item_round_step_break_0".equals(tag)) {
          Object viewsWithIds = RoundStepBreakBindingImpl.sViewsWithIds;
          // Six slots with an id table only. The root card is at 0 and texts are at 1 to 5.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, RoundStepBreakBindingImpl.sViewsWithIds);
          TextView textAt4 = (TextView) bindings[4];
          TextView textAt1 = (TextView) bindings[1];
          TextView textAt5 = (TextView) bindings[5];
          TextView textAt2 = (TextView) bindings[2];
          TextView textAt3 = (TextView) bindings[3];
          RoundStepBreakBindingImpl impl = new RoundStepBreakBindingImpl(component, view, textAt1, textAt2);
          impl.mDirtyFlags = -1L;
          impl.textAt1.setTag(null);
          impl.textAt2.setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_round_step_break is invalid. Received: "));
        return null;
      }
      case 148: {
        if ("layout/item_round_step_charging_0".equals(tag)) {
          return new RoundStepChargingBindingImpl(view, component);
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_round_step_charging is invalid. Received: "));
        return null;
      }
      case 149: {
        if ("layout/item_round_step_complete_0".equals(tag)) {
          Object viewsWithIds = RoundStepCompleteBindingImpl.sViewsWithIds;
          // Two slots. The root card is also a field, so its tag is cleared through that field.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, RoundStepCompleteBindingImpl.sViewsWithIds);
          MaterialCardView card = (MaterialCardView) bindings[0];
          TextView textView = (TextView) bindings[1];
          RoundStepCompleteBindingImpl impl = new RoundStepCompleteBindingImpl(component, view, card, textView);
          impl.mDirtyFlags = -1L;
          impl.card.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_round_step_complete is invalid. Received: "));
        return null;
      }
      case 150: {
        if ("layout/item_round_step_detail_0".equals(tag)) {
          Object includes = RoundStepDetailItemBindingImpl.sIncludes;
          // Seventeen slots. The root ConstraintLayout at 0 is kept as a field. Labels at 12 and
          // 13 and the status chip at 11 are included bindings.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, RoundStepDetailItemBindingImpl.sIncludes,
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
          RoundStepDetailItemBindingImpl impl = new RoundStepDetailItemBindingImpl(component, view, textAt7,
              textAt6, layout, textAt5, labelAt13, imageAt9, imageAt10, imageAt8, textAt1, textAt2, statusChip,
              textAt3, labelAt12, textAt4);
          impl.mDirtyFlags = -1L;
          impl.textAt7.setTag(null);
          impl.textAt6.setTag(null);
          // The root is cleared through its field because it is also bindings[0].
          impl.layout.setTag(null);
          impl.textAt5.setTag(null);
          impl.setContainedBinding(impl.labelAt13);
          impl.imageAt9.setTag(null);
          impl.imageAt10.setTag(null);
          impl.imageAt8.setTag(null);
          impl.textAt1.setTag(null);
          impl.textAt2.setTag(null);
          impl.setContainedBinding(impl.statusChip);
          impl.textAt3.setTag(null);
          impl.setContainedBinding(impl.labelAt12);
          impl.textAt4.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        kotlin.properties.a.B(androidx.camera.camera2.pipe.a.i(tag,
            "The tag for item_round_step_detail is invalid. Received: "));
        return null;
      }
      // Ids outside 101 to 150 return null without looking at the tag.
      default:
        return null;
    }
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below. Each call builds a new list and new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The mappers of the library and feature modules are listed here so that their layouts and BR
    // ids resolve as well as this module's.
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
    // The id indexes the generated key table, and the cast assumes each entry is a String. An id
    // with no entry yields whatever the table returns for a missing key.
    String tmpVal = (String) InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
}
