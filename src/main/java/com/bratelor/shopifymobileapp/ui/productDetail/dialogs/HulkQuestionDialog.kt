/*
 * Shows a bottom sheet that collects a name, an email and a question and hands them to a callback
 * given by the caller. The sheet should be opened through the companion's show, which stores the
 * callback before showing it; a sheet made any other way keeps the no-op default, and one
 * recreated from saved state closes itself. The view binding lives from onCreateView to
 * onDestroyView. On submit, the fields are checked in order and the first error is shown as a
 * toast; if all pass, the sheet closes and the callback is called.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.dialogs

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.getUserEmail
import com.bratelor.shopifymobileapp.commons.extensions.getUserFirstName
import com.bratelor.shopifymobileapp.commons.extensions.isEmailValid
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.databinding.DialogHulkQuestionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

/**
 * The ask-a-question form of the store's own reviews: name, email and the question. A complete
 * form closes the sheet and goes to onSubmit(name, email, question); a missing field or a bad
 * email is refused with a toast.
 */
class HulkQuestionDialog : BottomSheetDialogFragment() {
    /**
     * Backing field for binding, cleared in onDestroyView so the fragment does not keep the
     * destroyed views.
     */
    private var _binding: DialogHulkQuestionBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    private val binding get() = _binding!!

    /**
     * Injected lazily and first read in onViewCreated to fill in the fields.
     */
    private val preferences: SharedPreferences by inject()
    /**
     * No-op default, so a sheet not opened through show just closes on a valid submit.
     */
    private var onSubmit: (String, String, String) -> Unit = { _, _, _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onSubmit comes only from show(), so a restored sheet would lose the question.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogHulkQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDialogTitle.text = getString(R.string.product_ask_question)
        binding.txtName.text = getString(R.string.product_review_name)
        binding.txtEmail.text = getString(R.string.product_review_email)
        binding.txtQuestion.text = getString(R.string.product_question)
        // A signed-in customer's name and email are filled in.
        binding.etName.setText(getUserFirstName(preferences))
        binding.etEmail.setText(getUserEmail(preferences))
        binding.ivClose.setOnClickListener { dismiss() }
        binding.buttonSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        // Values are trimmed, so input of only spaces counts as empty.
        val name = binding.etName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        val question = binding.etQuestion.text.toString().trim()
        // Checked in this order, and only the first failure is reported; for example, an empty
        // name with a bad email shows only the name message.
        val error = when {
            name.isEmpty() -> R.string.product_review_name_required
            // The email goes through isEmailValid, while the name and question only need to be
            // non-empty.
            !email.isEmailValid() -> R.string.product_review_email_invalid
            question.isEmpty() -> R.string.product_question_required
            else -> null
        }
        // Returning here leaves the sheet open with the typed text so the customer can correct it.
        if (error != null) return getString(error).showToast(requireContext())
        // Dismissed before the callback, so the callback runs while the sheet is already closing.
        dismiss()
        onSubmit(name, email, question)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views; reading binding after this throws.
        _binding = null
    }

    companion object {
        /**
         * Each call creates a new sheet, sets onSubmit before showing it, and returns the sheet,
         * tagged with the class's simple name.
         */
        fun show(activity: FragmentActivity, onSubmit: (name: String, email: String, question: String) -> Unit) =
            HulkQuestionDialog().also {
                it.onSubmit = onSubmit
                it.show(activity.supportFragmentManager, HulkQuestionDialog::class.java.simpleName)
            }
    }
}
