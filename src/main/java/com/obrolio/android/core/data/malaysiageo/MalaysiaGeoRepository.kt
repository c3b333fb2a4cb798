/*
 * Answers from the in-memory cache when it holds a list, otherwise asks the wrapped source and
 * stores the data only on success.
 */
package com.obrolio.android.core.data.malaysiageo

import com.obrolio.android.core.entity.MalaysiaState
import com.obrolio.android.core.entity.Result

class MalaysiaGeoRepository(
    private val remote: MalaysiaGeoDatasource,
    private val cache: MalaysiaGeoCache
): MalaysiaGeoDatasource {



    override suspend fun getStateList(): Result<List<MalaysiaState>> {
        cache.stateList?.let {
            return Result.success(it)
        }

        val result = remote.getStateList()
        // Failures stay uncached, so the next call retries.
        if (result is Result.Success){
            cache.stateList = result.data
        }
        return result
    }


}
