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
        // Yields 49 entries: two per hour for 00 to 23, then "24:00" alone, so an entry's index is
        // minutes since midnight divided by 30.
        List<String> list = (List) new ArrayList();
        int i = 0;
        while (true) {
            int i2 = i + 1;
            if (i < 10) {
                list.add("0" + i + ":00");
                list.add("0" + i + ":30");
            } else {
                list.add(i + ":00");
                list.add(i + ":30");
            }
            // Hours 12 to 24 run here; 24 gets no ":30", so the list ends on "24:00".
            if (i2 > 11) {
                int i3 = 12;
                while (true) {
                    int i4 = i3 + 1;
                    list.add(i3 + ":00");
                    if (i3 != 24) {
                        list.add(i3 + ":30");
                    }
                    if (i4 <= 24) {
                        i3 = i4;
                    } else {
                        return list;
                    }
                }
            } else {
                i = i2;
            }
        }
    }

    public final int indexOfTime(String str) {
        // Rebuilds the list on each call; a start off the half-hour grid, like "09:15", gives -1
        // and sorts before all valid times.
        return getTimeSlots().indexOf(str);
    }

    // Quicksort by start slot, pivoting on the middle item
    public final List<OperationTimeDetailViewModel> sortByStartTime(List<OperationTimeDetailViewModel> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        if (list.size() < 2) {
            return list;
        }
        // Items sharing the pivot's slot are kept together, so duplicates don't recurse forever
        // and every item lands in exactly one of the three groups.
        int indexOfTime = indexOfTime(list.get(list.size() / 2).getStart());
        Collection<Object> arrayList = new ArrayList();
        for (Object obj : list) {
            if (INSTANCE.indexOfTime(((OperationTimeDetailViewModel) obj).getStart()) == indexOfTime) {
                arrayList.add(obj);
            }
        }
        List pivotItems = CollectionsKt.toList(arrayList);
        Collection<Object> arrayList2 = new ArrayList();
        for (Object obj2 : list) {
            if (INSTANCE.indexOfTime(((OperationTimeDetailViewModel) obj2).getStart()) < indexOfTime) {
                arrayList2.add(obj2);
            }
        }
        List earlierItems = CollectionsKt.toList(arrayList2);
        Collection<Object> arrayList3 = new ArrayList();
        for (Object obj3 : list) {
            if (INSTANCE.indexOfTime(((OperationTimeDetailViewModel) obj3).getStart()) > indexOfTime) {
                arrayList3.add(obj3);
            }
        }
        List<OperationTimeDetailViewModel> sorted = CollectionsKt.plus((java.util.Collection<OperationTimeDetailViewModel>) sortByStartTime(earlierItems), (Iterable<OperationTimeDetailViewModel>) pivotItems);
        return CollectionsKt.plus((java.util.Collection<OperationTimeDetailViewModel>) sorted, (Iterable<OperationTimeDetailViewModel>) sortByStartTime((List) CollectionsKt.toList(arrayList3)));
    }

    public final String toDisplayTime(String str) throws ParseException {
        Intrinsics.checkNotNullParameter(str, "uiTime");
        // "24:00" would roll over to the next midnight and show as "12:00 AM"; as "23:59" it shows
        // "11:59 PM".
        if (str.equals("24:00")) {
            str = "23:59";
        }
        Date parse = new SimpleDateFormat("HH:mm").parse(str);
        String format = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(parse);
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"hh:mm aa\", Locale.ENGLISH).format(apiTimeDate)");
        return format;
    }

    public final String toApiTime(String str) {
        Intrinsics.checkNotNullParameter(str, "apiTime");
        try {
            Date parse = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).parse(str);
            String format = new SimpleDateFormat("HH:mm").format(parse);
            // Reverses the display mapping, so a real 23:59 also comes back as "24:00".
            if (Intrinsics.areEqual(format, "23:59")) {
                format = "24:00";
            }
            Intrinsics.checkNotNullExpressionValue(format, "{\n            var apiTimeDate = SimpleDateFormat(\"hh:mm aa\", Locale.ENGLISH).parse(apiTime)\n            var format = SimpleDateFormat(\"HH:mm\").format(apiTimeDate)\n            if (format == cheatingLastHour)\n                lastHour\n            else\n                format\n        }");
            return format;
        } catch (Exception e) {
            e.printStackTrace();
            // Unparseable input yields an empty string instead of an exception.
            return "";
        }
    }
}
