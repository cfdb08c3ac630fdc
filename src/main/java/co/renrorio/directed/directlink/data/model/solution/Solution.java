/*
 * Value type pairing a solution Category with a name, with equals and hashCode built from both and
 * Parceler support through its constructor. The nested Category enum links each constant to a
 * numeric id, and fromId maps an id back to its constant, falling back to UNKNOWN_CATEGORY for any
 * id it does not know.
 */
package co.renrorio.directed.directlink.data.model.solution;

import co.renrorio.directed.directlink.data.model.DisplayableItem;

import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel
public class Solution implements DisplayableItem {

    @ParcelProperty("category")
    Category mCategory;

    @ParcelProperty("name")
    String mName;

    @ParcelConstructor
    public Solution(Category category, String name) {
        mCategory = category;
        mName = name;
    }

    public Category getCategory() {
        return mCategory;
    }

    public String getName() {
        return mName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain Solution.
        if (o == null || getClass() != o.getClass()) return false;

        Solution solution = (Solution) o;

        // Enum constants are compared by identity, and Objects.equal makes the name comparison
        // null-safe.
        return mCategory == solution.mCategory && Objects.equal(mName, solution.mName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mCategory, mName);
    }

    @Override
    public String toString() {
        // For example, name "Kit" in COMBO_SOLUTION gives "Kit (COMBO_SOLUTION)", and null values
        // print as "null".
        return String.format("%s (%s)", mName, mCategory);
    }

    /**
     * Categories of solutions.
     */
    public enum Category implements DisplayableItem {
        UNASSIGNED(0),
        DIRECTED_DIGITAL_SYSTEM(1),
        REMOTE_START_READY(2),
        COMBO_SOLUTION(3),
        CONVENIENCE_SOLUTION(4),
        IMMOBILIZER_OVERRIDE_SOLUTION(5),
        IGNITION_INTERFACE_SOLUTION(6),
        STANDALONE_SOLUTION(7),
        DATA_CRUISE(8),
        XPRESSKIT_ACCESSORIES(9),
        INCONSISTENT(10),
        ANALOG_SOLUTION(11),
        /**
         * Also the fallback that fromId returns for unmatched ids.
         */
        UNKNOWN_CATEGORY(-1);

        private final int mId;

        public static Category fromId(final int id) {
            // Scans the constants in declaration order and returns the first id match: fromId(3)
            // gives COMBO_SOLUTION, and fromId(42) gives UNKNOWN_CATEGORY.
            return FluentIterable.from(values())
                    .firstMatch(category -> category != null && category.getId() == id)
                    .or(UNKNOWN_CATEGORY);
        }

        Category(int id) {
            this.mId = id;
        }

        public int getId() {
            return mId;
        }
    }
}
