/*
 * Decodes a commute-mode bitmask from 1 to 7 into either a request model or a list of modes. Bit
 * value 1 is public transport, 2 is driving and 4 is walking.
 */
package com.obrolio.android.core.ext

import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.network.models.CommuteModeRequest

fun Int.toCommuteModeRequest(): CommuteModeRequest {
    // Zero, negative values and anything above 7 throw, because those values fall outside the
    // three bits.
    if (this <= 0 || this > 7) {
        throw IllegalArgumentException()
    }
    // OR-ing with 8 always gives a four-character string, so indexes 1 to 3 hold fixed bits; for
    // example 5 becomes "1101", which means walking and transit.
    val matrix = Integer.toBinaryString(this or 8)
    return CommuteModeRequest(
        publicTransport = matrix[3] == '1',
        driving = matrix[2] == '1',
        walking = matrix[1] == '1'
    )
}

fun Int.toCommuteModeList(): List<CommuteMode> {
    if (this <= 0 || this > 7) {
        throw IllegalArgumentException()
    }
    val commuteModeList = mutableListOf<CommuteMode>()
    val matrix = Integer.toBinaryString(this or 8)
    if (matrix[1] == '1') {
        commuteModeList.add(CommuteMode.WALKING)
    }
    if (matrix[2] == '1') {
        commuteModeList.add(CommuteMode.DRIVING)
    }
    if (matrix[3] == '1') {
        commuteModeList.add(CommuteMode.TRANSIT)
    }
    return commuteModeList
}
