package com.obrolio.android.apps.features.mrt

import android.annotation.SuppressLint
import com.obrolio.android.core.entity.MrtLine
import com.obrolio.android.core.entity.MrtStation
import java.util.Locale

class MrtSearchDelegate {

    private val searchByIdHashMap = HashMap<String, MutableList<MrtStation>>()
    private val searchByQueryHashMap = HashMap<String, MrtStation>()

    /**
     * Maps every station by its name for query searches and by each of its ids for id lookups.
     * Some interchange stations have two ids joined by '/', so the id is split and the station
     * is stored under each part.
     *
     * the data structure will be:
     *
     *      "Station id 1" -> [MrtStation]
     *      "Station id 2" -> [MrtStation(Interchanged 1), MrtStation(Interchanged 2)]
     *      ...
     */
    fun prepareSearch(mrtList: List<MrtLine>) {
        // Clearing first makes each call replace the indexes built by earlier calls instead of
        // merging into them.
        searchByQueryHashMap.clear()
        searchByIdHashMap.clear()
        mrtList.forEach {
            it.stations.forEach { mrtStation ->
                searchByQueryHashMap[mrtStation.name] = mrtStation
                // Example: id "A/B" is stored under both "A" and "B". A joined id is never a key
                // itself.
                mrtStation.id.split('/').forEach { split ->
                    if (searchByIdHashMap.containsKey(split)) {
                        searchByIdHashMap[split]?.add(mrtStation)
                    } else {
                        searchByIdHashMap[split] = mutableListOf(mrtStation)
                    }
                }
            }
        }
    }

    /**
     * Ids with no entry are skipped, so the result can be shorter than ids and cannot be matched
     * by position.
     */
    fun searchForMrtStationBySplitedIds(ids: List<String>): List<List<MrtStation>> {
        val stations = mutableListOf<List<MrtStation>>()
        ids.forEach { id ->
            searchByIdHashMap[id]?.let {
                stations.add(it)
            }
        }
        return stations
    }


    @SuppressLint("DefaultLocale")
    fun searchForMrtStationByQuery(query: String): List<MrtStation> {

        val filterMap = mutableMapOf<String, MrtStation>()
        searchByQueryHashMap.forEach { entry ->
            if (entry.key.uppercase(Locale.getDefault()).contains(query.uppercase(Locale.getDefault()))) {
                filterMap[entry.key] = entry.value
            }
        }

        // Stations with the same id keep only the last one, so each id appears once.
        return filterMap.values.associateBy { it.id }.values.toList()
    }

}
