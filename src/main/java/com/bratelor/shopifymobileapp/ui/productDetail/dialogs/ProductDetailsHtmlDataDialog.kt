/*
 * Shows a bottom sheet with a title and a WebView that renders an HTML string. show() puts the
 * title and the HTML into the fragment's arguments bundle, and onViewCreated reads them back from
 * there. Unlike the sheets that keep their data in plain fields, this content is still present
 * when the fragment is recreated. The binding lives from onCreateView to onDestroyView.
 */
package com.bratelor.shopifymobileapp.ui.productDetail.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bratelor.shopifymobileapp.commons.extensions.applySettings
import com.bratelor.shopifymobileapp.databinding.DialogProductDescriptionBinding
import com.bratelor.shopifymobileapp.ui.forceUpdate.AppUpdateOrHtmlDialogClickRelay
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A titled sheet showing an HTML text whole: the product description, or a size chart.
 */
class ProductDetailsHtmlDataDialog : BottomSheetDialogFragment() {
    private var _binding: DialogProductDescriptionBinding? = null

    /** Valid only between onCreateView and onDestroyView. */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogProductDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing title or missing arguments give null text, which shows as empty.
        binding.tvSheetTitle.text = arguments?.getString(ARGS_TITLE)
        binding.ivClose.setOnClickListener(AppUpdateOrHtmlDialogClickRelay(this, 1))
        // applySettings runs before loadDataWithBaseURL, so whatever it sets is already in place
        // when the HTML loads.
        binding.webDescription.applySettings()
        // With a null base URL, relative links and image paths in the HTML have no page address to
        // resolve against. Missing HTML loads an empty page, and the final null is the history
        // URL.
        binding.webDescription.loadDataWithBaseURL(null, arguments?.getString(ARGS_HTML) ?: "", "text/html", "UTF-8", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * show() writes the two values under these keys, and onViewCreated reads them back under
         * the same keys.
         */
        private const val ARGS_TITLE = "title"
        private const val ARGS_HTML = "html"

        /** Shows [html] under [title]. */
        fun show(activity: FragmentActivity, title: String?, html: String?) = ProductDetailsHtmlDataDialog().also {
            // The arguments are set before show(), so the first onViewCreated already finds them.
            it.arguments = Bundle().apply {
                putString(ARGS_TITLE, title)
                putString(ARGS_HTML, html)
            }
            it.show(activity.supportFragmentManager, ProductDetailsHtmlDataDialog::class.java.simpleName)
        }

        /** The close icon (relay AppUpdateOrHtmlDialogClickRelay, kind 1). */
        @JvmStatic
        fun onCloseClicked(dialog: ProductDetailsHtmlDataDialog, view: View) = dialog.dismiss()
    }
}
