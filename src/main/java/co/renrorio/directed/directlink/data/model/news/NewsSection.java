package co.renrorio.directed.directlink.data.model.news;

import co.renrorio.directed.directlink.data.model.DisplayableItem;

import java.util.Calendar;
import java.util.Locale;

public class NewsSection implements DisplayableItem {
    private final int mMonth;
    private final int mYear;

    /**
     * month is 1-based (1 = January).
     */
    public NewsSection(int month, int year) {
        mMonth = month;
        mYear = year;
    }

    /**
     * @return the section title formatted as 'month year'.
     */
    public String getTitle() {
        final Calendar calendar = Calendar.getInstance();
        // Avoid rolling over into the next month on days that the target month lacks
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar months are 0-based, so mMonth 3 gives index 2, March. The calendar keeps the
        // current year, which does not affect the month name.
        calendar.set(Calendar.MONTH, mMonth - 1);
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) +
                " " + String.valueOf(mYear);
    }
}
