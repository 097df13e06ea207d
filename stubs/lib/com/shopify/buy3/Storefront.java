// Stand-in for the Storefront query builder (com.shopify.buy3.Storefront), written from the app's callers.
// The Shopify Mobile Buy SDK is served by no registry; this holds only the members the app calls. The support
// classes it builds on (Query, Input, ID) come from the real com.shopify.graphql.support library.
package com.shopify.buy3;

import com.shopify.graphql.support.ID;
import com.shopify.graphql.support.Input;
import com.shopify.graphql.support.Query;

import java.io.Serializable;

public class Storefront {

    /** Builds a mutation document: "mutation{...}". */
    public static MutationQuery mutation(MutationQueryDefinition queryDef) {
        StringBuilder queryString = new StringBuilder("mutation{");
        MutationQuery query = new MutationQuery(queryString);
        queryDef.define(query);
        queryString.append('}');
        return query;
    }

    public interface MutationQueryDefinition {
        void define(MutationQuery _queryBuilder);
    }

    public static class MutationQuery extends Query<MutationQuery> {
        MutationQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public MutationQuery customerAddressCreate(String customerAccessToken, MailingAddressInput address,
                                                   CustomerAddressCreatePayloadQueryDefinition queryDef) {
            startField("customerAddressCreate");
            _queryBuilder.append("(customerAccessToken:");
            Query.appendQuotedString(_queryBuilder, customerAccessToken);
            _queryBuilder.append(",address:");
            address.appendTo(_queryBuilder);
            _queryBuilder.append("){");
            queryDef.define(new CustomerAddressCreatePayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery customerAddressUpdate(String customerAccessToken, ID id, MailingAddressInput address,
                                                   CustomerAddressUpdatePayloadQueryDefinition queryDef) {
            startField("customerAddressUpdate");
            _queryBuilder.append("(customerAccessToken:");
            Query.appendQuotedString(_queryBuilder, customerAccessToken);
            _queryBuilder.append(",id:");
            Query.appendQuotedString(_queryBuilder, id.toString());
            _queryBuilder.append(",address:");
            address.appendTo(_queryBuilder);
            _queryBuilder.append("){");
            queryDef.define(new CustomerAddressUpdatePayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public MutationQuery customerDefaultAddressUpdate(String customerAccessToken, ID addressId,
                                                          CustomerDefaultAddressUpdatePayloadQueryDefinition queryDef) {
            startField("customerDefaultAddressUpdate");
            _queryBuilder.append("(customerAccessToken:");
            Query.appendQuotedString(_queryBuilder, customerAccessToken);
            _queryBuilder.append(",addressId:");
            Query.appendQuotedString(_queryBuilder, addressId.toString());
            _queryBuilder.append("){");
            queryDef.define(new CustomerDefaultAddressUpdatePayloadQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public String toString() {
            return _queryBuilder.toString();
        }
    }

    public interface CustomerAddressCreatePayloadQueryDefinition {
        void define(CustomerAddressCreatePayloadQuery _queryBuilder);
    }

    public static class CustomerAddressCreatePayloadQuery extends Query<CustomerAddressCreatePayloadQuery> {
        CustomerAddressCreatePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerAddressCreatePayloadQuery customerAddress(MailingAddressQueryDefinition queryDef) {
            startField("customerAddress");
            _queryBuilder.append('{');
            queryDef.define(new MailingAddressQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CustomerAddressCreatePayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDef) {
            startField("customerUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CustomerUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public interface CustomerAddressUpdatePayloadQueryDefinition {
        void define(CustomerAddressUpdatePayloadQuery _queryBuilder);
    }

    public static class CustomerAddressUpdatePayloadQuery extends Query<CustomerAddressUpdatePayloadQuery> {
        CustomerAddressUpdatePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerAddressUpdatePayloadQuery customerAddress(MailingAddressQueryDefinition queryDef) {
            startField("customerAddress");
            _queryBuilder.append('{');
            queryDef.define(new MailingAddressQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CustomerAddressUpdatePayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDef) {
            startField("customerUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CustomerUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public interface CustomerDefaultAddressUpdatePayloadQueryDefinition {
        void define(CustomerDefaultAddressUpdatePayloadQuery _queryBuilder);
    }

    public static class CustomerDefaultAddressUpdatePayloadQuery extends Query<CustomerDefaultAddressUpdatePayloadQuery> {
        CustomerDefaultAddressUpdatePayloadQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerDefaultAddressUpdatePayloadQuery customer(CustomerQueryDefinition queryDef) {
            startField("customer");
            _queryBuilder.append('{');
            queryDef.define(new CustomerQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }

        public CustomerDefaultAddressUpdatePayloadQuery customerUserErrors(CustomerUserErrorQueryDefinition queryDef) {
            startField("customerUserErrors");
            _queryBuilder.append('{');
            queryDef.define(new CustomerUserErrorQuery(_queryBuilder));
            _queryBuilder.append('}');
            return this;
        }
    }

    public interface CustomerQueryDefinition {
        void define(CustomerQuery _queryBuilder);
    }

    public static class CustomerQuery extends Query<CustomerQuery> {
        CustomerQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerQuery id() {
            startField("id");
            return this;
        }
    }

    public interface MailingAddressQueryDefinition {
        void define(MailingAddressQuery _queryBuilder);
    }

    public static class MailingAddressQuery extends Query<MailingAddressQuery> {
        MailingAddressQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public MailingAddressQuery id() {
            startField("id");
            return this;
        }
    }

    public interface CustomerUserErrorQueryDefinition {
        void define(CustomerUserErrorQuery _queryBuilder);
    }

    public static class CustomerUserErrorQuery extends Query<CustomerUserErrorQuery> {
        CustomerUserErrorQuery(StringBuilder _queryBuilder) {
            super(_queryBuilder);
        }

        public CustomerUserErrorQuery code() {
            startField("code");
            return this;
        }

        public CustomerUserErrorQuery field() {
            startField("field");
            return this;
        }

        public CustomerUserErrorQuery message() {
            startField("message");
            return this;
        }
    }

    /** The address fields sent with address and checkout mutations; unset fields are left out. */
    public static class MailingAddressInput implements Serializable {
        /**
         * Unlike the SDK's input, which also has getters and setters that take an Input directly,
         * this stub only has plain setters. Once a field is set, it cannot go back to undefined
         * and will always be sent.
         */
        private Input<String> address1 = Input.undefined();
        private Input<String> address2 = Input.undefined();
        private Input<String> city = Input.undefined();
        private Input<String> company = Input.undefined();
        private Input<String> country = Input.undefined();
        private Input<String> firstName = Input.undefined();
        private Input<String> lastName = Input.undefined();
        private Input<String> phone = Input.undefined();
        private Input<String> province = Input.undefined();
        private Input<String> zip = Input.undefined();

        public MailingAddressInput setAddress1(String address1) {
            this.address1 = Input.optional(address1);
            return this;
        }

        public MailingAddressInput setAddress2(String address2) {
            this.address2 = Input.optional(address2);
            return this;
        }

        public MailingAddressInput setCity(String city) {
            this.city = Input.optional(city);
            return this;
        }

        public MailingAddressInput setCompany(String company) {
            this.company = Input.optional(company);
            return this;
        }

        public MailingAddressInput setCountry(String country) {
            this.country = Input.optional(country);
            return this;
        }

        public MailingAddressInput setFirstName(String firstName) {
            this.firstName = Input.optional(firstName);
            return this;
        }

        public MailingAddressInput setLastName(String lastName) {
            this.lastName = Input.optional(lastName);
            return this;
        }

        public MailingAddressInput setPhone(String phone) {
            this.phone = Input.optional(phone);
            return this;
        }

        public MailingAddressInput setProvince(String province) {
            this.province = Input.optional(province);
            return this;
        }

        public MailingAddressInput setZip(String zip) {
            this.zip = Input.optional(zip);
            return this;
        }

        public void appendTo(StringBuilder _queryBuilder) {
            _queryBuilder.append('{');
            String separator = "";
            separator = appendField(_queryBuilder, separator, "address1", address1);
            separator = appendField(_queryBuilder, separator, "address2", address2);
            separator = appendField(_queryBuilder, separator, "city", city);
            separator = appendField(_queryBuilder, separator, "company", company);
            separator = appendField(_queryBuilder, separator, "country", country);
            separator = appendField(_queryBuilder, separator, "firstName", firstName);
            separator = appendField(_queryBuilder, separator, "lastName", lastName);
            separator = appendField(_queryBuilder, separator, "phone", phone);
            separator = appendField(_queryBuilder, separator, "province", province);
            appendField(_queryBuilder, separator, "zip", zip);
            _queryBuilder.append('}');
        }

        private static String appendField(StringBuilder _queryBuilder, String separator, String name, Input<String> value) {
            if (!value.isDefined()) return separator;
            _queryBuilder.append(separator).append(name).append(':');
            if (value.getValue() != null) {
                Query.appendQuotedString(_queryBuilder, value.getValue());
            } else {
                _queryBuilder.append("null");
            }
            return ",";
        }
    }

    /** How a collection's products are sorted. */
    public enum ProductCollectionSortKeys {
        /**
         * The SDK's enum has more keys, such as ID and RELEVANCE, and maps unrecognised server
         * values to UNKNOWN_VALUE. This stub has only these five keys.
         */
        BEST_SELLING,
        CREATED,
        MANUAL,
        PRICE,
        TITLE
    }
}
