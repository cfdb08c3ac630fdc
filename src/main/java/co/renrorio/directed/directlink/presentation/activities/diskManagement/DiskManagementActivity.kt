/*
 * Sets up a screen with a toolbar and a vertically scrolling list, then asks for a directory to be
 * loaded. The screen stays on and is held in portrait while it is showing, and the toolbar shows
 * an up button and the device configuration title.
 */
package co.renrorio.directed.directlink.presentation.activities.diskManagement

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.WindowManager

import co.renrorio.directed.directlink.presentation.R

import kotlinx.android.synthetic.main.activity_disk_management.*

class DiskManagementActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disk_management)
        // Keeps the display awake for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setSupportActionBar(toolbar);

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.device_configuration)
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // LinearLayoutManager lays items out vertically unless told otherwise.
        val l = LinearLayoutManager(this)
        // With auto-measure on, the RecyclerView can size itself from its children, for example
        // when its height is wrap_content.
        l.isAutoMeasureEnabled = true;
        contentRecyclerView.layoutManager = l
        // Lets the list take part in nested scrolling with a scrolling parent.
        contentRecyclerView.isNestedScrollingEnabled = true;


        loadDir()
    }

    private fun loadDir(directory: String = "") {


    }
}
