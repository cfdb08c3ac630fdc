package com.norlera.directfirmware.bluetooth.exceptions

/**
 * A GFS operation answered with a nonzero status, kept in code when the reply carries it.
 */
class GfsException(val code: Int? = null) : Throwable(if (code == null) null else "GFS error code $code")
