package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureResult;
import android.os.Build;
import android.util.Log;

import androidx.camera.camera2.pipe.AfMode;
import androidx.camera.camera2.pipe.FrameMetadata;
import androidx.camera.camera2.pipe.Result3A;
import androidx.camera.camera2.pipe.compat.AndroidFrameMetadata;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.Logger;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.fragment.FragmentKt;
import androidx.tracing.Trace;
import androidx.tracing.TraceApi29Impl;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerStoppedException;
import androidx.work.impl.WorkerWrapper;

import com.fenratro.core.model.ContactlessMethod;
import com.fenratro.core.model.DropOffRequires;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.ParcelRequires;
import com.fenratro.core.model.RoundStep;
import com.fenratro.core.model.RoundStepRequires;
import com.fenratro.mobile.ParcelDeliveryDirections$Companion;
import com.fenratro.mobile.ParcelDeliverySuccessfulDirections$Companion;
import com.fenratro.mobile.FenratroLogService;
import com.fenratro.mobile.feature.parcel.delivery.ParcelDeliveryRouterFragment;
import com.fenratro.mobile.feature.parcel.delivery.successful.comment.ParcelCompletionCommentFragment;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulDeliverySharedViewModel;
import com.fenratro.mobile.feature.parcel.delivery.successful.flow.ParcelSuccessfulFlowUtilKt;
import com.fenratro.mobile.feature.parcel.delivery.successful.receiver.assets.ParcelAssetViewModel;
import com.fenratro.mobile.logging.services.LogService;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.extensions.NavigationExtKt;
import com.fenratro.mobile.shared.extensions.RoundStepExtKt;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

/**
 * A single Function1 whose behaviour is chosen by caseIndex. Each case casts the three Object
 * slots to its own types. The constructor arguments must therefore match the case they are built
 * for, or invoke fails with ClassCastException.
 */
public final class MultiActionFunction1 implements Function1 {
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean enabled;
    public final Object thirdArg;

    /**
     * Always uses case index 5, which falls to the default branch that fills in NavOptionsBuilder.
     * Case 4 builds one of these for the same event and fragment.
     */
    public MultiActionFunction1(LogService logService,
            ParcelSuccessfulDeliverySharedViewModel.Event.Navigate navigate,
            boolean z,
            Fragment fragment) {
        this.caseIndex = 5;
        this.firstArg = logService;
        this.secondArg = navigate;
        this.enabled = z;
        this.thirdArg = fragment;
    }

    public MultiActionFunction1(Object first, Object second, Object third, boolean z, int i) {
        this.caseIndex = i;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.enabled = z;
    }

    /**
     * Same fields as the constructor above; only the position of the boolean differs.
     */
    public MultiActionFunction1(Object first, boolean z, Object second, Object third, int i) {
        this.caseIndex = i;
        this.firstArg = first;
        this.enabled = z;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Always uses case 2, which builds a SheetState from these values.
     */
    public MultiActionFunction1(boolean z, Function0 first, Function0 second, Function1 third) {
        this.caseIndex = 2;
        this.enabled = z;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final Object invoke(Object obj) {
        // Most cases return Unit. Case 2 returns a new SheetState instead, and case 4 can return
        // null.
        Object unitObj = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                Throwable th = (Throwable) obj;
                CompletableDeferred<androidx.camera.core.FocusMeteringResult> completableDeferred = (CompletableDeferred<androidx.camera.core.FocusMeteringResult>) this.firstArg;
                Deferred<Result3A> deferred = (Deferred<Result3A>) this.secondArg;
                boolean autoFocusWidgetExperimentFlag = this.enabled;
                FocusMeteringControl focusMeteringControl = (FocusMeteringControl) this.thirdArg;

                // Case 0 runs when the 3A deferred completes. A non-null throwable means that
                // deferred failed, and the failure is forwarded unchanged.
                if (th != null) {
                    if (Logger.f(5, "CXCP")) {
                        Log.w("CXCP", "propagateToFocusMeteringResultDeferred: completed exceptionally!", th);
                    }
                    completableDeferred.G0(th);
                } else {
                    // Look at the result from 3A and return a focus / metering result
                    Result3A result3A = (Result3A) deferred.o();
                    if (Logger.f(3, "CXCP")) {
                        Log.d("CXCP", "propagateToFocusMeteringResultDeferred: result3A = " + result3A);
                    }
                    // Result code 4 fails the deferred with "Camera is not active." Code 2 gives
                    // an unsuccessful result, only code 0 can succeed, and any other code is
                    // unsuccessful.
                    if (result3A.a == 4) {
                        androidx.activity.result.b.D("Camera is not active.", completableDeferred);
                    } else if (result3A.a == 2) {
                        completableDeferred.b1(new FocusMeteringResult(false));
                    } else {
                        FocusMeteringResult focusMeteringResult;
                        // Throws NullPointerException when the control is null, for every result
                        // code that reaches this branch.
                        focusMeteringControl.getClass();
                        if (result3A.a == 0) {
                            FrameMetadata frameMetadata = result3A.b;
                            // Starts true and is cleared only on the paths below. If the auto AF
                            // mode was used, a present afState must equal 4. Example: afState 4
                            // gives true and afState 5 gives false. When metadata exists but holds
                            // no AF state, success stays true.
                            boolean success = true;
                            Integer afState = frameMetadata != null ? (Integer) ((AndroidFrameMetadata) frameMetadata).c(CaptureResult.CONTROL_AF_STATE) : null;
                            if (autoFocusWidgetExperimentFlag) {
                                List afModes = focusMeteringControl.m;
                                boolean usedAutoAf = afModes != null && afModes.contains(new AfMode(1));
                                if (usedAutoAf && (frameMetadata == null || (afState != null && afState.intValue() != 4))) success = false;
                            } else {
                                // With the flag off, even a result code of 0 reports an
                                // unsuccessful result.
                                success = false;
                            }
                            focusMeteringResult = new FocusMeteringResult(success);
                        } else {
                            focusMeteringResult = new FocusMeteringResult(false);
                        }
                        completableDeferred.b1(focusMeteringResult);
                    }
                }

                return unitObj;
            }
            case 1: {
                Function0 shouldDraw = (Function0) this.firstArg;
                ImageBitmap imageBitmap = (ImageBitmap) this.secondArg;
                BlendModeColorFilter colorFilter = (BlendModeColorFilter) this.thirdArg;
                LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope) obj;
                drawScope.a();
                CanvasDrawScope canvasDrawScope = drawScope.n;
                // shouldDraw is re-evaluated on every draw pass. When it returns false, nothing is
                // drawn.
                if ((Boolean) shouldDraw.invoke()) {
                    if (this.enabled) {
                        // Mirror the image horizontally around the center
                        long center = canvasDrawScope.v0();
                        CanvasDrawScope$drawContext$1 drawContext = canvasDrawScope.o;
                        // Captured before the transform and handed to the call in finally. That
                        // call runs even if drawing throws, so the scale set below cannot leak
                        // into later draws.
                        long previousSize = drawContext.d();
                        drawContext.a().g();
                        try {
                            // Negating x and keeping y flips left and right about the center
                            // point.
                            drawContext.a.c(-1.0F, 1.0F, center);
                            canvasDrawScope.c(imageBitmap, colorFilter);
                        } finally {
                            androidx.camera.camera2.pipe.a.x(drawContext, previousSize);
                        }
                    } else {
                        canvasDrawScope.c(imageBitmap, colorFilter);
                    }
                }
                return unitObj;
            }
            case 2: {
                // Returns a fresh SheetState on each call, starting from the given sheet value.
                // The enabled flag and the three functions pass through unchanged.
                SheetValue sheetValue = (SheetValue) obj;
                return new SheetState(
                        this.enabled,
                        (Function0) this.firstArg,
                        (Function0) this.secondArg,
                        sheetValue,
                        (Function1) this.thirdArg
                );
            }
            case 3: {
                Throwable th = (Throwable) obj;
                ListenableWorker worker = (ListenableWorker) this.firstArg;
                String key = (String) this.secondArg;
                WorkerWrapper workerWrapper = (WorkerWrapper) this.thirdArg;
                // Only a WorkerStoppedException contributes a stop reason. compareAndSet stores it
                // only while the field still holds -256, so a reason already recorded is never
                // overwritten.
                if (th instanceof WorkerStoppedException) {
                    int reason = ((WorkerStoppedException) th).n;
                    worker.c.compareAndSet(-256, reason);
                }
                // Tracing ends only when enabled and a key is present. Async trace sections are
                // matched by name and cookie, so this cookie must equal the one used when the
                // section began.
                if (this.enabled && key != null) {
                    int cookie = workerWrapper.a_2.hashCode();
                    workerWrapper.e.m.getClass();
                    // API 29 and later have a public end call. Older releases reach
                    // android.os.Trace's asyncTraceEnd(long, String, int) through reflection.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TraceApi29Impl.b(cookie, Trace.c(key));
                    } else {
                        String label = Trace.c(key);
                        try {
                            // Look up the hidden async trace method once and cache it
                            if (Trace.d == null) {
                                Class[] parameterTypes = {long.class, String.class, int.class};
                                Trace.d = android.os.Trace.class.getMethod("asyncTraceEnd", parameterTypes);
                            }
                            Method asyncTraceEnd = Trace.d;
                            if (asyncTraceEnd == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            asyncTraceEnd.invoke(null, Trace.a_2, label, cookie);
                        } catch (Exception exception) {
                            Trace.a("asyncTraceEnd", exception);
                        }
                    }
                }
                return unitObj;
            }
            case 4: {
                Consumable<?> consumable = (Consumable<?>) obj;
                LogService logService = (LogService) this.firstArg;
                ParcelSuccessfulDeliverySharedViewModel viewModel = (ParcelSuccessfulDeliverySharedViewModel) this.secondArg;
                Fragment fragment = (Fragment) this.thirdArg;

                // The event type is checked on the field before a() is called. a() is therefore
                // reached only for navigation events.
                if (consumable.a instanceof ParcelSuccessfulDeliverySharedViewModel.Event.Navigate) {
                    Object event = consumable.a();
                    ParcelSuccessfulDeliverySharedViewModel.Event.Navigate navigate = (event instanceof ParcelSuccessfulDeliverySharedViewModel.Event.Navigate) ? (ParcelSuccessfulDeliverySharedViewModel.Event.Navigate) event : null;
                    // A null or non-Navigate value from a() does nothing and returns Unit.
                    if (navigate != null) {
                        // Any unhandled destination, user type, contactless method or event
                        // subtype breaks out of this block. The function then returns null instead
                        // of Unit.
                        unmatched: {
                            if (navigate instanceof ParcelSuccessfulDeliverySharedViewModel.Event.Navigate.To) {
                                if (logService != null) {
                                    ((FenratroLogService) logService).b("ParcelSuccessfulFlowUtil", "handleNavigationEvents: " + navigate);
                                }
                                NavDirections directions;
                                // Destinations are chosen by enum ordinal, so reordering or
                                // inserting enum constants silently changes the target screens.
                                switch (((ParcelSuccessfulDeliverySharedViewModel.Event.Navigate.To) navigate).a.ordinal()) {
                                    case 0:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelCheckItemsFragment);
                                        break;
                                    case 1:
                                        directions = ParcelDeliverySuccessfulDirections$Companion.b(ParcelAssetViewModel.AssetType.DELIVER);
                                        break;
                                    case 2:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelSuccessfulRejectedProducts);
                                        break;
                                    case 3:
                                        directions = ParcelDeliverySuccessfulDirections$Companion.b(ParcelAssetViewModel.AssetType.RETURN);
                                        break;
                                    case 4:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelSuccessfulItemMetadataFragment);
                                        break;
                                    case 5:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelSuccessfulDeliveryMetadataFragment);
                                        break;
                                    case 6:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelSuccessfulProofPhotoFragment);
                                        break;
                                    case 7:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelReceiverInfoFragment);
                                        break;
                                    case 8:
                                        directions = ParcelDeliverySuccessfulDirections$Companion.a(ParcelCompletionCommentFragment.Type.DRIVER, null);
                                        break;
                                    case 9:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelReceiverSignatureFragment);
                                        break;
                                    case 10:
                                        directions = ParcelDeliverySuccessfulDirections$Companion.a(ParcelCompletionCommentFragment.Type.CUSTOMER, null);
                                        break;
                                    case 11:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelSuccessfulReturnedProductsFragment);
                                        break;
                                    case 12:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelSuccessfulProductSummary);
                                        break;
                                    case 13: {
                                        // Resolve the contactless method for the current user, defaulting to PIN
                                        ParcelDeliveryRouterFragment.UserType userType = viewModel.i;
                                        ContactlessMethod contactlessMethod;
                                        // Collection point managers read the parcel's
                                        // requirements. Drivers read the round step's
                                        // requirements, or its drop-off requirements when
                                        // RoundStepExtKt.c(step) is true. Every null along either
                                        // path falls back to PIN.
                                        if (userType instanceof ParcelDeliveryRouterFragment.UserType.CollectionPointManager) {
                                            Parcel parcel = (Parcel) viewModel.l.d();
                                            if (parcel != null) {
                                                ParcelRequires parcelRequires = parcel.J;
                                                RoundStepRequires stepRequires;
                                                if (parcelRequires == null || (stepRequires = parcelRequires.b) == null
                                                        || (contactlessMethod = stepRequires.b.j) == null) {
                                                    contactlessMethod = ContactlessMethod.PIN;
                                                }
                                            } else {
                                                contactlessMethod = null;
                                            }
                                        } else {
                                            // A user type that is neither a collection point
                                            // manager nor a driver leaves the block unmatched.
                                            if (!(userType instanceof ParcelDeliveryRouterFragment.UserType.Driver)) {
                                                com.google.gson.internal.c.r();
                                                break unmatched;
                                            }
                                            RoundStep step = (RoundStep) viewModel.k.d();
                                            if (step != null) {
                                                boolean usesDropOff = RoundStepExtKt.c(step);
                                                RoundStepRequires stepRequires = step.k_2;
                                                if (usesDropOff) {
                                                    if (stepRequires != null) {
                                                        DropOffRequires dropOffRequires = stepRequires.d;
                                                        if (dropOffRequires != null) {
                                                            contactlessMethod = dropOffRequires.b.j;
                                                        } else {
                                                            contactlessMethod = null;
                                                        }
                                                    } else {
                                                        contactlessMethod = null;
                                                    }
                                                } else if (stepRequires != null) {
                                                    contactlessMethod = stepRequires.b.j;
                                                } else {
                                                    contactlessMethod = null;
                                                }
                                                if (contactlessMethod == null) {
                                                    contactlessMethod = ContactlessMethod.PIN;
                                                }
                                            } else {
                                                contactlessMethod = null;
                                            }
                                        }
                                        // A missing parcel or round step leaves the method null,
                                        // which is turned into PIN here.
                                        ContactlessMethod method = contactlessMethod == null ? ContactlessMethod.PIN : contactlessMethod;
                                        // The generated map turns enum ordinals into case numbers
                                        // starting at 1. Only two methods have a destination; any
                                        // other leaves the block unmatched.
                                        switch (ParcelSuccessfulFlowUtilKt.WhenMappings.$SwitchMap$com$fenratro$core$model$ContactlessMethod[method.ordinal()]) {
                                            case 1:
                                                directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_parcelContactlessCompletionFragment);
                                                break;
                                            case 2:
                                                directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_contactlessQrCodeFragment);
                                                break;
                                            default:
                                                com.google.gson.internal.c.r();
                                                break unmatched;
                                        }
                                        break;
                                    }
                                    case 14:
                                        directions = new ActionOnlyNavDirections(com.fenratro.mobile.R.id.action_global_codFragment);
                                        break;
                                    case 15:
                                        directions = ParcelDeliveryDirections$Companion.a(ParcelDeliveryRouterFragment.DeliveryFlow.SUCCESSFUL);
                                        break;
                                    default:
                                        com.google.gson.internal.c.r();
                                        break unmatched;
                                }
                                // Navigation options come from another instance with case index 5,
                                // carrying the same log service, event, flag and fragment.
                                NavigationExtKt.c(FragmentKt.a(fragment), directions,
                                        NavOptionsBuilderKt.a(new MultiActionFunction1(logService, navigate, this.enabled, fragment)));
                                return unitObj;
                            }
                            // Back pops the back stack. Any other Navigate subtype falls through
                            // to the unmatched path and returns null.
                            if (navigate.equals(ParcelSuccessfulDeliverySharedViewModel.Event.Navigate.Back.a)) {
                                FragmentKt.a(fragment).f();
                                return unitObj;
                            }
                            com.google.gson.internal.c.r();
                        }
                        unitObj = null;
                    }
                }
                return unitObj;
            }
            // Default branch (case index 5): fills in the NavOptionsBuilder for a navigation
            // triggered from case 4.
            default: {
                NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                LogService logService = (LogService) this.firstArg;
                ParcelSuccessfulDeliverySharedViewModel.Event.Navigate navigate = (ParcelSuccessfulDeliverySharedViewModel.Event.Navigate) this.secondArg;
                Fragment fragment = (Fragment) this.thirdArg;
                boolean safeNavigate = this.enabled;

                navOptionsBuilder.getClass();
                if (logService != null) {
                    ((FenratroLogService) logService).b("ParcelSuccessfulFlowUtil", "safeNavigate: " + navigate);
                }
                // When enabled is false, navigate must be a Navigate.To, because it is cast to
                // read b. Either condition turns on the pop-up settings below.
                if (safeNavigate || ((ParcelSuccessfulDeliverySharedViewModel.Event.Navigate.To) navigate).b) {
                    NavDestination navDestination = FragmentKt.a(fragment).b_3.f();
                    // With no current destination, the builder is left without pop-up settings.
                    if (navDestination != null) {
                        navOptionsBuilder.d = navDestination.o.e;
                        PopUpToBuilder popUpToBuilder = new PopUpToBuilder();
                        popUpToBuilder.a = true;
                        boolean inclusive = true;
                        // inclusive is always true here, independent of the PopUpToBuilder just
                        // created.
                        navOptionsBuilder.e = inclusive;
                        navOptionsBuilder.f = popUpToBuilder.b;
                    }
                }

                return unitObj;
            }
        }
    }
}
