/*
 * Binds CustomSectionsFragment.addSubscriberToNewsletter to a receiver as a two-argument function
 * value. Callers can then pass an email and a SectionNewsLetterBinding without holding the
 * fragment themselves.
 */
package com.bratelor.shopifymobileapp.ui.customSections

import com.bratelor.shopifymobileapp.databinding.SectionNewsLetterBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class NewsletterSubscribeReference(receiver: Any?) : FunctionReferenceImpl(
        /* arity = */ 2,
        /* receiver = */ receiver,
        /* owner = */ CustomSectionsFragment::class.java,
        /* name = */ "addSubscriberToNewsletter",
        /* signature = */ "addSubscriberToNewsletter(Ljava/lang/String;Lcom/bratelor/shopifymobileapp/databinding/SectionNewsLetterBinding;)V",
        /* flags = */ 0
    ), (String, SectionNewsLetterBinding) -> Any? {

    /**
     * The receiver must be a CustomSectionsFragment, because any other object fails this cast with
     * a ClassCastException.
     */
    override fun invoke(email: String, binding: SectionNewsLetterBinding) {
        (receiver as CustomSectionsFragment).addSubscriberToNewsletter(email, binding)
    }
}
