/*
 * Filter configuration: quick-filter and main layouts, plus tab items and widget definitions.
 */
package com.obrolio.android.network.models

data class FilterConfigResponse(
    val quickFilter: FilterLayoutResponse,
    val layout: FilterLayoutResponse,
    val tabItems: ArrayList<TabItemResponse>,
    val widgets: ArrayList<WidgetResponse>
)
