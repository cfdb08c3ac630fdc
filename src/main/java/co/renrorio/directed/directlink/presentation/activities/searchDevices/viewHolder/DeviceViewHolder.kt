/*
 * Binds one device search result into a recycled list row. bind stores the model, fills in the
 * name and icon, uses the device type to choose the extra information and vehicle image, then
 * restyles the row for its search status. The click and long-click listeners are set once, at
 * construction, and read the model stored by the latest bind, so bind must run before the row can
 * be tapped. Status styling runs last, so the loading and error states can overwrite the type
 * label and information text set earlier in bind.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.viewHolder

import android.net.Uri
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import co.renrorio.directed.directlink.presentation.R

import com.norlera.directfirmware.bluetooth.DeviceSearchStatus
import com.norlera.directfirmware.bluetooth.DeviceType
import com.norlera.directfirmware.bluetooth.model.DeviceSearchResult
import com.squareup.picasso.Picasso

import java.util.Locale

class DeviceViewHolder(private val v: View) : RecyclerView.ViewHolder(v) {

    /**
     * The default callbacks do nothing, so a click before the adapter assigns handlers is
     * harmless; the long-click default returns false, which leaves the event unconsumed.
     */
    var onItemClick : (DeviceSearchResult) -> Unit = { _ -> }
    var onItemLongClick : (DeviceSearchResult) -> Boolean = { _ -> false }

    @BindView(R.id.iv_item_search_device_device_icon)
    lateinit var deviceIconImageView: AppCompatImageView

    @BindView(R.id.tv_item_search_device_device_name)
    lateinit var deviceNameTextView: TextView

    @BindView(R.id.tv_item_search_device_device_type)
    lateinit var deviceTypeTextView: TextView

    @BindView(R.id.tv_item_search_device_device_information)
    lateinit var deviceInformationTextView: TextView

    @BindView(R.id.iv_item_search_device_device_image)
    lateinit var deviceImageView: ImageView

    @BindView(R.id.l_item_search_device_device_image_layout)
    lateinit var deviceImageLayout: LinearLayout

    @BindView(R.id.p_item_search_device_loading_progress)
    lateinit var loadingProgressBar: ProgressBar

    private lateinit var mDevice: DeviceSearchResult

    init {
        // The lateinit views are filled here, so this must happen before any call to bind.
        ButterKnife.bind(this, v)
        itemView.isClickable = true
        // The lambdas read mDevice when the click happens, not when they are registered, so a
        // recycled holder reports its current model; a click before the first bind would throw
        // because mDevice is lateinit.
        itemView.setOnClickListener { onItemClick(mDevice) }
        itemView.setOnLongClickListener { onItemLongClick(mDevice) }
    }

    fun bind(model: DeviceSearchResult) {
        mDevice = model
        deviceNameTextView.text = model.deviceName
        // Set device icon
        if (model.productInfo?.productIconUrl.isNullOrBlank()) {
            // Cancelling any pending Picasso load stops an earlier binding's icon request from
            // replacing this default icon after the row is recycled.
            Picasso.with(deviceIconImageView.context).cancelRequest(deviceIconImageView)
            deviceIconImageView.setImageResource(R.drawable.ic_bluetooth)
        } else {
            // The !! on the next line holds because the blank check above already ruled out a null
            // product info and a null URL.
            Picasso.with(deviceIconImageView.context)
                    .load(model.productInfo!!.productIconUrl!!)
                    .error(R.drawable.ic_bluetooth)
                    .placeholder(R.drawable.progress_image)
                    .into(deviceIconImageView)
        }

        // Set device information (different for each Device Type)
        when (model.deviceType) {
            DeviceType.WSS, DeviceType.WSS_A, DeviceType.DS4WS -> {
                // Both views are hidden first because a recycled row may still show them from an
                // earlier binding; the pairing text is shown again only when the master name is
                // not blank.
                deviceImageLayout.visibility = View.GONE
                deviceInformationTextView.visibility = View.GONE
                if (!model.generalInfo?.masterName.isNullOrBlank()) {
                    deviceInformationTextView.visibility = View.VISIBLE
                    deviceInformationTextView.text = "paired to ${model.generalInfo?.masterName}"
                }
                if (model.deviceType == DeviceType.WSS) {
                    if (!model.generalInfo?.aliasName.isNullOrEmpty()) {
                        // For example, name "Foo" and alias "Bar" give "Foo  -  Bar". The check is
                        // isNullOrEmpty, so an alias made only of spaces is still appended.
                        deviceNameTextView.text = "${model.deviceName}  -  ${model.generalInfo?.aliasName}"
                    }
                }
            }
            DeviceType.DS4, DeviceType.DS4_PLUS, DeviceType.DS4_LIGHT -> {
                // Any missing or non-positive vehicle id or year hides both views. For example, id
                // 0 hides them, while id 12 with year 2015 shows "2015 Make Model" and loads that
                // vehicle's photo.
                if (model.vehicleId == null || model.vehicleId!! <= 0 || model.vehicleInfo == null || model.vehicleInfo!!.vehicleYear <= 0) {
                    deviceInformationTextView.visibility = View.GONE
                    deviceImageLayout.visibility = View.GONE
                } else {
                    deviceInformationTextView.text = "${model.vehicleInfo?.vehicleYear} ${model.vehicleInfo?.vehicleMakeName} ${model.vehicleInfo?.vehicleModel}"
                    // Locale.US keeps the %d digits ASCII whatever the device locale is, so the
                    // URL stays valid.
                    val vehicleUri: String = String.format(Locale.US, "https://images.example/vehiclephotosgray/vehiclephoto%d_0.jpg",
                            model.vehicleId)
                    val vehicleImageUri = Uri.parse(vehicleUri)
                    Picasso.with(deviceImageView.context)
                            .load(vehicleImageUri)
                            .error(R.drawable.bg_no_vehicle_image)
                            .placeholder(R.drawable.progress_image)
                            .into(deviceImageView)
                    // Both views are made visible again because a recycled row may have hidden
                    // them.
                    deviceInformationTextView.visibility = View.VISIBLE
                    deviceImageLayout.visibility = View.VISIBLE
                }
            }
            else -> {
                // Other device types show neither the information text nor the vehicle image.
                deviceInformationTextView.visibility = View.GONE
                deviceImageLayout.visibility = View.GONE
            }
        }

        // The type label is set before status styling, so the loading and error states can replace
        // it with the unknown text.
        deviceTypeTextView.text = model.deviceType.toStringDescription()

        // Change view state (different for each state).
        when(model.searchStatus) {
            DeviceSearchStatus.LOADING -> setLoadingStatus()

            DeviceSearchStatus.ERROR -> setErrorStatus()

            // Any other status leaves the background, alpha and progress bar as the previous
            // binding of this holder left them.
            DeviceSearchStatus.FINISHED -> setFinishedStatus()
            else -> {}
        }

    }


    /**
     * Loading status will set the layout to: loading background, 25%
     * opacity on the icon, name and type, and it will show the
     * extracting information message.
     */
    private fun setLoadingStatus() {
        // Set background.
        itemView.setBackgroundResource(R.drawable.bg_item_search_device_loading)

        // Set alpha.
        deviceIconImageView.alpha = 0.25f
        // Dimming the icon, name and type while leaving the information at full opacity makes the
        // extracting message stand out.
        deviceNameTextView.alpha = 0.25f
        deviceTypeTextView.alpha = 0.25f
        deviceInformationTextView.alpha = 1f

        // Show loading animation.
        loadingProgressBar.visibility = View.VISIBLE

        // Hide image layout.
        deviceImageLayout.visibility = View.GONE

        // Replaces the type label that bind just set, because the type is not yet known while
        // loading.
        deviceTypeTextView.setText(R.string.unknown)

        deviceInformationTextView.setText(R.string.extracting_information)
        // Shown even when the device-type branch hid it.
        deviceInformationTextView.visibility = View.VISIBLE

        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground))
    }


    /**
     * Error status will set the layout to: error background, 100%
     * opacity on the icon, name and type, and it will show the
     * error loading information message.
     */
    private fun setErrorStatus() {
        // Set background.
        itemView.setBackgroundResource(R.drawable.bg_item_search_device_error)

        // Set alpha.
        deviceIconImageView.alpha = 1f
        deviceNameTextView.alpha = 1f
        deviceTypeTextView.alpha = 1f
        deviceInformationTextView.alpha = 1f

        // Hide loading animation.
        loadingProgressBar.visibility = View.GONE

        // Hide image layout.
        deviceImageLayout.visibility = View.GONE

        // Replaces the type label set in bind.
        deviceTypeTextView.setText(R.string.unknown)

        deviceInformationTextView.setText(R.string.search_item_error_loading_information)
        deviceInformationTextView.visibility = View.VISIBLE

        // The finished state resets this error color back to the normal information color.
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.error_message_foreground))
    }


    /**
     * Finished status will set the layout to: default background, 100%
     * opacity on the icon, name and type.
     * This will not change the information message.
     */
    private fun setFinishedStatus() {
        // Set background.
        itemView.setBackgroundResource(R.drawable.bg_item_search_device)

        // Set alpha.
        deviceIconImageView.alpha = 1f
        deviceNameTextView.alpha = 1f
        deviceTypeTextView.alpha = 1f
        deviceInformationTextView.alpha = 1f

        // Hide loading animation.
        loadingProgressBar.visibility = View.GONE

        // The text and visibility of the information view are left as the device-type branch set
        // them; only the color is reset here, undoing the loading or error color.
        deviceInformationTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.item_device_search_device_info_foreground))
    }

}
