/*
 * Hands back the data source's live list of saved commutes unchanged, so observers see whatever
 * updates it publishes.
 */
package com.obrolio.android.apps.features.commute

import androidx.lifecycle.LiveData
import com.obrolio.android.core.data.commute.CommuteDataSource
import com.obrolio.android.core.entity.Commute

class GetCommuteListUseCase(private val dataSource: CommuteDataSource) {

    operator fun invoke(): LiveData<List<Commute>> {
        return dataSource.getCommutes()
    }

}
