package com.galraren.compat;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Throttles Faunify's periodic light search per entity. Returns true when the
 * caller should run the search, including for a null entity or one not yet seen.
 */
public final class FaunifyPerfCompat {
    private static final long LIGHT_SEARCH_INTERVAL_NS = 500_000_000L;
    private static final Map<Object, Long> NEXT_LIGHT_SEARCH = new WeakHashMap<>();

    private FaunifyPerfCompat() {}

    public static synchronized boolean shouldRunLightSearch(Object beeEntity) {
        if (beeEntity == null) return true;

        long now = System.nanoTime();
        Long next = NEXT_LIGHT_SEARCH.get(beeEntity);
        if (next != null && now < next) return false;

        // Per-entity jitter of up to 255 ms spreads the searches out.
        long jitter = ((long) System.identityHashCode(beeEntity) & 0xFFL) * 1_000_000L;
        NEXT_LIGHT_SEARCH.put(beeEntity, now + LIGHT_SEARCH_INTERVAL_NS + jitter);
        return true;
    }
}
