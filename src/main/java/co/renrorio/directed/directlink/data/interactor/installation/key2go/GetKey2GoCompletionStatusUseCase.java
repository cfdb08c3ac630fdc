/*
 * Decides whether Key2Go on a device is complete, incomplete or not applicable, from a previously
 * read Nvfs dump plus the device firmware and the server's list of key types. prepare must be
 * called before the observable is built; it stores the dump in a field that all the later lookups
 * read. buildUseCaseObservable zips the firmware and key-type streams and hands each pair to
 * determineCompletionStatus. Missing firmware gives NOT_APPLICABLE, no log variable or any Isk
 * variable gives COMPLETE, and otherwise the log value's bytes pick NOT_APPLICABLE or INCOMPLETE.
 */
package co.renrorio.directed.directlink.data.interactor.installation.key2go;

import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.interactor.device.GetFirmwareFromDeviceUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoCompletionStatus;
import co.renrorio.directed.directlink.data.model.installation.key2go.Key2GoKeyType;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.FluentIterable;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class GetKey2GoCompletionStatusUseCase extends UseCase<Key2GoCompletionStatus> {

    private final GetFirmwareFromDeviceUseCase mGetFirmwareFromDeviceUseCase;
    private final GetKey2GoKeyTypesUseCase mGetKey2GoKeyTypesUseCase;

    /**
     * Set only by prepare and read by every lookup below; a reused instance keeps the last
     * prepared dump.
     */
    private NvfsDumpResult mNvfsDumpResult;

    @Inject
    public GetKey2GoCompletionStatusUseCase(GetFirmwareFromDeviceUseCase getFirmwareFromDeviceUseCase,
                                            GetKey2GoKeyTypesUseCase getKey2GoKeyTypesUseCase,
                                            ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mGetFirmwareFromDeviceUseCase = getFirmwareFromDeviceUseCase;
        mGetKey2GoKeyTypesUseCase = getKey2GoKeyTypesUseCase;
    }

    public GetKey2GoCompletionStatusUseCase prepare(NvfsDumpResult nvfsDumpResult) {
        mNvfsDumpResult = Preconditions.checkNotNull(nvfsDumpResult, "NvfsDumpResult must be set.");
        return this;
    }

    @Override
    protected Observable<Key2GoCompletionStatus> buildUseCaseObservable() {
        // Fails with IllegalStateException when the observable is built, before any device or
        // network work starts, if prepare was skipped.
        Preconditions.checkState(mNvfsDumpResult != null, "NvfsDumpResult must be set, did you forget to call prepare?");

        // zip pairs the n-th emission of each source, so one firmware and one key-type list give
        // one status; if either source completes empty, no status is emitted.
        return Observable.zip(mGetFirmwareFromDeviceUseCase.buildUseCaseObservable(),
                mGetKey2GoKeyTypesUseCase.buildUseCaseObservable(),
                this::determineCompletionStatus);
    }

    private Key2GoCompletionStatus determineCompletionStatus(Optional<Firmware> firmwareOptional,
                                                             List<Key2GoKeyType> key2GoKeyTypes) {
        // An absent firmware is reported as an error but still resolves to a value, so the stream
        // does not fail.
        if (!firmwareOptional.isPresent()) {
            ErrorReporter.illegalState(getClass(), "Could not extract firmware from device.");
            return Key2GoCompletionStatus.NOT_APPLICABLE;
        }

        // Both lookups scan the same key-type list, each returning the first type in list order
        // whose variable name is a key in the dump.
        Optional<Key2GoKeyType> existingKey2GoLogOptional = findExistingKey2GoLog(key2GoKeyTypes);
        Optional<Key2GoKeyType> existingKey2GoIskOptional = findExistingKey2GoIsk(key2GoKeyTypes);

        // Example: types A and B, the dump holding A's log and B's Isk, gives COMPLETE; holding
        // only A's log falls through to the byte check.
        if (!existingKey2GoLogOptional.isPresent() || existingKey2GoIskOptional.isPresent()) {
            // If no key2go log or there is an ISK, key2go is assumed to be complete.
            return Key2GoCompletionStatus.COMPLETE;
        } else {
            // There is a log but no ISK
            byte[] value = mNvfsDumpResult.getVariable(existingKey2GoLogOptional.get().getLogNvfsVariable());
            // Arrays.equals requires both length 32 and every byte zero; a 16-byte zero array or a
            // null value does not match, so either gives INCOMPLETE.
            boolean allZero = Arrays.equals(value, new byte[32]);

            if (allZero) {
                // All zero value, Key2Go may not be applicable, mark as not applicable.
                return Key2GoCompletionStatus.NOT_APPLICABLE;
            } else {
                // Key2Go will need to be completed
                return Key2GoCompletionStatus.INCOMPLETE;
            }
        }
    }

    private Optional<Key2GoKeyType> findExistingKey2GoLog(List<Key2GoKeyType> key2GoKeyTypes) {
        return findExistingKey2GoNvfsVariable(key2GoKeyTypes, Key2GoKeyType::getLogNvfsVariable);
    }

    private Optional<Key2GoKeyType> findExistingKey2GoIsk(List<Key2GoKeyType> key2GoKeyTypes) {
        return findExistingKey2GoNvfsVariable(key2GoKeyTypes, Key2GoKeyType::getIskNvfsVariable);
    }

    /**
     * Matches on the presence of the variable name in the dump's values map, regardless of what
     * bytes it holds.
     */
    private Optional<Key2GoKeyType> findExistingKey2GoNvfsVariable(
            List<Key2GoKeyType> key2GoKeyTypes, Func1<Key2GoKeyType, String> nvfsVariableGetter) {
        return FluentIterable.from(key2GoKeyTypes)
                .firstMatch(key2GoKeyType -> mNvfsDumpResult.getValues().containsKey(nvfsVariableGetter.call(key2GoKeyType)));
    }
}
