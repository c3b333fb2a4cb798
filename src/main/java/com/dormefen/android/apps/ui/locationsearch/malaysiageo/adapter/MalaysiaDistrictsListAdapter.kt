/*
 * Shows a list of districts headed by an "all districts" row, keeps at most one row selected, and
 * tracks which areas of the selected district are checked. setData rebuilds the rows and selects
 * the matching district, or the header. Title clicks and checkbox changes in each row come back
 * through internalListener, which updates the shared selection state and forwards the district and
 * checked area values to the outer Listener. Selection changes rebind rows with a Payload, so only
 * the check icon and the area group visibility change, and a posted scroll then brings the
 * selected row into view.
 */
package com.dormefen.android.apps.ui.locationsearch.malaysiageo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.models.MalaysiaDistrictUiModel
import com.dormefen.android.apps.widget.CheckBoxStyledGroupWidget
import com.obrolio.android.core.entity.MalaysiaArea
import com.obrolio.android.core.entity.MalaysiaDistrict

class MalaysiaDistrictsListAdapter(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onSelectionsChanged(
            district: MalaysiaDistrict?,
            selectedAreas: Set<String>
        )
    }

    private val data: MutableList<MalaysiaDistrictUiModel> = mutableListOf()
    private var _recycler: RecyclerView? = null
    /**
     * -1 means no row is selected. It is the default previous selection in setItemSelected, which
     * un-highlights only indexes of 0 or more.
     */
    private var _selectedItemPosition: Int = -1
    private var _selectedItem: MalaysiaDistrictUiModel.Data? = null
    /**
     * Holds the area value strings of the selected district in insertion order. This same set
     * instance is passed to Listener, so a listener that keeps it sees later clears and refills.
     */
    private val _selectedAreas = linkedSetOf<String>()

    fun getSelectedDistrict(): MalaysiaDistrict? {
        return _selectedItem?.district
    }

    /**
     * Returns null when the header or nothing is selected, or when the district has no areas list.
     * Otherwise it returns the district's areas whose value is checked, in the district's own
     * order.
     */
    fun getSelectedAreas(): List<MalaysiaArea>? {
        val areas = _selectedItem?.district?.areas ?: return null
        return areas.filter {
            _selectedAreas.contains(it.value)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so setItemSelected can post a scroll. It is null while detached, which turns that
        // scroll off.
        _recycler = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        _recycler = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_malaysia_district_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        (holder as Holder).bind(item, internalListener)
        // setSelected runs after bind so its visibility wins: an unselected district row hides its
        // area group even though bindAsDistrict may have shown it.
        holder.setSelected(position == _selectedItemPosition, item is MalaysiaDistrictUiModel.Header)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            if (holder is Holder) {
                val payload = payloads.first() as Payload
                // The partial path only toggles the icon and the area group. Text, checkboxes and
                // click handlers keep their earlier binding.
                holder.setSelected(payload.isSelected, data[position] is MalaysiaDistrictUiModel.Header)
            }
        } else {
            // Without payloads, the base class falls through to the two-argument onBindViewHolder
            // for a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun clearSelection() {
        // Requires setData to have run, because data.first() throws on an empty list. If the
        // header is already selected, setItemSelected returns early and the listener is not
        // called.
        notifyDataSetChanged()
        setItemSelected(0, data.first())
    }

    fun setData(
        data: List<MalaysiaDistrict>,
        selectedDistrict: MalaysiaDistrict?,
        preSelectedAreas: List<MalaysiaArea>?
    ) {
        // Resetting first means the preselected row never equals previousSelection. So
        // setItemSelected always runs fully and notifies the listener.
        _selectedItemPosition = -1
        _selectedItem = null
        this.data.clear()
        this.data.add(MalaysiaDistrictUiModel.Header)
        this.data.addAll(data.map { MalaysiaDistrictUiModel.Data(it) })
        notifyDataSetChanged()
        // Example: a key matching the third district gives index 3, since the header sits at 0. An
        // unknown key gives -1, which is coerced to 0 and selects the header.
        val preselectedPosition = when {
            selectedDistrict != null -> this.data.indexOfFirst {
                (it as? MalaysiaDistrictUiModel.Data)?.district?.key == selectedDistrict.key
            }.coerceAtLeast(0)
            else -> 0
        }
        val preselectedModel = this.data[preselectedPosition]
        (preselectedModel as? MalaysiaDistrictUiModel.Data)?.preSelectedAreas = preSelectedAreas
        setItemSelected(preselectedPosition, preselectedModel)
    }

    private fun setItemSelected(
        position: Int, item: MalaysiaDistrictUiModel,
        previousSelection: Int = _selectedItemPosition
    ) {
        // Reselecting the current row does nothing: there is no callback and the checked areas are
        // not reset.
        if (previousSelection == position) return
        if (previousSelection >= 0) {
            // Payload(false) hides the old row's icon and area group without a full rebind.
            notifyItemChanged(previousSelection, Payload(false))
        }
        _selectedItemPosition = position

        if (item is MalaysiaDistrictUiModel.Data) {
            _selectedItem = item
            _selectedAreas.clear()
            // A district with a null areas list yields no values, so the set stays empty.
            val all = item.district.areas?.map { it.value } ?: emptyList()
            val preselected = item.preSelectedAreas
            // A null preselection checks every area. Otherwise the result is the intersection,
            // kept in district order: areas [A, B, C] with preselected [C, X] give {C}.
            if (preselected == null) {
                _selectedAreas.addAll(all)
            } else {
                val selectedValues = preselected.map { it.value }
                _selectedAreas.addAll(all.filter { selectedValues.contains(it) })
            }
        } else {
            // if the selected item is not district
            // (aka Header item)
            _selectedItem = null
            _selectedAreas.clear()
        }

        listener.onSelectionsChanged(_selectedItem?.district, _selectedAreas)

        notifyItemChanged(position, Payload(true))
        // Posting defers the check until pending layout is done. It reads _selectedItemPosition
        // when it runs, so a newer selection wins. No scroll happens when the layout manager is
        // not a LinearLayoutManager or the recycler is detached.
        _recycler?.post {
            val shouldScroll = (_recycler?.layoutManager as? LinearLayoutManager ?: return@post)
                .findLastCompletelyVisibleItemPosition() != _selectedItemPosition
            if (shouldScroll)
                _recycler?.smoothScrollToPosition(_selectedItemPosition)
        }
    }

    private val internalListener = object : InternalListener {
        override fun onItemClick(position: Int, item: MalaysiaDistrictUiModel) {
            setItemSelected(position, item)
        }

        // Replaces the checked areas with the widget's full set and keeps the current district.
        override fun onSelectionsChanged(selectedValuesSet: Set<String>) {
            _selectedAreas.clear()
            _selectedAreas.addAll(selectedValuesSet)
            listener.onSelectionsChanged(_selectedItem?.district, _selectedAreas)
        }
    }

    interface InternalListener {
        fun onItemClick(position: Int, item: MalaysiaDistrictUiModel)
        fun onSelectionsChanged(selectedValuesSet: Set<String>)
    }

    /**
     * Marks a partial rebind that only switches a row's selected look on or off.
     */
    class Payload(val isSelected: Boolean)

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: MalaysiaDistrictUiModel, listener: InternalListener) {
            itemView.run{
                when {
                    item is MalaysiaDistrictUiModel.Data -> {
                        bindAsDistrict(item, listener)
                    }
                    item == MalaysiaDistrictUiModel.Header -> {
                        bindAsHeader()
                    }
                }

                findViewById<ConstraintLayout>(R.id.checkableTitle).setOnClickListener {
                    // adapterPosition is read at click time rather than at bind time, so a
                    // recycled or moved row reports its current index.
                    listener.onItemClick(adapterPosition, item)
                }
            }
        }

        private fun bindAsDistrict(
            data: MalaysiaDistrictUiModel.Data,
            listener: InternalListener
        ): CheckBoxStyledGroupWidget {
            return itemView.run {
                val district = data.district
                val areas = district.areas?.map { it.value } ?: emptyList()

                findViewById<View>(R.id.divider).visibility = View.GONE
                findViewById<TextView>(R.id.titleTextView).text = district.value

                val checkboxGroup = findViewById<CheckBoxStyledGroupWidget>(R.id.checkboxGroup)
                // The area group is hidden when the district has no areas. setSelected later sets
                // its visibility again from the selection state.
                checkboxGroup.visibility = if (areas.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // A null preselection uses the overload that takes true; otherwise the widget gets
                // only the preselected values.
                val preSelectedValues = data.preSelectedAreas?.map { it.value }
                if (preSelectedValues == null) {
                    checkboxGroup.setData(areas, true)
                } else {
                    checkboxGroup.setData(areas, preSelectedValues)
                }

                // The listener is set again on each bind, so a recycled view reports changes for
                // the district it now shows.
                checkboxGroup.setOnValuesSelectionChangeListener {
                    listener.onSelectionsChanged(it)
                }

                checkboxGroup
            }
        }

        private fun bindAsHeader() {
            itemView.run {
                findViewById<TextView>(R.id.titleTextView).text = context.getString(R.string.all_districts)
                // The header has no areas. The divider is shown only on the header and is hidden
                // by bindAsDistrict.
                findViewById<CheckBoxStyledGroupWidget>(R.id.checkboxGroup).visibility = View.GONE
                findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }
        }

        fun setSelected(selected: Boolean, isHeader: Boolean) {
            itemView.run {
                findViewById<AppCompatImageView>(R.id.iconCheck)
                    .visibility = if (selected) View.VISIBLE else View.INVISIBLE
                findViewById<CheckBoxStyledGroupWidget>(R.id.checkboxGroup)
                    .visibility = if (selected && !isHeader) View.VISIBLE else View.GONE
            }
        }
    }
}
