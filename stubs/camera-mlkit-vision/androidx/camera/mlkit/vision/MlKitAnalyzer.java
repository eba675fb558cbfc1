// Stand-in for androidx.camera:camera-mlkit-vision's MlKitAnalyzer (not served): an ImageAnalysis analyzer
// that runs each frame through ML Kit detectors and hands their results to a consumer.
package androidx.camera.mlkit.vision;

import android.graphics.Matrix;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Each frame goes to every detector (ML Kit's served detectors); once all of them have finished, the
 * consumer gets one {@link Result} on the executor and the frame is closed. With a view-referenced
 * coordinate system the frame is detected through the sensor-to-view transform CameraX hands in, so the
 * results are in view coordinates.
 */
public class MlKitAnalyzer implements ImageAnalysis.Analyzer {
    private final List<Detector<?>> detectors;
    private final int targetCoordinateSystem;
    private final Executor executor;
    private final Consumer<Result> consumer;
    private Matrix sensorToTarget;

    public MlKitAnalyzer(List<? extends Detector<?>> detectors, int targetCoordinateSystem, Executor executor, Consumer<Result> consumer) {
        this.detectors = new ArrayList<>(detectors);
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        int rotation = imageProxy.getImageInfo().getRotationDegrees();
        Map<Detector<?>, Object> values = new HashMap<>();
        Map<Detector<?>, Throwable> throwables = new HashMap<>();
        if (image == null || detectors.isEmpty()) {
            imageProxy.close();
            return;
        }
        detect(0, image, rotation, imageProxy, values, throwables);
    }

    /** Runs the detectors one after the other, then delivers. */
    private void detect(int index, Image image, int rotation, ImageProxy imageProxy, Map<Detector<?>, Object> values, Map<Detector<?>, Throwable> throwables) {
        if (index == detectors.size()) {
            imageProxy.close();
            executor.execute(() -> consumer.accept(new Result(values, throwables)));
            return;
        }
        Detector<?> detector = detectors.get(index);
        Task<?> task;
        Matrix transform = targetCoordinateSystem == ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL ? null : sensorToTarget;
        try {
            task = transform == null ? detector.process(image, rotation) : detector.process(image, rotation, transform);
        } catch (RuntimeException e) {
            throwables.put(detector, e);
            detect(index + 1, image, rotation, imageProxy, values, throwables);
            return;
        }
        task.addOnCompleteListener(executor, done -> {
            if (done.isCanceled()) {
                throwables.put(detector, new java.util.concurrent.CancellationException("The detection was cancelled."));
            } else if (done.getException() != null) {
                throwables.put(detector, done.getException());
            } else {
                values.put(detector, done.getResult());
            }
            detect(index + 1, image, rotation, imageProxy, values, throwables);
        });
    }

    @Override
    public final int getTargetCoordinateSystem() {
        return targetCoordinateSystem;
    }

    @Override
    public final void updateTransform(Matrix matrix) {
        sensorToTarget = matrix == null ? null : new Matrix(matrix);
    }

    /** The results of one frame: each detector's value (a detector that failed has its throwable instead). */
    public static final class Result {
        private final Map<Detector<?>, Object> values;
        private final Map<Detector<?>, Throwable> throwables;

        public Result(Map<Detector<?>, Object> values, Map<Detector<?>, Throwable> throwables) {
            this.values = values;
            this.throwables = throwables;
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Detector<T> detector) {
            return (T) values.get(detector);
        }
    }
}
