/*
 * Implements one Comparator whose ordering is picked by kind: kind 0 orders camera session output
 * configurations by the class found at e().j, kind 1 orders Material buttons inside their toggle
 * group, and any other kind compares by an array of selector functions. The target field carries
 * what each ordering needs, namely the surface sorter, the toggle group or the selector array.
 * compare casts target and both arguments for the branch it takes, so a kind paired with the wrong
 * target or element type fails with a ClassCastException.
 */
package androidx.camera.core.internal.compat.workaround;

import android.media.MediaCodec;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.streamsharing.StreamSharing;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

// Shared comparator; kind selects the ordering and target holds the captured value.
public final class a implements Comparator {
    /**
     * Chooses the branch in compare; 0 and 1 are the named cases and every other value falls
     * through to the selector loop.
     */
    public final int kind;
    public final Object target;

    public a(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        int i = 0;
        Object target = this.target;
        int kind = this.kind;
        switch (kind) {
            case 0:
                SurfaceSorter surfaceSorter = (SurfaceSorter) target;
                SessionConfig.OutputConfig config1 = (SessionConfig.OutputConfig) first;
                SessionConfig.OutputConfig config2 = (SessionConfig.OutputConfig) second;
                // Dereferences the sorter, so a null target throws here before any ranking is
                // done.
                surfaceSorter.getClass();
                Class<?> firstClass = config1.e().j;
                // Preview and stream sharing first, MediaCodec last, everything else in between.
                int firstRank = firstClass == MediaCodec.class ? 2 : (firstClass == Preview.class || firstClass == StreamSharing.class) ? 0 : 1;
                Class<?> secondClass = config2.e().j;
                // The second config gets the same ranking as the first.
                if (secondClass == MediaCodec.class) {
                    i = 2;
                } else if (secondClass == Preview.class || secondClass == StreamSharing.class) {
                    i = 0;
                } else {
                    i = 1;
                }
                // Both ranks lie in 0 to 2, so the difference stays within -2 to 2 and cannot
                // overflow; for example Preview (0) against MediaCodec (2) gives 0 - 2 = -2,
                // placing the preview output first, and equal ranks give 0.
                return firstRank - i;
            case 1:
                MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) target;
                MaterialButton firstButton = (MaterialButton) first;
                MaterialButton secondButton = (MaterialButton) second;
                Object buttonGroupValue = MaterialButtonGroup.y;
                int compareTo = Boolean.valueOf(firstButton.I).compareTo(Boolean.valueOf(secondButton.I));
                if (compareTo == 0 && (compareTo = Boolean.valueOf(firstButton.isPressed()).compareTo(Boolean.valueOf(secondButton.isPressed()))) == 0) {
                    compareTo = Integer.compare(materialButtonToggleGroup.indexOfChild(firstButton), materialButtonToggleGroup.indexOfChild(secondButton));
                }
                return compareTo;
            default:
                // Compares by each selector in turn until one differs.
                for (Function1 function1 : (Function1[]) target) {
                    // ComparisonsKt.a compares the two selected values, and the first non-zero
                    // result decides the order.
                    i = ComparisonsKt.a((Comparable) function1.invoke(first), (Comparable) function1.invoke(second));
                    if (i != 0) {
                        return i;
                    }
                }
                // Reached when every selector ties or the array is empty; i is then 0.
                return i;
        }
    }
}
