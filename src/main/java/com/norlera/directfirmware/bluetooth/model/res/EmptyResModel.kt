/*
 * Response model with no fields, for replies that carry no data.
 */
package com.norlera.directfirmware.bluetooth.model.res

class EmptyResModel: ResInterface {
}
