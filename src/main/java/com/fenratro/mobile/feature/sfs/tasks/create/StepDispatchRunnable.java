/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores a kind code with
 * a target and an argument, and run() casts both to the types that kind expects and performs a
 * single action. Kinds 0 to 3 recolour the task-creation steps and the add-items screen from a
 * colour string, and StepDispatchFunction queues kind 1 through View.post. Kinds 4 to 11 forward
 * to static helpers of other classes, kinds 12 to 23 work on Sentry SDK objects, and the fallback
 * hands a HandlerContext to a cancellable coroutine continuation. A kind paired with the wrong
 * target or argument type fails only with a ClassCastException inside run().
 */
package com.fenratro.mobile.feature.sfs.tasks.create;

import android.view.Choreographer;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.SfsAddItemsFragmentBinding;
import com.fenratro.mobile.SfsCreateTaskStep1FragmentBinding;
import com.fenratro.mobile.SfsCreateTaskStep2FragmentBinding;
import com.fenratro.mobile.SfsCreateTaskStep3FragmentBinding;
import com.fenratro.mobile.feature.sfs.extensions.RadioButtonExtensionsKt;
import com.fenratro.mobile.feature.sfs.tasks.items.SfsAddItemsFragment;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.solvidor.android_core.AndroidCallbackHandler;
import com.solvidor.android_core.BasicHTTPClient$request$1;
import com.solvidor.android_core.SocketClient;
import com.solvidor.android_core.VGClientConfig;
import com.solvidor.android_core.VGConfigImpl;
import com.solvidor.android_core.VGSessionImpl;
import com.solvidor.clientcore.core.api.PushInvite;
import com.solvidor.voice.api.VGVoiceAPIImpl;

import io.sentry.Breadcrumb;
import io.sentry.ILogger;
import io.sentry.ISentryExecutorService;
import io.sentry.Scopes;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.ShutdownHookIntegration;
import io.sentry.SpanContext;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ReplayIntegration;
import io.sentry.android.replay.capture.BaseCaptureStrategy;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.util.ReplayExecutorService;
import io.sentry.android.replay.util.ReplayRunnable;
import io.sentry.ndk.NativeScope;
import io.sentry.protocol.User;
import io.sentry.util.FileUtils;
import io.sentry.util.IntegrationUtils;
import io.sentry.vendor.SentryIso8601Utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

import okhttp3.Response;

import org.json.JSONObject;

public final class StepDispatchRunnable implements Runnable {
    /**
     * Picks the action run() performs. Kinds 0 to 23 have their own case, and every other value,
     * negatives included, takes the continuation branch.
     */
    public final int kind;
    /**
     * The object the action is performed on or with; its type depends on kind.
     */
    public final Object target;
    /**
     * The second value, cast per kind: a colour string for kinds 0 to 3, otherwise whatever the
     * helper or integration for that kind needs. Kind 14 accepts null here.
     */
    public final Object argument;

    /**
     * Parameters come in the order target, kind, argument, which differs from the field order.
     * Nothing checks that target and argument suit the kind until run() casts them.
     */
    public StepDispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each case casts its pair, performs one action and returns, so no case falls through into the
     * next.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Recolours the first step. The app bar and action button take the colour string
            // directly as a background, while the six radio buttons, three autocomplete fields and
            // six plain text fields are tinted with the int resolved from it.
            case 0:
                SfsCreateTaskFragmentStep1 sfsCreateTaskFragmentStep1 = (SfsCreateTaskFragmentStep1) this.target;
                String str = (String) this.argument;
                // Resolved once up front and reused for every tint below, rather than once per
                // view.
                int primaryColor = PrimaryColorAdaptersKt.resolveColor(sfsCreateTaskFragmentStep1.c0(), str);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding = sfsCreateTaskFragmentStep1.viewBinding;
                // Each getClass() on the binding throws NullPointerException if the binding is
                // null, so running this once the binding is gone fails at the first access.
                sfsCreateTaskStep1FragmentBinding.getClass();
                AppBarLayout appBarLayout = sfsCreateTaskStep1FragmentBinding.appBar;
                appBarLayout.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(appBarLayout, str);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding2 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding2.getClass();
                RadioButton radioButton = sfsCreateTaskStep1FragmentBinding2.firstRadioButton;
                radioButton.getClass();
                RadioButtonExtensionsKt.applyTint(radioButton, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding3 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding3.getClass();
                RadioButton radioButton2 = sfsCreateTaskStep1FragmentBinding3.secondRadioButton;
                radioButton2.getClass();
                RadioButtonExtensionsKt.applyTint(radioButton2, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding4 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding4.getClass();
                RadioButton radioButton3 = sfsCreateTaskStep1FragmentBinding4.thirdRadioButton;
                radioButton3.getClass();
                RadioButtonExtensionsKt.applyTint(radioButton3, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding5 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding5.getClass();
                RadioButton radioButton4 = sfsCreateTaskStep1FragmentBinding5.fourthRadioButton;
                radioButton4.getClass();
                RadioButtonExtensionsKt.applyTint(radioButton4, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding6 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding6.getClass();
                RadioButton radioButton5 = sfsCreateTaskStep1FragmentBinding6.fifthRadioButton;
                radioButton5.getClass();
                RadioButtonExtensionsKt.applyTint(radioButton5, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding7 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding7.getClass();
                RadioButton radioButton6 = sfsCreateTaskStep1FragmentBinding7.sixthRadioButton;
                radioButton6.getClass();
                RadioButtonExtensionsKt.applyTint(radioButton6, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding8 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding8.getClass();
                ExtendedFloatingActionButton extendedFloatingActionButton = sfsCreateTaskStep1FragmentBinding8.actionButton;
                extendedFloatingActionButton.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(extendedFloatingActionButton, str);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding9 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding9.getClass();
                AutoCompleteTextView autoCompleteTextView = sfsCreateTaskStep1FragmentBinding9.firstAutoComplete;
                autoCompleteTextView.getClass();
                EditTextExtensionKt.applyTint(autoCompleteTextView, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding10 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding10.getClass();
                AutoCompleteTextView autoCompleteTextView2 = sfsCreateTaskStep1FragmentBinding10.secondAutoComplete;
                autoCompleteTextView2.getClass();
                EditTextExtensionKt.applyTint(autoCompleteTextView2, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding11 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding11.getClass();
                AutoCompleteTextView autoCompleteTextView3 = sfsCreateTaskStep1FragmentBinding11.thirdAutoComplete;
                autoCompleteTextView3.getClass();
                EditTextExtensionKt.applyTint(autoCompleteTextView3, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding12 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding12.getClass();
                EditText editText = sfsCreateTaskStep1FragmentBinding12.firstEditText;
                editText.getClass();
                EditTextExtensionKt.applyTint(editText, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding13 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding13.getClass();
                EditText editText2 = sfsCreateTaskStep1FragmentBinding13.secondEditText;
                editText2.getClass();
                EditTextExtensionKt.applyTint(editText2, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding14 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding14.getClass();
                EditText editText3 = sfsCreateTaskStep1FragmentBinding14.thirdEditText;
                editText3.getClass();
                EditTextExtensionKt.applyTint(editText3, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding15 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding15.getClass();
                EditText editText4 = sfsCreateTaskStep1FragmentBinding15.fourthEditText;
                editText4.getClass();
                EditTextExtensionKt.applyTint(editText4, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding16 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding16.getClass();
                EditText editText5 = sfsCreateTaskStep1FragmentBinding16.fifthEditText;
                editText5.getClass();
                EditTextExtensionKt.applyTint(editText5, primaryColor);
                SfsCreateTaskStep1FragmentBinding sfsCreateTaskStep1FragmentBinding17 = sfsCreateTaskFragmentStep1.viewBinding;
                sfsCreateTaskStep1FragmentBinding17.getClass();
                EditText editText6 = sfsCreateTaskStep1FragmentBinding17.sixthEditText;
                editText6.getClass();
                EditTextExtensionKt.applyTint(editText6, primaryColor);
                return;
            // Recolours the second step. The app bar, title, first label and save button use the
            // string, the days adapter stores the string itself, and the timeslot adapter stores
            // an int resolved from it.
            case 1:
                SfsCreateTaskFragmentStep2 sfsCreateTaskFragmentStep2 = (SfsCreateTaskFragmentStep2) this.target;
                String str2 = (String) this.argument;
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding = sfsCreateTaskFragmentStep2.getBinding();
                sfsCreateTaskStep2FragmentBinding.getClass();
                AppBarLayout appBarLayout2 = sfsCreateTaskStep2FragmentBinding.appBar;
                appBarLayout2.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(appBarLayout2, str2);
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding2 = sfsCreateTaskFragmentStep2.getBinding();
                sfsCreateTaskStep2FragmentBinding2.getClass();
                TextView textView = sfsCreateTaskStep2FragmentBinding2.titleText;
                textView.getClass();
                PrimaryColorAdaptersKt.applyTextColor(textView, str2);
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding3 = sfsCreateTaskFragmentStep2.getBinding();
                sfsCreateTaskStep2FragmentBinding3.getClass();
                TextView textView2 = sfsCreateTaskStep2FragmentBinding3.firstLabelText;
                textView2.getClass();
                PrimaryColorAdaptersKt.applyTextColor(textView2, str2);
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding4 = sfsCreateTaskFragmentStep2.getBinding();
                sfsCreateTaskStep2FragmentBinding4.getClass();
                ExtendedFloatingActionButton extendedFloatingActionButton2 = sfsCreateTaskStep2FragmentBinding4.saveButton;
                extendedFloatingActionButton2.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(extendedFloatingActionButton2, str2);
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding5 = sfsCreateTaskFragmentStep2.getBinding();
                sfsCreateTaskStep2FragmentBinding5.getClass();
                RecyclerView.Adapter adapter = sfsCreateTaskStep2FragmentBinding5.daysRecyclerView.getAdapter();
                adapter.getClass();
                SfsDayAdapter sfsDayAdapter = (SfsDayAdapter) adapter;
                str2.getClass();
                sfsDayAdapter.setTintColor(str2);
                // notifyDataSetChanged rebinds every row, so rows already on screen are bound
                // again after the tint changes.
                sfsDayAdapter.notifyDataSetChanged();
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                int timeslotColor = PrimaryColorAdaptersKt.resolveColor(sfsCreateTaskFragmentStep2.requireContext(), str2);
                SfsCreateTaskStep2FragmentBinding sfsCreateTaskStep2FragmentBinding6 = sfsCreateTaskFragmentStep2.getBinding();
                sfsCreateTaskStep2FragmentBinding6.getClass();
                RecyclerView.Adapter adapter2 = sfsCreateTaskStep2FragmentBinding6.secondRecyclerView.getAdapter();
                adapter2.getClass();
                SfsTimeslotAdapter sfsTimeslotAdapter = (SfsTimeslotAdapter) adapter2;
                sfsTimeslotAdapter.setTintColor(timeslotColor);
                sfsTimeslotAdapter.notifyDataSetChanged();
                return;
            // Recolours the third step's app bar, title text and action button from the colour
            // string.
            case 2:
                SfsCreateTaskFragmentStep3 sfsCreateTaskFragmentStep3 = (SfsCreateTaskFragmentStep3) this.target;
                String str3 = (String) this.argument;
                SfsCreateTaskStep3FragmentBinding sfsCreateTaskStep3FragmentBinding = sfsCreateTaskFragmentStep3.getBinding();
                sfsCreateTaskStep3FragmentBinding.getClass();
                AppBarLayout appBarLayout3 = sfsCreateTaskStep3FragmentBinding.appBar;
                appBarLayout3.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(appBarLayout3, str3);
                SfsCreateTaskStep3FragmentBinding sfsCreateTaskStep3FragmentBinding2 = sfsCreateTaskFragmentStep3.getBinding();
                sfsCreateTaskStep3FragmentBinding2.getClass();
                TextView textView3 = sfsCreateTaskStep3FragmentBinding2.titleText;
                textView3.getClass();
                PrimaryColorAdaptersKt.applyTextColor(textView3, str3);
                SfsCreateTaskStep3FragmentBinding sfsCreateTaskStep3FragmentBinding3 = sfsCreateTaskFragmentStep3.getBinding();
                sfsCreateTaskStep3FragmentBinding3.getClass();
                ExtendedFloatingActionButton extendedFloatingActionButton3 = sfsCreateTaskStep3FragmentBinding3.actionButton;
                extendedFloatingActionButton3.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(extendedFloatingActionButton3, str3);
                sfsCreateTaskFragmentStep3.getBinding().getClass();
                return;
            // The same recolouring for the add-items screen, limited to its app bar and action
            // button.
            case 3:
                SfsAddItemsFragment sfsAddItemsFragment = (SfsAddItemsFragment) this.target;
                String str4 = (String) this.argument;
                SfsAddItemsFragmentBinding sfsAddItemsFragmentBinding = sfsAddItemsFragment.binding;
                sfsAddItemsFragmentBinding.getClass();
                AppBarLayout appBarLayout4 = sfsAddItemsFragmentBinding.appBar;
                appBarLayout4.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(appBarLayout4, str4);
                SfsAddItemsFragmentBinding sfsAddItemsFragmentBinding2 = sfsAddItemsFragment.binding;
                sfsAddItemsFragmentBinding2.getClass();
                ExtendedFloatingActionButton extendedFloatingActionButton4 = sfsAddItemsFragmentBinding2.actionButton;
                extendedFloatingActionButton4.getClass();
                PrimaryColorAdaptersKt.applyBackgroundColor(extendedFloatingActionButton4, str4);
                return;
            // Kinds 4 to 11 only unpack the pair and pass it to a static method of the named
            // class; all the work happens there.
            case 4:
                AndroidCallbackHandler.a((List) this.target, (Function1) this.argument);
                return;
            // Kinds 5 and 6 share the Function2 target and differ by outcome: kind 5 carries an
            // IOException and kind 6 an OkHttp Response.
            case 5:
                BasicHTTPClient$request$1.a((Function2) this.target, (IOException) this.argument);
                return;
            case 6:
                BasicHTTPClient$request$1.b((Function2) this.target, (Response) this.argument);
                return;
            case 7:
                // The argument is passed on uncast, so any object is accepted for this kind.
                SocketClient.a((SocketClient) this.target, this.argument);
                return;
            case 8:
                SocketClient.c((SocketClient) this.target, (JSONObject) this.argument);
                return;
            case 9:
                VGConfigImpl.a((VGConfigImpl) this.target, (VGClientConfig) this.argument);
                return;
            case 10:
                VGSessionImpl.a((VGSessionImpl) this.target, (Function1) this.argument);
                return;
            case 11:
                VGVoiceAPIImpl.k((VGVoiceAPIImpl) this.target, (PushInvite) this.argument);
                return;
            // Passes the executor service the shutdown timeout in milliseconds, read through
            // scopes.q().
            case 12:
                Scopes scopes = (Scopes) this.target;
                ((ISentryExecutorService) this.argument).a(scopes.q().getShutdownTimeoutMillis());
                return;
            case 13:
                ShutdownHookIntegration shutdownHookIntegration = (ShutdownHookIntegration) this.target;
                SentryOptions sentryOptions = (SentryOptions) this.argument;
                // The hook is registered before anything is logged, so the debug message and the
                // IntegrationUtils call run only if registration did not throw.
                shutdownHookIntegration.n.addShutdownHook(shutdownHookIntegration.o);
                sentryOptions.getLogger().c(SentryLevel.DEBUG, "ShutdownHookIntegration installed.");
                IntegrationUtils.a("ShutdownHook");
                return;
            // A null manager leaves nothing to close. An IOException from close() is logged as a
            // warning and not rethrown.
            case 14:
                AnrProfilingIntegration anrProfilingIntegration = (AnrProfilingIntegration) this.target;
                AnrProfileManager anrProfileManager = (AnrProfileManager) this.argument;
                if (anrProfileManager != null) {
                    try {
                        anrProfileManager.close();
                        return;
                    } catch (IOException e) {
                        anrProfilingIntegration.v.c(SentryLevel.WARNING, "Failed to close AnrProfileManager");
                        return;
                    }
                } else {
                    return;
                }
            // Choreographer.getInstance() returns the calling thread's instance and throws if that
            // thread has no Looper, so this must run on a Looper thread. Any failure is logged,
            // and frame reporting is then unavailable, as the message says.
            case 15:
                SentryFrameMetricsCollector sentryFrameMetricsCollector = (SentryFrameMetricsCollector) this.target;
                ILogger iLogger = (ILogger) this.argument;
                try {
                    sentryFrameMetricsCollector.x = Choreographer.getInstance();
                } catch (Throwable e) {
                    iLogger.b(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", e);
                }
                // This second lookup runs even if the first failed. It fetches Choreographer's
                // private mLastFrameTimeNanos field by reflection, stores it, then makes it
                // accessible; a missing field is logged at ERROR.
                try {
                    Field declaredField = Choreographer.class.getDeclaredField("mLastFrameTimeNanos");
                    sentryFrameMetricsCollector.y = declaredField;
                    declaredField.setAccessible(true);
                    return;
                } catch (NoSuchFieldException e) {
                    iLogger.b(SentryLevel.ERROR, "Unable to get the frame timestamp from the choreographer: ", e);
                    return;
                }
            // Copies a breadcrumb into the native scope as strings: the level, a timestamp, three
            // string fields and the optional serialized data.
            case 16:
                NdkScopeObserver ndkScopeObserver = (NdkScopeObserver) this.target;
                Breadcrumb breadcrumb = (Breadcrumb) this.argument;
                String serializedData = null;
                SentryOptions sentryOptions2 = ndkScopeObserver.a;
                SentryLevel sentryLevel = breadcrumb.v;
                // Locale.ROOT keeps the lower-casing independent of the device language, so
                // WARNING always becomes warning and never takes a locale-specific letter such as
                // the Turkish dotless i. A null level is passed on as null.
                String lowerCase = sentryLevel != null ? sentryLevel.name().toLowerCase(Locale.ROOT) : null;
                String timestamp = SentryIso8601Utils.d(breadcrumb.c().getTime());
                try {
                    // Data is serialized only when the map has entries, so an empty map leaves
                    // serializedData null. A serialization failure is logged, and the breadcrumb
                    // is still forwarded without data.
                    Map data = breadcrumb.b();
                    if (!data.isEmpty()) {
                        serializedData = sentryOptions2.getSerializer().e(data);
                    }
                } catch (Throwable e) {
                    sentryOptions2.getLogger().a(SentryLevel.ERROR, e, "Breadcrumb data is not serializable.");
                }
                NativeScope nativeScope = ndkScopeObserver.b;
                String str6 = breadcrumb.q;
                String str7 = breadcrumb.t;
                String str8 = breadcrumb.r;
                nativeScope.getClass();
                NativeScope.nativeAddBreadcrumb(lowerCase, str6, str7, str8, timestamp, serializedData);
                return;
            // Forwards four string fields of the user to nativeSetUser by position, so reordering
            // the arguments would put values into the wrong native slots.
            case 17:
                NdkScopeObserver ndkScopeObserver2 = (NdkScopeObserver) this.target;
                User user = (User) this.argument;
                NativeScope nativeScope2 = ndkScopeObserver2.b;
                String str9 = user.o;
                String str10 = user.n;
                String str11 = user.q;
                String str12 = user.p;
                nativeScope2.getClass();
                NativeScope.nativeSetUser(str9, str10, str11, str12);
                return;
            // Turns the span context's two identifiers into strings and sets them on the native
            // scope, trace id first and span id second.
            case 18:
                NdkScopeObserver ndkScopeObserver3 = (NdkScopeObserver) this.target;
                SpanContext spanContext = (SpanContext) this.argument;
                NativeScope nativeScope3 = ndkScopeObserver3.b;
                String traceId = spanContext.n.a();
                String spanId = spanContext.o.a();
                nativeScope3.getClass();
                NativeScope.nativeSetTrace(traceId, spanId);
                return;
            // The finally block runs b1(false) and counts the latch down even when k0() throws, so
            // a failure there does not leave a thread waiting on the latch blocked.
            case 19:
                ReplayIntegration replayIntegration = (ReplayIntegration) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                int replayValue = ReplayIntegration.C;
                try {
                    replayIntegration.k0();
                    return;
                } finally {
                    replayIntegration.b1(false);
                    countDownLatch.countDown();
                }
            case 20:
                BaseCaptureStrategy baseCaptureStrategy = (BaseCaptureStrategy) this.target;
                Date date = (Date) this.argument;
                KProperty[] captureProperties = BaseCaptureStrategy.u;
                baseCaptureStrategy.m(date);
                return;
            // Here the file is the target and the strategy the argument. The FileUtils call on the
            // file runs before k(-1) on the strategy.
            case 21:
                File file = (File) this.target;
                BaseCaptureStrategy baseCaptureStrategy2 = (BufferCaptureStrategy) this.argument;
                int bufferValue = BufferCaptureStrategy.z;
                FileUtils.b(file);
                baseCaptureStrategy2.k(-1);
                return;
            // Any Throwable from the task is caught and logged at ERROR under a fixed task name,
            // so run() itself does not throw.
            case 22:
                io.sentry.android.replay.b finalizeTask = (io.sentry.android.replay.b) this.target;
                SentryOptions sentryOptions3 = (SentryOptions) this.argument;
                try {
                    finalizeTask.run();
                    return;
                } catch (Throwable e) {
                    sentryOptions3.getLogger().b(SentryLevel.ERROR, "Failed to execute task ReplayIntegration.finalize_previous_replay", e);
                    return;
                }
            // The same guard for any runnable. The log message names the task only for a
            // ReplayRunnable, using its n field; otherwise it ends after "task ".
            case 23:
                Runnable runnable = (Runnable) this.target;
                ReplayExecutorService replayExecutorService = (ReplayExecutorService) this.argument;
                try {
                    runnable.run();
                    return;
                } catch (Throwable e) {
                    replayExecutorService.o.getLogger().b(SentryLevel.ERROR, "Failed to execute task ".concat(runnable instanceof ReplayRunnable ? ((ReplayRunnable) runnable).n : ""), e);
                    return;
                }
            // Reached by every kind above 23 and by negative kinds. The casts fail unless the
            // target is a CancellableContinuationImpl and the argument a HandlerContext.
            default:
                CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) this.target;
                HandlerContext handlerContext = (HandlerContext) this.argument;
                int handlerValue = HandlerContext.t;
                cancellableContinuationImpl.C(handlerContext);
                return;
        }
    }
}
