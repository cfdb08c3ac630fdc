/*
 * Signal-only exception with no fields and a null message.
 */
package com.norlera.directfirmware.api.exceptions

class NoFeaturesFoundException : Exception()
