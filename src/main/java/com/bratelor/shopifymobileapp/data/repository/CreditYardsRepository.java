/*
 * Store-credit calls: a customer lookup and a checkout creation, each sending its own request body
 * and returning a Flow.
 */
package com.bratelor.shopifymobileapp.data.repository;

import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsBody;
import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsCheckoutBody;
import com.bratelor.shopifymobileapp.data.models.creditYards.CreditYardsCheckoutResponse;
import com.bratelor.shopifymobileapp.repository.service.Action;

import kotlinx.coroutines.flow.Flow;

public interface CreditYardsRepository {

    /**
     * The payload is typed only as Object, so callers must cast it.
     */
    Flow<Action<Object>> getStoreCreditCustomer(CreditYardsBody requestBody);
    Flow<Action<CreditYardsCheckoutResponse>> createStoreCreditCheckout(CreditYardsCheckoutBody requestBody);
}
