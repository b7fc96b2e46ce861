/*
 * Adds catalog-defined trades to villager offer lists and periodically gives villagers a status
 * effect, all through reflection against Minecraft and Forge classes. Two tab-separated resources
 * are read once at class initialization into TRADES and EFFECTS, keyed by the name
 * VillagerIdentityExtensionCompat.canonicalName returns for the entity. applyTrades resolves each
 * catalog row into item stacks and a MerchantOffer and appends it to the caller's list.
 * onTitleTick counts calls per entity and applies the mapped effect on every hundredth call.
 * Reflected registries and classes are cached in static fields after first lookup, and failures
 * are reported once per key through logOnce.
 */
package com.galraren.compat;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ExpandedVillagerTradeCompat {

    /**
     * One catalog row without its villager key. Columns 1 to 9 hold the first item id and count,
     * the second item id and count, the result id and count, max uses, villager XP and the price
     * multiplier.
     */
    static final class Trade {
        String firstItem, secondItem, result;
        int firstCount, secondCount, resultCount, maxUses, villagerXp;
        float priceMultiplier;
        /**
         * Every numeric column must parse even when the second item is blank, so a row with an
         * empty column 3 still needs a number in column 4. A bad number throws
         * NumberFormatException out of the loader.
         */
        Trade(String[] parts) {
            firstItem = parts[1]; firstCount = Integer.parseInt(parts[2]);
            secondItem = parts[3]; secondCount = Integer.parseInt(parts[4]);
            result = parts[5]; resultCount = Integer.parseInt(parts[6]);
            maxUses = Integer.parseInt(parts[7]); villagerXp = Integer.parseInt(parts[8]);
            priceMultiplier = Float.parseFloat(parts[9]);
        }
    }

    /**
     * Both catalogs load during class initialization and stay fixed afterwards. An absent or
     * unreadable resource leaves an empty map, so every lookup returns null and both public
     * methods return early.
     */
    static final Map<String, List<Trade>> TRADES = loadTrades();
    static final Map<String, String[]> EFFECTS = loadEffects();
    /**
     * Per-entity call counters for onTitleTick, wrapped in a synchronized map. Weak keys let an
     * entity's entry disappear once nothing else references the entity.
     */
    static final Map<Object, Integer> TICKS = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Keys already reported by logOnce. The set is never cleared, so each key prints at most once.
     */
    static final Set<String> LOGGED = Collections.synchronizedSet(new HashSet<>());
    /**
     * Lazily filled caches for reflected registries and classes, set on first lookup and reused
     * afterwards.
     */
    static Object itemRegistry;
    static Object effectRegistry;
    static Class<?> rlClass;
    static Class<?> itemStackClass;
    static Class<?> effectInstanceClass;

    private ExpandedVillagerTradeCompat() {}

    /**
     * Mutates the passed offer list in place. It returns without change when the merchant is null,
     * the offers object is not a List, or the villager has no catalog entry.
     */
    public static void applyTrades(Object merchant, Object offers) {
        if (merchant == null || !(offers instanceof List<?> rawOffers)) return;
        final String villager = VillagerIdentityExtensionCompat.canonicalName(merchant);
        List<Trade> trades = TRADES.get(villager);
        if (trades == null) return;
        @SuppressWarnings("unchecked") List<Object> output = (List<Object>) rawOffers;
        int added = 0;
        for (Trade trade : trades) {
            try {
                // A trade whose result item already appears among the offers is skipped, so
                // calling this twice on the same list adds nothing the second time.
                if (hasResult(output, trade.result)) continue;
                Object first = stack(trade.firstItem, trade.firstCount);
                // A null or empty second item means a one-input trade; otherwise the second stack
                // is built and must resolve.
                Object second = trade.secondItem == null || trade.secondItem.isEmpty() ? null : stack(trade.secondItem, trade.secondCount);
                Object result = stack(trade.result, trade.resultCount);
                // Skip the row when any required stack failed to resolve. For example, a second
                // item id missing from the registry yields second == null, and the trade is
                // dropped rather than added as a one-input offer.
                if (first == null || result == null
                        || (trade.secondItem != null && !trade.secondItem.isEmpty() && second == null)) continue;
                Object offer = offer(first, second, result, trade.maxUses, trade.villagerXp, trade.priceMultiplier);
                if (offer != null) { output.add(offer); added++; }
            } catch (Throwable problem) {
                logOnce(villager + "|" + trade.result, "trade failed", problem);
            }
        }
        if (added > 0) System.out.println("[LumenCompat] Expanded themed villager trades: " + villager + " +" + added);
    }

    public static void onTitleTick(Object entity) {
        if (entity == null) return;
        final String villager = VillagerIdentityExtensionCompat.canonicalName(entity);
        String[] effect = EFFECTS.get(villager);
        if (effect == null) return;
        // The first call stores 1 and calls 2 to 99 keep counting. The 100th call reaches 100,
        // resets the counter to 0 and applies the effect, so the effect fires once per 100 calls
        // per entity.
        int ticks = TICKS.getOrDefault(entity, 0) + 1;
        if (ticks < 100) { TICKS.put(entity, ticks); return; }
        TICKS.put(entity, 0);
        // effect[1] is the amplifier text, parsed on each firing, and duration is passed as -1. A
        // non-numeric amplifier throws here and is logged once for this villager.
        try { applyEffect(entity, effect[0], -1, Integer.parseInt(effect[1])); }
        catch (Throwable problem) { logOnce(villager, "effect failed", problem); }
    }

    private static Map<String, List<Trade>> loadTrades() {
        Map<String, List<Trade>> out = new HashMap<>();
        // The resource is looked up through this class's loader, and a null stream means the file
        // is absent.
        try (InputStream in = ExpandedVillagerTradeCompat.class.getClassLoader().getResourceAsStream("assets/lumencompatfixes/villager_trades.tsv")) {
            if (in == null) return out;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Blank lines and lines starting with # are skipped.
                    if (line.isBlank() || line.startsWith("#")) continue;
                    // The -1 limit keeps trailing empty fields, so a row whose last columns are
                    // blank still splits into ten parts.
                    String[] parts = line.split("\\t", -1);
                    // Rows with fewer than ten columns are skipped silently and extra columns are
                    // ignored. Several rows for the same villager append to one list in file
                    // order.
                    if (parts.length >= 10) out.computeIfAbsent(parts[0], ignored -> new ArrayList<>()).add(new Trade(parts));
                }
            }
        } catch (Throwable t) {
            // Any failure, including a bad number in a row, ends reading, and the rows parsed
            // before it stay in the map.
            System.out.println("[LumenCompat] trade catalog load failed: " + t);
        }
        return out;
    }

    private static Map<String, String[]> loadEffects() {
        Map<String, String[]> out = new HashMap<>();
        try (InputStream in = ExpandedVillagerTradeCompat.class.getClassLoader().getResourceAsStream("assets/lumencompatfixes/villager_title_effects.tsv")) {
            if (in == null) return out;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isBlank() || line.startsWith("#")) continue;
                    // Without a limit, split drops trailing empty fields, so a row with a blank
                    // amplifier column has fewer than three parts and is skipped.
                    String[] parts = line.split("\\t");
                    // Columns are villager key, effect id and amplifier. A repeated villager key
                    // replaces the earlier row.
                    if (parts.length >= 3) out.put(parts[0], new String[] {parts[1], parts[2]});
                }
            }
        } catch (Throwable ignored) {}
        return out;
    }

    /**
     * Builds a ResourceLocation, first through a one-String constructor and, when that does not
     * exist, through namespace and path. The fallback splits at the first colon and defaults the
     * namespace to minecraft: "foo:bar" gives ("foo", "bar") and "emerald" gives ("minecraft",
     * "emerald").
     */
    private static Object resource(String id) throws Exception {
        if (rlClass == null) rlClass = Class.forName("net.minecraft.resources.ResourceLocation");
        try {
            return rlClass.getConstructor(String.class).newInstance(id);
        } catch (NoSuchMethodException ignored) {
            int split = id.indexOf(':');
            return rlClass.getConstructor(String.class, String.class)
                    .newInstance(split < 0 ? "minecraft" : id.substring(0, split), split < 0 ? id : id.substring(split + 1));
        }
    }

    /**
     * Returns the Forge ITEMS registry when effect is false and MOB_EFFECTS when it is true,
     * reading the static field once and caching it.
     */
    private static Object registry(boolean effect) throws Exception {
        if (effect ? effectRegistry != null : itemRegistry != null) return effect ? effectRegistry : itemRegistry;
        Class<?> registries = Class.forName("net.minecraftforge.registries.ForgeRegistries");
        Object value = registries.getField(effect ? "MOB_EFFECTS" : "ITEMS").get(null);
        if (effect) effectRegistry = value; else itemRegistry = value;
        return value;
    }

    /**
     * Scans the registry's public methods for a one-argument getValue that accepts the resource
     * object and returns its result. Returns null when no such method exists.
     */
    private static Object registryValue(boolean effect, String id) throws Exception {
        Object registry = registry(effect);
        Object resource = resource(id);
        for (Method method : registry.getClass().getMethods()) {
            if (method.getName().equals("getValue") && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isAssignableFrom(resource.getClass())) {
                return method.invoke(registry, resource);
            }
        }
        return null;
    }

    /**
     * Prefers an ItemStack constructor taking the item and an int count. Otherwise it uses a
     * one-argument constructor and sets the count afterwards through setCount or m_41764_. Returns
     * null when the id does not resolve or no constructor fits. Whichever matching constructor
     * getConstructors lists first is used.
     */
    private static Object stack(String id, int count) throws Exception {
        Object item = registryValue(false, id);
        if (item == null) { logOnce("missing:" + id, "missing trade item", null); return null; }
        if (itemStackClass == null) itemStackClass = Class.forName("net.minecraft.world.item.ItemStack");
        for (Constructor<?> constructor : itemStackClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == 2 && types[1] == Integer.TYPE && types[0].isAssignableFrom(item.getClass())) {
                return constructor.newInstance(item, count);
            }
            if (types.length == 1 && types[0].isAssignableFrom(item.getClass())) {
                Object stack = constructor.newInstance(item);
                // Failures while setting the count are swallowed, and the stack keeps whatever
                // count the one-argument constructor produced.
                try {
                    for (Method setter : itemStackClass.getMethods()) {
                        if ((setter.getName().equals("setCount") || setter.getName().equals("m_41764_")) && setter.getParameterCount() == 1) {
                            setter.invoke(stack, count);
                            break;
                        }
                    }
                } catch (Throwable ignored) {}
                return stack;
            }
        }
        return null;
    }

    /**
     * Chooses a MerchantOffer constructor by exact parameter types: six parameters with two input
     * stacks when second is present, five with one input otherwise. Returns null when neither
     * shape exists, and applyTrades then skips the trade.
     */
    private static Object offer(Object first, Object second, Object result, int maxUses, int xp, float price) throws Exception {
        Class<?> offerClass = Class.forName("net.minecraft.world.item.trading.MerchantOffer");
        if (itemStackClass == null) itemStackClass = Class.forName("net.minecraft.world.item.ItemStack");
        for (Constructor<?> constructor : offerClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (second != null && types.length == 6 && types[0] == itemStackClass && types[1] == itemStackClass
                    && types[2] == itemStackClass && types[3] == Integer.TYPE && types[4] == Integer.TYPE && types[5] == Float.TYPE) {
                return constructor.newInstance(first, second, result, maxUses, xp, price);
            }
            if (second == null && types.length == 5 && types[0] == itemStackClass && types[1] == itemStackClass
                    && types[2] == Integer.TYPE && types[3] == Integer.TYPE && types[4] == Float.TYPE) {
                return constructor.newInstance(first, result, maxUses, xp, price);
            }
        }
        return null;
    }

    /**
     * Returns true when any offer's result item has a registry key whose text equals id. The key
     * prints as namespace:path, so only a catalog id written that way, such as minecraft:emerald,
     * matches here. Each accessor is tried under its two names in order, and an offer that cannot
     * be inspected counts as not matching.
     */
    private static boolean hasResult(List<?> offers, String id) {
        for (Object offer : offers) {
            try {
                Object result = null;
                for (String name : new String[] {"getResult", "m_45368_"}) {
                    try { result = offer.getClass().getMethod(name).invoke(offer); break; } catch (Throwable ignored) {}
                }
                if (result == null) continue;
                Object item = null;
                for (String name : new String[] {"getItem", "m_41720_"}) {
                    try { item = result.getClass().getMethod(name).invoke(result); break; } catch (Throwable ignored) {}
                }
                if (item == null) continue;
                Object registry = registry(false);
                for (Method method : registry.getClass().getMethods()) {
                    if (method.getName().equals("getKey") && method.getParameterCount() == 1) {
                        Object key = method.invoke(registry, item);
                        if (key != null && id.equals(String.valueOf(key))) return true;
                    }
                }
            } catch (Throwable ignored) {}
        }
        return false;
    }

    /**
     * Resolves the effect id, builds a MobEffectInstance from an (effect, int, int) constructor
     * and hands it to the entity. Nothing happens when the id is unknown, no constructor fits, or
     * the entity already has the effect. That last check keeps the periodic tick from re-adding an
     * active effect.
     */
    private static void applyEffect(Object entity, String id, int duration, int amplifier) throws Exception {
        Object effect = registryValue(true, id);
        if (effect == null || hasEffect(entity, effect)) return;
        if (effectInstanceClass == null) effectInstanceClass = Class.forName("net.minecraft.world.effect.MobEffectInstance");
        Object instance = null;
        for (Constructor<?> constructor : effectInstanceClass.getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == 3 && types[1] == Integer.TYPE && types[2] == Integer.TYPE && types[0].isAssignableFrom(effect.getClass())) {
                instance = constructor.newInstance(effect, duration, amplifier);
                break;
            }
        }
        if (instance == null) return;
        for (Method method : entity.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Calls the first one-argument addEffect or m_7292_ accepting the instance that does
            // not throw.
            if (types.length == 1 && types[0].isAssignableFrom(effectInstanceClass)
                    && (method.getName().equals("addEffect") || method.getName().equals("m_7292_"))) {
                try { method.invoke(entity, instance); return; } catch (Throwable ignored) {}
            }
        }
    }

    /**
     * Tries hasEffect, then m_21023_, using the first boolean-returning one-argument method that
     * accepts the effect. Returns false when no such method is found or the call throws.
     */
    private static boolean hasEffect(Object entity, Object effect) {
        if (entity == null || effect == null) return false;
        for (String name : new String[] {"hasEffect", "m_21023_"}) {
            try {
                for (Method method : entity.getClass().getMethods()) {
                    Class<?>[] types = method.getParameterTypes();
                    if (method.getName().equals(name) && types.length == 1 && method.getReturnType() == Boolean.TYPE
                            && types[0].isAssignableFrom(effect.getClass())) return Boolean.TRUE.equals(method.invoke(entity, effect));
                }
            } catch (Throwable ignored) {}
        }
        return false;
    }

    /**
     * LOGGED.add returns true only the first time a key is seen, so repeated failures of the same
     * trade or villager print a single line.
     */
    private static void logOnce(String key, String message, Throwable problem) {
        if (LOGGED.add(key)) System.out.println("[LumenCompat] " + message + " [" + key + "]" + (problem == null ? "" : " " + problem));
    }
}
