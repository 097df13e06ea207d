package com.bratelor.shopifymobileapp.commons.views.powerSpinner

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a [PowerSpinnerView]'s list: one text row per item (its toString), in the spinner's
 * text colour, size and typeface. A tapped row becomes the spinner's selection.
 */
class IconSpinnerAdapter(
    private val spinnerView: PowerSpinnerView,
) : RecyclerView.Adapter<IconSpinnerAdapter.IconSpinnerViewHolder>() {

    private val items = ArrayList<Any?>()

    /** Replaces the rows. */
    fun setItems(itemList: List<Any?>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    fun getItem(index: Int): Any? = items[index]

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconSpinnerViewHolder {
        val row = AppCompatTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(
                spinnerView.paddingLeft, spinnerView.paddingTop,
                spinnerView.paddingRight, spinnerView.paddingBottom
            )
            setTextColor(spinnerView.currentTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, spinnerView.textSize)
            typeface = spinnerView.typeface
        }
        val holder = IconSpinnerViewHolder(row)
        row.setOnClickListener(SpinnerItemClickListener(0, holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: IconSpinnerViewHolder, position: Int) {
        holder.textView.text = items[position]?.toString().orEmpty()
    }

    /** Selects the item at [index] in the spinner; an index outside the list changes nothing. */
    fun notifyItemSelected(index: Int) {
        if (index !in items.indices) return
        spinnerView.notifyItemSelected(index, items[index])
    }

    class IconSpinnerViewHolder(val textView: AppCompatTextView) : RecyclerView.ViewHolder(textView)

    companion object {
        /** A row tap (relay SpinnerItemClickListener, case 0). */
        @JvmStatic
        fun onItemClick(holder: IconSpinnerViewHolder, adapter: IconSpinnerAdapter, view: View) {
            adapter.notifyItemSelected(holder.bindingAdapterPosition)
        }
    }
}
