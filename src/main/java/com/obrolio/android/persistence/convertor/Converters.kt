/*
 * Converts FeedbackAction to and from its ordinal Int for Room; reordering the constants remaps
 * stored rows, and an unknown ordinal throws on read.
 */
package com.obrolio.android.persistence.convertor

import androidx.room.TypeConverter
import com.obrolio.android.persistence.entity.FeedbackAction

class Converters {

    @TypeConverter
    fun fromFeedbackAction(action: FeedbackAction): Int {
        return action.ordinal
    }

    @TypeConverter
    fun toFeedbackAction(ordinalValue: Int): FeedbackAction {
        return FeedbackAction.values()[ordinalValue]
    }

}
