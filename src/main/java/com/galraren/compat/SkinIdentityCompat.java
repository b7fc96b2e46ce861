/*
 * Gives entities of several companion and villager classes a shared pool of skins and matching
 * display names, reaching those classes only through reflection on class and method names given as
 * strings. An entity's numeric skin field is reduced into the male or female ID list, and that one
 * index picks both the texture location, which is built lazily and cached, and the display name.
 * writeIdentity stores the chosen ID and whether the entity still bears its pool name, and
 * restoreIdentity reads them back, remaps older numbering, resets the skin field and, where
 * allowed, the name. Most reflection failures fall back to 0, empty text, false or null instead of
 * throwing.
 */
package com.galraren.compat;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.UUID;

public final class SkinIdentityCompat {
    /**
     * Namespace of every texture location built in resource; the path under it is assembled there.
     */
    private static final String MODID = "lumencompatfixes";
    /**
     * NBT key holding the stored ID string, or an empty string when the entity has no pool
     * identity.
     */
    private static final String NBT_ID = "LumenSkinId";
    /**
     * NBT key holding whether the entity's custom name equalled its pool name at save time;
     * restoreIdentity renames only when this is true or the tag predates the key.
     */
    private static final String NBT_MANAGED = "LumenManagedIdentityName";
    // Set while an identity is read back from NBT so the apply* hooks do not rename the entity meanwhile.
    private static final ThreadLocal<Boolean> RESTORING = ThreadLocal.withInitial(() -> Boolean.FALSE);
    /**
     * Each ID is both the texture file name and the value saved under NBT_ID; restoreIdentity
     * picks the pool from the first character, so male IDs must not start with 'f'.
     */
    private static final String[] MALE_IDS = new String[]{"m_5767a97c8c23", "m_19f4176df139", "m_787d4292ad07", "m_8a0359d3bb35", "m_e980bf6cc8cd", "m_66af14bf427f", "m_e44daf9b489c", "m_799aabeac49c", "m_cef3c0b61d9e", "m_23d0f7648eda", "m_458022139dc3", "m_353820f87d6f", "m_b7b315370a88", "m_c6c91d377118", "m_4ca7f0ed3b31", "m_eb2734149dc4", "m_f3f686489d33", "m_ba9ae81ceaf0", "m_a60034b301d5", "m_e221c887887b", "m_56ad6fc4896b", "m_2ad8711e4c25", "m_fb02f83928a9", "m_f205940a84d8", "m_a2ce496d941e", "m_22b325eb8c22", "m_4d156909d93a", "m_f956a2aed439", "m_04fe1c1946e3", "m_faf407fa708e", "m_2fe69b96ab0c", "m_552d091ca50f", "m_f6647df70138", "m_68d036cd0284", "m_6e950958a82f", "m_131f345b3519", "m_d78cdb18fb8a", "m_6988fc23e85d", "m_5d357ea819b7", "m_9f506950d1a3", "m_9807a805e5af", "m_dcf537cbbcae", "m_bde2faaf94d5", "m_77abaf700c0b", "m_4d4c26f3b314", "m_68b7bf0d9ff9", "m_56b5ea523fdc", "m_1a5199d51958", "m_e025ab7761db", "m_f2b220ac98ee", "m_b6c0abbfdc75", "m_5ba632e50fe9", "m_d21190bc88a6", "m_57c21ac0090c", "m_51fac909fe19", "m_6347a873ec1d", "m_2a658d348d6f", "m_cb3a9d1934eb", "m_2f82cb1d07a3", "m_9b5e254cfcfc", "m_44ba6590e25c", "m_85d7a9033f43", "m_c3647e8f5277", "m_7c78c4971999", "m_9e6de02d3c80", "m_673dafc69e6f", "m_6b59677fec92", "m_21aef94e9b2e", "m_9b558a8ec44e", "m_b786082726e7", "m_0122f380bd6b", "m_9ba51ab329af", "m_bf528513f7a2", "m_6fe167a6b8df", "m_574b65a046f1", "m_3fe8b803f986", "m_fe70468c0857", "m_4e0e0fcfd6ec", "m_4e09183c739a", "m_5bfe096b1945", "m_9d1640d9fde9", "m_95ac9b8c7000", "m_1fa45c3e25d4", "m_94dc74b5ff89", "m_338a4903d0a7", "m_d111bafe4711", "m_de1cefba0ddd", "m_ac042c1dde66", "m_e66b2f8d1807", "m_a0ba59a115f0", "m_08b8749c6fac", "m_6f599ac55400", "m_63a07f9641cb", "m_c1df50e7d397", "m_338a9c9efa6b", "m_c60571c41082", "m_d7c7735f67a5", "m_86b959d33402"};
    /**
     * Display names share their index with MALE_IDS, so index i of the skin and index i of the
     * name belong together; a custom name found in this list counts as replaceable.
     */
    private static final String[] MALE_NAMES = new String[]{"Mason", "Ryder", "Finn", "Julian", "Nico", "Theo", "Jace", "Owen", "Miles", "Damian", "Arthur", "Kai", "Elias", "Liam", "Cole", "Asher", "Dylan", "Rowan", "Lucian", "Noel", "Felix", "Darius, The Huntsman", "Bruno", "Garrick", "Kellan", "Ronan", "Tobias", "Orion, The Riftwalker", "Aster", "Ashen", "Parker", "Shark Kid", "Purpo", "Rafe", "Boreal, The Winterborn", "Soren", "Kieran", "Silas", "Corvin", "Vesper, The Hollow Gentleman", "Alden", "Abelstore, The Charming Muse", "Alvamos", "Arlan", "Morrow", "Basil", "Bonnie", "Brazy", "Business Squidman", "CHEESEBURGER", "Cloud 9", "Coolio", "Creepy Guy", "DanTDM", "Davon", "December", "Doge", "Doomdread, The Black Sentinel", "Dracula, The Vampire Lord", "Dude Brah", "Dude", "Jaxel, The Painted Fool", "Caelum, The Astral Drifter", "Eclipsis, The Moonbound", "Ekane", "Endeavor, The Arcane Vanguard", "Exisaal, The Neon Warden", "Fou", "Galaxy Boy, The Starbound", "Glasuro", "Kaisen, The Frostblade", "Kitsuba, The Foxfire Rogue", "Linnie", "Locklace, The Smoke Artist", "Loid", "Lune", "Nave", "Nebulos, The Cosmic Explorer", "Ninja Boy", "Noir", "Patrick", "Rainboo", "Reed", "Robin", "sans", "Saylum Souvlaki", "Seisu", "Sir Duck", "Skoll, The Lunar Beast", "Spidey", "Stampylonghead", "Swag Duck", "TV Man", "Twink", "Val", "Xyz", "Zoimber, The Deathly Hallow", "Zombie Boy"};
    private static final String[] FEMALE_IDS = new String[]{"f_5175507063e5", "f_d736283ecf7e", "f_92b65693a8e0", "f_5b4ee5e0c9d2", "f_4f12dd14cce1", "f_0e8074134d81", "f_57ebdce7ccfe", "f_19c210b683ba", "f_c7e7083df88b", "f_d43f71d35555", "f_e7b56b89126d", "f_af90c4fcab4f", "f_1b093bf22a0f", "f_dd6613dea834", "f_200d140b09d0", "f_e8d7fe2359ff", "f_57eda385c603", "f_2b17c2f0b24e", "f_2ac0f8a0b7f0", "f_75ccdc9f28a1", "f_6940426b923f", "f_698dbeda527c", "f_179f9f4eca06", "f_669ae2d9a928", "f_23c2cc2c269a", "f_5e7fdb7723b7", "f_dba0f53b133e", "f_9873a8028dcb", "f_4a77d7084497", "f_be4d3f070d79", "f_bd204922c052", "f_ffc375474028", "f_b636bad0d423", "f_d7c6bec31aab", "f_665e1f8ef110", "f_67d3949f89fd", "f_ec1e6efda4bd", "f_1c2a64d09acb", "f_2547e3bec66a", "f_e7a02a1d394c", "f_e8dd70e3552f", "f_a873b31c1157", "f_3d51e8a87503", "f_6a88c8c7a66b", "f_1696244a9fdd", "f_2a0d61c3b899", "f_ed7f24b25b29", "f_97d1b4c1f75e", "f_9bbee7b4e616", "f_f79178841e7d", "f_9c56aeb982cb", "f_a1a1a5969695", "f_f1fda4068ca3", "f_0adfede82fbe", "f_262d13059459", "f_77bb98ee1ab1", "f_fdd08c4674fa", "f_2bc15bf34d30", "f_ff5ec691f998", "f_2d44a3d867d4", "f_763d4c4b0cda", "f_7b013ac23c59", "f_e1b19b387175", "f_aa11de6cfcde", "f_a0d61ec5a3eb"};
    private static final String[] FEMALE_NAMES = new String[]{"Mirelle", "Rosalie", "Nerissa", "Elowen, The Verdant Grace", "Abyssa, The Void Elf", "Adobe", "Agartha, The Undead Raver", "Alee", "Alice", "Aura, The Flower Keeper", "Beeshe", "Catgirl", "Vespera", "Celeste", "Chara, The Fallen Child", "Chiaki Nanami", "Circes", "Clawdeen", "Cool Chic", "Desdemonda", "Destiny", "Astraea", "Kaede", "Echo", "Eden", "Endie, The Enderman Girl", "Equixa, The Star Mother", "Seraphine, The Dreamweaver", "Marceline", "Frieren, The Gale Sage", "Furina", "Glimmer", "Hu Tao", "Hyane", "Icelass", "Jazmine", "Kawaii Girl", "Kayklaus, The Golden Empress", "Kokomi", "Kuromi", "Laluvu", "LDShadowLady", "Lila", "Lilia", "Loca", "Lovelace", "Luden", "Miku", "Mortena", "Ms. General", "Mushira", "Neo", "Onesie", "Rima", "Rose", "Satana, The Devil's Mistress", "Scyphozia", "Sinistress, The Night Bloom", "Slushi", "Sparkle, The Masked Fool", "Swaggy Girl", "Violeta", "Voleren", "Xoloxa", "Yoi"};
    // Maps an old boyfriend texture variant to an index into MALE_IDS.
    private static final int[] LEGACY_BF_TO_MALE = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 13, 18, 19, 20, 21, 22, 23, 24, 25, 14, 26, 27, 22, 28, 29, 30, 31, 32, 33, 34, 35, 36, 22};
    /**
     * Default names from older villager data; restoreIdentity and applyVPIdentity treat these as
     * replaceable, so a villager still carrying one gets its pool name.
     */
    private static final String[] OLD_VP_MALE_NAMES = new String[]{"Adam", "Adrian", "Alexander", "Arthur", "Benjamin", "Caleb", "Daniel", "David", "Elias", "Ethan", "Felix", "Gabriel", "Henry", "Isaac", "Jacob", "James", "Julian", "Liam", "Lucas", "Noah", "Oliver", "Owen", "Samuel", "Thomas", "William"};
    private static final String[] OLD_VP_FEMALE_NAMES = new String[]{"Abigail", "Alice", "Amelia", "Anna", "Audrey", "Ava", "Bella", "Caroline", "Charlotte", "Chloe", "Clara", "Daisy", "Eleanor", "Eliza", "Ella", "Emily", "Emma", "Evelyn", "Fiona", "Grace", "Hazel", "Isabella", "Julia", "Lily", "Lucy", "Mia", "Nora", "Olivia", "Sophia", "Violet"};
    /**
     * Lazily filled texture caches, one slot per ID and one array per sex and arm style; resource
     * also locks on the array itself.
     */
    private static final Object[] MALE_SLIM = new Object[MALE_IDS.length];
    private static final Object[] MALE_WIDE = new Object[MALE_IDS.length];
    private static final Object[] FEMALE_SLIM = new Object[FEMALE_IDS.length];
    private static final Object[] FEMALE_WIDE = new Object[FEMALE_IDS.length];
    /**
     * Reflective constructor for the resource location type, looked up on the first texture
     * request and reused afterwards.
     */
    private static Constructor<?> resourceCtor;

    private SkinIdentityCompat() {
    }

    public static int maleCount() {
        return MALE_IDS.length;
    }

    public static int femaleCount() {
        return FEMALE_IDS.length;
    }

    /**
     * floorMod keeps negative input in range, for example mod(-1, 5) is 4, so a skin index of 0 on
     * a one-based villager wraps to the last ID.
     */
    private static int mod(int value, int modulus) {
        return Math.floorMod(value, modulus);
    }

    /**
     * Double-checked caching: the unlocked read serves the common case, and the second read under
     * the array's lock stops two threads from both building the same slot. Unlike the other
     * helpers, a failure here throws IllegalStateException instead of returning a default.
     */
    private static Object resource(boolean female, boolean slim, int index) {
        String[] ids = female ? FEMALE_IDS : MALE_IDS;
        Object[] textures = female ? (slim ? FEMALE_SLIM : FEMALE_WIDE) : (slim ? MALE_SLIM : MALE_WIDE);
        int mod = mod(index, ids.length);
        Object cached = textures[mod];
        if (cached != null) { return cached; }
        synchronized (textures) {
            cached = textures[mod];
            if (cached != null) { return cached; }
            try {
                if (resourceCtor == null) {
                    Class<?> resourceClass = Class.forName("net.minecraft.resources.ResourceLocation");
                    resourceCtor = resourceClass.getConstructor(String.class, String.class);
                    resourceCtor.setAccessible(true);
                }
                // Example: female, slim, index 2 gives "textures/entity/identity/slim/female/"
                // followed by FEMALE_IDS[2] and ".png" in the MODID namespace.
                String path = "textures/entity/identity/" + (slim ? "slim/" : "wide/") + (female ? "female/" : "male/") + ids[mod] + ".png";
                cached = resourceCtor.newInstance(MODID, path);
                textures[mod] = cached;
                return cached;
            } catch (Throwable t) {
                throw new IllegalStateException("Lumen identity texture could not be constructed", t);
            }
        }
    }

    public static Object maleSlimTexture(int index) { return resource(false, true, index); }
    public static Object femaleSlimTexture(int index) { return resource(true, true, index); }
    public static Object maleWideTexture(int index) { return resource(false, false, index); }
    public static Object femaleWideTexture(int index) { return resource(true, false, index); }
    /**
     * Tries getTextureVariant and then getSkinIndex; villager skin indices are one-based, as the
     * +1 in restoreIdentity shows, so one is subtracted only for the two villager kinds.
     */
    public static Object maleSlimTextureForEntity(Object entity) { return maleSlimTexture(intCall(entity, "getTextureVariant", "getSkinIndex") - (isVP(entity) ? 1 : 0)); }
    public static Object femaleSlimTextureForEntity(Object entity) { return femaleSlimTexture(intCall(entity, "getTextureVariant", "getSkinIndex") - (isVP(entity) ? 1 : 0)); }

    /**
     * Null gets the first male texture; known classes are tested in order, and the first match
     * decides the pool and how the index is read.
     */
    public static Object slimTextureForEntity(Object entity) {
        if (entity == null) { return maleSlimTexture(0); }
        if (isInstance(entity, "com.example.boymod.BoyfriendEntity")) { return maleSlimTexture(intCall(entity, "getTextureVariant")); }
        if (isInstance(entity, "com.example.cringymod.GirlfriendEntity")) { return femaleSlimTexture(intCall(entity, "getTextureVariant")); }
        if (isInstance(entity, "com.javic.villagerpatrols.entity.MaleVillagerEntity")) { return maleSlimTexture(intCall(entity, "getSkinIndex") - 1); }
        if (isInstance(entity, "com.javic.villagerpatrols.entity.FemaleVillagerEntity")) { return femaleSlimTexture(intCall(entity, "getSkinIndex") - 1); }
        // Unknown entities: lowest UUID hash bit picks the pool, the rest picks the skin.
        int h = uuidHash(entity);
        // The unsigned shift keeps the value non-negative before floorMod. Example: h = 7 is odd,
        // so the female pool is used with 7 >>> 1 = 3, which gives skin 3 modulo the female count.
        if ((h & 1) == 0) { return maleSlimTexture(Math.floorMod(h >>> 1, MALE_IDS.length)); }
        return femaleSlimTexture(Math.floorMod(h >>> 1, FEMALE_IDS.length));
    }

    /**
     * Replaces the name only when there is none, it is empty or it is already a male pool name, so
     * a name a player typed survives. Does nothing while RESTORING is set.
     */
    public static void applyMaleIdentity(Object entity, int index) {
        if (entity == null || RESTORING.get().booleanValue()) { return; }
        int mod = mod(index, MALE_IDS.length);
        String current = customName(entity);
        // MALE_NAMES is indexed with a value reduced modulo MALE_IDS.length, relying on both lists
        // lining up by index.
        if (current == null || current.length() == 0 || contains(MALE_NAMES, current)) { setCustomName(entity, MALE_NAMES[mod]); }
    }

    public static void applyFemaleIdentity(Object entity, int index) {
        if (entity == null || RESTORING.get().booleanValue()) { return; }
        int mod = mod(index, FEMALE_IDS.length);
        String current = customName(entity);
        if (current == null || current.length() == 0 || contains(FEMALE_NAMES, current)) { setCustomName(entity, FEMALE_NAMES[mod]); }
    }

    /**
     * Villager variant: any entity that is not the female villager class is treated as male, and
     * the one-based skin index is shifted down by one before wrapping. Besides pool names, old
     * default villager names are also replaced, and a null name is filled in.
     */
    public static void applyVPIdentity(Object entity) {
        if (entity == null) { return; }
        if (isInstance(entity, "com.javic.villagerpatrols.entity.FemaleVillagerEntity")) {
            int mod = mod(intCall(entity, "getSkinIndex") - 1, FEMALE_IDS.length);
            String current = customName(entity);
            if (current == null || contains(OLD_VP_FEMALE_NAMES, current) || contains(FEMALE_NAMES, current)) { setCustomName(entity, FEMALE_NAMES[mod]); }
        } else {
            int mod = mod(intCall(entity, "getSkinIndex") - 1, MALE_IDS.length);
            String current = customName(entity);
            if (current == null || contains(OLD_VP_MALE_NAMES, current) || contains(MALE_NAMES, current)) { setCustomName(entity, MALE_NAMES[mod]); }
        }
    }

    /**
     * Companion skins below the native count belong to the companion's own set and are left
     * untouched; only indices past it map into this pool.
     */
    public static void applyHumanCompanionIdentity(Object entity) {
        if (entity == null || RESTORING.get().booleanValue()) { return; }
        int sex = intCall(entity, "getSex");
        int base = humanNativeLength(sex);
        int skin = intCall(entity, "getCompanionSkin");
        if (skin < base) { return; }
        // Example: a female companion whose native list has 12 skins and whose skin is 14 gets
        // custom index 2, so FEMALE_NAMES[2].
        int custom = skin - base;
        String[] names = sex == 1 ? FEMALE_NAMES : MALE_NAMES;
        String current = customName(entity);
        // As for the other pools, a name a player typed is kept.
        if (current == null || current.length() == 0 || contains(names, current)) { setCustomName(entity, names[mod(custom, names.length)]); }
    }

    /**
     * Reports the combined count a skin picker can cycle through: the native skins followed by
     * this pool for the entity's sex.
     */
    public static int humanCompanionPoolSize(int base, Object entity) { return base + (intCall(entity, "getSex") == 1 ? FEMALE_IDS.length : MALE_IDS.length); }

    /**
     * Native skins come first in the combined range, so any skin the companion's own data array
     * covers is returned as is; past that, the offset picks a wide texture from this pool.
     */
    public static Object humanCompanionTexture(Object entity) {
        int sex = intCall(entity, "getSex");
        int skin = intCall(entity, "getCompanionSkin");
        Object nativeSkin = humanNativeSkin(sex, skin);
        if (nativeSkin != null) { return nativeSkin; }
        int custom = skin - humanNativeLength(sex);
        return sex == 1 ? femaleWideTexture(custom) : maleWideTexture(custom);
    }

    /**
     * An entity with no pool identity, either an unknown kind or a companion on a native skin,
     * gets an empty ID and managed = false, so a later restore leaves its name alone.
     */
    public static void writeIdentity(Object entity, Object tag) {
        if (entity == null || tag == null) { return; }
        Identity identity = currentIdentity(entity);
        if (identity == null) { tagPutString(tag, NBT_ID, ""); tagPutBoolean(tag, NBT_MANAGED, false); return; }
        tagPutString(tag, NBT_ID, identity.id);
        String current = customName(entity);
        // Managed is true only when the visible name still equals the pool name for the current
        // skin; a renamed entity stores false and keeps its own name on reload.
        tagPutBoolean(tag, NBT_MANAGED, identity.name.equals(current));
    }

    /**
     * Sets RESTORING so that setter calls made here, which may fire the apply* hooks, do not
     * rename the entity; the finally block clears it on every exit, including the early returns.
     */
    public static void restoreIdentity(Object entity, Object tag) {
        if (entity == null || tag == null) { return; }
        RESTORING.set(Boolean.TRUE);
        try {
            String id = tagContains(tag, NBT_ID) ? tagGetString(tag, NBT_ID) : "";
            boolean hasManaged = tagContains(tag, NBT_MANAGED);
            boolean managed = hasManaged && tagGetBoolean(tag, NBT_MANAGED);
            int kind = kind(entity);
            boolean female = false;
            int index = -1;
            // An empty ID leaves index at -1, which sends every entity kind except the companion
            // to its legacy fallback below.
            if (!id.isEmpty()) {
                female = id.charAt(0) == 'f';
                index = female ? find(FEMALE_IDS, id) : find(MALE_IDS, id);
            }
            if (kind == 1) {
                // A missing ID, or a female ID on a boyfriend, falls back to the old
                // TextureVariant. Example: legacy 18 maps through LEGACY_BF_TO_MALE to male index
                // 13; values outside that table are simply wrapped into the male pool.
                if (index < 0 || female) {
                    int legacy = tagContains(tag, "TextureVariant") ? tagGetInt(tag, "TextureVariant") : intCall(entity, "getTextureVariant");
                    index = legacy >= 0 && legacy < LEGACY_BF_TO_MALE.length ? LEGACY_BF_TO_MALE[legacy] : mod(legacy, MALE_IDS.length);
                    female = false;
                }
                callSetter(entity, "setTextureVariant", index);
            } else if (kind == 2) {
                // The girlfriend pool has no remapping table, so a legacy variant is just wrapped
                // into the female pool.
                if (index < 0 || !female) {
                    int legacy = tagContains(tag, "TextureVariant") ? tagGetInt(tag, "TextureVariant") : intCall(entity, "getTextureVariant");
                    index = mod(legacy, FEMALE_IDS.length);
                    female = true;
                }
                callSetter(entity, "setTextureVariant", index);
            } else if (kind == 3 || kind == 4) {
                female = kind == 4;
                String[] ids = female ? FEMALE_IDS : MALE_IDS;
                // The pool follows the villager class, not the stored ID; a missing or mismatched
                // ID falls back to the old one-based villager skin, shifted down by one.
                if (index < 0 || female != id.startsWith("f_")) {
                    int old = tagContains(tag, "villagerpatrols_skin") ? tagGetInt(tag, "villagerpatrols_skin") : intCall(entity, "getSkinIndex");
                    index = mod(old - 1, ids.length);
                }
                // Villager skin indices are stored one-based, so pool index 0 is written as 1.
                callSetter(entity, "setSkinIndex", index + 1);
            } else if (kind == 5) {
                int sex = intCall(entity, "getSex");
                int base = humanNativeLength(sex);
                female = sex == 1;
                // Companions with no stored ID keep whatever skin and name they loaded with; an
                // unknown ID resets to the first pool skin placed after the native ones.
                if (id.isEmpty()) { return; }
                index = female ? find(FEMALE_IDS, id) : find(MALE_IDS, id);
                if (index < 0) { index = 0; }
                callSetter(entity, "setCompanionSkin", base + index);
            } else {
                return;
            }
            String name = female ? FEMALE_NAMES[mod(index, FEMALE_NAMES.length)] : MALE_NAMES[mod(index, MALE_NAMES.length)];
            String current = customName(entity);
            // Tags written before the managed flag existed: replace old default names or fill in missing ones.
            boolean legacyVp = !hasManaged && ((kind == 3 && contains(OLD_VP_MALE_NAMES, current)) || (kind == 4 && contains(OLD_VP_FEMALE_NAMES, current)));
            boolean legacyVanilla = !hasManaged && (kind == 1 || kind == 2) && (current == null || current.isEmpty());
            if (managed || legacyVp || legacyVanilla) { setCustomName(entity, name); }
        } finally {
            RESTORING.set(Boolean.FALSE);
        }
    }

    /**
     * Derives the identity from the entity's live skin field using the same reductions as the
     * texture methods, so the saved ID matches the rendered skin; companions on a native skin
     * return null.
     */
    static Identity currentIdentity(Object entity) {
        int kind = kind(entity);
        if (kind == 1) { int i = mod(intCall(entity, "getTextureVariant"), MALE_IDS.length); return new Identity(MALE_IDS[i], MALE_NAMES[i]); }
        if (kind == 2) { int i = mod(intCall(entity, "getTextureVariant"), FEMALE_IDS.length); return new Identity(FEMALE_IDS[i], FEMALE_NAMES[i]); }
        if (kind == 3) { int i = mod(intCall(entity, "getSkinIndex") - 1, MALE_IDS.length); return new Identity(MALE_IDS[i], MALE_NAMES[i]); }
        if (kind == 4) { int i = mod(intCall(entity, "getSkinIndex") - 1, FEMALE_IDS.length); return new Identity(FEMALE_IDS[i], FEMALE_NAMES[i]); }
        if (kind == 5) { int sex = intCall(entity, "getSex"); int base = humanNativeLength(sex); int skin = intCall(entity, "getCompanionSkin"); if (skin < base) { return null; } int i = skin - base; if (sex == 1) { i = mod(i, FEMALE_IDS.length); return new Identity(FEMALE_IDS[i], FEMALE_NAMES[i]); } i = mod(i, MALE_IDS.length); return new Identity(MALE_IDS[i], MALE_NAMES[i]); }
        return null;
    }

    // 1 boyfriend, 2 girlfriend, 3 male villager, 4 female villager, 5 human companion, 0 anything else.
    private static int kind(Object entity) {
        if (isInstance(entity, "com.example.boymod.BoyfriendEntity")) { return 1; }
        if (isInstance(entity, "com.example.cringymod.GirlfriendEntity")) { return 2; }
        if (isInstance(entity, "com.javic.villagerpatrols.entity.MaleVillagerEntity")) { return 3; }
        if (isInstance(entity, "com.javic.villagerpatrols.entity.FemaleVillagerEntity")) { return 4; }
        if (isInstance(entity, "com.github.justinwon777.humancompanions.entity.AbstractHumanCompanionEntity")) { return 5; }
        return 0;
    }

    /**
     * True only for the two villager kinds, whose skin indices are one-based.
     */
    private static boolean isVP(Object entity) { int k = kind(entity); return k == 3 || k == 4; }
    /**
     * Hashes the UUID when the call returns one, so the choice stays stable for that entity;
     * otherwise the identity hash is used, which is only stable for the current object.
     */
    private static int uuidHash(Object entity) { try { Object uuid = call(entity, new String[]{"m_20148_", "getUUID"}, new Class<?>[0], new Object[0]); return uuid instanceof UUID ? uuid.hashCode() : System.identityHashCode(entity); } catch (Throwable t) { return System.identityHashCode(entity); } }
    /**
     * Reads the length of the native skin array for the given sex, with sex clamped into the
     * array's range; if the companion data cannot be read, fixed fallback counts are returned
     * instead.
     */
    private static int humanNativeLength(int sex) { try { Class<?> data = Class.forName("com.github.justinwon777.humancompanions.entity.CompanionData"); Object skins = data.getField("skins").get(null); return Array.getLength(Array.get(skins, Math.max(0, Math.min(sex, Array.getLength(skins) - 1)))); } catch (Throwable t) { return sex == 1 ? 12 : 20; } }
    /**
     * Returns null for an out-of-range skin or any reflection failure, which humanCompanionTexture
     * takes as the sign to use the custom pool.
     */
    private static Object humanNativeSkin(int sex, int skin) { try { Class<?> data = Class.forName("com.github.justinwon777.humancompanions.entity.CompanionData"); Object skins = Array.get(data.getField("skins").get(null), sex); return skin < 0 || skin >= Array.getLength(skins) ? null : Array.get(skins, skin); } catch (Throwable t) { return null; } }
    /**
     * Any failure, including a class that is not present, counts as "not an instance".
     */
    private static boolean isInstance(Object entity, String className) { try { return Class.forName(className).isInstance(entity); } catch (Throwable t) { return false; } }
    /**
     * Null never matches, so a null name is handled separately by callers.
     */
    private static boolean contains(String[] values, String value) { if (value == null) { return false; } for (String v : values) { if (v.equals(value)) { return true; } } return false; }
    /**
     * Returns -1 when absent, including for a null value, since equals(null) is false.
     */
    private static int find(String[] values, String value) { for (int i = 0; i < values.length; i++) { if (values[i].equals(value)) { return i; } } return -1; }
    /**
     * Every failure, whether a null target, a missing method or a non-numeric result, yields 0,
     * which the index math then treats as a normal value.
     */
    private static int intCall(Object entity, String... names) { try { return ((Number) call(entity, names, new Class<?>[0])).intValue(); } catch (Throwable t) { return 0; } }
    /**
     * Silently does nothing if no setter taking an int is found or the call fails.
     */
    private static void callSetter(Object entity, String name, int value) { try { call(entity, new String[]{name}, new Class<?>[]{Integer.TYPE}, value); } catch (Throwable ignored) { } }
    // Tries each name with the exact signature, then any public method with a matching name and compatible parameters.
    private static Object call(Object target, String[] names, Class<?>[] sig, Object... args) throws Exception {
        // First pass: exact public signature lookup for each name in the given order.
        Class<?> cls = target.getClass(); for (String n : names) { try { Method m = cls.getMethod(n, sig); m.setAccessible(true); return m.invoke(target, args); } catch (NoSuchMethodException ignored) { } }
        // Second pass: any public method with the same parameter count whose parameter types
        // accept the wrapped argument types, taken in the order getMethods returns them, and the
        // first whose name is in the list.
        for (Method m : cls.getMethods()) { if (m.getParameterCount() != sig.length) { continue; } boolean ok = true; Class<?>[] p = m.getParameterTypes(); for (int i = 0; i < p.length; i++) { if (!wrap(p[i]).isAssignableFrom(wrap(sig[i]))) { ok = false; break; } } if (!ok) { continue; } for (String n : names) { if (m.getName().equals(n)) { m.setAccessible(true); return m.invoke(target, args); } } }
        throw new NoSuchMethodException(cls.getName());
    }
    /**
     * Only int and boolean are boxed, which covers every primitive signature used here; other
     * primitives are returned unchanged.
     */
    private static Class<?> wrap(Class<?> cls) { if (!cls.isPrimitive()) { return cls; } if (cls == Integer.TYPE) { return Integer.class; } if (cls == Boolean.TYPE) { return Boolean.class; } return cls; }
    /**
     * If hasCustomName cannot be called, the method still tries getCustomName; an explicit false
     * returns null without reading the name.
     */
    private static String customName(Object entity) { try { Object has = call(entity, new String[]{"m_8077_", "hasCustomName"}, new Class<?>[0]); if (has instanceof Boolean && !((Boolean) has).booleanValue()) { return null; } } catch (Throwable ignored) { }
        // The name object is turned into plain text through its getString method; any failure
        // along the way gives null.
        try { Object c = call(entity, new String[]{"m_7770_", "getCustomName"}, new Class<?>[0]); if (c == null) { return null; } try { Object s = call(c, new String[]{"getString"}, new Class<?>[0]); return s == null ? null : String.valueOf(s); } catch (Throwable ignored) { return null; } } catch (Throwable t) { return null; } }
    private static void setCustomName(Object entity, String name) {
        // Builds the text object through the static literal factory, trying each listed name; if
        // none exists, the entity is left unrenamed.
        try { Class<?> comp = Class.forName("net.minecraft.network.chat.Component"); Method lit = null; for (String n : new String[]{"m_237113_", "literal"}) { try { lit = comp.getMethod(n, String.class); break; } catch (NoSuchMethodException ignored) { } }
            // Takes the first public one-argument method with either name, without checking its
            // parameter type; an invocation error is swallowed below.
            if (lit == null) { return; } Object component = lit.invoke(null, name); Method set = null; for (Method m : entity.getClass().getMethods()) { if ((m.getName().equals("m_6593_") || m.getName().equals("setCustomName")) && m.getParameterCount() == 1) { set = m; break; } }
            if (set != null) { set.setAccessible(true); set.invoke(entity, component); } } catch (Throwable ignored) { }
    }
    /**
     * Tag helpers: reads fall back to false, "" or 0 and writes to no-op, so a tag of an
     * unexpected type restores as if the keys were absent.
     */
    private static boolean tagContains(Object tag, String key) { try { return ((Boolean) call(tag, new String[]{"m_128441_", "contains"}, new Class<?>[]{String.class}, key)).booleanValue(); } catch (Throwable t) { return false; } }
    private static String tagGetString(Object tag, String key) { try { Object s = call(tag, new String[]{"m_128461_", "getString"}, new Class<?>[]{String.class}, key); return s == null ? "" : String.valueOf(s); } catch (Throwable t) { return ""; } }
    private static int tagGetInt(Object tag, String key) { try { return ((Number) call(tag, new String[]{"m_128451_", "getInt"}, new Class<?>[]{String.class}, key)).intValue(); } catch (Throwable t) { return 0; } }
    private static boolean tagGetBoolean(Object tag, String key) { try { return ((Boolean) call(tag, new String[]{"m_128471_", "getBoolean"}, new Class<?>[]{String.class}, key)).booleanValue(); } catch (Throwable t) { return false; } }
    private static void tagPutString(Object tag, String key, String value) { try { call(tag, new String[]{"m_128359_", "putString"}, new Class<?>[]{String.class, String.class}, key, value); } catch (Throwable ignored) { } }
    private static void tagPutBoolean(Object tag, String key, boolean value) { try { call(tag, new String[]{"m_128379_", "putBoolean"}, new Class<?>[]{String.class, Boolean.TYPE}, key, value); } catch (Throwable ignored) { } }
    /**
     * Pairs a pool ID with the display name at the same index.
     */
    static final class Identity { final String id; final String name; Identity(String id, String name) { this.id = id; this.name = name; } }
}
