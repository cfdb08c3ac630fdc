package co.renrorio.directed.directlink.presentation.exception

/**
 * File download exception
 */
class FileDownloadException(val code: Int, val httpErrorMessage: String) :
    Exception("Unable to download the file")
