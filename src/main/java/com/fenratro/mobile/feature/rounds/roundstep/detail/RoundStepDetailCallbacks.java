/*
 * Handles single-value callbacks for RoundStepDetailFragment, chosen by kind. Kind 0 saves a
 * captured photo, kind 1 shows or hides a processing dialog, kinds 2 and 3 open the detail screen
 * for a tapped parcel or service item, and any other kind tints the instructions icon. Each branch
 * reads its state from the fragment: view model, image capture, dialog, navigation arguments or
 * binding.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelKt;

import com.fenratro.mobile.MainDirections;
import com.fenratro.mobile.R;
import com.fenratro.mobile.RoundStepDetailFragmentBinding;
import com.fenratro.mobile.feature.parcel.detail.TaskDetailListItem;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.ItemDetailViewModel;
import com.fenratro.mobile.feature.rounds.roundstep.list.RoundSharedViewModel;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.extensions.FragmentExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class RoundStepDetailCallbacks implements Function1 {
  public final int kind;
  public final RoundStepDetailFragment fragment;

  public RoundStepDetailCallbacks(RoundStepDetailFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    RoundStepDetailFragment fragment = this.fragment;
    switch (kind) {
      case 0:
        // Only a true result saves, and the image comes from the URI held by the fragment's image
        // capture, so that URI must be set before the result arrives.
        if ((Boolean) value) {
          RoundStepDetailViewModel viewModel = fragment.getViewModel();
          Context context = fragment.requireContext();
          Uri selectedImage = fragment.getImageCapture().getUri();
          viewModel.saveImage(context, selectedImage);
        }
        return unit;
      case 1:
        if ((Boolean) value) {
          String processingImage = fragment.getString(R.string.processing_image);
          // The dialog is stored on the fragment so that a later false value can dismiss it; it is
          // themed with the platform theme from the metadata view model.
          fragment.setProcessingDialog(FragmentExtensionsKt.showLoadingDialog(fragment, processingImage,
              fragment.getViewModel().getMetadataViewModel().getPlatformTheme().getValue(), null));
        } else {
          // With no stored dialog, a false value does nothing, and the reference is not cleared
          // after dismiss.
          AppCompatDialog dialog = fragment.getProcessingDialog();
          if (dialog != null) {
            dialog.dismiss();
          }
        }
        return unit;
      case 2: {
        TaskDetailListItem.ParcelItem item = (TaskDetailListItem.ParcelItem) value;
        // Opens item detail as a driver, keyed by the shared round id and the parcel item's id.
        com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt.a(fragment)
            .navigate(MainDirections.Companion.openItemDetailFragment(new ItemDetailViewModel.UserType.Driver(
                ((RoundSharedViewModel) fragment.getRoundSharedViewModel().getValue()).getRoundId(),
                item.getUiModel().getItem().getId()), true));
        return unit;
      }
      case 3: {
        TaskDetailListItem.ServiceItem item = (TaskDetailListItem.ServiceItem) value;
        com.halcyonmobile.android.common.extensions.navigation.FragmentExtensionsKt.a(fragment)
            .navigate(MainDirections.Companion.openServiceDetailFragment(
                ((RoundStepDetailFragmentArgs) fragment.getNavArgs().getValue()).getParcelId(),
                item.getId(), ((RoundSharedViewModel) fragment.getRoundSharedViewModel().getValue()).getRoundId()));
        return unit;
      }
      default: {
        String colour = (String) value;
        // A null colour leaves the icon tint unchanged.
        if (colour != null) {
          RoundStepDetailFragmentBinding binding = fragment.getBinding();
          ImageView icon = binding.taskDetail.instructionsLabel.iconView;
          PrimaryColorAdaptersKt.applyImageTint(icon, colour);
        }
        return unit;
      }
    }
  }
}
