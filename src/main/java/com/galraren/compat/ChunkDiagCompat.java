/*
 * Adds a /lumen chunkdiag server command using reflection alone, so no Minecraft, Forge or
 * Brigadier type is referenced at compile time. install subscribes onRegisterCommands to the Forge
 * event bus. That listener builds the lumen → chunkdiag literal tree with a proxy Command whose
 * run calls executeContext, which passes the command source to diagnose. diagnose walks every
 * server level and gathers loaded chunks, entities, Forge persistent chunks and DistanceManager
 * tickets grouped by ticket type, sending each line to the source and to standard output. The
 * helpers near the end try known names first, then match by signature or type name, and yield null
 * or -1 instead of throwing.
 */
package com.galraren.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

/*
 * Reflective /lumen chunkdiag command that reports, per dimension, loaded chunks,
 * entities, Forge-forced chunks and DistanceManager tickets.
 *
 * It only reads state; it does not evict, unload or mutate chunks.
 */
public final class ChunkDiagCompat {
    private ChunkDiagCompat() {}

    /**
     * Guards install so the listener is added at most once; volatile lets the unlocked first check
     * see a value written inside the synchronized block.
     */
    private static volatile boolean listenerInstalled;
    private static volatile boolean commandRegistered;

    /**
     * Uses double-checked locking. If any reflective step throws, the flag stays false and only a
     * warning is printed, so a later call tries again.
     */
    public static void install() {
        if (listenerInstalled) return;
        synchronized (ChunkDiagCompat.class) {
            if (listenerInstalled) return;
            try {
                Object bus = Class.forName("net.minecraftforge.common.MinecraftForge").getField("EVENT_BUS").get(null);
                Class<?> eventClass = Class.forName("net.minecraftforge.event.RegisterCommandsEvent");
                Class<?> priorityClass = Class.forName("net.minecraftforge.eventbus.api.EventPriority");
                @SuppressWarnings({"rawtypes", "unchecked"})
                Enum normal = Enum.valueOf(priorityClass.asSubclass(Enum.class), "NORMAL");
                Consumer<Object> listener = ChunkDiagCompat::onRegisterCommands;
                Method addListener = null;
                // The first pass scans the runtime bus class for addListener(priority, boolean,
                // Class, Consumer). Requiring the first parameter to accept the priority enum
                // skips other four-argument overloads.
                for (Method m : bus.getClass().getMethods()) {
                    if (!m.getName().equals("addListener")) continue;
                    Class<?>[] p = m.getParameterTypes();
                    if (p.length == 4 && p[0].isAssignableFrom(priorityClass) && p[1] == boolean.class
                            && p[2] == Class.class && Consumer.class.isAssignableFrom(p[3])) {
                        addListener = m;
                        break;
                    }
                }
                if (addListener != null) {
                    // The false argument is the receiveCancelled flag, so cancelled
                    // RegisterCommandsEvents are not delivered to the listener.
                    addListener.invoke(bus, normal, false, eventClass, listener);
                } else {
                    // The fallback matches the IEventBus declaration without the priority-type
                    // check and still invokes it on the same bus object. If that also fails, the
                    // thrown exception reaches the catch and install stays unflagged.
                    Class<?> iface = Class.forName("net.minecraftforge.eventbus.api.IEventBus");
                    for (Method m : iface.getMethods()) {
                        if (!m.getName().equals("addListener")) continue;
                        Class<?>[] p = m.getParameterTypes();
                        if (p.length == 4 && p[1] == boolean.class && p[2] == Class.class && Consumer.class.isAssignableFrom(p[3])) {
                            m.invoke(bus, normal, false, eventClass, listener);
                            addListener = m;
                            break;
                        }
                    }
                    if (addListener == null) throw new NoSuchMethodException("IEventBus.addListener(priority, cancelled, Class, Consumer)");
                }
                // Set only after an addListener call returned normally.
                listenerInstalled = true;
                System.out.println("[LumenCompat] /lumen chunkdiag command listener installed.");
            } catch (Throwable t) {
                System.out.println("[LumenCompat] WARN: could not install /lumen chunkdiag listener: " + t);
            }
        }
    }

    /**
     * Runs on each delivery of RegisterCommandsEvent, building a fresh builder tree for that
     * event's dispatcher. Every failure is caught and printed, so a missing member only leaves the
     * command unregistered.
     */
    private static void onRegisterCommands(Object registerCommandsEvent) {
        try {
            Object dispatcher = invokeNoArg(registerCommandsEvent, "getDispatcher");
            if (dispatcher == null) throw new IllegalStateException("RegisterCommandsEvent dispatcher unavailable");
            Class<?> commands = Class.forName("net.minecraft.commands.Commands");
            Method literal = null;
            // Commands.literal is found by shape rather than name: the first static method taking
            // one String and returning LiteralArgumentBuilder. This holds whatever the method is
            // called at run time.
            for (Method m : commands.getDeclaredMethods()) {
                if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1) continue;
                if (m.getParameterTypes()[0] != String.class) continue;
                if (!m.getReturnType().getName().equals("com.mojang.brigadier.builder.LiteralArgumentBuilder")) continue;
                literal = m;
                literal.setAccessible(true);
                break;
            }
            if (literal == null) throw new NoSuchMethodException("Commands.literal(String)");

            // Two builders are created. lumen is the root given to the dispatcher, and chunkdiag
            // is attached beneath it as the executable child.
            Object rootLiteral = literal.invoke(null, "lumen");
            Object chunkDiagLiteral = literal.invoke(null, "chunkdiag");
            // The permission requirement is best effort. If requires is missing or throws, the
            // command is still registered with no requirement.
            try {
                Method requires = findSingleArgMethod(chunkDiagLiteral.getClass(), "requires", Predicate.class);
                // The predicate is evaluated against each source when the dispatcher checks the
                // node, so every use requires permission level 2.
                if (requires != null) requires.invoke(chunkDiagLiteral, (Predicate<Object>) source -> hasPermission(source, 2));
            } catch (Throwable ignored) {}

            Class<?> commandClass = Class.forName("com.mojang.brigadier.Command");
            // The proxy stands in for Brigadier's Command interface. Object methods get
            // identity-based answers, and run is routed to executeContext.
            Object command = Proxy.newProxyInstance(commandClass.getClassLoader(), new Class<?>[] { commandClass }, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    if (method.getName().equals("toString")) return "LumenChunkDiagCommand";
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    // equals compares identity with the single argument, and hashCode uses the
                    // identity hash, so the two stay consistent.
                    if (method.getName().equals("equals")) return proxy == (args == null ? null : args[0]);
                }
                // The command result is whatever executeContext returns: 1 after a successful
                // diagnose, otherwise 0. Any other interface method also yields 0.
                if (method.getName().equals("run") && args != null && args.length == 1) return executeContext(args[0]);
                return 0;
            });
            Method executes = findSingleArgMethod(chunkDiagLiteral.getClass(), "executes", commandClass);
            if (executes == null) throw new NoSuchMethodException("ArgumentBuilder.executes(Command)");
            // executes must be set before the child is attached, because Brigadier's then builds
            // the child into a node immediately.
            executes.invoke(chunkDiagLiteral, command);

            Method then = null;
            for (Method m : rootLiteral.getClass().getMethods()) {
                if (!m.getName().equals("then") || m.getParameterCount() != 1) continue;
                Class<?> p = m.getParameterTypes()[0];
                // Accepts an overload whose parameter takes the chunkdiag builder or whose type
                // name mentions ArgumentBuilder, which picks then(ArgumentBuilder) over
                // then(CommandNode).
                if (p.isAssignableFrom(chunkDiagLiteral.getClass()) || p.getName().contains("ArgumentBuilder")) { then = m; break; }
            }
            if (then == null) throw new NoSuchMethodException("ArgumentBuilder.then(...)");
            then.invoke(rootLiteral, chunkDiagLiteral);

            Method register = null;
            for (Method m : dispatcher.getClass().getMethods()) {
                if (!m.getName().equals("register") || m.getParameterCount() != 1) continue;
                if (m.getParameterTypes()[0].isAssignableFrom(rootLiteral.getClass())) { register = m; break; }
            }
            if (register == null) throw new NoSuchMethodException("CommandDispatcher.register(...)");
            // Registering the root builds the whole lumen tree, including the already attached
            // chunkdiag child.
            register.invoke(dispatcher, rootLiteral);
            commandRegistered = true;
            System.out.println("[LumenCompat] Registered /lumen chunkdiag.");
        } catch (Throwable t) {
            System.out.println("[LumenCompat] WARN: failed to register /lumen chunkdiag: " + t);
        }
    }

    /**
     * Tries m_6761_, then hasPermission, each taking one int. Missing methods, a thrown call or
     * any result other than Boolean.TRUE all yield false, so an unresolved source is refused.
     */
    private static boolean hasPermission(Object source, int level) {
        Method m = findSingleArgMethod(source.getClass(), "m_6761_", int.class);
        if (m == null) m = findSingleArgMethod(source.getClass(), "hasPermission", int.class);
        try { return m != null && Boolean.TRUE.equals(m.invoke(source, level)); } catch (Throwable ignored) { return false; }
    }

    /**
     * A missing source is only printed to stdout because there is nowhere to send a reply. A
     * failure inside diagnose is reported to the source, printed and stack-traced, and the method
     * returns 0.
     */
    private static int executeContext(Object ctx) {
        Object source = null;
        try { source = invokeNoArg(ctx, "getSource"); } catch (Throwable ignored) {}
        if (source == null) {
            System.out.println("[LumenCompat] ChunkDiag: command source unavailable.");
            return 0;
        }
        try {
            diagnose(source);
            return 1;
        } catch (Throwable t) {
            send(source, "[Lumen ChunkDiag] ERROR: " + t.getClass().getSimpleName() + ": " + safeMessage(t));
            System.out.println("[LumenCompat] ChunkDiag failed: " + t);
            t.printStackTrace();
            return 0;
        }
    }

    /**
     * Throws only when no server is reachable from the source. Per-level lookups return -1 or
     * empty reports instead of throwing, so one unreadable level does not stop the others.
     */
    private static void diagnose(Object source) throws Exception {
        Object server = findServer(source);
        if (server == null) throw new IllegalStateException("MinecraftServer not found from command source");
        List<Object> levels = allLevels(server);
        send(source, "[Lumen ChunkDiag] Server dimensions: " + levels.size());
        System.out.println("[LumenCompat][ChunkDiag] ===== BEGIN =====");

        // Totals add only non-negative counts. A level reporting -1 (unknown) contributes nothing
        // rather than lowering the total.
        long totalLoaded = 0, totalEntities = 0, totalForced = 0;
        for (Object level : levels) {
            String dim = dimensionName(level);
            Object chunkSource = findChunkSource(level);
            // -1 marks a value that could not be read; value() prints it as "?".
            int loaded = chunkSource == null ? -1 : loadedChunkCount(chunkSource);
            int entities = countEntities(level);
            int forced = forgeForcedCount(level);
            // An empty TicketReport keeps ticketedChunks at -1 and byType empty, which leads into
            // the "no ticket map" branch below.
            TicketReport tickets = chunkSource == null ? new TicketReport() : inspectTickets(chunkSource);

            if (loaded >= 0) totalLoaded += loaded;
            if (entities >= 0) totalEntities += entities;
            if (forced >= 0) totalForced += forced;

            String mainLine = "[Lumen ChunkDiag] " + dim
                + ": loaded=" + value(loaded)
                + ", entities=" + value(entities)
                + ", Forge-forced=" + value(forced)
                + ", ticketed-chunks=" + value(tickets.ticketedChunks);
            send(source, mainLine);
            System.out.println("[LumenCompat][ChunkDiag] " + mainLine);
            // Both sibling inspectors receive the same source, level and chunk source (possibly
            // null) after the main line is sent.
            ChunkDiagExtraCompat.inspectLevel(source, level, chunkSource);
            ChunkDiagDeepCompat.inspectLevel(source, level, chunkSource);

            // With no ticket types, the per-type lines are skipped and the loop moves to the next
            // level.
            if (tickets.byType.isEmpty()) {
                send(source, "[Lumen ChunkDiag] No DistanceManager ticket map could be introspected for " + dim + "; see latest.log for reflection details.");
                continue;
            }
            List<TicketTypeReport> typeList = new ArrayList<>(tickets.byType.values());
            // Types are ordered by distinct chunk count, largest first. Ties keep first-seen order
            // because List.sort is stable.
            typeList.sort((a, b) -> Integer.compare(b.chunkKeys.size(), a.chunkKeys.size()));
            int shown = 0;
            StringBuilder typeLine = new StringBuilder("[Lumen ChunkDiag] ticket types: ");
            for (TicketTypeReport t : typeList) {
                // The chat line shows at most eight types: shown is 8 when the ninth is reached,
                // so the loop breaks. The log loop below still prints every type.
                if (shown++ >= 8) break;
                if (shown > 1) typeLine.append(" | ");
                typeLine.append(t.name).append('=').append(t.chunkKeys.size()).append(" chunks/").append(t.tickets).append(" tickets");
            }
            send(source, typeLine.toString());
            for (TicketTypeReport t : typeList) {
                // Each log line gives the level range seen for the type and up to ten chunk
                // coordinates decoded by sampleCoords.
                System.out.println("[LumenCompat][ChunkDiag] " + dim + " ticket " + t.name
                    + ": chunks=" + t.chunkKeys.size()
                    + " tickets=" + t.tickets
                    + " levelRange=" + t.minLevel + ".." + t.maxLevel
                    + " sample=" + sampleCoords(t.chunkKeys, 10));
            }
        }
        send(source, "[Lumen ChunkDiag] TOTAL loaded=" + totalLoaded + ", entities=" + totalEntities + ", Forge-forced=" + totalForced + ". Full ticket samples were written to latest.log.");
        send(source, "[Lumen ChunkDiag] If loaded is ~6000 but Forge-forced is small, the leak is likely normal DistanceManager tickets/chunk retention rather than a Forge forceChunk owner.");
        System.out.println("[LumenCompat][ChunkDiag] TOTAL loaded=" + totalLoaded + " entities=" + totalEntities + " Forge-forced=" + totalForced);
        System.out.println("[LumenCompat][ChunkDiag] ===== END =====");
    }

    /**
     * The direct getter result is used only if its class name contains MinecraftServer. Otherwise
     * the first zero-argument method declared to return MinecraftServer that invokes without
     * throwing wins.
     */
    private static Object findServer(Object source) {
        Object direct = invokeNoArgQuiet(source, "getServer", "m_81377_");
        if (direct != null && direct.getClass().getName().contains("MinecraftServer")) return direct;
        for (Method m : allMethods(source.getClass())) {
            if (m.getParameterCount() == 0 && m.getReturnType().getName().equals("net.minecraft.server.MinecraftServer")) {
                try { m.setAccessible(true); return m.invoke(source); } catch (Throwable ignored) {}
            }
        }
        return null;
    }

    /**
     * Null elements are dropped. When getAllLevels yields nothing, each server field is read, and
     * the first Map holding values whose class is exactly ServerLevel supplies the list.
     */
    private static List<Object> allLevels(Object server) {
        List<Object> out = iterableToList(invokeNoArgQuiet(server, "getAllLevels", "m_129785_"));
        if (!out.isEmpty()) return out;
        for (Field f : allFields(server.getClass())) {
            try {
                f.setAccessible(true);
                Object map = f.get(server);
                if (map instanceof Map<?, ?> m) {
                    for (Object v : m.values()) if (v != null && v.getClass().getName().equals("net.minecraft.server.level.ServerLevel")) out.add(v);
                    if (!out.isEmpty()) return out;
                }
            } catch (Throwable ignored) {}
        }
        return out;
    }

    /**
     * Prefers the ResourceKey's location, then the key's own string, then the level's simple class
     * name, so a non-null label is always returned.
     */
    private static String dimensionName(Object level) {
        try {
            Object key = invokeNoArgQuiet(level, "dimension", "m_46472_");
            if (key == null) {
                for (Method m : allMethods(level.getClass())) {
                    if (m.getParameterCount() == 0 && m.getReturnType().getName().equals("net.minecraft.resources.ResourceKey")) {
                        try { m.setAccessible(true); key = m.invoke(level); if (key != null) break; } catch (Throwable ignored) {}
                    }
                }
            }
            if (key != null) {
                Object loc = invokeNoArgQuiet(key, "location", "m_135782_");
                if (loc != null) return String.valueOf(loc);
                return String.valueOf(key);
            }
        } catch (Throwable ignored) {}
        return level.getClass().getSimpleName();
    }

    /**
     * A direct result is kept only when its class name ends with ServerChunkCache; otherwise
     * zero-argument methods with such a return type are tried. Null means the level's chunk counts
     * and tickets are reported as unknown.
     */
    private static Object findChunkSource(Object level) {
        Object direct = invokeNoArgQuiet(level, "getChunkSource", "m_7726_");
        if (direct != null && direct.getClass().getName().endsWith("ServerChunkCache")) return direct;
        for (Method m : allMethods(level.getClass())) {
            if (m.getParameterCount() == 0 && m.getReturnType().getName().endsWith("ServerChunkCache")) {
                try { m.setAccessible(true); return m.invoke(level); } catch (Throwable ignored) {}
            }
        }
        return null;
    }

    /**
     * The fallback tries zero-argument int or Integer methods whose name contains "loaded" (any
     * case) or equals m_8489_, returning the first numeric result, or -1 if none works.
     */
    private static int loadedChunkCount(Object chunkSource) {
        Object v = invokeNoArgQuiet(chunkSource, "getLoadedChunksCount", "m_8489_");
        if (v instanceof Number n) return n.intValue();
        for (Method m : allMethods(chunkSource.getClass())) {
            if (m.getParameterCount() == 0 && (m.getReturnType() == int.class || m.getReturnType() == Integer.class)
                    && (m.getName().toLowerCase(Locale.ROOT).contains("loaded") || m.getName().equals("m_8489_"))) {
                try { m.setAccessible(true); Object r = m.invoke(chunkSource); if (r instanceof Number n) return n.intValue(); } catch (Throwable ignored) {}
            }
        }
        return -1;
    }

    /**
     * Returns the entity count, or -1 when neither getAllEntities nor any iterable-returning
     * method produces an entity.
     */
    private static int countEntities(Object level) {
        Object iterable = invokeNoArgQuiet(level, "getAllEntities", "m_8583_");
        // countIterable stops at 200000, so a larger population is reported as exactly 200000.
        if (iterable instanceof Iterable<?> it) return countIterable(it, 200_000);
        for (Method m : allMethods(level.getClass())) {
            if (m.getParameterCount() == 0 && Iterable.class.isAssignableFrom(m.getReturnType())) {
                try {
                    m.setAccessible(true);
                    Object r = m.invoke(level);
                    if (r instanceof Iterable<?> it) {
                        List<Object> sample = new ArrayList<>();
                        int n = 0;
                        for (Object e : it) {
                            if (e != null && e.getClass().getName().startsWith("net.minecraft.world.entity.")) {
                                n++;
                                // This loop breaks after the 200001st entity, so the fallback can
                                // report one more than the path above.
                                if (n > 200_000) break;
                            } else if (n == 0) {
                                // Give up on iterables whose first few elements are not entities.
                                sample.add(e);
                                // Three non-entity elements seen before any entity end the scan.
                                // Once an entity has been counted, non-entities are skipped
                                // without limit.
                                if (sample.size() > 2) break;
                            }
                        }
                        // An iterable that produced no entity is passed over and the next
                        // candidate method is tried.
                        if (n > 0) return n;
                    }
                } catch (Throwable ignored) {}
            }
        }
        return -1;
    }

    /**
     * Calls the static getPersistentChunksFor whose parameter accepts this level and reports the
     * size of its result. Returns -1 when the class, method or size is unavailable, and a failure
     * is printed rather than thrown.
     */
    private static int forgeForcedCount(Object level) {
        try {
            Class<?> fcm = Class.forName("net.minecraftforge.common.world.ForgeChunkManager");
            for (Method m : fcm.getDeclaredMethods()) {
                if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1) continue;
                if (!m.getName().equals("getPersistentChunksFor")) continue;
                if (m.getParameterTypes()[0].isAssignableFrom(level.getClass())) {
                    m.setAccessible(true);
                    Integer size = sizeOf(m.invoke(null, level));
                    return size == null ? -1 : size;
                }
            }
        } catch (Throwable t) {
            System.out.println("[LumenCompat][ChunkDiag] Forge forced chunk introspection unavailable: " + t);
        }
        return -1;
    }

    /**
     * Builds per-type counts from the DistanceManager's chunk-to-tickets map. Every failure
     * returns the report built so far, so partial results still print.
     */
    private static TicketReport inspectTickets(Object chunkSource) {
        TicketReport report = new TicketReport();
        try {
            // Looks at the chunk source, its fields, and fields typed ChunkMap or ServerChunkCache
            // up to two levels down. The identity set keeps a cyclic reference from being visited
            // twice.
            Object distanceManager = findObjectByTypeName(chunkSource, "DistanceManager", 2, Collections.newSetFromMap(new IdentityHashMap<>()));
            if (distanceManager == null) {
                System.out.println("[LumenCompat][ChunkDiag] DistanceManager field not found inside " + chunkSource.getClass().getName());
                return report;
            }
            Map<?, ?> tickets = findTicketMap(distanceManager);
            if (tickets == null) {
                System.out.println("[LumenCompat][ChunkDiag] Ticket map not found inside " + distanceManager.getClass().getName());
                return report;
            }
            // This counts every key in the map, including entries skipped below for a non-numeric
            // key or a non-iterable value.
            report.ticketedChunks = tickets.size();
            for (Map.Entry<?, ?> e : tickets.entrySet()) {
                Long chunkKey = asLong(e.getKey());
                if (chunkKey == null) continue;
                Iterable<?> ticketCollection = asIterable(e.getValue());
                if (ticketCollection == null) continue;
                for (Object ticket : ticketCollection) {
                    if (ticket == null) continue;
                    Object type = findFieldValueByTypeName(ticket, "TicketType");
                    // Uses the ticket's TicketType field when present, else parses the ticket's
                    // toString. Both paths go through normalizeTicketType.
                    String typeName = type == null ? ticketTypeFromString(ticket) : normalizeTicketType(String.valueOf(type));
                    int level = findTicketLevel(ticket);
                    // A chunk holding several tickets of one type raises tickets each time but
                    // adds its key once, so tickets can exceed chunkKeys.size().
                    TicketTypeReport tr = report.byType.computeIfAbsent(typeName, TicketTypeReport::new);
                    tr.tickets++;
                    tr.chunkKeys.add(chunkKey);
                    // findTicketLevel returns -1 when no int field lies in 0..100, and that -1
                    // then becomes minLevel.
                    tr.minLevel = Math.min(tr.minLevel, level);
                    tr.maxLevel = Math.max(tr.maxLevel, level);
                }
            }
        } catch (Throwable t) {
            System.out.println("[LumenCompat][ChunkDiag] Ticket introspection error: " + t);
        }
        return report;
    }

    /**
     * The first pass returns the first Map field that passes looksLikeTicketMap. Map fields are
     * collected first and tested afterwards.
     */
    private static Map<?, ?> findTicketMap(Object distanceManager) {
        List<Map<?, ?>> maps = new ArrayList<>();
        for (Field f : allFields(distanceManager.getClass())) {
            try {
                f.setAccessible(true);
                Object v = f.get(distanceManager);
                if (v instanceof Map<?, ?> m) maps.add(m);
            } catch (Throwable ignored) {}
        }
        for (Map<?, ?> m : maps) if (looksLikeTicketMap(m)) return m;

        // Fall back to fields exposing a fastutil-style entry set, copied into a java.util map.
        for (Field f : allFields(distanceManager.getClass())) {
            try {
                f.setAccessible(true);
                Object v = f.get(distanceManager);
                if (v == null) continue;
                // long2ObjectEntrySet is tried before entrySet, so primitive-keyed maps give
                // entries answering getLongKey.
                Object entrySet = invokeNoArgQuiet(v, "long2ObjectEntrySet", "entrySet");
                if (entrySet instanceof Iterable<?> it) {
                    Map<Object, Object> copy = new LinkedHashMap<>();
                    for (Object entry : it) {
                        Object k = invokeNoArgQuiet(entry, "getLongKey", "getKey");
                        Object val = invokeNoArgQuiet(entry, "getValue");
                        copy.put(k, val);
                        // Once more than five entries are copied and they look like tickets, the
                        // partial copy is cleared and refilled from a new pass over the entry set,
                        // so the result holds every entry.
                        if (copy.size() > 5 && looksLikeTicketMap(copy)) {
                            copy.clear();
                            for (Object e2 : it) copy.put(invokeNoArgQuiet(e2, "getLongKey", "getKey"), invokeNoArgQuiet(e2, "getValue"));
                            return copy;
                        }
                    }
                }
            } catch (Throwable ignored) {}
        }
        return null;
    }

    /**
     * Entries whose key is not a Number are skipped. Returns true on the first value element whose
     * class is exactly net.minecraft.server.level.Ticket, and false after 21 non-matching elements
     * in total.
     */
    private static boolean looksLikeTicketMap(Map<?, ?> m) {
        if (m == null || m.isEmpty()) return false;
        int checked = 0;
        for (Map.Entry<?, ?> e : m.entrySet()) {
            if (!(e.getKey() instanceof Number)) continue;
            Iterable<?> values = asIterable(e.getValue());
            if (values != null) {
                for (Object v : values) {
                    if (v != null && v.getClass().getName().equals("net.minecraft.server.level.Ticket")) return true;
                    if (++checked > 20) return false;
                }
            }
        }
        return false;
    }

    /**
     * Checks the root, then all its direct non-static field values, before recursing. A match one
     * level down is therefore found before anything deeper.
     */
    private static Object findObjectByTypeName(Object root, String nameToken, int depth, Set<Object> seen) {
        if (root == null || depth < 0 || seen.contains(root)) return null;
        seen.add(root);
        if (root.getClass().getName().contains(nameToken)) return root;
        if (depth == 0) return null;
        for (Field f : allFields(root.getClass())) {
            try {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Object v = f.get(root);
                if (v != null && v.getClass().getName().contains(nameToken)) return v;
            } catch (Throwable ignored) {}
        }
        for (Field f : allFields(root.getClass())) {
            try {
                if (Modifier.isStatic(f.getModifiers())) continue;
                String ft = f.getType().getName();
                // Recursion follows only fields whose declared type name contains ChunkMap or
                // ServerChunkCache, keeping the walk narrow.
                if (!ft.contains("ChunkMap") && !ft.contains("ServerChunkCache")) continue;
                f.setAccessible(true);
                Object v = f.get(root);
                Object found = findObjectByTypeName(v, nameToken, depth - 1, seen);
                if (found != null) return found;
            } catch (Throwable ignored) {}
        }
        return null;
    }

    /**
     * Returns the value of the first readable field whose declared type name contains typePart,
     * and that value may itself be null.
     */
    private static Object findFieldValueByTypeName(Object object, String typePart) {
        if (object == null) return null;
        for (Field f : allFields(object.getClass())) {
            if (!f.getType().getName().contains(typePart)) continue;
            try { f.setAccessible(true); return f.get(object); } catch (Throwable ignored) {}
        }
        return null;
    }

    /**
     * Takes the first int field, in allFields order, whose value lies in 0..100 inclusive.
     * Out-of-range ints are skipped, and -1 means none fit.
     */
    private static int findTicketLevel(Object ticket) {
        for (Field f : allFields(ticket.getClass())) {
            if (f.getType() != int.class) continue;
            try {
                f.setAccessible(true);
                int v = f.getInt(ticket);
                if (v >= 0 && v <= 100) return v;
            } catch (Throwable ignored) {}
        }
        return -1;
    }

    /**
     * Takes the text between the first '[' and the first space. For "Ticket[foo 33]", open is 6
     * and space is 10, giving "foo". With no space after the bracket, the result is "unknown".
     */
    private static String ticketTypeFromString(Object ticket) {
        String s = String.valueOf(ticket);
        int open = s.indexOf('[');
        int space = s.indexOf(' ');
        if (open >= 0 && space > open) return normalizeTicketType(s.substring(open + 1, space));
        return "unknown";
    }

    /**
     * Removes "TicketType[" and every "]", trims, then cuts at the first space. For example,
     * "TicketType[abc def]" becomes "abc def" and then "abc".
     */
    private static String normalizeTicketType(String s) {
        if (s == null || s.isEmpty()) return "unknown";
        s = s.replace("TicketType[", "").replace("]", "").trim();
        int p = s.indexOf(' ');
        if (p > 0) s = s.substring(0, p);
        return s;
    }

    /**
     * Lists up to max coordinates, in the set's first-seen order, separated by single spaces.
     */
    private static String sampleCoords(Set<Long> chunks, int max) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Long ck : chunks) {
            if (i++ >= max) break;
            // The low 32 bits hold x and the high 32 bits hold z. Key (5L << 32) | 3 gives (3,5),
            // and key -1 gives (-1,-1) because each cast keeps the sign bit.
            int cx = (int)(long)ck;
            int cz = (int)((long)ck >> 32);
            if (sb.length() > 0) sb.append(' ');
            sb.append('(').append(cx).append(',').append(cz).append(')');
        }
        return sb.toString();
    }

    private static Long asLong(Object o) {
        // Any Number is widened to long; other keys give null and are skipped by callers.
        if (o instanceof Number n) return n.longValue();
        return null;
    }

    private static Iterable<?> asIterable(Object o) {
        if (o instanceof Iterable<?> it) return it;
        if (o != null && o.getClass().isArray()) return Arrays.asList((Object[]) o);
        return null;
    }

    /**
     * Returns the element count capped at cap. Counting stops as soon as cap is reached, so huge
     * iterables are not walked fully.
     */
    private static int countIterable(Iterable<?> it, int cap) {
        int n = 0;
        for (Object ignored : it) if (++n >= cap) break;
        return n;
    }

    private static List<Object> iterableToList(Object o) {
        List<Object> out = new ArrayList<>();
        if (o instanceof Iterable<?> it) for (Object e : it) if (e != null) out.add(e);
        return out;
    }

    /**
     * Map and Collection sizes are read directly. Other objects need a public size() returning a
     * Number; otherwise the result is null.
     */
    private static Integer sizeOf(Object o) {
        if (o == null) return null;
        if (o instanceof Map<?, ?> m) return m.size();
        if (o instanceof Collection<?> c) return c.size();
        try {
            Object v = o.getClass().getMethod("size").invoke(o);
            return v instanceof Number n ? n.intValue() : null;
        } catch (Throwable ignored) { return null; }
    }

    /**
     * Turns the -1 "unknown" marker (or any negative) into "?".
     */
    private static String value(int v) { return v < 0 ? "?" : Integer.toString(v); }

    /**
     * Always prints the text first. If no chat component can be built, or no suitable method
     * exists, the text appears only on stdout.
     */
    private static void send(Object source, String text) {
        System.out.println(text);
        Object component = makeComponent(text);
        if (component == null) return;
        try {
            for (Method m : allMethods(source.getClass())) {
                if (m.getParameterCount() == 1 && m.getParameterTypes()[0].isAssignableFrom(component.getClass())) {
                    String name = m.getName();
                    // The first choice is a one-argument method that accepts the component and
                    // whose name contains "systemmessage" (any case) or equals m_213846_.
                    if (name.equals("sendSystemMessage") || name.equals("m_213846_") || name.toLowerCase(Locale.ROOT).contains("systemmessage")) {
                        m.setAccessible(true); m.invoke(source, component); return;
                    }
                }
            }
            for (Method m : allMethods(source.getClass())) {
                // The fallback is the first two-argument method taking a Supplier and a boolean.
                // The supplier returns the prebuilt component, and false is passed as the flag.
                if (m.getParameterCount() == 2 && Supplier.class.isAssignableFrom(m.getParameterTypes()[0]) && m.getParameterTypes()[1] == boolean.class) {
                    Supplier<Object> supplier = () -> component;
                    m.setAccessible(true); m.invoke(source, supplier, false); return;
                }
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Uses the first static method on Component that takes a String and returns a Component, and
     * returns null when none is found or the call fails.
     */
    private static Object makeComponent(String text) {
        try {
            Class<?> c = Class.forName("net.minecraft.network.chat.Component");
            for (Method m : c.getDeclaredMethods()) {
                if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1
                    && m.getParameterTypes()[0] == String.class
                    && c.isAssignableFrom(m.getReturnType())) {
                    m.setAccessible(true); return m.invoke(null, text);
                }
            }
        } catch (Throwable ignored) {}
        return null;
    }

    /**
     * Throws NoSuchMethodException naming all candidates when none match; exceptions from the call
     * itself propagate.
     */
    private static Object invokeNoArg(Object target, String... names) throws Exception {
        Method m = findNoArgMethod(target.getClass(), names);
        if (m == null) throw new NoSuchMethodException(Arrays.toString(names));
        m.setAccessible(true); return m.invoke(target);
    }

    /**
     * A null target or any failure gives null, which callers treat as "try the next strategy".
     */
    private static Object invokeNoArgQuiet(Object target, String... names) {
        if (target == null) return null;
        try { return invokeNoArg(target, names); } catch (Throwable ignored) { return null; }
    }

    private static Method findNoArgMethod(Class<?> type, String... names) {
        Set<String> set = new HashSet<>(Arrays.asList(names));
        // Returns the first match in allMethods order, so the order of names does not decide which
        // candidate wins.
        for (Method m : allMethods(type)) if (m.getParameterCount() == 0 && set.contains(m.getName())) return m;
        return null;
    }

    /**
     * Assignability is checked in both directions, so a parameter that is a supertype or a subtype
     * of argType both match.
     */
    private static Method findSingleArgMethod(Class<?> type, String name, Class<?> argType) {
        for (Method m : allMethods(type)) {
            if (m.getName().equals(name) && m.getParameterCount() == 1
                && (m.getParameterTypes()[0].isAssignableFrom(argType) || argType.isAssignableFrom(m.getParameterTypes()[0]))) return m;
        }
        return null;
    }

    /**
     * Entries are keyed by name plus parameter types, so the subclass declaration of an override
     * wins. Public methods from interfaces, including default methods, are added afterwards.
     */
    private static List<Method> allMethods(Class<?> type) {
        LinkedHashMap<String, Method> m = new LinkedHashMap<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method x : c.getDeclaredMethods()) m.putIfAbsent(x.getName() + Arrays.toString(x.getParameterTypes()), x);
        }
        for (Method x : type.getMethods()) m.putIfAbsent(x.getName() + Arrays.toString(x.getParameterTypes()), x);
        return new ArrayList<>(m.values());
    }

    /**
     * Includes private and static fields of every superclass, subclass first, but no interface
     * constants. A shadowed field appears once per declaring class.
     */
    private static List<Field> allFields(Class<?> type) {
        ArrayList<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) Collections.addAll(out, c.getDeclaredFields());
        return out;
    }

    /**
     * Falls back to the cause's message, then to "(no message)", so the chat line never shows
     * "null".
     */
    private static String safeMessage(Throwable t) {
        String s = t.getMessage();
        if (s == null && t.getCause() != null) s = t.getCause().getMessage();
        return s == null ? "(no message)" : s;
    }

    private static final class TicketReport {
        /**
         * Stays -1 until a ticket map is found, which value() prints as "?".
         */
        int ticketedChunks = -1;
        final Map<String, TicketTypeReport> byType = new LinkedHashMap<>();
    }

    private static final class TicketTypeReport {
        final String name;
        int tickets;
        /**
         * The extremes are replaced by the first recorded ticket, and every type in byType has at
         * least one ticket.
         */
        int minLevel = Integer.MAX_VALUE;
        int maxLevel = Integer.MIN_VALUE;
        /**
         * LinkedHashSet keeps first-seen order, so the logged sample shows the earliest chunks
         * iterated for the type.
         */
        final Set<Long> chunkKeys = new LinkedHashSet<>();
        TicketTypeReport(String name) { this.name = name; }
    }
}
