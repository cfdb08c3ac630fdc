/*
 * Maps a File to FOLDER when it is a directory, and to FILE otherwise, including missing paths.
 */
package com.norlera.android.simplefileexplorer

import java.io.File

enum class ItemType {
    FILE,
    FOLDER;

    companion object {
        fun fromFile(file: File): ItemType = when {
            file.isDirectory -> FOLDER
            file.isFile -> FILE
            else -> FILE
        }
    }
}
