/*
 * Picks one of three behaviours from kind and the target it holds. Kinds 0 and 1 expect a
 * ChargingStopDetailFragment and draw its screen: kind 0 wraps a new kind 1 instance in
 * FenratroAppTheme, and kind 1 passes the round and step ids from the navigation arguments, a back
 * action and a second callback to ChargingStopDetailScreen. Any other kind expects a
 * RoundStepDetailViewModel and returns whether a stop must still be confirmed for a step.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavArgsLazy;

import com.fenratro.core.model.DropOffRequires;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.RoundStep;
import com.fenratro.core.model.RoundStepRequires;
import com.fenratro.core.shared.extensions.DeliveryStatusExtKt;
import com.fenratro.design.theme.FenratroAppThemeKt;
import com.fenratro.feature.charging.ui.ChargingStopDetailScreenKt;
import com.fenratro.mobile.shared.extensions.RoundStepExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChargingStopDetailLambda implements Function2 {
  public final int kind;
  /**
   * Typed Object because its class depends on kind; a mismatched kind and target fail with a
   * ClassCastException at the cast.
   */
  public final Object fragment;

  public ChargingStopDetailLambda(int kind, Object fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    boolean result = false;
    Object target = this.fragment;
    switch (kind) {
      case 0: {
        ChargingStopDetailFragment fragment = (ChargingStopDetailFragment) target;
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        // shouldExecute is false only when the low two bits of changed equal 2: changed 2 gives
        // false, while 0, 1 or 3 give true. flags keeps only bit 0, and both go to the N check.
        boolean shouldExecute = (changed & 3) != 2 ? true : result;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        // Content is only emitted when the composer does not skip this group
        if (gapComposer.N(flags, shouldExecute)) {
          FenratroAppThemeKt.FenratroAppTheme(null, null, false,
              ComposableLambdaKt.b(-1965465573, new ChargingStopDetailLambda(1, fragment), gapComposer),
              gapComposer, 3072);
        } else {
          gapComposer.Q();
        }
        return unit;
      }
      case 1: {
        ChargingStopDetailFragment fragment = (ChargingStopDetailFragment) target;
        NavArgsLazy navArgs = fragment.navArgs;
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        boolean shouldExecute = (changed & 3) != 2 ? true : result;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.N(flags, shouldExecute)) {
          String roundId = ((ChargingStopDetailFragmentArgs) navArgs.getValue()).roundId;
          String roundStepId = ((ChargingStopDetailFragmentArgs) navArgs.getValue()).roundStepId;
          boolean changedInstance = gapComposer.h(fragment);
          Object remembered = gapComposer.K();
          Object empty = Composer.Companion.a;
          // A new back action is built only when the h check on the fragment is true or the value
          // read back is identically Composer.Companion.a; otherwise the earlier object is reused.
          // Kind 5 falls to the default branch of RoundStepDetailActions and navigates up from
          // this ChargingStopDetailFragment.
          if (changedInstance || remembered == empty) {
            remembered = new RoundStepDetailActions(5, fragment);
            gapComposer.f0(remembered);
          }
          Function0 onBack = (Function0) remembered;
          boolean changedInstanceSecond = gapComposer.h(fragment);
          Object rememberedSecond = gapComposer.K();
          // Same reuse rule as the back action, applied to the second callback.
          if (changedInstanceSecond || rememberedSecond == empty) {
            rememberedSecond = new RoundStepDetailLambda(1, fragment);
            gapComposer.f0(rememberedSecond);
          }
          ChargingStopDetailScreenKt.ChargingStopDetailScreen(roundId, roundStepId, onBack,
              (Function1) rememberedSecond, null, null, gapComposer, 0);
        } else {
          gapComposer.Q();
        }
        return unit;
      }
      default: {
        RoundStepDetailViewModel viewModel = (RoundStepDetailViewModel) target;
        Boolean enabled = (Boolean) first;
        RoundStep roundStep = (RoundStep) second;
        int stopRequired;
        if (roundStep != null) {
          boolean isDelivery = RoundStepExtKt.isDeliveryWithFlag(roundStep);
          RoundStepRequires requires = roundStep.requires;
          boolean required;
          // A delivery step, as judged by isDeliveryWithFlag, reads the drop-off stop requirement,
          // and any other step reads the general stop requirement; a missing requires or dropOff
          // counts as not required.
          if (isDelivery) {
            if (requires != null) {
              DropOffRequires dropOff = requires.dropOff;
              if (dropOff != null) {
                required = dropOff.stop.required;
              } else {
                required = false;
              }
            } else {
              required = false;
            }
          } else if (requires != null) {
            required = requires.stop.required;
          } else {
            required = false;
          }
          if (required) {
            stopRequired = 1;
          } else {
            stopRequired = 0;
          }
        } else {
          stopRequired = 0;
        }
        // Example: a delivery step whose drop-off stop is required, enabled true, a view model not
        // in read-only mode and a parcel status that isCompletedStatus rejects give true. Changing
        // any one of these gives false, and a null parcel passes null to isCompletedStatus.
        if (stopRequired != 0 && enabled && !viewModel.isReadOnly()) {
          Parcel parcel = roundStep.parcel;
          if (!DeliveryStatusExtKt.isCompletedStatus(parcel != null ? parcel.deliveryStatus : null)) {
            result = true;
          }
        }
        return result;
      }
    }
  }
}
