/*
 * Three boundary-callback kinds a paged resource may report through LiveData.
 */
package com.obrolio.android.apps.entity

enum class BoundryCallBackType {
    START,
    ZERO,
    END
}
