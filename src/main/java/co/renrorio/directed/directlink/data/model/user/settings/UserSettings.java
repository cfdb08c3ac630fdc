/*
 * Realm-persisted region and language choice for a user, stored as enum name strings and converted
 * back to Region and Language on each getter call.
 */
package co.renrorio.directed.directlink.data.model.user.settings;

import co.renrorio.directed.directlink.data.helper.Enums;

import io.realm.RealmObject;

public class UserSettings extends RealmObject {

    private String mRegion;
    private String mLanguage;

    /**
     * Defaults to Canada and English whenever settings are created without arguments.
     */
    public UserSettings() {
        mRegion = Region.CANADA.name();
        mLanguage = Language.ENGLISH.name();
    }

    public UserSettings(final Region region, final Language language) {
        setRegion(region);
        setLanguage(language);
    }

    public Region getRegion() {
        return Enums.valueOf(Region.class, mRegion);
    }

    public void setRegion(final Region region) {
        mRegion = Enums.name(region);
    }

    public Language getLanguage() {
        return Enums.valueOf(Language.class, mLanguage);
    }

    public void setLanguage(final Language language) {
        mLanguage = Enums.name(language);
    }
}
