package stubs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

/**
 * The host that starts the app here (the README's start command): the replacement servers on the
 * address of setting server_url, then the launcher activity as Android would start it. It prints
 * what each screen shows and saves it as target/screens/<n>.png. With -Dstore=<handle> it types the
 * handle, taps the live-store button and follows the screens the app opens (splash, dashboard).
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
                val next = waitForNextActivity() ?: break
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

    private fun waitForNextActivity(): Intent? {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Lets the main looper and the app's network calls run for a moment. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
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
