/*
 * Lists the entries of one directory as rows, with a breadcrumb bar of path segments above them,
 * and passes taps to the hosting SimpleFileExplorerActivity. onViewCreated reads the fragment
 * arguments: the root directory, a comma-separated extension filter, a directories-first flag and
 * the breadcrumb stack. It then calls loadFolder, which clears and refills both layouts.
 * createItem adds one row per entry and sends a tap to navigateToFolder or pickFile. The activity
 * handles all navigation, and the fragment only renders what its arguments describe.
 */
package com.norlera.android.simplefileexplorer

import com.norlera.android.directlink.R
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.requireView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import java.io.File

class SimpleFileExplorerFragment : Fragment() {

    /**
     * Directory whose entries are listed; it is assigned only from the arguments in onViewCreated,
     * so loadFolder must run after that.
     */
    lateinit var rootDirectory: File
    private var fileExtensionFilter: String? = null
    /**
     * Extensions taken from the filter argument, for example "jpg,png" gives jpg and png; when
     * empty, every readable, non-hidden file is shown.
     */
    private val fileExtensionFilterArray = mutableListOf<String>()
    private var showDirectoriesFirst = true
    /**
     * Path segments shown as breadcrumbs; the position of a segment is the index passed to
     * navigateToItemPosition when it is tapped.
     */
    private lateinit var directoryStack: Array<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.sfe_fragment_simple_file_explorer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // EXTRA_DIRECTORY and EXTRA_DIRECTORY_STACK are both required, because !! throws if
            // either is absent.
            rootDirectory = File(it.getString("EXTRA_DIRECTORY")!!)
            fileExtensionFilter = it.getString("EXTRA_FILTER_FILE_EXTENSION")
            if (!fileExtensionFilter.isNullOrBlank()) {
                fileExtensionFilterArray.addAll(fileExtensionFilter!!.split(","))
            }
            showDirectoriesFirst = it.getBoolean("EXTRA_SHOW_DIRECTORIES_FIRST", true)
            directoryStack = it.getStringArray("EXTRA_DIRECTORY_STACK")!!
        }
        loadFolder()
    }

    /**
     * Rebuilds the content rows and the breadcrumbs on each call, so each layout is cleared before
     * it is filled, which prevents duplicate rows.
     */
    private fun loadFolder() {
        requireView().findViewById<LinearLayout>(R.id.contentLayout).removeAllViews()
        // listFiles returns null if rootDirectory is not a readable directory, and the folder is
        // then shown as empty.
        (rootDirectory.listFiles() ?: emptyArray<File>()).toList().sortedBy { file ->
            file.name
        }.let { item ->
            if (showDirectoriesFirst) {
                // Directories come before files, and hidden or unreadable entries are left out of
                // both passes.
                item.filter { file ->
                    file.isDirectory && !file.isHidden && file.canRead()
                }.sortedBy { file ->
                    file.name
                }.forEach { file ->
                    createItem(file)
                }
                // The extension is the text after the last dot and is compared ignoring case:
                // photo.JPG matches the filter jpg, and a name with no dot, such as README, is
                // compared as a whole.
                item.filter { file ->
                    file.isFile && !file.isHidden && file.canRead()
                }.sortedBy { file ->
                    file.name
                }.forEach { file ->
                    if (fileExtensionFilterArray.isEmpty()) {
                        createItem(file)
                    } else {
                        // Only show files whose extension matches one of the filters, ignoring case
                        file.name.split(".").last().let { fileExtension ->
                            if (fileExtensionFilterArray.find { filter ->
                                    filter.equals(fileExtension, true)
                                } != null) {
                                createItem(file)
                            }
                        }
                    }
                }
            } else {
                // With directories-first off, every entry from listFiles is shown in name order,
                // including hidden and unreadable ones, and the extension filter is not applied.
                item.forEach { file ->
                    createItem(file)
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id.directoryStackLayout).removeAllViews()
        directoryStack.forEachIndexed { index, element ->
            TextView(requireContext()).apply {
                text = "$element  >  "
                isClickable = true
                // Tapping segment i asks the activity to go back to that stack position; nothing
                // happens if the fragment is not attached.
                setOnClickListener {
                    (activity as SimpleFileExplorerActivity?)?.let { simpleFileExplorerActivity ->
                        simpleFileExplorerActivity.navigateToItemPosition(index)
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.directoryStackLayout).addView(this)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.directoryStackLayout).requestLayout()
        // The scroll is posted so that it runs after the new breadcrumbs are laid out, which keeps
        // the last segment in view.
        requireView().findViewById<HorizontalScrollView>(R.id.directoryStackScrollView).post {
            requireView().findViewById<HorizontalScrollView>(R.id.directoryStackScrollView).fullScroll(HorizontalScrollView.FOCUS_RIGHT)
        }
        // If no row was added, a dimmed placeholder row with no icon and the empty-folder text is
        // shown instead.
        if (requireView().findViewById<LinearLayout>(R.id.contentLayout).childCount == 0) {
            ItemFileExplorer(requireContext()).let { itemFileExplorer ->
                requireView().findViewById<LinearLayout>(R.id.contentLayout).addView(itemFileExplorer)
                itemFileExplorer.setInfo(ItemType.FILE, getString(R.string.sfe_empty), null)
                itemFileExplorer.itemTypeImageView.visibility = View.INVISIBLE
                itemFileExplorer.nameTextView.alpha = 0.5f
            }
            requireView().findViewById<LinearLayout>(R.id.contentLayout).requestLayout()
        }
    }

    /**
     * Size text is given only for regular files; a tap on the row opens a directory or picks a
     * file through the activity.
     */
    private fun createItem(item: File) = ItemFileExplorer(requireContext()).let { itemFileExplorer ->
        requireView().findViewById<LinearLayout>(R.id.contentLayout).addView(itemFileExplorer)
        itemFileExplorer.setInfo(ItemType.fromFile(item), item.name, if (item.isFile) { Helper.formatFileSize(item.length()) } else { null })
        requireView().findViewById<LinearLayout>(R.id.contentLayout).requestLayout()
        itemFileExplorer.setOnClickListener {
            (activity as SimpleFileExplorerActivity?)?.let { simpleFileExplorerActivity ->
                if (item.isDirectory) {
                    simpleFileExplorerActivity.navigateToFolder(item)
                } else {
                    simpleFileExplorerActivity.pickFile(item)
                }
            }
        }
    }
}
