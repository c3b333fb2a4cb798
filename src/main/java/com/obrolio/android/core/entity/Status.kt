/*
 * Marks an operation as succeeded, failed or still loading.
 */
package com.obrolio.android.core.entity

enum class Status {
    SUCCESS,
    FAILED,
    LOADING
}
