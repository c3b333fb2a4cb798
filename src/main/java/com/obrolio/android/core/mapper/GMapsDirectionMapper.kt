/*
 * Turns the first leg of a directions route into a MapRoute: start and end points with their
 * addresses, the route bounds, and one flat list of points decoded from every step's polyline, in
 * step order. The legs list must be non-empty, since first() throws otherwise.
 */
package com.obrolio.android.core.mapper

class GMapsDirectionMapper {

    fun map(input: com.obrolio.android.network.models.Route):com.obrolio.android.core.entity.MapRoute {
        return com.obrolio.android.core.entity.MapRoute(
            startLocation = map(input.legs.first().start_location),
            startAddress = input.legs.first().start_address,
            endLocation = map(input.legs.first().end_location),
            endAddress = input.legs.first().end_address,
            bound = map(input.bounds),
            steps = input.legs.first().steps.map {
                map(it.polyline.points)
            }.flatten()
        )
    }

    private fun map(bound: com.obrolio.android.network.models.GeometryBound): com.obrolio.android.core.entity.LatLngBound =
        com.obrolio.android.core.entity.LatLngBound(
            northeast = map(bound.northeast),
            southwest = map(bound.southwest)
        )

    private fun map(response: com.obrolio.android.network.models.LatLngResponse): com.obrolio.android.core.entity.LatLng {
        return com.obrolio.android.core.entity.LatLng(
            lat = response.lat,
            lng = response.lng
        )
    }

    // Decodes an encoded polyline string into a list of coordinates
    private fun map(polyline: String): List<com.obrolio.android.core.entity.LatLng> {
        val list = mutableListOf<com.obrolio.android.core.entity.LatLng>()
        // index walks the string, while lat and lng accumulate deltas, because each encoded pair
        // is an offset from the previous point in units of 1e-5 degrees.
        var index = 0
        var lat = 0
        var lng = 0

        while (index < polyline.length) {
            var shift = 0
            var result = 0
            var byte: Int

            // Reads 5-bit chunks, least significant first, until a chunk arrives without the 0x20
            // continuation bit; index advances past every character read.
            do {
                byte = polyline[index++].code - 63
                result = result or ((byte and 0x1F) shl shift)
                shift += 5
            } while (byte >= 0x20)

            // Undoes the zigzag sign encoding: a result of 4 gives +2, and a result of 3 gives
            // (1).inv(), which is -2.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            shift = 0
            result = 0

            do {
                byte = polyline[index++].code - 63
                result = result or ((byte and 0x1F) shl shift)
                shift += 5
            } while (byte >= 0x20)

            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // Dividing by 1E5 restores degrees, so an accumulated lat of 1234567 becomes 12.34567.
            list.add(com.obrolio.android.core.entity.LatLng(lat = lat / 1E5, lng = lng / 1E5))
        }
        return list
    }

}
