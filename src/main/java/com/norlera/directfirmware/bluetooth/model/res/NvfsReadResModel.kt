/*
 * Read reply that reuses ResPropertyItem and adds no members of its own.
 */
package com.norlera.directfirmware.bluetooth.model.res

class NvfsReadResModel : ResPropertyItem()
