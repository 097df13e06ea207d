package stubs

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bratelor.shopifymobileapp.ui.storeUrl.StoreUrlActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

/**
 * The host that starts the app here (the README's start command): the replacement servers on the
 * address of setting server_url, then the launcher activity as Android would start it. It prints
 * what each screen shows and saves it as target/screens/<n>.png. With -Dstore=<handle> it types the
 * handle, taps the live-store button and follows the screens the app opens (splash, dashboard).
 * It does the system's part of the downloads the app queues (the store's fonts), as Robolectric's
 * DownloadManager downloads nothing, and declines a suggested update.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun start() {
        val port = Regex(":(\\d+)/").find(Seed.setting("server_url"))!!.groupValues[1].toInt()
        val server = StubServer.start(port)
        try {
            var activity: Activity = Robolectric.buildActivity(StoreUrlActivity::class.java, launcherIntent()).setup().get()
            settle()
            show(activity, 1)
            val store = System.getProperty("store") ?: return
            activity.findViewById<TextView>(resId(activity, "etStoreUrl")).text = store
            activity.findViewById<View>(resId(activity, "btnLiveStore")).performClick()
            for (n in 2..4) {
                val next = waitForNextActivity(activity) ?: break
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                settle()
                show(activity, n)
            }
        } finally {
            server.stop()
            stopKoin()
        }
    }

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), StoreUrlActivity::class.java)

    private fun resId(activity: Activity, name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)

    private fun waitForNextActivity(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            completeDownloads()
            declineUpdate(activity)
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Lets the main looper and the app's network calls run for a moment. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            completeDownloads()
            Thread.sleep(50)
        }
    }

    /** The store's update suggestion, when [activity] shows it: printed, then "not now" tapped, as a user would. */
    private fun declineUpdate(activity: Activity) {
        val dialog = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("AppUpdateDialog")
        val view = dialog?.view?.takeIf { dialog.isAdded && !dialog.isRemoving } ?: return
        println("--- ${dialog.javaClass.simpleName} ---")
        println(texts(view))
        view.findViewById<View>(resId(activity, "btn_cancel")).performClick()
    }

    /** Fetches each download the app queued, writes it where the app asked and sends the completion broadcast. */
    private fun completeDownloads() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(DownloadManager::class.java)
        val ids = manager.query(DownloadManager.Query()).use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)) else null }.toList()
        }
        for (id in ids) {
            val request = shadowOf(shadowOf(manager).getRequest(id))
            if (request.status == DownloadManager.STATUS_SUCCESSFUL || request.status == DownloadManager.STATUS_FAILED) continue
            val fetched = runCatching {
                val bytes = URL(request.uri.toString()).readBytes()
                File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
            }
            request.status = if (fetched.isSuccess) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_FAILED
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
    }

    private fun show(activity: Activity, n: Int) {
        val root = activity.window.decorView
        println("=== screen $n: ${activity.javaClass.simpleName} ===")
        println(texts(root).ifBlank { "(no text)" })
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$n.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(saved ${file.path})")
    }

    private fun texts(view: View): String = buildString {
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) {
                val shown = v.text?.toString()?.ifBlank { null } ?: v.hint?.let { "[$it]" }
                if (shown != null) appendLine(shown)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
    }
}
