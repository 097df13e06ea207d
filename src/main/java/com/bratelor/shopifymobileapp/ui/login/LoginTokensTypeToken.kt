package com.bratelor.shopifymobileapp.ui.login

import com.google.gson.reflect.TypeToken
import com.bratelor.shopifymobileapp.data.models.shopifyGraphQL.LoginTokens

// Captures the generic type for deserializing LoginTokens
class LoginTokensTypeToken : TypeToken<LoginTokens>()
