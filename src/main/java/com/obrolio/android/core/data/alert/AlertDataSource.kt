/*
 * Declares the alert operations: create from a parameter object, search by strings, count, and
 * remove by id, each returned as a Result.
 */
package com.obrolio.android.core.data.alert

import com.obrolio.android.core.entity.Alert
import com.obrolio.android.core.entity.AlertParam
import com.obrolio.android.core.entity.Result

interface AlertDataSource {

    suspend fun create(param: AlertParam): Result<String>
    suspend fun search(vararg values: String): Result<List<Alert>>
    suspend fun count(): Result<Int>
    suspend fun remove(id: Long): Result<Any>
}
