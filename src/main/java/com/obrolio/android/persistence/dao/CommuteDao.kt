/*
 * Room access to the commutes table: an insert replaces any row with the same id, and reads are
 * filtered by country and returned as LiveData that emits again whenever the table changes.
 */
package com.obrolio.android.persistence.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrolio.android.persistence.entity.Commute

@Dao
interface CommuteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(commute: Commute)

    @Query("DELETE FROM commutes WHERE id IS :id")
    suspend fun delete(id: String)

    @Query("SELECT * FROM commutes WHERE country IS :country")
    fun getAllCommutes(country: String): LiveData<List<Commute>>

}
