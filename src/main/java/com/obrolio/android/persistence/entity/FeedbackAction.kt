/*
 * Stored by ordinal through Converters, so new constants must go last.
 */
package com.obrolio.android.persistence.entity

enum class FeedbackAction {
    HIDE_LISTING,
    FEEDBACK_POSITIVE,
    FEEDBACK_NEGATIVE
}
