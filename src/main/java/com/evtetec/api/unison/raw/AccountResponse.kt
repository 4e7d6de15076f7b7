package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

// For parsing the account json body

@JsonClass(generateAdapter = true)
data class AccountResponse(val data: AccountData)
