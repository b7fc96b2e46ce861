/*
 * Extends companion skin selection past the variants that SkinIdentityCompat handles. Indices at
 * or above a per-sex base map onto six extra male and twenty-four extra female skins, and each
 * extra skin has a display name and a stable string id. Lower indices, and anything this class
 * cannot match, are passed on to SkinIdentityCompat. Every access to entities, name components and
 * tags goes through reflection, and failures are swallowed and replaced by 0, null or an empty
 * string. Identity is saved to a tag as the extra id and restored by looking that id up again, so
 * the names and ids arrays must keep the same index order.
 */
package com.galraren.compat;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public final class CompanionIdentityExtensionCompat {
    // Extra skins are numbered after the mod's own variants.
    static final int MALE_BASE = 98;
    static final int FEMALE_BASE = 65;

    /**
     * Indexed in step with MALE_IDS: entry i of both arrays describes the same skin, and
     * restoreIdentity relies on that pairing.
     */
    static final String[] MALE_NAMES = {
        "Decadence", "Ludecriz", "Ube, The End Jester", "Dabi, The Nether Soul", "Santa Claus, The Christmas Miracle", "Adekines"
    };
    /**
     * Written to tags and used as texture file names, so each entry must keep matching the name at
     * the same index.
     */
    private static final String[] MALE_IDS = {
        "mx_018638629d9e", "mx_19c4d6c945a9", "mx_37649d3c89a4", "mx_7c40d546fd85", "mx_98466134c247", "mx_f5b9c9ceaf9e"
    };
    static final String[] FEMALE_NAMES = {
        "Raven", "Salli Mae", "Lecroix", "Uobeival", "Umbrea, The Shadow Seamstress", "Ethel, The Fairy Whisperer",
        "Axelotela, The Axolotl Artisan", "Nefera", "Pumpkina, The Halloween Enthusiast", "Sessens",
        "Pasetela, The Pastel Architect", "Poi", "Princess Bubblegum, The Candy Princess", "Yvonne",
        "Sheelee", "Domo, The Plush Collector", "Illuvine, The Fallen Star", "Peach", "Flambe",
        "Reindeera, The Winter Courier", "Aphrodite, The Love Witch", "Vevaine", "Arcanyx", "Abi The Astronaut"
    };
    private static final String[] FEMALE_IDS = {
        "fx_3e606dbd6147", "fx_f274d3ad49a8", "fx_e34ccb7f465c", "fx_2c59f2cfc20e",
        "fx_d7e11af986d2", "fx_9d9ba2f26e04", "fx_011d64b9ce99",
        "fx_caf32311e1b3", "fx_ae84734f836e", "fx_c7ae7dbbe34c",
        "fx_efa213b0e231", "fx_889f518069aa", "fx_514363c75c44",
        "fx_1c688c91af0e", "fx_8089a18d11f7", "fx_22bb41b98d0b",
        "fx_9c9b54b0bb9e", "fx_e0a5b49087fd", "fx_924f4ada7468",
        "fx_7dd57e8e4e07", "fx_ae2548f237a1", "fx_89738202c39d",
        "fx_e14e4897ab37", "fx_ea9ee3173da0"
    };

    /**
     * Must stay below the name arrays: static fields initialise in text order, and
     * loadManagedNames reads MALE_NAMES and FEMALE_NAMES, which would still be null if this line
     * moved above them.
     */
    private static final Set<String> MANAGED_NAMES = loadManagedNames();
    private static final String EXTRA_NBT = "LumenExtraSkinId";

    private CompanionIdentityExtensionCompat() {}

    /**
     * There are 98 variants handled by SkinIdentityCompat plus 6 extra, giving 104; femaleCount
     * gives 65 + 24 = 89.
     */
    public static int maleCount() { return MALE_BASE + MALE_IDS.length; }
    public static int femaleCount() { return FEMALE_BASE + FEMALE_IDS.length; }

    public static void applyMaleIdentity(Object entity, int variant) {
        // floorMod wraps any int, negatives included, into 0..103, so -1 becomes 103, which is
        // MALE_NAMES[5].
        int v = Math.floorMod(variant, maleCount());
        if (v < MALE_BASE) { SkinIdentityCompat.applyMaleIdentity(entity, v); return; }
        setManagedName(entity, MALE_NAMES[v - MALE_BASE]);
    }

    public static void applyFemaleIdentity(Object entity, int variant) {
        // Same wrap over 0..88, so variant 70 gives FEMALE_NAMES[5].
        int v = Math.floorMod(variant, femaleCount());
        if (v < FEMALE_BASE) { SkinIdentityCompat.applyFemaleIdentity(entity, v); return; }
        setManagedName(entity, FEMALE_NAMES[v - FEMALE_BASE]);
    }

    public static Object maleSlimTextureForEntity(Object entity) {
        // intCall yields 0 when the getter is missing, which falls below the base and goes to
        // SkinIdentityCompat.
        int v = intCall(entity, "getTextureVariant");
        if (v >= MALE_BASE && v < maleCount()) return extraTexture(false, v - MALE_BASE);
        return SkinIdentityCompat.maleSlimTextureForEntity(entity);
    }

    public static Object femaleSlimTextureForEntity(Object entity) {
        int v = intCall(entity, "getTextureVariant");
        if (v >= FEMALE_BASE && v < femaleCount()) return extraTexture(true, v - FEMALE_BASE);
        return SkinIdentityCompat.femaleSlimTextureForEntity(entity);
    }

    public static Object slimTextureForEntity(Object entity) {
        // Matches exact class names only, so a subclass of either entity takes the generic path.
        String cls = entity == null ? "" : entity.getClass().getName();
        if (cls.equals("com.example.boymod.BoyfriendEntity")) return maleSlimTextureForEntity(entity);
        if (cls.equals("com.example.cringymod.GirlfriendEntity")) return femaleSlimTextureForEntity(entity);
        return SkinIdentityCompat.slimTextureForEntity(entity);
    }

    public static int humanCompanionPoolSize(int base, Object entity) {
        // A sex of 1 counts as female; any other value, including 0 from a failed call, counts as
        // male. For example, base 10 for a female gives 10 + 89 = 99.
        int sex = intCall(entity, "getSex");
        return base + (sex == 1 ? femaleCount() : maleCount());
    }

    public static void applyHumanCompanionIdentity(Object entity) {
        if (entity == null) return;
        int sex = intCall(entity, "getSex");
        // Skin numbers below the native length are the companion's own skins and are left alone.
        // Above it, extraIndex counts from the first added skin: with a native length of 10,
        // female skin 78 gives extraIndex 68 and idx 3, which is Uobeival.
        int nativeLen = humanNativeLength(sex);
        int skin = intCall(entity, "getCompanionSkin");
        if (skin < nativeLen) return;
        int extraIndex = skin - nativeLen;
        int base = sex == 1 ? FEMALE_BASE : MALE_BASE;
        // Extra indices under the base belong to SkinIdentityCompat's own variants.
        if (extraIndex < base) { SkinIdentityCompat.applyHumanCompanionIdentity(entity); return; }
        int idx = extraIndex - base;
        String[] names = sex == 1 ? FEMALE_NAMES : MALE_NAMES;
        if (idx >= 0 && idx < names.length) setManagedName(entity, names[idx]);
    }

    public static Object humanCompanionTexture(Object entity) {
        if (entity == null) return SkinIdentityCompat.humanCompanionTexture(entity);
        int sex = intCall(entity, "getSex");
        int nativeLen = humanNativeLength(sex);
        int extraIndex = intCall(entity, "getCompanionSkin") - nativeLen;
        int base = sex == 1 ? FEMALE_BASE : MALE_BASE;
        // Uses the same numbering as applyHumanCompanionIdentity; an idx past the id array falls
        // through to SkinIdentityCompat.
        if (extraIndex >= base) {
            int idx = extraIndex - base;
            String[] ids = sex == 1 ? FEMALE_IDS : MALE_IDS;
            if (idx >= 0 && idx < ids.length) return extraTexture(sex == 1, idx);
        }
        return SkinIdentityCompat.humanCompanionTexture(entity);
    }

    public static void writeIdentity(Object entity, Object tag) {
        // Entities not on an extra skin keep SkinIdentityCompat's tag format.
        ExtraIdentity extra = currentExtra(entity);
        if (extra == null) { SkinIdentityCompat.writeIdentity(entity, tag); return; }
        tagPutString(tag, EXTRA_NBT, extra.id);
        // The regular skin key is cleared next to the extra id, so a saved extra skin carries no
        // leftover regular skin id.
        tagPutString(tag, "LumenSkinId", "");
        tagPutString(tag, "LumenManagedIdentityName", extra.name);
    }

    public static void restoreIdentity(Object entity, Object tag) {
        // tagGetString turns a null tag or a failed read into an empty string, which sends the
        // call to SkinIdentityCompat.
        String id = tagGetString(tag, EXTRA_NBT);
        if (id == null || id.isEmpty()) { SkinIdentityCompat.restoreIdentity(entity, tag); return; }
        // Both arrays are searched because the id's prefix is not checked; an id that does not fit
        // the entity's type or sex falls through to SkinIdentityCompat.
        int maleIndex = indexOf(MALE_IDS, id);
        int femaleIndex = indexOf(FEMALE_IDS, id);
        String cls = entity == null ? "" : entity.getClass().getName();
        if (cls.equals("com.example.boymod.BoyfriendEntity") && maleIndex >= 0) {
            invokeIntSetter(entity, "setTextureVariant", MALE_BASE + maleIndex);
            setManagedName(entity, MALE_NAMES[maleIndex]);
            return;
        }
        if (cls.equals("com.example.cringymod.GirlfriendEntity") && femaleIndex >= 0) {
            invokeIntSetter(entity, "setTextureVariant", FEMALE_BASE + femaleIndex);
            setManagedName(entity, FEMALE_NAMES[femaleIndex]);
            return;
        }
        // Human companions store extra skins after their native skins and the per-sex base,
        // mirroring humanCompanionTexture; with native length 10, female index 3 is stored as 78.
        if (cls.startsWith("com.github.justinwon777.humancompanions.")) {
            int sex = intCall(entity, "getSex");
            int nativeLen = humanNativeLength(sex);
            if (sex == 1 && femaleIndex >= 0) {
                invokeIntSetter(entity, "setCompanionSkin", nativeLen + FEMALE_BASE + femaleIndex);
                setManagedName(entity, FEMALE_NAMES[femaleIndex]);
                return;
            }
            if (sex != 1 && maleIndex >= 0) {
                invokeIntSetter(entity, "setCompanionSkin", nativeLen + MALE_BASE + maleIndex);
                setManagedName(entity, MALE_NAMES[maleIndex]);
                return;
            }
        }
        SkinIdentityCompat.restoreIdentity(entity, tag);
    }

    static ExtraIdentity currentExtra(Object entity) {
        // Returns null whenever the current variant is not an extra one, which writeIdentity
        // treats as the regular case.
        if (entity == null) return null;
        String cls = entity.getClass().getName();
        if (cls.equals("com.example.boymod.BoyfriendEntity")) {
            int idx = intCall(entity, "getTextureVariant") - MALE_BASE;
            return idx >= 0 && idx < MALE_IDS.length ? new ExtraIdentity(MALE_IDS[idx], MALE_NAMES[idx]) : null;
        }
        if (cls.equals("com.example.cringymod.GirlfriendEntity")) {
            int idx = intCall(entity, "getTextureVariant") - FEMALE_BASE;
            return idx >= 0 && idx < FEMALE_IDS.length ? new ExtraIdentity(FEMALE_IDS[idx], FEMALE_NAMES[idx]) : null;
        }
        if (cls.startsWith("com.github.justinwon777.humancompanions.")) {
            int sex = intCall(entity, "getSex");
            int nativeLen = humanNativeLength(sex);
            // Subtracts the native length and the per-sex base in one step; idx is negative for
            // native or regular variants.
            int idx = intCall(entity, "getCompanionSkin") - nativeLen - (sex == 1 ? FEMALE_BASE : MALE_BASE);
            String[] ids = sex == 1 ? FEMALE_IDS : MALE_IDS;
            String[] names = sex == 1 ? FEMALE_NAMES : MALE_NAMES;
            return idx >= 0 && idx < ids.length ? new ExtraIdentity(ids[idx], names[idx]) : null;
        }
        return null;
    }

    /**
     * Reads SkinIdentityCompat's private helper by reflection; any failure yields 0, which makes
     * every skin number count as past the native skins.
     */
    private static int humanNativeLength(int sex) {
        try {
            Method m = SkinIdentityCompat.class.getDeclaredMethod("humanNativeLength", Integer.TYPE);
            m.setAccessible(true);
            Object out = m.invoke(null, sex);
            return out instanceof Number ? ((Number) out).intValue() : 0;
        } catch (Throwable ignored) { return 0; }
    }

    private static Object extraTexture(boolean female, int index) {
        try {
            String[] ids = female ? FEMALE_IDS : MALE_IDS;
            // Out-of-range indices fall back to slot 0 of the regular slim texture, as does any
            // exception while building the location.
            if (index < 0 || index >= ids.length) return female ? SkinIdentityCompat.femaleSlimTexture(0) : SkinIdentityCompat.maleSlimTexture(0);
            return resource("lumencompatfixes:textures/entity/villager_extra/" + (female ? "female/" : "male/") + ids[index] + ".png");
        } catch (Throwable ignored) {
            return female ? SkinIdentityCompat.femaleSlimTexture(0) : SkinIdentityCompat.maleSlimTexture(0);
        }
    }

    private static Object resource(String path) throws Exception {
        // Tries the single-string constructor first. Where only the two-string form exists, the
        // path is split at the first colon, giving namespace lumencompatfixes and the rest as the
        // path.
        Class<?> rl = Class.forName("net.minecraft.resources.ResourceLocation");
        try { return rl.getConstructor(String.class).newInstance(path); }
        catch (NoSuchMethodException ignored) {
            int c = path.indexOf(':');
            return rl.getConstructor(String.class, String.class).newInstance(path.substring(0, c), path.substring(c + 1));
        }
    }

    static int intCall(Object obj, String name) {
        // Non-numeric results, nulls and any thrown error all become 0.
        try { Object out = invokeNoArg(obj, name); return out instanceof Number ? ((Number) out).intValue() : 0; }
        catch (Throwable ignored) { return 0; }
    }

    /**
     * Walks up the superclasses so private and inherited no-argument methods are found. Throws
     * NoSuchMethodException if none matches, so invokeAnyNoArg goes on to the next name.
     */
    private static Object invokeNoArg(Object obj, String name) throws Exception {
        // A null object returns null rather than throwing, so intCall turns it into 0.
        if (obj == null) return null;
        Class<?> cls = obj.getClass();
        while (cls != null) {
            try { Method m = cls.getDeclaredMethod(name); m.setAccessible(true); return m.invoke(obj); }
            catch (NoSuchMethodException ignored) { cls = cls.getSuperclass(); }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * Tries an int-taking method with the given name up the class chain. When none exists, it
     * writes the first int field whose name contains "skin", whatever setter name was passed. All
     * errors are swallowed, so a failed set leaves the entity unchanged.
     */
    private static void invokeIntSetter(Object obj, String name, int value) {
        if (obj == null) return;
        try {
            Class<?> cls = obj.getClass();
            while (cls != null) {
                try { Method m = cls.getDeclaredMethod(name, Integer.TYPE); m.setAccessible(true); m.invoke(obj, value); return; }
                catch (NoSuchMethodException ignored) { cls = cls.getSuperclass(); }
            }
            cls = obj.getClass();
            while (cls != null) {
                for (Field f : cls.getDeclaredFields()) {
                    if (f.getType() == Integer.TYPE && f.getName().toLowerCase().contains("skin")) {
                        f.setAccessible(true); f.setInt(obj, value); return;
                    }
                }
                cls = cls.getSuperclass();
            }
        } catch (Throwable ignored) {}
    }

    private static String customName(Object entity) {
        try {
            // A false hasCustomName means no name. A null or non-Boolean result goes on to read
            // the name component, and a missing component also gives null.
            Object has = invokeAnyNoArg(entity, "m_8077_", "hasCustomName");
            if (has instanceof Boolean hasName && !hasName) return null;
            Object component = invokeAnyNoArg(entity, "m_7770_", "getCustomName");
            if (component == null) return null;
            // getString turns the component into plain text so it can be compared with
            // MANAGED_NAMES.
            Object s = component.getClass().getMethod("getString").invoke(component);
            return s == null ? null : String.valueOf(s);
        } catch (Throwable ignored) { return null; }
    }

    private static Object invokeAnyNoArg(Object obj, String... names) throws Exception {
        // Each failing name is skipped; null comes back when none work, which callers read as no
        // value.
        for (String name : names) {
            try { return invokeNoArg(obj, name); } catch (Throwable ignored) {}
        }
        return null;
    }

    private static void setManagedName(Object entity, String name) {
        String current = customName(entity);
        // A custom name outside the managed set is kept. Only an unnamed entity, or one carrying a
        // managed name, is renamed, so switching between extra skins updates the name.
        if (current != null && !MANAGED_NAMES.contains(current)) return;
        setCustomName(entity, name);
    }

    private static void setCustomName(Object entity, String value) {
        try {
            Class<?> component = Class.forName("net.minecraft.network.chat.Component");
            Method literal = null;
            // Tries each factory name in turn and stops at the first public one taking a String;
            // without one, nothing is renamed.
            for (String n : new String[] {"m_237113_", "literal"}) {
                try { literal = component.getMethod(n, String.class); break; } catch (NoSuchMethodException ignored) {}
            }
            if (literal == null) return;
            Object text = literal.invoke(null, value);
            // Calls the first public one-argument method under either name; getMethods has no
            // fixed order, so which overload runs is not fixed.
            for (Method m : entity.getClass().getMethods()) {
                String name = m.getName();
                if (!(name.equals("m_6593_") || name.equals("setCustomName")) || m.getParameterCount() != 1) continue;
                m.invoke(entity, text); return;
            }
        } catch (Throwable ignored) {}
    }

    private static Set<String> loadManagedNames() {
        final Set<String> set = new HashSet<String>();
        // Reads one name per line from the bundled list, trimmed and skipping blank lines; a
        // missing resource or read error leaves the set empty before the built-in names are added.
        try (InputStream in = CompanionIdentityExtensionCompat.class.getClassLoader().getResourceAsStream("assets/lumencompatfixes/managed_identity_names.txt")) {
            if (in != null) {
                try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = r.readLine()) != null) if (!line.isBlank()) set.add(line.trim());
                }
            }
        } catch (Throwable ignored) {}
        // The built-in names are always added, so names this class sets stay replaceable even
        // without the resource.
        for (String s : MALE_NAMES) set.add(s);
        for (String s : FEMALE_NAMES) set.add(s);
        return set;
    }

    private static void tagPutString(Object tag, String key, String value) {
        if (tag == null) return;
        try {
            // Uses the first public two-argument method under the first name that has one; a null
            // tag writes nothing.
            for (String name : new String[] {"m_128359_", "putString"}) {
                for (Method m : tag.getClass().getMethods()) {
                    if (!m.getName().equals(name) || m.getParameterCount() != 2) continue;
                    m.invoke(tag, key, value); return;
                }
            }
        } catch (Throwable ignored) {}
    }

    private static String tagGetString(Object tag, String key) {
        if (tag == null) return "";
        try {
            // Returns the result of the first public one-argument method found, and an empty
            // string for a null result or any failure.
            for (String name : new String[] {"m_128461_", "getString"}) {
                for (Method m : tag.getClass().getMethods()) {
                    if (!m.getName().equals(name) || m.getParameterCount() != 1) continue;
                    Object out = m.invoke(tag, key);
                    return out == null ? "" : String.valueOf(out);
                }
            }
        } catch (Throwable ignored) {}
        return "";
    }

    private static int indexOf(String[] values, String value) {
        // Linear search with equals; -1 means not found, and callers check for it before indexing.
        for (int i = 0; i < values.length; i++) if (values[i].equals(value)) return i;
        return -1;
    }

    /**
     * Pairs a stable id with its display name so writeIdentity can save both.
     */
    static final class ExtraIdentity {
        final String id;
        final String name;
        ExtraIdentity(String id, String name) { this.id = id; this.name = name; }
    }
}
