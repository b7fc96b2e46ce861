/*
 * Sends each title tick and each trade-offer rebuild of a villager to TitledVillagerCompat and
 * ExpandedVillagerTradeCompat, or only to the latter for extra identities. applyTrades wraps those
 * calls: it filters the offer list against the managed and legacy result ids for the villager's
 * identity, saves one offer per managed result in a per-villager Retained store, and puts back any
 * saved offer that has gone missing. It then runs the delegates, filters again and saves again.
 * Both TSV tables are read once when the class loads, and the Retained store is a synchronized
 * weak map keyed by villager.
 */
package com.galraren.compat;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Merge point for named villagers.
 *
 * Each named identity has a set of managed result items loaded from the active
 * trade table. Offers for results from the legacy table are removed, managed
 * results are kept once each, exact duplicate offers are dropped, and offers
 * previously captured for a villager are added back if they went missing.
 */
public final class VillagerTitleDispatcherCompat {
    private static final String ACTIVE_RESOURCE =
            "assets/lumencompatfixes/villager_trades.tsv";
    private static final String LEGACY_RESOURCE =
            "assets/lumencompatfixes/villager_trades_legacy_1_1_56.tsv";
    private static final Map<String, LinkedHashSet<String>> ACTIVE_RESULTS =
            loadResults(ACTIVE_RESOURCE);
    private static final Map<String, LinkedHashSet<String>> LEGACY_RESULTS =
            loadResults(LEGACY_RESOURCE);
    /**
     * Weak keys let an entry go with its villager; compound updates are done inside synchronized
     * blocks on the map.
     */
    private static final Map<Object, Retained> RETAINED =
            Collections.synchronizedMap(new WeakHashMap<>());
    private static volatile Object itemRegistry;

    private VillagerTitleDispatcherCompat() {
    }

    public static void onTitleTick(Object villager) {
        if (villager == null) return;
        if (VillagerIdentityExtensionCompat.isExtraVillager(villager)) {
            ExpandedVillagerTradeCompat.onTitleTick(villager);
            return;
        }
        TitledVillagerCompat.onTitleTick(villager);
        ExpandedVillagerTradeCompat.onTitleTick(villager);
    }

    /**
     * Returns before any delegate runs when offers is not a List or the identity has no managed
     * results, so such villagers get nothing from these delegates through this path.
     */
    public static void applyTrades(Object villager, Object offers) {
        if (villager == null || !(offers instanceof List<?> rawOffers)) return;
        @SuppressWarnings("unchecked")
        List<Object> list = (List<Object>) rawOffers;
        String identity = VillagerIdentityExtensionCompat.canonicalName(villager);
        if (identity == null || identity.isEmpty()) return;
        Set<String> managed = ACTIVE_RESULTS.get(identity);
        if (managed == null || managed.isEmpty()) return;
        Set<String> legacy = LEGACY_RESULTS.getOrDefault(identity, new LinkedHashSet<>());

        cleanupManaged(list, managed, legacy);
        dedupeExact(list);

        Retained retained;
        synchronized (RETAINED) {
            retained = RETAINED.computeIfAbsent(villager, key -> new Retained(identity));
            // A villager whose identity changed gets a fresh store, so offers saved under the old
            // name are not restored under the new one.
            if (!Objects.equals(retained.identity, identity)) {
                retained = new Retained(identity);
                RETAINED.put(villager, retained);
            }
            // Saving comes before restoring: offers already present are recorded first, and only
            // results still absent are appended.
            retained.capture(list, managed);
            retained.restore(list, managed);
        }

        if (VillagerIdentityExtensionCompat.isExtraVillager(villager)) {
            ExpandedVillagerTradeCompat.applyTrades(villager, offers);
        } else {
            TitledVillagerCompat.applyTrades(villager, offers);
            ExpandedVillagerTradeCompat.applyTrades(villager, offers);
        }

        // The second pass removes whatever the delegates added that duplicates a managed result,
        // repeats an exact offer or comes from the legacy table.
        cleanupManaged(list, managed, legacy);
        dedupeExact(list);
        synchronized (RETAINED) {
            Retained current = RETAINED.get(villager);
            // Only saves if the store still belongs to this identity, because another thread may
            // have replaced the entry in between.
            if (current != null && Objects.equals(current.identity, identity)) {
                current.capture(list, managed);
            }
        }
    }

    /**
     * Keeps the first offer for each managed result, removes every offer whose result is only in
     * the legacy table, and keeps offers whose result cannot be read. For example, with managed
     * {a} and legacy {a, b}, offers a, a, b, c become a, c.
     */
    private static void cleanupManaged(List<Object> list, Set<String> managed, Set<String> legacy) {
        HashSet<String> seen = new HashSet<>();
        ListIterator<Object> iterator = list.listIterator();
        while (iterator.hasNext()) {
            String result = resultId(iterator.next());
            if (result == null) continue;
            if (managed.contains(result)) {
                if (!seen.add(result)) iterator.remove();
            } else if (legacy.contains(result)) {
                iterator.remove();
            }
        }
    }

    private static void dedupeExact(List<Object> list) {
        HashSet<String> seen = new HashSet<>();
        ListIterator<Object> iterator = list.listIterator();
        while (iterator.hasNext()) {
            // The key has the form "minecraft:emeraldx5|-=>minecraft:bookx1", with "-" for an
            // empty stack; the first offer with a given key stays, and offers whose key cannot be
            // built are kept.
            String key = exactKey(iterator.next());
            if (key != null && !seen.add(key)) iterator.remove();
        }
    }

    private static String exactKey(Object offer) {
        try {
            Object buy = invokeNoArg(offer, "getBaseCostA", "m_45352_");
            Object secondary = invokeNoArg(offer, "getCostB", "m_45364_");
            Object result = invokeNoArg(offer, "getResult", "m_45368_");
            return stackKey(buy) + "|" + stackKey(secondary) + "=>" + stackKey(result);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static String resultId(Object offer) {
        try {
            return stackId(invokeNoArg(offer, "getResult", "m_45368_"));
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static String stackKey(Object stack) throws Exception {
        if (stack == null || stackEmpty(stack)) return "-";
        return stackId(stack) + "x" + stackCount(stack);
    }

    private static boolean stackEmpty(Object stack) {
        if (stack == null) return true;
        try {
            Object value = invokeNoArg(stack, "isEmpty", "m_41619_");
            if (value instanceof Boolean empty && empty) return true;
        } catch (Throwable ignored) {
        }
        try {
            // When isEmpty cannot be read or returns false, a count of zero or less or the air id
            // still counts as empty.
            return stackCount(stack) <= 0 || "minecraft:air".equals(stackId(stack));
        } catch (Throwable ignored) {
        }
        return false;
    }

    private static int stackCount(Object stack) throws Exception {
        Object value = invokeNoArg(stack, "getCount", "m_41613_");
        return value instanceof Number number ? number.intValue() : 0;
    }

    private static String stackId(Object stack) throws Exception {
        if (stack == null) return null;
        Object item = invokeNoArg(stack, "getItem", "m_41720_");
        if (item == null) return null;
        Object registry = itemRegistry();
        // Tries each public one-argument getKey on the item registry and returns the first
        // non-null key as text.
        for (Method method : registry.getClass().getMethods()) {
            if (!"getKey".equals(method.getName()) || method.getParameterCount() != 1) continue;
            try {
                Object key = method.invoke(registry, item);
                if (key != null) return String.valueOf(key);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    private static Object itemRegistry() throws Exception {
        Object registry = itemRegistry;
        if (registry != null) return registry;
        Class<?> forge = Class.forName("net.minecraftforge.registries.ForgeRegistries");
        registry = forge.getField("ITEMS").get(null);
        itemRegistry = registry;
        return registry;
    }

    /**
     * Throws when no name resolves, rethrowing the last failure if it was an Exception.
     */
    private static Object invokeNoArg(Object target, String... names) throws Exception {
        // Any Throwable, including an exception thrown by the called method, moves the search on
        // to the superclass or the next name; only the last failure is rethrown.
        Throwable last = null;
        for (String name : names) {
            for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
                try {
                    Method method = type.getDeclaredMethod(name);
                    method.setAccessible(true);
                    return method.invoke(target);
                } catch (Throwable throwable) {
                    last = throwable;
                }
            }
        }
        if (last instanceof Exception exception) throw exception;
        throw new NoSuchMethodException(Arrays.toString(names));
    }

    private static Map<String, LinkedHashSet<String>> loadResults(String resource) {
        LinkedHashMap<String, LinkedHashSet<String>> result = new LinkedHashMap<>();
        // If the resource is missing, the map is returned empty; on a read error it holds the rows
        // read up to that point.
        try (InputStream input = VillagerTitleDispatcherCompat.class.getClassLoader().getResourceAsStream(resource)) {
            if (input == null) return result;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isBlank() || line.startsWith("#")) continue;
                    // The -1 limit keeps trailing empty columns, so a row with empty last fields
                    // still has at least 10 parts. Column 0 is the identity and column 5 the
                    // result id.
                    String[] parts = line.split("\\t", -1);
                    if (parts.length < 10 || parts[0].isEmpty() || parts[5].isEmpty()) continue;
                    result.computeIfAbsent(parts[0], ignored -> new LinkedHashSet<>()).add(parts[5]);
                }
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Keeps, per managed result id, the first offer object seen for it, and hands back that same
     * object when the result goes missing.
     */
    private static final class Retained {
        final String identity;
        final Map<String, Object> byResult = new LinkedHashMap<>();

        Retained(String identity) {
            this.identity = identity;
        }

        void capture(List<Object> list, Set<String> managed) {
            for (Object offer : list) {
                String result = resultId(offer);
                if (result == null || !managed.contains(result) || byResult.containsKey(result)) continue;
                byResult.put(result, offer);
            }
            // Drops saved offers whose results are no longer managed, for example after the active
            // table changed.
            byResult.keySet().retainAll(managed);
        }

        void restore(List<Object> list, Set<String> managed) {
            HashSet<String> present = new HashSet<>();
            for (Object offer : list) {
                String result = resultId(offer);
                if (result != null) present.add(result);
            }
            // Appends missing offers in the order of the managed set, and marks each as present so
            // it is added only once.
            for (String result : managed) {
                Object offer = byResult.get(result);
                if (offer != null && !present.contains(result)) {
                    list.add(offer);
                    present.add(result);
                }
            }
        }
    }
}
