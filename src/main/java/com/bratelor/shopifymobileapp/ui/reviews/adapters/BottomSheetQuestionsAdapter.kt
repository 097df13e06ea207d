/*
 * Binds one row per HulkAppsQuestions: the author or an anonymous label, the date, the question,
 * the answer and, when the store's settings allow it, helpful votes. The settings are read once
 * from BaseApplication when the adapter is built. Taps on the two vote counts go through click
 * relays to the companion, which calls tvHelpful or tvNotHelpful with the row position. The owning
 * screen sends the vote and later passes a new list to updateQuestions.
 */
package com.bratelor.shopifymobileapp.ui.reviews.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.ItemProductDetailQuestionLargeBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsQuestions
import com.bratelor.shopifymobileapp.ui.customSections.adapters.ProductMediaClickListener
import com.bratelor.shopifymobileapp.ui.customSections.adapters.RecentViewsFilterClickListener

/**
 * The questions of a product with the store's answers; when the store shows helpful votes, each
 * row has "helpful" / "not helpful" with their counts (this customer's own vote filled).
 */
class BottomSheetQuestionsAdapter(
    private val context: Context,
    private var questions: ArrayList<HulkAppsQuestions>,
    private val tvHelpful: (pos: Int) -> Unit,
    private val tvNotHelpful: (pos: Int) -> Unit,
) : RecyclerView.Adapter<ViewBindingHolder<ItemProductDetailQuestionLargeBinding>>() {

    /**
     * Read once at construction, so a later change to the settings shows only in a new adapter.
     * Missing settings hide both the votes and the names.
     */
    private val displayHelpfulViews = BaseApplication.hulkReviewDisplaySettings?.isHelpfulEnabled ?: false
    private val displayName = BaseApplication.hulkReviewDisplaySettings?.displaySettings?.name ?: false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindingHolder(
        ItemProductDetailQuestionLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProductDetailQuestionLargeBinding>, position: Int) {
        val question = questions[position]
        with(holder.binding) {
            // Names appear only when the settings allow them; otherwise every row shows the
            // anonymous label.
            tvQuestioner.text = if (displayName) question.author else context.getString(R.string.anonymous)
            // The trailing ".000000Z" is stripped so the text matches the pattern passed along. A
            // null createdAt leaves the date empty.
            tvDate.text = question.createdAt?.let {
                Utils.getDateGivenFormatToRequireFormat(it.replace(".000000Z", ""), "yyyy-MM-dd'T'HH:mm:ss")
            }
            tvQuestion.text = question.body
            // A blank or missing answer shows the no-answer text instead.
            tvAnswer.text = if (question.answer.isNullOrBlank()) context.getString(R.string.product_no_answer)
            else context.getString(R.string.product_answer, question.answer)
            if (displayHelpfulViews) {
                labelSuccess.beVisible()
                tvHelpful.beVisible()
                tvNotHelpful.beVisible()
                labelSuccess.text = BaseApplication.hulkReviewDisplaySettings?.language?.reviewsList?.isHelpfulLabel
                    ?: "Was this helpful?"
                // customerResponse true fills the thumb up, false fills the thumb down, and null
                // leaves both outlined.
                val up = ContextCompat.getDrawable(context,
                    if (question.helpfuls?.customerResponse == true) R.drawable.ic_thumb_up_fill else R.drawable.ic_thumb_up_outline)
                val down = ContextCompat.getDrawable(context,
                    if (question.helpfuls?.customerResponse == false) R.drawable.ic_unlike_fill else R.drawable.ic_unlike_outline)
                // setCompoundDrawables draws nothing without bounds, so each icon gets a 60×60
                // pixel box.
                up?.setBounds(0, 0, 60, 60)
                down?.setBounds(0, 0, 60, 60)
                tvHelpful.setCompoundDrawables(up, null, null, null)
                tvNotHelpful.setCompoundDrawables(down, null, null, null)
                // A missing count shows as empty text, not 0.
                tvHelpful.text = question.helpfuls?.positive?.toString() ?: ""
                tvNotHelpful.text = question.helpfuls?.negative?.toString() ?: ""
            } else {
                labelSuccess.beGone()
                tvHelpful.beGone()
                tvNotHelpful.beGone()
            }
            // Listeners are set on every row, even when the vote views are hidden.
            tvHelpful.setOnClickListener(RecentViewsFilterClickListener(this@BottomSheetQuestionsAdapter, position, 2))
            tvNotHelpful.setOnClickListener(ProductMediaClickListener(this@BottomSheetQuestionsAdapter, position, 2))
        }
    }

    override fun getItemCount() = questions.size

    fun updateQuestions(list: ArrayList<HulkAppsQuestions>) {
        // The new list is used as given, not copied, and every row is redrawn.
        questions = list
        notifyDataSetChanged()
    }

    companion object {
        /** "Helpful" (relay RecentViewsFilterClickListener, action 2). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onHelpfulClick(adapter: BottomSheetQuestionsAdapter, position: Int, view: View) = adapter.tvHelpful(position)

        /** "Not helpful" (relay ProductMediaClickListener, action 2). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$1")
        fun onNotHelpfulClick(adapter: BottomSheetQuestionsAdapter, position: Int, view: View) = adapter.tvNotHelpful(position)
    }
}
