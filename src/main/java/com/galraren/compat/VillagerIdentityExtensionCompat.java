package com.galraren.compat;

/**
 * The identity name a named entity goes by: one of CompanionIdentityExtensionCompat's extra
 * identities when its skin is numbered after the pool, otherwise its SkinIdentityCompat pool
 * identity.
 */
public final class VillagerIdentityExtensionCompat {
    private VillagerIdentityExtensionCompat() {}

    /** Null when the entity has no identity. */
    public static String canonicalName(Object entity) {
        // An extra identity wins over the pool identity whenever both exist.
        String extra = extraName(entity);
        if (extra != null) return extra;
        SkinIdentityCompat.Identity identity = entity == null ? null : SkinIdentityCompat.currentIdentity(entity);
        return identity == null ? null : identity.name;
    }

    public static boolean isExtraVillager(Object entity) {
        return extraName(entity) != null;
    }

    /**
     * A villager's 1-based skin index less one is its pool index; from BASE on it is extra
     * BASE + i. Companions are worked out by CompanionIdentityExtensionCompat itself.
     */
    private static String extraName(Object entity) {
        if (entity == null) return null;
        // Villagers are matched by exact class name, so subclasses of these two classes fall
        // through to currentExtra.
        String cls = entity.getClass().getName();
        boolean male = cls.equals("com.javic.villagerpatrols.entity.MaleVillagerEntity");
        if (male || cls.equals("com.javic.villagerpatrols.entity.FemaleVillagerEntity")) {
            String[] names = male ? CompanionIdentityExtensionCompat.MALE_NAMES : CompanionIdentityExtensionCompat.FEMALE_NAMES;
            // Worked example: with a base of B, skin index B + 1 gives index 0, the first extra
            // name. Any skin index at or below B gives a negative index.
            int index = CompanionIdentityExtensionCompat.intCall(entity, "getSkinIndex") - 1
                    - (male ? CompanionIdentityExtensionCompat.MALE_BASE : CompanionIdentityExtensionCompat.FEMALE_BASE);
            // Out of range on either side gives null, so canonicalName falls back to the pool
            // identity.
            return index >= 0 && index < names.length ? names[index] : null;
        }
        CompanionIdentityExtensionCompat.ExtraIdentity extra = CompanionIdentityExtensionCompat.currentExtra(entity);
        return extra == null ? null : extra.name;
    }
}
