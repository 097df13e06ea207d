/*
 * Binds product reviews from one of four review providers into a large review row shown in a
 * bottom sheet. The adapter holds one ReviewAppState, and both the item count and each bind branch
 * on its subtype, handing the row binding and one review to a provider-specific setup method. Only
 * Hulk reviews get helpful votes, custom fields, a verified badge and media. Helpful and
 * not-helpful taps travel from per-row click listener objects through the companion functions into
 * the constructor callbacks, and updateHulkReviews swaps the Hulk list and rebinds every row.
 */
package com.bratelor.shopifymobileapp.ui.reviews.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getWithoutHtmlTags
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.reviews.HulkReviewState
import com.bratelor.shopifymobileapp.data.models.reviews.JudgeMeState
import com.bratelor.shopifymobileapp.data.models.reviews.ReviewAppState
import com.bratelor.shopifymobileapp.data.models.reviews.StampedIOState
import com.bratelor.shopifymobileapp.data.models.reviews.YotPoState
import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoReview
import com.bratelor.shopifymobileapp.databinding.ItemProductDetailReviewLargeBinding
import com.bratelor.shopifymobileapp.ui.customSections.adapters.BottomSheetReviewsClickListener
import com.bratelor.shopifymobileapp.ui.customSections.adapters.ProductSubscriptionClickListener
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviews
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReview
import com.bratelor.shopifymobileapp.repository.models.responseModel.SIOReview
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.HulkReviewsCustomBlocksAdapter
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.ReviewImagesAdapter

/**
 * The helpful and not-helpful callbacks default to no-ops, so callers that don't need votes can
 * omit them. The media callback has no default and must always be supplied.
 */
class BottomSheetReviewsAdapter(private val context: Context, private var reviewAppState: ReviewAppState,
                                private val tvHelpful: (pos: Int) -> Unit = {},
                                private val tvNotHelpful: (pos: Int) -> Unit = {},
                                private val onHulkReviewMediaClick: (imagePosition: Int, reviewPosition: Int) -> Unit): RecyclerView.Adapter<ViewBindingHolder<ItemProductDetailReviewLargeBinding>>() {


    // These three flags read the global Hulk settings once, on first use. If the settings are
    // null, each flag is false, which hides the matching views.
    private val displayHelpfulViews by lazy { BaseApplication.hulkReviewDisplaySettings?.isHelpfulEnabled ?: false }
    private val displayName by lazy { BaseApplication.hulkReviewDisplaySettings?.displaySettings?.name ?: false }
    private val displayVerify by lazy { BaseApplication.hulkReviewDisplaySettings?.isVerifiedEnabled ?: false }
    // The four vote icons load lazily and are shared by every row, so one Drawable instance can
    // sit in several rows' TextViews at once.
    private val imageUpvote by lazy { ContextCompat.getDrawable(context, R.drawable.ic_thumb_up_outline)
    }
    private val imageUpvoteSelected by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_thumb_up_fill)
    }
    private val imageDownVote by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_unlike_outline)
    }
    private val imageDownVoteSelected by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_unlike_fill)
    }

    // These scratch fields are overwritten at the start of each Hulk bind before they are read, so
    // a previous row's choice never carries over.
    private var upvoteImage: Drawable? = null
    private var downVoteImage: Drawable? = null

    override fun getItemCount(): Int {
        // The when has no else branch, so these four subtypes must cover every ReviewAppState for
        // this expression to compile.
        return when(reviewAppState){
            is YotPoState -> { (reviewAppState as YotPoState).reviews.size }
            is JudgeMeState -> { (reviewAppState as JudgeMeState).reviews.size }
            is StampedIOState -> { (reviewAppState as StampedIOState).reviews.size }
            is HulkReviewState -> { (reviewAppState as HulkReviewState).reviews.size }
        }
    }


    override fun onBindViewHolder(holder: ViewBindingHolder<ItemProductDetailReviewLargeBinding>, position: Int) {
        // Removes any line cap so the full review text shows in the sheet.
        holder.binding.tvDescription.maxLines = Int.MAX_VALUE
        // Both listeners capture the bind-time position. That position stays current because
        // updateHulkReviews rebinds every row through notifyDataSetChanged.
        holder.binding.tvHelpful.setOnClickListener(BottomSheetReviewsClickListener(this, position, 1))
        holder.binding.tvNotHelpful.setOnClickListener(ProductSubscriptionClickListener(this, position, 2))

        when(reviewAppState){
            is YotPoState -> { setupYotPoReview(holder.binding, (reviewAppState as YotPoState).reviews[position]) }
            is JudgeMeState -> { setupJudgeMeReview(holder.binding, (reviewAppState as JudgeMeState).reviews[position]) }
            is StampedIOState -> { setupStampedIOReview(holder.binding, (reviewAppState as StampedIOState).reviews[position].review) }
            is HulkReviewState -> { setupHulkReview(holder.binding, (reviewAppState as HulkReviewState).reviews[position], position) }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemProductDetailReviewLargeBinding> {
        return ViewBindingHolder(ItemProductDetailReviewLargeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    // Rows are recycled, so every optional view here is set visible or gone on each bind and never
    // left in a state from an earlier review.
    private fun setupHulkReview(binding: ItemProductDetailReviewLargeBinding, reviews: HulkReviews, position: Int){
        if(displayHelpfulViews) {
            binding.labelSuccess.beVisible()
            binding.tvHelpful.beVisible()
            binding.tvNotHelpful.beVisible()

            val helpfulLabel = BaseApplication.hulkReviewDisplaySettings?.language?.reviewsList?.isHelpfulLabel ?: "Was this review helpful?"
            binding.labelSuccess.text = helpfulLabel

            upvoteImage = imageUpvote
            downVoteImage = imageDownVote

            // If customerResponse is true, only the up icon is filled. If it is false, only the
            // down icon is filled. If it is null, both stay outlined.
            if(reviews.helpfuls?.customerResponse == true){
                upvoteImage = imageUpvoteSelected
            }
            else if(reviews.helpfuls?.customerResponse == false){
                downVoteImage = imageDownVoteSelected
            }

            // setCompoundDrawables draws nothing sensible without explicit bounds, unlike the
            // intrinsic-bounds variant, so both icons are fixed at 60 by 60 pixels.
            upvoteImage?.setBounds(0, 0, 60, 60)
            downVoteImage?.setBounds(0, 0, 60, 60)


            binding.tvHelpful.setCompoundDrawables(upvoteImage, null , null, null)
            binding.tvNotHelpful.setCompoundDrawables(downVoteImage, null, null, null)

            // Vote counts show as plain numbers, for example a positive count of 3 gives "3". A
            // null count gives empty text.
            binding.tvHelpful.text = reviews.helpfuls?.positive?.toString() ?: ""
            binding.tvNotHelpful.text = reviews.helpfuls?.negative?.toString() ?: ""
        }
        else{
            binding.labelSuccess.beGone()
            binding.tvHelpful.beGone()
            binding.tvNotHelpful.beGone()
        }

        // A new custom-block adapter and layout manager are created on every bind that has fields.
        // A null or empty list hides the block.
        if(!reviews.customFields.isNullOrEmpty()){
            binding.rvCustomBlocks.beVisible()
            val adapter =
                HulkReviewsCustomBlocksAdapter(reviews.customFields!!)
            binding.rvCustomBlocks.adapter = adapter
            binding.rvCustomBlocks.layoutManager = LinearLayoutManager(context)
        }
        else{
            binding.rvCustomBlocks.beGone()
        }

        // Removes the ".000000Z" suffix so the remaining text matches the seconds-precision
        // pattern passed to Utils. When createdAt is null, the date text is left untouched.
        reviews.createdAt?.let {
            binding.tvDate.text =
                Utils.getDateGivenFormatToRequireFormat(
                    it.replace(".000000Z", ""),
                    "yyyy-MM-dd'T'HH:mm:ss"
                )
        }

        // The badge shows only when verification display is on and the review is verified. The
        // name branch below can still hide it.
        if(displayVerify){
            if(reviews.verified){
                binding.ivCertifiedBuyer.beVisible()
            }
            else{
                binding.ivCertifiedBuyer.beGone()
            }
        }
        else{
            binding.ivCertifiedBuyer.beGone()
        }

        if(displayName){
            binding.tvName.text = reviews.author ?: ""
        }
        else{
            // When names are hidden, the badge is also forced gone. For example, displayVerify
            // true, verified true and displayName false leaves no badge.
            binding.tvName.text = context.getString(R.string.anonymous)
            binding.ivCertifiedBuyer.beGone()
        }

        // The numeric rating is converted to text and inserted into the text_review_average
        // resource string.
        binding.tvRating.text = context.getString(R.string.text_review_average, reviews.rating.toString())
        binding.tvTitle.text = reviews.title ?: ""

        if(!reviews.body.isNullOrEmpty()){
            binding.tvDescription.beVisible()
            binding.tvDescription.text = reviews.body
        }
        else{
            binding.tvDescription.beGone()
        }

        // Null or empty media hides the image strip. Otherwise a tap reports the tapped image
        // index and this row's position, and the adapter's second lambda argument is ignored.
        reviews.media?.let { media ->
            if (media.isNotEmpty()) {
                val adapter = ReviewImagesAdapter(
                    context,
                    media,
                    { imagePos, _ ->
                        onHulkReviewMediaClick(imagePos,position)
                    }
                )
                binding.rvReviewImages.adapter = adapter
                binding.rvReviewImages.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.rvReviewImages.beVisible()
            } else {
                binding.rvReviewImages.beGone()
            }
        } ?: run {
            binding.rvReviewImages.beGone()
        }

    }

    // Judge.me rows never show images. Body HTML is stripped, and a null body leaves the
    // description text null.
    private fun setupJudgeMeReview(binding: ItemProductDetailReviewLargeBinding, review: JudgeMeReview){
        binding.rvReviewImages.beGone()
        binding.tvRating.text = context.getString(R.string.text_review_average, review.rating.toString())
        binding.tvTitle.text = review.title ?: ""
        binding.tvDescription.text = review.body?.let { getWithoutHtmlTags(it) }
        binding.tvName.text = review.reviewer?.name ?: ""
        review.createdAt?.let {
            // The Judge.me createdAt string is passed unchanged with this pattern, while the Hulk,
            // Stamped and Yotpo paths trim a suffix first.
            binding.tvDate.text = Utils.getDateGivenFormatToRequireFormat( it, "yyyy-MM-dd'T'HH:mm:ss+SS:SS")
        }
    }

    // The Stamped review itself may be null. When it is, the title, name and description are
    // blank, the date is skipped, and the rating falls back to "5".
    private fun setupStampedIOReview(binding: ItemProductDetailReviewLargeBinding, review: SIOReview?){
        binding.rvReviewImages.beGone()
        binding.tvRating.text = context.getString(R.string.text_review_average, review?.rating ?: "5")
        binding.tvTitle.text = review?.title ?: ""
        binding.tvDescription.text = review?.body?.let { getWithoutHtmlTags(it) }
        binding.tvName.text = review?.author ?: ""
        review?.dateCreated?.let {
            binding.tvDate.text = Utils.getDateGivenFormatToRequireFormat(it.replace(".000Z", ""),"yyyy-MM-dd'T'HH:mm:ss")
        }
    }

    // Yotpo uses score for the rating, content for the body and the user's display name for the
    // author.
    private fun setupYotPoReview(binding: ItemProductDetailReviewLargeBinding, review: YotPoReview){
        binding.rvReviewImages.beGone()
        binding.tvRating.text = context.getString(R.string.text_review_average, review.score.toString())
        binding.tvTitle.text = review.title ?: ""
        binding.tvDescription.text = review.content?.let { getWithoutHtmlTags(it) }
        binding.tvName.text = review.user?.displayName ?: ""
        review.createdAt?.let {
            binding.tvDate.text = Utils.getDateGivenFormatToRequireFormat(it.replace(".000Z", ""),"yyyy-MM-dd'T'HH:mm:ss")
        }
    }

    // Requires the adapter to hold a HulkReviewState, because any other state makes this cast
    // throw. The new list replaces the old one and every row is redrawn.
    fun updateHulkReviews(list: ArrayList<HulkReviews>){
        (reviewAppState as HulkReviewState).reviews = list
        notifyDataSetChanged()
    }

    // These static entry points let the click listener classes reach the private callbacks through
    // an adapter reference and a row position. The View argument is not used.
    companion object {
        /** "Helpful" (relay BottomSheetReviewsClickListener, action 1). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$0")
        fun onHelpfulClick(adapter: BottomSheetReviewsAdapter, position: Int, view: View) = adapter.tvHelpful.invoke(position)

        /** "Not helpful" (relay ProductSubscriptionClickListener, action 2). */
        @JvmStatic
        @JvmName("onBindViewHolder\$lambda\$1")
        fun onNotHelpfulClick(adapter: BottomSheetReviewsAdapter, position: Int, view: View) = adapter.tvNotHelpful.invoke(position)
    }
}
