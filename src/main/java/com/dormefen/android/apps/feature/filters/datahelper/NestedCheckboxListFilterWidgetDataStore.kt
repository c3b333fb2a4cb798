/*
 * Translates a nested parent/child filter between the codes held by the widget model's selection
 * delegate and the descriptions shown to the user. getDataList reads entries from the model's data
 * serializer and caches them in dataList. Every lookup in setSelection, getSelection,
 * getCurrentSelection and getSelectedTitleLabel searches that cache, so those calls find nothing
 * until getDataList has run. setSelection turns descriptions into codes for the delegate, the two
 * selection getters turn the delegate's codes back into descriptions, and getSelectedTitle builds
 * the summary label from the model's selection formatter.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.dormefen.android.apps.extensions.ellipsisAfter
import com.obrolio.android.apps.features.filter.factory.widget.implementation.NestedCheckboxListFilterWidgetModel
import com.obrolio.android.core.entity.SelectionLabelFormatValueLocalized

class NestedCheckboxListFilterWidgetDataStore(private val widgetModel: NestedCheckboxListFilterWidgetModel) : IFilterWidgetBaseDataStore {

    /**
     * Cache of parents and their children as code/description pairs; it stays empty until
     * getDataList runs.
     */
    private var dataList = mutableListOf<NestedType>()

    /**
     * Returns each parent description with its child descriptions, in serializer order; when the
     * serializer or its output is null, it returns an empty list and leaves the cache empty.
     */
    fun getDataList(): List<Pair<String, List<String>>> {
        val out = mutableListOf<Pair<String, List<String>>>()
        dataList.clear()
        widgetModel.dataSerializer?.serialize()?.forEach { parent ->
            val parentDescription = parent.description.orEmpty()
            val childrenDescriptions = mutableListOf<String>()
            // A child with a null description is left out of the returned list but is cached with
            // an empty description, so the returned list can be shorter than the cached children.
            val childrenList = parent.children.orEmpty().map {
                it.description?.let { childrenDescriptions.add(it) }
                CodeAndDescription(it.code, it.description.orEmpty())
            }

            // Each call rebuilds the list from scratch; lookups use find, so they always resolve to
            // the first matching entry.
            dataList.add(NestedType(CodeAndDescription(parent.code, parentDescription), childrenList))
            out.add(Pair(parentDescription, childrenDescriptions))
        }
        return out
    }

    /**
     * Selection keys are parent descriptions and values are child descriptions; a fully selected
     * parent collapses to its own name, else its children are listed.
     */
    fun getSelectedTitleLabel(selection: Map<String, Set<String>>): String? {
        val selectedParentsAndChildren = mutableListOf<String>()
        selection.forEach { parent ->
            val parentModel = dataList.find { it.parent.description == parent.key }
            // Only sizes are compared: with 3 cached children under "Size", {"Size": {S, M, L}}
            // gives "Size" but {"Size": {S}} gives "S"; a key not found in the cache always lists
            // its children.
            if (parentModel != null && parentModel.children.size == parent.value.size) {
                selectedParentsAndChildren.add(parent.key)
            } else {
                parent.value.forEach { child ->
                    selectedParentsAndChildren.add(child)
                }
            }
        }
        return getSelectedTitle(selectedParentsAndChildren.toList())
    }

    /**
     * Cases are checked in order: no items or no formatter, then the -1 count, then too many
     * items, else a plain join.
     */
    private fun getSelectedTitle(selection: List<String>): String? {
        val selectedValueLocalized: SelectionLabelFormatValueLocalized? = widgetModel.selectionFormatter?.value

        when {
            selection.isEmpty() || selectedValueLocalized == null -> {
                // With no formatter this always falls back to the widget title; with a formatter
                // but no items it uses notSelected, or the title when that is null.
                return selectedValueLocalized?.notSelected ?: getTitle()
            }
            // A count of -1 joins every item, each formatted with tillMaxDisplayItemCount, and
            // passes the result to ellipsisAfter with maxTitleLength (20 when that is null).
            selectedValueLocalized?.maxDisplayItemCount == -1 -> {
                val label = selection.joinToString(selectedValueLocalized?.itemSeparator ?: ",") {
                    String.format(selectedValueLocalized?.tillMaxDisplayItemCount ?: "%s", it)
                }
                return label.ellipsisAfter(selectedValueLocalized?.maxTitleLength ?: 20)
            }
            // Above the limit only the item count is shown: with a maximum of 2 and 3 items,
            // moreThanMaxDisplayItemCount is formatted with 3.
            selection.size > selectedValueLocalized?.maxDisplayItemCount ?: 0 -> {
                return String.format(selectedValueLocalized?.moreThanMaxDisplayItemCount ?: "%s", selection.size)
            }

            else -> {
                // Within the limit the joined label is not shortened.
                return selection.joinToString(selectedValueLocalized?.itemSeparator ?: ",") {
                    String.format(selectedValueLocalized?.tillMaxDisplayItemCount ?: "%s", it)
                }
            }
        }
    }

    fun getTitle(): String {
        return widgetModel.title
    }

    /**
     * Does nothing when the model has no network serializer.
     */
    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        widgetModel.networkSerializer?.prepareNetworkMap(mapToLoad)
    }

    /**
     * Child descriptions that have no cached code are dropped. A parent's code is still added when
     * none of its children match, and all child codes go into one flat list, sent as the pair
     * (parent codes, child codes).
     */
    fun setSelection(mapOfSelection: Map<String, Set<String>>) {
        val mergeCodes = mutableListOf<String>()
        val parentsCode = mutableListOf<String>()
        mapOfSelection.forEach {
            val childrenCodes = mutableListOf<String>()
            val parentCode = getCodeForParentDescription(it.key)
            it.value.forEach { childrenCode ->
                val childCode = getCodeForChildrenDescription(it.key, childrenCode)
                childCode?.let { code ->
                    childrenCodes.add(code)
                }
            }
            mergeCodes.addAll(childrenCodes)
            parentCode?.let { code ->
                parentsCode.add(code)
            }
        }
        widgetModel.selectionDelegate?.setSelectedCodes(Pair(parentsCode.toList(), mergeCodes.toList()))
    }

    /**
     * Only the child codes (second) are read; each child is grouped under the first cached parent
     * whose children contain its code, and codes not found in the cache are dropped.
     */
    fun getSelection(): Map<String, Set<String>> {
        val getCodesForSelection = widgetModel.selectionDelegate?.selectedCodes
        val mapSelection = mutableMapOf<String, MutableSet<String>>()
        getCodesForSelection?.second?.forEach {
            var parent = getParentForChildren(it)
            if (parent != null) {
                var parentDescription = parent.description
                var childDes = getDescriptionForChildrenCode(parent.code, it)
                childDes?.let { description ->
                    val hashSet = mapSelection[parentDescription]
                    if (hashSet != null) {
                        hashSet.add(description)
                    } else {
                        val setOfChildren = mutableSetOf<String>()
                        setOfChildren.add(description)
                        mapSelection[parentDescription] = setOfChildren
                    }
                }
            }
        }
        return mapSelection
    }

    /**
     * Same rebuild as getSelection, but reads the delegate's currentSelectedCodes.
     */
    fun getCurrentSelection(): Map<String, Set<String>> {
        val getCodesForSelection = widgetModel.selectionDelegate?.currentSelectedCodes
        val mapSelection = mutableMapOf<String, MutableSet<String>>()
        getCodesForSelection?.second?.forEach {

            var parent = getParentForChildren(it)
            if (parent != null) {
                var parentDescription = parent.description
                var childDes = getDescriptionForChildrenCode(parent.code, it)
                childDes?.let { description ->
                    val hashSet = mapSelection[parentDescription]
                    if (hashSet != null) {
                        hashSet.add(description)
                    } else {
                        val setOfChildren = mutableSetOf<String>()
                        setOfChildren.add(description)
                        mapSelection[parentDescription] = setOfChildren
                    }
                }
            }
        }
        return mapSelection
    }

    /**
     * Returns false when there is no formatter or formatter value, because null never equals the
     * given string.
     */
    fun isDefaultSelection(currentSelection: String): Boolean {
        return widgetModel.selectionFormatter?.value?.notSelected == currentSelection
    }

    private fun getDescriptionForParentCode(parentCode: String): String? {
        return dataList.find { it.parent.code == parentCode }?.parent?.description
    }

    private fun getDescriptionForChildrenCode(parentCode: String, childrenCode: String): String? {
        val childrens = dataList.find { it.parent.code == parentCode }?.children ?: return null
        return childrens.find { it.code == childrenCode }?.description
    }

    private fun getCodeForParentDescription(parentDescription: String): String? {
        return dataList.find { it.parent.description == parentDescription }?.parent?.code
    }

    /**
     * The child is searched only within the first parent whose description matches, so the same
     * child description under two parents maps to the right code.
     */
    private fun getCodeForChildrenDescription(parentDescription: String, childrenDescription: String): String? {
        val childrens = dataList.find { it.parent.description == parentDescription }?.children ?: return null
        return childrens.find { it.description == childrenDescription }?.code
    }

    /**
     * When a child code appears under several parents, the first one in the cache wins.
     */
    private fun getParentForChildren(childCode: String): CodeAndDescription? {
        return dataList.find { parent -> parent.children.any { it.code == childCode } }?.parent
    }

    /**
     * One parent and its children, built from a single serializer entry.
     */
    data class NestedType(val parent: CodeAndDescription, val children: List<CodeAndDescription>)
    data class CodeAndDescription(val code: String, val description: String)
}
