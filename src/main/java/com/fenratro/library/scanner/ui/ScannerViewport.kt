/*
 * Compose UI for a scanner's camera viewport: the public entry either binds a live camera preview
 * or draws only overlays, and both paths render into the same black, clipped box. In the bound
 * path, the binding is attached when it enters composition and notified on each lifecycle resume.
 * Started, resumed and visibility flags are pushed as ViewportConditions into the controller's
 * inputs after every lifecycle event and every attach or visibility change. On dispose, the
 * viewport flag is cleared and the conditions are reset to null. The caller's overlay is drawn
 * last and receives the state collected from the controller.
 */
package com.fenratro.library.scanner.ui

import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.keepScreenOn
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenratro.library.scanner.ScannerController
import com.fenratro.library.scanner.ScannerState
import com.fenratro.library.scanner.ScannerStatus
import com.fenratro.library.scanner.camera.CameraPreview
import com.fenratro.library.scanner.controller.DefaultScannerController
import com.fenratro.library.scanner.controller.ViewportBinding
import com.fenratro.library.scanner.controller.ViewportConditions
import kotlinx.coroutines.flow.update

/**
 * Camera viewport for a [ScannerController].
 *
 * A controller that is a [ViewportBinding] gets the live camera preview, bound to the
 * current lifecycle owner; otherwise, and in inspection mode, only the overlay is drawn.
 */
@Composable
public fun ScannerViewport(
    controller: ScannerController,
    modifier: Modifier = Modifier,
    scanArea: ScanArea = ScanArea.WHOLE_VIEW,
    overlay: @Composable BoxScope.(ScannerState) -> Unit = {},
) {
    // The safe cast yields null for any controller that is not a ViewportBinding, which sends it
    // down the overlay-only path.
    val binding = controller as? ViewportBinding
    if (binding == null || LocalInspectionMode.current) {
        overlayContent(controller, scanArea, overlay, modifier)
    } else {
        BoundViewport(binding, controller, scanArea, overlay, modifier)
    }
}

@Composable
private fun BoundViewport(
    binding: ViewportBinding,
    controller: ScannerController,
    scanArea: ScanArea,
    overlay: @Composable BoxScope.(ScannerState) -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val state by controller.state.collectAsStateWithLifecycle()

    // Starts false and stays false until onVisibilityChanged reports, so the first published
    // conditions say not visible.
    var isVisible by remember { mutableStateOf(false) }
    // Lets the long-lived lifecycle observer read the latest visibility without being
    // re-registered on each change.
    val currentVisible = rememberUpdatedState(isVisible)
    // Keyed on binding, so a new binding starts detached until its attach effect has run.
    var attached by remember(binding) { mutableStateOf(false) }

    DisposableEffect(binding) {
        binding.attach(context)
        attached = true
        // Only an attached binding is torn down: clearing viewportAttached first makes any later
        // updateViewportConditions call skip its write, then the viewport conditions are set to
        // null.
        onDispose {
            if (attached) {
                val defaultController = binding as DefaultScannerController
                defaultController.viewportAttached = false
                defaultController.inputs.update { it.copy(viewport = null) }
            }
        }
    }

    // Runs onViewportResumed on every resume; pausing does nothing.
    LifecycleResumeEffect(binding) {
        binding.onViewportResumed(context)
        onPauseOrDispose { }
    }

    // Republish the viewport conditions on every lifecycle change while attached.
    DisposableEffect(binding, attached, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, _ ->
            if (attached) {
                updateViewportConditions(lifecycleOwner, binding, currentVisible)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Covers changes that raise no lifecycle event, such as visibility flipping or attach
    // completing, by republishing when either key changes.
    LaunchedEffect(binding, attached, isVisible) {
        if (attached) {
            updateViewportConditions(lifecycleOwner, binding, currentVisible)
        }
    }

    // The screen stays on only while attached and reading.
    val keepScreenOn = attached && state.status == ScannerStatus.Reading

    viewportContainer(
        modifier
            .onVisibilityChanged { isVisible = it }
            .then(if (keepScreenOn) Modifier.keepScreenOn() else Modifier),
    ) {
        if (attached) {
            // A null preview leaves only the scan-area and caller overlays on the black
            // background.
            binding.preview?.let { CameraPreviewView(it, lifecycleOwner, scanArea) }
        }
        ScanAreaOverlay(scanArea)
        overlay(state)
    }
}

/**
 * Maps the owner's current lifecycle state to flags; for example, STARTED but not RESUMED with the
 * view visible gives (true, false, true).
 */
internal fun updateViewportConditions(owner: LifecycleOwner, binding: ViewportBinding, state: State<Boolean>) {
    // Conditions are only pushed to the controller while the viewport is attached.
    val lifecycleState = owner.lifecycle.currentState
    val conditions = ViewportConditions(
        lifecycleState.isAtLeast(Lifecycle.State.STARTED),
        lifecycleState.isAtLeast(Lifecycle.State.RESUMED),
        state.value,
    )
    // The write is gated on the controller's own viewportAttached flag, so the conditions stay
    // null once dispose has cleared that flag.
    val controller = binding as DefaultScannerController
    if (controller.viewportAttached) {
        controller.inputs.update { it.copy(viewport = conditions) }
    }
}

@Composable
fun CameraPreviewView(preview: CameraPreview, owner: LifecycleOwner, scanArea: ScanArea = ScanArea.WHOLE_VIEW) {
    // Pushes the scan area after every successful composition, so the preview follows a changed
    // ScanArea.
    SideEffect { preview.updateScanArea(scanArea) }
    // The factory creates the PreviewView once, while update re-attaches it with the owner on each
    // update pass; onRelease detaches it, and size changes are forwarded to the preview.
    AndroidView(
        factory = { context -> PreviewView(context) },
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { preview.onViewSizeChanged(it) },
        onRelease = preview::detach,
        update = { view -> preview.attach(view, owner) },
    )
}

@Composable
fun ScanAreaOverlay(scanArea: ScanArea) {
    // Only CENTER_FRAME draws anything; every other area leaves the preview undimmed.
    if (scanArea != ScanArea.CENTER_FRAME) return
    // Offscreen compositing lets the frame clear a hole in the dimmed overlay.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen),
    ) {
        // The frame is a square of 70% of the shorter side, centered; on a 1080x1920 canvas it is
        // 756 px with its top-left at (162, 582).
        val frameSide = size.minDimension * 0.7f
        val frameTopLeft = Offset((size.width - frameSide) / 2f, (size.height - frameSide) / 2f)
        val frameSize = Size(frameSide, frameSide)
        val frameCorner = CornerRadius(cornerRadius.toPx())
        // Order matters: dim the whole canvas, clear the rounded square to transparent, then
        // stroke the outline on that same square.
        drawRect(overlayColor)
        drawRoundRect(
            color = Color.Transparent,
            topLeft = frameTopLeft,
            size = frameSize,
            cornerRadius = frameCorner,
            blendMode = BlendMode.Clear,
        )
        drawRoundRect(
            color = frameColor,
            topLeft = frameTopLeft,
            size = frameSize,
            cornerRadius = frameCorner,
            style = Stroke(strokeWidth.toPx()),
        )
    }
}

/**
 * ARGB colors with partial alpha, so the preview shows through both the dimming and the frame
 * line.
 */
val overlayColor = Color(0x99000000)
val frameColor = Color(0x40000000)
val strokeWidth = 4.dp
val cornerRadius = 8.dp

@Composable
private fun overlayContent(
    controller: ScannerController,
    scanArea: ScanArea,
    content: @Composable BoxScope.(ScannerState) -> Unit,
    modifier: Modifier,
) {
    val state by controller.state.collectAsStateWithLifecycle()
    viewportContainer(modifier) {
        ScanAreaOverlay(scanArea)
        content(state)
    }
}

@Composable
private fun viewportContainer(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The black background fills any area the preview doesn't cover, and clipToBounds keeps the
    // preview and overlays inside the box.
    Box(modifier.background(Color.Black, RectangleShape).clipToBounds()) {
        content()
    }
}
