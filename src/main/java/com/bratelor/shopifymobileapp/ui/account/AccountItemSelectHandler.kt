/*
 * Passes each selected MyAccount item to the AccountFragment's onAccountItemSelect, so the
 * fragment method can be handed on as a function value.
 */
package com.bratelor.shopifymobileapp.ui.account

import com.bratelor.shopifymobileapp.repository.models.sealedModels.MyAccount

internal class AccountItemSelectHandler(private val receiver: AccountFragment) : Function1<MyAccount, Unit> {
       override fun invoke(item: MyAccount) { receiver.onAccountItemSelect(item) }
    }
