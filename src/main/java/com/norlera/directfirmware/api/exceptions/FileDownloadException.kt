/*
 * Download failure keeping an integer code and error text under a fixed message.
 */
package com.norlera.directfirmware.api.exceptions

class FileDownloadException(val code: Int, val httpErrorMessage: String) :
    Exception("Unable to download the file")
