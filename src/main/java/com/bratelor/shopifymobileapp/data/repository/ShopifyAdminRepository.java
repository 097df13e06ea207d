package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.ArticleModel;
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.CancelOrderResponse;
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.DraftOrderStatusResponse;
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.FilteredProducts;
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.MetaFieldsResponse;
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.OrderDetailModel;
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.PageModel;
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.StoreThemeResponse;
import com.bratelor.shopifymobileapp.data.models.shopifyAdmin.VariantInventoryResponse;
import com.bratelor.shopifymobileapp.repository.service.Resource;

import java.util.HashMap;

import qc.Flow;

import ub.Continuation;

/**
 * Each call suspends and then yields a Flow of Resource, except getVariantInventory, which returns
 * its response directly.
 */
public interface ShopifyAdminRepository {

    Object getStoreThemeId(Continuation<? super Flow<Resource<StoreThemeResponse>>> continuation);

    Object getProductMetaFields(String productId, Continuation<? super Flow<Resource<MetaFieldsResponse>>> continuation);

    Object getPagesResponse(String pageId, Continuation<? super Flow<Resource<PageModel>>> continuation);

    Object getFilteredProducts(String collectionType, String collectionId, HashMap<String, String> query, Continuation<? super Flow<Resource<FilteredProducts>>> continuation);

    Object getArticleResponse(String blogId, String articleId, Continuation<? super Flow<Resource<ArticleModel>>> continuation);

    /**
     * Has no Flow or Resource wrapper, so a failure is not reported as a Resource state.
     */
    Object getVariantInventory(String variantId, Continuation<? super VariantInventoryResponse> continuation);

    Object getOrderDetailAdmin(String orderId, Continuation<? super Flow<Resource<OrderDetailModel>>> continuation);

    Object cancelAnOrder(String orderId, Continuation<? super Flow<Resource<CancelOrderResponse>>> continuation);

    Object getStatusOfAnOrder(String orderId, Continuation<? super Flow<Resource<DraftOrderStatusResponse>>> continuation);
}
