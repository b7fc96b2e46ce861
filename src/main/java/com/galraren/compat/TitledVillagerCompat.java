/*
 * Gives villagers whose identity name matches a fixed table a recurring status effect and two
 * extra trades, reaching every game class through reflection rather than imports. canonicalName
 * reads the name from SkinIdentityCompat and SPECS maps it to a Spec; onTitleTick counts calls per
 * villager in TICKS and tops up the effect on every 100th call, while applyTrades adds a sell and
 * a buy offer unless the sell item is already offered. Registries, the ResourceLocation, ItemStack
 * and MobEffectInstance classes and the identity members are cached in static fields after first
 * use. Failures are caught at the two public entry points and reported through logOnce at most
 * once per key.
 */
package com.galraren.compat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class TitledVillagerCompat
{
    /**
     * Keyed by the exact identity name string, title included; a name differing in spacing or case
     * finds no spec.
     */
    private static final Map<String, Spec> SPECS = new HashMap<>();
    /**
     * Weak keys let a villager drop out of the map once nothing else references it; the
     * synchronized wrapper serves the explicit block in onTitleTick.
     */
    private static final Map<Object, Integer> TICKS = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Keys already reported by logOnce; it gains one entry per distinct key, e.g. one per missing
     * item id.
     */
    private static final Set<String> LOGGED = Collections.synchronizedSet(new HashSet<>());
    /**
     * Lazily filled reflective handles, each set on first successful lookup and reused afterwards.
     */
    private static Method identityMethod;
    private static Field identityNameField;
    private static Object itemRegistry;
    private static Object effectRegistry;
    private static Class<?> rlClass;
    private static Class<?> itemStackClass;
    private static Class<?> effectInstanceClass;

    static
    {
        // Arguments are identity name, sold item, its emerald price, bought item, how many, effect
        // id, amplifier; e.g. Darius sells one burrowing arrow for 7 emeralds and buys 12 rabbit
        // hide for 1 emerald. A repeated name would replace the earlier row, since add uses put.
        add("Darius, The Huntsman", "alexscaves:burrowing_arrow", 7, "minecraft:rabbit_hide", 12, "minecraft:speed", 0);
        add("Orion, The Riftwalker", "bosses_of_mass_destruction:charged_ender_pearl", 14, "betterend:ender_shard", 8, "minecraft:resistance", 0);
        add("Boreal, The Winterborn", "celestisynth:wintereis_shard", 9, "minecraft:snowball", 24, "minecraft:fire_resistance", 0);
        add("Vesper, The Hollow Gentleman", "betterend:music_disc_ender_hollow", 20, "alexscaves:hollow_bone", 8, "minecraft:resistance", 0);
        add("Abelstore, The Charming Muse", "irons_spellbooks:amethyst_resonance_charm", 18, "minecraft:amethyst_shard", 12, "minecraft:regeneration", 0);
        // Amplifier 1 here gives Resistance II, where most rows use 0 for level I.
        add("Doomdread, The Black Sentinel", "born_in_chaos_v1:charmof_resistance", 22, "minecraft:black_dye", 16, "minecraft:resistance", 1);
        add("Dracula, The Vampire Lord", "graveyard:vial_of_blood", 8, "minecraft:rotten_flesh", 24, "minecraft:regeneration", 0);
        add("Jaxel, The Painted Fool", "lunarmobs:tarot_card", 10, "minecraft:red_dye", 16, "minecraft:speed", 0);
        add("Caelum, The Astral Drifter", "irons_spellbooks:arcane_essence", 6, "minecraft:amethyst_shard", 10, "minecraft:slow_falling", 0);
        add("Eclipsis, The Moonbound", "hexerei:moon_dust", 7, "minecraft:glow_ink_sac", 8, "minecraft:night_vision", 0);
        add("Endeavor, The Arcane Vanguard", "irons_spellbooks:arcane_rune", 14, "minecraft:lapis_lazuli", 16, "minecraft:resistance", 0);
        add("Exisaal, The Neon Warden", "betterend:neon_cactus", 6, "minecraft:glowstone_dust", 12, "minecraft:speed", 1);
        add("Galaxy Boy, The Starbound", "lunarmobs:galaxy_jar", 22, "minecraft:ender_pearl", 4, "minecraft:slow_falling", 0);
        add("Kaisen, The Frostblade", "born_in_chaos_v1:frostbitten_blade", 28, "minecraft:packed_ice", 12, "minecraft:strength", 0);
        add("Kitsuba, The Foxfire Rogue", "irons_spellbooks:fire_rune", 12, "minecraft:sweet_berries", 16, "minecraft:speed", 1);
        add("Locklace, The Smoke Artist", "species:smoke_bomb", 9, "minecraft:charcoal", 16, "minecraft:fire_resistance", 0);
        add("Nebulos, The Cosmic Explorer", "lunarmobs:cosmic_resin", 11, "alexsmobs:cosmic_cod", 4, "minecraft:slow_falling", 0);
        add("Skoll, The Lunar Beast", "celestisynth:lunar_scrap", 11, "minecraft:bone", 20, "minecraft:strength", 0);
        add("Zoimber, The Deathly Hallow", "soulsweapons:lord_soul_rose", 16, "minecraft:wither_rose", 4, "minecraft:resistance", 0);
        add("Elowen, The Verdant Grace", "naturescompass:naturescompass", 15, "minecraft:oak_sapling", 16, "minecraft:regeneration", 0);
        add("Abyssa, The Void Elf", "bosses_of_mass_destruction:void_lily", 12, "betterend:ender_dust", 12, "minecraft:resistance", 0);
        add("Agartha, The Undead Raver", "alexscaves:music_disc_fusion", 18, "minecraft:bone", 20, "minecraft:strength", 0);
        add("Aura, The Flower Keeper", "buntsy:charming_lotus", 9, "minecraft:poppy", 20, "minecraft:regeneration", 0);
        add("Chara, The Fallen Child", "minecraft:wither_rose", 8, "minecraft:golden_apple", 2, "minecraft:strength", 0);
        add("Endie, The Enderman Girl", "betterend:ender_shard", 8, "minecraft:ender_pearl", 4, "minecraft:slow_falling", 0);
        add("Equixa, The Star Mother", "alexscaves:tree_star", 10, "minecraft:glowstone_dust", 12, "minecraft:regeneration", 0);
        add("Seraphine, The Dreamweaver", "fightsfrights:dreamcatcher", 14, "minecraft:phantom_membrane", 4, "minecraft:slow_falling", 0);
        add("Frieren, The Gale Sage", "irons_spellbooks:twilight_gale", 16, "minecraft:feather", 24, "minecraft:speed", 0);
        add("Kayklaus, The Golden Empress", "minecraft:golden_apple", 9, "minecraft:gold_ingot", 12, "minecraft:absorption", 0);
        add("Satana, The Devil's Mistress", "born_in_chaos_v1:charmof_fury", 22, "minecraft:blaze_powder", 12, "minecraft:fire_resistance", 0);
        add("Sinistress, The Night Bloom", "buntsy:abyssal_bloom", 10, "minecraft:black_dye", 16, "minecraft:night_vision", 0);
        add("Sparkle, The Masked Fool", "species:wicked_mask", 18, "simplehats:jesterhat", 1, "minecraft:speed", 0);
    }

    private TitledVillagerCompat()
    {
    }

    private static void add(String name, String sell, int emeralds, String cost, int costCount, String effect, int amp)
    {
        SPECS.put(name, new Spec(sell, emeralds, cost, costCount, effect, amp));
    }

    public static void onTitleTick(Object villager)
    {
        if (villager == null)
        {
            return;
        }
        try
        {
            // canonicalName may return null; the HashMap lookup then finds no spec and the tick
            // does nothing.
            String name = canonicalName(villager);
            Spec spec = SPECS.get(name);
            if (spec == null)
            {
                return;
            }
            int ticks;
            // A synchronized map uses itself as its lock, so this block makes the read, increment
            // and put one step for other users of the map.
            synchronized (TICKS)
            {
                ticks = TICKS.getOrDefault(villager, 0) + 1;
                TICKS.put(villager, ticks);
            }
            // Counts start at 1, so this acts on calls 1, 101, 201 and so on: immediately, then
            // every 100 calls.
            if (ticks % 100 != 1)
            {
                return;
            }
            // Duration -1 goes straight to the MobEffectInstance constructor; applyEffect skips a
            // villager that still has the effect, so the effect is only re-added once it is gone.
            applyEffect(villager, spec.effect, -1, spec.amp);
        }
        catch (Throwable t)
        {
            // Keyed by exception class, so a failure repeating every tick prints a single line.
            logOnce("tick:" + t.getClass().getName(), "title effect failed", t);
        }
    }

    public static void applyTrades(Object villager, Object offersObj)
    {
        // Anything other than a List is ignored, because offers are added through List.add.
        if (villager == null || !(offersObj instanceof List))
        {
            return;
        }
        try
        {
            String name = canonicalName(villager);
            Spec spec = SPECS.get(name);
            if (spec == null)
            {
                return;
            }
            List offers = (List) offersObj;
            // Skips when any offer already yields the sell item, so repeated calls for one
            // villager do not stack duplicates; the buy offer is not checked separately.
            if (hasResult(offers, spec.sell))
            {
                return;
            }

            Object payment = stack("minecraft:emerald", spec.emeraldCost);
            Object result = stack(spec.sell, 1);
            Object costA = stack(spec.buy, spec.buyCount);
            Object costB = stack("minecraft:emerald", 1);
            // One unresolved item stops both offers, so no trade is built from a missing stack.
            if (payment == null || result == null || costA == null || costB == null)
            {
                return;
            }

            // The last three arguments go to MerchantOffer as max uses, xp and price multiplier: 6
            // uses and 12 xp for the sale, 8 and 8 for the purchase.
            Object sellOffer = offer(payment, result, 6, 12, 0.05f);
            Object buyOffer = offer(costA, costB, 8, 8, 0.05f);
            // offer returns null when no matching constructor exists; each offer is then added or
            // skipped on its own.
            if (sellOffer != null)
            {
                offers.add(sellOffer);
            }
            if (buyOffer != null)
            {
                offers.add(buyOffer);
            }
            if (sellOffer != null)
            {
                // Printed only when the sell offer was built, whatever became of the buy offer.
                System.out.println("[LumenCompat] Titled trades installed for " + name + " -> " + spec.sell + " / buys " + spec.buy);
            }
        }
        catch (Throwable t)
        {
            logOnce("trade:" + t.getClass().getName(), "title trade installation failed", t);
        }
    }

    private static String canonicalName(Object villager) throws Exception
    {
        // If the lookup throws, identityMethod stays null and the exception reaches the caller's
        // catch, so the lookup runs again next call.
        if (identityMethod == null)
        {
            identityMethod = Class.forName("com.galraren.compat.SkinIdentityCompat")
                    .getDeclaredMethod("currentIdentity", Object.class);
            identityMethod.setAccessible(true);
        }
        // Invoked statically with the villager; a null identity means no name and therefore no
        // spec.
        Object identity = identityMethod.invoke(null, villager);
        if (identity == null)
        {
            return null;
        }
        // The cached Field is reused only while the identity's class is its declaring class; any
        // other identity class gets a fresh lookup of its own field called name.
        if (identityNameField == null || identityNameField.getDeclaringClass() != identity.getClass())
        {
            identityNameField = identity.getClass().getDeclaredField("name");
            identityNameField.setAccessible(true);
        }
        Object name = identityNameField.get(identity);
        // A non-string name is turned into text with String.valueOf.
        return name == null ? null : String.valueOf(name);
    }

    // Reflectively reads and caches ForgeRegistries.MOB_EFFECTS or ForgeRegistries.ITEMS.
    private static Object registry(boolean effect) throws Exception
    {
        // Each registry is read once; a null read leaves its cache empty, so the field is read
        // again next time.
        if (effect && effectRegistry != null)
        {
            return effectRegistry;
        }
        if (!effect && itemRegistry != null)
        {
            return itemRegistry;
        }
        Object registry = Class.forName("net.minecraftforge.registries.ForgeRegistries")
                .getField(effect ? "MOB_EFFECTS" : "ITEMS").get(null);
        if (effect)
        {
            effectRegistry = registry;
        }
        else
        {
            itemRegistry = registry;
        }
        return registry;
    }

    private static Object resource(String id) throws Exception
    {
        if (rlClass == null)
        {
            rlClass = Class.forName("net.minecraft.resources.ResourceLocation");
        }
        // Ids without a colon fall back to the minecraft namespace: snowball becomes minecraft
        // plus snowball, while alexscaves:tree_star splits at its first colon into alexscaves plus
        // tree_star.
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = colon < 0 ? id : id.substring(colon + 1);
        // The two-string constructor is preferred; the single combined-string constructor is used
        // only when that one does not exist.
        try
        {
            return rlClass.getConstructor(String.class, String.class).newInstance(namespace, path);
        }
        catch (NoSuchMethodException ignored)
        {
            return rlClass.getConstructor(String.class).newInstance(namespace + ":" + path);
        }
    }

    // Look up through the live registry object's own getValue first,
    // then fall back to any getValue declared on its direct interfaces.
    private static Object registryValue(boolean effect, String id) throws Exception
    {
        Object registry = registry(effect);
        Object key = resource(id);
        for (Method m : registry.getClass().getMethods())
        {
            // The parameter check picks a getValue overload that accepts the key's class, skipping
            // overloads taking other types.
            if (m.getName().equals("getValue") && m.getParameterCount() == 1
                    && m.getParameterTypes()[0].isAssignableFrom(key.getClass()))
            {
                return m.invoke(registry, key);
            }
        }
        for (Class<?> iface : registry.getClass().getInterfaces())
        {
            for (Method m : iface.getMethods())
            {
                // This pass accepts any one-argument getValue without checking its parameter type
                // and invokes the first one found.
                if (m.getName().equals("getValue") && m.getParameterCount() == 1)
                {
                    return m.invoke(registry, key);
                }
            }
        }
        // null when neither pass finds getValue; stack and applyEffect treat that like an unknown
        // id.
        return null;
    }

    private static Object stack(String id, int count) throws Exception
    {
        Object item = registryValue(false, id);
        if (item == null)
        {
            // Reported once per id; the null return makes applyTrades add neither offer for that
            // villager.
            logOnce("item:" + id, "live registry item missing: " + id, null);
            return null;
        }
        if (itemStackClass == null)
        {
            itemStackClass = Class.forName("net.minecraft.world.item.ItemStack");
        }
        for (Constructor<?> ctor : itemStackClass.getConstructors())
        {
            Class<?>[] params = ctor.getParameterTypes();
            // Needs a two-argument constructor whose first parameter accepts the item and whose
            // second is int; count is passed unchanged.
            if (params.length == 2 && params[1] == int.class && params[0].isAssignableFrom(item.getClass()))
            {
                return ctor.newInstance(item, count);
            }
        }
        return null;
    }

    private static Object offer(Object first, Object second, int maxUses, int xp, float priceMult) throws Exception
    {
        // Unlike the other classes, MerchantOffer is looked up afresh on every call.
        Class<?> offerClass = Class.forName("net.minecraft.world.item.trading.MerchantOffer");
        if (itemStackClass == null)
        {
            itemStackClass = Class.forName("net.minecraft.world.item.ItemStack");
        }
        for (Constructor<?> ctor : offerClass.getConstructors())
        {
            Class<?>[] params = ctor.getParameterTypes();
            // Only the exact signature ItemStack, ItemStack, int, int, float is accepted; other
            // MerchantOffer constructors are passed over.
            if (params.length == 5 && params[0] == itemStackClass && params[1] == itemStackClass
                    && params[2] == int.class && params[3] == int.class && params[4] == float.class)
            {
                return ctor.newInstance(first, second, maxUses, xp, priceMult);
            }
        }
        return null;
    }

    private static boolean hasResult(List<?> offers, String id)
    {
        try
        {
            // Any failure, including an unreadable registry, ends in false, and applyTrades then
            // adds the offers.
            Object items = registry(false);
            for (Object offerObj : offers)
            {
                if (offerObj == null)
                {
                    continue;
                }
                Object result = null;
                // Tries the named method and then its run-time name m_45368_, so both naming schemes
                // find the offer's result.
                for (String name : new String[] {"getResult", "m_45368_"})
                {
                    try
                    {
                        result = offerObj.getClass().getMethod(name).invoke(offerObj);
                        break;
                    }
                    catch (Throwable ignored)
                    {
                    }
                }
                if (result == null)
                {
                    continue;
                }
                Object item = null;
                // Same two-name attempt as above, here reading the item from the result stack.
                for (String name : new String[] {"getItem", "m_41720_"})
                {
                    try
                    {
                        item = result.getClass().getMethod(name).invoke(result);
                        break;
                    }
                    catch (Throwable ignored)
                    {
                    }
                }
                if (item == null)
                {
                    continue;
                }
                // Every one-argument getKey on the item registry is tried; the key's string form,
                // e.g. minecraft:snowball, is compared with the spec id, so ids must carry their
                // namespace to match.
                for (Method m : items.getClass().getMethods())
                {
                    if (m.getName().equals("getKey") && m.getParameterCount() == 1)
                    {
                        try
                        {
                            Object key = m.invoke(items, item);
                            if (key != null && id.equals(String.valueOf(key)))
                            {
                                return true;
                            }
                        }
                        catch (Throwable ignored)
                        {
                        }
                    }
                }
            }
        }
        catch (Throwable ignored)
        {
        }
        return false;
    }

    private static void applyEffect(Object villager, String effect, int duration, int amp) throws Exception
    {
        Object mobEffect = registryValue(true, effect);
        // Nothing happens for an unknown effect id or while the villager already has the effect,
        // whatever its amplifier or remaining time.
        if (mobEffect == null || hasEffect(villager, mobEffect))
        {
            return;
        }
        if (effectInstanceClass == null)
        {
            effectInstanceClass = Class.forName("net.minecraft.world.effect.MobEffectInstance");
        }
        Object instance = null;
        for (Constructor<?> ctor : effectInstanceClass.getConstructors())
        {
            Class<?>[] params = ctor.getParameterTypes();
            // Picks the constructor taking the effect and two ints, passing duration then
            // amplifier in that order.
            if (params.length == 3 && params[1] == int.class && params[2] == int.class
                    && params[0].isAssignableFrom(mobEffect.getClass()))
            {
                instance = ctor.newInstance(mobEffect, duration, amp);
                break;
            }
        }
        if (instance == null)
        {
            return;
        }
        // Calls the first public one-argument method named addEffect or m_7292_ that accepts the
        // instance; with no match the effect is silently not applied.
        for (Method m : villager.getClass().getMethods())
        {
            Class<?>[] params = m.getParameterTypes();
            if (params.length == 1 && params[0].isAssignableFrom(effectInstanceClass)
                    && (m.getName().equals("addEffect") || m.getName().equals("m_7292_")))
            {
                m.invoke(villager, instance);
                return;
            }
        }
    }

    private static boolean hasEffect(Object villager, Object mobEffect)
    {
        if (villager == null || mobEffect == null)
        {
            return false;
        }
        // Names are tried in order; a candidate must return boolean and accept the effect's class.
        String[] candidates = new String[] {"hasEffect", "m_21023_"};
        for (String candidate : candidates)
        {
            try
            {
                for (Method m : villager.getClass().getMethods())
                {
                    if (m.getName().equals(candidate) && m.getParameterCount() == 1
                            && m.getReturnType() == boolean.class
                            && m.getParameterTypes()[0].isAssignableFrom(mobEffect.getClass()))
                    {
                        // Returns at the first match; an exception moves on to the next name, and
                        // with no match the villager counts as lacking the effect, so applyEffect
                        // adds it.
                        return Boolean.TRUE.equals(m.invoke(villager, mobEffect));
                    }
                }
            }
            catch (Throwable ignored)
            {
            }
        }
        return false;
    }

    private static void logOnce(String key, String message, Throwable t)
    {
        // Set.add returns false for a key already present, which suppresses a repeat message.
        if (!LOGGED.add(key))
        {
            return;
        }
        // A null throwable prints only the message; otherwise its toString follows in parentheses.
        System.out.println("[LumenCompat] " + message + (t == null ? "" : " (" + t + ")"));
    }

    /**
     * One row of the table: sold item and emerald price, bought item and count, effect id and
     * amplifier, where 0 is level I.
     */
    private static final class Spec
    {
        final String sell;
        final int emeraldCost;
        final String buy;
        final int buyCount;
        final String effect;
        final int amp;

        Spec(String sell, int emeraldCost, String buy, int buyCount, String effect, int amp)
        {
            this.sell = sell;
            this.emeraldCost = emeraldCost;
            this.buy = buy;
            this.buyCount = buyCount;
            this.effect = effect;
            this.amp = amp;
        }
    }
}
