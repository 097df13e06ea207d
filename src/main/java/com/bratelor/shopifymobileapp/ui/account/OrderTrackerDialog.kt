package com.bratelor.shopifymobileapp.ui.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bratelor.shopifymobileapp.R
import com.bratelor.shopifymobileapp.commons.extensions.isEmailValid
import com.bratelor.shopifymobileapp.commons.extensions.showToast
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.databinding.DailogOrderTrackerBinding

/**
 * The account menu's "Track order": an email, and optionally an order number. The email is
 * required and must be one; the search itself is the caller's (onFindOrder gets the order number,
 * "" when none, and the email). The caller dismisses the dialog once a result is there.
 */
class OrderTrackerDialog : AppCompatDialogFragment() {

    private var _binding: DailogOrderTrackerBinding? = null
    private val binding get() = _binding!!
    private var onFindOrder: ((orderId: String, email: String) -> Unit)? = null
    private val mLanguage = BaseApplication.language

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // What it shows and reports only comes from the Builder, so a restored dialog has none of it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DailogOrderTrackerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // Full width, height fitted to the content, once the window exists.
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtTitle.text = getString(R.string.lbl_track_order)
        mLanguage?.email?.let { binding.etEmail.hint = it }
        mLanguage?.orderNo?.let { binding.etOrderId.hint = it }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnFindOrder.setOnClickListener { findOrder() }
    }

    private fun findOrder() {
        val email = binding.etEmail.text.toString().trim()
        val orderId = binding.etOrderId.text.toString().trim()
        when {
            email.isEmpty() -> "${mLanguage?.validationPrefix ?: "Please enter"} ${mLanguage?.email ?: "email"}".showToast(requireContext())
            !email.isEmailValid() -> "Please enter a valid ${mLanguage?.email ?: "email"}".showToast(requireContext())
            else -> onFindOrder?.invoke(orderId, email)
        }
    }

    class Builder(context: Context) {
        /** Null when the context is no FragmentActivity; show() then shows nothing. */
        private val manager: FragmentManager? = (context as? FragmentActivity)?.supportFragmentManager
        private var onFindOrder: ((String, String) -> Unit)? = null

        fun onFindOrder(listener: (orderId: String, email: String) -> Unit) = apply { onFindOrder = listener }

        fun build() = OrderTrackerDialog().also { it.onFindOrder = onFindOrder }

        fun show(): OrderTrackerDialog? = manager?.let { build().apply { show(it, OrderTrackerDialog::class.java.simpleName) } }
    }
}
