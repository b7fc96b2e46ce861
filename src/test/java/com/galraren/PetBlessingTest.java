/*
 * Tests the pet blessing charms end to end. Mods are loaded once. Each test then puts a charm
 * stack in a player's main hand, posts an entity-interact event on the Forge event bus, and checks
 * five results: whether the event is cancelled, the pet's tier stored in persistent data, its
 * active effects, the held stack count and the player's messages. A tier is stored as an int under
 * one key per effect and shows as an effect whose m_19564_ value is one less than the tier. A
 * Level built with true plays the client side, where the handler only cancels.
 */
package com.galraren;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PetBlessingTest {
    static final Level SERVER = new Level(false);
    /**
     * Persistent-data key holding the Regeneration tier; the other blessings follow the same
     * pattern, as GalraRenBlessingStrength and GalraRenBlessingResistance below show.
     */
    static final String REGEN_KEY = "GalraRenBlessingRegeneration";

    @BeforeAll
    static void load() {
        // Registers the charms and the event listeners once for the class, since every test needs
        // both before it posts an event.
        ModLoader.loadMods();
    }

    /**
     * Looks up a vanilla effect by path in the minecraft namespace, such as regeneration or speed,
     * to compare against the pet's active effects.
     */
    static MobEffect effect(String id) {
        return ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("minecraft", id));
    }

    /**
     * Replaces the main-hand stack with count charms, posts the interaction at target and returns
     * the event so its cancelled state and result can be checked; charm is typed Object so both
     * .get() results and registry lookups fit after the cast.
     */
    static PlayerInteractEvent.EntityInteract use(Player player, Object charm, int count, Object target) {
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack((Item) charm, count));
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND,
                (net.minecraft.world.entity.Entity) target);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void loadingRegistersTheFourBlessingsStackingTo16() {
        // Sorting the namespace's ids makes the comparison independent of registry order; a fifth
        // or a missing blessing fails here.
        List<String> ours = ForgeRegistries.ITEMS.getKeys().stream().map(Object::toString)
                .filter(id -> id.startsWith("lumencompatfixes:")).sorted().toList();
        assertEquals(List.of("lumencompatfixes:pet_blessing_regeneration", "lumencompatfixes:pet_blessing_resistance",
                "lumencompatfixes:pet_blessing_strength", "lumencompatfixes:pet_blessing_swiftness"), ours);
        // Each blessing's m_41459_ value must be 16.
        for (String id : ours) assertEquals(16, ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)).m_41459_());
    }

    @Test
    void charmOnOwnPetRaisesTierAppliesEffectAndIsUsedUp() {
        Player player = new Player(SERVER);
        TamableAnimal pet = new TamableAnimal(SERVER);
        // Ties the pet to player through m_21828_; without it the handler answers with the
        // not-a-recognized-companion message, as the refusal test shows.
        pet.m_21828_(player);
        // Two charms in hand: the use consumes one, leaving 1, and raises the stored tier from 0
        // to 1.
        PlayerInteractEvent.EntityInteract event = use(player, GalraRenFixesMod.PET_BLESSING_REGENERATION.get(), 2, pet);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertEquals(1, pet.getPersistentData().m_128451_(REGEN_KEY));
        MobEffectInstance applied = pet.m_21124_(effect("regeneration"));
        // Tier 1 shows as m_19564_ 0, and the duration Integer.MAX_VALUE is what the message calls
        // permanent.
        assertEquals(0, applied.m_19564_());
        assertEquals(Integer.MAX_VALUE, applied.m_19557_());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertEquals(List.of("Permanent Regeneration I applied."), player.messages);

        // With this flag set on the player's m_150110_ object, the charm is not consumed: the
        // count stays 1 while the tier still rises to 2, shown as m_19564_ 1 and the numeral II.
        player.m_150110_().f_35937_ = true;
        use(player, GalraRenFixesMod.PET_BLESSING_REGENERATION.get(), 1, pet);
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertEquals(1, pet.m_21124_(effect("regeneration")).m_19564_());
        assertEquals("Permanent Regeneration II applied.", player.messages.get(1));
    }

    @Test
    void refusalsLeaveEverythingUnchanged() {
        Player player = new Player(SERVER);
        Player stranger = new Player(SERVER);
        TamableAnimal untamed = new TamableAnimal(SERVER);
        TamableAnimal othersPet = new TamableAnimal(SERVER);
        othersPet.m_21828_(stranger);
        TamableAnimal maxed = new TamableAnimal(SERVER);
        maxed.m_21828_(player);
        // A stored Strength tier of 10 is the ceiling, so another Strength charm is refused with
        // the tier X message.
        maxed.getPersistentData().m_128405_("GalraRenBlessingStrength", 10);

        // Every refusal is made with three charms in hand, and the count is still 3 after the last
        // one.
        use(player, GalraRenFixesMod.PET_BLESSING_RESISTANCE.get(), 3, untamed);
        use(player, GalraRenFixesMod.PET_BLESSING_RESISTANCE.get(), 3, othersPet);
        PlayerInteractEvent.EntityInteract last = use(player, GalraRenFixesMod.PET_BLESSING_STRENGTH.get(), 3, maxed);
        // Refusals still cancel the event; one message is sent per refusal, in the order of the
        // three uses.
        assertTrue(last.isCanceled());
        assertEquals(List.of("That entity is not a recognized tamed companion.", "That companion does not belong to you.",
                "Strength is already at tier X."), player.messages);
        assertEquals(3, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertTrue(untamed.m_21220_().isEmpty() && othersPet.m_21220_().isEmpty() && maxed.m_21220_().isEmpty());
        // The stranger's pet gets no stored Resistance tier, and the maxed pet's value stays 10.
        assertEquals(0, othersPet.getPersistentData().m_128451_("GalraRenBlessingResistance"));
        assertEquals(10, maxed.getPersistentData().m_128451_("GalraRenBlessingStrength"));
    }

    @Test
    void clientSideOnlyCancels() {
        // On a client-side level the handler cancels with SUCCESS but leaves the count, the
        // effects and the messages untouched.
        Level client = new Level(true);
        Player player = new Player(client);
        TamableAnimal pet = new TamableAnimal(client);
        pet.m_21828_(player);
        PlayerInteractEvent.EntityInteract event = use(player, GalraRenFixesMod.PET_BLESSING_SWIFTNESS.get(), 1, pet);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertEquals(1, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        assertTrue(pet.m_21220_().isEmpty() && player.messages.isEmpty());
    }

    @Test
    void otherItemsAndUsedUpCharmsPassThrough() {
        Player player = new Player(SERVER);
        TamableAnimal pet = new TamableAnimal(SERVER);
        pet.m_21828_(player);
        // An item that is not a charm is not handled, so the event stays uncancelled.
        PlayerInteractEvent.EntityInteract event = use(player,
                ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:stick")), 1, pet);
        assertFalse(event.isCanceled());

        // A single charm is used up and leaves the main hand empty; posting again with the empty
        // hand must pass through without raising the tier above 1.
        use(player, GalraRenFixesMod.PET_BLESSING_REGENERATION.get(), 1, pet);
        event = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, pet);
        MinecraftForge.EVENT_BUS.post(event);
        assertFalse(event.isCanceled());
        assertEquals(1, pet.getPersistentData().m_128451_(REGEN_KEY));
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
    }

    @Test
    void joiningAServerLevelRestoresStoredTiersClamped() {
        TamableAnimal pet = new TamableAnimal(SERVER);
        // Stored tiers are reapplied when the pet joins a server level: Resistance 3 shows as
        // m_19564_ 2, and Strength 15 is clamped to tier 10, shown as 9.
        pet.getPersistentData().m_128405_("GalraRenBlessingResistance", 3);
        pet.getPersistentData().m_128405_("GalraRenBlessingStrength", 15);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(pet, SERVER));
        assertEquals(2, pet.m_21124_(effect("resistance")).m_19564_());
        assertEquals(9, pet.m_21124_(effect("strength")).m_19564_());
        // No speed effect is added, because no tier was stored for it.
        assertNull(pet.m_21124_(effect("speed")));

        // The same stored tier adds nothing when the pet joins a client-side level.
        TamableAnimal onClient = new TamableAnimal(new Level(true));
        onClient.getPersistentData().m_128405_("GalraRenBlessingResistance", 3);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(onClient, onClient.m_9236_()));
        assertTrue(onClient.m_21220_().isEmpty());
    }
}
