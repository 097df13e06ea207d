/*
 * Renders one Shopify metafield inside a section view that is attached to a parent LinearLayout.
 * The metafield type picks the child layout: either a single text view or a RecyclerView with a
 * text, color or URL adapter. setMetaFieldSection must run first to inflate and attach the section
 * binding. Every later method appends to or clears that binding's layoutMetafield container, or
 * detaches the whole section. Page references are loaded asynchronously. A progress bar is shown,
 * the pages are fetched on the IO dispatcher by combining one flow per page, and the results are
 * drawn on the main dispatcher after the container is cleared.
 */
package com.bratelor.shopifymobileapp.ui.customSections.sections

import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.encodePageID
import com.bratelor.shopifymobileapp.commons.extensions.getDp
import com.bratelor.shopifymobileapp.commons.extensions.toArrayList
import com.bratelor.shopifymobileapp.commons.utils.Utils
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.GraphQLMetafield
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.LoginData
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.StorePage
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.StorePageResponse
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.databinding.LayoutMetafieldRecyclerViewBinding
import com.bratelor.shopifymobileapp.databinding.LayoutMetafieldSingleTextViewBinding
import com.bratelor.shopifymobileapp.databinding.SectionMetafieldBinding
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.ui.customSections.MetaFieldLoginCallback
import com.bratelor.shopifymobileapp.ui.customSections.adapters.MetafieldColorAdapter
import com.bratelor.shopifymobileapp.ui.customSections.adapters.MetafieldTextListAdapter
import com.bratelor.shopifymobileapp.ui.customSections.adapters.MetafieldURLsAdapter
import com.bratelor.shopifymobileapp.ui.webView.WebViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The suppression covers text built from string templates, such as the value-and-unit and money
 * strings set on text views.
 */
@SuppressLint("SetTextI18n")
class MetaFieldSection(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater,
    private val mainView: LinearLayout,
) : KoinComponent {

    /**
     * Assigned only in setMetaFieldSection. Any method that touches it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SectionMetafieldBinding
    /**
     * Resolved lazily through Koin the first time a page fetch runs.
     */
    private val repository: ShopifyGraphQLRepository by inject()
    /**
     * Fetches every page ID and calls onCallFinished once with the responses, in the same order as
     * pagesID. The caller's dispatcher runs the network work, so callers must switch to the main
     * thread before touching views.
     */
    suspend fun getPageDetails(
        pagesID: ArrayList<String>,
        onCallFinished: (response: ArrayList<StorePageResponse>) -> Unit,
    ) {

        // combine over an empty list of flows emits nothing, so without this early return the
        // callback would never fire for an empty input.
        if (pagesID.isEmpty()) {
            onCallFinished(arrayListOf())
            return
        }

        // Each ID becomes a cold flow that builds its query body and emits exactly one response.
        // Nothing is requested until combine starts collecting.
        val flows = pagesID.map {
            flow {
                val query = GraphQlBodyFactory.buildGraphQlBody(GraphQLQuery.getPageDetails(it))
                emit(repository.getPageDetails(query))
            }
        }.toTypedArray()

        // combine emits only after every flow has produced a value. Because each flow emits once,
        // collect runs a single time, with one element per ID in input order.
        combine(flows.toList()) {
            arrayListOf<StorePageResponse>().apply {
                it.forEach { response ->
                    addAll(listOf(response))
                }
            }
        }.collect { responseList ->
            onCallFinished(responseList.toArrayList())
        }
    }

    /**
     * Appends the view for one metafield to the section container, so setMetaFieldSection must
     * have run. Types not listed fall through to removeView, which drops the whole section.
     */
    fun setupMetafieldData(metafield: GraphQLMetafield) {
        when (metafield.type) {
            "multi_line_text_field", "number_decimal", "number_integer", "single_line_text_field", "boolean" -> {
                val childBinding = LayoutMetafieldSingleTextViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)
                // Scalar values are shown as the raw string. A null value shows as empty text.
                childBinding.tvTitle.text = metafield.value ?: ""
            }
            "list.single_line_text_field", "list.number_integer", "list.number_decimal" -> {
                val childBinding = LayoutMetafieldRecyclerViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)

                // The value must be a JSON array of strings. For example, ["a","b"] yields a
                // two-row vertical list.
                val strVal = BaseApplication.gson.fromJson<ArrayList<String?>>(
                    metafield.value ?: "",
                    object : TypeToken<ArrayList<String?>>() {}.type,
                )
                childBinding.listMetafieldValue.adapter =
                    MetafieldTextListAdapter(strVal.toArrayList())
                childBinding.listMetafieldValue.layoutManager = LinearLayoutManager(context)
            }
            "list.date" -> {
                val childBinding = LayoutMetafieldRecyclerViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)

                val strVal = BaseApplication.gson.fromJson<ArrayList<String>>(
                    metafield.value ?: "",
                    object : TypeToken<ArrayList<String>>() {}.type,
                ).toArrayList()

                // Each entry is parsed with the yyyy-MM-dd input pattern and reformatted by Utils
                // before it is listed.
                childBinding.listMetafieldValue.adapter = MetafieldTextListAdapter(strVal.map {
                    Utils.getDateGivenFormatToRequireFormat(it, "yyyy-MM-dd")
                }.toArrayList())

                childBinding.listMetafieldValue.layoutManager = LinearLayoutManager(context)
            }
            "date" -> {
                val childBinding = LayoutMetafieldSingleTextViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)

                val strVal = metafield.value ?: ""

                // A single date uses the same yyyy-MM-dd input pattern as list.date, but is shown
                // in one text view.
                childBinding.tvTitle.text =
                    Utils.getDateGivenFormatToRequireFormat(strVal, "yyyy-MM-dd")
            }
            "list.date_time" -> {
                val childBinding = LayoutMetafieldRecyclerViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)

                val strVal = BaseApplication.gson.fromJson<ArrayList<String>>(
                    metafield.value ?: "",
                    object : TypeToken<ArrayList<String>>() {}.type,
                ).toArrayList()

                // Entries are parsed with the ISO-style yyyy-MM-dd'T'HH:mm:ss pattern and
                // rewritten as month/day/year plus a 24-hour time.
                childBinding.listMetafieldValue.adapter = MetafieldTextListAdapter(strVal.map {
                    Utils.getDateGivenFormatToRequireFormat(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MM/dd/yyyy HH:mm:ss",
                    )
                }.toArrayList())
                childBinding.listMetafieldValue.layoutManager = LinearLayoutManager(context)
            }
            "date_time" -> {
                val childBinding = LayoutMetafieldSingleTextViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)

                val strVal = metafield.value ?: ""

                childBinding.tvTitle.text = Utils.getDateGivenFormatToRequireFormat(
                    strVal,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MM/dd/yyyy HH:mm:ss",
                )
            }

            "page_reference" -> {
                // The spinner stays in the container until the main-thread callback clears it with
                // removeAllViews.
                addProgressbar()
                context.lifecycleScope.launch(Dispatchers.IO) {
                    // The GID is decoded and then re-encoded as a page ID. A null or undecodable
                    // value still produces a one-element list, so the request is still made.
                    val pageId = arrayListOf(
                        metafield.value?.let { decodeShopifyId(it) }?.let { encodePageID(it) } ?: ""
                    )
                    getPageDetails(pageId) { response ->
                        context.lifecycleScope.launch(Dispatchers.Main) {
                            binding.layoutMetafield.removeAllViews()
                            val pages = arrayListOf<StorePage>()
                            // Only the first response's node is used. If it is missing, pages
                            // stays empty and setupPageDetails removes the section.
                            response.getOrNull(0)?.node?.let { pages.add(it) }
                            setupPageDetails(pages)
                        }
                    }
                }
            }
            "list.page_reference" -> {
                addProgressbar()
                context.lifecycleScope.launch(Dispatchers.IO) {
                    // Each JSON array entry is decoded and re-encoded separately. An entry that
                    // fails to decode becomes an empty string and still keeps its position.
                    val listPages =
                        BaseApplication.gson.fromJson<ArrayList<String>>(
                            metafield.value,
                            object : TypeToken<ArrayList<String>>() {}.type,
                        )?.map { decodeShopifyId(it)?.let { id -> encodePageID(id) } ?: "" }
                            .toArrayList()
                    getPageDetails(listPages) { response ->
                        context.lifecycleScope.launch(Dispatchers.Main) {
                            binding.layoutMetafield.removeAllViews()

                            val childBinding = LayoutMetafieldRecyclerViewBinding.inflate(inflater)
                            binding.layoutMetafield.addView(childBinding.root)

                            // Responses without a node are dropped. If none remain,
                            // setupPageDetails removes the whole section.
                            setupPageDetails(response.mapNotNullTo(ArrayList()) { it?.node })
                        }
                    }
                }
            }
            "url" -> {
                val childBinding = LayoutMetafieldRecyclerViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)
                val strVal = metafield.value ?: ""

                // A lone URL is wrapped in a StorePage whose title and link are both the raw
                // value, so it reuses the page-link adapter.
                setupPageDetails(arrayListOf(StorePage().apply {
                    title = strVal
                    onlineStoreUrl = metafield.value ?: ""
                }))
            }
            "list.url" -> {
                val childBinding = LayoutMetafieldRecyclerViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)

                val strVal = BaseApplication.gson.fromJson<ArrayList<String?>>(
                    metafield.value ?: "",
                    object : TypeToken<ArrayList<String?>>() {}.type,
                ).toArrayList()
                // Each URL string becomes its own page entry. The link text is the URL itself.
                setupPageDetails(strVal.map {
                    StorePage(title = it, onlineStoreUrl = it)
                }.toArrayList())
            }
            "volume", "weight", "dimension" -> {
                val childBinding = LayoutMetafieldSingleTextViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)
                // The value is a JSON object with value and unit fields. For example,
                // {"value":2.5,"unit":"LITERS"} is shown as "2.5 LITERS".
                val volume = BaseApplication.gson.fromJson<MetafieldUnit>(
                    metafield.value ?: "{}",
                    object : TypeToken<MetafieldUnit>() {}.type,
                )
                childBinding.tvTitle.text = "${volume?.value} ${volume?.unit}"
            }
            "list.dimension", "list.volume", "list.weight" -> {
                val childBinding = LayoutMetafieldRecyclerViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)
                val strVal = BaseApplication.gson.fromJson<ArrayList<MetafieldUnit>>(
                    metafield.value ?: "",
                    object : TypeToken<ArrayList<MetafieldUnit>>() {}.type,
                ).toArrayList()
                childBinding.listMetafieldValue.adapter =
                    MetafieldTextListAdapter(strVal.mapTo(ArrayList()) { "${it.value} ${it.unit}" })
                childBinding.listMetafieldValue.layoutManager = LinearLayoutManager(context)
            }
            "color" -> {
                val childBinding = LayoutMetafieldRecyclerViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)

                // A single color is still shown through the color adapter, as a one-item
                // horizontal strip.
                childBinding.listMetafieldValue.adapter =
                    MetafieldColorAdapter(arrayListOf(metafield.value ?: ""))
                childBinding.listMetafieldValue.layoutManager = LinearLayoutManager(
                    context, RecyclerView.HORIZONTAL, false
                )
                // Adds 5 dp of padding on the left and right only.
                childBinding.listMetafieldValue.setPadding(5.getDp(), 0, 5.getDp(), 0)
            }
            "list.color" -> {
                val childBinding = LayoutMetafieldRecyclerViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)

                val strVal = BaseApplication.gson.fromJson<ArrayList<String?>>(
                    metafield.value ?: "",
                    object : TypeToken<ArrayList<String?>>() {}.type,
                ).toArrayList()
                // Every parsed entry, including a null one, is passed to the color adapter, which
                // lays the swatches out in a horizontal row.
                childBinding.listMetafieldValue.adapter =
                    MetafieldColorAdapter(strVal)
                childBinding.listMetafieldValue.layoutManager = LinearLayoutManager(
                    context, RecyclerView.HORIZONTAL, false
                )
                childBinding.listMetafieldValue.setPadding(5.getDp(), 0, 5.getDp(), 0)
            }
            "money" -> {
                val childBinding = LayoutMetafieldSingleTextViewBinding.inflate(inflater)
                binding.layoutMetafield.addView(childBinding.root)
                // The value is a JSON object carrying amount and currencyCode.
                val metaFieldMoney = BaseApplication.gson.fromJson<MetafieldMoney>(
                    metafield.value, object : TypeToken<MetafieldMoney>() {}.type
                )

                val formatter =
                    NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
                        // A missing or empty currency code falls back to USD.
                        currency = if (metaFieldMoney?.currencyCode.isNullOrEmpty()) Currency.getInstance(
                            "USD"
                        ) else Currency.getInstance(metaFieldMoney?.currencyCode)
                    }

                childBinding.tvTitle.text =
                    formatter.format(metaFieldMoney?.amount?.toDoubleOrNull() ?: 0.0)
            }
            else -> removeView()
        }
    }

    /**
     * Appends an indeterminate spinner that fills the width, is centered, and takes weight 1. Only
     * the page-reference callbacks remove it.
     */
    private fun addProgressbar() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.weight = 1.0f
        params.gravity = Gravity.CENTER

        ProgressBar(context).also {
            it.layoutParams = params
            binding.layoutMetafield.addView(it)
        }
    }

    /**
     * Turns resolved pages into a tappable link list. An empty list removes the whole section
     * rather than leaving an empty card.
     */
    private fun setupPageDetails(storePage: ArrayList<StorePage>) {
        if (storePage.isEmpty()) {
            removeView()
            return
        }
        val childBinding = LayoutMetafieldRecyclerViewBinding.inflate(inflater)
        binding.layoutMetafield.addView(childBinding.root)
        setupUrlAdapter(childBinding, storePage)
    }

    private fun setupUrlAdapter(
        binding: LayoutMetafieldRecyclerViewBinding,
        pageUrls: ArrayList<StorePage>,
    ) {
        // Tapping a row opens WebViewActivity and passes the chosen URL under the "webUrl" extra.
        binding.listMetafieldValue.adapter = MetafieldURLsAdapter(pageUrls) { url ->
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra("webUrl", url)
            )
        }
        // The default LinearLayoutManager lays the links out vertically.
        binding.listMetafieldValue.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Detaches the section root from the parent layout. It is used both for unsupported types and
     * for page lookups that return nothing.
     */
    fun removeView() {
        mainView.removeView(binding.root)
    }

    /** Fills the section with the customer's metafield, or removes it when there is none. */
    fun setMetaFieldValue(data: LoginData?) = MetaFieldLoginCallback(this).invoke(data)

    /**
     * This must be called before any other method in the class. Calling it again attaches a new
     * root and points binding at it, while the earlier root stays in mainView.
     */
    fun setMetaFieldSection() {
        binding = SectionMetafieldBinding.inflate(inflater)
        mainView.addView(binding.root)
    }
}
