/*
 * Reports chunk-loading diagnostics for one server level by reading its chunk source through
 * reflection. inspectLevel finds the chunk map and the distance manager by type-name fragments.
 * From the chunk map it summarizes holder maps, long sets and holder levels. From the distance
 * manager's ticket map it counts chunk keys and tickets, finds their level range and samples
 * tickets whose type is unknown. Both summary lines go to the command sender as a reflectively
 * built chat component and to standard output, while per-field details and samples go only to
 * standard output.
 */
package com.galraren.compat;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Small ChunkDiag+ extras.
 *
 * This is deliberately reflection-based: the server classes are located by name
 * fragments and field shapes.  Every method is best-effort and never throws.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChunkDiagExtraCompat {
    // Caps how many unknown-type ticket descriptions are kept per level; tickets past the cap are
    // still counted, just not sampled.
    private static final int SAMPLE_LIMIT = 24;

    private ChunkDiagExtraCompat() {}

    // The sender, level and chunk source are untyped Objects, so this class needs no server
    // classes at compile time. Nothing is sent or printed when the level or chunk source is null.
    public static void inspectLevel(Object sender, Object level, Object chunkSource) {
        if (level == null || chunkSource == null) return;
        try {
            String dim = dimensionName(level);
            Object chunkMap = findByTypeName(chunkSource, "ChunkMap");
            Object distance = findByTypeName(chunkSource, "DistanceManager");
            // The distance manager is a field of the chunk source; failing that, the search falls
            // back to a field on the chunk map.
            if (distance == null && chunkMap != null) distance = findByTypeName(chunkMap, "DistanceManager");

            HolderSummary holders = inspectChunkMap(chunkMap);
            // unload-set prints '?' when no non-empty long set was found, because the summary
            // starts that field at -1. holder-levels prints '?' until at least one level was read.
            String line1 = "[Lumen ChunkDiag+] " + dim + ": holder-maps=" + holders.holderMaps
                    + ", holder-entries=" + holders.maxHolderEntries
                    + ", unload-set=" + value(holders.unloadSetSize)
                    + ", holder-levels=" + holders.levelRange();
            send(sender, line1);
            System.out.println(line1);
            // Details go only to standard output, so the sender sees just the two summary lines.
            for (String detail : holders.details) System.out.println("[LumenCompat][ChunkDiag+] " + dim + " " + detail);

            TicketSummary tickets = inspectDistanceManager(distance);
            // raw-ticket-map and tickets print '?' when no ticket map was found, and 0 when one
            // was found but was empty.
            String line2 = "[Lumen ChunkDiag+] " + dim + ": raw-ticket-map=" + value(tickets.chunkKeys)
                    + ", tickets=" + value(tickets.tickets)
                    + ", levels=" + tickets.levelRange()
                    + ", unknown-samples=" + tickets.unknownSamples.size();
            send(sender, line2);
            System.out.println(line2);
            if (!tickets.unknownSamples.isEmpty()) {
                System.out.println("[LumenCompat][ChunkDiag+] " + dim + " unknown/raw ticket samples:");
                for (String sample : tickets.unknownSamples) System.out.println("[LumenCompat][ChunkDiag+]   " + sample);
            }
        } catch (Throwable t) {
            // A failure here is reduced to one log line and not rethrown; summary lines printed
            // before it stay printed.
            System.out.println("[LumenCompat][ChunkDiag+] extended inspection failed: " + t);
        }
    }

    // Classifies each non-null sized field of the chunk map, checked in this order. A value whose
    // class or first value names ChunkHolder is a holder map. Otherwise a non-empty long set is an
    // unload candidate, and otherwise a non-empty map-like value is only listed. Empty non-holder
    // fields are ignored. For two holder maps of 400 and 350 entries, holder-maps=2 and
    // holder-entries=400, the largest rather than the sum.
    private static HolderSummary inspectChunkMap(Object chunkMap) {
        HolderSummary out = new HolderSummary();
        if (chunkMap == null) return out;
        List<Field> fields = allFields(chunkMap.getClass());
        for (Field field : fields) {
            try {
                // Each field is read inside its own try, so one inaccessible field skips only that
                // field.
                field.setAccessible(true);
                Object value = field.get(chunkMap);
                if (value == null) continue;
                Integer size = collectionSize(value);
                if (size == null) continue;
                String n = value.getClass().getName();
                Object first = firstValue(value);
                String firstName = first == null ? "" : first.getClass().getName();
                boolean holders = firstName.contains("ChunkHolder") || n.contains("ChunkHolder");
                // LongOpenHashSet matches by name, while Long2ObjectOpenHashMap is rejected by
                // looksLikeLongSet because its name contains 2Object.
                boolean longSet = n.contains("LongSet") || n.contains("LongOpenHashSet") || looksLikeLongSet(value);
                String desc = "field=" + field.getName() + " type=" + simple(n) + " size=" + size
                        + (firstName.isEmpty() ? "" : " values=" + simple(firstName));
                if (holders) {
                    out.holderMaps++;
                    out.maxHolderEntries = Math.max(out.maxHolderEntries, size);
                    out.details.add("holder-map " + desc);
                    sampleHolderLevels(value, out);
                } else if (longSet && size > 0) {
                    out.unloadSetSize = Math.max(out.unloadSetSize, size);
                    out.details.add("long-set/unload-candidate " + desc);
                } else if ((n.contains("Long2Object") || n.contains("Map")) && size > 0) {
                    out.details.add("map " + desc);
                }
            } catch (Throwable ignored) {}
        }
        return out;
    }

    // Widens the summary's min and max level over at most 128 ChunkHolder values. Nulls and
    // non-holder values are skipped without counting toward the cap, but holders with no readable
    // level still count.
    private static void sampleHolderLevels(Object holderMap, HolderSummary out) {
        int sampled = 0;
        // valuesOf copies every value first, so the cap limits level reads, not the copy.
        for (Object maybeHolder : valuesOf(holderMap)) {
            if (maybeHolder == null) continue;
            String cn = maybeHolder.getClass().getName();
            if (!cn.contains("ChunkHolder")) continue;
            Integer level = readLevel(maybeHolder);
            if (level != null) {
                out.minLevel = Math.min(out.minLevel, level);
                out.maxLevel = Math.max(out.maxLevel, level);
            }
            if (++sampled >= 128) break;
        }
    }

    // Counts start at -1 and are set to 0 only once a ticket map is found, so the report can tell
    // 'not found' apart from 'empty'.
    private static TicketSummary inspectDistanceManager(Object distanceManager) {
        TicketSummary out = new TicketSummary();
        if (distanceManager == null) return out;
        Object tickets = findTicketMap(distanceManager);
        if (tickets == null) return out;
        out.chunkKeys = 0;
        out.tickets = 0;
        for (EntryView entry : entriesOf(tickets)) {
            Long chunkKey = asLong(entry.key);
            // Entries whose key is not a Number are neither counted nor inspected.
            if (chunkKey == null) continue;
            out.chunkKeys++;
            Iterable<?> list = asIterable(entry.value);
            if (list == null) continue;
            // The key packs x in the low 32 bits and z in the high 32. For key 0x0000000300000005
            // this gives x=5 and z=3, and a low word of 0xFFFFFFFF becomes x=-1 through the int
            // cast.
            int x = (int) (chunkKey & 0xffffffffL);
            int z = (int) (chunkKey >>> 32);
            for (Object ticket : list) {
                if (ticket == null) continue;
                out.tickets++;
                Integer level = readLevel(ticket);
                if (level != null) {
                    out.minLevel = Math.min(out.minLevel, level);
                    out.maxLevel = Math.max(out.maxLevel, level);
                }
                // The rendered text is computed once and used both as the type fallback and in the
                // sample.
                String rendered = String.valueOf(ticket);
                String type = ticketType(ticket, rendered);
                if (isUnknown(type) && out.unknownSamples.size() < SAMPLE_LIMIT) {
                    out.unknownSamples.add("chunk=(" + x + "," + z + ") level=" + (level == null ? "?" : level)
                            + " class=" + ticket.getClass().getName()
                            + " type=" + type
                            + " ticket=" + compact(rendered));
                }
            }
        }
        return out;
    }

    // Scores each field of the distance manager that yields entries. Over the first eight entries,
    // a Number key adds 2, and a value list whose first element's simple class name or text
    // contains Ticket adds 5. A map of eight long-keyed ticket lists scores 8 × 7 = 56. The
    // highest ticket-like score wins, and a tie keeps the earlier field.
    private static Object findTicketMap(Object distanceManager) {
        Object best = null;
        int bestScore = -1;
        for (Field field : allFields(distanceManager.getClass())) {
            try {
                field.setAccessible(true);
                Object value = field.get(distanceManager);
                if (value == null) continue;
                List<EntryView> entries = entriesOf(value);
                if (entries.isEmpty()) continue;
                int score = 0;
                boolean ticketLike = false;
                for (int i = 0; i < Math.min(entries.size(), 8); i++) {
                    EntryView e = entries.get(i);
                    if (asLong(e.key) != null) score += 2;
                    Iterable<?> it = asIterable(e.value);
                    if (it != null) {
                        Iterator<?> iterator = it.iterator();
                        if (iterator.hasNext()) {
                            Object first = iterator.next();
                            if (first != null && (first.getClass().getSimpleName().contains("Ticket") || String.valueOf(first).contains("Ticket"))) { score += 5; ticketLike = true; }
                        }
                    }
                }
                if (ticketLike && score > bestScore) {
                    bestScore = score;
                    best = value;
                }
            } catch (Throwable ignored) {}
        }
        // A map needs at least one sampled value list starting with something that looks like a
        // ticket (+5) to be a candidate at all, so a long-keyed map of players or holders is never
        // taken for the ticket map, however many entries it has.
        return bestScore >= 5 ? best : null;
    }

    // Prefers the value of a field whose declared type name contains TicketType. Otherwise it
    // reads the text after 'type=' in the ticket's string form, up to the next comma, else the
    // next ']', else at most 80 characters. For 'Ticket[type=player, level=31]' this returns
    // 'player'. It returns 'unknown' when neither way finds a type.
    private static String ticketType(Object ticket, String rendered) {
        for (Field field : allFields(ticket.getClass())) {
            try {
                if (!field.getType().getName().contains("TicketType")) continue;
                field.setAccessible(true);
                Object value = field.get(ticket);
                if (value == null) continue;
                return compact(String.valueOf(value));
            } catch (Throwable ignored) {}
        }
        String lower = rendered.toLowerCase(Locale.ROOT);
        // The search runs on the lowercased copy so it ignores case, while the substring is cut
        // from the original text to keep its case.
        int typeIdx = lower.indexOf("type=");
        if (typeIdx >= 0) {
            int comma = rendered.indexOf(',', typeIdx);
            if (comma < 0) comma = rendered.indexOf(']', typeIdx);
            if (comma < 0) comma = Math.min(rendered.length(), typeIdx + 80);
            return compact(rendered.substring(typeIdx + 5, comma));
        }
        return "unknown";
    }

    // Null, blank, or any text containing 'unknown' in any case counts as unknown, so such tickets
    // are sampled.
    private static boolean isUnknown(String type) {
        if (type == null) return true;
        String t = type.toLowerCase(Locale.ROOT);
        return t.isBlank() || t.equals("unknown") || t.contains("unknown");
    }

    // First tries public no-argument methods returning int or Integer whose lowercased name is
    // getlevel or level, or contains ticketlevel. Failing that, it returns the first int or
    // Integer field whose value lies between 0 and 1000 inclusive, so a field holding -1 or 5000
    // is passed over. It returns null when neither way yields a value. Chunk holders are read the
    // same way.
    private static Integer readLevel(Object ticket) {
        if (ticket == null) return null;
        for (Method m : ticket.getClass().getMethods()) {
            try {
                if (m.getParameterCount() != 0) continue;
                Class<?> rt = m.getReturnType();
                if (rt != int.class && rt != Integer.class) continue;
                String n = m.getName().toLowerCase(Locale.ROOT);
                if (!n.contains("ticketlevel") && !n.equals("getlevel") && !n.equals("level")) continue;
                Object value = m.invoke(ticket);
                if (value instanceof Number) return ((Number) value).intValue();
            } catch (Throwable ignored) {}
        }
        for (Field field : allFields(ticket.getClass())) {
            try {
                if (field.getType() != int.class && field.getType() != Integer.class) continue;
                field.setAccessible(true);
                Object value = field.get(ticket);
                if (value instanceof Number) {
                    int level = ((Number) value).intValue();
                    if (level >= 0 && level <= 1000) return level;
                }
            } catch (Throwable ignored) {}
        }
        return null;
    }

    // Returns root itself when its own simple class name matches (the distance manager, nested in
    // ChunkMap, is no chunk map), otherwise the first non-null field whose declared type name
    // contains the fragment. Only one level deep.
    private static Object findByTypeName(Object root, String typeFragment) {
        if (root == null) return null;
        if (root.getClass().getSimpleName().contains(typeFragment)) return root;
        for (Field field : allFields(root.getClass())) {
            try {
                if (!field.getType().getName().contains(typeFragment)) continue;
                field.setAccessible(true);
                Object value = field.get(root);
                if (value != null) return value;
            } catch (Throwable ignored) {}
        }
        return null;
    }

    // Collects the declared fields of the class and each superclass up to but not including
    // Object, subclass fields first. A class whose fields cannot be listed is skipped.
    private static List<Field> allFields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> cur = type; cur != null && cur != Object.class; cur = cur.getSuperclass()) {
            try { Collections.addAll(out, cur.getDeclaredFields()); } catch (Throwable ignored) {}
        }
        return out;
    }

    // Returns the size of a Map or Collection, or else the result of a public no-argument size()
    // if it is a Number. Null means the value is not treated as sized.
    private static Integer collectionSize(Object value) {
        if (value == null) return null;
        if (value instanceof Map) return ((Map<?, ?>) value).size();
        if (value instanceof Collection) return ((Collection<?>) value).size();
        try {
            Method size = value.getClass().getMethod("size");
            Object out = size.invoke(value);
            return out instanceof Number ? ((Number) out).intValue() : null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    // Name heuristic for primitive long sets: the class name must contain Long but not 2Object,
    // and must contain Set or OpenHash.
    private static boolean looksLikeLongSet(Object value) {
        if (value == null) return false;
        String n = value.getClass().getName();
        return n.contains("Long") && !n.contains("2Object") && (n.contains("Set") || n.contains("OpenHash"));
    }

    // Returns the first value in iteration order, or null when the value is empty or not iterable.
    // An empty value and a first value of null give the same result.
    private static Object firstValue(Object value) {
        for (Object o : valuesOf(value)) return o;
        return null;
    }

    // A Map's values are copied directly. Any other object is asked for a public values() method
    // whose result must be an Iterable or an array, and anything else gives an empty list.
    private static List<Object> valuesOf(Object value) {
        List<Object> out = new ArrayList<>();
        if (value == null) return out;
        if (value instanceof Map) {
            out.addAll(((Map<?, ?>) value).values());
            return out;
        }
        try {
            Method m = value.getClass().getMethod("values");
            Iterable<?> it = asIterable(m.invoke(value));
            if (it != null) for (Object o : it) out.add(o);
        } catch (Throwable ignored) {}
        return out;
    }

    // Turns java.util maps, and objects that only offer an entry-set method, into key-value pairs.
    // For non-Map objects, long2ObjectEntrySet is tried before entrySet, and getLongKey before
    // getKey. Entries with a null key are dropped on that path, while Map entries keep null keys.
    private static List<EntryView> entriesOf(Object map) {
        List<EntryView> out = new ArrayList<>();
        if (map == null) return out;
        if (map instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) map).entrySet()) out.add(new EntryView(e.getKey(), e.getValue()));
            return out;
        }
        Object entrySet = invokeNoArg(map, "long2ObjectEntrySet", "entrySet");
        Iterable<?> it = asIterable(entrySet);
        if (it == null) return out;
        for (Object e : it) {
            Object k = invokeNoArg(e, "getLongKey", "getKey");
            Object v = invokeNoArg(e, "getValue");
            if (k != null) out.add(new EntryView(k, v));
        }
        return out;
    }

    // Arrays, including primitive arrays, are boxed into a new list through
    // java.lang.reflect.Array.
    private static Iterable<?> asIterable(Object value) {
        if (value == null) return null;
        if (value instanceof Iterable) return (Iterable<?>) value;
        if (value.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            int n = Array.getLength(value);
            for (int i = 0; i < n; i++) out.add(Array.get(value, i));
            return out;
        }
        return null;
    }

    // Tries the names in order and returns the result of the first public no-argument method
    // found. A missing method, or one that throws, moves on to the next name. A null result cannot
    // be told apart from no match.
    private static Object invokeNoArg(Object target, String... names) {
        if (target == null) return null;
        for (String name : names) {
            try {
                Method m = target.getClass().getMethod(name);
                m.setAccessible(true);
                return m.invoke(target);
            } catch (Throwable ignored) {}
        }
        return null;
    }

    private static Long asLong(Object value) {
        if (value instanceof Number) return ((Number) value).longValue();
        return null;
    }

    // Tries the listed accessor names in order, and falls back to the level's simple class name
    // when none returns a value.
    private static String dimensionName(Object level) {
        try {
            Object dim = invokeNoArg(level, "dimension", "m_46472_");
            if (dim != null) return compact(String.valueOf(dim));
        } catch (Throwable ignored) {}
        return level.getClass().getSimpleName();
    }

    // Builds a chat component by trying the listed factory names first, then any public static
    // method that takes one String and returns a Component. The component is delivered through the
    // first public method of the sender that accepts either one Component, or a Supplier and a
    // boolean (false is passed for the flag). A method that throws moves on to the next one. If
    // the Component class or a factory cannot be found, nothing is sent.
    private static void send(Object sender, String text) {
        try {
            if (sender == null) return;
            Class<?> componentClass = Class.forName("net.minecraft.network.chat.Component");
            Method literal = null;
            for (String name : new String[]{"literal", "m_237113_"}) {
                try {
                    Method m = componentClass.getMethod(name, String.class);
                    if (Modifier.isStatic(m.getModifiers()) && componentClass.isAssignableFrom(m.getReturnType())) { literal = m; break; }
                } catch (Throwable ignored) {}
            }
            if (literal == null) {
                for (Method m : componentClass.getMethods()) {
                    if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1 && m.getParameterTypes()[0] == String.class && componentClass.isAssignableFrom(m.getReturnType())) { literal = m; break; }
                }
            }
            if (literal == null) return;
            Object component = literal.invoke(null, text);
            for (Method m : sender.getClass().getMethods()) {
                Class<?>[] p = m.getParameterTypes();
                if (p.length == 1 && componentClass.isAssignableFrom(p[0])) {
                    try { m.invoke(sender, component); return; } catch (Throwable ignored) {}
                }
                if (p.length == 2 && Supplier.class.isAssignableFrom(p[0]) && p[1] == boolean.class) {
                    Supplier<Object> supplier = () -> component;
                    try { m.invoke(sender, supplier, false); return; } catch (Throwable ignored) {}
                }
            }
        } catch (Throwable ignored) {}
    }

    // Negative counts are the summaries' 'not found' marker and print as '?'.
    private static String value(int n) { return n < 0 ? "?" : Integer.toString(n); }

    // Folds line breaks into spaces so each log line or sample stays on one line; null becomes
    // '?'.
    private static String compact(String s) { return s == null ? "?" : s.replace('\n', ' ').replace('\r', ' ').trim(); }

    // Strips the package, so 'a.b.C' becomes 'C'; a nested class keeps its '$' part.
    private static String simple(String className) { int dot = className.lastIndexOf('.'); return dot < 0 ? className : className.substring(dot + 1); }

    private static final class EntryView {
        final Object key; final Object value; EntryView(Object key, Object value) { this.key = key; this.value = value; }
    }

    // levelRange prints '?' while minLevel still holds its start value, meaning no level was read.
    // unloadSetSize stays -1 until a non-empty long set is seen.
    private static final class HolderSummary {
        int holderMaps = 0; int maxHolderEntries = 0; int unloadSetSize = -1; int minLevel = Integer.MAX_VALUE; int maxLevel = Integer.MIN_VALUE;
        final List<String> details = new ArrayList<>();
        String levelRange() { return minLevel == Integer.MAX_VALUE ? "?" : minLevel + ".." + maxLevel; }
    }

    // A value of -1 in chunkKeys or tickets means no ticket map was found; levelRange works as in
    // HolderSummary.
    private static final class TicketSummary {
        int chunkKeys = -1; int tickets = -1; int minLevel = Integer.MAX_VALUE; int maxLevel = Integer.MIN_VALUE;
        final List<String> unknownSamples = new ArrayList<>();
        String levelRange() { return minLevel == Integer.MAX_VALUE ? "?" : minLevel + ".." + maxLevel; }
    }
}
