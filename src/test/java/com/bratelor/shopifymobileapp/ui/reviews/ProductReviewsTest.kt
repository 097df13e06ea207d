/*
 * Drives the product screen against stub review services and checks three things: that reviews and
 * questions appear, that the write-a-review and ask-a-question forms reach the stub server, and
 * that the all-reviews screen switches tabs and shows photos full screen. Each test passes
 * openProduct a setup block that calls useProvider, and sometimes signInJane, so one of the four
 * review flags is on. Assertions read the screen's views or the lists the stub services stored,
 * and they wait on counts because loads and posts finish asynchronously.
 */
package com.bratelor.shopifymobileapp.ui.reviews

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.setLoggedIn
import com.bratelor.shopifymobileapp.commons.extensions.setUserId
import com.bratelor.shopifymobileapp.commons.views.powerSpinner.PowerSpinnerView
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.ui.productDetail.ProductDetailActivity
import com.bratelor.shopifymobileapp.ui.productDetail.ProductScreenTest
import com.bratelor.shopifymobileapp.ui.productDetail.dialogs.HulkQuestionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.services.HulkReviewsService
import stubs.services.JudgeMeService
import stubs.services.StampedService
import stubs.services.YotpoReviewsService
import java.io.File

/** Reviews and questions of the four review apps on the product screen, and "View all". */
class ProductReviewsTest : ProductScreenTest() {

    /**
     * Custom getter, so the service lookup runs on every access rather than once when the test
     * object is built.
     */
    private val hulk get() = server.service<HulkReviewsService>()

    /** Only [provider] on, as the store's settings would have it. */
    private fun useProvider(provider: String) {
        // Each flag compares against its own literal, so an unknown provider string turns all four
        // off; useProvider("hulk") leaves the JudgeMe, Yotpo and Stamped flags false.
        AppFeatures.isHulkReviewEnable = provider == "hulk"
        AppFeatures.isJudgeMeEnabled = provider == "judgeme"
        AppFeatures.isYotPoReviewsEnabled = provider == "yotpo"
        AppFeatures.isStampedIOEnabled = provider == "stamped"
    }

    /**
     * Stores a customer id and the logged-in flag in prefs; the helpful-vote and question tests
     * need it, while guestCannotVoteHelpful leaves it out to get the refusal.
     */
    private fun signInJane() {
        prefs.setUserId("gid://shopify/Customer/600000000001")
        prefs.setLoggedIn(true)
    }

    /**
     * Counts adapter items, not laid-out rows, and gives 0 while no adapter is attached, so
     * waitUntil conditions can run before the list exists.
     */
    private fun reviewCount(pdp: ProductDetailActivity) = pdp.binding.rvReviews.adapter?.itemCount ?: 0

    /**
     * Null until the first row has been laid out, which is why callers wait for non-null before
     * clicking it.
     */
    private fun helpfulOfFirst(pdp: ProductDetailActivity) =
        pdp.binding.rvReviews.getChildAt(0)?.findViewById<TextView>(R.id.tv_helpful)

    /** Opens the write-a-review sheet, fills it ([extra] fills more) and submits it. */
    private fun writeReview(pdp: ProductDetailActivity, rating: Float = 4f, extra: (WriteAReviewDialog) -> Unit = {}) {
        pdp.binding.tvWriteReview.performClick()
        // dialogOf returns the sheet opened by the click above; requireView then throws if the
        // sheet has no view yet, so the lookups below need it shown.
        val sheet = dialogOf(pdp, WriteAReviewDialog::class.java)
        val view = sheet.requireView()
        view.findViewById<RatingBar>(R.id.reviewRatingBar).rating = rating
        view.findViewById<EditText>(R.id.et_name).setText("Jane Doe")
        view.findViewById<EditText>(R.id.et_email).setText("jane.doe@example.com")
        view.findViewById<EditText>(R.id.et_title).setText("Great")
        view.findViewById<EditText>(R.id.et_message).setText("Really good.")
        // Runs after the standard fields are filled and before submit, so custom-field answers or
        // media go out in the same submission.
        extra(sheet)
        view.findViewById<View>(R.id.btn_submit_review).performClick()
        idle()
    }

    /** "View all" on the product screen, and the screen it starts. */
    private fun openViewAll(pdp: ProductDetailActivity): ViewAllReviewActivity {
        pdp.binding.tvViewAllReviews.performClick()
        // launch receives the very intent the click started, so the returned screen carries
        // whatever extras the product screen put in it.
        return launch(ViewAllReviewActivity::class.java, waitForStarted(ViewAllReviewActivity::class.java))
    }

    @Test
    fun judgeMeReviewsShowAndAReviewIsPosted() {
        val pdp = openProduct("700000000001") { useProvider("judgeme") }
        waitUntil { reviewCount(pdp) == 3 }
        // Average of 5, 4 and 3 is 12 / 3 = 4.0, shown with one decimal and followed by the count
        // in parentheses.
        assertEquals("4.0 (3)", pdp.binding.tvTotalRating.text.toString()) // 5, 4, 3
        writeReview(pdp)
        // Matching both title and product id means a review stored against another product cannot
        // satisfy the wait; the read holds the service's lock.
        waitUntil { server.service<JudgeMeService>().let { service -> synchronized(service) { service.reviews.any { it.title == "Great" && it.productId == "700000000001" } } } }
        // Going from 3 to 4 shows the product screen reloaded its list after the post, not just
        // that the server stored it.
        waitUntil { reviewCount(pdp) == 4 }
        waitUntil { snackbar(pdp) == "Review submitted successfully" }
    }

    @Test
    fun productWithoutReviewsSaysSo() {
        val pdp = openProduct("700000000002") { useProvider("judgeme") }
        // Waits on the section itself: with no reviews it stays visible and swaps the list for the
        // empty-state layout, with the total reading 0.0 (0).
        waitUntil { pdp.binding.layoutReviews.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, pdp.binding.layoutNoReviews.visibility)
        assertEquals(View.GONE, pdp.binding.rvReviews.visibility)
        assertEquals("0.0 (0)", pdp.binding.tvTotalRating.text.toString())
    }

    @Test
    fun yotpoReviewsShowAndAReviewIsPosted() {
        val pdp = openProduct("700000000002") { useProvider("yotpo") }
        waitUntil { reviewCount(pdp) == 2 }
        assertEquals("4.5 (2)", pdp.binding.tvTotalRating.text.toString()) // Yotpo's bottom line
        writeReview(pdp, rating = 5f)
        // The 5f rating from the sheet reaches the stub as the whole-number score 5.
        waitUntil { server.service<YotpoReviewsService>().let { service -> synchronized(service) { service.reviews.any { it.title == "Great" && it.score == 5 } } } }
        waitUntil { snackbar(pdp) == "Review submitted successfully" }
    }

    @Test
    fun theStoreSettingsChooseTheReviewApp() {
        // newdesign-22-yotpo switches Yotpo reviews on (and the demo store's own reviews off)
        val pdp = openProduct("700000000002", "newdesign-22-yotpo")
        // No setup block here, so only the store handle decides the provider; seeing Yotpo's 4.5
        // (2) proves that store's settings select Yotpo.
        waitUntil { reviewCount(pdp) == 2 }
        assertEquals("4.5 (2)", pdp.binding.tvTotalRating.text.toString())
    }

    @Test
    fun stampedReviewsShowWithoutHeldBackOnesAndAReviewIsPosted() {
        val pdp = openProduct("700000000001") { useProvider("stamped") }
        // Waits only for the adapter, so the exact assertion below fails outright if the held-back
        // review is listed, instead of timing out.
        waitUntil { pdp.binding.rvReviews.adapter != null }
        assertEquals(1, reviewCount(pdp)) // sr-2 waits for moderation
        writeReview(pdp)
        // The Stamped stub keeps raw JSON objects, so the title is read by its key, reviewTitle.
        waitUntil { server.service<StampedService>().let { service -> synchronized(service) { service.reviews.any { it["reviewTitle"].asString == "Great" } } } }
        // 2 is the one published review plus the new one; the held-back review still stays out.
        waitUntil { reviewCount(pdp) == 2 }
    }

    @Test
    fun ownReviewsShowCustomFieldsAndMediaTakeANewOneAndCountHelpfulOnce() {
        val pdp = openProduct("700000000001") { useProvider("hulk"); signInJane() }
        // All three must hold because the checks below read the first row: display settings loaded
        // into BaseApplication, three reviews, and that row laid out.
        waitUntil { BaseApplication.hulkReviewDisplaySettings != null && reviewCount(pdp) == 3 && helpfulOfFirst(pdp) != null }
        val first = pdp.binding.rvReviews.getChildAt(0)
        // The custom-field answer of the first review is shown as text in its row.
        assertTrue(texts(first).contains("True to size"))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.rv_review_images).visibility)
        // Helpful: one vote before; this customer's vote counts once.
        helpfulOfFirst(pdp)!!.performClick()
        // The click must raise the counter from its one earlier vote to 2.
        waitUntil { helpfulOfFirst(pdp)?.text == "2" }
        helpfulOfFirst(pdp)!!.performClick()
        waitUntil { pdp.mViewModel.errorResponse.value != null } // refused: already voted
        // Checked only after errorResponse is set, so the count is read after the repeated vote
        // was refused, not before it was processed.
        assertEquals("2", helpfulOfFirst(pdp)!!.text)
        // A new review with an answer and a picture.
        val picture = File(context.cacheDir, "tee.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The block answers the second custom field and attaches the picture before writeReview
        // presses submit.
        writeReview(pdp) { sheet ->
            val fields = sheet.requireView().findViewById<LinearLayout>(R.id.list_custom_fields)
            (fields.getChildAt(1) as PowerSpinnerView).selectItemByIndex(1) // True to size
            sheet.requireView().findViewById<View>(R.id.bgUpload).performClick()
            // The upload tap started a picker for result from the product activity; receiveResult
            // needs that same intent to route RESULT_OK and the file URI back to it.
            val pick = shadowOf(pdp).nextStartedActivityForResult
            shadowOf(pdp).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            // Lets the returned picture be handled by the sheet before the submit click that
            // follows.
            idle()
        }
        // Reads first(), so the new review is expected at the front of the stub's list.
        waitUntil { hulk.reviews.first()["title"].asString == "Great" }
        val stored = hulk.reviews.first()
        // The chosen spinner item's text is stored as the value of the first custom_fields entry,
        // and the single picture gives exactly one media entry.
        assertEquals("True to size", stored["custom_fields"].asJsonArray[0].asJsonObject["value"].asString)
        assertEquals(1, stored["media"].asJsonArray.size())
    }

    @Test
    fun questionsShowTakeANewOneAndCountHelpful() {
        val pdp = openProduct("700000000001") { useProvider("hulk"); signInJane() }
        waitUntil { BaseApplication.hulkReviewDisplaySettings != null && reviewCount(pdp) == 3 }
        // openViewAll is used only after settings and reviews are loaded, since the all-reviews
        // screen starts from the product screen's link.
        val viewAll = openViewAll(pdp)
        viewAll.binding.tabQuestions.performClick()
        val questions = viewAll.binding.rvQuestions
        // childCount counts laid-out rows, so exactly one question is expected on screen.
        waitUntil { questions.childCount == 1 }
        assertTrue(texts(questions).contains("Is it pre-shrunk?"))
        questions.getChildAt(0).findViewById<View>(R.id.tv_helpful).performClick()
        waitUntil { questions.getChildAt(0)?.findViewById<TextView>(R.id.tv_helpful)?.text == "1" }
        // "Ask a question" goes back to the product screen's form.
        viewAll.binding.buttonWriteAReview.performClick()
        // Looked up on pdp, not viewAll: the question dialog is shown by the product activity.
        val ask = dialogOf(pdp, HulkQuestionDialog::class.java).requireView()
        ask.findViewById<EditText>(R.id.etName).setText("Jane")
        ask.findViewById<EditText>(R.id.etEmail).setText("jane.doe@example.com")
        ask.findViewById<EditText>(R.id.etQuestion).setText("Does it shrink in the dryer?")
        ask.findViewById<View>(R.id.buttonSubmit).performClick()
        // The stub stores the question text under body, and first() is expected to be the new one.
        waitUntil { hulk.questions.first()["body"].asString == "Does it shrink in the dryer?" }
        // The confirmation appears on the product screen, where the dialog was shown.
        waitUntil { snackbar(pdp) == "Question submitted successfully" }
    }

    @Test
    fun viewAllShowsEveryReviewInTabsAndAPhotoFullScreen() {
        val pdp = openProduct("700000000001") { useProvider("hulk") }
        // The link must be visible before openViewAll clicks it.
        waitUntil { reviewCount(pdp) == 3 && pdp.binding.tvViewAllReviews.visibility == View.VISIBLE }
        val viewAll = openViewAll(pdp)
        // 6 against the product screen's 3, so the all-reviews screen loads beyond the first page.
        waitUntil { viewAll.binding.rvReviews.adapter?.itemCount == 6 } // both pages
        viewAll.binding.tabQuestions.performClick()
        // The tabs swap the two lists: questions visible and reviews gone, then back on
        // tabReviews.
        assertEquals(View.VISIBLE, viewAll.binding.rvQuestions.visibility)
        assertEquals(View.GONE, viewAll.binding.rvReviews.visibility)
        viewAll.binding.tabReviews.performClick()
        // A local function, so each call looks the row's photo list up again instead of holding a
        // stale view.
        fun pictures() = viewAll.binding.rvReviews.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_review_images)
        waitUntil { pictures()?.childCount == 1 }
        pictures()!!.getChildAt(0).performClick()
        // Here a photo tap opens a viewer layer inside the same screen, with one page for the one
        // photo.
        assertEquals(View.VISIBLE, viewAll.binding.layoutReviewImages.visibility)
        assertEquals(1, viewAll.binding.reviewImagesViewer.adapter!!.count)
        // Back closes that viewer first; the assertion checks the layer is gone afterwards.
        viewAll.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, viewAll.binding.layoutReviewImages.visibility)
    }


    @Test
    fun aReviewPhotoOnTheProductScreenOpensFullScreen() {
        val pdp = openProduct("700000000001") { useProvider("hulk") }
        fun pictures() = pdp.binding.rvReviews.getChildAt(0)?.findViewById<RecyclerView>(R.id.rv_review_images)
        waitUntil { reviewCount(pdp) == 3 && pictures()?.childCount == 1 }
        pictures()!!.getChildAt(0).performClick()
        // On the product screen the same tap starts ViewAllReviewActivity, which opens with the
        // photo viewer already showing.
        val viewAll = launch(ViewAllReviewActivity::class.java, waitForStarted(ViewAllReviewActivity::class.java))
        assertEquals(View.VISIBLE, viewAll.binding.layoutReviewImages.visibility)
    }

    @Test
    fun incompleteReviewIsRefused() {
        val pdp = openProduct("700000000001") { useProvider("judgeme") }
        waitUntil { reviewCount(pdp) == 3 }
        // Every text field is filled and only the rating is 0, so the refusal toast is about the
        // rating alone.
        writeReview(pdp, rating = 0f)
        assertEquals("Please select a rating", ShadowToast.getTextOfLatestToast())
        // Still the three seeded reviews for this product, so nothing reached the stub.
        assertEquals(3, server.service<JudgeMeService>().reviews.count { it.productId == "700000000001" })
    }

    @Test
    fun aReviewSheetRestoredAfterARotationCloses() {
        val pdp = openProduct("700000000001") { useProvider("hulk") }
        pdp.binding.tvWriteReview.performClick()
        // Only confirms the sheet was shown; after recreate the new activity's fragment manager
        // must not hold it under its simple class name tag.
        dialogOf(pdp, WriteAReviewDialog::class.java)
        // The restored sheet has lost its questions and where to send the review.
        assertNull(recreate(pdp).supportFragmentManager.findFragmentByTag(WriteAReviewDialog::class.java.simpleName))
    }

    @Test
    fun guestCannotVoteHelpful() {
        val pdp = openProduct("700000000001") { useProvider("hulk") }
        // Same waits as the signed-in test, but without signInJane.
        waitUntil { BaseApplication.hulkReviewDisplaySettings != null && reviewCount(pdp) == 3 && helpfulOfFirst(pdp) != null }
        helpfulOfFirst(pdp)!!.performClick()
        waitUntil { pdp.mViewModel.errorResponse.value != null } // refused: guests cannot vote
        // The counter keeps the single existing vote, 1.
        assertEquals("1", helpfulOfFirst(pdp)!!.text)
    }
}
