/*
 * Decides whether villager entities whose class, or a superclass, has one of two fixed names may
 * despawn, using a birth game time kept in the entity's persistent data. markSpawn stores that
 * time once, and protectFromDespawn and remainingGraceTicks apply the same checks in the same
 * order: traded flag, then whether the natural or event flag is set, then village position, then
 * age against GRACE_TICKS. Every engine call is made by reflection, trying a readable method name
 * first and then an alternative name. Failures lean toward keeping the entity: protectFromDespawn
 * then returns true and remainingGraceTicks returns GRACE_TICKS. Both query methods may also write
 * the birth time when it is missing or out of range.
 */
package com.galraren.compat;

import java.lang.reflect.Method;

public final class VillagerDespawnGraceCompat {
    /**
     * Length of the grace window in game ticks; once an entity's age reaches this value it is no
     * longer protected.
     */
    private static final long GRACE_TICKS = 48000L;
    /**
     * Persistent-data keys: the birth time is a long that this class writes, while the three flags
     * are booleans that this class only reads.
     */
    private static final String BIRTH_TIME = "lumen_roaming_villager_birth_time";
    private static final String NATURAL = "lumen_natural_villager";
    private static final String EVENT = "villagerpatrols_event_entity";
    private static final String TRADED = "lumen_traded_persistent";
    /**
     * Compared by name against the entity's class chain, so neither class has to be loadable here.
     */
    private static final String MALE = "com.javic.villagerpatrols.entity.MaleVillagerEntity";
    private static final String FEMALE = "com.javic.villagerpatrols.entity.FemaleVillagerEntity";

    private VillagerDespawnGraceCompat() {
    }

    /**
     * Writes the birth time only when none is stored, so repeated calls keep the first value. A
     * negative time means the level or clock could not be read, and then nothing is written. Any
     * reflection failure is swallowed.
     */
    public static void markSpawn(Object mob) {
        if (!isGenderedVillager(mob)) {
            return;
        }
        try {
            Object data = invokeNoArg(mob, "getPersistentData");
            if (data == null || containsLong(data, BIRTH_TIME)) {
                return;
            }
            long now = currentGameTime(mob);
            if (now >= 0L) {
                putLong(data, BIRTH_TIME, now);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns true to keep the entity. Entities that do not match, or that have no persistent
     * data, get false. Traded entities, and entities with neither flag set, never expire. Any
     * exception keeps the entity.
     */
    public static boolean protectFromDespawn(Object mob) {
        if (!isGenderedVillager(mob)) {
            return false;
        }
        try {
            Object data = invokeNoArg(mob, "getPersistentData");
            if (data == null) {
                return false;
            }
            if (getBoolean(data, TRADED)) {
                return true;
            }
            // Only naturally spawned or event villagers are subject to the grace period
            if (!getBoolean(data, NATURAL) && !getBoolean(data, EVENT)) {
                return true;
            }
            if (isInsideVillage(mob)) {
                return true;
            }
            long now = currentGameTime(mob);
            if (now < 0L) {
                return true;
            }
            // With no stored birth, this call starts the window and the entity is kept.
            if (!containsLong(data, BIRTH_TIME)) {
                putLong(data, BIRTH_TIME, now);
                return true;
            }
            long birth = getLong(data, BIRTH_TIME);
            // A negative birth, or one later than now, gives no valid age, so the window restarts
            // from now.
            if (birth < 0L || birth > now) {
                putLong(data, BIRTH_TIME, now);
                return true;
            }
            // Example: birth 1000 and now 30000 give an age of 29000, below 48000, so the entity
            // is kept; at now 49000 the age equals 48000 and protection ends.
            return now - birth < GRACE_TICKS;
        } catch (Throwable ignored) {
            return true;
        }
    }

    /**
     * Uses the same checks as protectFromDespawn but returns ticks left: 0 for entities that do
     * not match, Long.MAX_VALUE where protection never expires, and GRACE_TICKS when the time is
     * unknown or the window has just started.
     */
    public static long remainingGraceTicks(Object mob) {
        if (!isGenderedVillager(mob)) {
            return 0L;
        }
        try {
            Object data = invokeNoArg(mob, "getPersistentData");
            if (data == null) {
                // Differs from protectFromDespawn, which returns false when the data is null.
                return GRACE_TICKS;
            }
            if (getBoolean(data, TRADED)) {
                return Long.MAX_VALUE;
            }
            if (!getBoolean(data, NATURAL) && !getBoolean(data, EVENT)) {
                return Long.MAX_VALUE;
            }
            if (isInsideVillage(mob)) {
                return Long.MAX_VALUE;
            }
            long now = currentGameTime(mob);
            if (now < 0L) {
                return GRACE_TICKS;
            }
            if (!containsLong(data, BIRTH_TIME)) {
                putLong(data, BIRTH_TIME, now);
                return GRACE_TICKS;
            }
            long birth = getLong(data, BIRTH_TIME);
            if (birth < 0L || birth > now) {
                putLong(data, BIRTH_TIME, now);
                return GRACE_TICKS;
            }
            // Example: birth 1000 and now 30000 give 48000 - 29000 = 19000; once the age passes
            // 48000, the max clamps the result to 0.
            return Math.max(0L, GRACE_TICKS - (now - birth));
        } catch (Throwable ignored) {
            return GRACE_TICKS;
        }
    }

    /**
     * Asks the entity's level whether its block position lies in a village. findOneArg needs the
     * parameter type to equal pos's runtime class exactly. The loop that follows accepts any
     * public one-argument method whose parameter type pos is an instance of. A missing method, a
     * non-Boolean result or any exception counts as outside a village.
     */
    private static boolean isInsideVillage(Object mob) {
        try {
            Object level = invokeNoArg(mob, "level", "m_9236_");
            Object pos = invokeNoArg(mob, "blockPosition", "m_20183_");
            if (level == null || pos == null) {
                return false;
            }
            Method isVillage = findOneArg(level.getClass(), pos.getClass(), "isVillage", "m_8802_");
            if (isVillage == null) {
                for (Method method : level.getClass().getMethods()) {
                    String name = method.getName();
                    if (!name.equals("isVillage") && !name.equals("m_8802_")) {
                        continue;
                    }
                    if (method.getParameterCount() == 1
                            && method.getParameterTypes()[0].isInstance(pos)) {
                        isVillage = method;
                        break;
                    }
                }
            }
            if (isVillage == null) {
                return false;
            }
            isVillage.setAccessible(true);
            Object result = isVillage.invoke(level, pos);
            return result instanceof Boolean && (Boolean) result;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Returns -1 when the level or its game time cannot be read; callers treat any negative value
     * as unknown.
     */
    private static long currentGameTime(Object mob) {
        Object level = invokeNoArg(mob, "level", "m_9236_");
        if (level == null) {
            return -1L;
        }
        Object now = invokeNoArg(level, "getGameTime", "m_46467_");
        return now instanceof Number ? ((Number) now).longValue() : -1L;
    }

    private static boolean isGenderedVillager(Object mob) {
        if (mob == null) {
            return false;
        }
        Class<?> current = mob.getClass();
        while (current != null) {
            String name = current.getName();
            if (MALE.equals(name) || FEMALE.equals(name)) {
                return true;
            }
            current = current.getSuperclass();
        }
        return false;
    }

    /**
     * For each name in order, walks declared methods from the runtime class upward, which reaches
     * non-public methods, then tries a public lookup. A failure other than a missing method ends
     * the walk early. A null return cannot be told apart from a method that returned null.
     */
    private static Object invokeNoArg(Object target, String... names) {
        if (target == null) {
            return null;
        }
        Class<?> startClass = target.getClass();
        for (String name : names) {
            Class<?> current = startClass;
            while (current != null) {
                try {
                    Method method = current.getDeclaredMethod(name);
                    method.setAccessible(true);
                    return method.invoke(target);
                } catch (NoSuchMethodException missing) {
                    current = current.getSuperclass();
                } catch (Throwable ignored) {
                    break;
                }
            }
            try {
                Method method = startClass.getMethod(name);
                method.setAccessible(true);
                return method.invoke(target);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Matches only a declared method whose parameter type is exactly argType; returns the first
     * one found, or null.
     */
    private static Method findOneArg(Class<?> ownerHint, Class<?> argType, String... names) {
        for (String name : names) {
            Class<?> current = ownerHint;
            while (current != null) {
                try {
                    Method method = current.getDeclaredMethod(name, argType);
                    method.setAccessible(true);
                    return method;
                } catch (NoSuchMethodException missing) {
                    current = current.getSuperclass();
                } catch (Throwable ignored) {
                    break;
                }
            }
        }
        return null;
    }

    /**
     * A missing method or a non-Boolean result reads as false.
     */
    private static boolean getBoolean(Object data, String key) {
        Object value = invoke(data, new String[]{"getBoolean", "m_128471_"},
                new Class<?>[]{String.class }, key);
        return value instanceof Boolean && (Boolean) value;
    }

    private static boolean containsLong(Object data, String key) {
        // 4 is the NBT tag type id for long values
        Object value = invoke(data, new String[]{"contains", "m_128425_"},
                new Class<?>[]{String.class, int.class }, key, 4);
        // If the two-argument form gave an answer, that answer is final; otherwise the
        // one-argument contains is tried, which does not check the tag type.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        value = invoke(data, new String[]{"contains", "m_128441_"},
                new Class<?>[]{String.class }, key);
        return value instanceof Boolean && (Boolean) value;
    }

    /**
     * Returns 0 when the value cannot be read, so callers check containsLong before calling this.
     */
    private static long getLong(Object data, String key) {
        Object value = invoke(data, new String[]{"getLong", "m_128454_"},
                new Class<?>[]{String.class }, key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /**
     * Write failures are ignored, so a later containsLong may still return false.
     */
    private static void putLong(Object data, String key, long value) {
        invoke(data, new String[]{"putLong", "m_128356_"},
                new Class<?>[]{String.class, long.class }, key, value);
    }

    /**
     * Same declared-method walk as invokeNoArg but with explicit parameter types and no public
     * fallback. An exception thrown by the invoked method stops the search for that name and moves
     * on to the next name.
     */
    private static Object invoke(Object target, String[] names, Class<?>[] params, Object... args) {
        if (target == null) {
            return null;
        }
        for (String name : names) {
            Class<?> current = target.getClass();
            while (current != null) {
                try {
                    Method method = current.getDeclaredMethod(name, params);
                    method.setAccessible(true);
                    return method.invoke(target, args);
                } catch (NoSuchMethodException missing) {
                    current = current.getSuperclass();
                } catch (Throwable ignored) {
                    break;
                }
            }
        }
        return null;
    }
}
