/*
 * Extension helpers for Android views and text fields: typed text as a StateFlow, Glide image
 * loading with a placeholder, rating-star styling, hex-color setters, WebView settings, visibility
 * switches, enabling or disabling input, and the product card's quick-view layout. The hex-color
 * setters only act on a non-blank string of exactly 7 characters such as "#FFBB00" and leave the
 * view unchanged otherwise. checkAvailability and setQuickView read app-wide button and language
 * settings from BaseApplication, and they fall back to fixed values or unchanged views when those
 * are null.
 */
package com.bratelor.shopifymobileapp.commons.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkButton
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.ItemProductCardBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rating.RatingView

/**
 * The flow starts at "" rather than the field's current text, and every text change replaces its
 * value; StateFlow drops equal consecutive values, so collectors see only real changes.
 */
fun EditText.getQueryTextChangeStateFlow(): StateFlow<String> {
    val query = MutableStateFlow("")
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence would be stored as the text "null", since toString on a null
            // receiver returns that string.
            query.value = s.toString()
        }
    })
    return query
}

/**
 * A null url loads the placeholder resource itself; otherwise the placeholder is loaded as a
 * thumbnail request that shows until the full image arrives, and errorRes replaces a failed load.
 */
fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholderRes: Int = R.drawable.place_holder,
    @DrawableRes errorRes: Int = R.drawable.place_holder
) {
    Glide.with(context)
        .asDrawable()
        .load(url ?: placeholderRes)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .thumbnail(
            Glide.with(context).load(placeholderRes)
        )
        .error(errorRes)
        .into(this)
}

fun EditText.setEditorActionListener(action: () -> Unit) {
    // Only the "next" action consumes the event; "done" runs the action but lets the default handling continue
    setOnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                action()
                true
            }
            EditorInfo.IME_ACTION_DONE -> {
                action()
                false
            }
            else -> false
        }
    }
}

/**
 * Applies size, count and the fixed star color to the RatingView, then copies them into each star;
 * a drawable that fails to load keeps the view's previous one, because the loop reads
 * this.emptyDrawable and this.filledDrawable rather than the local values.
 */
fun RatingView.setIcons(starSize: Int, starCount: Int) {
    val emptyDrawable = ContextCompat.getDrawable(
        context,
        R.drawable.ic_rating_star_line
    )

    val filledDrawable = ContextCompat.getDrawable(
        context,
        R.drawable.ic_rating_star
    )
    this.starWidth = starSize
    this.starHeight = starSize
    if (emptyDrawable != null) {
        this.emptyDrawable = emptyDrawable
    }
    if (filledDrawable != null) {
        this.filledDrawable = filledDrawable
    }
    this.starCount = starCount
    activeColor = "#FFBB00"
    stars.forEach {
        it.setEmptyStar(activeColor, this.emptyDrawable)
        it.setFilledStar(activeColor, this.filledDrawable)
        it.starWidth = starWidth
        it.starHeight = starHeight
    }
}

/**
 * For example, "#1A2B3C" is applied, while null, blank, "#FFF" or the 9-character "#801A2B3C"
 * leave the background unchanged.
 */
fun MaterialButton.bgColor(colorStr: String?) {
    if (!colorStr.isNullOrBlank() && colorStr.length == 7) {
        setBackgroundColor(colorStr.toColorInt())
    }
}

/**
 * A MaterialButton receiver resolves to the MaterialButton overload above, because the more
 * specific receiver type wins.
 */
fun View.bgColor(colorStr: String?) {
    if (!colorStr.isNullOrBlank() && colorStr.length == 7) {
        setBackgroundColor(colorStr.toColorInt())
    }
}

/**
 * Turns on JavaScript, pop-up windows, DOM storage and file and content access, allows mixed
 * content in compatibility mode and accepts third-party cookies for this WebView; the wide
 * viewport stays off unless requested.
 */
fun WebView.applySettings(wideViewPort: Boolean = false) {
    val webSettings = this.settings
    webSettings.javaScriptEnabled = true
    webSettings.javaScriptCanOpenWindowsAutomatically = true
    webSettings.allowFileAccess = true
    webSettings.allowContentAccess = true
    webSettings.domStorageEnabled = true
    webSettings.useWideViewPort = wideViewPort
    webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
}

fun View.beGone() {
    this.visibility = View.GONE
}

/**
 * INVISIBLE keeps the view's space in the layout, while beGone removes it.
 */
fun View.beInVisible() {
    this.visibility = View.INVISIBLE
}

fun View.beVisible() {
    this.visibility = View.VISIBLE
}

/**
 * An available button takes the app-wide colors from BaseApplication.appButton and loses its
 * stroke; if those colors are null or not 7 characters, the previous colors remain.
 */
fun HulkButton.checkAvailability(available: Boolean) {
    if (available) {
        isEnabled = true
        bgColor(BaseApplication.appButton?.bgColor)
        textColor(BaseApplication.appButton?.textColor)
        strokeWidth = 0.dp
    } else {
        isEnabled = false
        bgColor("#F3F3F3")
        textColor("#838383")
        // The value has 9 characters, so the 7-character helpers would ignore it; Color.parseColor
        // reads it as #AARRGGBB, with 0D as the alpha.
        strokeColor = ColorStateList.valueOf(Color.parseColor("#0D121212"))
        strokeWidth = 1.dp
    }
}

/**
 * Clearing both focus flags and the enabled state stops editing and focusing; a null background
 * falls back to the disabled box drawable, and enableInput reverses every flag and restores the
 * address box drawable.
 */
fun EditText.disableInput(background: Drawable? = null) {
    this.isFocusable = false
    this.isFocusableInTouchMode = false
    this.isEnabled = false
    this.background = background ?: ContextCompat.getDrawable(
        context,
        R.drawable.bg_disabled_edit_box
    )
}

fun EditText.enableInput(background: Drawable? = null) {
    this.isFocusable = true
    this.isFocusableInTouchMode = true
    this.isEnabled = true
    this.background = background ?: ContextCompat.getDrawable(
        context,
        R.drawable.bg_address_edit_box
    )
}

/**
 * True only for GONE: an INVISIBLE view counts as neither hidden nor visible by these two checks.
 */
fun View.isHidden(): Boolean {
    return visibility == View.GONE
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun MaterialButton.setButtonText(string: String) {
    this.text = string
}

fun TextView.setDrawableColor(color: Int) {
    val colorStateList = ColorStateList.valueOf(color)
    TextViewCompat.setCompoundDrawableTintList(this, colorStateList)
}

fun TextView.setHtmlText(html: String?) {
    // API 24 and above go through HtmlTextHelper; older releases use the single-argument
    // Html.fromHtml.
    this.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        HtmlTextHelper.fromHtml(html)
    } else {
        Html.fromHtml(html)
    }
}

/**
 * Order matters: ColorStateList uses the first state set that matches and the empty set matches
 * every state, so a checked item gets selectedColor and every other item gets unselectedColor;
 * only the item text color is set.
 */
fun BottomNavigationView.setItemColors(selectedColor: Int, unselectedColor: Int) {
    val states = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf()
    )
    val colors = intArrayOf(
        selectedColor,
        unselectedColor
    )
    val colorStateList = ColorStateList(states, colors)
    this.itemTextColor = colorStateList
}

/**
 * Values are pixels; views whose layout params do not support margins are left unchanged.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.setMargins(left, top, right, bottom)
        requestLayout() // Refresh layout
    }
}

fun EditText.setMaxLength(length: Int) {
    // Replaces every existing input filter with this single length filter.
    filters = arrayOf(InputFilter.LengthFilter(length))
}

/**
 * With quick view off nothing changes. A null catalogOptions counts as "outside_with_space", and
 * an unknown value changes no layout but still sets both labels. "outside" shows circleView with
 * bottom corners at the app button radius (5 by default), "outside_with_space" puts tvQuickAdd
 * below bottomBarrier with a 5dp top margin, and "inside" aligns its bottom to the barrier with
 * 10dp margins.
 */
fun ItemProductCardBinding.setQuickView(collectionSettings: AppSectionData) {
    if (collectionSettings.isQuickView) {
        when (collectionSettings.catalogOptions ?: "outside_with_space") {
            "outside" -> {
                tvQuickAdd.beGone()
                circleView.beVisible()
                circleView.bottomLeftRadiusDp =
                    BaseApplication.appButton?.borderRadius?.toFloat() ?: "5".toFloat()
                circleView.bottomRightRadiusDp =
                    BaseApplication.appButton?.borderRadius?.toFloat() ?: "5".toFloat()
            }

            "outside_with_space" -> {
                circleView.beGone()
                tvQuickAdd.beVisible()
                tvQuickAdd.setMargins(0.dp, 5.dp, 0.dp, 0.dp)
                // The cast throws ClassCastException unless the label has ConstraintLayout params;
                // reassigning layoutParams makes the changed constraint take effect.
                val params = tvQuickAdd.layoutParams as ConstraintLayout.LayoutParams
                params.topToBottom = bottomBarrier.id
                tvQuickAdd.layoutParams = params
            }

            "inside" -> {
                circleView.beGone()
                tvQuickAdd.beVisible()
                tvQuickAdd.setMargins(10.dp, 10.dp, 10.dp, 10.dp)
                val params = tvQuickAdd.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToBottom = bottomBarrier.id
                tvQuickAdd.layoutParams = params
            }
        }
        tvQuickAdd.text = BaseApplication.language?.quickViewButton ?: "Quick View"
        buttonQuickAdd.text = BaseApplication.language?.quickViewButton ?: "Quick View"
    }
}

fun TextView.setString(string: String) {
    this.text = string
}

fun ImageView.setTintColor(color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

fun View.setupVisibility(listOfAny: ArrayList<*>?) {
    // A null or empty list gives GONE; any element, even a null one, gives VISIBLE.
    this.visibility = if (listOfAny.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun MaterialCardView.strokeColor(colorStr: String?) {
    if (!colorStr.isNullOrBlank() && colorStr.length == 7) {
        setStrokeColor(ColorStateList.valueOf(colorStr.toColorInt()))
    }
}

fun TextView.textColor(colorStr: String?) {
    if (!colorStr.isNullOrBlank() && colorStr.length == 7) {
        setTextColor(colorStr.toColorInt())
    }
}

/**
 * viewInvisibility keeps the hidden view's space in the layout, while viewVisibility below removes
 * it with GONE.
 */
fun View.viewInvisibility(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun View.viewVisibility(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}
