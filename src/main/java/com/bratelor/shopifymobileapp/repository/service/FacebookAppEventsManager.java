/*
 * Sends shopping events to the Facebook AppEventsLogger held by BaseApplication. Every method
 * follows one path. It returns at once unless AppFeatures reports Facebook analytics enabled, then
 * fills a Bundle and adds the app domain's currency where the event carries one. The event is sent
 * only if a logger exists, and nothing is queued, so events raised while the logger is null are
 * dropped.
 */
package com.bratelor.shopifymobileapp.repository.service;

import android.os.Bundle;

import com.bratelor.shopifymobileapp.controller.BaseApplication;
import com.bratelor.shopifymobileapp.data.models.hulkMobile.AppDomain;

import java.math.BigDecimal;
import java.util.Currency;

import com.facebook.appevents.AppEventsLogger;

public final class FacebookAppEventsManager {
    /**
     * The methods are static, so this instance holds no state and callers need not go through it.
     */
    public static final FacebookAppEventsManager INSTANCE = new FacebookAppEventsManager();

    private FacebookAppEventsManager() {
    }

    public static void logAddedPaymentInfoEvent(boolean z) {
        if (AppFeatures.Companion.isFacebookAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            // The flag is stored as the integer 1 or 0, not as a boolean.
            bundle.putInt("fb_success", z ? 1 : 0);
            AppEventsLogger logger = BaseApplication.Companion.getLogger();
            // A null logger ends the call quietly, and the bundle built above is thrown away.
            if (logger == null) {
                return;
            }
            logger.logEvent("fb_mobile_add_payment_info", bundle);
        }
    }

    /**
     * str is the content id, str2 the content type, str3 the product title and d the value logged
     * with the event.
     */
    public static void logAddedToCartEvent(String str, String str2, double d, String str3) {
        if (AppFeatures.Companion.isFacebookAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("product_title", str3);
            bundle.putString("fb_content_id", str);
            bundle.putString("fb_content_type", str2);
            BaseApplication.Companion companion = BaseApplication.Companion;
            AppDomain appDomain = companion.getAppDomain();
            // A missing app domain puts a null currency into the bundle instead of skipping the
            // event.
            bundle.putString("fb_currency", appDomain == null ? null : appDomain.getCurrency());
            AppEventsLogger logger = companion.getLogger();
            if (logger == null) {
                return;
            }
            logger.logEvent("fb_mobile_add_to_cart", d, bundle);
        }
    }

    /**
     * The argument order differs from logAddedToCartEvent: here str is the content type and str2
     * the content id, so swapping calls between the two mixes up the fields.
     */
    public static void logAddedToWishListEvent(String str, String str2, double d, String str3) {
        if (AppFeatures.Companion.isFacebookAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("product_title", str3);
            bundle.putString("fb_content_id", str2);
            bundle.putString("fb_content_type", str);
            BaseApplication.Companion companion = BaseApplication.Companion;
            AppDomain appDomain = companion.getAppDomain();
            bundle.putString("fb_currency", appDomain == null ? null : appDomain.getCurrency());
            AppEventsLogger logger = companion.getLogger();
            if (logger == null) {
                return;
            }
            logger.logEvent("fb_mobile_add_to_wishlist", d, bundle);
        }
    }

    /**
     * i is the item count, z becomes 1 or 0 under fb_payment_info_available, and d is logged as
     * the event's value.
     */
    public static void logInitiatedCheckoutEvent(String str, String str2, int i, boolean z, double d) {
        if (AppFeatures.Companion.isFacebookAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_id", str);
            bundle.putString("fb_content_type", str2);
            bundle.putInt("fb_num_items", i);
            bundle.putInt("fb_payment_info_available", z ? 1 : 0);
            BaseApplication.Companion companion = BaseApplication.Companion;
            AppDomain appDomain = companion.getAppDomain();
            bundle.putString("fb_currency", appDomain == null ? null : appDomain.getCurrency());
            AppEventsLogger logger = companion.getLogger();
            if (logger == null) {
                return;
            }
            logger.logEvent("fb_mobile_initiated_checkout", d, bundle);
        }
    }

    /**
     * Same order as the wishlist method: str is the content type and str2 the content id.
     */
    public static void logProductViewedContent(String str, String str2, double d, String str3) {
        if (AppFeatures.Companion.isFacebookAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("product_title", str3);
            bundle.putString("fb_content_type", str);
            bundle.putString("fb_content_id", str2);
            BaseApplication.Companion companion = BaseApplication.Companion;
            AppDomain appDomain = companion.getAppDomain();
            bundle.putString("fb_currency", appDomain == null ? null : appDomain.getCurrency());
            AppEventsLogger logger = companion.getLogger();
            if (logger == null) {
                return;
            }
            logger.logEvent("fb_mobile_content_view", d, bundle);
        }
    }

    /**
     * Uses logPurchase instead of logEvent, so the amount and currency travel as typed arguments
     * and the bundle carries only the item count and currency code.
     */
    public static void logPurchasedEvent(int i, double d) {
        if (AppFeatures.Companion.isFacebookAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putInt("fb_num_items", i);
            BaseApplication.Companion companion = BaseApplication.Companion;
            AppDomain appDomain = companion.getAppDomain();
            bundle.putString("fb_currency", appDomain == null ? null : appDomain.getCurrency());
            AppEventsLogger logger = companion.getLogger();
            if (logger == null) {
                return;
            }
            // Going through String.valueOf keeps the double's shortest decimal form, so 19.99
            // becomes exactly 19.99 rather than the long binary expansion that new
            // BigDecimal(19.99) gives.
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(d));
            AppDomain appDomain2 = companion.getAppDomain();
            // Currency.getInstance throws for a null or unknown code, and the exception reaches the
            // caller.
            Currency currency = Currency.getInstance(appDomain2 != null ? appDomain2.getCurrency() : null);
            logger.logPurchase(bigDecimal, currency, bundle);
        }
    }

    /**
     * Always reports fb_success as 1, and the search text is sent exactly as given.
     */
    public static void logSearchedEvent(String str) {
        if (AppFeatures.Companion.isFacebookAnalyticsEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString("fb_search_string", str);
            bundle.putInt("fb_success", 1);
            AppEventsLogger logger = BaseApplication.Companion.getLogger();
            if (logger == null) {
                return;
            }
            logger.logEvent("fb_mobile_search", bundle);
        }
    }
}
