/*
 * Routes one callback value to a MetadataViewModel: kind 0 stores a parcel, and any other kind
 * refreshes the model.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail;

import com.fenratro.core.model.Parcel;
import com.fenratro.mobile.feature.metadata.MetadataViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MetadataCallback implements Function1 {
  public final int kind;
  public final MetadataViewModel model;

  public MetadataCallback(MetadataViewModel model, int kind) {
    this.kind = kind;
    this.model = model;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    MetadataViewModel model = this.model;
    switch (kind) {
      case 0: {
        Parcel parcel = (Parcel) value;
        // A null parcel is dropped, so the model keeps the parcel it already had.
        if (parcel != null) {
          model.setParcel(parcel);
        }
        return unit;
      }
      default: {
        // The argument is never read in this branch.
        model.refresh();
        return unit;
      }
    }
  }
}
