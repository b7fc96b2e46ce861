/*
 * Diagnoses the chunk bookkeeping of one level using reflection alone. inspectLevel locates a
 * chunk map and a distance manager by simple type name, then collects the long-keyed holder maps,
 * the ticket map and the best-matching unload set, and compares their packed chunk positions as
 * sets. Counts go to the command source and stdout, followed by up to 24 sample coordinates per
 * mismatch set and up to 40 field dumps of tickets that lack a type or mention unknown.
 * UNLOAD_FIRST_SEEN is the only state kept between calls. Every reflective step swallows its own
 * failures and yields an empty or null result, so a layout that does not match just reports zeros.
 */
package com.galraren.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Chunk map probe. It scans holder maps and ticket maps generically via
 * reflection, then compares identical long positions directly.
 */
public final class ChunkDiagDeepCompat {
    /**
     * Caps the unknown-ticket lines printed by one logTicketInternals call, counted across all
     * positions.
     */
    private static final int DETAIL_LIMIT = 40;
    /**
     * Maps dimension name to packed position to the wall-clock millis when the position was first
     * seen in the unload set. It is pruned on each call, so a position that leaves and later
     * returns restarts its clock.
     */
    private static final Map<String, Map<Long, Long>> UNLOAD_FIRST_SEEN = new ConcurrentHashMap<>();

    private ChunkDiagDeepCompat() {}

    /**
     * Reflective probe that prints one summary line to the command source and stdout, then
     * coordinate samples; any failure is caught and logged instead of thrown.
     */
    public static void inspectLevel(Object source, Object level, Object chunkSource) {
        if (level == null || chunkSource == null) {
            return;
        }
        try {
            String dimension = dimensionName(level);
            Object chunkMapCandidate = findByTypeName(chunkSource, "ChunkMap");
            Object distanceManagerCandidate = findByTypeName(chunkSource, "DistanceManager");
            // Falls back to looking inside the chunk map when the level's chunk source holds no
            // distance manager directly.
            if (distanceManagerCandidate == null && chunkMapCandidate != null) {
                distanceManagerCandidate = findByTypeName(chunkMapCandidate, "DistanceManager");
            }

            // Only fields whose first 16 values include a ChunkHolder-like object count, so key
            // sets such as ticket maps in the same class are ignored here.
            List<MapView> holderMaps = findHolderMaps(chunkMapCandidate);
            Set<Long> holderKeys = new LinkedHashSet<>();
            int holderSum = 0;
            StringBuilder mapSummary = new StringBuilder();
            for (MapView map : holderMaps) {
                holderSum += map.entries.size();
                holderKeys.addAll(map.entries.keySet());
                if (mapSummary.length() > 0) {
                    mapSummary.append(", ");
                }
                mapSummary.append(map.fieldName).append('=').append(map.entries.size());
            }
            // Example: two maps of 100 and 98 entries sharing 95 keys give sum 198 and 103 unique
            // keys, so 95 are reported as duplicated.
            int duplicated = Math.max(0, holderSum - holderKeys.size());

            Set<Long> ticketKeys = findTicketKeys(distanceManagerCandidate);
            // The holder keys are passed in because the unload set is chosen partly by how much it
            // overlaps them.
            Set<Long> unloadKeys = findBestUnloadSet(chunkMapCandidate, holderKeys);

            Set<Long> holdersWithoutTicket = difference(holderKeys, ticketKeys);
            Set<Long> ticketsWithoutHolder = difference(ticketKeys, holderKeys);
            Set<Long> unloadInHolders = intersection(unloadKeys, holderKeys);

            FutureStats futures = inspectHolderFutures(holderMaps);
            long now = System.currentTimeMillis();
            // retainAll drops positions that are no longer pending unload, and putIfAbsent keeps
            // the earliest timestamp for ones still present.
            Map<Long, Long> seen = UNLOAD_FIRST_SEEN.computeIfAbsent(dimension, ignored -> new ConcurrentHashMap<>());
            seen.keySet().retainAll(unloadKeys);
            for (Long key : unloadKeys) {
                seen.putIfAbsent(key, now);
            }
            // Starting at 0 means an empty unload set reports "0s". Example: a key first seen at
            // 1000 with now at 4500 gives 3500 ms, printed as 3.5s.
            long oldest = 0L;
            for (long first : seen.values()) {
                oldest = Math.max(oldest, now - first);
            }

            String result = "[Lumen ChunkDiag++] " + dimension + ": holder-maps=" + holderMaps.size()
                    + ", holder-sum=" + holderSum
                    + ", holder-unique=" + holderKeys.size()
                    + ", duplicated-between-maps=" + duplicated
                    + ", ticketed=" + ticketKeys.size()
                    + ", holder-no-ticket=" + holdersWithoutTicket.size()
                    + ", unload-candidates=" + unloadKeys.size()
                    + ", unload-in-holders=" + unloadInHolders.size()
                    + ", ticket-no-holder=" + ticketsWithoutHolder.size()
                    + ", unfinished-futures=" + futures.unfinished
                    + ", oldest-unload-seen=" + formatMillis(oldest);
            // Only this summary reaches the command source; the detail lines below go to stdout
            // only.
            send(source, result);
            System.out.println(result);
            if (mapSummary.length() > 0) {
                System.out.println("[Lumen ChunkDiag++] " + dimension + " holder maps: " + mapSummary);
            }
            if (!futures.byField.isEmpty()) {
                System.out.println("[Lumen ChunkDiag++] " + dimension + " unfinished future fields: " + futures.byField);
            }
            // Samples follow LinkedHashSet insertion order, which is holder-map field order and
            // then entry order within each map.
            logCoordinateSample(dimension, "holder-no-ticket", holdersWithoutTicket);
            logCoordinateSample(dimension, "unload", unloadKeys);
            logCoordinateSample(dimension, "ticket-no-holder", ticketsWithoutHolder);
            logTicketInternals(dimension, distanceManagerCandidate);
        } catch (Throwable t) {
            // Catches Throwable, so even linkage errors from reflection end in one log line
            // instead of aborting the command.
            System.out.println("[Lumen ChunkDiag++] deep inspection failed: " + t);
        }
    }

    /**
     * Walks every field of the chunk map, including inherited and static ones, and converts each
     * to a long-keyed map. Values of any type are kept once one sampled value is a holder.
     */
    private static List<MapView> findHolderMaps(Object chunkMap) {
        List<MapView> result = new ArrayList<>();
        if (chunkMap == null) {
            return result;
        }
        for (Field field : allFields(chunkMap.getClass())) {
            try {
                field.setAccessible(true);
                Object raw = field.get(chunkMap);
                if (raw == null) {
                    continue;
                }
                Map<Long, Object> entries = longObjectEntries(raw);
                if (entries.isEmpty()) {
                    continue;
                }
                int holderLike = 0;
                int checked = 0;
                for (Object value : entries.values()) {
                    if (value != null && value.getClass().getName().contains("ChunkHolder")) {
                        holderLike++;
                    }
                    // Stops after 16 values, so a map whose holders appear only later in iteration
                    // is not recognised.
                    if (++checked >= 16) {
                        break;
                    }
                }
                if (holderLike > 0) {
                    result.add(new MapView(field.getName(), entries));
                }
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /**
     * Picks the long-keyed map whose values look most like ticket collections; each sampled entry
     * adds 2 and a ticket-like first element adds 5 more. A map with no ticket-like element is
     * never picked.
     */
    private static Set<Long> findTicketKeys(Object distanceManager) {
        Set<Long> best = new LinkedHashSet<>();
        int bestScore = -1;
        if (distanceManager == null) {
            return best;
        }
        for (Field field : allFields(distanceManager.getClass())) {
            try {
                field.setAccessible(true);
                Object raw = field.get(distanceManager);
                if (raw == null) {
                    continue;
                }
                Map<Long, Object> entries = longObjectEntries(raw);
                if (entries.isEmpty()) {
                    continue;
                }
                int score = 0;
                int checked = 0;
                boolean ticketLike = false;
                for (Object value : entries.values()) {
                    // Only values that are java.lang.Iterable are inspected, and only their first
                    // element is tested for looking like a ticket.
                    Iterable<?> iterable = iterable(value);
                    if (iterable != null) {
                        Iterator<?> iterator = iterable.iterator();
                        if (iterator.hasNext()) {
                            Object first = iterator.next();
                            if (first != null && (first.getClass().getSimpleName().contains("Ticket")
                                    || String.valueOf(first).toLowerCase(Locale.ROOT).contains("ticket"))) {
                                score += 5;
                                ticketLike = true;
                            }
                        }
                    }
                    score += 2;
                    // At most 8 entries are sampled, so scores top out at 8 × 7 = 56. Example: 8
                    // entries with 3 ticket-like first elements score 16 + 15 = 31.
                    if (++checked >= 8) {
                        break;
                    }
                }
                // The comparison is strict, so on a tie the field met first in allFields order is
                // kept.
                if (ticketLike && score > bestScore) {
                    bestScore = score;
                    best = new LinkedHashSet<>(entries.keySet());
                }
            } catch (Throwable ignored) {
            }
        }
        // Only maps with a ticket-like sampled entry are candidates, so with none an empty set is
        // returned instead of an unrelated map.
        return bestScore >= 5 ? best : new LinkedHashSet<>();
    }

    /**
     * Any non-map collection of numbers is a candidate, scored by its overlap with holder keys.
     * Without a name hint, the set sharing the most holder keys wins, and a set sharing none can
     * still be returned if it is the only one.
     */
    private static Set<Long> findBestUnloadSet(Object chunkMap, Set<Long> holderKeys) {
        Set<Long> best = new LinkedHashSet<>();
        int bestScore = -1;
        if (chunkMap == null) {
            return best;
        }
        for (Field field : allFields(chunkMap.getClass())) {
            try {
                field.setAccessible(true);
                Object raw = field.get(chunkMap);
                if (raw == null) {
                    continue;
                }
                Set<Long> keys = longSet(raw);
                if (keys.isEmpty()) {
                    continue;
                }
                String fieldName = field.getName().toLowerCase(Locale.ROOT);
                String typeName = raw.getClass().getName().toLowerCase(Locale.ROOT);
                int score = intersection(keys, holderKeys).size();
                if (fieldName.contains("unload") || fieldName.contains("drop") || fieldName.contains("pending")
                        || typeName.contains("unload") || typeName.contains("drop") || typeName.contains("pending")) {
                    // The bonus outweighs any overlap below 100,000, so a name or type containing
                    // unload, drop or pending beats sets picked on overlap alone.
                    score += 100_000;
                }
                if (score > bestScore) {
                    bestScore = score;
                    best = keys;
                }
            } catch (Throwable ignored) {
            }
        }
        return best;
    }

    private static FutureStats inspectHolderFutures(List<MapView> maps) {
        FutureStats stats = new FutureStats();
        // Identity-based, so a holder reachable from several maps is scanned once even if its
        // equals is overridden.
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (MapView map : maps) {
            for (Object holder : map.entries.values()) {
                if (holder == null || !seen.add(holder)) {
                    continue;
                }
                for (Field field : allFields(holder.getClass())) {
                    try {
                        field.setAccessible(true);
                        Object value = field.get(holder);
                        // Every field holding a CompletionStage is counted, whatever the future is
                        // for. toCompletableFuture gives a view whose isDone reflects that stage.
                        if (value instanceof CompletionStage<?>) {
                            CompletableFuture<?> future = ((CompletionStage<?>) value).toCompletableFuture();
                            if (!future.isDone()) {
                                stats.unfinished++;
                                stats.byField.merge(field.getName(), 1, Integer::sum);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        return stats;
    }

    /**
     * Picks the distance-manager map with the most entries, adding 10,000 if any value is
     * iterable, so a map of ticket collections wins over larger non-collection maps.
     */
    private static void logTicketInternals(String dimension, Object distanceManager) {
        if (distanceManager == null) {
            return;
        }
        Object bestMap = null;
        int bestScore = -1;
        for (Field field : allFields(distanceManager.getClass())) {
            try {
                field.setAccessible(true);
                Object raw = field.get(distanceManager);
                // raw may be null here; longObjectEntries returns an empty map for it and the
                // field is skipped.
                Map<Long, Object> map = longObjectEntries(raw);
                if (map.isEmpty()) {
                    continue;
                }
                int score = map.size();
                for (Object value : map.values()) {
                    if (iterable(value) != null) {
                        score += 10_000;
                        break;
                    }
                }
                if (score > bestScore) {
                    bestScore = score;
                    bestMap = raw;
                }
            } catch (Throwable ignored) {
            }
        }
        if (bestMap == null) {
            return;
        }
        int logged = 0;
        for (Map.Entry<Long, Object> entry : longObjectEntries(bestMap).entrySet()) {
            Iterable<?> values = iterable(entry.getValue());
            if (values == null) {
                continue;
            }
            for (Object ticket : values) {
                if (ticket == null) {
                    continue;
                }
                String text = String.valueOf(ticket).toLowerCase(Locale.ROOT);
                // Skips tickets whose text names a type and does not say unknown; everything else,
                // including tickets with no type= text at all, is dumped.
                if (!text.contains("unknown") && text.contains("type=")) {
                    continue;
                }
                long packed = entry.getKey();
                // The low 32 bits hold x and the high 32 bits hold z. Example: packed = (5L << 32)
                // | 0xFFFFFFFDL gives x = -3, z = 5.
                int x = (int) (packed & 0xFFFF_FFFFL);
                int z = (int) (packed >>> 32);
                System.out.println("[Lumen ChunkDiag++] " + dimension + " unknown-ticket @ "
                        + x + "," + z + " class=" + ticket.getClass().getName()
                        + " fields=" + dumpFields(ticket));
                if (++logged >= DETAIL_LIMIT) {
                    return;
                }
            }
        }
    }

    /**
     * At most 12 fields are printed, counted before each read, so fields that fail to read still
     * use up slots. Scalars, strings and enums print bare, while other values are prefixed with
     * their class name.
     */
    private static String dumpFields(Object object) {
        StringBuilder builder = new StringBuilder("{");
        int count = 0;
        for (Field field : allFields(object.getClass())) {
            if (count++ >= 12) {
                break;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(object);
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                builder.append(field.getName()).append(':');
                if (value == null || value instanceof Number || value instanceof Boolean
                        || value instanceof String || value.getClass().isEnum()) {
                    builder.append(compact(String.valueOf(value)));
                } else {
                    builder.append(value.getClass().getName()).append('=').append(compact(String.valueOf(value)));
                }
            } catch (Throwable ignored) {
            }
        }
        return builder.append('}').toString();
    }

    /**
     * Prints up to 24 positions on one line, decoded the same way as in logTicketInternals.
     */
    private static void logCoordinateSample(String dimension, String label, Set<Long> keys) {
        if (keys.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder("[Lumen ChunkDiag++] ")
                .append(dimension).append(' ').append(label).append(" sample: ");
        int count = 0;
        for (Long packed : keys) {
            int x = (int) (packed & 0xFFFF_FFFFL);
            int z = (int) (packed >>> 32);
            if (count++ > 0) {
                builder.append(" | ");
            }
            builder.append(x).append(',').append(z);
            // The check comes after appending, so exactly 24 coordinates are written before
            // stopping.
            if (count >= 24) {
                break;
            }
        }
        System.out.println(builder);
    }

    /**
     * Builds a fresh insertion-ordered copy. java.util.Map sources keep only entries with Number
     * keys, and other types are read through a zero-arg entry-set method.
     */
    private static Map<Long, Object> longObjectEntries(Object raw) {
        Map<Long, Object> out = new LinkedHashMap<>();
        if (raw == null) {
            return out;
        }
        if (raw instanceof Map<?, ?>) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) raw).entrySet()) {
                Long key = asLong(entry.getKey());
                if (key != null) {
                    out.put(key, entry.getValue());
                }
            }
            return out;
        }
        try {
            // Names are tried in order, so the primitive-keyed entry set is preferred, with plain
            // entrySet as the fallback.
            Method entrySet = findZeroArg(raw.getClass(), "long2ObjectEntrySet", "entrySet");
            if (entrySet == null) {
                return out;
            }
            entrySet.setAccessible(true);
            Object entries = entrySet.invoke(raw);
            Iterable<?> iterable = iterable(entries);
            if (iterable == null) {
                return out;
            }
            for (Object item : iterable) {
                // getLongKey is tried first; either result is boxed on invocation and accepted by
                // asLong.
                Object key = callZero(item, "getLongKey", "getKey");
                Object value = callZero(item, "getValue");
                Long parsed = asLong(key);
                if (parsed != null) {
                    out.put(parsed, value);
                }
            }
        } catch (Throwable ignored) {
        }
        // Entries gathered before a failure are kept, since out is returned after the catch.
        return out;
    }

    /**
     * Maps are rejected outright so that holder and ticket maps never compete as unload
     * candidates.
     */
    private static Set<Long> longSet(Object raw) {
        Set<Long> out = new LinkedHashSet<>();
        if (raw == null) {
            return out;
        }
        if (raw instanceof Map<?, ?>) {
            return out;
        }
        if (raw instanceof Iterable<?>) {
            for (Object value : (Iterable<?>) raw) {
                Long key = asLong(value);
                if (key != null) {
                    out.add(key);
                }
            }
            return out;
        }
        try {
            // This path covers collections that are not java.lang.Iterable; only public methods
            // found via getMethod are used.
            Object iterator = raw.getClass().getMethod("iterator").invoke(raw);
            Method hasNext = iterator.getClass().getMethod("hasNext");
            Method next;
            try {
                // nextLong is preferred when present, and next is the fallback; both results pass
                // through asLong.
                next = iterator.getClass().getMethod("nextLong");
            } catch (Throwable ignored) {
                next = iterator.getClass().getMethod("next");
            }
            while (Boolean.TRUE.equals(hasNext.invoke(iterator))) {
                Long key = asLong(next.invoke(iterator));
                if (key != null) {
                    out.add(key);
                }
            }
        } catch (Throwable ignored) {
        }
        return out;
    }

    /**
     * Arrays and non-Iterable collections yield null, which callers treat as "not a collection".
     */
    private static Iterable<?> iterable(Object raw) {
        if (raw instanceof Iterable<?>) {
            return (Iterable<?>) raw;
        }
        return null;
    }

    /**
     * Any Number is widened, so Integer-keyed maps also pass as position maps.
     */
    private static Long asLong(Object raw) {
        return raw instanceof Number ? ((Number) raw).longValue() : null;
    }

    private static Set<Long> difference(Set<Long> left, Set<Long> right) {
        Set<Long> out = new LinkedHashSet<>(left);
        out.removeAll(right);
        return out;
    }

    private static Set<Long> intersection(Set<Long> left, Set<Long> right) {
        Set<Long> out = new LinkedHashSet<>(left);
        out.retainAll(right);
        return out;
    }

    /**
     * Searches only the root and its direct fields, one level deep, returning the first match in
     * allFields order.
     */
    private static Object findByTypeName(Object root, String typeMarker) {
        if (root == null) {
            return null;
        }
        // Simple names, so the distance manager (ChunkMap$DistanceManager) is no chunk map.
        if (root.getClass().getSimpleName().contains(typeMarker)) {
            return root;
        }
        for (Field field : allFields(root.getClass())) {
            try {
                field.setAccessible(true);
                Object value = field.get(root);
                if (value != null && value.getClass().getSimpleName().contains(typeMarker)) {
                    return value;
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Lists subclass fields first, then each superclass up to but excluding Object. Static fields
     * are included and are read the same way.
     */
    private static List<Field> allFields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> current = type; current != null && current != Object.class; current = current.getSuperclass()) {
            Collections.addAll(out, current.getDeclaredFields());
        }
        return out;
    }

    /**
     * Name order sets priority. Only public methods, including inherited ones, are considered.
     */
    private static Method findZeroArg(Class<?> type, String... names) {
        for (String name : names) {
            for (Method method : type.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == 0) {
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a null target, no matching method, or any invocation failure, so callers
     * cannot tell these cases apart.
     */
    private static Object callZero(Object target, String... names) {
        if (target == null) {
            return null;
        }
        try {
            Method method = findZeroArg(target.getClass(), names);
            if (method == null) {
                return null;
            }
            method.setAccessible(true);
            return method.invoke(target);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Uses the first public no-arg method whose name contains dimension, or is m_46472_, and returns non-null;
     * falls back to the class simple name.
     */
    private static String dimensionName(Object level) {
        try {
            for (Method method : level.getClass().getMethods()) {
                if (method.getParameterCount() != 0) {
                    continue;
                }
                String name = method.getName().toLowerCase(Locale.ROOT);
                if (name.contains("dimension") || name.equals("m_46472_")) {
                    Object value = method.invoke(level);
                    if (value != null) {
                        return compact(String.valueOf(value));
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached when no such method exists, every one returns null, or one throws.
        return level.getClass().getSimpleName();
    }

    /**
     * Invokes the receiver's one-arg sendSystemMessage (m_243053_ on a command source, m_213846_
     * on a player).
     */
    private static void send(Object receiver, String message) {
        if (receiver == null) {
            return;
        }
        try {
            Class<?> component = Class.forName("net.minecraft.network.chat.Component");
            Method literal;
            try {
                // Falls back to m_237113_ when the readable literal method is missing, making this
                // resolve in both environments.
                literal = component.getMethod("literal", String.class);
            } catch (NoSuchMethodException e) {
                literal = component.getMethod("m_237113_", String.class);
            }
            Object text = literal.invoke(null, message);
            for (Method method : receiver.getClass().getMethods()) {
                String name = method.getName();
                // A parameter of Component or any supertype accepts the text. The first match in
                // getMethods order is used, and that order is unspecified.
                if (method.getParameterCount() == 1 && method.getParameterTypes()[0].isAssignableFrom(component)
                        && (name.equals("sendSystemMessage") || name.equals("m_243053_") || name.equals("m_213846_"))) {
                    method.invoke(receiver, text);
                    return;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Flattens line breaks and caps output at 180 characters. Example: a 200-character value
     * becomes its first 177 characters plus "...".
     */
    private static String compact(String value) {
        if (value == null) {
            return "null";
        }
        value = value.replace('\n', ' ').replace('\r', ' ');
        return value.length() > 180 ? value.substring(0, 177) + "..." : value;
    }

    private static String formatMillis(long millis) {
        if (millis <= 0L) {
            return "0s";
        }
        // Locale.ROOT keeps the decimal point a dot regardless of the server locale.
        return String.format(Locale.ROOT, "%.1fs", millis / 1000.0D);
    }

    /**
     * Pairs a holder-map field name with the position map converted from it, used both for the
     * per-map summary and the future scan.
     */
    private static final class MapView {
        final String fieldName;
        final Map<Long, Object> entries;

        MapView(String fieldName, Map<Long, Object> entries) {
            this.fieldName = fieldName;
            this.entries = entries;
        }
    }

    /**
     * unfinished is the total count of not-done futures; byField splits that count by field name
     * in first-seen order.
     */
    private static final class FutureStats {
        int unfinished;
        final Map<String, Integer> byField = new LinkedHashMap<>();
    }
}
