/*
 * Binds one facet's Bucket values either as checkable rows, when type is exactly "select", or as
 * range sliders for any other type. The type is fixed for the adapter, so every row uses the same
 * holder kind. onCreateViewHolder and onBindViewHolder must make the same type check, or the cast
 * in onBindViewHolder fails. A tap on a checkable row reports its index to onFilterValueSelect.
 * Releasing a slider reports the chosen minimum, maximum and index to onFilterValueSlide. The
 * adapter never changes Bucket.selected; the check image only shows what that flag holds at bind
 * time.
 */
package com.bratelor.shopifymobileapp.ui.filter.searchanise

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.slider.LabelFormatter.LABEL_GONE
import com.google.android.material.slider.RangeSlider
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getFlotNumber
import com.bratelor.shopifymobileapp.data.models.search.searchanise.Bucket
import com.bratelor.shopifymobileapp.databinding.AdapterFilterSliderValueBinding
import com.bratelor.shopifymobileapp.databinding.AdapterFilterValueBinding
import com.bratelor.shopifymobileapp.ui.address.AddressFilterReviewClickListener

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList

class SearchaniseFilterValueAdapter(
    private val value:ArrayList<Bucket>,
    private val type:String,
    private val onFilterValueSelect:(Int) -> Unit = {},
    private val onFilterValueSlide:(Float, Float, Int) -> Unit = {_,_,_ ->}

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        /**
         * One formatter shared by every slider holder. It shows at most two decimals and drops
         * trailing zeros, so 5.0 becomes "5".
         */
        val numFormat = DecimalFormat("#.##")

        init {
            // Rounds up at the second decimal, so 12.341 is shown as "12.35" and never as "12.34".
            numFormat.roundingMode = RoundingMode.CEILING
        }
    }
    override fun getItemCount(): Int {
        return value.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The comparison is exact and case-sensitive, so "Select" or any other string is bound as
        // a slider.
        if (type == "select"){
            (holder as FilterSelectViewHolder).setData(value[position], onFilterValueSelect, position)
        } else{
            (holder as FilterSliderViewHolder).setData(value[position], onFilterValueSlide, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (type == "select"){
            val binding = AdapterFilterValueBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            FilterSelectViewHolder(binding)
        } else{
            val binding = AdapterFilterSliderValueBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            FilterSliderViewHolder(binding)
        }
    }

    class FilterSelectViewHolder(var binding: AdapterFilterValueBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data:Bucket, onFilterValueSelect:(Int) -> Unit,position:Int){
            binding.txtTitle.text = data.value
            if (data.selected){
                binding.check.setBackgroundResource(R.drawable.filter_check)
            } else{
                binding.check.setBackgroundResource(R.drawable.filter_uncheck)
            }
            // A tap anywhere on the row is handled by the row handler, which forwards it to the
            // check mark.
            binding.root.setOnClickListener(AddressFilterReviewClickListener(this, 1))
            binding.check.setOnClickListener(SearchFilterSelectClickRelay(position, onFilterValueSelect))
        }

        companion object {
            /** The row tapped (relay AddressFilterReviewClickListener, selector 1): same as its check mark. */
            @JvmStatic
            fun onRootClick(holder: FilterSelectViewHolder, view: View) {
                // performClick runs the check mark's own listener, so a row tap and a check tap
                // report the same position.
                holder.binding.check.performClick()
            }

            /** The check mark tapped (relay SearchFilterSelectClickRelay). */
            @JvmStatic
            fun onValueClick(onFilterValueSelect: (Int) -> Unit, position: Int, view: View) {
                onFilterValueSelect(position)
            }
        }
    }

    class FilterSliderViewHolder(var binding: AdapterFilterSliderValueBinding) : RecyclerView.ViewHolder(binding.root){
        fun setData(data: Bucket,listener:(Float, Float,Int) -> Unit,position: Int){

            // from and to set the slider track bounds. The thumbs are placed separately, at
            // sliderMin and sliderMax.
            val from = data.from.getFlotNumber()
            val to = data.to.getFlotNumber()
            // -1F means no stored thumb value. In that case the thumb falls back to the bucket's
            // left or right value. For example, minValue -1F and left "10" put the minimum thumb
            // at 10.
            val sliderMin = if (data.minValue == -1F) data.left.getFlotNumber() else data.minValue
            val sliderMax = if (data.maxValue == -1F) data.right.getFlotNumber() else data.maxValue
            binding.tvMinValue.text = numFormat.format(sliderMin)
            binding.tvMaxValue.text = numFormat.format(sliderMax)

            // Holders are recycled, so listeners from an earlier bind are removed. Otherwise a
            // release would also fire an old listener carrying a stale position.
            binding.slider.clearOnSliderTouchListeners()
            // When from equals to, the range has no width and RangeSlider needs valueFrom below
            // valueTo. So only the label is hidden, the bounds and values stay as they were, and
            // no listener is attached.
            if (from == to){
                binding.slider.labelBehavior = LABEL_GONE
            } else{
                // The bounds are set before setValues so that the thumb values are checked against
                // this bucket's range, not the previous one.
                binding.slider.valueFrom = from
                binding.slider.valueTo = to
                binding.slider.setValues(sliderMin, sliderMax)
                binding.slider.addOnSliderTouchListener(object :
                    RangeSlider.OnSliderTouchListener{
                    @SuppressLint("RestrictedApi")
                    override fun onStartTrackingTouch(slider: RangeSlider) {

                    }

                    @SuppressLint("RestrictedApi")
                    override fun onStopTrackingTouch(slider: RangeSlider) {
                        // The values come in ascending thumb order, so index 0 is the lower thumb
                        // and index 1 is the upper thumb.
                        val values = binding.slider.values
                        binding.tvMinValue.text = numFormat.format(values[0])
                        binding.tvMaxValue.text = numFormat.format(values[1])

                        // Fires only when the finger lifts, never during a drag, so the caller
                        // gets one update per gesture.
                        listener(values[0], values[1],position)
                    }

                })
            }
        }
    }
}
