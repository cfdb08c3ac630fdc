/*
 * Orders items by their FeatureResModel byteOffset; both arguments are cast, so any other type
 * throws ClassCastException.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.norlera.directfirmware.api.models.res.FeatureResModel
import kotlin.comparisons.compareValues

class ByteOffsetComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues((a as FeatureResModel).byteOffset, (b as FeatureResModel).byteOffset)

}
