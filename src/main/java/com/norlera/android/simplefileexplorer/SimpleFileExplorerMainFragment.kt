/*
 * Start screen with shortcut rows for the external storage root, Downloads, Pictures and
 * Documents. Tapping a row hands that directory to the activity's navigateToFolder.
 */
package com.norlera.android.simplefileexplorer

import com.norlera.android.directlink.R
import android.os.Bundle
import android.os.Environment
import android.support.v4.app.Fragment
import android.support.v4.app.requireView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.io.File

class SimpleFileExplorerMainFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.sfe_fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ItemFileExplorer>(R.id.localItemFileExplorer).setOnClickListener {
            navigateToFolder(Environment.getExternalStorageDirectory())
        }
        requireView().findViewById<ItemFileExplorer>(R.id.downloadItemFileExplorer).setOnClickListener {
            navigateToFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))
        }
        requireView().findViewById<ItemFileExplorer>(R.id.galleryItemFileExplorer).setOnClickListener {
            navigateToFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
        }
        // The Documents row is wired only if that public directory exists, and is otherwise
        // removed from the layout with GONE. Inside apply, this refers to the File, so the click
        // passes the directory and not the fragment.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).apply {
            if (exists()) {
                requireView().findViewById<ItemFileExplorer>(R.id.documentsItemFileExplorer).setOnClickListener {
                    navigateToFolder(this)
                }
            } else {
                requireView().findViewById<ItemFileExplorer>(R.id.documentsItemFileExplorer).visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing when the fragment is detached, and the cast throws if the host is a different
     * activity type.
     */
    private fun navigateToFolder(folder: File) {
        (activity as SimpleFileExplorerActivity?)?.let { simpleFileExplorerActivity ->
            simpleFileExplorerActivity.navigateToFolder(folder)
        }
    }
}
