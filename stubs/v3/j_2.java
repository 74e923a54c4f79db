// Stand-in for kotlin.collections.CollectionsKt: m0(iterable) is collectionSizeOrDefault(iterable, 10).
package v3;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    public static int m0(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
