/*
 * Reports that none of a list of RemoteBrand objects matched an expected brand id, keeping both so
 * getMessage can list the candidates. The two fields carry parcel property names and are also
 * passed to the annotated constructor, which the Parcel wrapper uses to rebuild the exception.
 */
package co.renrorio.directed.directlink.data.exception.installation;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel
public class BrandsDoesNotMatchException extends DirectedException {

    @ParcelProperty("brands")
    List<RemoteBrand> mRemoteBrands;
    @ParcelProperty("expectedId")
    int mExpectedBrandId;

    @ParcelConstructor
    public BrandsDoesNotMatchException(List<RemoteBrand> remoteBrands, int remoteBrandId) {
        super(DirectedErrorCodes.BRANDS_DO_NOT_MATCH);
        // A null list fails here with NullPointerException, so getBrandString never iterates over
        // null.
        this.mRemoteBrands = Preconditions.checkNotNull(remoteBrands, "Remote brand list must be set.");
        this.mExpectedBrandId = remoteBrandId;
    }

    @Override
    public String getMessage() {
        return String.format(Locale.US,
                "Expecting to find a match for remote brand id [%d] but a match was not found amongst {%s}",
                this.mExpectedBrandId,
                getBrandString());
    }

    /**
     * Joins each brand's product line id, not any brand id, with single spaces.
     */
    private String getBrandString() {
        StringBuilder stringListBuilder = new StringBuilder();
        // Example: product line ids 3 and 7 give " 3 7 ", so the message ends with { 3 7 }; an
        // empty list gives a single space.
        stringListBuilder.append(" ");
        for (RemoteBrand brand : this.mRemoteBrands) {
            stringListBuilder.append(brand.getProductLineId());
            stringListBuilder.append(" ");
        }

        return stringListBuilder.toString();
    }
}
