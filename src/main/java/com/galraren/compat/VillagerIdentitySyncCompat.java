/*
 * Keeps a villager entity's custom name in line with the canonical name given by
 * VillagerIdentityExtensionCompat. sync replaces the current name only when it is empty or is in a
 * set of managed names read at class load from two bundled TSV resources, so any other name stays
 * as it is. It always records the expected name under LumenManagedIdentityName. forceSpawnIdentity
 * sets the name without that check, and periodicSync limits sync to every 20th tick. Reflective
 * lookups are cached in concurrent maps keyed by the entity's runtime class.
 */
package com.galraren.compat;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class VillagerIdentitySyncCompat {
    /**
     * Built once at class load. A custom name that exactly matches an entry counts as owned by
     * this code and may be replaced.
     */
    private static final Set<String> MANAGED_NAMES = loadManagedNames();
    private static final Map<Class<?>, Field> TICK_FIELDS = new ConcurrentHashMap<Class<?>, Field>();
    private static final Map<Class<?>, Method> CUSTOM_NAME_GETTERS = new ConcurrentHashMap<Class<?>, Method>();
    private static final Map<Class<?>, Method> HAS_NAME_GETTERS = new ConcurrentHashMap<Class<?>, Method>();
    private static final Map<Class<?>, Method> CUSTOM_NAME_SETTERS = new ConcurrentHashMap<Class<?>, Method>();
    /**
     * Volatile so that a lookup stored by one thread is seen by others; if two threads race, both
     * simply do the lookup.
     */
    private static volatile Method componentLiteral;

    private VillagerIdentitySyncCompat() {
    }

    public static void onSkinIndexChanged(Object entity) {
        sync(entity);
    }

    /**
     * Unlike sync, overwrites any existing name, including one outside the managed set.
     */
    public static void forceSpawnIdentity(Object entity) {
        if (entity == null) {
            return;
        }
        try {
            String expected = VillagerIdentityExtensionCompat.canonicalName(entity);
            if (expected == null || expected.isEmpty()) {
                return;
            }
            setCustomName(entity, expected);
            putPersistentString(entity, "LumenManagedIdentityName", expected);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Example: tickCount 40 gives 40 % 20 == 0, so sync runs; at 41 the call returns early.
     */
    public static void periodicSync(Object entity) {
        if (entity == null) {
            return;
        }
        try {
            int tickCount = tickCount(entity);
            if (tickCount >= 0 && tickCount % 20 != 0) {
                return;
            }
            // Without a readable tick counter, only a subset of entities is synced
            if (tickCount < 0 && (System.identityHashCode(entity) & 0x0F) != 0) {
                return;
            }
            // Reached on every 20th tick, or on every call for entities in the identity-hash
            // subset.
            sync(entity);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Example: a current name outside the managed set stays as it is. A missing name is set
     * without a flag. A managed name that differs from the expected one first sets
     * LumenIdentityRelinkPending and is then replaced.
     */
    public static void sync(Object entity) {
        if (entity == null) {
            return;
        }
        try {
            String expected = VillagerIdentityExtensionCompat.canonicalName(entity);
            if (expected == null || expected.isEmpty()) {
                return;
            }
            String current = customName(entity);
            if ((current == null || current.isEmpty() || MANAGED_NAMES.contains(current))
                    && !expected.equals(current)) {
                if (current != null && !current.isEmpty() && MANAGED_NAMES.contains(current)) {
                    putPersistentBoolean(entity, "LumenIdentityRelinkPending", true);
                }
                setCustomName(entity, expected);
            }
            // Recorded even when the existing name was kept.
            putPersistentString(entity, "LumenManagedIdentityName", expected);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Walks up the class chain and stops at the first class that declares either field name,
     * trying f_19797_ before tickCount. Returns -1 when no field is found or it cannot be read.
     */
    private static int tickCount(Object entity) {
        Class<?> key = entity.getClass();
        Field field = TICK_FIELDS.get(key);
        if (field == null && !TICK_FIELDS.containsKey(key)) {
            Class<?> current = key;
            while (current != null) {
                try {
                    try {
                        field = current.getDeclaredField("f_19797_");
                    } catch (NoSuchFieldException notRemapped) {
                        field = current.getDeclaredField("tickCount");
                    }
                    field.setAccessible(true);
                    break;
                } catch (Throwable ignored) {
                    current = current.getSuperclass();
                }
            }
            TICK_FIELDS.put(key, field);
        }
        try {
            return field == null ? -1 : field.getInt(entity);
        } catch (Throwable ignored) {
            return -1;
        }
    }

    /**
     * Returns null when hasCustomName reports false, without calling the getter. If that method is
     * absent, the getter is still consulted. The text comes from a public getString when the
     * component has one, else from toString.
     */
    private static String customName(Object entity) throws Exception {
        Method has = findCachedNoArg(entity.getClass(), HAS_NAME_GETTERS,
                "hasCustomName", "m_8077_");
        if (has != null) {
            Object hasValue = has.invoke(entity);
            if (hasValue instanceof Boolean && !((Boolean) hasValue).booleanValue()) {
                return null;
            }
        }

        Method getter = findCachedNoArg(entity.getClass(), CUSTOM_NAME_GETTERS,
                "getCustomName", "m_7770_");
        if (getter == null) {
            return null;
        }
        Object component = getter.invoke(entity);
        if (component == null) {
            return null;
        }

        Method getString;
        try {
            getString = component.getClass().getMethod("getString");
        } catch (NoSuchMethodException ignored) {
            getString = null;
        }
        Object value = getString == null ? component.toString() : getString.invoke(component);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Resolves the static literal factory once, then looks for a setter by name whose single
     * parameter accepts a Component. A missing factory or setter makes this a silent no-op.
     * Class.forName throws if Component is absent, and the caller's catch absorbs that.
     */
    private static void setCustomName(Object entity, String value) throws Exception {
        Class<?> component = Class.forName("net.minecraft.network.chat.Component");
        Method literal = componentLiteral;
        if (literal == null) {
            for (String name : new String[]{"literal", "m_237113_"}) {
                try {
                    literal = component.getMethod(name, String.class);
                    literal.setAccessible(true);
                    break;
                } catch (Throwable ignored) {
                }
            }
            componentLiteral = literal;
        }
        if (literal == null) {
            return;
        }

        Object literalComponent = literal.invoke(null, value);
        Method setter = CUSTOM_NAME_SETTERS.get(entity.getClass());
        if (setter == null && !CUSTOM_NAME_SETTERS.containsKey(entity.getClass())) {
            findSetter:
            for (Class<?> current = entity.getClass(); current != null; current = current.getSuperclass()) {
                for (Method method : current.getDeclaredMethods()) {
                    if ((method.getName().equals("setCustomName") || method.getName().equals("m_6593_"))
                            && method.getParameterCount() == 1
                            && method.getParameterTypes()[0].isAssignableFrom(component)) {
                        method.setAccessible(true);
                        setter = method;
                        break findSetter;
                    }
                }
            }
            CUSTOM_NAME_SETTERS.put(entity.getClass(), setter);
        }
        if (setter != null) {
            setter.invoke(entity, literalComponent);
        }
    }

    /**
     * Tries the names in order and caches the first method found for the class.
     */
    private static Method findCachedNoArg(Class<?> entityClass, Map<Class<?>, Method> cache,
            String... names) {
        if (cache.containsKey(entityClass)) {
            return cache.get(entityClass);
        }

        Method found = null;
        for (String name : names) {
            found = findMethod(entityClass, name);
            if (found != null) {
                break;
            }
        }
        cache.put(entityClass, found);
        return found;
    }

    /**
     * Any failure, not only a missing method, moves the search to the superclass.
     */
    private static Method findMethod(Class<?> owner, String name, Class<?>... params) {
        Class<?> current = owner;
        while (current != null) {
            try {
                Method method = current.getDeclaredMethod(name, params);
                method.setAccessible(true);
                return method;
            } catch (Throwable ignored) {
                current = current.getSuperclass();
            }
        }
        return null;
    }

    /**
     * getPersistentData must be declared somewhere in the class chain, while putString is found by
     * public lookup; the first name that invokes without error wins, and all failures are
     * swallowed.
     */
    private static void putPersistentString(Object entity, String key, String value) {
        try {
            Method getData = findMethod(entity.getClass(), "getPersistentData");
            if (getData == null) {
                return;
            }
            Object data = getData.invoke(entity);
            if (data == null) {
                return;
            }
            for (String name : new String[]{"putString", "m_128359_"}) {
                try {
                    data.getClass().getMethod(name, String.class, String.class)
                            .invoke(data, key, value);
                    return;
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same lookup and fallbacks as putPersistentString, for a boolean value.
     */
    private static void putPersistentBoolean(Object entity, String key, boolean value) {
        try {
            Method getData = findMethod(entity.getClass(), "getPersistentData");
            if (getData == null) {
                return;
            }
            Object data = getData.invoke(entity);
            if (data == null) {
                return;
            }
            for (String name : new String[]{"putBoolean", "m_128379_"}) {
                try {
                    data.getClass().getMethod(name, String.class, boolean.class)
                            .invoke(data, key, value);
                    return;
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Skips empty lines and lines starting with '#', and keeps the text before the first tab; a
     * line without a tab, or one starting with a tab, adds nothing. Example: "Ann\tx" adds "Ann".
     * A missing resource is skipped, and a read error keeps the names already read. Insertion
     * order is kept and duplicates collapse.
     */
    private static Set<String> loadManagedNames() {
        LinkedHashSet<String> names = new LinkedHashSet<String>();
        for (String resource : new String[]{
                "/assets/lumencompatfixes/villager_trades.tsv",
                "/assets/lumencompatfixes/villager_trades_legacy_1_1_56.tsv"
        }) {
            try (InputStream stream = VillagerIdentitySyncCompat.class.getResourceAsStream(resource)) {
                if (stream == null) {
                    continue;
                }
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream,
                        StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.isEmpty() || line.charAt(0) == '#') {
                            continue;
                        }
                        // The managed name is the first tab-separated column
                        int tab = line.indexOf('\t');
                        if (tab > 0) {
                            names.add(line.substring(0, tab));
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return Collections.unmodifiableSet(names);
    }
}
