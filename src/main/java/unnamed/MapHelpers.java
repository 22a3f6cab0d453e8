/*
 * Map-building helpers over Pair2 in the style of Kotlin's map functions. Pairs are put in order
 * with Map.put, so for a duplicate key the later value wins; for example, (a,1) then (a,2) gives
 * {a=2}. Builders size their maps with mapCapacity from the pair count. Empty results share the
 * EmptyMap instance, and one-entry results go through toSingletonMap, so callers should not try to
 * modify what these return.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class MapHelpers extends MapsKtBase {
    public static final <K, V> Map<K, V> emptyMap() {
        return EmptyMap.INSTANCE;
    }

    public static final <K, V, M extends Map<? super K, ? super V>> M toMapToArray(Pair2<? extends K, ? extends V>[] $this$toMapTo, M destination) {
        Intrinsics.checkNotNullParameter($this$toMapTo, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        MapHelpers.putAllArray(destination, $this$toMapTo);
        return destination;
    }

    public static final <K, V> HashMap<K, V> hashMapOf(Pair2<? extends K, ? extends V>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // Unlike mapOf, this always returns a new HashMap, even for zero pairs, and does not keep
        // insertion order.
        HashMap map = new HashMap(MapsKtBase.mapCapacity(pairs.length));
        MapHelpers.putAllArray(map, pairs);
        return map;
    }

    public static final <K, V> Map<K, V> mapOf(Pair2<? extends K, ? extends V>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // Zero pairs return the shared empty map; otherwise a LinkedHashMap keeps insertion order.
        return pairs.length > 0 ? (Map<K, V>) MapHelpers.toMapToArray(pairs, new LinkedHashMap(MapsKtBase.mapCapacity(pairs.length))) : MapHelpers.emptyMap();
    }

    public static final <K, V> void putAllIterable(Map<? super K, ? super V> receiver, Iterable<? extends Pair2<? extends K, ? extends V>> pairs) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        for (Pair2<? extends K, ? extends V> pair : pairs) {
            receiver.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final <K, V> void putAllArray(Map<? super K, ? super V> receiver, Pair2<? extends K, ? extends V>[] pairs) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        for (Pair2<? extends K, ? extends V> pair : pairs) {
            receiver.put(pair.getFirst(), pair.getSecond());
        }
    }

    public static final <K, V> Map<K, V> optimizeReadOnlyMap(Map<K, ? extends V> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        int i = receiver.size();
        // Zero entries give the shared empty map, one entry gives a singleton map, and larger maps
        // are returned as the same instance.
        return (Map<K, V>) (i != 0 ? i != 1 ? receiver : MapsKtBase.toSingletonMap(receiver) : MapHelpers.emptyMap());
    }

    public static final <K, V> Map<K, V> toMapFromPairs(Iterable<? extends Pair2<? extends K, ? extends V>> $this$toMap) {
        Intrinsics.checkNotNullParameter($this$toMap, "<this>");
        if ($this$toMap instanceof Collection) {
            Collection collection = (Collection) $this$toMap;
            // With a known size: 0 gives the empty map; 1 builds a single-pair map, reading index
            // 0 directly when the input is a List; larger sizes fill a presized LinkedHashMap. A
            // larger input whose keys collapse to one entry still returns that LinkedHashMap.
            switch (collection.size()) {
                case 0:
                    return MapHelpers.emptyMap();
                case 1:
                    return MapsKtBase.mapOfPair((Pair2) ($this$toMap instanceof List ? ((List) $this$toMap).get(0) : $this$toMap.iterator().next()));
                default:
                    Map destination$iv$iv = new LinkedHashMap<>(mapCapacity(collection.size()));
                    return MapHelpers.toMapTo($this$toMap, destination$iv$iv);
            }
        }
        // An Iterable without a known size is collected first and then shrunk by
        // optimizeReadOnlyMap.
        LinkedHashMap destination$iv$iv2 = new LinkedHashMap<>();
        return MapHelpers.optimizeReadOnlyMap(MapHelpers.toMapTo($this$toMap, destination$iv$iv2));
    }

    public static final <K, V, M extends Map<? super K, ? super V>> M toMapTo(Iterable<? extends Pair2<? extends K, ? extends V>> receiver, M destination) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        MapHelpers.putAllIterable(destination, receiver);
        return destination;
    }

    public static final <K, V> Map<K, V> toMapCopy(Map<? extends K, ? extends V> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        int i = receiver.size();
        // Same size split as optimizeReadOnlyMap, but maps with two or more entries are copied
        // into a new LinkedHashMap instead of being returned as the same instance.
        return i != 0 ? i != 1 ? MapHelpers.copyToLinkedMap(receiver) : MapsKtBase.toSingletonMap(receiver) : MapHelpers.emptyMap();
    }

    public static final <K, V> Map<K, V> copyToLinkedMap(Map<? extends K, ? extends V> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return new LinkedHashMap<>(receiver);
    }
}
