/*
 * Turns each AddressEdge's node into an address card and passes edit, delete and select taps back
 * through the lambdas given at construction, so the adapter never changes the list itself. A card
 * is marked default by comparing its node id with the single id handed in. The default and delete
 * labels come from BaseApplication.language when it has them.
 */
package com.bratelor.shopifymobileapp.ui.address.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.shopifymobileapp.commons.extensions.viewVisibility
import com.bratelor.shopifymobileapp.commons.utils.ViewBindingHolder
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.AddressEdge
import com.bratelor.shopifymobileapp.databinding.ItemYourAddressBinding

/**
 * The customer's addresses, one card each: name, street, province, country and phone; the default
 * one is marked. Edit and delete report the row; when the list picks an address (the cart's
 * checkout), a tap on the card reports it too.
 */
class AddressListAdapter(
    private val addresses: ArrayList<AddressEdge>,
    private val defaultAddressId: String?,
    private val isSelectable: Boolean,
    private val onEdit: (AddressEdge, isDefault: Boolean) -> Unit,
    private val onDelete: (AddressEdge) -> Unit,
    private val onSelect: (AddressEdge) -> Unit = {},
) : RecyclerView.Adapter<ViewBindingHolder<ItemYourAddressBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ItemYourAddressBinding> =
        ViewBindingHolder(ItemYourAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingHolder<ItemYourAddressBinding>, position: Int) {
        val edge = addresses[position]
        val node = edge.node
        // Both ids must match and the node's must be non-null, so an address lacking an id is
        // never marked default, even when no default id is given.
        val isDefault = node?.id != null && node.id == defaultAddressId
        val language = BaseApplication.language
        with(holder.binding) {
            // Null name parts are dropped, so first name "Ana" with a null last name gives "Ana",
            // not "Ana null".
            tvPersonFullName.text = listOfNotNull(node?.firstName, node?.lastName).joinToString(" ")
            // Blank parts are skipped as well: address1 "1 Main St", a blank address2, city "Lyon"
            // and a null zip give "1 Main St, Lyon".
            tvFullAddress.text = listOf(node?.address1, node?.address2, node?.city, node?.zip)
                .filterNot { it.isNullOrBlank() }.joinToString(", ")
            tvState.text = node?.province.orEmpty()
            tvState.viewVisibility(!node?.province.isNullOrBlank())
            tvCountry.text = node?.country.orEmpty()
            tvMobile.text = node?.phone.orEmpty()
            tvMobile.viewVisibility(!node?.phone.isNullOrBlank())
            layoutDefault.viewVisibility(isDefault)
            labelDefault.viewVisibility(isDefault)
            // Only a loaded language text replaces the label; otherwise the layout's own text
            // stays.
            language?.defaultAddressMessage?.let { labelDefault.text = it }
            language?.deleteButton?.let { tvDelete.text = it }
            ivSelect.viewVisibility(isSelectable)
            // These listeners hold this bind's edge and default flag, and every bind of a recycled
            // holder sets them again.
            tvEdit.setOnClickListener { onEdit(edge, isDefault) }
            tvDelete.setOnClickListener { onDelete(edge) }
            // Without the selectable mode the card itself gets no tap handler, and only edit and
            // delete respond.
            if (isSelectable) root.setOnClickListener { onSelect(edge) } else root.setOnClickListener(null)
        }
    }

    override fun getItemCount(): Int = addresses.size
}
