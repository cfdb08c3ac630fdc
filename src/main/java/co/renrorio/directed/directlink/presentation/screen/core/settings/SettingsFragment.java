/*
 * Shows the settings screen: four region radio buttons, About and Terms entries, and a logout
 * button in the navigation bar. The presenter is injected in onCreate from the CoreComponent.
 * onViewCreated wires the menu clicks, fills mRegionList, then hands itself to the presenter,
 * which loads the user and calls setRegion. When a radio button becomes checked, its id is stored
 * before the presenter is told, because the presenter reads it back through
 * getSelectedRegionRadioButton to pick the Region to save. Moves to login, About and Terms go
 * through navigate with an intent builder.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.model.user.settings.Region;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends LoadDataBaseFragment<SettingsPresenter> implements SettingsView {

    @BindView(R.id.settings_radio_ca) RadioButton mRegionCanada;
    @BindView(R.id.settings_radio_us) RadioButton mRegionUnitedState;
    @BindView(R.id.settings_radio_europe) RadioButton mRegionEurope;
    @BindView(R.id.settings_radio_asia) RadioButton mRegionAsia;
    /**
     * Resource id of the last checked region button. It stays 0 until a button has been checked
     * once.
     */
    private int mSelectedRegionRadioButton;

    /**
     * This runs for the button that became checked and also for the one that lost its check, so
     * both typefaces are updated. The id must be stored before the presenter call, since
     * setSelectedRegionFromRadioButton reads it straight back. The setChecked calls in setRegion
     * also reach this method whenever a button's state changes.
     */
    @OnCheckedChanged({R.id.settings_radio_ca,
            R.id.settings_radio_us,
            R.id.settings_radio_europe,
            R.id.settings_radio_asia})
    public void changeSelectedFontWeightAndRegion(RadioButton radioButton) {
        if (radioButton.isChecked()) {
            radioButton.setTypeface(null, Typeface.BOLD);
            setSelectedRegionRadioButton(radioButton.getId());
            mPresenter.setSelectedRegionFromRadioButton();
        } else {
            radioButton.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * The four region buttons that notifyUiChanged walks to reset and bold typefaces.
     */
    List<RadioButton> mRegionList = new ArrayList<>();

    @Inject SettingsPresenter mPresenter;

    public SettingsFragment() {
        // The fragment object, with mPresenter and mSelectedRegionRadioButton, survives
        // configuration changes even though its view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the CoreComponent created by the host activity, and must run before onViewCreated
        // touches mPresenter.
        getComponent(CoreComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onClick(R.id.settings_menu_about, mPresenter::onAboutClicked);
        onClick(R.id.settings_menu_terms_of_use, mPresenter::onTermsClicked);
        // The list is cleared first because a retained fragment gets new bound views on every
        // onViewCreated, and the old entries would otherwise stay as stale duplicates.
        mRegionList.clear();
        mRegionList.add(mRegionAsia);
        mRegionList.add(mRegionCanada);
        mRegionList.add(mRegionEurope);
        mRegionList.add(mRegionUnitedState);
        // Called last so that click handlers and mRegionList are ready before the presenter starts
        // loading and later calls setRegion.
        mPresenter.onViewCreated(this);
    }

    @Override
    public SettingsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void setupNavigationBar(NavigationBar navigationBar) {
        super.setupNavigationBar(navigationBar);
        navigationBar.setTitle(R.string.settings_title);
    }

    @Override
    public void blockUserInteraction() {
        // FLAG_NOT_TOUCHABLE on the activity window makes the whole screen ignore touches while a
        // save runs, and unblockUserInteraction clears the same flag.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void unblockUserInteraction() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Method returns the: <br>
     * {@link R.id#settings_radio_ca} when <b>Canada</b> has been selected <br>
     * {@link R.id#settings_radio_us} when <b>United State</b> has been selected <br>
     * ... <br>
     *
     * @return the {@link R.id} of the selected radio button
     */
    @Override
    public int getSelectedRegionRadioButton() {
        return mSelectedRegionRadioButton;
    }

    private void setSelectedRegionRadioButton(int selectedRegionRadioButton) {
        mSelectedRegionRadioButton = selectedRegionRadioButton;
    }

    @Override
    public void setRegion(Region region) {
        // Each button is set from its own equality test. A known region checks exactly one button;
        // a value matching none of the four leaves all of them unchecked.
        mRegionCanada.setChecked(region == Region.CANADA);
        mRegionUnitedState.setChecked(region == Region.UNITED_STATES);
        mRegionEurope.setChecked(region == Region.EUROPE);
        mRegionAsia.setChecked(region == Region.ASIA);
        // Typefaces are refreshed here as well as in the listener, because a button's listener
        // runs only when its checked state actually changes.
        notifyUiChanged();
    }

    private void notifyUiChanged() {
        for (RadioButton radioButton : mRegionList) {
            // Reset every button to normal, then make the checked one bold
            radioButton.setTypeface(null, Typeface.NORMAL);
            if (radioButton.isChecked()) {
                radioButton.setTypeface(null, Typeface.BOLD);
            }
        }
    }

    @Override
    public void toLoginScreen() {
        // The new-task and clear-task flags leave login as the only activity in the task, so Back
        // cannot return to settings after logout.
        navigate(state -> state.gotoLoginActivity()
                .build()
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void navigateToAbout() {
        navigate(state -> state.gotoAboutActivity().build());
    }

    @Override
    public void navigateToTerms() {
        navigate(state -> state.gotoTermsActivity().build());
    }

    /**
     * Bound to the navigation bar's logout button; the presenter performs the logout and calls
     * toLoginScreen on success.
     */
    @OnClick(R.id.navigation_bar_logout_button)
    public void onLogoutClicked() {
        mPresenter.logout();
    }
}
