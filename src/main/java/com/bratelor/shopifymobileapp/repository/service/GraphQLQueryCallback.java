package com.bratelor.shopifymobileapp.repository.service;

import com.shopify.buy3.Storefront;
import com.shopify.graphql.support.ID;

import java.io.Serializable;

public final class GraphQLQueryCallback implements Storefront.MutationQueryDefinition {
    public final int type;
    public final String name;
    public final Serializable value;

    public GraphQLQueryCallback(String str, Serializable serializable, int i) {
        this.type = i;
        this.name = str;
        this.value = serializable;
    }

    @Override
    public final void define(Storefront.MutationQuery mutationQuery) {
        int i = this.type;
        String str = this.name;
        Serializable serializable = this.value;
        // Type 0 adds a new address, and value must be a MailingAddressInput. Any other type updates
        // the default address fields, and value must be an ID.
        switch (i) {
            case 0:
                GraphQLQuery.applyAddNewAddress(str, (Storefront.MailingAddressInput) serializable, mutationQuery);
                return;
            default:
                GraphQLQuery.updateDefaultAddressFields((ID) serializable, str, mutationQuery);
                return;
        }
    }
}
