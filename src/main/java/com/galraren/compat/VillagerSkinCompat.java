/*
 * Maps a requested villager skin index and gender to a texture location object. The index range
 * picks one of three asset namespaces. When that asset is absent from the classpath, the shared
 * numbered skin pool is tried next, then the vanilla villager texture. Existence probes and
 * constructed locations are memoised in concurrent maps keyed by "namespace:path", so later calls
 * reuse the first stored result.
 */
package com.galraren.compat;

import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves the imported skin pools from VillagerPatrols, BoyfriendMod, and
 * CringyMod, falling back to other textures when a resource is missing.
 *
 * <p>{@code ResourceLocation} instances are constructed reflectively by class
 * name at runtime and cached per namespace and path.</p>
 */
public final class VillagerSkinCompat {
    /**
     * Probe results keyed by namespace:path; a cached false is never rechecked, so an asset that
     * appears later stays treated as missing.
     */
    private static final ConcurrentHashMap<String, Boolean> EXISTS = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Object> LOCATIONS = new ConcurrentHashMap<>();
    /**
     * Remembers which missing imported keys were already logged, so each one is reported only
     * once.
     */
    private static final ConcurrentHashMap<String, Boolean> WARNED = new ConcurrentHashMap<>();

    private VillagerSkinCompat() {}

    /**
     * Valid indices: 1..91 for male, 1..99 for female; out-of-range values use 1.
     * Indices up to 50 come from VillagerPatrols, higher ones from BoyfriendMod
     * (male) or CringyMod (female).
     */
    public static Object resolve(int requestedIndex, boolean female) {
        int max = female ? 99 : 91;
        // Values outside 1..max, such as 0 or a female 100, collapse to 1 rather than being
        // clamped to the nearest bound.
        int index = requestedIndex < 1 || requestedIndex > max ? 1 : requestedIndex;
        String namespace;
        String path;
        if (index <= 50) {
            namespace = "villagerpatrols";
            path = "textures/entity/custom_villager/"
                    + (female ? "female" : "male") + "/skin_" + index + ".png";
        } else if (!female) {
            namespace = "boymod";
            // Imported male files are zero-based: index 51 gives boyfriend0 and 91 gives
            // boyfriend40.
            path = "textures/entity/boyfriend" + (index - 51) + ".png";
        } else {
            // For female indices 51..99, girl runs 0..48: 0..46 use numbered files, while 47 and
            // 48 use the two named files below.
            int girl = index - 51;
            namespace = "cringymod";
            if (girl < 47) {
                path = "textures/entity/girlfriend" + girl + ".png";
            } else if (girl == 47) {
                path = "textures/entity/girlfriend_dollar_store_princess.png";
            } else {
                // The last female index maps to a separately named texture.
                path = "textures/entity/girlfriend_roger.png";
            }
        }

        if (!resourceExists(namespace, path)) {
            // Missing imported texture: wrap into the VillagerPatrols pool, then vanilla.
            String key = namespace + ":" + path;
            // Wraps into the 1..50 pool: index 73 gives floorMod(72, 50) + 1 = 23, and indices
            // 1..50 map to themselves.
            int fallback = Math.floorMod(index - 1, 50) + 1;
            namespace = "villagerpatrols";
            path = "textures/entity/custom_villager/"
                    + (female ? "female" : "male") + "/skin_" + fallback + ".png";
            // putIfAbsent returns null only for the first inserter, so concurrent misses on the
            // same key print a single message.
            if (WARNED.putIfAbsent(key, Boolean.TRUE) == null) {
                System.out.println("[LumenCompat] Missing/invalid imported villager "
                        + "texture " + key + "; falling back to "
                        + namespace + ":" + path + '.');
            }
            // The vanilla texture is the last resort, and its existence is not checked.
            if (!resourceExists(namespace, path)) {
                namespace = "minecraft";
                path = "textures/entity/villager/villager.png";
            }
        }
        return location(namespace, path);
    }

    private static boolean resourceExists(String namespace, String path) {
        String key = namespace + ':' + path;
        Boolean cached = EXISTS.get(key);
        if (cached != null) return cached;
        String resource = "assets/" + namespace + "/" + path;
        URL url = null;
        try {
            // Tries this class's loader first, then the thread's context loader if it differs,
            // then the system loader; the first non-null URL wins.
            ClassLoader loader = VillagerSkinCompat.class.getClassLoader();
            if (loader != null) url = loader.getResource(resource);
            if (url == null) {
                ClassLoader contextLoader =
                        Thread.currentThread().getContextClassLoader();
                if (contextLoader != null && contextLoader != loader) {
                    url = contextLoader.getResource(resource);
                }
            }
            if (url == null) url = ClassLoader.getSystemResource(resource);
        } catch (Throwable failed) {
            url = null;
        }
        boolean exists = url != null;
        // If another thread cached a result first, that value is returned so all callers agree.
        Boolean prior = EXISTS.putIfAbsent(key, exists);
        return prior != null ? prior : exists;
    }

    private static Object location(String namespace, String path) {
        String key = namespace + ':' + path;
        Object cached = LOCATIONS.get(key);
        if (cached != null) return cached;
        try {
            // Uses the two-string constructor found by class name; any reflective failure becomes
            // an IllegalStateException, and a concurrently stored instance takes precedence over
            // this one.
            Object created = Class.forName("net.minecraft.resources.ResourceLocation")
                    .getConstructor(String.class, String.class)
                    .newInstance(namespace, path);
            Object prior = LOCATIONS.putIfAbsent(key, created);
            return prior != null ? prior : created;
        } catch (ReflectiveOperationException failed) {
            throw new IllegalStateException(
                    "Unable to construct ResourceLocation for " + key, failed);
        }
    }
}
