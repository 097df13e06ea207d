/*
 * Collects a review in a bottom sheet. show() sets the mode, the question list and the callback,
 * then shows the sheet. onViewCreated fills in the stored name and email; in the store's own
 * review mode it also builds one answer view per question and the picture picker. Picked pictures
 * are copied to cache files kept in media, which the small adapter shows and lets the customer
 * remove. Submit and close reach the companion through click relays, and submit() checks the
 * fields in a fixed order so that only a passing form reaches onSubmit.
 */
package com.bratelor.shopifymobileapp.ui.reviews

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.beVisible
import com.bratelor.shopifymobileapp.commons.extensions.getUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.getUserFirstName
import com.bratelor.shopifymobileapp.commons.extensions.isEmailValid
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkEditText
import com.bratelor.shopifymobileapp.commons.hulkviews.HulkTextView
import com.bratelor.shopifymobileapp.commons.views.mediaPicker.models.GalleryData
import com.bratelor.shopifymobileapp.commons.views.powerSpinner.PowerSpinnerView
import com.bratelor.shopifymobileapp.databinding.BottomSheetWriteReviewBinding
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewCustomField
import com.bratelor.shopifymobileapp.ui.address.AddressFilterReviewClickListener
import com.bratelor.shopifymobileapp.ui.address.AddressImageReviewClickListener
import com.bratelor.shopifymobileapp.ui.productDetail.adapters.ReviewMediaViewAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import java.io.File

/**
 * The write-a-review sheet of every review app: rating, name, email, title and review; for the
 * store's own reviews also the form's extra questions (text or a choice) and pictures. A complete
 * form closes the sheet and goes to onSubmit; anything missing is refused with a toast.
 */
class WriteAReviewDialog : BottomSheetDialogFragment() {

    /** What the customer wrote; customFields maps a question's id to the answer. */
    class ReviewForm(
        val name: String,
        val email: String,
        val rating: Int,
        val title: String,
        val body: String,
        val customFields: Map<String, String>,
        val files: List<File>,
    )

    /**
     * Set back to null in onDestroyView, so the sheet does not keep the view hierarchy after it is
     * destroyed.
     */
    private var _binding: BottomSheetWriteReviewBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    private val binding get() = _binding!!

    private val preferences: SharedPreferences by inject()
    /**
     * These three are set only by show(), before the sheet is attached. Their defaults give a
     * plain form whose submit does nothing.
     */
    private var isHulkReview = false
    private var customFields: List<HulkReviewCustomField> = emptyList()
    private var onSubmit: (ReviewForm) -> Unit = {}

    /** The answer view of each extra question: a text field or a choice list. */
    private val fieldInputs = LinkedHashMap<HulkReviewCustomField, TextView>()
    private val media = ArrayList<GalleryData>()
    /**
     * The remove callback drops the entry at that position and redraws the strip.
     */
    private val mediaAdapter = ReviewMediaViewAdapter { position ->
        media.removeAt(position)
        refreshMedia()
    }

    /** The system picker for pictures; each one is copied into the app's cache for the upload. */
    private val pickMedia = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        uris.forEachIndexed { index, uri -> copyToCache(uri, index)?.let { media.add(GalleryData(it.path)) } }
        refreshMedia()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The questions and onSubmit come only from show(), so a restored sheet would lose the review.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetWriteReviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Five whole stars, so rating.toInt() in submit ranges from 0 (nothing chosen) to 5.
        binding.reviewRatingBar.numStars = 5
        binding.reviewRatingBar.stepSize = 1f
        // Prefilled from the stored customer data; the customer can change both.
        binding.etName.setText(getUserFirstName(preferences))
        binding.etEmail.setText(getUserEmail(preferences))
        binding.ivClose.setOnClickListener(AddressImageReviewClickListener(this, 2))
        binding.btnSubmitReview.setOnClickListener(AddressFilterReviewClickListener(this, 2))
        // Pictures and extra questions appear only for the store's own reviews; other review apps
        // get the base form.
        if (isHulkReview) {
            binding.layoutFile.beVisible()
            binding.rvMedia.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.rvMedia.adapter = mediaAdapter
            // Only images can be picked, several at a time.
            binding.bgUpload.setOnClickListener { pickMedia.launch("image/*") }
            customFields.forEach { addCustomField(it) }
        }
    }

    /** A label and the answer view of one extra question. */
    private fun addCustomField(field: HulkReviewCustomField) {
        val label = HulkTextView(requireContext())
        // A required question gets a trailing " *".
        label.text = if (field.required == true) "${field.title} *" else field.title
        label.setPadding(0, 16, 0, 0)
        binding.listCustomFields.addView(label)
        // A "select" question with options becomes a choice list. One without options falls back
        // to a free text field, as every other type does.
        val input: TextView = if (field.type == "select" && !field.options.isNullOrEmpty()) {
            PowerSpinnerView(requireContext()).apply {
                setItems(field.options!!)
                setPadding(0, 24, 0, 24)
            }
        } else {
            HulkEditText(requireContext()).apply { inputType = InputType.TYPE_CLASS_TEXT }
        }
        binding.listCustomFields.addView(input)
        fieldInputs[field] = input
    }

    /**
     * Any failure while copying gives null, and so does a provider that returns no stream. The
     * extension comes from the MIME type (image/png gives png) and defaults to jpg when the type
     * is unknown.
     */
    private fun copyToCache(uri: Uri, index: Int): File? = runCatching {
        val resolver = requireContext().contentResolver
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)) ?: "jpg"
        val file = File(requireContext().cacheDir, "review_${System.currentTimeMillis()}_$index.$extension")
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
        file
    }.getOrNull()

    private fun refreshMedia() {
        mediaAdapter.setData(media)
    }

    /** Checks the form and hands it on; the first missing part is named in a toast. */
    private fun submit() {
        val name = binding.etName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        val rating = binding.reviewRatingBar.rating.toInt()
        val title = binding.etTitle.text.toString().trim()
        val body = binding.etMessage.text.toString().trim()
        // Each answer is read from its view and trimmed, under the question's id, or under an
        // empty string when the id is null.
        val answers = fieldInputs.entries.associate { (field, input) -> (field.id ?: "") to input.text.toString().trim() }
        // Checks run in this order and only the first failure is shown: a missing rating together
        // with an empty name reports only the rating. Required extra questions are checked last,
        // and only once the base fields pass.
        val error = when {
            rating < 1 -> getString(R.string.product_review_rating_required)
            name.isEmpty() -> getString(R.string.product_review_name_required)
            !email.isEmailValid() -> getString(R.string.product_review_email_invalid)
            title.isEmpty() -> getString(R.string.product_review_title_required)
            body.isEmpty() -> getString(R.string.product_review_body_required)
            else -> customFields.firstOrNull { it.required == true && answers[it.id].isNullOrEmpty() }
                ?.let { getString(R.string.product_review_field_required, it.title) }
        }
        // Nothing is submitted and the sheet stays open.
        if (error != null) return error.showToast(requireContext())
        // The sheet closes before onSubmit runs.
        dismiss()
        // Blank answers are left out of customFields, and media entries without a photoUri produce
        // no file.
        onSubmit(ReviewForm(name, email, rating, title, body, answers.filterValues { it.isNotEmpty() }, media.mapNotNull { it.photoUri?.let(::File) }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * The fields are set before show(), so they are in place when onViewCreated runs. The
         * fragment tag is the class's simple name.
         */
        fun show(
            activity: FragmentActivity,
            isHulkReview: Boolean,
            customFields: List<HulkReviewCustomField>,
            onSubmit: (ReviewForm) -> Unit,
        ) = WriteAReviewDialog().also {
            it.isHulkReview = isHulkReview
            it.customFields = customFields
            it.onSubmit = onSubmit
            it.show(activity.supportFragmentManager, WriteAReviewDialog::class.java.simpleName)
        }

        /** The close icon (relay AddressImageReviewClickListener, selector 2). */
        @JvmStatic
        fun onCloseClick(dialog: WriteAReviewDialog, view: View) = dialog.dismiss()

        /** Submit (relay AddressFilterReviewClickListener, selector 2). */
        @JvmStatic
        fun onSubmitClick(dialog: WriteAReviewDialog, view: View) = dialog.submit()
    }
}
