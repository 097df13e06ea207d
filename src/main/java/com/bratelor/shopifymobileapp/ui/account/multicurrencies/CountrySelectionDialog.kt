/*
 * Lists the currencies held by the injected CurrencyUtils in a dialog and hands the tapped entry
 * to a callback supplied through Builder. Builder.show needs a FragmentActivity context; with any
 * other context no FragmentManager is found and it returns null without showing anything. Picking
 * an entry runs the callback and then closes the dialog. An empty currency list closes the dialog
 * as soon as its view is created, and a dialog rebuilt from saved state closes in onCreate.
 */
package com.bratelor.shopifymobileapp.ui.account.multicurrencies

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratelor.shopifymobileapp.commons.photoLoader.PhotoLoader
import com.bratelor.shopifymobileapp.commons.utils.CurrencyUtils
import com.bratelor.shopifymobileapp.data.models.hulkMobile.MultiCurrencyPojo
import com.bratelor.shopifymobileapp.databinding.LayoutRecyclerViewBinding
import org.koin.android.ext.android.inject

class CountrySelectionDialog : AppCompatDialogFragment() {
    private val currencyUtils: CurrencyUtils by inject()
    private val photoLoader: PhotoLoader by inject()

    /**
     * Stays null when the Builder got no listener; a tap then only closes the dialog.
     */
    private var onCurrencySelected: ((MultiCurrencyPojo) -> Unit)? = null
    private var _binding: LayoutRecyclerViewBinding? = null
    private val binding get() = _binding!!

    companion object {
        private const val ARGS_CURRENCIES = "ARGS_CURRENCIES"
    }

    class Builder(context: Context) {
        private var onCurrencySelected: ((MultiCurrencyPojo) -> Unit)? = null
        /**
         * The safe cast yields null for a non-activity context, such as the application context,
         * which makes show a no-op.
         */
        private val manager: FragmentManager? =
            (context as? FragmentActivity)?.supportFragmentManager

        fun onCurrencySelected(listener: (MultiCurrencyPojo) -> Unit): Builder {
            onCurrencySelected = listener
            return this
        }

        fun build(): CountrySelectionDialog {
            val dialog = CountrySelectionDialog().apply {
                // Inside apply the bare name is the dialog's private field, reachable from the
                // nested Builder, while this@Builder names the builder's own listener.
                onCurrencySelected = this@Builder.onCurrencySelected
            }
            return dialog
        }

        fun show(): CountrySelectionDialog? {
            // Each call builds and shows a new dialog under the same tag, so two calls show two
            // dialogs.
            return manager?.let { build().apply { show(it, "CountrySelectionDialog") } }
        }
    }

    private fun setupCurrencies() {
        // Checked once per view creation; with no currencies there is nothing to choose, so the
        // dialog dismisses instead of showing an empty list.
        if (currencyUtils.currencies.isNotEmpty()) {
            val adapter =
                CurrenciesAdapter(mList = currencyUtils.currencies, photoLoader = photoLoader, {
                    // The callback runs before dismiss, so the caller gets the choice while the
                    // dialog is still attached.
                    onCurrencySelected?.invoke(it)
                    this@CountrySelectionDialog.dismiss()
                })
            binding.rvAnyList.layoutManager = LinearLayoutManager(requireContext())
            binding.rvAnyList.adapter = adapter
        } else dismiss()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCurrencySelected comes only from the Builder, so a restored dialog could not apply a choice.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutRecyclerViewBinding.inflate(inflater, container, false)
        dialog?.setCancelable(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // Same sizing as the logout dialog: full width, height wrapped to the list.
        val params = dialog!!.window!!.attributes
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs here because the RecyclerView exists only once the binding has been inflated.
        setupCurrencies()
    }
}
