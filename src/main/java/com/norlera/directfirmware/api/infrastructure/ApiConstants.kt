/*
 * Holds the fixed string codes shared by the API layer as compile-time constants, grouped by kind
 * in nested classes whose companion objects hold the values. The ComponentType, AuxType and
 * ValueType codes are the ones the matching enums carry. Their Gson serializers write these codes
 * and their deserializers read them back, so changing a value here changes the JSON format.
 */
package com.norlera.directfirmware.api.infrastructure

class ApiConstants {

    /**
     * Fields, Values and Commands hold brace-wrapped tokens, unlike the bare codes in the later
     * groups.
     */
    class Fields {
        companion object {
            const val RELATED_VALUE = "{RELATED_VALUE}"
            const val PARENT_VALUE = "{PARENT_VALUE}"
        }
    }

    class Values {
        companion object {
            const val BYTE_OFFSET = "{BYTE_OFFSET}"
            const val DEFAULT_VALUE = "{DEFAULT_VALUE}"
        }
    }

    class Commands {
        companion object {
            const val REVERT = "{REVERT}"
        }
    }

    class ComponentType {
        companion object {
            const val SLIDER = "SLIDER"
            const val SLIDER_H = "SLIDER_H"
            const val SELECTOR = "SELECTOR"
            const val CHECKBOX = "CHECKBOX"
            const val TOGGLE = "TOGGLE"
            const val DROPDOWN = "DROPDOWN"
            const val FILE = "FILE"
            const val BUTTON = "BUTTON"
            const val BUTTON_SELECTOR = "BUTTON_SELECTOR"
        }
    }

    class AuxType {
        companion object {
            /**
             * AuxTypeEnum writes these short codes, not its constant names.
             */
            const val SWIPE_BUTTONS = "SB"
            const val PANEL_BUTTONS = "PB"
        }
    }

    class ValueType {
        companion object {
            const val INT = "INT"
            const val STRING = "STRING"
            const val HEX = "HEX"
            const val UPDATABLE = "UPDATABLE"
        }
    }

    class ErrorCode {
        companion object {
            const val EXCEPTION = "e"
            const val PRODUCT_NOT_FOUND = "pnf"
            const val FIRMWARE_NOT_FOUND = "fnf"
        }
    }

    class Icons {
        companion object {
            const val PLAY = "PLAY"
            const val STOP = "STOP"
            const val REVERT = "REVERT"
        }
    }
}
