/*
 * Pairing step that lets the user choose between the VIN scanner and the vehicle-year screen. It
 * forwards its own pairingScreenTarget to whichever screen follows and wires the bottom TabBar to
 * five other sections. Its component is the installation component handed in through
 * createComponent, returned as is.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin

import android.content.Intent
import android.os.Bundle
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import co.renrorio.directed.directlink.presentation.R
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule
import co.renrorio.directed.directlink.presentation.navigation.Henson
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar

import com.f2prateek.dart.Dart
import com.f2prateek.dart.InjectExtra

class VehicleIdentificationOptionsActivity : BaseInstallationActivity<InstallationComponent>() {
    @InjectExtra
    lateinit var pairingScreenTarget: PairingScreenTarget

    @BindView(R.id.tabbar) lateinit var tabBar: TabBar

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the lateinit target is already set during the base
        // class's setup. A missing extra throws IllegalStateException here.
        Dart.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_vehicle_identification_options)

        // Comes after setContentView, because the tabbar view and click targets come from this
        // layout.
        ButterKnife.bind(this)

        setupTabBar(tabBar)
    }

    @OnClick(R.id.btn_scan_vin) fun handleScanClick() {
        // Forwards the target unchanged, so the scanner screen receives the value this screen was
        // opened with.
        startActivity(Henson.with(this)
                .gotoVehicleVinScannerActivity()
                .pairingScreenTarget(pairingScreenTarget)
                .build())
    }

    @OnClick(R.id.btn_manually) fun handleManuallyClick() {
        startActivity(Henson.with(this)
                .gotoVehicleYearActivity()
                .pairingScreenTarget(pairingScreenTarget)
                .build())
    }

    private fun setupTabBar(tabBar: TabBar) {
        tabBar.setGuidesNavigation { navigateToGuides(it) }
        tabBar.setHomeNavigation { navigateToMain(it) }
        tabBar.setNewsNavigation { navigateToNews(it) }
        tabBar.setSmartStartNavigation { navigateToSmartStartActivation(it) }
        tabBar.setChatNavigation { navigateToChat(it) }
    }

    private fun navigateToGuides(view: View) {
        // setFlags replaces the intent's flags. REORDER_TO_FRONT brings an existing guides
        // activity in the task to the front instead of starting another one. News, smart start and
        // chat do the same, and only the main menu starts without this flag.
        startActivity(
                Henson.with(this).gotoGuidesActivity().build()
                        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    private fun navigateToMain(view: View) {
        startActivity(Henson.with(this).gotoMainMenuActivity().build())
    }

    private fun navigateToNews(view: View) {
        startActivity(
                Henson.with(this).gotoNewsActivity().build()
                        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    private fun navigateToSmartStartActivation(view: View) {
        startActivity(
                Henson.with(this).gotoSmartStartActivationActivity().build()
                        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    private fun navigateToChat(view: View) {
        startActivity(
                Henson.with(this).gotoChatActivity().build()
                        .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    /**
     * Ignores the application component and the module and returns the installation component. It
     * throws NullPointerException if that component is null.
     */
    override fun createComponent(applicationComponent: ApplicationComponent?, installationComponent: InstallationComponent?,
                                 activityModule: ActivityModule?): InstallationComponent {
        return installationComponent!!
    }
}
