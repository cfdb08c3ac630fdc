package co.renrorio.directed.directlink.presentation.screen.installation.configuration;

/**
 * Marks an activity that injects its extras itself (BaseActivity then skips it).
 */
public interface ManualExtraInjectionActivity {
}
