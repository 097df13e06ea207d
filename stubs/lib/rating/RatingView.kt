// Stand-in for a star rating view (package rating; no served library has it); it has only the members the app calls (those ViewExt.setIcons sets).
package rating

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

/** A row of [starCount] star images of [starWidth] x [starHeight] pixels. */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var starWidth: Int = 0
    var starHeight: Int = 0
    var emptyDrawable: Drawable? = null
    var filledDrawable: Drawable? = null

    /** The star colour, "#RRGGBB". */
    var activeColor: String = "#000000"

    /** The stars shown; setting starCount makes them anew. */
    val stars = ArrayList<Star>()

    var starCount: Int = 0
        set(value) {
            field = value
            removeAllViews()
            stars.clear()
            repeat(value) {
                val star = Star(context)
                stars.add(star)
                addView(star)
            }
        }

    /** One star; it shows its empty image in its colour. */
    class Star(context: Context) : AppCompatImageView(context) {
        var emptyDrawable: Drawable? = null
        var filledDrawable: Drawable? = null

        var starWidth: Int = 0
            set(value) {
                field = value
                layoutParams = LinearLayout.LayoutParams(value, starHeight.takeIf { it > 0 } ?: value)
            }
        var starHeight: Int = 0
            set(value) {
                field = value
                layoutParams = LinearLayout.LayoutParams(starWidth.takeIf { it > 0 } ?: value, value)
            }

        fun setEmptyStar(color: String, drawable: Drawable?) {
            emptyDrawable = drawable
            setImageDrawable(drawable)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(Color.parseColor(color)))
        }

        fun setFilledStar(color: String, drawable: Drawable?) {
            filledDrawable = drawable
        }
    }
}
