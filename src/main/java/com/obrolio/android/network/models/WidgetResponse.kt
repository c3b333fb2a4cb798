/*
 * Describes one widget: an id, a localized label, display attributes, and optional type,
 * serializer, network, conditions and impacted widget ids.
 */
package com.obrolio.android.network.models

data class WidgetResponse(
    val id: String,
    val label: LocalizedTextResponse,
    val type: WidgetTypeResponse?,
    val viewAttributes: ViewAttributesResponse,
    val serializer: SerializerResponse?,
    val network: NetworkResponse?,
    val impactedWidget: ArrayList<String>?,
    val conditions: ArrayList<ConditionResponse>?
)
