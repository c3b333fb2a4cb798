/*
 * Wraps MalaysiaGeoDatasource for the geo screens: the state list is passed straight through, and
 * a district list is derived by loading every state and picking the one whose key matches.
 */
package com.obrolio.android.apps.features.malaysiageo

import com.obrolio.android.core.data.malaysiageo.MalaysiaGeoDatasource
import com.obrolio.android.core.entity.MalaysiaDistrict
import com.obrolio.android.core.entity.MalaysiaState
import com.obrolio.android.core.entity.Result

class MalaysiaGeoUseCase (private val repository: MalaysiaGeoDatasource) {

    suspend fun getStateList() : Result<List<MalaysiaState>> {
        return repository.getStateList()
    }

    suspend fun getDistrictList(stateke: String) : Result<List<MalaysiaDistrict>> {
        return when(val result = repository.getStateList()) {
            is Result.Success -> resultDistrictListFromState(stateke, result.data)
            is Result.Error -> result
        }
    }

    /**
     * With states keyed "A" and "B", stateke "B" gives Success of B's districts and "C" gives an
     * Error with a RuntimeException; on duplicate keys find takes the first.
     */
    private fun resultDistrictListFromState(stateke: String, districts: List<MalaysiaState>) : Result<List<MalaysiaDistrict>> {
        val state = districts.find {
            it.key == stateke
        }
        state ?: return Result.Error(RuntimeException("stateKey does not matched"))

        return Result.success(state.districts)
    }

}
