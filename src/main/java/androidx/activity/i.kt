/*
 * Runs one of five deferred tasks, picked by kind, using the stored code, text and payload. Two
 * tasks send a result for request code payload through an ActivityResultRegistry. Of the other
 * three, one passes a metadata object and a code to a camera capture callback, one forwards
 * payload and text to a profile writer, and one moves a ViewPager2 to a page. The fields are set
 * once in a constructor and only cast inside run.
 */
package androidx.activity

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.camera.camera2.impl.CameraCallbackMap
import androidx.camera.camera2.pipe.RequestMetadata
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.profileinstaller.DeviceProfileWriter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenratro.mobile.feature.rounds.map.ClearFlagRunnable
import kotlin.jvm.internal.Ref

/** Runnable shared by several call sites; [kind] selects which task [run] performs. */
class i : Runnable {
    /**
     * Picks the branch of run, and any value other than 0 to 3 takes the ViewPager2 branch.
     */
    @JvmField val kind: Int
    @JvmField val code: Any?
    @JvmField val text: Any?
    @JvmField val payload: Int

    constructor(payload: Int, kind: Int, code: Any?, text: Any?) {
        this.kind = kind
        this.code = code
        this.text = text
        this.payload = payload
    }

    /**
     * Camera constructor that always sets kind to 2. The map argument is not stored, so run only
     * reaches CameraCallbackMap through its static c.
     */
    constructor(callback: CameraCaptureCallback, map: CameraCallbackMap, metadata: RequestMetadata, code: Int) {
        this.kind = 2
        this.code = callback
        this.text = metadata
        this.payload = code
    }

    override fun run() {
        when (kind) {
            0 -> {
                val holder = code as ActivityResultRegistry
                val synchronousResult = text as ActivityResultContract.SynchronousResult<*>
                holder.dispatchResult(payload, synchronousResult.value)
            }
            1 -> {
                val registry = code as ActivityResultRegistry
                val exception = text as IntentSender.SendIntentException
                // Reports the failed IntentSender launch as an Intent carrying the exception under
                // the extra key. The result code passed is 0, which is Activity.RESULT_CANCELED.
                val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                registry.dispatchResult(payload, 0, intent)
            }
            2 -> {
                val callback = code as CameraCaptureCallback
                val metadata = text as RequestMetadata
                callback.d(CameraCallbackMap.c(metadata), payload)
            }
            3 -> {
                val jobServiceEngine = code as DeviceProfileWriter
                jobServiceEngine.b.b(payload, text)
            }
            else -> {
                val pager = code as ViewPager2
                val item = text as Ref.BooleanRef
                // After the page change, the pager's first child is scrolled to the current item
                // only if it is a RecyclerView, and otherwise that step is skipped.
                pager.d(payload, false)
                val child = pager.getChildAt(0)
                val recyclerView = child as? RecyclerView
                recyclerView?.i0(pager.currentItem)
                // Posting puts ClearFlagRunnable on the pager's message queue, so it runs after
                // this task and after work already queued ahead of it.
                pager.post(ClearFlagRunnable(item))
            }
        }
    }
}
