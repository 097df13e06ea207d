package com.bratelor.shopifymobileapp.repository.service;

import java.io.Serializable;

import ra.a_2;

public final class GraphQLQueryCallback implements a_2.n1_2 {
    public final int type;
    public final String name;
    public final Serializable value;

    public GraphQLQueryCallback(String str, Serializable serializable, int i) {
        this.type = i;
        this.name = str;
        this.value = serializable;
    }

    @Override // ra.a_2.n1_2
    public final void a(a_2.m1_2 mutationQuery) {
        int i = this.type;
        String str = this.name;
        Serializable serializable = this.value;
        // Type 0 adds a new address, and value must be an a_2.b1_2. Any other type updates the
        // default address fields, and value must be an sa.c_2.
        switch (i) {
            case 0:
                GraphQLQuery.applyAddNewAddress(str, (a_2.b1_2) serializable, mutationQuery);
                return;
            default:
                GraphQLQuery.updateDefaultAddressFields((sa.c_2) serializable, str, mutationQuery);
                return;
        }
    }
}
