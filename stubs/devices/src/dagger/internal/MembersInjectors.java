/*
 * Stand-in for Dagger's dagger.internal.MembersInjectors (test scope, for the device stand-ins): RxAndroidBle 1.4.3's
 * generated factories call injectMembers, which Dagger 2.16 no longer has; this copy keeps 2.16's noOp() beside it.
 */
package dagger.internal;

import dagger.MembersInjector;

public final class MembersInjectors {

    public static <T> T injectMembers(MembersInjector<T> membersInjector, T instance) {
        membersInjector.injectMembers(instance);
        return instance;
    }

    @SuppressWarnings("unchecked")
    public static <T> MembersInjector<T> noOp() {
        return (MembersInjector<T>) NoOp.INSTANCE;
    }

    private enum NoOp implements MembersInjector<Object> {
        INSTANCE;

        @Override
        public void injectMembers(Object instance) {
        }
    }

    private MembersInjectors() {
    }
}
