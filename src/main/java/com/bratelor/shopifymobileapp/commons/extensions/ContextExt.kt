package com.bratelor.shopifymobileapp.commons.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBinding
import com.bratelor.shopifymobileapp.repository.models.sealedModels.LoginRoutes
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.login.LoginActivity
import com.bratelor.shopifymobileapp.ui.productList.ProductListActivity
import com.bratelor.shopifymobileapp.ui.productList.boostProductList.BoostProductListActivity

/** This many dp in pixels. */
val Int.dp: Int
    @JvmName("dpOf") get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/** Both forms are called. */
fun Int.getDp(): Int = dp

@JvmName("getDpOf")
fun getDp(value: Int): Int = value.dp

/** Both forms are called. */
val Context.layoutInflater: LayoutInflater
    @JvmName("layoutInflaterOf") get() = LayoutInflater.from(this)

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun Context.getColorRes(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** True for a colour dark enough to need light text and icons on it. */
fun isDark(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5

/** [text] as a tappable span in [textColor], optionally underlined and bold. */
fun getClickableSpan(
    text: String,
    textColor: Int,
    isUnderLine: Boolean,
    isBold: Boolean,
    onClick: () -> Unit
): CharSequence {
    val span = object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        override fun updateDrawState(paint: TextPaint) {
            paint.color = textColor
            paint.isUnderlineText = isUnderLine
            paint.isFakeBoldText = isBold
        }
    }
    return SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

/** The installed version name. */
fun Activity.getCurrentAppVersion(): String =
    runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull() ?: ""

fun Activity.hideKeyboard() {
    val view = currentFocus ?: View(this)
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun String.showToast(context: Context?, duration: Int = Toast.LENGTH_SHORT) {
    context ?: return
    Toast.makeText(context, this, duration).show()
}

/** Opens the login screen for [route]; LoginActivity reads it from the extra "loginRoute". */
fun Context.loginScreenIntent(route: LoginRoutes): Intent =
    Intent(this, LoginActivity::class.java).putExtra("loginRoute", route)

/**
 * Opens the products of a collection: the Boost list when the store uses Boost, else the Storefront
 * list. Extras: "collectionId" (numeric id), "collectionHandle", "title", "image".
 */
fun Context.startProductListScreen(id: String, handle: String?, title: String?, image: String? = null) {
    val screen = if (AppFeatures.isBoostEnabled) BoostProductListActivity::class.java else ProductListActivity::class.java
    startActivity(
        Intent(this, screen)
            .putExtra("collectionId", id)
            .putExtra("collectionHandle", handle)
            .putExtra("title", title)
            .putExtra("image", image)
    )
}

/** The activity's binding, inflated on first use: `override val binding by viewBinding(XBinding::inflate)`. */
fun <VB : ViewBinding> AppCompatActivity.viewBinding(inflate: (LayoutInflater) -> VB): Lazy<VB> =
    lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater) }
