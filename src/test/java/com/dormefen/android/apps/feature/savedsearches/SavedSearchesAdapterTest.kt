package com.dormefen.android.apps.feature.savedsearches

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.dormefen.android.apps.R
import com.google.gson.Gson
import com.obrolio.android.core.entity.Alert
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SavedSearchesAdapterTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun summaryOf(json: String): Pair<String, String> {
        val alert = Gson().fromJson(json, Alert::class.java)
        val adapter = SavedSearchesAdapter(object : SavedSearchListInteractionListener {
            override fun onClick(currentItem: Int, alert: Alert) {}
            override fun onLongPress(currentItem: Int, alert: Alert) {}
        }, arrayListOf(alert))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.itemView.findViewById<TextView>(R.id.text2).text.toString() to
            holder.itemView.findViewById<TextView>(R.id.text3).text.toString()
    }

    @Test
    fun theSummaryLineNamesRoomsStudiosPriceBoundsAndTheFiltersBesideLocationAndType() {
        val sign = context.getString(R.string.APPLICATION_CURRENCY_SIGN)

        // A room rental with only a minimum price: the price is a lower bound
        assertEquals("Residential" + context.getString(R.string.alert_room) + "From $sign 1.0",
            summaryOf("""{"isCommercial":false,"minBed":-1,"minPrice":1}""").first)

        // A studio (maxBed stands in for a missing minBed) with only a maximum price: an upper bound;
        // of its criteria (named as the stand-in names them) only the tenure counts as an additional filter, the location
        // shows on its own line
        val (studio, locationLine) = summaryOf("""{"isCommercial":true,"maxBed":0,"maxPrice":2,"criteria":[
            {"name":"location","value":"D20 Bishan / Ang Mo Kio"},{"name":"type","value":"CONDO"},{"name":"tenure","value":"F"},
            {"name":"furnishing","value":""}]}""")
        assertEquals("Commercial" + context.getString(R.string.alert_studio) + "Up to $sign 2.0" +
            context.getString(R.string.alert_additional_filters, 1), studio)
        assertEquals("D20 Bishan / Ang Mo Kio", locationLine)
    }
}
