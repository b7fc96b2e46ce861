/*
 * Gates Wayward Lantern ticking on a player-placed flag stored in the block entity's persistent
 * data. markPlayerPlaced writes the flag and caches it. shouldTick reads the cache or the tag; a
 * lantern without the flag is released once, which unloads the chunks its working requests hold
 * and clears its request collections. Separately, installTicketCleanup registers a Forge
 * forced-chunk validation callback for the domesticationinnovation mod id that strips every stored
 * ticket owner before world load. All access to Forge and the lantern is reflective, and failures
 * are logged or yield false or null.
 */
package com.galraren.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Controls Wayward Lantern ticking: only a player-placed lantern operates.
 * Any other lantern stays inert and releases its pending working requests.
 */
public final class WaywardLanternControlCompat {
    private static final String KEY_PLACED = "LumenPlayerPlaced";
    /**
     * Caches each lantern's flag so the tag is read once. Weak keys let unloaded block entities be
     * collected along with their entries.
     */
    private static final Map<Object, Boolean> PLACED =
            Collections.synchronizedMap(new WeakHashMap<Object, Boolean>());
    /**
     * Lanterns already released, so releaseWorkingRequests runs once per lantern until it becomes
     * player-placed or is collected.
     */
    private static final Set<Object> RELEASED = Collections.newSetFromMap(
            Collections.synchronizedMap(new WeakHashMap<Object, Boolean>()));
    /**
     * Volatile for the double-checked locking in installTicketCleanup.
     */
    private static volatile boolean callbackInstalled;

    private WaywardLanternControlCompat() {}

    public static void installTicketCleanup() {
        if (callbackInstalled) return;
        synchronized (WaywardLanternControlCompat.class) {
            // The second check stops two threads that both passed the first from registering
            // twice. If registration fails the flag stays false, so a later call retries.
            if (callbackInstalled) return;
            try {
                Class<?> forge = Class.forName("net.minecraftforge.common.world.ForgeChunkManager");
                Class<?> callbackType = Class.forName(
                        "net.minecraftforge.common.world.ForgeChunkManager$LoadingValidationCallback");
                Object callback = Proxy.newProxyInstance(callbackType.getClassLoader(),
                        new Class<?>[]{callbackType}, (proxy, method, args) -> {
                            // The proxy also receives Object's methods, and answers them with
                            // identity semantics.
                            if (method.getDeclaringClass() == Object.class) {
                                switch (method.getName()) {
                                    case "toString": return "LumenWaywardLanternTicketValidator";
                                    case "hashCode": return System.identityHashCode(proxy);
                                    case "equals": return proxy == (args == null ? null : args[0]);
                                    default: return null;
                                }
                            }
                            // The second argument is the ticket helper. Every ticket owner it
                            // holds is removed, whatever its state, and null is returned for the
                            // void method.
                            if ("validateTickets".equals(method.getName())
                                    && args != null && args.length >= 2) {
                                int cleaned = clearTicketHelper(args[1]);
                                System.out.println("[LumenCompat] Wayward Lantern stale-ticket cleanup removed "
                                        + cleaned + " Domestication Innovation forced-chunk ticket owner(s) before world load.");
                            }
                            return null;
                        });
                Method register = null;
                // Matched by shape rather than an exact signature: the name, two parameters, a
                // String first, and a second that accepts the callback type.
                for (Method m : forge.getDeclaredMethods()) {
                    Class<?>[] p = m.getParameterTypes();
                    if (m.getName().equals("setForcedChunkLoadingCallback")
                            && p.length == 2 && p[0] == String.class
                            && p[1].isAssignableFrom(callbackType)) {
                        register = m;
                        break;
                    }
                }
                if (register == null) throw new NoSuchMethodException("ForgeChunkManager.setForcedChunkLoadingCallback");
                register.setAccessible(true);
                register.invoke(null, "domesticationinnovation", callback);
                callbackInstalled = true;
                System.out.println("[LumenCompat] Wayward Lantern stale forced-chunk ticket validator installed.");
            } catch (Throwable t) {
                System.out.println("[LumenCompat] WARN: could not install Wayward Lantern stale-ticket validator: " + t);
            }
        }
    }

    /**
     * For example, on the first tick of an unflagged lantern RELEASED.add returns true, so its
     * requests are released and false is returned. Later ticks find it already in the set and just
     * return false.
     */
    public static boolean shouldTick(Object level, Object pos, Object blockEntity) {
        if (blockEntity == null) return false;
        if (isPlayerPlaced(blockEntity)) {
            // Dropping it here means that if the lantern is later seen without the flag, it is
            // released again.
            RELEASED.remove(blockEntity);
            return true;
        }
        if (RELEASED.add(blockEntity)) releaseWorkingRequests(blockEntity, level);
        return false;
    }

    public static void markPlayerPlaced(Object level, Object pos) {
        Object blockEntity = getBlockEntity(level, pos);
        if (blockEntity == null) return;
        writePlaced(blockEntity, true);
        // The cache is set directly so the next shouldTick skips the tag. markChanged follows so
        // the new tag value is saved.
        PLACED.put(blockEntity, Boolean.TRUE);
        RELEASED.remove(blockEntity);
        markChanged(blockEntity);
        System.out.println("[LumenCompat] Player-placed Wayward Lantern enabled at " + pos + ".");
    }

    private static boolean isPlayerPlaced(Object blockEntity) {
        Boolean cached = PLACED.get(blockEntity);
        // A cached false is also returned, so only markPlayerPlaced or collection of the entry
        // changes an answer once read.
        if (cached != null) return cached;
        boolean value = readBoolean(blockEntity, KEY_PLACED);
        PLACED.put(blockEntity, value);
        return value;
    }

    private static void writePlaced(Object blockEntity, boolean value) {
        try {
            Object tag = invokeNoArg(blockEntity, "getPersistentData");
            if (tag == null) return;
            // Tries putBoolean, then the alternate name m_128379_, with exact parameter types.
            Method put = findMethod(tag.getClass(), new String[]{"putBoolean", "m_128379_"},
                    String.class, Boolean.TYPE);
            // Throwing routes a missing method to the warning below.
            if (put == null) throw new NoSuchMethodException("CompoundTag.putBoolean");
            put.invoke(tag, KEY_PLACED, value);
        } catch (Throwable t) {
            System.out.println("[LumenCompat] WARN: failed to save Wayward Lantern player-placement state: " + t);
        }
    }

    private static boolean readBoolean(Object blockEntity, String key) {
        try {
            Object tag = invokeNoArg(blockEntity, "getPersistentData");
            if (tag == null) return false;
            Method get = findMethod(tag.getClass(), new String[]{"getBoolean", "m_128471_"}, String.class);
            return get != null && Boolean.TRUE.equals(get.invoke(tag, key));
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static Object getBlockEntity(Object level, Object pos) {
        if (level == null || pos == null) return null;
        try {
            // Matched by name and arity only, since the position type is not linked at compile
            // time.
            Method get = findMethodByNameAndArity(level.getClass(), new String[]{"getBlockEntity", "m_7702_"}, 1);
            return get == null ? null : get.invoke(level, pos);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static void markChanged(Object blockEntity) {
        try {
            Method m = findMethodByNameAndArity(blockEntity.getClass(), new String[]{"setChanged", "m_6596_"}, 0);
            if (m != null) m.invoke(blockEntity);
        } catch (Throwable ignored) {}
    }

    /**
     * Unloads the chunks held by each pending working request, then clears the
     * lantern's working and finished requests and resets its entity load timeout.
     */
    private static void releaseWorkingRequests(Object blockEntity, Object level) {
        try {
            // Each field is found by name through the hierarchy; a missing workingRequests field
            // means nothing is released.
            Field workingField = findField(blockEntity.getClass(), "workingRequests");
            if (workingField == null) return;
            workingField.setAccessible(true);
            Object raw = workingField.get(blockEntity);
            if (!(raw instanceof Collection)) return;
            Collection<?> working = (Collection<?>) raw;
            if (!working.isEmpty()) {
                Method loadChunksAround = null;
                for (Method m : blockEntity.getClass().getDeclaredMethods()) {
                    if (m.getName().equals("loadChunksAround") && m.getParameterCount() == 4) {
                        loadChunksAround = m;
                        loadChunksAround.setAccessible(true);
                        break;
                    }
                }
                if (loadChunksAround != null) {
                    // Iterates a copy so calls into the lantern cannot disturb the iteration. A
                    // failing request is skipped and the rest are still processed.
                    for (Object request : new ArrayList<>(working)) {
                        try {
                            Method pet = findMethodByNameAndArity(
                                    request.getClass(), new String[]{"getPetUUID"}, 0);
                            Method chunk = findMethodByNameAndArity(
                                    request.getClass(), new String[]{"getChunkPosition"}, 0);
                            if (pet != null && chunk != null) {
                                Object petId = pet.invoke(request);
                                Object chunkPos = chunk.invoke(request);
                                loadChunksAround.invoke(null, level, petId, chunkPos, false);
                            }
                        } catch (Throwable ignored) {}
                    }
                }
                // Cleared even when loadChunksAround was not found, so chunks may stay loaded but
                // the requests are dropped.
                working.clear();
            }
            Field finishedField = findField(blockEntity.getClass(), "finishedRequests");
            if (finishedField != null) {
                finishedField.setAccessible(true);
                Object finished = finishedField.get(blockEntity);
                if (finished instanceof Collection) ((Collection<?>) finished).clear();
            }
            Field timeoutField = findField(blockEntity.getClass(), "entityLoadTimeout");
            if (timeoutField != null) {
                timeoutField.setAccessible(true);
                // setInt needs an int-compatible field; otherwise the exception is logged below.
                timeoutField.setInt(blockEntity, 0);
            }
        } catch (Throwable t) {
            System.out.println("[LumenCompat] WARN: failed to release a Wayward Lantern working request: " + t);
        }
    }

    /**
     * Entity tickets are handled first, then block tickets. The count goes up by one per ticket
     * owner for which a removeAllTickets was found and invoked. Keys are copied first because
     * removing tickets changes the map.
     */
    private static int clearTicketHelper(Object helper) {
        if (helper == null) return 0;
        int cleared = 0;
        try {
            for (String accessor : new String[]{"getEntityTickets", "getBlockTickets"}) {
                Method get = findMethodByNameAndArity(helper.getClass(), new String[]{accessor}, 0);
                if (get == null) continue;
                Object tickets = get.invoke(helper);
                if (!(tickets instanceof Map)) continue;
                for (Object ticket : new ArrayList<>(((Map<?, ?>) tickets).keySet())) {
                    if (invokeRemoveAll(helper, ticket)) cleared++;
                }
            }
        } catch (Throwable t) {
            System.out.println("[LumenCompat] WARN: stale Wayward Lantern ticket cleanup failed: " + t);
        }
        return cleared;
    }

    private static boolean invokeRemoveAll(Object helper, Object ticketToken) {
        if (ticketToken == null) return false;
        try {
            // getMethods covers public inherited methods; the first single-parameter overload that
            // accepts the token's class is used.
            for (Method m : helper.getClass().getMethods()) {
                Class<?>[] p = m.getParameterTypes();
                if (m.getName().equals("removeAllTickets")
                        && m.getParameterCount() == 1
                        && p[0].isAssignableFrom(ticketToken.getClass())) {
                    m.invoke(helper, ticketToken);
                    return true;
                }
            }
        } catch (Throwable ignored) {}
        return false;
    }

    /**
     * Throws instead of returning null, so callers' catch blocks handle a missing method.
     */
    private static Object invokeNoArg(Object target, String name) throws Exception {
        Method m = findMethodByNameAndArity(target.getClass(), new String[]{name}, 0);
        if (m == null) throw new NoSuchMethodException(name);
        return m.invoke(target);
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try { return c.getDeclaredField(name); }
            catch (NoSuchFieldException ignored) {}
        }
        return null;
    }

    private static Method findMethod(Class<?> type, String[] names, Class<?>... params) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (String n : names) {
                try {
                    Method m = c.getDeclaredMethod(n, params);
                    m.setAccessible(true);
                    return m;
                } catch (Throwable ignored) {}
            }
        }
        return null;
    }

    /**
     * Returns the first declared method in the nearest class that has the given name and parameter
     * count. getDeclaredMethods has no set order, so same-arity overloads are picked arbitrarily.
     * A failed setAccessible is ignored and the method is still returned.
     */
    private static Method findMethodByNameAndArity(Class<?> type, String[] names, int count) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getParameterCount() != count) continue;
                for (String n : names) {
                    if (m.getName().equals(n)) {
                        try { m.setAccessible(true); } catch (Throwable ignored) {}
                        return m;
                    }
                }
            }
        }
        return null;
    }
}
