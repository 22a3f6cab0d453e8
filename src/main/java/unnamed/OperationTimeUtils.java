/*
 * Builds a fixed list of half-hour time slot strings and uses each string's position in that list
 * as both its sort key and its validity check. sortByStartTime orders view models by the slot
 * index of their start string. The two converters translate between the 24-hour slot form and a
 * 12-hour English AM/PM form, treating "24:00" and "23:59" as the same end-of-day value.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lozi.loship_merchant.models.operation_time.OperationTimeDetailViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OperationTimeUtils {
    public static final OperationTimeUtils INSTANCE = new OperationTimeUtils();

    // Half-hour slots from "00:00" to "24:00"
    public final List<String> getTimeSlots() {
        // Hours 0 to 9 get a leading zero so every slot has the five-character HH:mm shape; hours
        // 10 and 11 take the else branch.
        List<String> list = (List) new ArrayList();
        int hour = 0;
        while (true) {
            int nextHour = hour + 1;
            if (hour < 10) {
                list.add("0" + hour + ":00");
                list.add("0" + hour + ":30");
            } else {
                list.add(hour + ":00");
                list.add(hour + ":30");
            }
            // After hour 11 is added, the inner loop covers 12 through 24, giving 24 slots before
            // noon, 24 from noon on and a single "24:00", 49 in all.
            if (nextHour > 11) {
                int laterHour = 12;
                while (true) {
                    int nextLaterHour = laterHour + 1;
                    list.add(laterHour + ":00");
                    // Hour 24 gets only its ":00" slot, so "24:30" is never produced.
                    if (laterHour != 24) {
                        list.add(laterHour + ":30");
                    }
                    if (nextLaterHour <= 24) {
                        laterHour = nextLaterHour;
                    } else {
                        return list;
                    }
                }
            } else {
                hour = nextHour;
            }
        }
    }

    /**
     * Rebuilds the slot list on every call and returns -1 for any string not exactly in it, such
     * as "9:00"; for example "08:30" gives 17 and "24:00" gives 48.
     */
    public final int indexOfTime(String time) {
        return getTimeSlots().indexOf(time);
    }

    // Quicksort by start slot, pivoting on the middle item
    public final List<OperationTimeDetailViewModel> sortByStartTime(List<OperationTimeDetailViewModel> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // Zero or one item comes back as the same list object, not a copy.
        if (list.size() < 2) {
            return list;
        }
        // The pivot key is the slot index of the middle item's start, so with three items it is
        // the second one.
        int indexOfTime = indexOfTime(list.get(list.size() / 2).getStart());
        Collection<Object> arrayList = new ArrayList();
        for (Object item : list) {
            // Equal-index items keep their input order, and the three filters preserve order, so
            // ties stay in their original order.
            if (INSTANCE.indexOfTime(((OperationTimeDetailViewModel) item).getStart()) == indexOfTime) {
                arrayList.add(item);
            }
        }
        List pivotItems = CollectionsKt.toList(arrayList);
        Collection<Object> arrayList2 = new ArrayList();
        for (Object item : list) {
            // Starts missing from the slot list index as -1, so they all sort ahead of every valid
            // slot.
            if (INSTANCE.indexOfTime(((OperationTimeDetailViewModel) item).getStart()) < indexOfTime) {
                arrayList2.add(item);
            }
        }
        List earlierItems = CollectionsKt.toList(arrayList2);
        Collection<Object> arrayList3 = new ArrayList();
        for (Object item : list) {
            if (INSTANCE.indexOfTime(((OperationTimeDetailViewModel) item).getStart()) > indexOfTime) {
                arrayList3.add(item);
            }
        }
        // The earlier, equal and later groups are joined into new lists; the equal group always
        // holds at least the middle item, so each recursive call gets a strictly smaller list.
        List<OperationTimeDetailViewModel> sorted = CollectionsKt.plus((java.util.Collection<OperationTimeDetailViewModel>) sortByStartTime(earlierItems), (Iterable<OperationTimeDetailViewModel>) pivotItems);
        return CollectionsKt.plus((java.util.Collection<OperationTimeDetailViewModel>) sorted, (Iterable<OperationTimeDetailViewModel>) sortByStartTime((List) CollectionsKt.toList(arrayList3)));
    }

    public final String toDisplayTime(String uiTime) throws ParseException {
        Intrinsics.checkNotNullParameter(uiTime, "uiTime");
        // Maps end-of-day to the last real minute so parsing stays within one day and "24:00"
        // displays as "11:59 PM".
        if (uiTime.equals("24:00")) {
            uiTime = "23:59";
        }
        // Throws ParseException for text that does not parse as HH:mm; for example "13:30" becomes
        // "01:30 PM".
        Date parse = new SimpleDateFormat("HH:mm").parse(uiTime);
        String format = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(parse);
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"hh:mm aa\", Locale.ENGLISH).format(apiTimeDate)");
        return format;
    }

    public final String toApiTime(String apiTime) {
        Intrinsics.checkNotNullParameter(apiTime, "apiTime");
        try {
            Date parse = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).parse(apiTime);
            String format = new SimpleDateFormat("HH:mm").format(parse);
            // Reverses the end-of-day mapping in toDisplayTime so "11:59 PM" comes back as the
            // "24:00" slot.
            if (Intrinsics.areEqual(format, "23:59")) {
                format = "24:00";
            }
            Intrinsics.checkNotNullExpressionValue(format, "{\n            var apiTimeDate = SimpleDateFormat(\"hh:mm aa\", Locale.ENGLISH).parse(apiTime)\n            var format = SimpleDateFormat(\"HH:mm\").format(apiTimeDate)\n            if (format == cheatingLastHour)\n                lastHour\n            else\n                format\n        }");
            return format;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
