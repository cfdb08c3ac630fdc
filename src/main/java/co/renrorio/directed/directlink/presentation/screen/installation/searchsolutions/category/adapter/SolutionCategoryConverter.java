/*
 * Maps each Solution.Category value to a localized display string by looking up a string resource
 * through the given Context, and the category list adapter calls it when binding each row. Every
 * listed case returns at once, so no case falls through, and a constant without its own case gets
 * the unknown-category string.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.adapter;

import android.content.Context;

import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.presentation.R;

public final class SolutionCategoryConverter {

    /**
     * Private so no instance can be made; the class only offers the static convert.
     */
    private SolutionCategoryConverter() {
        //Util class
    }

    public static String convert(Solution.Category solutionCategory, Context context) {
        // Switching on a null category throws NullPointerException before any case is checked, so
        // callers must pass a non-null value.
        switch (solutionCategory) {

            case UNASSIGNED: {
                return context.getString(R.string.firmware_category_unassigned);
            }
            case DIRECTED_DIGITAL_SYSTEM: {
                return context.getString(R.string.firmware_category_directed_digital_system);
            }
            case REMOTE_START_READY: {
                return context.getString(R.string.firmware_category_remote_start_ready);
            }
            case COMBO_SOLUTION: {
                return context.getString(R.string.firmware_category_combo_solution);
            }
            case CONVENIENCE_SOLUTION: {
                return context.getString(R.string.firmware_category_convenience_solution);
            }
            case IMMOBILIZER_OVERRIDE_SOLUTION: {
                return context.getString(R.string.firmware_category_immobilizer_override_solution);
            }
            case IGNITION_INTERFACE_SOLUTION: {
                return context.getString(R.string.firmware_category_ignition_interface_solution);
            }
            case STANDALONE_SOLUTION: {
                return context.getString(R.string.firmware_category_stand_alone_solution);
            }
            case DATA_CRUISE: {
                return context.getString(R.string.firmware_category_date_cruise);
            }
            case XPRESSKIT_ACCESSORIES: {
                return context.getString(R.string.firmware_category_xpresskit_accessories);
            }
            case INCONSISTENT: {
                return context.getString(R.string.firmware_category_inconsistent);
            }
            case ANALOG_SOLUTION: {
                return context.getString(R.string.firmware_category_analog_solution);
            }
        }
        // Reached only for a constant with no case above; a constant added to the enum without a
        // branch here shows this string instead of failing.
        return context.getString(R.string.firmware_category_unknown_category);
    }
}
