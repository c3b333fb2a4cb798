/*
 * Passes each alert call directly to the injected data source. In search, the varargs are
 * re-spread with * so the values arrive as separate arguments.
 */
package com.obrolio.android.core.data.alert

import com.obrolio.android.core.entity.Alert
import com.obrolio.android.core.entity.AlertParam
import com.obrolio.android.core.entity.Result

class AlertRepository(private val remoteDataSource: AlertDataSource) : AlertDataSource {

    override suspend fun create(param: AlertParam): Result<String> = remoteDataSource.create(param)

    override suspend fun search(vararg values: String): Result<List<Alert>> = remoteDataSource.search(*values)

    override suspend fun count(): Result<Int> = remoteDataSource.count()

    override suspend fun remove(id: Long): Result<Any> = remoteDataSource.remove(id)
}
