/*
 * Converts a multi-option checkbox filter model between the codes it stores and description-keyed
 * selection maps. getDataList reads the model's serializer, rebuilds a cached parent/child table
 * of codes and descriptions, and returns the descriptions for display. The selection methods
 * translate descriptions to codes and back through that cache, so getDataList must run before
 * setSelection or getCurrentSelection can match anything. Selected codes are written to and read
 * from the model's selectionDelegate as a pair of parent codes and child codes, and network
 * parameters are filled by its networkSerializer.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.obrolio.android.apps.features.filter.factory.widget.implementation.MultiOptionCheckboxListFilterWidgetModel

class MultiOptionCheckboxListFilterWidgetDataStore(private val widgetModel: MultiOptionCheckboxListFilterWidgetModel) :
    IFilterWidgetBaseDataStore {

    data class CodeAndDescription(val code: String, val description: String)
    data class NestedType(
        val parent: CodeAndDescription,
        val children: List<CodeAndDescription>,
    )

    /**
     * Shared cache read by every private lookup below; each lookup returns the first matching
     * entry, so duplicate codes or descriptions resolve to the earliest one.
     */
    private var dataList = mutableListOf<NestedType>()

    /**
     * Every call replaces the contents of dataList, which the lookups below read. Those lookups
     * find nothing until this has run.
     */
    fun getDataList(): List<Pair<String, List<String>>> {

        dataList.clear()
        /**
         * When dataSerializer is null the result is empty and the cache stays cleared, so later
         * lookups return null.
         */
        return widgetModel.dataSerializer?.serialize()?.map {
            val parentDescription = it.description ?: ""
            var childrenList = mutableListOf<String>()
            val descriptionData = it.children?.map { data ->
                data.description?.let { childrenList.add(it) }
                CodeAndDescription(data.code, data.description ?: "")
            } ?: listOf()
            dataList.add(NestedType(CodeAndDescription(it.code, parentDescription), descriptionData))
            parentDescription to childrenList
        } ?: listOf()
    }

    /**
     * Returns the first key in the map's iteration order, or the default text when the map is
     * empty; child selections are ignored.
     */
    fun getSelectedTitleLabel(selection: Map<String, Set<String>>): String {
        var listSelectedParents = mutableListOf<String>()
        selection.map { listSelectedParents.add(it.key) }
        return getSelectedTitle(listSelectedParents)
    }

    fun getTitle() = widgetModel.title

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        widgetModel.networkSerializer?.prepareNetworkMap(mapToLoad)
    }

    fun setSelection(mapOfSelection: Map<String, Set<String>>) {

        val listOfSelectedParents = mutableListOf<String>()
        val listofSelectedChildren = mutableListOf<String>()

        mapOfSelection.forEach {
            val selectedParent = it.key
            // Child descriptions that do not match a cached child of this parent are dropped.
            val listChildren = it.value.mapNotNull {
                getCodeForChildrenDescription(selectedParent, it)
            }
            // An unknown parent description gives null, which still passes the check below, so its
            // resolved children are stored without a parent code.
            val parentCode = getCodeForParentDescription(selectedParent)
            // The "all" option is never sent as a selected code
            if (parentCode != CODE_ALL) {
                listofSelectedChildren.addAll(listChildren)
                parentCode?.let { listOfSelectedParents.add(it) }
            }
        }
        // With no selectionDelegate the selection is discarded.
        widgetModel.selectionDelegate?.setSelectedCodes(Pair(listOfSelectedParents, listofSelectedChildren))
    }

    fun getSelection(): Map<String, Set<String>> {
        return getCurrentSelection()
    }

    /**
     * Child codes win: parent codes are used only when no non-blank child code exists. Example:
     * codes (["P"], ["c1"]) with c1 under P give {"P's description": {"c1's description"}}, and P
     * is not added separately.
     */
    fun getCurrentSelection(): Map<String, Set<String>> {
        val resultMap = mutableMapOf<String, MutableSet<String>>()
        val listOfCodes = widgetModel.selectionDelegate?.currentSelectedCodes
        val listChildren = listOfCodes?.second?.filter { !it.isNullOrBlank() }
        val listParent = listOfCodes?.first?.filter { !it.isNullOrBlank() }
        if (!listChildren.isNullOrEmpty()) {
            listChildren.forEach {
                // A child code missing from the cache is skipped; if several parents list it, the
                // first parent is used.
                getParentForChildren(it)?.let { parent ->
                    val parentDescription = parent.description
                    val childrenDescription = getDescriptionForChildrenCode(parent.code, it)
                    childrenDescription?.let { cd ->
                        val set = resultMap.get(parentDescription)
                        // Sets are created with one element here, so an existing set is never
                        // empty and the else branch only runs for a new parent.
                        if (!set.isNullOrEmpty()) {
                            set.add(cd)
                        } else {
                            val mutableSet = mutableSetOf<String>()
                            mutableSet.add(cd)
                            resultMap.put(parentDescription, mutableSet)
                        }
                    }
                }
            }
        } else {
            listParent?.forEach {
                // Each parent code becomes a key with an empty set, the same shape setSelection
                // treats as a parent with no children.
                getDescriptionForParentCode(it)?.let {
                    // Add parent as key with empty value
                    resultMap.put(it, mutableSetOf<String>())
                }
            }
        }
        return resultMap
    }


    /**
     * With no formatter or value, the right side is null and a non-null string never matches.
     */
    fun isDefaultSelection(currentSelection: String): Boolean = currentSelection == (widgetModel.selectionFormatter?.value?.notSelected)


    /**
     * A null or empty list falls back to the default text.
     */
    private fun getSelectedTitle(listOfSelectedOptions: List<String>?): String {
        val selectedOption = listOfSelectedOptions?.firstOrNull()
        return if (selectedOption != null) {
            selectedOption
        } else {
            DEFAULT_SELECTION_TEXT
        }
    }


    private fun getDescriptionForParentCode(code: String): String? {
        return dataList.firstOrNull { it.parent.code == code }?.parent?.description
    }

    private fun getDescriptionForChildrenCode(parentCode: String, childrenCode: String): String? {
        return dataList.firstOrNull { it.parent.code == parentCode }?.children?.firstOrNull { it.code == childrenCode }?.description
    }

    private fun getCodeForParentDescription(description: String): String? {
        return dataList.firstOrNull { it.parent.description == description }?.parent?.code
    }

    private fun getCodeForChildrenDescription(parentDescription: String, childrenDescription: String): String? {
        return dataList.firstOrNull { it.parent.description == parentDescription }?.children?.firstOrNull {
            it.description == childrenDescription
        }?.code
    }

    private fun getParentForChildren(code: String): CodeAndDescription? {
        return dataList.firstOrNull { it.children.any { it.code == code } }?.parent
    }

    companion object {
        private const val CODE_ALL = "-1"
        private const val DEFAULT_SELECTION_TEXT = "All"
    }

}
