/*
 * Enumerates known platforms with numeric ids and names; fromName maps a name string back to a
 * constant, falling back to DEFAULT when nothing matches.
 */
package co.renrorio.directed.directlink.data.model.device;

import com.google.common.base.Predicate;
import com.google.common.base.Supplier;
import com.google.common.collect.FluentIterable;

import timber.log.Timber;

public enum Platform {

    NONE(0, "NONE"),

    DBALL(401, "DBALL"),

    DBALL2(402, "DBALL2"),

    DBALL3(403, "DBALL3"),

    CM800(800, "CM800"),

    NGMMLITE(923, "NGMMLITE"),

    NGMM(933, "NGMM"),

    DS3(913, "DS3"),

    DS3LITE(903, "DS3LITE");

    public final static Platform DEFAULT = NGMM;

    public final static Platform fromName(final String name) {

        return FluentIterable
                .from(values())
                .firstMatch(new Predicate<Platform>() {
                    @Override
                    public boolean apply(Platform input) {

                        // Exact, case-sensitive match on getName, which equals each constant's own
                        // name; a null name matches nothing.
                        return (input != null && input.getName().equals(name));
                    }
                })
                .or(new Supplier<Platform>() {
                    @Override
                    public Platform get() {
                        // Reached when no constant matches, e.g. fromName("ds3") or
                        // fromName(null): the miss is logged at debug level and NGMM is returned
                        // instead of throwing.
                        final Platform p = DEFAULT;
                        Timber.d("Don't know how to map platform name [%s], assuming default [%s].",
                                name, p);

                        return p;
                    }
                });
    }

    private final int mId;

    private final String mName;

    Platform(int id, String name) {
        mId = id;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public String getName() {

        return mName;
    }

}
