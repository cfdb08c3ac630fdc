/*
 * Connects the two buttons on a WssUnpairFromDs4 screen to its ping and unpair handlers, and
 * disconnects them again on unbind. The one-argument constructor looks the buttons up under the
 * target's window decor view. The two-argument constructor searches any root view you pass in.
 * Both button views are kept in fields so that unbind can remove their listeners. Unbind may run
 * only once, because the second call finds target already null.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.wss.unpairScreen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.directlink.R;

public final class WssUnpairFromDs4_ViewBinding implements Unbinder {
    private WssUnpairFromDs4 target;

    private View btnPingDs4View;
    private View btnUnpairDs4View;

    public WssUnpairFromDs4_ViewBinding(final WssUnpairFromDs4 target) {
        this(target, target.getWindow().getDecorView());
    }

    public WssUnpairFromDs4_ViewBinding(final WssUnpairFromDs4 target, final View source) {
        this.target = target;

        // Utils.findRequiredView fails if the id is not found under source, and the description
        // string names the handler in that error.
        final View view = Utils.findRequiredView(source, R.id.btn_ping_ds4, "method 'handlePingDs4'");
        btnPingDs4View = view;
        // A DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on the ping
        // button calls handlePingDs4 only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.handlePingDs4();
            }
        });
        final View view2 = Utils.findRequiredView(source, R.id.btn_unpair_ds4, "method 'handleUnPairDs4'");
        btnUnpairDs4View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.handleUnPairDs4();
            }
        });
    }

    @Override
    public void unbind() {
        // The null target shows that unbind has already run, so a second call throws instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // The listeners are removed before the fields are cleared, because each anonymous listener
        // holds the target and would otherwise keep the screen alive through the view.
        btnPingDs4View.setOnClickListener(null);
        btnPingDs4View = null;
        btnUnpairDs4View.setOnClickListener(null);
        btnUnpairDs4View = null;
    }
}
