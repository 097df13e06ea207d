// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served); it has only the members the app calls: the app calls no zoom member, so this is the plain image view the bindings declare.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view (the review and about-us image pagers show images in it). */
open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
