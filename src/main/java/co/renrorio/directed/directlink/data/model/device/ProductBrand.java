/*
 * Brand identifier wrapping an int id with value equality; of always creates a new instance, so
 * constants and of results must be compared with equals.
 */
package co.renrorio.directed.directlink.data.model.device;

import co.renrorio.directardware.helper.Bytes;

import com.google.common.base.Objects;

public final class ProductBrand {

    public final static ProductBrand NOT_SET = new ProductBrand(-1);

    public final static ProductBrand VIPER = new ProductBrand(3);

    public final static ProductBrand DEFAULT = VIPER;

    public final static ProductBrand of(final int id) {

        return new ProductBrand(id);
    }

    private int mId;

    private ProductBrand(final int id) {

        this.mId = id;
    }

    public byte asByte()  {

        // Keeps only the low 8 bits, e.g. id 300 gives 44 and NOT_SET's -1 gives -1.
        return (byte) mId;
    }

    public int getId() {

        return mId;
    }

    @Override
    public String toString() {

        // Shows only the low byte, the same truncation as asByte.
        return String.format("Brand (0x%s)", Bytes.byteToHex((byte) mId));
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProductBrand that = (ProductBrand) o;

        return mId == that.mId;
    }

    @Override
    public int hashCode() {

        return Objects.hashCode(mId);
    }
}
