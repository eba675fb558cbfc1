/*
 * Drives the returned-products screen from a ReturnedProductsViewModel and its shared flow view
 * model. Setting the view model, or any change to an observed LiveData, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then reads title, theme colours and progress,
 * re-registers those observers, and updates the app bar, buttons, list, placeholder and included
 * layouts. Three click callbacks route to _internalCallbackOnClick by source id: manual input and
 * scan each post an event, while confirm advances the delivery flow.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliveryFlowStep;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.products.returned.ReturnedProductsViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.NoActionPlaceholderItem;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class ReturnedProductsBindingImpl extends ReturnedProductsBinding implements OnClickListener.Listener {
   /**
    * Places the four included layouts inside root view 0 at binding slots 5 to 8, which is why
    * mapBindings is asked for nine views.
    */
   public static final IncludedLayouts sIncludes;
   public final OnClickListener mCallback6;
   public final OnClickListener mCallback7;
   public final OnClickListener mCallback8;
   /**
    * Bits: 4 shared theme, 8 title, 32 theme, 64 progress, 256 view model, 512 full invalidate.
    */
   public long mDirtyFlags;

   static {
      IncludedLayouts includes = new IncludedLayouts(9);
      sIncludes = includes;
      includes.setIncludes(0, new String[]{"view_appbar", "view_parcel_progress_indicator", "view_no_action_placeholder", "view_loading_overlay"}, new int[]{5, 6, 7, 8}, new int[]{R.layout.view_appbar, R.layout.view_parcel_progress_indicator, R.layout.view_no_action_placeholder, R.layout.view_loading_overlay});
   }

   public ReturnedProductsBindingImpl(View view, DataBindingComponent component) {
      // mapBindings walks the inflated view tree and fills nine slots: the root at 0, the list and
      // the three buttons at 1 to 4, and the included bindings at 5 to 8.
      this(view, component, mapBindings(component, view, 9, sIncludes, null));
   }

   private ReturnedProductsBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
      // Slot order differs from the parameter order: slot 7 is the placeholder and slot 8 the
      // loading overlay, matching the includes table.
      super(component, view, (AppBarBinding)bindings[5], (ExtendedFloatingActionButton)bindings[4], (NoActionPlaceholderBinding)bindings[7], (LoadingOverlayBinding)bindings[8], (FloatingActionButton)bindings[2], (RecyclerView)bindings[1], (FailureParcelFlowProgressBinding)bindings[6], (FloatingActionButton)bindings[3]);
      // The -1 is overwritten by invalidateAll at the end of the constructor, which keeps only the
      // full-invalidate bit.
      this.mDirtyFlags = -1L;
      this.setContainedBinding(this.appBar);
      // Tags used to locate views during mapping are cleared once each view has been found;
      // setRootTag then tags the root with this binding.
      this.extendedFab.setTag((Object)null);
      this.setContainedBinding(this.noActionPlaceholder);
      this.setContainedBinding(this.loadingOverlay);
      this.manualInputFab.setTag((Object)null);
      ((CoordinatorLayout)bindings[0]).setTag((Object)null);
      this.recyclerView.setTag((Object)null);
      this.setContainedBinding(this.progressIndicator);
      this.scanFab.setTag((Object)null);
      this.setRootTag(view);
      // Source ids: 1 is the manual input button, 2 the scan button and 3 the extended confirm
      // button, as wired in executeBindings.
      this.mCallback8 = new OnClickListener(this, 3);
      this.mCallback6 = new OnClickListener(this, 1);
      this.mCallback7 = new OnClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(View view, int sourceId) {
      // Every branch does nothing while no view model is bound.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               ReturnedProductsViewModel viewModel = this.viewModel;
               if (viewModel != null) {
                  ((FenratroLogService) viewModel.getLogService()).logUserAction("ReturnedProductsViewModel", "onConfirmClicked");
                  ParcelSuccessfulDeliverySharedViewModel sharedViewModel = viewModel.getSharedViewModel();
                  // Reads the flow steps to find the step that comes next; a null list skips the
                  // summary check and simply advances.
                  List steps = (List) sharedViewModel.getFlowStepsLiveData().getValue();
                  // the step after the current one, capped at the last step
                  if ((steps != null
                        ? (ParcelSuccessfulDeliveryFlowStep) CollectionsKt.getOrNull(steps,
                        Math.min(sharedViewModel.getCurrentStepIndex() + 1, sharedViewModel.getLastStepIndex())) : null) == ParcelSuccessfulDeliveryFlowStep.PRODUCT_SUMMARY) {
                     // Example: current index 1, last index 3, and the step at index 2 is
                     // PRODUCT_SUMMARY; if no summary is needed that step is skipped, otherwise
                     // the flow advances normally. When the current index is already the last one,
                     // the cap makes getOrNull look at the current step itself.
                     if (!sharedViewModel.isSummaryNeeded()) {
                        sharedViewModel.skipStep();
                        return;
                     }
                     sharedViewModel.goToNextStep(false);
                     return;
                  }
                  sharedViewModel.goToNextStep(false);
                  return;
               }
            }
         } else {
            ReturnedProductsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               // LiveData.setValue must run on the main thread, where click callbacks are
               // delivered; each click posts a new event object.
               viewModel.getEventLiveData().setValue(new Consumable<>(ReturnedProductsViewModel.Event.ScanBarcode.INSTANCE));
               return;
            }
         }
      } else {
         ReturnedProductsViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            // Same as the scan branch, but posts the manual barcode input event.
            viewModel.getEventLiveData().setValue(new Consumable<>(ReturnedProductsViewModel.Event.ManualBarcodeInput.INSTANCE));
         }
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // The locals start off or null so that any block not selected by the flags leaves them at
      // these defaults; each block is gated by the same mask as the view update that uses its
      // result.
      ReturnedProductsViewModel viewModel = this.viewModel;
      boolean fabEnabled = false;
      boolean showPlaceholder;
      boolean showList;
      String themeColor;
      String sharedThemeColor;
      boolean inProgress;
      ParcelSuccessfulDeliverySharedViewModel sharedViewModel;
      NoActionPlaceholderItem placeholderItem;
      // 876 is the union of all the data masks below; if none of those bits is set, nothing is
      // read from either view model.
      if ((dirtyFlags & 876L) != 0L) {
         // 776 is title (8), view model (256) and full invalidate (512).
         if ((dirtyFlags & 776L) != 0L) {
            LiveData titleLiveData;
            if (viewModel != null) {
               titleLiveData = viewModel.getTitleLiveData();
            } else {
               titleLiveData = null;
            }

            this.updateLiveDataRegistration(3, titleLiveData);
            // The placeholder shows only when the title value equals 0. For example, a title of 0
            // hides the list and shows the placeholder, while a null LiveData or value keeps the
            // list visible.
            showPlaceholder = titleLiveData != null && Integer.valueOf(0).equals(titleLiveData.getValue());
            // Whenever this block runs, showList is the exact opposite of showPlaceholder.
            showList = ViewDataBinding.safeUnbox(Boolean.valueOf(!showPlaceholder));
         } else {
            showPlaceholder = false;
            showList = false;
         }

         if ((dirtyFlags & 800L) != 0L) {
            LiveData themeLiveData;
            if (viewModel != null) {
               themeLiveData = viewModel.getThemeLiveData();
            } else {
               themeLiveData = null;
            }

            // Slot 5 maps to bit 32 in onFieldChange, so a theme change reruns only the mask-800
            // parts.
            this.updateLiveDataRegistration(5, themeLiveData);
            if (themeLiveData != null) {
               themeColor = (String)themeLiveData.getValue();
            } else {
               themeColor = null;
            }
         } else {
            themeColor = null;
         }

         // 836 covers shared theme (4), progress (64), view model and full invalidate; the shared
         // view model is fetched only when one of its observed values or the view model itself has
         // changed.
         if ((dirtyFlags & 836L) != 0L) {
            if (viewModel != null) {
               sharedViewModel = viewModel.getSharedViewModel();
            } else {
               sharedViewModel = null;
            }

            if ((dirtyFlags & 772L) != 0L) {
               LiveData sharedThemeLiveData;
               if (sharedViewModel != null) {
                  sharedThemeLiveData = sharedViewModel.getThemeLiveData();
               } else {
                  sharedThemeLiveData = null;
               }

               this.updateLiveDataRegistration(2, sharedThemeLiveData);
               if (sharedThemeLiveData != null) {
                  sharedThemeColor = (String)sharedThemeLiveData.getValue();
               } else {
                  sharedThemeColor = null;
               }
            } else {
               sharedThemeColor = null;
            }

            if ((dirtyFlags & 832L) != 0L) {
               LiveData progressLiveData;
               if (sharedViewModel != null) {
                  progressLiveData = sharedViewModel.getProgressLiveData();
               } else {
                  progressLiveData = null;
               }

               this.updateLiveDataRegistration(6, progressLiveData);
               // A null progress LiveData or value unboxes to false, so the overlay is hidden and
               // the confirm button is enabled.
               inProgress = ViewDataBinding.safeUnbox(progressLiveData != null ? (Boolean)progressLiveData.getValue() : null);
               fabEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!inProgress));
            } else {
               inProgress = false;
            }
         } else {
            inProgress = false;
            sharedViewModel = null;
            sharedThemeColor = null;
         }

         // The placeholder item is not observed; it refreshes only on a new view model or a full
         // invalidate.
         if ((dirtyFlags & 768L) != 0L && viewModel != null) {
            placeholderItem = viewModel.getPlaceholderItem();
         } else {
            placeholderItem = null;
         }
      } else {
         fabEnabled = false;
         showPlaceholder = false;
         showList = false;
         inProgress = false;
         themeColor = null;
         placeholderItem = null;
         sharedThemeColor = null;
         sharedViewModel = null;
      }

      // Bit 512 is set only by a full invalidate, so the icon, title, click listeners and inset
      // handling are applied once rather than on every data change.
      if ((dirtyFlags & 512L) != 0L) {
         this.appBar.setNavigationIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_back_24dp));
         this.appBar.setTitle(this.getRoot().getResources().getString(R.string.add_returns));
         this.extendedFab.setOnClickListener(this.mCallback8);
         InsetterBindingAdapters.a(this.extendedFab, false, false, false, false, false, false, true);
         this.manualInputFab.setOnClickListener(this.mCallback6);
         InsetterBindingAdapters.a(this.recyclerView, false, false, true, false, false, false, false);
         this.scanFab.setOnClickListener(this.mCallback7);
      }

      // The shared flow colour styles the app bar and loading overlay, while the screen's own
      // theme colour (mask 800) styles the buttons and the list.
      if ((dirtyFlags & 772L) != 0L) {
         this.appBar.setToolbarColor(sharedThemeColor);
         this.loadingOverlay.setIndicatorColor(sharedThemeColor);
      }

      if ((dirtyFlags & 800L) != 0L) {
         PrimaryColorAdaptersKt.applyPrimaryColor(this.extendedFab, themeColor);
         PrimaryColorAdaptersKt.applyRecyclerEdgeEffect(this.recyclerView, themeColor);
         PrimaryColorAdaptersKt.applyPrimaryColor(this.scanFab, themeColor);
      }

      // Confirm is disabled exactly while the progress overlay is visible.
      if ((dirtyFlags & 832L) != 0L) {
         this.extendedFab.setEnabled(fabEnabled);
         ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), inProgress);
      }

      if ((dirtyFlags & 776L) != 0L) {
         ViewAdaptersKt.setVisible(this.noActionPlaceholder.getRoot(), showPlaceholder);
         ViewAdaptersKt.setVisible(this.recyclerView, showList);
      }

      if ((dirtyFlags & 768L) != 0L) {
         this.noActionPlaceholder.setItem(placeholderItem);
         // The stepper is set under mask 768, so it follows a new view model but not changes
         // inside the shared view model.
         this.progressIndicator.setStepper(sharedViewModel);
      }

      // Included bindings run after this one, so they pick up the values just set on them.
      executeBindingsOn(this.appBar);
      executeBindingsOn(this.progressIndicator);
      executeBindingsOn(this.noActionPlaceholder);
      executeBindingsOn(this.loadingOverlay);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // A rebind is pending if this binding or any of its four included bindings has unapplied
      // changes.
      if (this.appBar.hasPendingBindings()) {
         return true;
      }
      if (this.progressIndicator.hasPendingBindings()) {
         return true;
      }
      if (this.noActionPlaceholder.hasPendingBindings()) {
         return true;
      }
      if (this.loadingOverlay.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // This assigns the full-invalidate bit and discards all other bits; 512 is part of every
         // mask, so each block reruns.
         this.mDirtyFlags = 512L;
      }

      this.appBar.invalidateAll();
      this.progressIndicator.invalidateAll();
      this.noActionPlaceholder.invalidateAll();
      this.loadingOverlay.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      long flag;
      switch(localFieldId) {
      // Local id n maps to bit 1 shifted left by n, for example id 3 (title) to 8; ids outside 0
      // to 7 are ignored.
      case 0:
         flag = 1L;
         break;
      case 1:
         flag = 2L;
         break;
      case 2:
         flag = 4L;
         break;
      case 3:
         flag = 8L;
         break;
      case 4:
         flag = 16L;
         break;
      case 5:
         flag = 32L;
         break;
      case 6:
         flag = 64L;
         break;
      case 7:
         flag = 128L;
         break;
      default:
         return false;
      }

      // Only a whole-object change sets the bit and reports that a rebind is needed.
      if (fieldId == BR._all) {
         synchronized(this) {
            this.mDirtyFlags |= flag;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      // Included bindings get the same owner, so their LiveData observers follow the same
      // lifecycle.
      super.setLifecycleOwner(owner);
      this.appBar.setLifecycleOwner(owner);
      this.progressIndicator.setLifecycleOwner(owner);
      this.noActionPlaceholder.setLifecycleOwner(owner);
      this.loadingOverlay.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Any other id returns false and changes nothing; the view model bit 256 is part of every
      // data mask, so a new view model refreshes all data-driven views.
      if (42 == variableId) {
         this.viewModel = (ReturnedProductsViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }
         this.notifyPropertyChanged(42);
         super.requestRebind();
         return true;
      } else {
         return false;
      }
   }
}
