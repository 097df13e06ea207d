/*
 * Loads what the product screen shows from the storefront and admin APIs and from review, restock,
 * discount and sizing services, and sends form submissions back to them. Each loading or
 * submitting method launches one coroutine in viewModelScope and collects a repository flow. On
 * success, the payload is posted into a MutableLiveData field. Most failures are dropped, while
 * product and Hulk review loads post an Exception into _errorResponse. Product ids pass through
 * decodeShopifyId before they reach a service, and in most calls a null result becomes "". Writes
 * either hand the flow to a collector object built with this view model, or chain a success stage
 * and an error stage with flow builders. Two result conventions coexist: some responses carry a
 * Status field, others arrive as Action subtypes tested with is.
 */
package com.bratelor.shopifymobileapp.ui.productDetail

import android.graphics.Color
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.shopify.buy3.Storefront
import com.bratelor.shopifymobileapp.commons.extensions.applySettings
import com.bratelor.shopifymobileapp.commons.extensions.decodeShopifyId
import com.bratelor.shopifymobileapp.commons.extensions.getUserId
import com.bratelor.shopifymobileapp.controller.BaseApplication
import com.bratelor.shopifymobileapp.data.models.kiwi.KiwiSizingResponse
import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoCreateReviewRequestBody
import com.bratelor.shopifymobileapp.data.models.reviews.yotpo.YotPoReviewForProductModel
import com.bratelor.shopifymobileapp.data.models.restockRocket.RestockRocketRequest
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.MetaFieldsResponse
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductEdge
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.ShopifyProductNode
import com.bratelor.shopifymobileapp.data.repository.GraphQlBodyFactory
import com.bratelor.shopifymobileapp.data.repository.HulkMobileRepository
import com.bratelor.shopifymobileapp.data.repository.JudgeMeRepository
import com.bratelor.shopifymobileapp.data.repository.KiwiRepository
import com.bratelor.shopifymobileapp.data.repository.RestockRocketRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyAdminRepository
import com.bratelor.shopifymobileapp.data.repository.ShopifyGraphQLRepository
import com.bratelor.shopifymobileapp.data.repository.YotPoRepository
import com.bratelor.shopifymobileapp.repository.models.requestBody.CreateHulkAppsQuestionRequestBody
import com.bratelor.shopifymobileapp.repository.models.requestBody.JudgeMeCreateReviewRequestBody
import com.bratelor.shopifymobileapp.repository.models.requestBody.ProductSeenRequestBody
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsQuestionsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkAppsReviewsSettingsResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkQuestionHelpfulResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewCreateResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewHelpfulResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.HulkReviewsHelpfulRequestBody
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeProductIdResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.JudgeMeReviewModel
import com.bratelor.shopifymobileapp.repository.models.responseModel.NotifyMe
import com.bratelor.shopifymobileapp.repository.models.responseModel.RestockNotifyMeResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.StampedIOReviewResponse
import com.bratelor.shopifymobileapp.repository.models.responseModel.VolumeDiscountInfo
import com.bratelor.shopifymobileapp.repository.repositories.HulkReviewsRepository
import com.bratelor.shopifymobileapp.repository.repositories.POVDRepository
import com.bratelor.shopifymobileapp.repository.repositories.RestockRepository
import com.bratelor.shopifymobileapp.repository.repositories.StampedIORepository
import com.bratelor.shopifymobileapp.repository.service.Action
import com.bratelor.shopifymobileapp.repository.service.AppFeatures
import com.bratelor.shopifymobileapp.repository.service.GraphQLQuery
import com.bratelor.shopifymobileapp.repository.service.Status
import com.bratelor.shopifymobileapp.ui.commons.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import java.io.File

/**
 * Data of the product screen: the product, its add-on blocks (metafields, volume discount, size
 * chart), the reviews and questions of the store's review app, and restock requests. Results
 * reach the screens through the LiveData below; the satellites of this package post into the
 * underscored ones.
 */
class ProductDetailsViewModel(
    private val shopifyGraphQLRepository: ShopifyGraphQLRepository,
    private val shopifyAdminRepository: ShopifyAdminRepository,
    private val hulkMobileRepository: HulkMobileRepository,
    private val hulkReviewsRepository: HulkReviewsRepository,
    private val stampedIORepository: StampedIORepository,
    private val judgeMeRepository: JudgeMeRepository,
    private val yotPoRepository: YotPoRepository,
    private val restockRepository: RestockRepository,
    private val restockRocketRepository: RestockRocketRepository,
    private val povdRepository: POVDRepository,
    private val kiwiRepository: KiwiRepository,
) : BaseViewModel() {

    /**
     * Only getProductDetails posts here. The value may be null when the query succeeds but finds
     * no product.
     */
    private val _productResponse = MutableLiveData<ShopifyProductEdge?>()
    val productResponse: LiveData<ShopifyProductEdge?> = _productResponse

    /**
     * getProductDetails and getHulkAppsReviews post here an Exception built from the failed
     * response's message. Because postValue coalesces, an observer sees only the last value if
     * several arrive before the main thread runs.
     */
    val _errorResponse = MutableLiveData<Throwable>()
    val errorResponse: LiveData<Throwable> = _errorResponse

    /** Messages of the review and question forms ("Review submitted successfully", ...). */
    val _reviewsResponse = MutableLiveData<String?>()
    val reviewsResponse: LiveData<String?> = _reviewsResponse

    /**
     * Each load of page N posts only that page and replaces the previous value, so a screen
     * showing several pages must keep the earlier ones itself.
     */
    val _hulkReviewsResponse = MutableLiveData<HulkReviewResponse>()
    val _hulkQuestionsResponse = MutableLiveData<HulkAppsQuestionsResponse>()
    val _hulkReviewsCustomFieldsResponse = MutableLiveData<HulkAppsReviewsSettingsResponse>()
    /** A question was stored. */
    val _hulkQuestionResponse = MutableLiveData<HulkReviewCreateResponse>()
    /**
     * Nothing in this class posts this or the two helpful fields below. The create and helpful
     * methods hand this view model to their collectors instead.
     */
    val _createHulkReviewsResponse = MutableLiveData<HulkReviewCreateResponse?>()
    val mHulkReviewHelpfulResponse = MutableLiveData<HulkReviewHelpfulResponse?>()
    val mHulkQuestionHelpfulResponse = MutableLiveData<HulkQuestionHelpfulResponse?>()

    /**
     * Judge.me works in two steps: the id posted here has to be passed by the observer into
     * getJudgeMeProductReviews.
     */
    val _judgeMeIdResponse = MutableLiveData<JudgeMeProductIdResponse>()
    val _judgeMeReviewsResponse = MutableLiveData<JudgeMeReviewModel>()
    val _yotPoReviewsResponse = MutableLiveData<YotPoReviewForProductModel>()
    val _stampedIOReviewsResponse = MutableLiveData<StampedIOReviewResponse>()

    /**
     * The restock methods below never post these directly; their collector and flow stages receive
     * this view model for that.
     */
    val _restockNotifyMeResponse = MutableLiveData<RestockNotifyMeResponse?>()
    val _restockRocketResponse = MutableLiveData<String>()

    /** "You may also like": other products of the product's first collection. */
    val _relatedProducts = MutableLiveData<ArrayList<ShopifyProductNode>>()

    /**
     * Each of these is posted only on a success with non-null data, so a failed load leaves any
     * earlier value in place.
     */
    val _metaFieldsResponse = MutableLiveData<MetaFieldsResponse>()
    val _volumeDiscountInfo = MutableLiveData<VolumeDiscountInfo>()
    val _sizeChartResponse = MutableLiveData<KiwiSizingResponse>()

    /** Numeric Shopify id of the signed-in customer, "" for a guest. */
    private val customerId: String get() = preferences.getUserId().decodeShopifyId() ?: ""

    /** The product of a node(id) query, posted to productResponse (null when there is none). */
    fun getProductDetails(query: RequestBody) {
        // This runs on Dispatchers.IO, and postValue moves delivery to the main thread. Every
        // emission is handled: Success posts the product, and any other status posts an Exception
        // carrying the response message.
        viewModelScope.launch(Dispatchers.IO) {
            shopifyGraphQLRepository.getProductDetailsAsFlow(query).collect {
                if (it.status == Status.Success) {
                    _productResponse.postValue(it.data?.data)
                } else {
                    _errorResponse.postValue(Exception(it.message))
                }
            }
        }
    }

    /** The product of a node(id) query, handed to [onResult] (null on any failure). */
    fun getProductDetails2(query: RequestBody, onResult: (ShopifyProductEdge?) -> Unit) {
        // onResult runs on an IO thread once per emission, so a caller touching views must switch
        // to the main thread. Failures give null and never reach errorResponse.
        viewModelScope.launch(Dispatchers.IO) {
            shopifyGraphQLRepository.getProductDetailsAsFlow(query).collect {
                onResult(if (it.status == Status.Success) it.data?.data else null)
            }
        }
    }

    /** Products of [collectionId] other than [productId], for "You may also like". */
    fun getRelatedProducts(collectionId: String?, productId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The collection id is decoded before the query is built, and products are requested
            // in best-selling order.
            val query = GraphQLQuery.collectionProducts(collectionId.decodeShopifyId(), Storefront.ProductCollectionSortKeys.BEST_SELLING, false, 10)
            shopifyGraphQLRepository.getProducts(GraphQlBodyFactory.buildGraphQlBody(query)).collect {
                if (it.status == Status.Success) {
                    // Edges with a null node are dropped. The current product is then removed by
                    // comparing both ids after decodeShopifyId, so the two sides are put into the
                    // same form first.
                    val products = it.data?.data?.collection?.products?.edges?.mapNotNull { edge -> edge.node }
                        ?.filter { node -> node.id.decodeShopifyId() != productId.decodeShopifyId() }
                    // Null data posts an empty list, while a failed response posts nothing,
                    // leaving the last list in place.
                    _relatedProducts.postValue(ArrayList(products.orEmpty()))
                }
            }
        }
    }

    /** Tells the backend this device opened the product. */
    fun callProductSeenApi(productId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The body carries the shop domain, this device's id and the decoded product id. The
            // response goes only to ProductSeenCollector, and no LiveData here exposes it.
            val body = ProductSeenRequestBody(BaseApplication.DEV_URL, BaseApplication.getDeviceId(), productId.decodeShopifyId())
            hulkMobileRepository.callProductSeenApi(body).collect(ProductSeenCollector)
        }
    }

    fun getProductMetaFields(productId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            shopifyAdminRepository.getProductMetaFields(productId.decodeShopifyId()).collect {
                if (it.status == Status.Success) it.data?.let { data -> _metaFieldsResponse.postValue(data) }
            }
        }
    }

    fun getVolumeDiscountInfo(productId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null decoded id is sent as an empty product_id rather than dropping the key.
            val options = hashMapOf<String, Any>("shop" to BaseApplication.DEV_URL, "product_id" to (productId.decodeShopifyId() ?: ""))
            povdRepository.getVolumeDiscountOfferTable(options).collect {
                if (it.status == Status.Success) it.data?.let { data -> _volumeDiscountInfo.postValue(data) }
            }
        }
    }

    fun getSizeChart(productId: String?) {
        // Unlike most loads, this one has no Dispatchers.IO, so collection runs on
        // viewModelScope's main dispatcher and the repository's flow must not block it. postValue
        // still works from there.
        viewModelScope.launch {
            val query = hashMapOf<String, Any>("shop" to BaseApplication.DEV_URL, "product" to (productId.decodeShopifyId() ?: ""))
            kiwiRepository.getSizingChart(query).collect {
                // Kiwi responses use the Action type, so success is tested with is instead of a
                // status field.
                if (it is Action.Success) it.data?.let { data -> _sizeChartResponse.postValue(data) }
            }
        }
    }

    // ---- Hulk reviews and questions

    fun getHulkAppsReviews(productId: String?, page: Int = 1) {
        viewModelScope.launch(Dispatchers.IO) {
            // customerId is read at request time, so a sign-in or sign-out between calls changes
            // the next request. Apart from the product query, this is the only load that reports
            // failures to errorResponse.
            hulkReviewsRepository.getHulkAppsReviews(customerId, productId.decodeShopifyId() ?: "", page).collect {
                if (it.status == Status.Success) it.data?.let { data -> _hulkReviewsResponse.postValue(data) }
                else _errorResponse.postValue(Exception(it.message))
            }
        }
    }

    fun getHulkAppsQuestions(productId: String?, page: Int = 1) {
        viewModelScope.launch(Dispatchers.IO) {
            hulkReviewsRepository.getHulkAppsQuestions(customerId, productId.decodeShopifyId() ?: "", page).collect {
                // Failures are silent here, unlike getHulkAppsReviews.
                if (it.status == Status.Success) it.data?.let { data -> _hulkQuestionsResponse.postValue(data) }
            }
        }
    }

    /** The extra questions of the review form. */
    fun getHulkAppsReviewCustomFields() {
        viewModelScope.launch(Dispatchers.IO) {
            hulkReviewsRepository.getHulkAppsReviewCustomFields().collect {
                if (it.status == Status.Success) it.data?.let { data -> _hulkReviewsCustomFieldsResponse.postValue(data) }
            }
        }
    }

    fun createHulkAppsReview(
        productId: String?, author: String, email: String, rating: Int, title: String, body: String,
        customFields: Map<String, String>, files: List<File>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The collector receives this view model to publish the outcome. The product id falls
            // back to "" when decoding gives null.
            hulkReviewsRepository.createHulkAppsReview(
                customerId, productId.decodeShopifyId() ?: "", author, email, rating, title, body, customFields, files
            ).collect(HulkAppsReviewCollector(this@ProductDetailsViewModel))
        }
    }

    fun createHulkAppsQuestion(productId: String?, author: String, email: String, question: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Here the decoded id goes into the body unchanged, so a null result stays null
            // instead of becoming "".
            val body = CreateHulkAppsQuestionRequestBody(productId.decodeShopifyId(), author, email, question)
            hulkReviewsRepository.createHulkAppsQuestion(customerId, body)
                .collect(HulkAppsQuestionCollector(this@ProductDetailsViewModel))
        }
    }

    fun addReviewHelpful(reviewId: String?, isHelpful: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null review id is sent as an empty string, and the vote travels in the request
            // body.
            hulkReviewsRepository.addReviewsHelpful(customerId, reviewId ?: "", HulkReviewsHelpfulRequestBody(isHelpful))
                .collect(HulkReviewHelpfulCollector<Unit>(this@ProductDetailsViewModel))
        }
    }

    fun addQuestionHelpful(questionId: String?, isHelpful: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // This mirrors addReviewHelpful for questions, with its own collector type.
            hulkReviewsRepository.addQuestionsHelpful(customerId, questionId ?: "", HulkReviewsHelpfulRequestBody(isHelpful))
                .collect(HulkQuestionHelpfulCollector<Unit>(this@ProductDetailsViewModel))
        }
    }

    // ---- Judge.me, Yotpo, Stamped.io

    /** Judge.me keys reviews by its own product id, found from the product handle. */
    fun getJudgeMeProductId(handle: String?) {
        viewModelScope.launch {
            // A null handle is sent as an empty string.
            judgeMeRepository.getJudgeMeProductId(handle ?: "").collect {
                if (it is Action.Success) it.data?.let { data -> _judgeMeIdResponse.postValue(data) }
            }
        }
    }

    fun getJudgeMeProductReviews(judgeMeProductId: String?, page: Int = 1, perPage: Int = 10) {
        viewModelScope.launch {
            // Paging numbers go to the repository as strings; the defaults ask for page 1 with 10
            // reviews.
            judgeMeRepository.getJudgeMeProductReviews(judgeMeProductId, page.toString(), perPage.toString()).collect {
                if (it is Action.Success) it.data?.let { data -> _judgeMeReviewsResponse.postValue(data) }
            }
        }
    }

    fun createJudgeMeReview(body: JudgeMeCreateReviewRequestBody) {
        viewModelScope.launch {
            val upstream = judgeMeRepository.createAJudgeMeReview(body)
            // flow builders are cold. The success stage wraps the upstream request and the error
            // stage wraps the success stage, so nothing is sent until the empty collect at the end
            // drives the chain. Each stage receives this view model to post its outcome.
            val onSuccess = flow { JudgeMeReviewOnSuccess(upstream, this@ProductDetailsViewModel).collectInto(this) }
            // The terminal collect discards every value. Its only job is to start the request
            // inside viewModelScope, so leaving the screen cancels it.
            flow { JudgeMeReviewOnErrorTransform(onSuccess, this@ProductDetailsViewModel)(this) }.collect {}
        }
    }

    fun getYotPoReviews(productId: String?) {
        viewModelScope.launch {
            // Yotpo is queried by decoded product id alone, with no paging arguments.
            yotPoRepository.getYotPoReviewsOfAProduct(productId.decodeShopifyId() ?: "").collect {
                if (it is Action.Success) it.data?.let { data -> _yotPoReviewsResponse.postValue(data) }
            }
        }
    }

    fun createYotPoReview(body: YotPoCreateReviewRequestBody) {
        viewModelScope.launch {
            val upstream = yotPoRepository.createYotPoReview(body)
            // This is the same chain as createJudgeMeReview: a success stage over the request and
            // an error stage over that, started by the empty collect.
            val onSuccess = flow { YotpoReviewOnSuccess(upstream, this@ProductDetailsViewModel).collectInto(this) }
            flow { YotpoReviewOnError(onSuccess, this@ProductDetailsViewModel).collectInto(this) }.collect {}
        }
    }

    fun getStampedIOReviews(productId: String?, page: Int = 1) {
        viewModelScope.launch(Dispatchers.IO) {
            stampedIORepository.getStampedIOReviews(
                AppFeatures.stampedApiKey, AppFeatures.stampedStoreHash, productId.decodeShopifyId() ?: "", page
            ).collect {
                if (it.status == Status.Success) it.data?.let { data -> _stampedIOReviewsResponse.postValue(data) }
            }
        }
    }

    fun createStampedIoReview(
        productId: String?, author: String, email: String, rating: Int, title: String, body: String,
        productName: String, productImage: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            stampedIORepository.createStampedIoReview(
                AppFeatures.stampedApiKey, AppFeatures.stampedStoreHash, productId.decodeShopifyId() ?: "",
                author, email, rating, title, body, productName, productImage
            ).collect(StampedIoReviewCollector(this@ProductDetailsViewModel))
        }
    }

    // ---- Restock alerts

    fun callRestockMasterNotifyMe(notifyMe: NotifyMe) {
        viewModelScope.launch(Dispatchers.IO) {
            // The collector gets the original NotifyMe as well as this view model, so it has the
            // request at hand when the response arrives.
            restockRepository.callRestockNotify(notifyMe)
                .collect(RestockMasterNotifyMeCollector<Unit>(this@ProductDetailsViewModel, notifyMe))
        }
    }

    fun callRestockRocketNotifyMe(request: RestockRocketRequest) {
        viewModelScope.launch {
            // The path is appended straight after urlRestockRocket, so that base must end with a
            // slash. The shop domain goes in as a query parameter.
            val url = "${AppFeatures.urlRestockRocket}api/v1/subscriptions?shop=${BaseApplication.DEV_URL}"
            val upstream = restockRocketRepository.callNotifyMe(url, request)
            // This is built like the review chains: a success transform over the request and an
            // error transform over that, run by the empty collect.
            val onSuccess = flow { RestockRocketOnSuccessTransform(upstream, this@ProductDetailsViewModel)(this) }
            flow { RestockRocketOnErrorTransform(onSuccess, this@ProductDetailsViewModel)(this) }.collect {}
        }
    }

    // ---- Product-options page

    /** The product-options page is a plain page on white, with scripts on. */
    fun setProductOptionWebViewStyle(webView: WebView) {
        webView.applySettings()
        webView.setBackgroundColor(Color.WHITE)
    }

    /** Script that gives the page the store's body font and text colour. */
    fun getCustomFontCSS(): String {
        // Both parts are optional. A missing font name or colour yields an empty declaration, and
        // with neither the injected rule has an empty body.
        val font = BaseApplication.appBodyFont
        val family = font?.fontName?.let { "font-family: \"$it\", sans-serif;" } ?: ""
        val color = font?.color?.let { "color: $it;" } ?: ""
        // For example, fontName Lato and color #333 give the rule
        // body,input,select,label{font-family: "Lato", sans-serif;color: #333;}. The script
        // appends a style element to document.head, so it must run once the page has a head, for
        // example through evaluateJavascript after loading ends.
        return "(function(){var s=document.createElement('style');s.innerHTML='body,input,select,label{$family$color}';" +
                "document.head.appendChild(s);})()"
    }
}
