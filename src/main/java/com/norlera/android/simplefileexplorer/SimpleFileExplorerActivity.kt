package com.norlera.android.simplefileexplorer

import com.norlera.android.directlink.R
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem

import java.io.File

class SimpleFileExplorerActivity : AppCompatActivity() {
    private var mFileExtensionFilter: String = ""

    private var mShowDirectoryFirst: Boolean = true

    /**
     * The same main fragment instance always sits at the bottom of the stack.
     */
    private val mMainFragment: SimpleFileExplorerMainFragment = SimpleFileExplorerMainFragment()

    /**
     * Stack of the shown fragments, from bottom to top.
     * Only the last one is visible.
     */
    private val mFragmentStack: MutableList<Fragment> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sfe_activity_simple_file_explorer)
        // Locked to portrait, so no rotation-driven recreation happens while browsing.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // take the file extension filter if one is given
        if (intent.hasExtra("EXTRA_FILTER_FILE_EXTENSION")) {
            mFileExtensionFilter = intent.getStringExtra("EXTRA_FILTER_FILE_EXTENSION")
        }

        var title: String? = getString(R.string.sfe_file_explorer)

        if (intent.hasExtra(SimpleFileExplorer.EXTRA_TITLE)) {
            title = intent.getStringExtra(SimpleFileExplorer.EXTRA_TITLE)
        }

        // set up the toolbar
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)

        // get our action bar
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            // show what we want
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.title = title
        }

        // Defaults to listing directories first when the extra is absent.
        mShowDirectoryFirst = intent.getBooleanExtra("EXTRA_SHOW_DIRECTORIES_FIRST", true)

        // show the first main fragment
        mFragmentStack.add(mMainFragment)
        // The stack starts holding exactly the main fragment; every pop below keeps at least this
        // one.
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, mMainFragment).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Back pops one folder level; at the main fragment it finishes with RESULT_CANCELED
        // instead.
        if (mFragmentStack.size > 1) {
            // if we can go back at least one sub directory
            // remove the top directory/fragment
            mFragmentStack.removeAt(mFragmentStack.size-1)

            // show the top directory/fragment
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout, mFragmentStack.last()).commit()
        } else {
            // else leave the current fragment
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Drops all fragments above the given position
     * and shows the one at it.
     *
     * @param position position of the fragment to show
     */
    fun navigateToItemPosition(position: Int) {
        // remove the top fragments
        while (mFragmentStack.size > position + 1) {
            // Position is a stack index, so 0 keeps only the main fragment and a position beyond
            // the top removes nothing.
            mFragmentStack.removeAt(mFragmentStack.size - 1)
        }

        // show the top directory/fragment
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, mFragmentStack.last()).commit()
    }

    /**
     * Navigate to a file explorer fragment of a folder given.
     */
    fun navigateToFolder(folder: File) {
        // give the current directory stack the home directory
        val directoryStack = mutableListOf<String>()
        // Builds path labels: the home label, then each explorer fragment's folder name, then the
        // new folder. With a stack of main plus /sdcard, opening /sdcard/Download gives home
        // label, "sdcard", "Download".
        directoryStack.add(getString(R.string.sfe_home))


        // add all previous directory stacks
        // for each fragment in the stack
        for (fragment in mFragmentStack) {
            // only explorer fragments have a directory
            if (fragment is SimpleFileExplorerFragment) {
                // add the directory name into the stack
                directoryStack.add(fragment.rootDirectory!!.name)
            }
        }

        // finally add the chosen folder to the top
        directoryStack.add(folder.name)

        // create the new fragment according to the settings
        val explorerFragment = SimpleFileExplorerFragment()
        // Settings go in the fragment arguments, so they are kept if the fragment is recreated.
        val args = Bundle()
        args.putString("EXTRA_DIRECTORY", folder.path)
        args.putBoolean("EXTRA_SHOW_DIRECTORIES_FIRST", mShowDirectoryFirst)
        args.putString("EXTRA_FILTER_FILE_EXTENSION", mFileExtensionFilter)
        args.putStringArray("EXTRA_DIRECTORY_STACK", directoryStack.toTypedArray())
        explorerFragment.arguments = args

        // add the fragment into the stack
        mFragmentStack.add(explorerFragment)

        // show the top fragment
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, explorerFragment).commit()
    }

    /**
     * Returns the selected file to the calling activity
     * with `RESULT_OK` and closes this one.
     *
     * @param file file returned.
     */
    fun pickFile(file: File) {
        // create a new empty intent
        val result = Intent()
        // insert the file
        result.putExtra(SimpleFileExplorer.EXTRA_SELECTED_FILE, file)
        // send the file
        setResult(Activity.RESULT_OK, result)

        // finish
        finish()
    }
}
