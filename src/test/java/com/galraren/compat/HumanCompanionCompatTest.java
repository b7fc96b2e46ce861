/*
 * Tests HumanCompanionCompat on Knight companions. tickGun takes a gun from the companion's
 * inventory into its main hand, adds one GunAttackGoal and raises followRange, then undoes all of
 * this once the gun is gone. applyCombatPose writes head, torso and arm angles into a
 * HumanoidModel. Gun poses are checked against fixed numbers; melee poses come from the Better
 * Combat attributes registered in world(). Attack clips start when the knight's swing fields are
 * set and are sampled at the render tick passed in.
 */
package com.galraren.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.github.justinwon777.humancompanions.entity.Knight;
import net.bettercombat.api.WeaponAttributes;
import net.bettercombat.logic.WeaponRegistry;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import ttv.migami.jeg.entity.ai.GunAttackGoal;
import ttv.migami.jeg.item.GunItem;

class HumanCompanionCompatTest {
    static final Level SERVER = new Level(false);
    static final GunItem GUN = new GunItem(new Item.Properties());
    static final Item SWORD = new Item(new Item.Properties());
    static final Item SPEAR = new Item(new Item.Properties());
    static final Item STAFF = new Item(new Item.Properties());

    @BeforeAll
    static void world() {
        ForgeRegistries.ITEMS.register(new ResourceLocation("jeg", "test_rifle"), GUN);
        ForgeRegistries.ITEMS.register(new ResourceLocation("hcc_test", "sword"), SWORD);
        ForgeRegistries.ITEMS.register(new ResourceLocation("hcc_test", "spear"), SPEAR);
        ForgeRegistries.ITEMS.register(new ResourceLocation("hcc_test", "staff"), STAFF);
        // The sword names only a pose, so its resting pose comes from that clip's last keyframes;
        // the spear and the staff each name only an attack clip, which plays during a swing.
        WeaponRegistry.register(new ResourceLocation("hcc_test", "sword"), new WeaponAttributes("bettercombat:pose_two_handed_sword", null));
        WeaponRegistry.register(new ResourceLocation("hcc_test", "spear"), new WeaponAttributes(null,
                new WeaponAttributes.Attack[] {new WeaponAttributes.Attack("bettercombat:dual_handed_slash_cross")}));
        WeaponRegistry.register(new ResourceLocation("hcc_test", "staff"), new WeaponAttributes(null,
                new WeaponAttributes.Attack[] {new WeaponAttributes.Attack("bettercombat:two_handed_spin")}));
    }

    /**
     * A Knight owned by a new player on the given level; the untamed knight is built directly
     * where a test needs it.
     */
    static Knight tamed(Level level) {
        Knight knight = new Knight(level);
        knight.m_21828_(new Player(level));
        return knight;
    }

    @Test
    void tamedCompanionTakesGunGetsOneGoalAndDropsItWhenNoneLeft() {
        Knight knight = tamed(SERVER);
        ItemStack gun = new ItemStack(GUN);
        // The gun starts in slot 3 of the companion's own inventory, not in its hand.
        knight.inventory.m_6836_(3, gun);
        HumanCompanionCompat.tickGun(knight);
        // After two ticks there is still exactly one goal, so repeated ticks do not add goals.
        HumanCompanionCompat.tickGun(knight);
        assertSame(gun, knight.m_21205_());
        assertEquals(1, knight.f_21345_.m_25386_().size());
        WrappedGoal goal = knight.f_21345_.m_25386_().iterator().next();
        // The added goal has m_26012_ value 1 and wraps a GunAttackGoal whose mob is this knight,
        // and followRange rises from 16 to 48.
        assertEquals(1, goal.m_26012_());
        assertTrue(goal.m_26015_() instanceof GunAttackGoal attack && attack.mob == knight);
        assertEquals(48.0D, knight.followRange);

        // Emptying that inventory slot clears the hand and restores followRange to 16.
        knight.inventory.m_6836_(3, ItemStack.f_41583_);
        HumanCompanionCompat.tickGun(knight);
        assertTrue(knight.m_21205_().m_41619_());
        assertEquals(16.0D, knight.followRange);
    }

    @Test
    void clientUntamedAndOtherEntitiesAreLeftAlone() {
        Knight onClient = tamed(new Level(true));
        Knight untamed = new Knight(SERVER);
        // Neither a client-side knight nor an untamed server knight takes the gun or gets a goal.
        for (Knight k : new Knight[] {onClient, untamed}) {
            k.inventory.m_6836_(0, new ItemStack(GUN));
            HumanCompanionCompat.tickGun(k);
            assertTrue(k.m_21205_().m_41619_());
            assertTrue(k.f_21345_.m_25386_().isEmpty());
        }
        TamableAnimal other = new TamableAnimal(SERVER);
        // A non-Knight keeps the gun already in its hand.
        other.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(GUN));
        HumanCompanionCompat.tickGun(other);
        assertFalse(other.m_21205_().m_41619_());
    }

    @Test
    void gunPoseFollowsTheHead() {
        Knight knight = tamed(SERVER);
        knight.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(GUN));
        HumanoidModel model = new HumanoidModel();
        // The head angles are set before the call because the asserted arm angles are computed
        // from them.
        model.f_102808_.f_104203_ = 0.2f;
        model.f_102808_.f_104204_ = 0.5f;
        model.f_102811_.f_104205_ = 1f;
        HumanCompanionCompat.applyCombatPose(knight, model, 0f);
        // With head values 0.2 and 0.5 the arms come out as asserted; -1.2707963 equals 0.3 minus
        // π/2, and the right arm's f_104205_ is reset from 1 to 0.
        assertEquals(0.2f, model.f_102811_.f_104204_, 1e-6);
        assertEquals(1.1f, model.f_102812_.f_104204_, 1e-6);
        assertEquals(-1.2707963f, model.f_102811_.f_104203_, 1e-6);
        assertEquals(-1.3f, model.f_102812_.f_104203_, 1e-6);
        assertEquals(0f, model.f_102811_.f_104205_);
    }

    @Test
    void betterCombatPoseTakesTheClipsLastKeyframes() {
        Knight knight = tamed(SERVER);
        knight.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(SWORD));
        HumanoidModel model = new HumanoidModel();
        HumanCompanionCompat.applyCombatPose(knight, model, 0f);
        // Left-arm values from the last keyframes of the two-handed sword pose, with no swing in
        // progress.
        assertEquals(-1.0734777f, model.f_102812_.f_104203_);
        assertEquals(-4.048902e-08f, model.f_102812_.f_104205_);

        // A non-Knight holding the same sword and a non-model object are both ignored without
        // throwing, so the model stays at 0.
        HumanoidModel notACompanions = new HumanoidModel();
        TamableAnimal other = new TamableAnimal(SERVER);
        other.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(SWORD));
        HumanCompanionCompat.applyCombatPose(other, notACompanions, 0f);
        HumanCompanionCompat.applyCombatPose(knight, new Object(), 0f);
        assertEquals(0f, notACompanions.f_102812_.f_104203_);
    }

    @Test
    void swingStartsAttackClipEvaluatedWithEasingUntilItsStopTick() {
        Knight knight = tamed(SERVER);
        knight.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(SPEAR));
        HumanoidModel model = new HumanoidModel();
        // With no swing set, nothing is written and the head stays at 0.
        HumanCompanionCompat.applyCombatPose(knight, model, 100f);
        assertEquals(0f, model.f_102808_.f_104203_);
        // Setting both swing fields makes the next call start the attack clip at render tick 100.
        knight.f_20921_ = knight.f_20920_ = 0.5f;
        HumanCompanionCompat.applyCombatPose(knight, model, 100f);
        // Head pitch keys: 0.29956475 at tick 9, -0.5553268 at tick 12, ease-in-out at a third of the way.
        HumanCompanionCompat.applyCombatPose(knight, model, 110f);
        // Ten ticks into the clip is a third of the way from tick 9 to tick 12; the eased weight
        // is 2·(1/3)² = 2/9.
        assertEquals(0.29956475f + (-0.5553268f - 0.29956475f) * (2f / 9f), model.f_102808_.f_104203_, 1e-5);
        // Past the clip's stop tick the pose is no longer written, so the value planted here
        // survives.
        model.f_102808_.f_104203_ = 7f;
        HumanCompanionCompat.applyCombatPose(knight, model, 131f);
        assertEquals(7f, model.f_102808_.f_104203_);
    }

    @Test
    void spinAttackMovesTheModelAtTheFilesKeyframes() {
        Knight knight = tamed(SERVER);
        knight.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(STAFF));
        knight.f_20921_ = knight.f_20920_ = 0.5f;
        HumanoidModel model = new HumanoidModel();
        // This call at tick 0 starts the spin clip from the swing fields set above.
        HumanCompanionCompat.applyCombatPose(knight, model, 0f);
        // two_handed_spin.json at tick 11: head pitch -0.08957250416278839, torso yaw 0.4225958585739136.
        HumanCompanionCompat.applyCombatPose(knight, model, 11f);
        assertEquals(-0.0895725f, model.f_102808_.f_104203_, 1e-6);
        assertEquals(0.42259586f, model.f_102810_.f_104204_, 1e-6);
    }
}
