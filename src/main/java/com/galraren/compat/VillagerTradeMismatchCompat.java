/*
 * Filters a villager's saved trade list against two tab-separated catalogs. Both are read once
 * from the jar when the class loads: an active catalog grouped by villager name, and a legacy
 * catalog used only as a set of keys to drop. sanitize looks up the owner's canonical name and
 * builds each trade's exact key and result id by reflectively calling private helpers on
 * VillagerTitleDispatcherCompat. It then removes offers in place through the list iterator. A
 * boolean in the owner's persistent data widens the filter to result ids for one pass and is then
 * cleared.
 */
package com.galraren.compat;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/** Removes persisted trade offers that do not belong to the villager's current name in the trade catalog. */
public final class VillagerTradeMismatchCompat {
    private static final String ACTIVE = "/assets/lumencompatfixes/villager_trades.tsv";
    private static final String LEGACY =
            "/assets/lumencompatfixes/villager_trades_legacy_1_1_56.tsv";
    /**
     * A missing or unreadable resource yields an empty catalog. An empty active catalog makes
     * sanitize return early for every name, and an empty legacy catalog removes nothing.
     */
    private static final Catalog ACTIVE_CAT = load(ACTIVE);
    private static final Catalog LEGACY_CAT = load(LEGACY);
    /**
     * Reflective handles filled lazily by callPrivate; volatile so a handle stored by one thread
     * is seen by others, and a race only repeats the lookup.
     */
    private static volatile Method exactKeyMethod;
    private static volatile Method resultIdMethod;

    private VillagerTradeMismatchCompat() {}

    public static void sanitize(Object owner, Object trades) {
        if (owner == null || !(trades instanceof List)) return;
        String name = VillagerIdentityExtensionCompat.canonicalName(owner);
        if (name == null) return;
        Set<String> exact = ACTIVE_CAT.exactByName.getOrDefault(name, Collections.emptySet());
        Set<String> results = ACTIVE_CAT.resultsByName.getOrDefault(name, Collections.emptySet());

        // A name with no catalogued exact trades is left untouched, and its relink flag stays set.
        if (exact.isEmpty()) return;
        // When set, offers are also judged by result item alone, so an offer whose exact key is
        // unknown can still be dropped for producing another name's result.
        boolean relinkPending = flag(owner, "LumenIdentityRelinkPending");

        // Legacy offers are always dropped; catalogued offers are kept only if they
        // belong to this name, and only once each.
        List<?> list = (List<?>) trades;
        // Holds the exact keys already kept, so a second copy of the same catalogued trade is
        // removed even though it belongs to this name.
        Set<String> seen = new HashSet<>();
        for (ListIterator<?> it = list.listIterator(); it.hasNext(); ) {
            Object trade = it.next();
            String key = exactKey(trade);
            if (key != null) {
                if (LEGACY_CAT.allExact.contains(key)) {
                    it.remove();
                    continue;
                }
                // Keys absent from the active catalog survive; only known keys owned by another
                // name, or repeats of a kept key, are removed. For example, a key listed only
                // under another name is in allExact but not in exact, so it goes.
                if (ACTIVE_CAT.allExact.contains(key)
                        && (!exact.contains(key) || !seen.add(key))) {
                    it.remove();
                    continue;
                }
            }
            // Removed trades hit continue above, so it.remove runs at most once per element, as
            // ListIterator requires.
            if (relinkPending) {
                String result = resultId(trade);
                // A result counts as foreign only if some catalogued name produces it and the
                // current name does not.
                if (result != null
                        && ACTIVE_CAT.allResults.contains(result)
                        && !results.contains(result)) it.remove();
            }
        }
        // Cleared after the pass so the broader result-based check runs once per relink.
        if (relinkPending) putFlag(owner, "LumenIdentityRelinkPending", false);
    }

    private static String exactKey(Object trade) {
        return callPrivate("exactKey", trade, true);
    }

    private static String resultId(Object trade) {
        return callPrivate("resultId", trade, false);
    }

    /**
     * The boolean picks the cache slot and the name picks the declared method. Any failure,
     * including a missing method, returns null, so that trade is treated as unkeyed and kept.
     */
    private static String callPrivate(String name, Object target, boolean exactKey) {
        try {
            Method m = exactKey ? exactKeyMethod : resultIdMethod;
            if (m == null) {
                m = VillagerTitleDispatcherCompat.class.getDeclaredMethod(name, Object.class);
                m.setAccessible(true);
                if (exactKey) exactKeyMethod = m; else resultIdMethod = m;
            }
            Object result = m.invoke(null, target);
            return result == null ? null : String.valueOf(result);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Catalog load(String path) {
        Catalog out = new Catalog();
        try (InputStream in = VillagerTradeMismatchCompat.class.getResourceAsStream(path)) {
            if (in == null) return out;
            try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = r.readLine()) != null) {
                    // Blank lines and lines starting with '#' are skipped.
                    if (line.isEmpty() || line.charAt(0) == '#') continue;
                    // The -1 limit keeps trailing empty columns, so a row with an empty right item
                    // still reaches the seven required fields.
                    String[] p = line.split("\\t", -1);
                    if (p.length < 7) continue;
                    int leftCount = parse(p[2]);
                    int rightCount = parse(p[4]);
                    int resultCount = parse(p[6]);
                    // sanitize compares keys by plain string equality, so this format decides
                    // which offers match. For example, the columns name, minecraft:emerald, 3,
                    // empty, 0, minecraft:bread, 1 give
                    // "minecraft:emeraldx3|-=>minecraft:breadx1"; a blank or non-positive right
                    // count collapses to "-".
                    String key = p[1] + "x" + leftCount + "|"
                            + (p[3].isEmpty() || rightCount <= 0 ? "-" : p[3] + "x" + rightCount)
                            + "=>" + p[5] + "x" + resultCount;
                    out.exactByName.computeIfAbsent(p[0], k -> new LinkedHashSet<>()).add(key);
                    out.resultsByName.computeIfAbsent(p[0], k -> new LinkedHashSet<>()).add(p[5]);
                    out.allExact.add(key);
                    out.allResults.add(p[5]);
                }
            }
        } catch (Throwable ignored) {}
        return out;
    }

    /**
     * Non-numeric counts become 0; for the right item this turns the slot into "-".
     */
    private static int parse(String value) {
        try { return Integer.parseInt(value); } catch (Throwable ignored) { return 0; }
    }

    /**
     * Tries getBoolean, then the alternate name m_128471_; any failure reads as false.
     */
    private static boolean flag(Object entity, String key) {
        try {
            Object data = persistent(entity);
            if (data == null) return false;
            for (String m : new String[]{"getBoolean", "m_128471_"}) {
                try {
                    Object v = data.getClass().getMethod(m, String.class).invoke(data, key);
                    // The first method that resolves decides the answer; the loop moves on only
                    // after an exception.
                    return v instanceof Boolean && (Boolean) v;
                } catch (Throwable ignored) {}
            }
        } catch (Throwable ignored) {}
        return false;
    }

    private static void putFlag(Object entity, String key, boolean value) {
        try {
            Object data = persistent(entity);
            if (data == null) return;
            for (String m : new String[]{"putBoolean", "m_128379_"}) {
                try {
                    data.getClass().getMethod(m, String.class, Boolean.TYPE)
                            .invoke(data, key, value);
                    return;
                } catch (Throwable ignored) {}
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Walks superclasses because getDeclaredMethod ignores inherited methods, and returns null if
     * no class declares it. Exceptions from invoke reach the callers, which swallow them.
     */
    private static Object persistent(Object entity) throws Exception {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("getPersistentData");
                m.setAccessible(true);
                return m.invoke(entity);
            } catch (NoSuchMethodException ignored) {}
        }
        return null;
    }

    /**
     * The per-name maps keep insertion order. The all* sets are unions across names, used to tell
     * catalogued trades from unknown ones.
     */
    private static final class Catalog {
        final Map<String, Set<String>> exactByName = new LinkedHashMap<>();
        final Map<String, Set<String>> resultsByName = new LinkedHashMap<>();
        final Set<String> allExact = new HashSet<>();
        final Set<String> allResults = new HashSet<>();
    }
}
