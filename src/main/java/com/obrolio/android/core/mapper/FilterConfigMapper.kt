/*
 * Converts the network filter configuration response into the core FilterConfig model, field by
 * field, keeping the order of every list. map builds the quick-filter and main layouts through
 * extractFilterTabs and copies the tab items. It then converts each widget, which fans out into
 * the private helpers for labels, view attributes, selection label formats and conditions. Every
 * enum-like field is resolved the same way: scan the enum's values for one whose type equals the
 * response's nested type, and fall back to UNSPECIFIED when the response value is null or matches
 * nothing. The mapper holds no state, so calls can be made in any order.
 */
package com.obrolio.android.core.mapper

import com.obrolio.android.core.entity.Action
import com.obrolio.android.core.entity.Clause
import com.obrolio.android.core.entity.Condition
import com.obrolio.android.core.entity.FilterConfig
import com.obrolio.android.core.entity.FilterLayout
import com.obrolio.android.core.entity.FilterTabs
import com.obrolio.android.core.entity.FilterWidget
import com.obrolio.android.core.entity.IfTrue
import com.obrolio.android.core.entity.IfTrueBoolean
import com.obrolio.android.core.entity.IfTrueString
import com.obrolio.android.core.entity.ListingType
import com.obrolio.android.core.entity.LocalizedText
import com.obrolio.android.core.entity.MinMax
import com.obrolio.android.core.entity.Network
import com.obrolio.android.core.entity.ParamDataType
import com.obrolio.android.core.entity.ParamType
import com.obrolio.android.core.entity.SelectionLabelFormat
import com.obrolio.android.core.entity.SelectionLabelFormatValue
import com.obrolio.android.core.entity.SelectionType
import com.obrolio.android.core.entity.Serializer
import com.obrolio.android.core.entity.SerializerType
import com.obrolio.android.core.entity.TabItem
import com.obrolio.android.core.entity.ViewAttributes
import com.obrolio.android.core.entity.WidgetType
import com.obrolio.android.network.models.ConditionResponse
import com.obrolio.android.network.models.FilterConfigResponse
import com.obrolio.android.network.models.FilterTabsResponse
import com.obrolio.android.network.models.LocalizedTextResponse
import com.obrolio.android.network.models.SelectionLabelFormatResponse
import com.obrolio.android.network.models.SelectionLabelFormatValueResponse
import com.obrolio.android.network.models.WidgetResponse

class FilterConfigMapper {

    /**
     * Builds a FilterConfig whose lists have the same length and order as the response lists, so
     * an empty list in the response gives an empty list in the result.
     */
    fun map(input: FilterConfigResponse): FilterConfig {
        // The quick filter and the main layout share one shape, each split into residential and
        // commercial tab lists that are converted entry by entry through extractFilterTabs.
        val quickFilter = FilterLayout(
            residential = input.quickFilter.residential.map { extractFilterTabs(it) },
            commercial = input.quickFilter.commercial.map { extractFilterTabs(it) }
        )

        val filterLayout = FilterLayout(
            residential = input.layout.residential.map { extractFilterTabs(it) },
            commercial = input.layout.commercial.map { extractFilterTabs(it) }
        )

        // Tab items pass their key and values through unchanged; no lookup or conversion is
        // applied to them.
        val tabItems = input.tabItems.map {
            TabItem(
                key = it.key,
                values = it.values
            )
        }

        // Each widget keeps its id and impactedWidget exactly as sent, while its label, type and
        // nested objects are converted.
        val widgets = input.widgets.map {
            // A null serializer, network or conditions list in the response stays null here,
            // whereas a null label still yields a LocalizedText whose fields are all null. For the
            // widget type, the serializer type, paramType and paramDataType, a missing or unknown
            // code becomes the matching UNSPECIFIED constant instead of failing.
            FilterWidget(
                id = it.id,
                label = extractLocalizedText(it.label),
                type = WidgetType.values().find { type ->
                    type.type == it.type?.type
                } ?: WidgetType.UNSPECIFIED,
                viewAttributes = extractViewAttribute(it),
                serializer = it.serializer?.let { serializerResponse ->
                    Serializer(
                        keyPath = serializerResponse.keyPath,
                        defaultSelectedCode = serializerResponse.defaultSelectedCode,
                        type = SerializerType.values()
                            .find { type -> type.type == serializerResponse.type?.type }
                            ?: SerializerType.UNSPECIFIED
                    )
                },
                network = it.network?.let { network ->
                    Network(
                        params = network.params,
                        paramType = ParamType.values()
                            .find { type -> type.type == network.paramType?.type }
                            ?: ParamType.UNSPECIFIED,
                        paramDataType = ParamDataType.values()
                            .find { type -> type.type == network.paramDataType?.type }
                            ?: ParamDataType.UNSPECIFIED,
                    )
                },
                impactedWidget = it.impactedWidget,
                conditions = it.conditions?.map { response ->
                    extractCondition(response)
                }
            )
        }

        return FilterConfig(
            quickFilter = quickFilter,
            layout = filterLayout,
            tabItems = tabItems,
            widgets = widgets
        )
    }

    /**
     * Resolves the tab id to a ListingType by comparing type codes, and uses UNSPECIFIED when the
     * id is null or unmatched; key is kept as sent.
     */
    private fun extractFilterTabs(response: FilterTabsResponse): FilterTabs =
        FilterTabs(
            id = ListingType.values().find { it.type == response.id?.type }
                ?: ListingType.UNSPECIFIED,
            key = response.key,
            label = extractLocalizedText(response.label)
        )

    /**
     * Always returns a LocalizedText, even for a null response, so callers never need a null check
     * on the wrapper itself; each of th, en and id may still be null.
     */
    private fun extractLocalizedText(response: LocalizedTextResponse?): LocalizedText =
        LocalizedText(
            th = response?.th,
            en = response?.en,
            id = response?.id
        )

    /**
     * Builds one Condition, keeping both operands untouched and picking the concrete IfTrue
     * subtype from the runtime type of ifTrue.value.
     */
    private fun extractCondition(response: ConditionResponse): Condition = Condition(
        id = response.id,
        leftOperand = response.leftOperand,
        rightOperand = response.rightOperand,
        clause = Clause.values().find {
            // Clause lookup follows the same rule as the other enums: a null or unknown clause
            // code maps to Clause.UNSPECIFIED.
            it.type == response.clause?.type
        } ?: Clause.UNSPECIFIED,
        ifTrue = when (response.ifTrue.value) {
            is Boolean -> {
                // A Boolean value, for example true, gives IfTrueBoolean with that value and the
                // action resolved from ifTrue.type.
                IfTrueBoolean(
                    value = response.ifTrue.value as Boolean,
                    type = extraClauseAction(response)
                )
            }

            is String -> {
                // A String value gives IfTrueString; any other value, including null or a number,
                // falls to the plain IfTrue that carries only the action.
                IfTrueString(
                    value = response.ifTrue.value as String,
                    type = extraClauseAction(response)
                )
            }

            else -> IfTrue(
                type = extraClauseAction(response)
            )
        }
    )

    /**
     * Looks up the Action from the condition's ifTrue.type code, not from its clause; a null or
     * unknown code gives Action.UNSPECIFIED. It is called once per Condition, inside whichever
     * IfTrue branch is taken.
     */
    private fun extraClauseAction(response: ConditionResponse): Action = Action.values().find {
        it.type == response.ifTrue.type?.type
    } ?: Action.UNSPECIFIED

    /**
     * Copies the flags and unit straight from viewAttributes, which is read without a null check.
     * The placeholder always becomes a LocalizedText, while selectionLabelFormat stays null when
     * the response has none.
     */
    private fun extractViewAttribute(response: WidgetResponse): ViewAttributes {
        return ViewAttributes(
            expandable = response.viewAttributes.expandable,
            isExpanded = response.viewAttributes.isExpanded,
            isHidden = response.viewAttributes.isHidden,
            useCommaSeparator = response.viewAttributes.useCommaSeparator,
            placeholder = extractLocalizedText(response.viewAttributes.placeholder),
            selectionLabelFormat = response.viewAttributes.selectionLabelFormat?.let {
                extractSelectionLabelFormat(it)
            },
            unit = response.viewAttributes.unit
        )
    }

    /**
     * Resolves the selection type code to SelectionType, defaulting to UNSPECIFIED, and converts
     * value only when it is present.
     */
    private fun extractSelectionLabelFormat(response: SelectionLabelFormatResponse): SelectionLabelFormat {
        return SelectionLabelFormat(
            type = SelectionType.values().find {
                it.type == response.type?.type
            } ?: SelectionType.UNSPECIFIED,
            value = response.value?.let { extractSelectionLabelFormatValue(it) }
        )
    }

    /**
     * Numeric limits and the item separator pass through unchanged. Every text field goes through
     * extractLocalizedText, so each one is non-null even when the response omits it.
     */
    private fun extractSelectionLabelFormatValue(response: SelectionLabelFormatValueResponse): SelectionLabelFormatValue {
        return SelectionLabelFormatValue(
            maxTitleLength = response.maxTitleLength,
            default = extractLocalizedText(response.default),
            all = extractLocalizedText(response.all),
            notSelected = extractLocalizedText(response.notSelected),
            maxDisplayItemCount = response.maxDisplayItemCount,
            itemSeparator = response.itemSeparator,
            tillMaxDisplayItemCount = extractLocalizedText(response.tillMaxDisplayItemCount),
            moreThanMaxDisplayItemCount = extractLocalizedText(response.moreThanMaxDisplayItemCount),
            minMax = response.minMax?.let {
                // MinMax is built only when the response has one, and then each of its three texts
                // is non-null.
                MinMax(
                    bothValuesSelected = extractLocalizedText(it.bothValuesSelected),
                    onlyMinimumSelected = extractLocalizedText(it.onlyMinimumSelected),
                    onlyMaximumSelected = extractLocalizedText(it.onlyMaximumSelected)
                )
            },
        )
    }
}
