/*
 * Builds a file-upload request made of a destination path, the file bytes and optional signature
 * bytes. Content URIs are read whole through the ContentResolver. The path comes either from a
 * directory and filename passed through Util.formatPath, or from a null-terminated ASCII prefix
 * read from the file itself.
 */
package com.norlera.directfirmware.bluetooth.model.req

import android.content.Context
import android.net.Uri
import com.norlera.directfirmware.bluetooth.helpers.Util
import java.io.InputStream

class GfsWriteReqModel: ReqInterface {
    var path: String = "";
    var fileData: MutableList<Byte> = mutableListOf()
    var signatureData: MutableList<Byte> = mutableListOf()

    constructor()

    constructor(context: Context, fileUri: Uri, decodeDirFromFileData: Boolean = false) {
        loadFile(context, fileUri, null, decodeDirFromFileData)
    }

    constructor(context: Context, fileUri: Uri, fileSignatureUri: Uri?, decodeDirFromFileData: Boolean = false) {
        loadFile(context, fileUri, fileSignatureUri, decodeDirFromFileData)
    }

    constructor(directory: String, filename: String) {
        this.setPath(directory, filename)
    }

    fun setPath(directory: String, filename: String) {
        path = Util.formatPath(directory, filename)
    }

    /**
     * When decodeDirFromFileData is false, path keeps its current value, so the Context
     * constructors leave it empty. signatureData is replaced only when a signature URI is given.
     */
    fun loadFile(context: Context, fileUri: Uri, fileSignatureUri: Uri?, decodeDirFromFileData: Boolean) {
        val data = convertFileToByteArray(context, fileUri).toMutableList()

        if (decodeDirFromFileData) {
            // The path is a null-terminated ASCII string at the start of the file data
            val strBytes: MutableList<Byte> = mutableListOf()
            // Strips the prefix one byte at a time, including the terminator. For example, bytes
            // 'a','b',0,7,9 give path "ab" and file data [7,9]. If there is no zero byte, the
            // whole file becomes the path and fileData ends up empty.
            while (data.count() > 0) {
                val b = data.first()
                data.removeAt(0)
                if (b == 0x00.toByte())
                    break
                strBytes.add(b)
            }
            this.path = String(strBytes.toByteArray(), Charsets.US_ASCII)
        }

        this.fileData.clear()
        this.fileData.addAll(data)

        if (fileSignatureUri != null) {
            this.signatureData.clear()
            this.signatureData.addAll(convertFileToByteArray(context, fileSignatureUri).toList())
        }
    }

    private fun convertFileToByteArray(context: Context, uri: Uri) : ByteArray {
         val inputStream : InputStream? = context.contentResolver.openInputStream(uri)
        // If the resolver returns a null stream, the result is an empty array instead of an error,
        // so the file loads as zero bytes.
        return if (inputStream != null) {
            val byteArray = inputStream.readBytes()
            inputStream.close()
            byteArray
        } else ByteArray(0)
    }
}
