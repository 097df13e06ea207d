package com.bratelor.shopifymobileapp.db.contracts

import androidx.lifecycle.LiveData
import com.bratelor.shopifymobileapp.db.dao.CartDao
import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.db.provider.DaoProvider
import com.bratelor.shopifymobileapp.db.provider.TableLiveData

/** The cart kept on the device. Every call is synchronous and may run on the main thread. */
class CartContract(daoProvider: DaoProvider) {

    private val cartDao = daoProvider.cartDao

    /** Total quantity of all lines (the cart badge); null for an empty cart. */
    val quantityCount: LiveData<Int?> =
        TableLiveData(daoProvider.databaseProvider, CartDao.TABLE) { cartDao.totalQuantity() }

    /** All lines, in the order they were added, read again after every change. */
    val cartProducts: LiveData<List<CartModel>> =
        TableLiveData(daoProvider.databaseProvider, CartDao.TABLE) { cartDao.getAll() }

    /** All lines, in the order they were added. */
    val allProductsFromCart: List<CartModel>
        @JvmName("allProductsFromCart") get() = cartDao.getAll()

    fun getAllProductsFromCart(): List<CartModel> = cartDao.getAll()

    /** Inserts the line and sets its id. */
    fun insertData(model: CartModel) {
        cartDao.insert(model)
    }

    fun isDataExists(variantId: String?): Boolean = cartDao.exists(variantId)

    fun isDataExistsWithPropertiesAndRecharge(
        variantId: String?,
        properties: String?,
        propertiesPrice: String?,
        sellingPlanId: String?
    ): Boolean = cartDao.exists(variantId, properties, propertiesPrice, sellingPlanId)

    /** Summed quantity of the lines with this variant, properties and propertiesPrice; 0 if none. */
    fun countQty(variantId: String?, properties: String?, propertiesPrice: String?): Int =
        cartDao.sumQuantity(variantId, properties, propertiesPrice)

    /** Quantity of the line with this variant, properties and propertiesPrice; 0 if none. */
    fun getVariantQuantity(variantId: String?, properties: String?, propertiesPrice: String?): Int =
        cartDao.quantity(variantId, properties, propertiesPrice)

    fun updateCartItem(variantId: String?, quantity: Int, properties: String?, propertiesPrice: String?) {
        cartDao.updateQuantity(variantId, quantity, properties, propertiesPrice)
    }

    fun removeCartItem(variantId: String?, properties: String?, propertiesPrice: String?, sellingPlanId: String?) {
        cartDao.delete(variantId, properties, propertiesPrice, sellingPlanId)
    }

    /** Writes the whole line, found by its id. */
    fun updateCart(model: CartModel) {
        cartDao.update(model)
    }

    /** Deletes the line with the model's id. */
    fun deleteProduct(model: CartModel) {
        cartDao.delete(model)
    }

    fun deleteAll() {
        cartDao.deleteAll()
    }
}
