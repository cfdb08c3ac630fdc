/*
 * Empty marker type that the response models implement so they share one type.
 */
package com.norlera.directfirmware.bluetooth.model.res

interface ResInterface
