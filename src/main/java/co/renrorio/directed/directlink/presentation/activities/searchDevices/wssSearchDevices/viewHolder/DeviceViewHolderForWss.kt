/*
 * Shows one device found by a wireless search as a selectable list row and styles it by the
 * device's search status. bind fills the row from a DeviceSearchResult: it clears the selection,
 * loads the icon through Picasso, and fills vehicle details for DS4-family devices. It then
 * applies the style for the search status. The init block sends each tap to onItemClick and then
 * toggles the selected look, but a row can be selected only after bind has set isLoadedOk. The
 * set*Status helpers write to the same views, so whichever runs last decides the row's look.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.viewHolder

import android.net.Uri
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import co.renrorio.directed.directlink.presentation.R
import com.norlera.directfirmware.bluetooth.DeviceSearchStatus
import com.norlera.directfirmware.bluetooth.DeviceType
import com.norlera.directfirmware.bluetooth.model.DeviceSearchResult
import com.squareup.picasso.Picasso
import java.util.Locale

class DeviceViewHolderForWss(v: View) : RecyclerView.ViewHolder(v) {
    @BindView(R.id.imageView_deviceIcon) lateinit var deviceIconImageView: AppCompatImageView
    @BindView(R.id.textView_deviceName) lateinit var deviceNameTextView: TextView
    @BindView(R.id.textView_deviceType) lateinit var deviceTypeTextView: TextView
    @BindView(R.id.textView_deviceInformation) lateinit var deviceInformationTextView: TextView
    @BindView(R.id.imageView_check) lateinit var deviceCheckImageView: AppCompatImageView
    private var v: View = v

    private lateinit var mDevice: DeviceSearchResult

    /**
     * True only when the latest bind saw a FINISHED result; a tap can select the row only while
     * this is true.
     */
    var isLoadedOk = false
    /**
     * Changed only by setSelectedStatus and setDeselectedStatus, so it always matches whether the
     * check icon is shown.
     */
    var isSelected = false

    var onItemClick: (DeviceSearchResult) -> Unit = { _ -> }
    var onItemLongClick: (DeviceSearchResult) -> Boolean = { _ -> false }

    //
    // Init
    //

    init {
        // Must run before any code touches the lateinit views, including the status helpers that
        // the click listener calls.
        ButterKnife.bind(this, itemView)

        itemView.isClickable = true
        itemView.setOnClickListener({
            // The callback runs before the toggle, so it fires on every tap whether the row ends
            // up selected or not.
            this@DeviceViewHolderForWss.onItemClick(mDevice)
            // For example, a tap on an unselected FINISHED row selects it, and a tap on a selected
            // row deselects it. A tap on a LOADING or ERROR row always deselects it.
            if (!isSelected && isLoadedOk) {
                setSelectedStatus()
            } else {
                setDeselectedStatus()
            }
        })
        // The callback's Boolean tells Android whether the long press was consumed; the default
        // returns false.
        itemView.setOnLongClickListener { this@DeviceViewHolderForWss.onItemLongClick(mDevice); }
    }

    //
    // Public
    //

    fun bind(model: DeviceSearchResult) {
        // Holders are reused for other rows, so the loaded flag and the selection are reset before
        // any new styling.
        mDevice = model
        isLoadedOk = false
        setDeselectedStatus()

        deviceNameTextView.text = model.deviceName

        // A null productInfo also counts as blank here, so the row falls back to the Bluetooth
        // icon.
        if (model.productInfo?.productIconUrl.isNullOrBlank()) {
            // Cancels any pending Picasso load for this reused view so it cannot later replace the
            // fallback icon.
            Picasso.with(deviceIconImageView.context).cancelRequest(deviceIconImageView)
            deviceIconImageView.setImageResource(R.drawable.ic_bluetooth)
        } else {
            // This branch is reached only when productInfo and its URL are non-blank. The
            // placeholder shows while loading, and ic_bluetooth replaces it on failure.
            Picasso.with(deviceIconImageView.context)
                .load(model.productInfo!!.productIconUrl!!).error(R.drawable.ic_bluetooth)
                .placeholder(R.drawable.progress_image)
                .into(deviceIconImageView)
        }

        when (model.deviceType) {
            DeviceType.DS4, DeviceType.DS4_LIGHT, DeviceType.DS4_PLUS -> {
                when {
                    // For example, vehicleId 12 with vehicleYear 2015 shows "2015 <make> <model>".
                    // A vehicleId or year of 0 hides the line.
                    model.vehicleId != null && model.vehicleId!! > 0 && model.vehicleInfo != null && model.vehicleInfo!!.vehicleYear > 0 -> {
                        deviceInformationTextView.text = "${model.vehicleInfo!!.vehicleYear} ${model.vehicleInfo!!.vehicleMakeName} ${model.vehicleInfo!!.vehicleModel}"
                        deviceInformationTextView.visibility = View.VISIBLE

                        Uri.parse(String.format(Locale.US, "https://photos.example/vehiclephotosgray/vehiclephoto%d_0.jpg", model.vehicleId))
                    }
                    else -> {
                        deviceInformationTextView.visibility = View.GONE
                    }
                }
            }
            DeviceType.DS4WS -> deviceInformationTextView.visibility = View.GONE
            else -> deviceInformationTextView.visibility = View.GONE
        }

        deviceTypeTextView.visibility = View.GONE

        // Status styling comes last, so loading or error text replaces any vehicle text set above.
        // Any other status keeps the deselected look and leaves isLoadedOk false.
        when (model.searchStatus) {
            DeviceSearchStatus.LOADING -> setLoadingStatus()
            DeviceSearchStatus.ERROR -> setErrorStatus()
            DeviceSearchStatus.FINISHED -> {
                setFinishedStatus()
                // FINISHED is the only status that makes the row selectable.
                isLoadedOk = true
            }
            else -> {}
        }
    }

    //
    // Private
    //

    private fun setLoadingStatus() {
        itemView.setBackgroundResource(R.drawable.bg_item_search_device_loading)
        // While loading, the icon, name and type are dimmed to 25% but the info line stays fully
        // opaque.
        deviceIconImageView.alpha = 0.25f
        deviceNameTextView.alpha = 0.25f
        deviceTypeTextView.alpha = 0.25f
        deviceInformationTextView.alpha = 1.0f
        deviceTypeTextView.visibility = View.INVISIBLE
        deviceInformationTextView.setText(R.string.extracting_information)
        deviceInformationTextView.visibility = View.VISIBLE
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground))
    }

    private fun setErrorStatus() {
        itemView.setBackgroundResource(R.drawable.bg_item_search_device_error)
        deviceIconImageView.alpha = 1.0f
        deviceNameTextView.alpha = 1.0f
        deviceTypeTextView.alpha = 1.0f
        deviceInformationTextView.alpha = 1.0f
        deviceTypeTextView.setText(R.string.unknown)
        deviceInformationTextView.setText(R.string.search_item_error_loading_information)
        deviceInformationTextView.visibility = View.VISIBLE
        // An errored row never shows the check icon.
        deviceCheckImageView.visibility = View.INVISIBLE
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.error_message_foreground))
    }

    private fun setFinishedStatus() {
        // The check icon is left untouched here, so it keeps the hidden state set at the start of
        // bind.
        itemView.setBackgroundResource(R.drawable.bg_item_search_device)
        deviceIconImageView.alpha = 1.0f
        deviceNameTextView.alpha = 1.0f
        deviceTypeTextView.alpha = 1.0f
        deviceInformationTextView.alpha = 1.0f
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground))
    }

    private fun setSelectedStatus() {
        isSelected = true
        // The selected background and the visible check icon are what tell a selected row apart
        // from the deselected style.
        itemView.setBackgroundResource(R.drawable.bg_btn_wss_selected_ds4_success)
        deviceIconImageView.alpha = 1.0f
        deviceNameTextView.alpha = 1.0f
        deviceTypeTextView.alpha = 1.0f
        deviceInformationTextView.alpha = 1.0f
        deviceCheckImageView.visibility = View.VISIBLE
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground))
    }

    private fun setDeselectedStatus() {
        isSelected = false
        itemView.setBackgroundResource(R.drawable.bg_item_search_device)
        deviceIconImageView.alpha = 1.0f
        deviceNameTextView.alpha = 1.0f
        deviceTypeTextView.alpha = 1.0f
        deviceInformationTextView.alpha = 1.0f
        deviceCheckImageView.visibility = View.INVISIBLE
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground))
    }
}
