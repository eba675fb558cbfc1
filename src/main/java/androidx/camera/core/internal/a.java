/*
 * Consumer that runs one of three callbacks, picked by the int given at construction, on two
 * stored objects and the accepted value. Kind 0 releases a Surface and its SurfaceTexture once a
 * SurfaceRequest result arrives. Kind 1 closes a SurfaceOutput after an event and, if the dual
 * processor still maps that output to a Surface, hands the Surface to the processor's OpenGL
 * renderer. Any other kind takes an ML Kit analyzer result and turns the scanner's barcodes into
 * candidates. It keeps those lying fully inside a centered read area and passes the code of the
 * one closest to the area's center to the source's detection events.
 */
package androidx.camera.core.internal;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.OpenGlRenderer;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.util.GLUtils;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.core.util.Consumer;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.barcode.internal.zzh;
import com.fenratro.library.scanner.camera.Box;
import com.fenratro.library.scanner.camera.CameraScanSource;
import com.fenratro.library.scanner.camera.Candidate;
import com.fenratro.library.scanner.camera.MlKitFormatsKt;
import com.fenratro.library.scanner.camera.ReadArea;
import com.fenratro.library.scanner.ui.ScanArea;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.scannercommon.CodeFormat;
import com.fenratro.scannercommon.SpottedCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.collections.EmptyList;

/**
 * Every field is final. b and c must match the types the chosen kind casts to, or accept throws
 * ClassCastException.
 */
public final class a implements Consumer {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The int is the middle argument: first goes to b, kind to a and second to c.
     */
    public a(Object first, int kind, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    public final void accept(Object value) {
        switch (this.a) {
            case 0:
                Surface surface = (Surface) this.b;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.c;
                SurfaceRequest.Result requestResult = (SurfaceRequest.Result) value;
                // Both are released whatever the result holds; the result is only cast.
                surface.release();
                surfaceTexture.release();
                return;
            case 1:
                DualSurfaceProcessor processor = (DualSurfaceProcessor) this.b;
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.c;
                SurfaceOutput.Event event = (SurfaceOutput.Event) value;
                // The output is closed before its surface is looked up, even when the map has no
                // entry for it.
                surfaceOutput.close();
                // remove both reads and drops the mapping, so the renderer calls are skipped when
                // the output was never mapped or was already removed.
                Surface outputSurface = (Surface) processor.h.remove(surfaceOutput);
                if (outputSurface != null) {
                    OpenGlRenderer renderer = processor.a;
                    GLUtils.d(renderer.a_2, true);
                    GLUtils.c(renderer.c);
                    renderer.i(outputSurface, true);
                }

                return;
            default:
                CameraScanSource source = (CameraScanSource) this.b;
                zzh scanner = (zzh) this.c;
                MlKitAnalyzer.Result analyzerResult = (MlKitAnalyzer.Result) value;
                ReadArea readArea = source.readArea;
                Pair bounds = readArea.bounds;
                Box readBox;
                // Without frame bounds readBox stays null, and a result without an error is then
                // dropped unread.
                if (bounds != null) {
                    // Centered read area, scaled from the frame size
                    float frameWidth = (float) ((Number) bounds.getFirst()).intValue();
                    float frameHeight = (float) ((Number) bounds.getSecond()).intValue();
                    ScanArea scanArea = readArea.scanArea;
                    float areaWidth = frameWidth * scanArea.widthFraction;
                    float areaHeight = frameHeight * scanArea.heightFraction;
                    float offsetX = (frameWidth - areaWidth) / 2.0F;
                    float offsetY = (frameHeight - areaHeight) / 2.0F;
                    // Example: a 1000 by 800 frame with fractions 0.8 and 0.5 gives an 800 by 400
                    // area offset by 100 and 200, so the box runs from (100, 200) to (900, 600).
                    readBox = new Box(offsetX, offsetY, areaWidth + offsetX, areaHeight + offsetY);
                } else {
                    readBox = null;
                }

                HashMap detectedValues = analyzerResult.a;
                HashMap detectorErrors = analyzerResult.b;
                Preconditions.a("The detector does not exist", detectedValues.containsKey(scanner) || detectorErrors.containsKey(scanner));
                // A cancellation returns quietly. Any other error is logged, and no codes are read
                // from this result.
                Throwable error = (Throwable) detectorErrors.get(scanner);
                if (error instanceof CancellationException) {
                    return;
                }

                if (error != null) {
                    LogService.logError(source.logService, "CameraScanSource", error);
                } else if (readBox != null) {
                    float areaBottom = readBox.bottom;
                    float areaRight = readBox.right;
                    float areaTop = readBox.top;
                    float areaLeft = readBox.left;
                    Preconditions.a("The detector does not exist", detectedValues.containsKey(scanner) || detectorErrors.containsKey(scanner));
                    List detected = (List) detectedValues.get(scanner);
                    // A scanner with no list in the values map, for example one that has only an
                    // error entry, yields no barcodes.
                    Iterable barcodes = detected == null ? EmptyList.INSTANCE : detected;
                    Map formats = MlKitFormatsKt.formatMap;
                    ArrayList candidates = new ArrayList();

                    for (Barcode barcode : (Iterable<Barcode>) barcodes) {
                        Rect boundingBox = barcode.b;
                        BarcodeSource barcodeSource = barcode.a;
                        String rawValue = barcodeSource.d();
                        // A barcode becomes a candidate only when d and b of its source are both
                        // non-null and it has a bounding box.
                        if (rawValue == null || barcodeSource.b() == null) {
                            rawValue = null;
                        }

                        Candidate candidate;
                        if (boundingBox != null && rawValue != null) {
                            Box codeBox = new Box((float) boundingBox.left, (float) boundingBox.top, (float) boundingBox.right, (float) boundingBox.bottom);
                            int format = barcodeSource.getFormat();
                            // Formats above 4096 or equal to 0 become -1 before the lookup, and
                            // any format with no entry in formatMap maps to OTHER; for example,
                            // 8192 becomes -1, and if -1 has no entry the code is OTHER.
                            if (format > 4096 || format == 0) {
                                format = -1;
                            }

                            CodeFormat codeFormat = (CodeFormat) MlKitFormatsKt.formatMap.get(format);
                            if (codeFormat == null) {
                                codeFormat = CodeFormat.OTHER;
                            }
                            SpottedCode spottedCode = new SpottedCode(rawValue, codeFormat);
                            candidate = new Candidate(codeBox, spottedCode);
                        } else {
                            candidate = null;
                        }

                        if (candidate != null) {
                            candidates.add(candidate);
                        }
                    }

                    // Keep only candidates lying fully inside the read area
                    ArrayList insideCandidates = new ArrayList();
                    for (Object item : candidates) {
                        Box itemBox = ((Candidate) item).box;
                        // Edges are inclusive, so a code box touching the read area's border still
                        // counts. With the area above, (100, 250, 300, 600) is kept and (99, 250,
                        // 300, 600) is not.
                        if (itemBox.left >= areaLeft && itemBox.top >= areaTop && itemBox.right <= areaRight && itemBox.bottom <= areaBottom) {
                            insideCandidates.add(item);
                        }
                    }

                    // Pick the candidate whose center is closest to the read area's center
                    Iterator iterator = insideCandidates.iterator();
                    Object closest;
                    if (!iterator.hasNext()) {
                        closest = null;
                    } else {
                        closest = iterator.next();
                        // A lone candidate is taken without computing any distance.
                        if (iterator.hasNext()) {
                            Box closestBox = ((Candidate) closest).box;
                            // Distance is measured between centers. With the area from (100, 200)
                            // to (900, 600) the center is (500, 400), so a box from (450, 350) to
                            // (550, 450) scores 0.
                            float closestDistance = (float) Math.hypot((closestBox.left + closestBox.right) / 2.0F - (areaLeft + areaRight) / 2.0F,
                                    (closestBox.top + closestBox.bottom) / 2.0F - (areaTop + areaBottom) / 2.0F);
                            do {
                                Object next = iterator.next();
                                Box nextBox = ((Candidate) next).box;
                                float distance = (float) Math.hypot((nextBox.left + nextBox.right) / 2.0F - (areaLeft + areaRight) / 2.0F,
                                        (nextBox.top + nextBox.bottom) / 2.0F - (areaTop + areaBottom) / 2.0F);
                                // Only a strictly smaller distance replaces the current pick, so
                                // on a tie the earlier candidate in list order wins.
                                if (Float.compare(closestDistance, distance) > 0) {
                                    closest = next;
                                    closestDistance = distance;
                                }
                            } while (iterator.hasNext());
                        }
                    }

                    Candidate bestCandidate = (Candidate) closest;
                    SpottedCode code = bestCandidate != null ? bestCandidate.payload : null;
                    // When no candidate lies inside the area, nothing is passed on for this
                    // result.
                    if (code != null) {
                        source.detectionEvents.g(code);
                    }
                }
        }
    }
}
