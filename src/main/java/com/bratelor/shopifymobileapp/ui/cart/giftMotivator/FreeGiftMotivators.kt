package com.bratelor.shopifymobileapp.ui.cart.giftMotivator

import com.bratelor.shopifymobileapp.db.pojo.CartModel
import com.bratelor.shopifymobileapp.repository.models.local.FreeGiftMotivator
import java.io.Serializable

/** What FreeGiftMotivatorDialog offers: gifts for the cart total or gifts with one cart line. */
sealed class FreeGiftMotivators : Serializable

/** The offers whose cart total is reached; picked gifts become lines of their own. */
class BaseOnCartGift(val data: ArrayList<FreeGiftMotivator>) : FreeGiftMotivators()

/** The offers of one product in the cart; picked gifts go into that line's freeGift list. */
class BaseOnProductGift(val data: ArrayList<FreeGiftMotivator>, val cartModel: CartModel) : FreeGiftMotivators()
