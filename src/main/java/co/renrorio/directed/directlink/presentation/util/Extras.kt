/*
 * Gathers the string keys under which values are stored and looked up by name, as compile-time
 * constants so every user shares the same text; the groups cover device details, item lists,
 * pairing state and file handling.
 */
package co.renrorio.directed.directlink.presentation.util

class Extras {

    /**
     * The constants sit in the companion object, so callers write Extras.EXTRA_NAME without
     * creating an Extras instance.
     */
    companion object {
        const val EXTRA_DEVICE_IMAGE_URL = "extra_device_image_url"
        const val EXTRA_DEVICE_NAME = "extra_device_name"
        const val EXTRA_SELECTED_INDEX = "extra_selected_index"
        const val EXTRA_FIRMWARE_VERSION = "extra_firmware_version"

        const val EXTRA_ITEMS = "extra_items"

        const val EXTRA_MAC_ADDRESS = "extra_mac_address"
        /**
         * The key text here, like that of EXTRA_IS_INSTALLER_ALLOWED and
         * EXTRA_DECODE_DIR_FROM_FILE_DATA, differs from its constant name, so look these keys up
         * through the constants.
         */
        const val EXTRA_IS_PAIRING_MODE = "extra_pairing_mode"
        const val EXTRA_CHANNEL_LEVEL = "extra_channel_level"

        const val EXTRA_DIRECTORY = "extra_directory"
        const val EXTRA_FILENAME = "extra_filename"
        const val EXTRA_FILE_URI = "extra_file_uri"
        const val EXTRA_DOWNLOAD_FILE_URL = "extra_download_file_url"
        const val EXTRA_SIGNATURE_DOWNLOAD_FILE_URL = "extra_signature_download_file_url"
        const val EXTRA_DELAY_BEFORE_SHOW_SUCCESS = "extra_delay_before_show_success"
        const val EXTRA_CUSTOM_AUDIO_MAX_DURATION = "extra_custom_audio_max_duration"
        const val EXTRA_DELETE_NVFS = "extra_delete_nvfs"
        const val EXTRA_IS_INSTALLER_ALLOWED = "extra_installwer_allowed"
        const val EXTRA_INTERNAL_FILE_EXISTS = "extra_internal_file_exists"
        const val EXTRA_DECODE_DIR_FROM_FILE_DATA = "extra_decode_path_from_file"
        const val EXTRA_FILE_SIGNATURE_URI = "extra_file_signature_uri"
        const val EXTRA_PROPERTY_NAME = "extra_property_name"
        const val EXTRA_FEATURE_ID = "extra_feature_id"
        const val EXTRA_INDEX_POSITION_FILE_SELECTOR = "extra_index_position_file_selector"
        const val EXTRA_FILE_FILTER = "extra_file_filter"
    }
}
