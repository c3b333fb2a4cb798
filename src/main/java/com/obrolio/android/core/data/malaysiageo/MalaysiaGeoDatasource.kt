/*
 * Contract for loading Malaysian states as a Result, shared by repository and remote source.
 */
package com.obrolio.android.core.data.malaysiageo

import com.obrolio.android.core.entity.MalaysiaState
import com.obrolio.android.core.entity.Result

interface MalaysiaGeoDatasource {

    suspend fun getStateList(): Result<List<MalaysiaState>>

}
