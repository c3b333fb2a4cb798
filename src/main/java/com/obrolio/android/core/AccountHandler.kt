/*
 * Keeps access and refresh tokens as user data on Android accounts of one type, one account per
 * username. Every lookup builds the name with formatAccountName: the upper-cased country code
 * followed by the username in parentheses. Only accounts whose name matches that form exactly are
 * read, updated or removed.
 */
package com.obrolio.android.core

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Build

class AccountHandler(
    private val accountManager: AccountManager,
    private val countryCode: String,
    private val accountType: String
) {

    fun store(username: String, accessToken: String, refreshToken: String) {
        val format = formatAccountName(username)
        // Reuses an account with this name, or else adds one with no password or extras. Repeated
        // calls therefore overwrite the tokens rather than adding accounts.
        val account: Account =
            accountManager.getAccountsByType(accountType).firstOrNull { it.name == format }
                ?: Account(
                    format,
                    accountType
                ).also { accountManager.addAccountExplicitly(it, null, null) }

        accountManager.setUserData(account, ACCESS_TOKEN_KEY, accessToken)
        accountManager.setUserData(account, REFRESH_TOKEN_KEY, refreshToken)
    }

    fun getAccessToken(username: String): String? {
        val account =
            accountManager.getAccountsByType(accountType).firstOrNull { it.name == formatAccountName(username) }
                ?: return null
        return accountManager.getUserData(account, ACCESS_TOKEN_KEY)
    }

    fun getRefreshToken(username: String): String? {
        val account =
            accountManager.getAccountsByType(accountType).firstOrNull { it.name == formatAccountName(username) }
                ?: return null
        return accountManager.getUserData(account, REFRESH_TOKEN_KEY)
    }

    /**
     * Checks the given array rather than querying the manager. A null username gives false, and
     * the result is true only when no entry has the formatted name.
     */
    fun isAccountRemoved(accounts: Array<Account>, username: String?): Boolean {
        return username?.let {
            val format = formatAccountName(username)
            accounts.count { it.name == format } == 0
        } ?: false
    }

    fun removeAccount(username: String) {
        val account =
            accountManager.getAccountsByType(accountType).firstOrNull { it.name == formatAccountName(username) }
                ?: return
        // removeAccountExplicitly exists from API 22. Older versions use the asynchronous
        // removeAccount with no callback, so the account may still exist when this returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            accountManager.removeAccountExplicitly(account)
        } else {
            accountManager.removeAccount(account, null, null)
        }
    }

    private fun formatAccountName(username: String): String {
        // Example: country code "id" and username "user1" give "ID(user1)".
        return String.format("%s(%s)", countryCode.toUpperCase(), username)
    }

    companion object {
        private const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN"
        private const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN"
    }
}
