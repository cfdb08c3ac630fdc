/*
 * Keeps the device search results shown in a list, one row per MAC address, and binds each through
 * DeviceViewHolder. Results arrive through addOrUpdate, which drops entries with no name or MAC
 * and then replaces the matching row or appends a new one. deleteItem and clearItems remove rows.
 * Each change calls the matching notify method, so only the affected rows rebind. Clicks and long
 * clicks on holders reach the adapter's callbacks.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.activities.searchDevices.viewHolder.DeviceViewHolder

import com.norlera.directfirmware.bluetooth.model.DeviceSearchResult

import timber.log.Timber

class VehicleScanningAdapter() : RecyclerView.Adapter<DeviceViewHolder>() {

    val items: MutableList<DeviceSearchResult> = mutableListOf()
    var onItemClick: (device: DeviceSearchResult) -> Unit = {}
    /**
     * Returns whether the long click was consumed, and the default consumes nothing.
     */
    var onItemLongClick: (device: DeviceSearchResult) -> Boolean = { false }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        return DeviceViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_device, parent, false)).apply {
            // These lambdas read the adapter's callbacks when an event fires, so replacing them
            // later still takes effect.
            onItemClick = { deviceSearchResult -> this@VehicleScanningAdapter.onItemClick(deviceSearchResult) }
            onItemLongClick = { deviceSearchResult -> this@VehicleScanningAdapter.onItemLongClick(deviceSearchResult) }
        }
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addOrUpdate(model: DeviceSearchResult) {

        // Skips results with an empty name or MAC, so every stored entry has a MAC to match on.
        if (model.deviceName.isEmpty() || model.macAddress.isEmpty() )
            return

        // If the list holds A and B and a new result has B's MAC, position 1 is replaced and only
        // that row rebinds, so repeated results never duplicate a device.
        val existing = items.firstOrNull { it.macAddress == model.macAddress }

        if (existing != null) {
            val position = items.indexOf(existing)
            items[position] = model
            notifyItemChanged(position)
        } else {
            items.add(model)
            // The new entry is last, at index size - 1.
            notifyItemInserted(items.size - 1)
        }
    }

    fun deleteItem(macAddress: String): Boolean {

        Timber.d("DeleteItem: " + macAddress )
        val existing = items.firstOrNull { it.macAddress == macAddress }
        if (existing != null) {
            // The index is taken before removal so notifyItemRemoved gets the row's old position.
            // Returns false when no entry has this MAC.
            val position = items.indexOf(existing)
            items.remove(existing)
            notifyItemRemoved(position)
            return true
        } else {
            return false
        }
    }

}
