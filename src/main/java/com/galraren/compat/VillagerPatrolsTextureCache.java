/*
 * Answers whether a resource location names a file on the classpath under assets/. Each answer,
 * false included, is cached by the location's string form, so each distinct key is looked up only
 * once.
 */
package com.galraren.compat;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Caches whether a resource location "namespace:path" exists on the classpath
 * as assets/namespace/path.
 */
public final class VillagerPatrolsTextureCache {
    private static final ConcurrentHashMap<String, Boolean> CACHE = new ConcurrentHashMap<>();

    private VillagerPatrolsTextureCache() {
    }

    public static boolean resourceExists(Object resourceLocation) {
        if (resourceLocation == null) return false;
        String key = String.valueOf(resourceLocation);
        return CACHE.computeIfAbsent(key, VillagerPatrolsTextureCache::findResource);
    }

    private static boolean findResource(String key) {
        int separator = key.indexOf(':');
        // Keys without a colon, or with the colon first or last, such as ":x" or "mod:", are
        // false; "mod:textures/a.png" is looked up as assets/mod/textures/a.png.
        if (separator <= 0 || separator >= key.length() - 1) return false;
        String namespace = key.substring(0, separator);
        String path = key.substring(separator + 1);
        String resourcePath = "assets/" + namespace + "/" + path;
        ClassLoader loader = VillagerPatrolsTextureCache.class.getClassLoader();
        return (loader == null
                ? ClassLoader.getSystemResource(resourcePath)
                : loader.getResource(resourcePath)) != null;
    }
}
