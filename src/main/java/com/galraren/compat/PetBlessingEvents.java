/*
 * Lets a player spend one of four charm items on a companion they own to raise a per-blessing tier
 * kept in the entity's persistent data, and keeps the matching vanilla effect on that entity. The
 * interact handler maps the held item to a Blessing, checks ownership through a reflective
 * PetVitality lookup, writes the next tier and applies its effect at once. The join handler reads
 * every stored tier again and re-applies the effects, so tags are the only state and the effect
 * follows from them.
 */
package com.galraren.compat;

import com.galraren.GalraRenFixesMod;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

// Permanent tier system for the 4 blessing charms.
// Usable only on a PetVitality-managed tamed companion owned by the player.
// Each use raises that companion's tier (max 10) for that blessing, stored on
// the entity. The tier's effect is re-applied on join and whenever it changes.
@Mod.EventBusSubscriber(modid = GalraRenFixesMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PetBlessingEvents {

    private static final int MAX_TIER = 10;
    /**
     * Each constant pairs the persistent-data key holding its tier with a vanilla effect path
     * (apply adds the minecraft namespace) and the label used in player messages.
     */
    private enum Blessing { REGEN(KEY_REGEN, "regeneration", "Regeneration"),
                            RESIST(KEY_RESIST, "resistance", "Resistance"),
                            SPEED(KEY_SPEED, "speed", "Swiftness"),
                            STRENGTH(KEY_STRENGTH, "strength", "Strength");
        final String nbtKey; final String effectId; final String label;
        Blessing(String n, String e, String l) { nbtKey = n; effectId = e; label = l; } }

    /**
     * Renaming any of these keys orphans tiers already stored under the old one.
     */
    private static final String KEY_REGEN = "GalraRenBlessingRegeneration";
    private static final String KEY_RESIST = "GalraRenBlessingResistance";
    private static final String KEY_SPEED = "GalraRenBlessingSwiftness";
    private static final String KEY_STRENGTH = "GalraRenBlessingStrength";

    private PetBlessingEvents() {}

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        ItemStack stack = event.getItemStack();
        // blessingFor yields null for any other item, so the handler returns before cancelling and
        // the event goes on normally.
        Blessing blessing = blessingFor(stack.m_41720_());
        if (blessing == null || !(event.getTarget() instanceof LivingEntity companion)) return;

        // Cancelled and marked SUCCESS before the f_46443_ check and before the ownership and tier
        // checks, so a charm used on any living entity never reaches that entity's own
        // interaction, even when the use is rejected.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (event.getLevel().f_46443_) return;

        Player player = event.getEntity();
        // A null owner covers both an entity PetVitality does not report as owned and any failure
        // to reach PetVitality at all.
        UUID owner = tameOwner(companion);
        if (owner == null) { tell(player, "That entity is not a recognized tamed companion."); return; }
        if (!owner.equals(player.m_20148_())) { tell(player, "That companion does not belong to you."); return; }

        CompoundTag tag = companion.getPersistentData();
        int current = Math.max(0, tag.m_128451_(blessing.nbtKey));
        if (current >= MAX_TIER) { tell(player, blessing.label + " is already at tier X."); return; }

        // The tier is written before the effect is applied, so onEntityJoin later restores the
        // same tier; e.g. current 3 becomes 4 and the effect goes on with amplifier 3.
        int next = current + 1;
        tag.m_128405_(blessing.nbtKey, next);
        apply(companion, blessing, next);
        // The charm is consumed only after a successful upgrade, and not while the player's
        // f_35937_ ability flag is set.
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        tell(player, "Permanent " + blessing.label + " " + roman(next) + " applied.");
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_ || !(event.getEntity() instanceof LivingEntity entity)) return;
        CompoundTag tag = entity.getPersistentData();
        for (Blessing b : Blessing.values()) {
            // Clamped into 0..MAX_TIER, so an edited tag of 15 gives tier 10 and a negative one is
            // skipped.
            int tier = Math.max(0, Math.min(MAX_TIER, tag.m_128451_(b.nbtKey)));
            if (tier > 0) apply(entity, b, tier);
        }
    }

    private static Blessing blessingFor(Item item) {
        if (item == GalraRenFixesMod.PET_BLESSING_REGENERATION.get()) return Blessing.REGEN;
        if (item == GalraRenFixesMod.PET_BLESSING_RESISTANCE.get()) return Blessing.RESIST;
        if (item == GalraRenFixesMod.PET_BLESSING_SWIFTNESS.get()) return Blessing.SPEED;
        if (item == GalraRenFixesMod.PET_BLESSING_STRENGTH.get()) return Blessing.STRENGTH;
        return null;
    }

    private static Method tameMethod;
    private static boolean tameResolved;

    // Owner UUID as reported by PetVitality, resolved reflectively; null when unavailable or untamed.
    private static UUID tameOwner(LivingEntity entity) {
        try {
            if (!tameResolved) {
                // Marked resolved before the lookup, so a missing class or method is tried once;
                // tameMethod then stays null and every later call returns null without retrying.
                tameResolved = true;
                tameMethod = Class.forName("com.lunarmobs.entity.PetVitality").getMethod("getTameOwnerUUID", LivingEntity.class);
            }
            if (tameMethod == null) return null;
            Object owner = tameMethod.invoke(null, entity);
            return owner instanceof UUID uuid ? uuid : null;
        } catch (Throwable ignored) { return null; }
    }

    private static void apply(LivingEntity entity, Blessing blessing, int tier) {
        MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft", blessing.effectId));
        if (effect == null) return;
        // Duration Integer.MAX_VALUE with amplifier tier minus one (tier 1 gives 0, tier 10 gives
        // 9); the flags make the effect ambient, without particles, icon shown.
        entity.m_7292_(new MobEffectInstance(effect, Integer.MAX_VALUE, Math.max(0, tier - 1), true, false, true));
    }

    private static void tell(Player player, String message) {
        player.m_5661_(Component.m_237113_(message), true);
    }

    private static String roman(int value) {
        // Numerals cover 1 through 10, matching MAX_TIER; any other value falls back to decimal
        // digits.
        return switch (value) {
            case 1 -> "I"; case 2 -> "II"; case 3 -> "III"; case 4 -> "IV"; case 5 -> "V";
            case 6 -> "VI"; case 7 -> "VII"; case 8 -> "VIII"; case 9 -> "IX"; case 10 -> "X";
            default -> Integer.toString(value);
        };
    }
}
