package com.bratelor.shopifymobileapp.commons.views.powerSpinner

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.extensions.whatIfNotNull
import com.bratelor.shopifymobileapp.databinding.LayoutBodyPowerSpinnerLibraryBinding

/**
 * A TextView that opens a drop-down list of items below itself (layout_body_power_spinner_library)
 * and shows the chosen item as its text. Until something is chosen it shows its hint.
 */
class PowerSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val binding = LayoutBodyPowerSpinnerLibraryBinding.inflate(LayoutInflater.from(context), null, false)
    private val spinnerWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private val adapter = IconSpinnerAdapter(this)

    /** Index of the chosen item, or -1. */
    var selectedIndex: Int = NO_SELECTED_INDEX
        private set
    private var selectedItem: Any? = null

    /** How the list opens. */
    var spinnerPopupAnimation: SpinnerAnimation = SpinnerAnimation.NORMAL

    /** Side of the text the arrow is drawn on. */
    var arrowGravity: SpinnerGravity = SpinnerGravity.END
        set(value) {
            field = value
            updateArrow()
        }

    private var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<Any?>? = null
    private var onSpinnerDismissListener: OnSpinnerDismissListener? = null
    private var onSpinnerOutsideTouchListener: OnSpinnerOutsideTouchListener? = null

    val isShowing: Boolean get() = spinnerWindow.isShowing

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        if (binding.body.background == null) binding.body.setBackgroundColor(Color.WHITE)
        spinnerWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        spinnerWindow.isOutsideTouchable = true
        spinnerWindow.elevation = ELEVATION
        spinnerWindow.setTouchInterceptor { view, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                onSpinnerOutsideTouchListener?.onSpinnerOutsideTouch(view, event)
            }
            false
        }
        spinnerWindow.setOnDismissListener { onSpinnerDismissListener?.onDismiss() }
        setOnClickListener(SpinnerRouteClickListener(this, 0))
        updateArrow()
    }

    /** Sets the items of the list; the selection is cleared. */
    fun <T> setItems(itemList: List<T>) {
        selectedIndex = NO_SELECTED_INDEX
        selectedItem = null
        adapter.setItems(itemList)
    }

    /** Chooses the item at [index] as if tapped; an index outside the list changes nothing. */
    fun selectItemByIndex(index: Int) {
        adapter.notifyItemSelected(index)
    }

    /** Whether the open list takes focus (and so closes on a touch outside or back). */
    fun setIsFocusable(isFocusable: Boolean) {
        spinnerWindow.isFocusable = isFocusable
    }

    /** Calls [block] with (old index, old item, new index, new item) on each selection. */
    fun <T> setOnSpinnerItemSelectedListener(block: (oldIndex: Int, oldItem: T?, newIndex: Int, newItem: T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        onSpinnerItemSelectedListener = SpinnerItemSelectedListener(block) as OnSpinnerItemSelectedListener<Any?>
    }

    fun setOnSpinnerDismissListener(block: () -> Unit) {
        onSpinnerDismissListener = SpinnerDismissCompleteListener(block)
    }

    fun setOnSpinnerOutsideTouchListener(block: (View, MotionEvent) -> Unit) {
        onSpinnerOutsideTouchListener = SpinnerOutsideTouchListener(block)
    }

    /** Opens the list below the spinner, as wide as it; does nothing without items. */
    fun show() {
        if (spinnerWindow.isShowing || adapter.itemCount == 0) return
        spinnerWindow.width = width
        spinnerWindow.animationStyle = when (spinnerPopupAnimation) {
            SpinnerAnimation.DROPDOWN -> android.R.style.Animation_Dialog
            SpinnerAnimation.FADE -> android.R.style.Animation_Toast
            SpinnerAnimation.BOUNCE -> android.R.style.Animation_InputMethod
            SpinnerAnimation.NORMAL -> 0
        }
        spinnerWindow.showAsDropDown(this)
    }

    fun dismiss() {
        if (spinnerWindow.isShowing) spinnerWindow.dismiss()
    }

    /** Opens the list, or closes it when open. */
    fun showOrDismiss() {
        if (spinnerWindow.isShowing) dismiss() else show()
    }

    /** Makes [item] (at [index]) the selection: shows it, tells the listener, closes the list. */
    internal fun notifyItemSelected(index: Int, item: Any?) {
        val oldIndex = selectedIndex
        val oldItem = selectedItem
        selectedIndex = index
        selectedItem = item
        text = item?.toString()
        onSpinnerItemSelectedListener.whatIfNotNull {
            onItemSelected(oldIndex, oldItem, index, item)
        }
        dismiss()
    }

    private fun updateArrow() {
        val arrow = android.R.drawable.arrow_down_float
        when (arrowGravity) {
            SpinnerGravity.START -> setCompoundDrawablesRelativeWithIntrinsicBounds(arrow, 0, 0, 0)
            SpinnerGravity.TOP -> setCompoundDrawablesRelativeWithIntrinsicBounds(0, arrow, 0, 0)
            SpinnerGravity.END -> setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, arrow, 0)
            SpinnerGravity.BOTTOM -> setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, arrow)
        }
    }

    override fun onDetachedFromWindow() {
        dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * Makes a spinner in code with its listeners set; build() gives it. The static invoke*
     * functions are the bodies of the listener relays SpinnerItemSelectedListener and
     * SpinnerDismissCompleteListener.
     */
    class Builder(context: Context) {
        private val powerSpinnerView = PowerSpinnerView(context)

        fun <T> setOnSpinnerItemSelectedListener(block: (oldIndex: Int, oldItem: T?, newIndex: Int, newItem: T) -> Unit) =
            apply { powerSpinnerView.setOnSpinnerItemSelectedListener(block) }

        fun setOnSpinnerDismissListener(block: () -> Unit) =
            apply { powerSpinnerView.setOnSpinnerDismissListener(block) }

        fun build(): PowerSpinnerView = powerSpinnerView

        companion object {
            @JvmStatic
            fun invokeDismissListener(block: () -> Unit) = block()

            @JvmStatic
            fun invokeItemSelectedListener(
                block: (Int, Any?, Int, Any?) -> Unit,
                oldIndex: Int,
                oldItem: Any?,
                newIndex: Int,
                newItem: Any?,
            ) = block(oldIndex, oldItem, newIndex, newItem)
        }
    }

    companion object {
        const val NO_SELECTED_INDEX = -1
        private const val ELEVATION = 4f

        /** A tap on the spinner (relays SpinnerRouteClickListener, case 0). */
        @JvmStatic
        fun onSpinnerClick(spinnerView: PowerSpinnerView, view: View) = spinnerView.showOrDismiss()

        /** Body of the relay SpinnerOutsideTouchListener. */
        @JvmStatic
        fun onOutsideTouch(block: (View, MotionEvent) -> Unit, view: View, event: MotionEvent) = block(view, event)
    }
}
