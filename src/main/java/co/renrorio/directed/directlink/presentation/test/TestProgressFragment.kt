/*
 * Shows a FileTransferStatusFragment on its own screen by putting it into the layout's
 * containerLayout in one fragment transaction.
 */
package co.renrorio.directed.directlink.presentation.test

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.LinearLayout
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus.FileTransferStatusFragment

class TestProgressFragment : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_test_progress_fragment)

        // let hands back the transaction returned by replace, so commit applies to that same
        // transaction.
        supportFragmentManager.beginTransaction().let {
            val layout: LinearLayout = findViewById(R.id.containerLayout)
            // replace takes a container id, so the id is read from the found LinearLayout.
            it.replace(layout.id, FileTransferStatusFragment())
        }.commit()
    }
}
