/*
 * Stores commutes, exposes them as observable LiveData, and removes them by mode string.
 */
package com.obrolio.android.persistence

import androidx.lifecycle.LiveData
import com.obrolio.android.core.entity.Commute

interface CommuteDatabase {
    suspend fun addCommute(commute: Commute)
    fun getAllCommutes(): LiveData<List<Commute>>
    suspend fun removeCommute(mode: String)
}
