/*
 * Shows a product header built from intent extras, and two lists that mirror the shared
 * UtilLiveData values. The observers copy each posted list into the local reviews and questions
 * lists, and the adapters draw from those. A vote stores the item's id and calls
 * ProductDetailsViewModel. When the answer arrives, the handler sets that item's helpfuls and
 * posts a fresh copy of the list, so both this screen and the product screen redraw. The media
 * viewer is an overlay in this layout, and a back-press callback is enabled only while the viewer
 * shows. onCreate must create the adapters before observeData, because the observers call them.
 */
package com.bratelor.shopifymobileapp.ui.reviews

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.loadImage
import com.bratelor.shopifymobileapp.commons.extensions.observe
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.data.models.reviews.HulkReviewState
import com.bratelor.shopifymobileapp.databinding.ActivityViewAllReviewBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsQuestions
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviews
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GoogleAnalyticsManager
import com.bratelor.shopifymobileapp.ui.account.logout.LogoutClickDispatcher
import com.bratelor.shopifymobileapp.ui.address.AddressReviewClickListener
import com.bratelor.shopifymobileapp.ui.commons.BaseActivity
import com.bratelor.shopifymobileapp.ui.commons.UtilLiveData
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailsViewModel
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.ReviewImagesPagerAdapter
import com.bratelor.shopifymobileapp.ui.reviews.adapters.BottomSheetQuestionsAdapter
import com.bratelor.shopifymobileapp.ui.reviews.adapters.BottomSheetReviewsAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every review and question of the store's own review app for one product, in two tabs; the
 * lists come from the product screen through UtilLiveData (hulkReview, hulkQuestion), votes are
 * sent from here and go back the same way. A review's media open full screen. "Write a review" /
 * "Ask a question" go back to the product screen (UtilLiveData.buttonWriteAReviewClick: true for
 * a review, false for a question), which holds the forms.
 */
class ViewAllReviewActivity : BaseActivity<ActivityViewAllReviewBinding>() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be read from the main
     * thread.
     */
    override val binding: ActivityViewAllReviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityViewAllReviewBinding.inflate(layoutInflater)
    }

    private val mViewModel: ProductDetailsViewModel by viewModel()
    private val utilLiveData: UtilLiveData by inject()

    /**
     * Positions coming back from the adapters and from the intent are looked up in these local
     * lists.
     */
    private val reviews = ArrayList<HulkReviews>()
    private val questions = ArrayList<HulkAppsQuestions>()
    private lateinit var reviewsAdapter: BottomSheetReviewsAdapter
    private lateinit var questionsAdapter: BottomSheetQuestionsAdapter
    /**
     * onWriteReviewClick reads this to tell the product screen which form to open.
     */
    private var isReviewsTab = true
    /**
     * Holds the id of the item whose vote is waiting for a response; only one is kept per list.
     * The response is applied to whichever item carries this id, and then it is cleared.
     */
    private var pendingReviewId: String? = null
    private var pendingQuestionId: String? = null

    /** Closes the media viewer instead of the screen while it is open. */
    private val closeViewer = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = closeMediaViewer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If super.onCreate has already finished the activity, nothing else is set up.
        if (isFinishing) return
        setupToolbar(binding.appbar, false)
        binding.appbar.imageLeftMenu.beVisible()
        binding.appbar.imageLeftMenu.setImageResource(R.drawable.ic_back)
        binding.appbar.imageLeftMenu.setOnClickListener(LogoutClickDispatcher(this, 1))
        binding.appbar.textViewToolBarTitle.text = getString(R.string.product_reviews_title)
        // The callback is tied to this activity's lifecycle. It starts disabled, so back closes
        // the screen until the viewer opens.
        onBackPressedDispatcher.addCallback(this, closeViewer)
        setupProduct()
        // The adapters must exist before observeData, whose callbacks call updateHulkReviews and
        // updateQuestions.
        setupLists()
        binding.tabReviews.setOnClickListener { selectTab(true) }
        binding.tabQuestions.setOnClickListener { selectTab(false) }
        binding.buttonWriteAReview.setOnClickListener(AddressReviewClickListener(this, 1))
        binding.ivCloseImage.setOnClickListener { closeMediaViewer() }
        observeData()
        selectTab(true)
        // -1 means there is no review to open. For 0 or above, openMediaViewer looks the review up
        // by position in reviews, so that list is filled from the current shared value first.
        val reviewPosition = intent.getIntExtra(EXTRA_REVIEW_POSITION, -1)
        if (reviewPosition >= 0) {
            reviews.addAll(utilLiveData.hulkReview.value.orEmpty())
            openMediaViewer(intent.getIntExtra(EXTRA_IMAGE_POSITION, 0), reviewPosition)
        }
    }

    override fun sendScreenEvent() {
        if (AppFeatures.isGoogleAnalyticsEnabled())
            GoogleAnalyticsManager.sendScreenName(firebaseAnalytics, screenTracker.viewAllReviews)
    }

    private fun setupProduct() {
        binding.tvProductTitle.text = intent.getStringExtra(EXTRA_TITLE)
        binding.roundedView.loadImage(intent.getStringExtra(EXTRA_IMAGE))
        binding.ratingBar.rating = intent.getFloatExtra(EXTRA_RATING, 0f)
        // The count is the extra passed in (default 0), not the size of the list.
        binding.tvReviewCount.text = getString(R.string.product_reviews_total, intent.getIntExtra(EXTRA_COUNT, 0))
        binding.tvTitle.text = getString(R.string.product_reviews_title)
    }

    private fun setupLists() {
        reviewsAdapter = BottomSheetReviewsAdapter(this, HulkReviewState(reviews), { voteReview(it, true) }, { voteReview(it, false) }) { imagePosition, reviewPosition ->
            openMediaViewer(imagePosition, reviewPosition)
        }
        binding.rvReviews.layoutManager = LinearLayoutManager(this)
        binding.rvReviews.adapter = reviewsAdapter
        questionsAdapter = BottomSheetQuestionsAdapter(this, questions, { voteQuestion(it, true) }, { voteQuestion(it, false) })
        binding.rvQuestions.layoutManager = LinearLayoutManager(this)
        binding.rvQuestions.adapter = questionsAdapter
    }

    private fun observeData() {
        // A null list is treated as empty.
        observe(utilLiveData.hulkReview) { list ->
            reviews.clear()
            reviews.addAll(list.orEmpty())
            reviewsAdapter.updateHulkReviews(reviews)
        }
        observe(utilLiveData.hulkQuestion) { list ->
            questions.clear()
            questions.addAll(list.orEmpty())
            questionsAdapter.updateQuestions(questions)
        }
        observe(mViewModel.mHulkReviewHelpfulResponse) { response ->
            response ?: return@observe Unit
            // If no review carries the pending id, nothing changes, but the list is still posted.
            reviews.firstOrNull { it.id == pendingReviewId }?.helpfuls = response.data
            pendingReviewId = null
            // A new list must be posted. Posting reviews itself would make the observer above
            // clear it and then add from that same, now empty, list.
            utilLiveData.hulkReview.value = ArrayList(reviews)
        }
        observe(mViewModel.mHulkQuestionHelpfulResponse) { response ->
            response ?: return@observe Unit
            questions.firstOrNull { it.id == pendingQuestionId }?.helpfuls = response.data
            pendingQuestionId = null
            utilLiveData.hulkQuestion.value = ArrayList(questions)
        }
        // Shows any error message from the view model as a toast; a null message shows nothing.
        observe(mViewModel.errorResponse) { it.message?.showToast(this) }
    }

    /**
     * Only one list is visible at a time, and the shared button's label follows the selected tab.
     */
    private fun selectTab(reviewsTab: Boolean) {
        isReviewsTab = reviewsTab
        val selected = getColor(R.color.colorText)
        val other = getColor(R.color.colorTextSecondary)
        binding.tabReviews.setTextColor(if (reviewsTab) selected else other)
        binding.tabQuestions.setTextColor(if (reviewsTab) other else selected)
        if (reviewsTab) {
            binding.rvReviews.beVisible()
            binding.rvQuestions.beGone()
            binding.buttonWriteAReview.text = getString(R.string.lbl_write_a_review)
        } else {
            binding.rvReviews.beGone()
            binding.rvQuestions.beVisible()
            binding.buttonWriteAReview.text = getString(R.string.product_ask_question)
        }
    }

    /**
     * A position that is no longer in the list is ignored, and no vote is sent.
     */
    private fun voteReview(position: Int, isHelpful: Boolean) {
        val review = reviews.getOrNull(position) ?: return
        pendingReviewId = review.id
        mViewModel.addReviewHelpful(review.id, isHelpful)
    }

    private fun voteQuestion(position: Int, isHelpful: Boolean) {
        val question = questions.getOrNull(position) ?: return
        pendingQuestionId = question.id
        mViewModel.addQuestionHelpful(question.id, isHelpful)
    }

    /** The review's pictures and videos full screen, at [imagePosition]. */
    private fun openMediaViewer(imagePosition: Int, reviewPosition: Int) {
        // If there is no review at that position, or it has no media, the viewer stays closed.
        // imagePosition is handed to the pager as given.
        val media = reviews.getOrNull(reviewPosition)?.media ?: return
        binding.reviewImagesViewer.adapter = ReviewImagesPagerAdapter(this, media)
        binding.reviewImagesViewer.currentItem = imagePosition
        binding.layoutReviewImages.beVisible()
        closeViewer.isEnabled = true
    }

    private fun closeMediaViewer() {
        binding.layoutReviewImages.beGone()
        // Dropping the adapter releases the previous review's pages.
        binding.reviewImagesViewer.adapter = null
        // Back goes back to closing the screen.
        closeViewer.isEnabled = false
    }

    companion object {
        /**
         * Read in setupProduct and onCreate. EXTRA_REVIEW_POSITION opens the viewer on that review
         * as soon as the screen starts.
         */
        const val EXTRA_TITLE = "productTitle"
        const val EXTRA_IMAGE = "productImage"
        const val EXTRA_RATING = "averageRating"
        const val EXTRA_COUNT = "totalReviews"
        const val EXTRA_REVIEW_POSITION = "reviewPosition"
        const val EXTRA_IMAGE_POSITION = "imagePosition"

        /** The toolbar back icon (relay LogoutClickDispatcher, selector 1). */
        @JvmStatic
        fun onBackClick(activity: ViewAllReviewActivity, view: View) = activity.onBackPressedDispatcher.onBackPressed()

        /** "Write a review" / "Ask a question" (relay AddressReviewClickListener, selector 1). */
        @JvmStatic
        fun onWriteReviewClick(activity: ViewAllReviewActivity, view: View) {
            // Sends true from the reviews tab and false from the questions tab, then closes this
            // screen so the product screen can open the form.
            activity.utilLiveData.buttonWriteAReviewClick.value = activity.isReviewsTab
            activity.finish()
        }
    }
}
