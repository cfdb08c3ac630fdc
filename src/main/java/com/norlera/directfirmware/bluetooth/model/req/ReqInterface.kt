/*
 * Shared marker type for request models. It declares no members and serves only as a common tag.
 */
package com.norlera.directfirmware.bluetooth.model.req

open interface ReqInterface {

}
