/*
 * Assigns the five RadioButton fields of a TabBar from views found by id and clears them on
 * unbind; each binding serves one bar.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class TabBar_ViewBinding implements Unbinder
{
    private TabBar target;

    /**
     * The bar itself is the lookup root.
     */
    public TabBar_ViewBinding(TabBar target)
    {
        this(target, target);
    }

    public TabBar_ViewBinding(TabBar target, View source)
    {
        this.target = target;

        // Each field maps to its own id; a missing id or a view that is not a RadioButton makes
        // the lookup throw with the field name in the message.
        target.mHomeButton = Utils.findRequiredViewAsType(source, R.id.main_menu_tab_bar_home_button, "field 'mHomeButton'", RadioButton.class);
        target.mSmartStartButton = Utils.findRequiredViewAsType(source, R.id.main_menu_tab_bar_smartstart_button, "field 'mSmartStartButton'", RadioButton.class);
        target.mGuidesButton = Utils.findRequiredViewAsType(source, R.id.main_menu_tab_bar_guides_button, "field 'mGuidesButton'", RadioButton.class);
        target.mNewsButton = Utils.findRequiredViewAsType(source, R.id.main_menu_tab_bar_news_button, "field 'mNewsButton'", RadioButton.class);
        target.mChatButton = Utils.findRequiredViewAsType(source, R.id.main_menu_tab_bar_chat_button, "field 'mChatButton'", RadioButton.class);
    }

    @Override
    public void unbind()
    {
        // Keeps a local copy, drops the reference and then nulls each field, so a second unbind
        // throws because the reference is already gone.
        TabBar target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHomeButton = null;
        target.mSmartStartButton = null;
        target.mGuidesButton = null;
        target.mNewsButton = null;
        target.mChatButton = null;
    }
}
