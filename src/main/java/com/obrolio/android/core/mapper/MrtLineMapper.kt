/*
 * Converts one MRT line response into an MrtLine, copying id, name, color and sort order and
 * building each station in order. Every station gets the parent line's id as lineId, and its
 * location becomes a latitude-to-longitude pair.
 */
package com.obrolio.android.core.mapper

class MrtLineMapper {

    fun map(input: com.obrolio.android.network.models.MrtStationsResponse): com.obrolio.android.core.entity.MrtLine {
        return com.obrolio.android.core.entity.MrtLine(
            id = input.id,
            name = input.name,
            color = input.color,
            stations = input.stations.map {
                com.obrolio.android.core.entity.MrtStation(
                    id = it.id,
                    poiId = it.poiId,
                    name = it.name,
                    lineId = input.id,
                    colors = it.colors,
                    location = it.location.latitude to it.location.longitude
                )
            },
            sortOrder = input.sortOrder
        )
    }

}
