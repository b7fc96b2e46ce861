/*
 * Checks that ModdedWeaponCompat recognises the supported modded weapons, counts the projectiles
 * each call adds to the level, and checks the cooldown after each shot. Each test builds a shooter
 * with shooter(), drives tickLoveCraft, tickHumanCompanion or tryPerformSpecialBow, and counts
 * level entities through shots(). The level and target are instance fields, so JUnit's default
 * per-method instance gives each test its own world and target.
 */
package com.galraren.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.example.boymod.BoyfriendEntity;
import com.github.justinwon777.humancompanions.entity.Archer;
import com.github.justinwon777.humancompanions.entity.Knight;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.soulsweaponry.entity.projectile.SilverBulletEntity;
import net.soulsweaponry.items.abilities.use.ShootSilverBullet;
import net.soulsweaponry.items.gun.GunItem;
import net.sweenus.simplybows.item.unique.SimplyBowItem;
import org.junit.jupiter.api.Test;
import org.thecelestialworkshop.celestisynth.common.item.weapons.CelestialCrossbowItem;
import org.thecelestialworkshop.celestisynth.common.item.weapons.CrescentiaItem;

class ModdedWeaponTest {
    /**
     * The weapon items are static and shared by every test, so assertSame can compare a held
     * stack's item with SIMPLY_BOW.
     */
    static final SimplyBowItem SIMPLY_BOW = new SimplyBowItem(new Item.Properties().m_41503_(300));
    static final CelestialCrossbowItem CROSSBOW = new CelestialCrossbowItem(new Item.Properties().m_41503_(300));
    /**
     * The archer test expects this configuration to fire 8 SilverBulletEntity per volley, add 3
     * damage to the gun and then wait 80 ticks.
     */
    static final GunItem GUN = new GunItem(new Item.Properties().m_41503_(500), List.of(new ShootSilverBullet(12, 3f, 1f, 200, 3)));

    /**
     * Every shooter built in one test aims at this same target, and this is the level that shots()
     * reads.
     */
    final ServerLevel level = new MinecraftServer().m_129783_();
    final Mob target = new Mob(level);

    <T extends Mob> T shooter(T mob, Item weapon) {
        mob.m_6034_(0, 64, 0);
        target.m_6034_(20, 64, 0);
        if (weapon != null) mob.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(weapon));
        mob.m_6710_(target);
        return mob;
    }

    /**
     * Copies the level's entity iterable into a list so callers can count it and index into it.
     * The counts in the tests assume that only fired projectiles show up here.
     */
    List<Entity> shots() {
        List<Entity> out = new java.util.ArrayList<>();
        level.m_8583_().forEach(out::add);
        return out;
    }

    @Test
    void supportedWeaponsAreTheModdedOnes() {
        assertTrue(ModdedWeaponCompat.isSupportedWeaponStack(new ItemStack(SIMPLY_BOW)));
        assertTrue(ModdedWeaponCompat.isSupportedWeaponStack(new ItemStack(GUN)));
        assertTrue(ModdedWeaponCompat.isSupportedWeaponStack(new ItemStack(new CrescentiaItem(new Item.Properties()))));
        // A vanilla BowItem is rejected, and an empty stack or null returns false rather than
        // throwing.
        assertFalse(ModdedWeaponCompat.isSupportedWeaponStack(new ItemStack(new BowItem(new Item.Properties()))));
        assertFalse(ModdedWeaponCompat.isSupportedWeaponStack(ItemStack.f_41583_));
        assertFalse(ModdedWeaponCompat.isSupportedWeaponStack(null));
    }

    @Test
    void simplyBowShootsItsOwnShotThenWaits22Ticks() {
        BoyfriendEntity bf = shooter(new BoyfriendEntity(level), SIMPLY_BOW);
        // The first tick fires at once with no wind-up. One SimplyBowItem shot adds two entities.
        ModdedWeaponCompat.tickLoveCraft(bf);
        assertEquals(2, shots().size());
        // All 22 following ticks are cooldown, so the 24th call overall is the first that can fire
        // again.
        for (int i = 0; i < 22; i++) ModdedWeaponCompat.tickLoveCraft(bf);
        assertEquals(2, shots().size());
        ModdedWeaponCompat.tickLoveCraft(bf);
        assertEquals(4, shots().size());
    }

    @Test
    void plainModdedCrossbowFiresOneAimedArrowWearsAndWaits30Ticks() {
        BoyfriendEntity bf = shooter(new BoyfriendEntity(level), CROSSBOW);
        ModdedWeaponCompat.tickLoveCraft(bf);
        assertEquals(1, shots().size());
        Arrow arrow = (Arrow) shots().get(0);
        assertSame(bf, arrow.m_19749_());
        Vec3 motion = arrow.m_20184_();
        // The arrow's speed must be 3.15 whatever its direction.
        assertEquals(3.15, motion.m_82553_(), 1e-6);
        // The aim rises above a straight line. With the target 20 blocks away the slope is (-0.15
        // + 20 * 0.12) / 20 = 2.25 / 20 = 0.1125.
        assertEquals((-0.15 + 20 * 0.12) / 20, motion.y() / motion.x(), 1e-6);
        // Shooter and target share z, so the arrow has no sideways motion.
        assertEquals(0, motion.z(), 1e-9);
        // Firing adds one point of damage to the held crossbow stack and sets f_20912_ to the main
        // hand.
        assertEquals(1, bf.m_21205_().m_41773_());
        assertEquals(InteractionHand.MAIN_HAND, bf.f_20912_);
        // The crossbow waits 30 ticks, twice as long as the bow, so it fires again on the 32nd
        // call.
        for (int i = 0; i < 30; i++) ModdedWeaponCompat.tickLoveCraft(bf);
        assertEquals(1, shots().size());
        ModdedWeaponCompat.tickLoveCraft(bf);
        assertEquals(2, shots().size());
    }

    @Test
    void nothingFiresWithoutALiveTargetOrOnTheClient() {
        BoyfriendEntity idle = shooter(new BoyfriendEntity(level), CROSSBOW);
        // With its target cleared, this shooter must not fire.
        idle.m_6710_(null);
        ModdedWeaponCompat.tickLoveCraft(idle);
        BoyfriendEntity late = shooter(new BoyfriendEntity(level), CROSSBOW);
        // m_146870_ is called on the shared target before the second shooter ticks. The empty shot
        // list then covers both cases at once.
        target.m_146870_();
        ModdedWeaponCompat.tickLoveCraft(late);
        assertTrue(shots().isEmpty());
        // shots() only reads the server level, so on a client-side Level the unchanged stack
        // damage is the only sign that nothing fired.
        Level client = new Level(true);
        BoyfriendEntity onClient = new BoyfriendEntity(client);
        onClient.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(CROSSBOW));
        onClient.m_6710_(new Mob(client));
        ModdedWeaponCompat.tickLoveCraft(onClient);
        assertEquals(0, onClient.m_21205_().m_41773_());
    }

    @Test
    void archerTakesTheSoulsGunAndFiresClampedBullets() {
        Archer archer = shooter(new Archer(level), null);
        ItemStack gun = new ItemStack(GUN);
        // The archer's hand starts empty and the gun sits in inventory slot 4.
        archer.inventory.m_6836_(4, gun);
        ModdedWeaponCompat.tickHumanCompanion(archer);
        // One tick equips that same stack instance rather than a copy and fires at once.
        assertSame(gun, archer.m_21205_());
        assertEquals(8, shots().size());
        assertTrue(shots().stream().allMatch(e -> e instanceof SilverBulletEntity));
        assertEquals(3, gun.m_41773_());
        // 80 idle ticks follow, and the 82nd call fires a second volley of 8.
        for (int i = 0; i < 80; i++) ModdedWeaponCompat.tickHumanCompanion(archer);
        assertEquals(8, shots().size());
        ModdedWeaponCompat.tickHumanCompanion(archer);
        assertEquals(16, shots().size());

        Knight knight = shooter(new Knight(level), null);
        // A Knight never takes the gun, and an archer that already holds a SimplyBowItem keeps it.
        // The count staying at 16 shows that neither one fired.
        knight.inventory.m_6836_(0, new ItemStack(GUN));
        ModdedWeaponCompat.tickHumanCompanion(knight);
        Archer holding = shooter(new Archer(level), SIMPLY_BOW);
        holding.inventory.m_6836_(0, new ItemStack(GUN));
        ModdedWeaponCompat.tickHumanCompanion(holding);
        assertTrue(knight.m_21205_().m_41619_());
        assertSame(SIMPLY_BOW, holding.m_21205_().m_41720_());
        assertEquals(16, shots().size());
    }

    @Test
    void specialBowShotOnlyForSimplyBows() {
        // Returns true and spawns the bow's two entities only for a SimplyBowItem. For the
        // crossbow it returns false and spawns nothing.
        assertTrue(ModdedWeaponCompat.tryPerformSpecialBow(shooter(new BoyfriendEntity(level), SIMPLY_BOW), target, 1f));
        assertEquals(2, shots().size());
        assertFalse(ModdedWeaponCompat.tryPerformSpecialBow(shooter(new BoyfriendEntity(level), CROSSBOW), target, 1f));
        assertEquals(2, shots().size());
    }
}
