/*
 * Serves as the base for screens that build their layout from a view binding. onCreate shows
 * binding.root, sets up analytics, reports the screen, and sends the user to SplashActivity when
 * no language is set. checkPermissions stores a permission list and a callback in allPermission
 * and permissionGranted. The API-level checks then either ask the system for the permissions, open
 * a settings dialog, or run the callback. Results come back through onRequestPermissionsResult, or
 * through handleStartForResult after a settings screen, and both re-run the same checks, so the
 * callback runs only once the whole list passes.
 */
package com.bratelor.shopifymobileapp.ui.commons

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.WindowManager

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.google.firebase.analytics.FirebaseAnalytics
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.commons.utils.ProgressUtil
import com.bratelor.shopifymobileapp.commons.views.mediaPicker.AlertDialog
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.LayoutToolbarBinding
import com.bratelor.shopifymobileapp.db.contracts.CartContract
import com.bratelor.shopifymobileapp.repository.service.ActivityResultHandler
import com.bratelor.shopifymobileapp.ui.splash.SplashActivity

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * At most one dialog is held: openPermissionDialog finishes the previous one before it shows
     * the next, so repeated checks do not stack dialogs.
     */
    private var commonMsgDialog: AlertDialog? = null
    /**
     * Set by checkPermissions and cleared by onPermissionGrant, so a re-check with no new
     * checkPermissions call runs nothing.
     */
    private var permissionGranted: (() -> Unit)? = null
    /**
     * Clears the callback given to startActivityForResult, then runs it once (so a launch from inside
     * it keeps its own callback). Only one launch can
     * be pending; a second launch before a result replaces the first callback.
     */
    private val startIntent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult.also { onActivityResult = null }?.invoke(result)
        }

    private var onActivityResult: ((ActivityResult) -> Unit)? = null
    /**
     * Holds the permissions from the latest checkPermissions call. Every later check reads this
     * list, including the checks after returning from settings, so a new call replaces any request
     * still pending.
     */
    private val allPermission = arrayListOf<String>()


    /**
     * Runs on return from a settings screen and checks the permissions again, because the user may
     * or may not have granted them there (body: handleStartForResult).
     */
    @Suppress("UNCHECKED_CAST")
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this) as ActivityResultCallback<ActivityResult>
    )
    fun setupToolbar(
        binding: LayoutToolbarBinding,
        handleBack: Boolean = true
    ) {


        // The toolbar becomes the support action bar. Its title and built-in up arrow are hidden,
        // so the only back control is imageLeftMenu below.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(false)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
        window.apply {
            // The status bar colour on the next line takes effect only while the window draws the
            // system bar backgrounds.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.parseColor("#FFFFFF")
        }

        if (handleBack) {
            binding.imageLeftMenu.apply {
                beVisible()
                setImageResource(R.drawable.ic_back)
                // Action 0 routes the click to onToolbarBackClick, which calls onBackPressed.
                setOnClickListener(ActivityClickListener(this@BaseActivity, 0))
            }

        }
    }

    /** The same as setupToolbar(this, handleBack), for a toolbar binding as receiver. */
    @JvmName("setupToolbarOf")
    fun LayoutToolbarBinding.setupToolbar(handleBack: Boolean = true) = setupToolbar(this, handleBack)
    private fun openPermissionDialog(
        title: String,
        msg: String,
        btnYes: String,
        btnNo: String,
        click: (Int) -> Unit = {}
    ) {
        commonMsgDialog?.finishDialog()
        commonMsgDialog = AlertDialog(this, title, msg, btnYes, btnNo) {
            click(it)
        }
        commonMsgDialog?.openDialog()
    }

    /**
     * Example: checkPermissions(arrayOf(CAMERA)) { open() } on API 30 goes to checkAndroid11. If
     * CAMERA is already granted, open() runs at once; otherwise it runs later, from the result
     * handling.
     */
    fun checkPermissions(
        permission: Array<String>,
        callBack: () -> Unit
    ) {
        permissionGranted = callBack
        allPermission.clear()
        allPermission.addAll(permission)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            checkAndroid11()
        } else {
            checkAndroidLessOr10()
        }
    }


    fun startActivityForResult(intent: Intent, callback: (ActivityResult) -> Unit = {}) {

        onActivityResult = callback
        startIntent.launch(intent)
    }


    /**
     * Assigned in onCreate before sendScreenEvent, so it can be read from that point on but not
     * before.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @RequiresApi(Build.VERSION_CODES.R)
    private fun checkAndroid11() {
        // hasPermission returns the permissions not yet granted, and only the first of them
        // decides the branch. With no rationale flag the system request is shown; with the flag
        // set the settings dialog opens instead.
        if (hasPermission(allPermission).isNotEmpty()) {
            if (!shouldShowRequestPermissionRationale(hasPermission(allPermission)[0])) {
                requestPermissionFor10OrLess()
            } else {
                openSettingPage("This app needs permission to use this feature. You can grant them in app settings.")

            }
        } else if (!allPermission.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) || Environment.isExternalStorageManager()) {
            onPermissionGrant()
        } else {
            openSettingPage("This app needs permission to use this feature")
        }

    }

    /**
     * Called from onCreate once firebaseAnalytics is assigned.
     */
    abstract fun sendScreenEvent()
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkAndroidLessOr10() {
        // Below API 30 there is no all-files check. A rationale flag on the first missing
        // permission opens the settings dialog; without it, the system request is shown.
        if (hasPermission(allPermission).isNotEmpty()) {
            when {
                shouldShowRequestPermissionRationale(hasPermission(allPermission)[0]) -> {
                    openSettingPage("This app needs permission to use this feature. You can grant them in app settings.")

                }
                else -> requestPermissionFor10OrLess()
            }
        } else {
            onPermissionGrant()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun hasPermission(permission: ArrayList<String>): List<String> {
        // Keeps only the entries whose check is not PERMISSION_GRANTED, so an empty result means
        // every listed permission is granted.
        return permission.filter {
            checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
        }
    }

    /** Runs the pending callback once all requested permissions are granted. */
    private fun onPermissionGrant() {
        permissionGranted?.invoke()
        // Cleared after the call, so a later re-check cannot run the same callback a second time.
        permissionGranted = null
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun openSettingPage(
        msg: String = ""
    ) {
        openPermissionDialog(
            "Permission",
            msg,
            "OK",
            "Cancel"
        ) {
            // Only a click value of 1 acts; any other value does nothing here.
            if (it == 1) {
                // If runtime permissions are still missing, the app's details page opens. If they
                // are all granted, the dialog came from the all-files branch of checkAndroid11,
                // which exists only from API 30.
                if (hasPermission(allPermission).isNotEmpty()) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    // Returning from this screen runs handleStartForResult through startForResult.
                    startForResult.launch(intent)

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        requestPermissionFor11()
                    }
                }
            }
        }

    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestPermissionFor10OrLess() {
        // The outcome arrives in onRequestPermissionsResult with this request code.
        requestPermissions(allPermission.toTypedArray(), REQUEST_CODE_PERMISSION)
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult; results with any other code are left to super
         * only.
         */
        const val REQUEST_CODE_PERMISSION = 2

        /** The toolbar back arrow (relay ActivityClickListener, action 0). */
        @JvmStatic
        @JvmName("onToolbarBackClick\$lambda\$0")
        fun onToolbarBackClick(activity: BaseActivity<*>, view: View) {
            activity.onBackPressed()
        }

        /** The result of a settings screen opened for permissions (relay ActivityResultHandler). */
        @JvmStatic
        fun handleStartForResult(activity: BaseActivity<*>, result: ActivityResult) {
            // Follows the same steps as onRequestPermissionsResult. Missing permissions with no
            // rationale flag reopen the settings dialog, and with the flag only a toast is shown.
            // When all are granted, the API-level check runs again, so the all-files step or the
            // callback follows.
            with(activity) {
                val currentAPIVersion = Build.VERSION.SDK_INT
                if (hasPermission(allPermission).isNotEmpty()) {
                    if (!shouldShowRequestPermissionRationale(hasPermission(allPermission)[0])) {
                        openSettingPage("This app needs permission to use this feature. You can grant them in app settings")
                    } else {
                        "This app needs permission to use this feature. You can grant them in app settings".showToast(this)
                    }
                } else {
                    if (currentAPIVersion >= Build.VERSION_CODES.R) {
                        checkAndroid11()
                    } else {
                        checkAndroidLessOr10()
                    }
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun requestPermissionFor11() {
        // Asks for all-files access on this app's own page, using a package: URI. If building or
        // launching that intent throws, the general all-files screen opens instead, with no
        // package given.
        try {
            val intent =
                Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data =
                Uri.parse(java.lang.String.format("package:%s", applicationContext.packageName))
            startForResult.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent()
            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
            startForResult.launch(intent)
        }

    }
    abstract val binding: VB
    /**
     * Koin resolves each of these on first access. cartManager and mLoader are built with this
     * activity as their parameter.
     */
    val cartManager: AddToCartController by inject { parametersOf(this@BaseActivity) }
    val mLoader: ProgressUtil by inject { parametersOf(this@BaseActivity) }
    val database: CartContract by inject()
    val screenTracker: ActivityTracker by inject()
    val currencyUtils: CurrencyUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is read here, so subclasses must be able to supply it as soon as
        // BaseActivity.onCreate runs.
        setContentView(binding.root)
        firebaseAnalytics= FirebaseAnalytics.getInstance(this)
        // Reports the screen to analytics once; overrides use only firebaseAnalytics and screenTracker.
        sendScreenEvent()
        // With no language set, the splash screen starts and finishAffinity closes this activity
        // and those below it in the task. The screen event has already been sent by then.
        if (BaseApplication.language == null) {
            startActivity(Intent(this, SplashActivity::class.java))
            finishAffinity()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Example: CAMERA denied with the rationale flag set shows a toast, and denied with the
        // flag clear opens the settings dialog. Once granted, the API check runs again, which on
        // API 30+ may still open the all-files dialog.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            val currentAPIVersion = Build.VERSION.SDK_INT
            if (hasPermission(allPermission).isNotEmpty()) {
                if (!shouldShowRequestPermissionRationale(hasPermission(allPermission)[0])) {
                    openSettingPage("This app needs permission to use this feature. You can grant them in app settings")

                } else {
                    "This app needs permission to use this feature. You can grant them in app settings".showToast(this)
                }
            } else {
                if (currentAPIVersion >= Build.VERSION_CODES.R) {
                    checkAndroid11()
                } else {
                    checkAndroidLessOr10()
                }

            }
        }


    }


}
