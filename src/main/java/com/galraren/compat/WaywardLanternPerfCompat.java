/*
 * Tracks active lantern requests per level so a duplicate for the same chunk and pet is refused.
 * Adding returns false when the key is already active; removing always returns true. The method is
 * synchronized because WeakHashMap is not thread-safe.
 */
package com.galraren.compat;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Suppresses duplicate per-level Wayward Lantern requests for one pet. */
public final class WaywardLanternPerfCompat {
    private static final Map<Object, Set<String>> ACTIVE_REQUESTS =
            new WeakHashMap<Object, Set<String>>();

    private WaywardLanternPerfCompat() {}

    public static synchronized boolean shouldProcess(Object level, Object chunkPos, Object petUuid,
            boolean addingRequest) {
        if (level == null || chunkPos == null || petUuid == null) return true;
        Set<String> active = ACTIVE_REQUESTS.computeIfAbsent(level, ignored -> new HashSet<String>());
        // The key comes from toString of both values, so equal strings count as the same request.
        String key = chunkPos + "|" + petUuid;
        if (addingRequest) return active.add(key);
        active.remove(key);
        return true;
    }
}
