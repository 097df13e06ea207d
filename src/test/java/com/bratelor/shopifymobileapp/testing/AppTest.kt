package com.bratelor.shopifymobileapp.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.setShopURL
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.dashboard.DashboardActivity
import com.bratelor.shopifymobileapp.ui.splash.SplashActivity
import com.bratelor.shopifymobileapp.ui.storeUrl.StoreUrlActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/**
 * Base of the app's tests: the app as the host starts it (BaseApplication starts Koin), pointed at
 * the replacement servers started for each test on a free loopback port.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var server: StubServer

    val context: Context get() = RuntimeEnvironment.getApplication()

    val prefs: SharedPreferences
        get() = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    @Before
    fun startServers() {
        // the snackbar library's queue outlives a test: each test starts with no snackbar shown or waiting
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // the store's switches and search rules are statics too: each test starts with all off, as before a splash
        AppFeatures::class.java.declaredFields.filter { it.type == Boolean::class.javaPrimitiveType }
            .forEach { it.isAccessible = true; it.setBoolean(null, false) }
        BaseApplication.hideSearchResult = null
        server = StubServer.start()
        AppFeatures.serverUrl = server.baseUrl
        BaseApplication.setupStoreUrl(prefs)
    }

    /** Activities this test started, destroyed after it as the system would (their fragments let go of statics). */
    private val controllers = ArrayList<ActivityController<*>>()

    @After
    fun stopServers() {
        closeActivities()
        server.stop()
        stopKoin()
    }

    /** Destroys the activities started so far, as the system would (e.g. before a second dashboard). */
    fun closeActivities() {
        controllers.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        idle()
    }

    /** Starts [cls] from [intent] as the host does, and lets the main looper run. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(context, cls)): T {
        intent.setClass(context, cls)
        val controller = Robolectric.buildActivity(cls, intent)
        controllers.add(controller)
        return controller.setup().get().also { idle() }
    }

    /** Recreates [activity] as a rotation does, its fragments restored from the saved state. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(activity: T): T =
        (controllers.single { it.get() === activity } as ActivityController<T>).recreate().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds (network calls answer on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** The first visible view under [root] whose text is [text]. */
    fun viewWithText(root: View, text: String): View {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return checkNotNull(find(root)) { "no \"$text\" in\n${texts(root)}" }
    }

    /** The dialog fragment shown under [tag] and its content view. */
    fun dialogRoot(activity: FragmentActivity, tag: String): View {
        waitUntil { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        return fragment.dialog!!.window!!.decorView
    }

    /** The snackbar's text shown in [activity], or "". */
    fun snackbar(activity: Activity): String =
        activity.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString() ?: ""

    /** The activity the app started last, or null. */
    fun nextStarted(): Intent? = shadowOf(BaseApplication.application).nextStartedActivity

    /** Every text shown under [view], one per line. */
    fun texts(view: View): String = buildString {
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) appendLine(v.text)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
    }

    fun texts(activity: Activity): String = texts(activity.window.decorView)

    /** Waits until the app starts [cls] and returns that intent; other starts on the way are dropped. */
    fun waitForStarted(cls: Class<out Activity>, timeoutMs: Long = 10_000): Intent {
        var found: Intent? = null
        waitUntil(timeoutMs) {
            while (found == null) {
                val next = nextStarted() ?: break
                if (next.component?.className == cls.name) found = next
            }
            found != null
        }
        return found!!
    }

    /**
     * Opens [handle]'s store as a user does: the store URL screen (handle typed, live-store button),
     * then the splash it starts, then the dashboard the splash starts.
     */
    fun openStore(handle: String = "newdesign-22"): DashboardActivity {
        setShopURL(prefs, "") // no store chosen yet
        val storeUrl = launch(StoreUrlActivity::class.java)
        waitUntil { storeUrl.findViewById<View>(R.id.etStoreUrl) != null }
        storeUrl.findViewById<EditText>(R.id.etStoreUrl).setText(handle)
        storeUrl.findViewById<View>(R.id.btnLiveStore).performClick()
        launch(SplashActivity::class.java, waitForStarted(SplashActivity::class.java))
        return launch(DashboardActivity::class.java, waitForStarted(DashboardActivity::class.java))
    }
}
