/*
 * Recognises villagers by the gendered entity class names in villagerpatrols, compared as strings
 * so those classes never have to be loaded. For such villagers it reports whether a trading player
 * is set. After a trade it calls setPersistenceRequired and writes lumen_traded_persistent into
 * their persistent data. Each reflective lookup walks the class hierarchy and is cached per class.
 * Non-matching entities return straight away, and failures yield false or a log line rather than
 * an exception.
 */
package com.galraren.compat;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Marks gendered villagers as persistence-required once they complete a trade.
 */
public final class VillagerTradePersistenceCompat {
    private static final String MALE =
            "com.javic.villagerpatrols.entity.MaleVillagerEntity";
    private static final String FEMALE =
            "com.javic.villagerpatrols.entity.FemaleVillagerEntity";
    // Cached per class: true if the class is or extends one of the gendered villager classes.
    private static final ClassValue<Boolean> GENDERED = new ClassValue<Boolean>() {
        @Override
        protected Boolean computeValue(Class<?> type) {
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                String n = c.getName();
                if (MALE.equals(n) || FEMALE.equals(n)) return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
    };
    /**
     * computeIfAbsent stores nothing when the lookup returns null, so a class lacking the method
     * repeats the hierarchy search on every call.
     */
    private static final ConcurrentHashMap<Class<?>, Method> TRADING_GETTER = new ConcurrentHashMap<Class<?>, Method>();
    private static final ConcurrentHashMap<Class<?>, Method> PERSIST_METHOD = new ConcurrentHashMap<Class<?>, Method>();
    private static final ConcurrentHashMap<Class<?>, Method> DATA_GETTER = new ConcurrentHashMap<Class<?>, Method>();
    private static final ConcurrentHashMap<Class<?>, Method> PUT_BOOL = new ConcurrentHashMap<Class<?>, Method>();

    private VillagerTradePersistenceCompat() {}

    public static boolean isTrading(Object entity) {
        if (!isGenderedVillager(entity)) return false;
        try {
            Method m = TRADING_GETTER.computeIfAbsent(entity.getClass(), c -> findNoArg(c, "getTradingPlayer", "m_7962_"));
            // True only when the getter exists and returns a non-null player.
            return m != null && m.invoke(entity) != null;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static void onCompletedTrade(Object entity) {
        if (!isGenderedVillager(entity)) return;
        try {
            Method persist = PERSIST_METHOD.computeIfAbsent(entity.getClass(), c -> findNoArg(c, "setPersistenceRequired", "m_21530_"));
            // Persistence is requested before the flag is written; if this invoke throws, the data
            // step is skipped.
            if (persist != null) persist.invoke(entity);
            Method getData = DATA_GETTER.computeIfAbsent(entity.getClass(), c -> findNoArg(c, "getPersistentData"));
            Object data = getData == null ? null : getData.invoke(entity);
            if (data == null) return;
            // Cached by the data object's class, not the entity's, since the put method lives on
            // the tag type.
            Method put = PUT_BOOL.computeIfAbsent(data.getClass(), c -> find(c, new String[]{"putBoolean", "m_128379_"}, String.class, Boolean.TYPE));
            if (put != null) put.invoke(data, "lumen_traded_persistent", true);
        } catch (Throwable t) {
            System.out.println("[LumenCompat] Could not mark traded villager persistent: " + t);
        }
    }

    private static boolean isGenderedVillager(Object entity) {
        return entity != null && GENDERED.get(entity.getClass());
    }

    private static Method findNoArg(Class<?> type, String... names) {
        return find(type, names);
    }

    /**
     * Searches declared methods class by class up the hierarchy, trying every name at each level.
     * The first match wins; a failed setAccessible also moves on to the next candidate.
     */
    private static Method find(Class<?> type, String[] names, Class<?>... params) {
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
}
