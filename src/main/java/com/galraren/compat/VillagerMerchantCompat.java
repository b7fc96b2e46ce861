/*
 * Switches villagers of two named entity classes from the NONE profession to NITWIT so they can
 * trade, working only through reflection, and records the reason in one of two persistent-data
 * flags. Both public ensure methods first check the entity class, then
 * migrateLegacyUntitledMerchant reverts untitled villagers that still carry CUSTOM, and then
 * ensure does the switch if the current profession is NONE. The TEMP flag marks a switch that
 * onTradingPlayerChanged undoes once the trading player becomes null. The CUSTOM flag marks a
 * lasting switch for titled roaming villagers. The NONE and NITWIT registry entries are looked up
 * once and shared in static fields, and failures are swallowed so callers see no exceptions.
 */
package com.galraren.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Compatibility bridge for Villager Patrols villagers.
 *
 * <p>Villagers whose profession is NONE are switched to NITWIT so they can trade.
 * Untitled villagers get the switch only temporarily and are reverted to NONE once
 * the trading player is cleared; titled roaming villagers keep it.</p>
 */
public final class VillagerMerchantCompat {
    /**
     * Persistent-data key set when NONE was switched to NITWIT for a single trading session;
     * onTradingPlayerChanged reverts the switch and clears the key.
     */
    private static final String TEMP = "lumen_temp_merchant_profession";
    /**
     * Persistent-data key set for a lasting switch; an untitled villager that still carries it is
     * put back to NONE by migrateLegacyUntitledMerchant.
     */
    private static final String CUSTOM = "lumen_custom_merchant_profession";

    /**
     * Filled by loadProfessions, and either may stay null if the registry lookup fails; ensure can
     * later fill noneProfession from a profession whose text reads as none.
     */
    private static volatile Object noneProfession;
    private static volatile Object nitwitProfession;
    private static volatile boolean registryTried;
    /**
     * Keeps the console message to the first successful switch or the first failure.
     */
    private static volatile boolean logged;
    /**
     * Cached reflection handles filled lazily by canonicalIdentityName without locking; the name
     * field is taken from the class of the first identity object seen.
     */
    private static Method identityMethod;
    private static Field identityNameField;

    private VillagerMerchantCompat() {
    }

    /**
     * Does only the lasting switch, and only for villagers that are both roaming and titled; an
     * untitled villager just gets the migration step.
     */
    public static void ensureRoamingMerchantProfession(Object villager) {
        if (!isGenderedVillager(villager)) {
            return;
        }
        try {
            migrateLegacyUntitledMerchant(villager);
            if (isRoamingVillager(villager) && isTitled(villager)) {
                ensure(villager, false);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void ensureMerchantProfession(Object villager) {
        if (!isGenderedVillager(villager)) {
            return;
        }
        try {
            migrateLegacyUntitledMerchant(villager);
            // Titled roaming villagers keep NITWIT for good; every other villager is switched with
            // the TEMP flag, so the switch is undone when trading ends.
            if (isTitled(villager) && isRoamingVillager(villager)) {
                ensure(villager, false);
            } else {
                ensure(villager, true);
            }
        } catch (Throwable ignored) {
        }
    }

    public static void onTradingPlayerChanged(Object villager, Object player) {
        // Only a cleared trading player ends the session; any non-null player returns at once.
        if (player != null || !isGenderedVillager(villager)) {
            return;
        }
        // Without TEMP the NITWIT profession was not set by a temporary switch, so it is left
        // alone.
        if (!persistentBoolean(villager, TEMP)) {
            return;
        }
        try {
            loadProfessions();
            if (noneProfession == null || nitwitProfession == null) {
                return;
            }
            Object data = invokeNoArg(villager, "getVillagerData", "m_7141_");
            if (data == null) {
                return;
            }
            Object profession = invokeNoArg(data, "getProfession", "m_35571_");
            // The revert happens only if the profession is still NITWIT; a profession that changed
            // in the meantime is kept.
            if (same(profession, nitwitProfession)) {
                Object restored = withProfession(data, noneProfession);
                if (restored != null) {
                    setVillagerData(villager, restored);
                }
            }
        } catch (Throwable ignored) {
        } finally {
            // TEMP is cleared even when the lookup fails or nothing is reverted, so a later clear
            // of the trading player cannot undo a different switch.
            putPersistentBoolean(villager, TEMP, false);
        }
    }

    private static void migrateLegacyUntitledMerchant(Object villager) {
        // Titled villagers keep CUSTOM untouched; for untitled ones the finally block clears
        // CUSTOM whatever happens, so the migration runs at most once for each time the flag is
        // set.
        if (!persistentBoolean(villager, CUSTOM) || isTitled(villager)) {
            return;
        }
        try {
            loadProfessions();
            if (noneProfession == null || nitwitProfession == null) {
                return;
            }
            Object data = invokeNoArg(villager, "getVillagerData", "m_7141_");
            if (data == null) {
                return;
            }
            Object profession = invokeNoArg(data, "getProfession", "m_35571_");
            if (same(profession, nitwitProfession)) {
                Object restored = withProfession(data, noneProfession);
                if (restored != null) {
                    setVillagerData(villager, restored);
                }
            }
        } catch (Throwable ignored) {
        } finally {
            putPersistentBoolean(villager, CUSTOM, false);
        }
    }

    /**
     * Reads the villager data and profession, and needs a NITWIT entry. It then decides whether
     * the profession is NONE, writes a copy of the data with NITWIT, and only after a successful
     * write sets the flags: the temporary path sets TEMP and clears CUSTOM, while the lasting path
     * sets CUSTOM and leaves TEMP as it was.
     */
    private static void ensure(Object villager, boolean temporaryTradingLock) {
        try {
            Object data = invokeNoArg(villager, "getVillagerData", "m_7141_");
            if (data == null) {
                return;
            }
            Object profession = invokeNoArg(data, "getProfession", "m_35571_");
            if (profession == null) {
                return;
            }

            loadProfessions();
            if (nitwitProfession == null) {
                return;
            }

            // With no registry entry for NONE the test falls back to text: a profession printing
            // as "NONE" matches after lowercasing, "minecraft:none" matches by contains, and
            // "villager.none" matches by the suffix.
            boolean isNone = noneProfession != null
                    ? same(profession, noneProfession)
                    : String.valueOf(profession).toLowerCase().equals("none")
                    || String.valueOf(profession).toLowerCase().contains("minecraft:none")
                    || String.valueOf(profession).toLowerCase().endsWith(".none");
            if (!isNone) {
                return;
            }
            // A NONE matched by its text is kept, so that the switch can be reverted to it.
            if (noneProfession == null) {
                noneProfession = profession;
            }

            Object nitwitData = withProfession(data, nitwitProfession);
            // A false result means no setter was found, so no flag is written and the persistent
            // data stays in step with the entity.
            if (nitwitData == null || !setVillagerData(villager, nitwitData)) {
                return;
            }

            if (temporaryTradingLock) {
                putPersistentBoolean(villager, TEMP, true);
                // Clearing CUSTOM leaves the revert of a temporary switch to
                // onTradingPlayerChanged alone.
                putPersistentBoolean(villager, CUSTOM, false);
            } else {
                putPersistentBoolean(villager, CUSTOM, true);
            }
            if (!logged) {
                logged = true;
                System.out.println("[LumenCompat] Merchant fix 1.1.53: untitled villagers keep normal professions; NONE is temporary only during trading. Titled roaming merchants remain jobless specialty traders.");
            }
        } catch (Throwable failure) {
            if (!logged) {
                logged = true;
                System.out.println("[LumenCompat] Merchant profession bridge failed safely: " + failure);
            }
        }
    }

    /**
     * A villager counts as titled when its identity name is a key in
     * ExpandedVillagerTradeCompat.EFFECTS; any failure, such as a missing identity class, counts
     * as untitled.
     */
    private static boolean isTitled(Object villager) {
        try {
            String identity = canonicalIdentityName(villager);
            return identity != null
                    && ExpandedVillagerTradeCompat.EFFECTS != null
                    && ExpandedVillagerTradeCompat.EFFECTS.containsKey(identity);
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Calls the static currentIdentity(Object) on SkinIdentityCompat and reads the private "name"
     * field of the identity it returns; a null identity or a null name gives null.
     */
    private static String canonicalIdentityName(Object villager) throws Exception {
        if (identityMethod == null) {
            Class<?> bridge = Class.forName("com.galraren.compat.SkinIdentityCompat");
            identityMethod = bridge.getDeclaredMethod("currentIdentity", Object.class);
            identityMethod.setAccessible(true);
        }
        Object identity = identityMethod.invoke(null, villager);
        if (identity == null) {
            return null;
        }
        if (identityNameField == null) {
            identityNameField = identity.getClass().getDeclaredField("name");
            identityNameField.setAccessible(true);
        }
        Object value = identityNameField.get(identity);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * registryTried is set before any lookup and the method is synchronized, so the lookup runs
     * once: a failed attempt is not retried, and both professions may stay null for the rest of
     * the run. If VILLAGER_PROFESSIONS is missing, the first public field whose name contains both
     * VILLAGER and PROFESSION is used.
     */
    private static synchronized void loadProfessions() throws Exception {
        if (registryTried) {
            return;
        }
        registryTried = true;
        Class<?> forge = Class.forName("net.minecraftforge.registries.ForgeRegistries");
        Field field = null;
        try {
            field = forge.getField("VILLAGER_PROFESSIONS");
        } catch (Throwable ignored) {
            for (Field candidate : forge.getFields()) {
                String name = candidate.getName().toUpperCase();
                if (name.contains("VILLAGER") && name.contains("PROFESSION")) {
                    field = candidate;
                    break;
                }
            }
        }
        if (field == null) {
            return;
        }
        Object registry = field.get(null);
        noneProfession = registryValue(registry, "minecraft:none");
        nitwitProfession = registryValue(registry, "minecraft:nitwit");
    }

    /**
     * Tries the one-string ResourceLocation constructor first; otherwise the key is split at its
     * first colon, so "minecraft:nitwit" gives namespace "minecraft" and path "nitwit", and a key
     * without a colon gets the "minecraft" namespace. It returns the result of the first matching
     * getValue-style method, or null if there is none.
     */
    private static Object registryValue(Object registry, String key) throws Exception {
        Class<?> idClass = Class.forName("net.minecraft.resources.ResourceLocation");
        Object id;
        try {
            id = idClass.getConstructor(String.class).newInstance(key);
        } catch (NoSuchMethodException ignored) {
            int colon = key.indexOf(':');
            String namespace = colon < 0 ? "minecraft" : key.substring(0, colon);
            String path = colon < 0 ? key : key.substring(colon + 1);
            id = idClass.getConstructor(String.class, String.class).newInstance(namespace, path);
        }
        for (Method method : registry.getClass().getMethods()) {
            if ((method.getName().equals("getValue") || method.getName().equals("m_245544_"))
                    && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isAssignableFrom(idClass)) {
                return method.invoke(registry, id);
            }
        }
        return null;
    }

    /**
     * Tries the named methods in the order given, then any public one-argument method that accepts
     * the profession and whose return type fits the data class; public methods come in no fixed
     * order, so the fallback takes whichever matches first.
     */
    private static Object withProfession(Object data, Object profession) throws Exception {
        Class<?> professionClass = profession.getClass();
        for (String name : new String[]{"setProfession", "withProfession", "m_35565_"}) {
            for (Method method : data.getClass().getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isAssignableFrom(professionClass)) {
                    return method.invoke(data, profession);
                }
            }
        }
        for (Method method : data.getClass().getMethods()) {
            if (method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isAssignableFrom(professionClass)
                    && data.getClass().isAssignableFrom(method.getReturnType())) {
                return method.invoke(data, profession);
            }
        }
        return null;
    }

    /**
     * The named setters are searched through the declared methods of the class chain. The fallback
     * takes the first void one-argument method that accepts the data, starting from the most
     * specific class; true means a setter was invoked.
     */
    private static boolean setVillagerData(Object villager, Object data) throws Exception {
        for (String name : new String[]{"setVillagerData", "m_141967_", "m_34375_"}) {
            Method method = findOneArg(villager.getClass(), name, data.getClass());
            if (method != null) {
                method.invoke(villager, data);
                return true;
            }
        }
        for (Class<?> type = villager.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isAssignableFrom(data.getClass())
                        && method.getReturnType() == void.class) {
                    method.setAccessible(true);
                    method.invoke(villager, data);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks from the given class up through its superclasses, so a subclass method wins over an
     * inherited one with the same name.
     */
    private static Method findOneArg(Class<?> type, String name, Class<?> arg) {
        for (; type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isAssignableFrom(arg)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    /**
     * Only methods declared in the class chain are found. It returns null when no name matches,
     * and callers treat that null the same way as a missing value.
     */
    private static Object invokeNoArg(Object target, String... names) throws Exception {
        for (String name : names) {
            for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
                try {
                    Method method = type.getDeclaredMethod(name);
                    method.setAccessible(true);
                    return method.invoke(target);
                } catch (NoSuchMethodException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * A villager counts as roaming if either of the two persistent flags is true.
     */
    private static boolean isRoamingVillager(Object villager) {
        return persistentBoolean(villager, "lumen_natural_villager")
                || persistentBoolean(villager, "villagerpatrols_event_entity");
    }

    /**
     * Reads the flag through getPersistentData and the first getBoolean(String) found; a missing
     * data object, a missing method or any failure gives false.
     */
    private static boolean persistentBoolean(Object entity, String key) {
        try {
            Object persistent = invokeNoArg(entity, "getPersistentData");
            if (persistent == null) {
                return false;
            }
            for (Method method : persistent.getClass().getMethods()) {
                if ((method.getName().equals("getBoolean") || method.getName().equals("m_128471_"))
                        && method.getParameterCount() == 1
                        && method.getParameterTypes()[0] == String.class) {
                    return Boolean.TRUE.equals(method.invoke(persistent, key));
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Writes through the first putBoolean(String, boolean) found; if nothing matches or a call
     * fails, nothing is written.
     */
    private static void putPersistentBoolean(Object entity, String key, boolean value) {
        try {
            Object persistent = invokeNoArg(entity, "getPersistentData");
            if (persistent == null) {
                return;
            }
            for (Method method : persistent.getClass().getMethods()) {
                if ((method.getName().equals("putBoolean") || method.getName().equals("m_128379_"))
                        && method.getParameterCount() == 2
                        && method.getParameterTypes()[0] == String.class
                        && method.getParameterTypes()[1] == boolean.class) {
                    method.invoke(persistent, key, value);
                    return;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Compares class names up the hierarchy, so subclasses of either entity class also match
     * without the classes being loaded here.
     */
    private static boolean isGenderedVillager(Object villager) {
        if (villager == null) {
            return false;
        }
        for (Class<?> type = villager.getClass(); type != null; type = type.getSuperclass()) {
            String name = type.getName();
            if (name.equals("com.javic.villagerpatrols.entity.MaleVillagerEntity")
                    || name.equals("com.javic.villagerpatrols.entity.FemaleVillagerEntity")) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }
}
