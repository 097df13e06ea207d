/*
 * Builds a newsletter sign-up block inside a caller-supplied LinearLayout and checks the typed
 * email when the subscribe button is pressed. showNewsLetter inflates the binding, appends it to
 * mainView, fills the hint, title, subtitle and button from the section data, and wires the
 * button. onSubscribeClick later reads that same binding, so it must only run after
 * showNewsLetter. Results leave through the two constructor callbacks: a trimmed address that
 * passes isEmailValid goes to onSelectSubscription with the binding, and anything else produces a
 * message for onValidationFailed.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bratelor.shopifymobileapp.commons.extensions.beGone
import com.bratelor.shopifymobileapp.commons.extensions.isEmailValid
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppLanguage
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppSectionData
import com.bratelor.shopifymobileapp.databinding.SectionNewsLetterBinding
import com.bratelor.shopifymobileapp.ui.cart.ShoppingCartNewsletterClickListener

class NewsLetterSection(
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
    private val onValidationFailed: (String) -> Unit,
    private val onSelectSubscription: (String, SectionNewsLetterBinding) -> Unit,
) {

    private val mLanguage: AppLanguage? = BaseApplication.getLanguage()
    /**
     * Set on each showNewsLetter call, so reading it before then throws, and a second call points
     * it at the newest inflated block.
     */
    private lateinit var sBinding: SectionNewsLetterBinding

    /**
     * shows NewsLetter section
     * @param sectionData AppSectionData-> the section data [item]
     */
    fun showNewsLetter(sectionData: AppSectionData) {
        sBinding = SectionNewsLetterBinding.inflate(inflater)
        mainView.addView(sBinding.root)
        var emailAddress = sectionData.email
        // A null, empty or whitespace-only section email falls back to the language's email label,
        // then to the fixed text.
        if (emailAddress.isNullOrBlank()) {
            emailAddress = mLanguage?.email ?: "Email Address"
        }
        sBinding.etEmail.hint = emailAddress
        sectionData.heading?.let {
            sBinding.tvTitle.text = it
            // Only an exactly empty string hides the view; a null value hides it through the elvis
            // branch, and a whitespace-only value stays visible.
            if (it == "") {
                sBinding.tvTitle.beGone()
            }
        } ?: sBinding.tvTitle.beGone()
        sectionData.subHeading?.let {
            sBinding.tvSubTitle.text = it
            if (it == "") {
                sBinding.tvSubTitle.beGone()
            }
        } ?: sBinding.tvSubTitle.beGone()

        sectionData.buttonText?.let {
            sBinding.btnSubscribe.text = it
            if (it == "") {
                sBinding.btnSubscribe.beGone()
            }
        } ?: sBinding.btnSubscribe.beGone()
        sBinding.btnSubscribe.setOnClickListener(ShoppingCartNewsletterClickListener(this, 1))
    }

    companion object {
        /** The subscribe button (relay ShoppingCartNewsletterClickListener, mode 1). */
        @JvmStatic
        fun onSubscribeClick(section: NewsLetterSection, view: View) = with(section) {
            val email = sBinding.etEmail.text.toString().trim()
            if (email.isEmailValid()) {
                onSelectSubscription.invoke(email, sBinding)
            } else {
                onValidationFailed.invoke("Please enter a valid ${mLanguage?.email ?: "Email Address"}")
            }
        }
    }
}
