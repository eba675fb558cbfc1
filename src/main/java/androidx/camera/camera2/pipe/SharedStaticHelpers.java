/*
 * Static helpers shared across unrelated callers: string builders and concatenators, one-step hash
 * combiners, factories that return exceptions for the caller to throw, trace timing, drawing and
 * composer shortcuts, and closers that pick close, shutdown, recycle or release by the object's
 * runtime type. The methods hold no state. The builder variants mutate the StringBuilder passed
 * in, so the caller owns its contents and sees every append. The three closers share one dispatch
 * order, and two of them rethrow any failure unwrapped through sneakyThrow.
 */
package androidx.camera.camera2.pipe;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.os.Trace;

import androidx.camera.camera2.pipe.internal.CameraStatusMonitor;
import androidx.camera.camera2.pipe.media.AndroidImageWriter;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.text.TextStyle;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;

public abstract class SharedStaticHelpers {
    /**
     * Appends in argument order into the caller's builder; a null string is appended as the text
     * null.
     */
    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * The list goes in through append(Object), so its own toString supplies the text and a null
     * list appends null.
     */
    public static void appendListAndThreeStrings(StringBuilder builder, List list, String first, String second, String third) {
        builder.append(list);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * Booleans are appended as true or false, so (true, "a", false, "b") adds trueafalseb.
     */
    public static void appendFlagsAndStrings(StringBuilder builder, boolean firstFlag, String first, boolean secondFlag, String second) {
        builder.append(firstFlag);
        builder.append(first);
        builder.append(secondFlag);
        builder.append(second);
    }

    /**
     * Null does nothing; any other value fails the cast to a type that is never instantiated.
     */
    public static void failCastUnlessNull(Object value) {
        if (value == null) {
            return;
        }
        throw new ClassCastException();
    }

    public static int hashStepLong(long value, int hash, int multiplier) {
        // One multiply-accumulate step: value 5, hash 0 and multiplier 31 give (5 + 0) * 31 = 155,
        // and int overflow wraps silently.
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static int hashStepStyle(TextStyle style, int hash, int multiplier) {
        // Same step as hashStepLong, using the style's own hashCode; a null style throws
        // NullPointerException.
        return (style.hashCode() + hash) * multiplier;
    }

    public static int hashStepString(String value, int hash, int multiplier) {
        // A null string throws NullPointerException rather than hashing as zero.
        return (value.hashCode() + hash) * multiplier;
    }

    public static int hashStepList(ArrayList list, int hash, int multiplier) {
        // Uses the list's content-based hashCode, so equal lists combine to the same result.
        return (list.hashCode() + hash) * multiplier;
    }

    // Ends the current trace section and returns the nanoseconds elapsed since startNanos.
    public static long endTraceSectionNanos(long startNanos) {
        // Closes the innermost section opened by Trace.beginSection on this thread, so each call
        // must pair with an earlier begin there.
        Trace.endSection();
        // startNanos must come from elapsedRealtimeNanos for the difference to mean anything; a
        // start of 1000 and a current reading of 4500 return 3500.
        return SystemClock.elapsedRealtimeNanos() - startNanos;
    }

    public static ClassCastException classCastFor(Object value) {
        // Dereferences value, so a null argument throws NullPointerException; otherwise the
        // exception is returned, not thrown, for the caller's throw statement.
        value.getClass();
        return new ClassCastException();
    }

    public static ClassCastException classCastForNext(Iterator iterator) {
        // Advances the iterator by one element; an exhausted iterator throws
        // NoSuchElementException and a null element throws NullPointerException.
        iterator.next().getClass();
        return new ClassCastException();
    }

    public static String appendLongAndSuffix(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        // Returns the builder's entire contents, including any text appended before this call.
        return builder.toString();
    }

    public static String prefixed(Object value, String prefix) {
        // The prefix comes first, so prefixed(7, "id=") returns id=7; a null prefix throws
        // NullPointerException from the StringBuilder constructor.
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String joinTwoInts(String prefix, int first, String middle, int second, String suffix) {
        // joinTwoInts("(", 3, ",", 4, ")") returns (3,4).
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    public static String concatThree(String first, String second, String third) {
        // Unlike the StringBuilder-based concatenators, a null first argument here yields the text
        // null instead of throwing.
        return first + second + third;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        // A null first string throws NullPointerException; later nulls are appended as null.
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    public static String appendValueAndSuffix(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendFourStringsToString(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static String appendFormatted(Object[] args, int count, Locale locale, String format, StringBuilder builder) {
        // Only the first count arguments reach the format, so args [a, b, c] with count 2 pass [a,
        // b]; a count above the length pads with nulls, and a negative one throws
        // NegativeArraySizeException.
        builder.append(String.format(locale, format, Arrays.copyOf(args, count)));
        return builder.toString();
    }

    public static StringBuilder builderOfTwoInts(String prefix, int first, String middle, int second, String suffix) {
        // Produces the same text as joinTwoInts but returns the builder, so the caller can keep
        // appending.
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder builderOfTwo(String first, String second) {
        // Starts from an empty builder, so a null first string appends null instead of throwing.
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder builderOfFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static KotlinNothingValueException nullCheckFailure(String message) {
        // The message goes to throwIllegalStateExceptionForNullCheck before the exception is returned for the
        // caller to throw.
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(message);
        return new KotlinNothingValueException();
    }

    public static void rememberAndApply(int first, GapComposer composer, int second, Function2 node) {
        composer.updateRememberedValue(Integer.valueOf(first));
        // The remembered value is stored first, and only then is node applied with second.
        composer.apply(Integer.valueOf(second), node);
    }

    // Closes, shuts down or releases the resource depending on its type.
    public static void closeCameraStatusMonitor(CameraStatusMonitor cameraStatusMonitor) throws Exception {
        // AutoCloseable is tested first, so an object that is both closeable and an executor is
        // closed rather than shut down.
        if (cameraStatusMonitor instanceof AutoCloseable) {
            ((AutoCloseable) cameraStatusMonitor).close();
        } else if (cameraStatusMonitor instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) cameraStatusMonitor;
            // The common ForkJoinPool is left running; shutting it down is skipped entirely.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean isTerminated = executorService.isTerminated();
                if (!isTerminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    // Waits in one-day slices until termination. The first interrupt escalates to
                    // shutdownNow; later ones are absorbed and the wait continues.
                    while (!isTerminated) {
                        try {
                            isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                        } catch (InterruptedException unused) {
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        // Restores the interrupt status swallowed by the loop, so the caller can
                        // still see it.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (cameraStatusMonitor instanceof TypedArray) {
            ((TypedArray) cameraStatusMonitor).recycle();
        } else if (cameraStatusMonitor instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) cameraStatusMonitor).release();
        } else if ((Object) cameraStatusMonitor instanceof MediaDrm) {
            ((MediaDrm) (Object) cameraStatusMonitor).release();
        } else {
            // Reached for unsupported types and for null, since instanceof is false for null.
            throw new IllegalArgumentException();
        }
    }

    // Closes the writer, or shuts it down if it is an executor.
    public static void closeImageWriter(AndroidImageWriter androidImageWriter) {
        try {
            // Same dispatch as closeCameraStatusMonitor, limited to the closeable and executor cases.
            if (androidImageWriter instanceof AutoCloseable) {
                androidImageWriter.close();
            } else if ((Object) androidImageWriter instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) (Object) androidImageWriter;
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean isTerminated = executorService.isTerminated();
                    if (!isTerminated) {
                        executorService.shutdown();
                        boolean interrupted = false;
                        while (!isTerminated) {
                            try {
                                isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else {
                // Null and every type other than closeable and executor are rejected.
                throw new IllegalArgumentException();
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates as the original throwable rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static void restoreCanvasAndSetSize(DrawContext drawContext, long value) {
        // Restore pops the canvas state saved earlier, so a matching save must precede this call.
        drawContext.getCanvas().restore();
        // value is the packed size handed to DrawContextSize.setPackedSize, applied only after the
        // restore.
        DrawContextSize.setPackedSize(drawContext, value);
    }

    // Closes, shuts down or releases the resource depending on its type.
    public static void closeResource(Object resource) {
        // Accepts any object and dispatches in the same order as closeCameraStatusMonitor; failures are rethrown
        // undeclared rather than wrapped.
        try {
            if (resource instanceof AutoCloseable) {
                ((AutoCloseable) resource).close();
            } else if (resource instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) resource;
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean isTerminated = executorService.isTerminated();
                    if (!isTerminated) {
                        executorService.shutdown();
                        boolean interrupted = false;
                        while (!isTerminated) {
                            try {
                                isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException unused) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (resource instanceof TypedArray) {
                ((TypedArray) resource).recycle();
            } else if (resource instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) resource).release();
            } else if (resource instanceof MediaDrm) {
                ((MediaDrm) resource).release();
            } else {
                // A null resource also lands here, so IllegalArgumentException is thrown and then
                // rethrown as is.
                throw new IllegalArgumentException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void appendIntsAndStrings(StringBuilder builder, int first, String second, int third, String fourth) {
        // Ints are appended in decimal, so (3, "x", 4, "y") adds 3x4y.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and performs no check, so the throwable leaves unchanged; the
        // declared RuntimeException return lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
