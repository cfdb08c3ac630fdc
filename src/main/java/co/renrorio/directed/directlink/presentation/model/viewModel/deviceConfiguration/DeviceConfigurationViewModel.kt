/*
 * Tracks one feature's selected value, the value before it and its display text, seeding them at
 * construction from a Bluetooth property reading or the feature default. setSelection shifts the
 * current value into the previous slot, fires onSelectedValueChanged and writes the value back to
 * the Bluetooth property, while revertToLastValue replays the previous value through it.
 */
package co.renrorio.directed.directlink.presentation.model.viewModel.deviceConfiguration

import com.norlera.directfirmware.api.infrastructure.ValueTypeEnum
import com.norlera.directfirmware.api.models.res.FeatureResModel
import com.norlera.directfirmware.api.models.res.OptionResModel
import com.norlera.directfirmware.bluetooth.model.res.ResPropertyItem

class DeviceConfigurationViewModel(
    var model: FeatureResModel,
    var bluetoothModel: ResPropertyItem?,
    var listOptions: OptionResModel? = null
) {
    var selectedValue: String
        get() = this.mSelectedValue
        private set(value) {
            this.mPrevValue = this.mSelectedValue
            this.mSelectedValue = value
        }

    var selectedText: String
        get() = this.mSelectedText
        private set(value) { this.mSelectedText = value }

    var relatedViewModels : List<DeviceConfigurationViewModel> = ArrayList()

    var onSelectedValueChanged: (selectedValue: String, selectedText: String) -> Unit = { _,_ ->}

    private var mSelectedValue: String = ""
    private var mPrevValue: String = ""
    private var mSelectedText: String = ""
    /**
     * The callback runs before bluetoothModel is updated, so a listener that reads
     * bluetoothModel.valueAsString still sees the old value.
     */
    fun setSelection(value: String, text: String)
    {
        mPrevValue = mSelectedValue
        mSelectedValue = value
        mSelectedText = text
        onSelectedValueChanged(value, text)
        bluetoothModel?.valueAsString = value
    }

    fun setSelection(value: String)
    {
        // Text is empty when listOptions is null or no item matches, e.g. value "2" with items
        // ("1","Off") and ("2","On") gives "On".
        val text = listOptions?.let { it.items!!.find { item -> item.value == value }?.description } ?: ""
        setSelection(value, text)
    }

    /**
     * After selecting A and then B, a revert selects A and keeps A as the previous value, so a
     * second revert changes nothing.
     */
    fun revertToLastValue()
    {
        // setSelection overwrites the previous value, so it is restored afterwards
        val lastValue = mPrevValue
        setSelection(lastValue)
        mPrevValue = lastValue
    }

    init {
        val valueItem = bluetoothModel?.let {
            val valueCandidate = bluetoothModel?.valueAsString ?: ""
            // For a STRING value with INT subtype, the reading is split on spaces and parsed, so
            // "10 20 30" at byteOffset 2 gives "20", and "07" would give "7".
            if(valueCandidate.isNotBlank()) {
                // byteOffset is 1-based
                if (model.valueType == ValueTypeEnum.STRING
                    && model.valueSubType == ValueTypeEnum.INT
                ) {
                    (bluetoothModel!!.valueAsString!!.split(" ")
                        .map { it.toInt() })[model.byteOffset!! - 1].toString()
                } else {
                    // Otherwise a positive byteOffset picks one character, so "ABC" at offset 2
                    // gives "B" and at offset 4 the default, while with no offset the whole
                    // reading is used.
                    if (model.byteOffset != null && model.byteOffset!! > 0) {
                        if (bluetoothModel!!.valueAsString!!.lastIndex < model.byteOffset!! - 1) {
                            model.defaultValue
                        } else {
                            bluetoothModel!!.valueAsString!![model.byteOffset!! - 1].toString()
                        }
                    } else {
                        bluetoothModel!!.valueAsString!!
                    }
                }
            }
            else {
                model.defaultValue
            }
        } ?: run {
            model.defaultValue
        }

        mSelectedValue = valueItem

        // Parses the value as base 16 and stores it in decimal, so "1F" becomes "31"; a default
        // value is converted the same way.
        if(model.valueType == ValueTypeEnum.INT && model.valueSubType == ValueTypeEnum.HEX)
        {
            mSelectedValue = mSelectedValue.toLong(16).toString()
        }

        mSelectedText = mSelectedValue

        listOptions?.let{
            val option = it.items!!.find { item -> item.value == mSelectedValue }
            if(option != null)
            {
                mSelectedText = option.description
            }
        }

        mPrevValue = ""
    }
}
