/*
 * Checks the villager lifecycle hooks. These give jobless villagers a trading profession while a
 * player trades, make villagers persistent after a trade, and give roaming villagers a 48000-tick
 * despawn grace from their first spawn. They also keep display names in line with the skin
 * identity. State moves through persistent-data flags such as lumen_natural_villager, and game
 * time is set directly on the level.
 */
package com.galraren.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.javic.villagerpatrols.entity.FemaleVillagerEntity;
import com.javic.villagerpatrols.entity.MaleVillagerEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class VillagerLifeTest {
    static VillagerProfession profession(String id) {
        // Looks up a vanilla profession by its path in the minecraft namespace.
        return ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("minecraft", id));
    }

    static MaleVillagerEntity villager(ServerLevel level, int skinIndex) {
        MaleVillagerEntity villager = new MaleVillagerEntity(level);
        villager.setSkinIndex(skinIndex);
        return villager;
    }

    static String name(Villager villager) {
        // Returns null when the villager has no custom name.
        return villager.m_8077_() ? villager.m_7770_().getString() : null;
    }

    @Test
    void joblessVillagersTradeAsNitwitAndRevertUnlessTitledRoaming() {
        ServerLevel level = new MinecraftServer().m_129783_();
        MaleVillagerEntity mason = villager(level, 1);
        // Setting a trading player makes ensureMerchantProfession hand the jobless villager
        // nitwit. Clearing the player and calling onTradingPlayerChanged reverts it to none.
        mason.m_7189_(new Player(level));
        VillagerMerchantCompat.ensureMerchantProfession(mason);
        assertSame(profession("nitwit"), mason.m_7141_().m_35571_());
        mason.m_7189_(null);
        VillagerMerchantCompat.onTradingPlayerChanged(mason, mason.m_7962_());
        assertSame(profession("none"), mason.m_7141_().m_35571_());

        MaleVillagerEntity farmer = villager(level, 1);
        // A villager with a real profession keeps it.
        farmer.m_34375_(farmer.m_7141_().m_35565_(profession("farmer")));
        VillagerMerchantCompat.ensureMerchantProfession(farmer);
        assertSame(profession("farmer"), farmer.m_7141_().m_35571_());

        // Skin 22 has the titled identity seen in the naming test. A natural villager with that
        // identity keeps nitwit after trading ends.
        MaleVillagerEntity darius = villager(level, 22);
        darius.getPersistentData().m_128379_("lumen_natural_villager", true);
        VillagerMerchantCompat.ensureMerchantProfession(darius);
        VillagerMerchantCompat.onTradingPlayerChanged(darius, null);
        assertSame(profession("nitwit"), darius.m_7141_().m_35571_());

        MaleVillagerEntity stale = villager(level, 1);
        // A nitwit left over with the custom-profession flag is reset to none, and the flag is
        // removed.
        stale.m_34375_(stale.m_7141_().m_35565_(profession("nitwit")));
        stale.getPersistentData().m_128379_("lumen_custom_merchant_profession", true);
        VillagerMerchantCompat.ensureRoamingMerchantProfession(stale);
        assertSame(profession("none"), stale.m_7141_().m_35571_());
        assertFalse(stale.getPersistentData().m_128471_("lumen_custom_merchant_profession"));
    }

    @Test
    void tradedVillagerBecomesPersistent() {
        ServerLevel level = new MinecraftServer().m_129783_();
        FemaleVillagerEntity villager = new FemaleVillagerEntity(level);
        assertFalse(VillagerTradePersistenceCompat.isTrading(villager));
        villager.m_7189_(new Player(level));
        assertTrue(VillagerTradePersistenceCompat.isTrading(villager));
        // A completed trade sets m_21532_ and the lumen_traded_persistent flag on villager
        // entities from the mod.
        VillagerTradePersistenceCompat.onCompletedTrade(villager);
        assertTrue(villager.m_21532_());
        assertTrue(villager.getPersistentData().m_128471_("lumen_traded_persistent"));

        // A plain vanilla Villager never counts as trading, even with a player set, and a trade
        // does not make it persistent.
        Villager plain = new Villager(level);
        plain.m_7189_(new Player(level));
        assertFalse(VillagerTradePersistenceCompat.isTrading(plain));
        VillagerTradePersistenceCompat.onCompletedTrade(plain);
        assertFalse(plain.m_21532_());
    }

    @Test
    void roamingVillagersGetAGracePeriodFromTheirFirstSpawn() {
        ServerLevel level = new MinecraftServer().m_129783_();
        MaleVillagerEntity roamer = villager(level, 1);
        roamer.getPersistentData().m_128379_("lumen_natural_villager", true);
        level.setGameTime(100);
        VillagerDespawnGraceCompat.markSpawn(roamer);
        level.setGameTime(200);
        // The birth time is written only on the first markSpawn, so this second call at 200 leaves
        // it at 100.
        VillagerDespawnGraceCompat.markSpawn(roamer);
        assertEquals(100, roamer.getPersistentData().m_128454_("lumen_roaming_villager_birth_time"));
        // At time 200 the remaining grace is 48000 - (200 - 100) = 47900.
        assertEquals(48000 - 100, VillagerDespawnGraceCompat.remainingGraceTicks(roamer));
        level.setGameTime(100 + 47999);
        // The grace window is half-open: birth + 47999 is still protected, and birth + 48000 is
        // not.
        assertTrue(VillagerDespawnGraceCompat.protectFromDespawn(roamer));
        level.setGameTime(100 + 48000);
        assertFalse(VillagerDespawnGraceCompat.protectFromDespawn(roamer));
        level.setGameTime(100 + 60000);
        // Past the window the remaining grace is clamped to 0 rather than going negative.
        assertEquals(0, VillagerDespawnGraceCompat.remainingGraceTicks(roamer));
    }

    @Test
    void tradedVillageAndNonRoamingVillagersAreAlwaysProtected() {
        ServerLevel level = new MinecraftServer().m_129783_();
        // A village at the origin decides whether the event villager counts as being in a village.
        level.addVillage(new BlockPos(0, 64, 0));
        MaleVillagerEntity traded = villager(level, 1);
        traded.getPersistentData().m_128379_("lumen_natural_villager", true);
        traded.getPersistentData().m_128379_("lumen_traded_persistent", true);
        MaleVillagerEntity inVillage = villager(level, 1);
        inVillage.getPersistentData().m_128379_("villagerpatrols_event_entity", true);
        inVillage.m_6034_(5, 64, 5);
        MaleVillagerEntity settled = villager(level, 1);
        for (MaleVillagerEntity v : new MaleVillagerEntity[] {traded, inVillage, settled}) VillagerDespawnGraceCompat.markSpawn(v);
        // Time 500000 is far past any grace, so only the other rules can protect these villagers:
        // a trade, an event villager inside the village, or a missing natural flag.
        level.setGameTime(500000);
        assertTrue(VillagerDespawnGraceCompat.protectFromDespawn(traded));
        assertTrue(VillagerDespawnGraceCompat.protectFromDespawn(inVillage));
        assertTrue(VillagerDespawnGraceCompat.protectFromDespawn(settled));
        // Moving the event villager to x=500 takes it out of the village and ends its protection.
        inVillage.m_6034_(500, 64, 5);
        assertFalse(VillagerDespawnGraceCompat.protectFromDespawn(inVillage));
    }

    @Test
    void displayNameFollowsIdentityButKeepsPlayerNames() {
        ServerLevel level = new MinecraftServer().m_129783_();
        MaleVillagerEntity villager = villager(level, 22);
        // sync names the villager after its identity and records that name as managed, leaving no
        // relink pending.
        VillagerIdentitySyncCompat.sync(villager);
        assertEquals("Darius, The Huntsman", name(villager));
        assertEquals("Darius, The Huntsman", villager.getPersistentData().m_128461_("LumenManagedIdentityName"));
        assertFalse(villager.getPersistentData().m_128471_("LumenIdentityRelinkPending"));

        villager.setSkinIndex(28);
        // A skin change swaps the managed name for the new identity's name and marks a relink as
        // pending.
        VillagerIdentitySyncCompat.onSkinIndexChanged(villager);
        assertEquals("Orion, The Riftwalker", name(villager));
        assertTrue(villager.getPersistentData().m_128471_("LumenIdentityRelinkPending"));

        MaleVillagerEntity named = villager(level, 22);
        named.m_6593_(Component.m_237113_("Bob"));
        // sync keeps a player-given name, but forceSpawnIdentity overwrites it.
        VillagerIdentitySyncCompat.sync(named);
        assertEquals("Bob", name(named));
        VillagerIdentitySyncCompat.forceSpawnIdentity(named);
        assertEquals("Darius, The Huntsman", name(named));
    }

    @Test
    void periodicSyncActsOnEveryTwentiethTick() {
        MaleVillagerEntity villager = villager(new MinecraftServer().m_129783_(), 22);
        // For values 1 to 19 in f_19797_, periodicSync does nothing. At 40, a multiple of 20, it
        // names the villager.
        for (int tick = 1; tick < 20; tick++) {
            villager.f_19797_ = tick;
            VillagerIdentitySyncCompat.periodicSync(villager);
        }
        assertNull(name(villager));
        villager.f_19797_ = 40;
        VillagerIdentitySyncCompat.periodicSync(villager);
        assertEquals("Darius, The Huntsman", name(villager));
    }
}
