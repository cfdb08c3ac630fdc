/*
 * Sets up a test screen that inflates its layout, collapses the ExpandableLinearLayout with id
 * xpto without animation, then adds three text items to it.
 */
package co.renrorio.directed.directlink.presentation.test

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.components.ExpandableLinearLayout

class TestGeneralActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_test_general)
        // The collapse runs before any item is added, and each line repeats the lookup by the same
        // id.
        findViewById<ExpandableLinearLayout>(R.id.xpto).collapseWithNoAnimation()
        findViewById<ExpandableLinearLayout>(R.id.xpto).addTextItem("XXX")
        findViewById<ExpandableLinearLayout>(R.id.xpto).addTextItem("XXX2")
        findViewById<ExpandableLinearLayout>(R.id.xpto).addTextItem("XXX3")
    }
}
