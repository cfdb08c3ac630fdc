/*
 * Keeps the list of found devices shown in a RecyclerView, one DeviceSearchResult per row, bound
 * through DeviceViewHolderForWss. Results arrive through addOrUpdate, which matches them by MAC
 * address. A result whose MAC is already listed replaces that row, and any other result is
 * appended. deleteItem removes a row by MAC and clearItems empties the list. Each change sends the
 * narrowest RecyclerView notification that fits it. Every holder forwards its click and long click
 * to the adapter's current callbacks.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.viewHolder.DeviceViewHolderForWss

import com.norlera.directfirmware.bluetooth.model.DeviceSearchResult

import timber.log.Timber

class VehicleScanningAdapterForWss : RecyclerView.Adapter<DeviceViewHolderForWss>() {

    val items: MutableList<DeviceSearchResult> = mutableListOf()
    /**
     * Defaults to a no-op, so rows can be tapped safely before a handler is assigned.
     */
    var onItemClick: ((model: DeviceSearchResult) -> Unit) = {}
    /**
     * The default returns false for every row.
     */
    var onItemLongClick: ((model: DeviceSearchResult) -> Boolean) = { false }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolderForWss {
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_device_wss_pair_ds4, parent, false)
                .let { DeviceViewHolderForWss(it) }
                .apply {
                    // These lambdas read the adapter's property when they run, not when the holder
                    // is built, so a handler assigned later still reaches holders that already
                    // exist.
                    onItemClick = { model ->
                        this@VehicleScanningAdapterForWss.onItemClick(model)
                    }
                    onItemLongClick = { model ->
                        this@VehicleScanningAdapterForWss.onItemLongClick(model)
                    }
                }
    }

    override fun onBindViewHolder(holder: DeviceViewHolderForWss, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addOrUpdate(model: DeviceSearchResult) {
        // A result with an empty MAC or an empty name is dropped entirely, even if its MAC matches
        // a listed row.
        if(model.macAddress.isNotEmpty() && model.deviceName.isNotEmpty()) {

            items.firstOrNull { it.macAddress == model.macAddress }?.let {
                // Update
                val index = items.indexOf(it)
                // The entry is replaced in place, so the row keeps its position; only that row is
                // redrawn.
                items[index] = model
                notifyItemChanged(index)
            } ?: run {
                //New item
                items.add(model)
                // The new entry sits at the end, so with 3 rows listed the insert is reported at
                // index 3.
                notifyItemInserted(items.size - 1)
            }
        }
    }



    fun deleteItem(macAddress: String): Boolean {
        Timber.d("DeleteItem: $macAddress")
        val deviceItem = items.firstOrNull { it.macAddress == macAddress }
        if (deviceItem != null) {
            // The index is read before removal so notifyItemRemoved gets the row's old position.
            val index = items.indexOf(deviceItem)
            items.remove(deviceItem)
            notifyItemRemoved(index)
            return true
        }
        // No row matched the MAC, so nothing changed and no notification was sent.
        return false
    }
}
