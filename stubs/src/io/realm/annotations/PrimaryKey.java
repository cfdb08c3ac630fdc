// Stand-in for Realm's @PrimaryKey (io.realm, which cannot run here): the field that identifies a stored object.
// copyToRealm refuses a second object with the same value; copyToRealmOrUpdate replaces it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
