/*
 * Describes one filter widget. Its id, label, type and view attributes are required, while
 * serializer, network, impacted widget ids and conditions may be null. All eight fields take part
 * in equality, hashing and the string form, in one shared order.
 */
package com.obrolio.android.core.entity

class FilterWidget(
    val id: String,
    val label: LocalizedText,
    val type: WidgetType,
    val viewAttributes: ViewAttributes,
    val serializer: Serializer?,
    val network: Network?,
    val impactedWidget: List<String>?,
    val conditions: List<Condition>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterWidget) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (type != other.type) return false
        if (viewAttributes != other.viewAttributes) return false
        if (serializer != other.serializer) return false
        if (network != other.network) return false
        if (impactedWidget != other.impactedWidget) return false
        if (conditions != other.conditions) return false

        return true
    }

    /**
     * Nullable fields add 0 when null, and each step computes result = 31 * result + fieldHash.
     * With all four optional fields null, the last four steps only multiply the running value by
     * 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + viewAttributes.hashCode()
        result = 31 * result + (serializer?.hashCode() ?: 0)
        result = 31 * result + (network?.hashCode() ?: 0)
        result = 31 * result + (impactedWidget?.hashCode() ?: 0)
        result = 31 * result + (conditions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterWidget(id=$id, label=$label, type=$type, viewAttributes=$viewAttributes, serializer=$serializer, network=$network, impactedWidget=$impactedWidget, conditions=$conditions)"
    }
}
