/*
 * Tests the villager trade and title compat through static calls on stub villagers that differ
 * only by skin index. VillagerTitleDispatcherCompat.applyTrades must add a titled villager's
 * catalog trades once and keep trades already present. onTitleTick must grant a title's effect on
 * a given tick without restacking it, and VillagerTradeMismatchCompat.sanitize must prune offers.
 * Offer lists are compared as their String.valueOf forms.
 */
package com.galraren.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.javic.villagerpatrols.entity.FemaleVillagerEntity;
import com.javic.villagerpatrols.entity.MaleVillagerEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VillagerTradeTest {
    static final Level SERVER = new Level(false);

    /**
     * Runs once before all tests, because the first and last tests resolve
     * alexscaves:burrowing_arrow through the item registry.
     */
    @BeforeAll
    static void world() {
        // Alex's Caves registers its items as the game loads it.
        ForgeRegistries.ITEMS.register(new ResourceLocation("alexscaves", "burrowing_arrow"), new Item(new Item.Properties()));
    }

    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    static MerchantOffer offer(String cost, int costCount, String result, int resultCount) {
        // Each helper offer has maxUses 8, xp 8 and price multiplier 0.05; the sanitize test
        // builds one by hand with xp 10.
        return new MerchantOffer(new ItemStack(item(cost), costCount), new ItemStack(item(result), resultCount), 8, 8, 0.05f);
    }

    static MaleVillagerEntity villager(int skinIndex) {
        MaleVillagerEntity villager = new MaleVillagerEntity(SERVER);
        villager.setSkinIndex(skinIndex);
        return villager;
    }

    static List<String> describe(List<Object> offers) {
        // Order is kept; expected strings read cost + second cost => result, an absent second cost
        // showing as 0 null.
        return offers.stream().map(String::valueOf).toList();
    }

    @Test
    void titledVillagerGetsItsTwoTradesOnceAndManagedOnesComeBack() {
        MaleVillagerEntity darius = villager(22);
        List<Object> offers = new ArrayList<>();
        // Called twice: exactly the two catalog trades must result, so the second call may add
        // nothing.
        VillagerTitleDispatcherCompat.applyTrades(darius, offers);
        VillagerTitleDispatcherCompat.applyTrades(darius, offers);
        assertEquals(List.of("7 minecraft:emerald + 0 null => 1 alexscaves:burrowing_arrow",
                "12 minecraft:rabbit_hide + 0 null => 1 minecraft:emerald"), describe(offers));

        // Two identical stick offers; once the dispatcher runs again, only one of them may remain.
        offers.add(offer("minecraft:emerald", 1, "minecraft:stick", 4));
        offers.add(offer("minecraft:emerald", 1, "minecraft:stick", 4));
        TitledVillagerCompat.applyTrades(darius, offers);
        // Removes the offer at index 0, which the dispatcher must put back, as contains checks
        // with equals.
        Object arrows = offers.remove(0);
        VillagerTitleDispatcherCompat.applyTrades(darius, offers);
        assertEquals(3, offers.size());
        assertTrue(offers.contains(arrows));
        assertEquals(1, describe(offers).stream().filter(o -> o.endsWith("4 minecraft:stick")).count());
    }

    @Test
    void titledVillagerWithAProfessionKeepsItsVanillaEmeraldTrades() {
        FemaleVillagerEntity kayklaus = new FemaleVillagerEntity(SERVER);
        kayklaus.setSkinIndex(38);
        kayklaus.m_34375_(new VillagerData(new VillagerProfession("fletcher"), 2));
        List<Object> offers = new ArrayList<>(List.of(offer("minecraft:feather", 24, "minecraft:emerald", 1),
                offer("minecraft:stick", 32, "minecraft:emerald", 1)));
        // The two offers already present stay first and in order, then two follow: 9 emeralds for
        // a golden apple, 12 gold ingots for an emerald.
        VillagerTitleDispatcherCompat.applyTrades(kayklaus, offers);
        List<String> rebuilt = describe(offers);
        assertEquals(List.of("24 minecraft:feather + 0 null => 1 minecraft:emerald", "32 minecraft:stick + 0 null => 1 minecraft:emerald",
                "9 minecraft:emerald + 0 null => 1 minecraft:golden_apple", "12 minecraft:gold_ingot + 0 null => 1 minecraft:emerald"), rebuilt);
        // A second call on the rebuilt list must leave every string unchanged.
        VillagerTitleDispatcherCompat.applyTrades(kayklaus, offers);
        assertEquals(rebuilt, describe(offers));
    }

    @Test
    void extraVillagerGetsOnlyItsCatalogTradeAndUntitledIsUntouched() {
        List<Object> offers = new ArrayList<>();
        // Skin index 98 + 1 + 2, that is 101, must get exactly one trade, the ender-eye trade.
        VillagerTitleDispatcherCompat.applyTrades(villager(98 + 1 + 2), offers);
        assertEquals(List.of("6 minecraft:emerald + 0 null => 1 minecraft:ender_eye"), describe(offers));

        List<Object> mason = new ArrayList<>(List.of(offer("minecraft:emerald", 1, "minecraft:emerald", 1),
                offer("minecraft:emerald", 1, "minecraft:emerald", 1)));
        // Skin 1 must be left alone: both identical offers remain, not deduplicated.
        VillagerTitleDispatcherCompat.applyTrades(villager(1), mason);
        assertEquals(2, mason.size());
    }

    @Test
    void titleEffectsApplyOnFirstOrHundredthTickAndNotAgainWhileActive() {
        MaleVillagerEntity darius = villager(22);
        VillagerTitleDispatcherCompat.onTitleTick(darius);
        MobEffectInstance speed = darius.m_21124_(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft:speed")));
        // The first tick must already give speed, with m_19564_ at 0 and m_19557_ at -1.
        assertEquals(0, speed.m_19564_());
        assertEquals(-1, speed.m_19557_());
        for (int i = 0; i < 120; i++) VillagerTitleDispatcherCompat.onTitleTick(darius);
        // After 120 more ticks the very same instance is the only effect: not replaced, not
        // stacked.
        assertSame(speed, darius.m_21220_().iterator().next());
        assertEquals(1, darius.m_21220_().size());

        MaleVillagerEntity ube = villager(98 + 1 + 2);
        // Skin 101 ticks 99 times with no effect; the 100th tick gives slow_falling as its only
        // effect.
        for (int i = 0; i < 99; i++) VillagerTitleDispatcherCompat.onTitleTick(ube);
        assertTrue(ube.m_21220_().isEmpty());
        VillagerTitleDispatcherCompat.onTitleTick(ube);
        assertTrue(ube.m_21023_(ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft:slow_falling"))));
        assertEquals(1, ube.m_21220_().size());
    }

    @Test
    void sanitizeKeepsOnlyThisNamesCatalogTradesOnce() {
        MaleVillagerEntity darius = villager(22);
        List<Object> offers = new ArrayList<>(List.of(
                new MerchantOffer(new ItemStack(item("minecraft:emerald"), 6), new ItemStack(item("minecraft:ender_eye"), 1), 8, 10, 0.05f),
                offer("minecraft:emerald", 1, "minecraft:stick", 4),
                offer("minecraft:emerald", 7, "alexscaves:burrowing_arrow", 1),
                offer("minecraft:emerald", 7, "alexscaves:burrowing_arrow", 1),
                offer("minecraft:emerald", 3, "minecraft:ender_eye", 1)));
        // Drops the 6-emerald ender-eye offer, which matches skin 101's trade in the third test,
        // and one of the two arrow offers.
        VillagerTradeMismatchCompat.sanitize(darius, offers);
        assertEquals(List.of("4 minecraft:stick", "1 alexscaves:burrowing_arrow", "1 minecraft:ender_eye"),
                offers.stream().map(o -> ((MerchantOffer) o).m_45368_().toString()).toList());

        // With this flag set, one more of the three offers must go and the flag must end cleared.
        darius.getPersistentData().m_128379_("LumenIdentityRelinkPending", true);
        VillagerTradeMismatchCompat.sanitize(darius, offers);
        assertEquals(2, offers.size());
        assertFalse(darius.getPersistentData().m_128471_("LumenIdentityRelinkPending"));
    }
}
