/*
 * Carries a section title as a DisplayableItem, the interface DisplayableFirmware also implements.
 */
package co.renrorio.directed.directlink.presentation.model;

import co.renrorio.directed.directlink.data.model.DisplayableItem;

public class DisplayableSection implements DisplayableItem {
    private String mSectionTitle;

    public DisplayableSection(String sectionTitle) {
        mSectionTitle = sectionTitle;
    }

    public String getSectionTitle() {
        return mSectionTitle;
    }

}
