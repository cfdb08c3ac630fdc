/*
 * A request type with no fields, used for requests that need no payload.
 */
package com.norlera.directfirmware.bluetooth.model.req

class EmptyReqModel: ReqInterface {}
