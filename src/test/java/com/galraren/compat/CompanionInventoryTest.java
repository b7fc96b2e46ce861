/*
 * Tests the companion inventory. A sneaking owner with an empty hand opens a 54-slot chest menu
 * over a BoyfriendEntity. The menu mirrors the companion's equipment, a storage area and its
 * Curios slots. The assertions show this layout: main hand at 0, offhand at 1, head at 2, feet at
 * 5, displaced items landing at 6, and curio slots from 27 (necklace first, then the rings), with
 * storage again beyond them at 40. LoveCraftInventoryCompat.tick syncs menu and entity while the
 * menu is open, and storage is saved as a ListTag under LumenCompanionInventory with a Slot and a
 * Count per stack. assertSame checks that a stack was moved and not copied.
 */
package com.galraren.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.ref.WeakReference;

import com.example.boymod.BoyfriendEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class CompanionInventoryTest {
    static final Level SERVER = new Level(false);
    /**
     * Plain items registered under curiotest so the Curios slot filters can tell them apart; GEM
     * fits no curio slot.
     */
    static final Item RING = new Item(new Item.Properties());
    static final Item NECKLACE = new Item(new Item.Properties());
    static final Item GEM = new Item(new Item.Properties());

    @BeforeAll
    static void world() {
        ForgeRegistries.ITEMS.register(new ResourceLocation("curiotest", "ring"), RING);
        ForgeRegistries.ITEMS.register(new ResourceLocation("curiotest", "necklace"), NECKLACE);
        ForgeRegistries.ITEMS.register(new ResourceLocation("curiotest", "gem"), GEM);
    }

    /**
     * JUnit makes a new instance per test method, so each test gets its own owner and menu state.
     */
    final Player owner = new Player(SERVER);

    /**
     * Builds an owned companion with two ring slots that accept only RING and one necklace slot
     * that accepts only NECKLACE.
     */
    BoyfriendEntity companion() {
        BoyfriendEntity bf = new BoyfriendEntity(SERVER);
        bf.m_21828_(owner);
        CuriosApi.addSlots(bf, "ring", 2, stack -> stack.m_41720_() == RING);
        CuriosApi.addSlots(bf, "necklace", 1, stack -> stack.m_41720_() == NECKLACE);
        return bf;
    }

    /**
     * Sets the owner's m_20260_ flag first, because tryOpen refuses otherwise, then returns the
     * container behind the opened ChestMenu.
     */
    Container open(BoyfriendEntity bf) {
        owner.m_20260_(true);
        assertTrue(LoveCraftInventoryCompat.tryOpen(bf, owner, InteractionHand.MAIN_HAND));
        return ((ChestMenu) owner.containerMenu).m_39261_();
    }

    /**
     * Reads the stack in slot index of curio group id directly from the Curios inventory, not
     * through the menu; orElseThrow fails the test if the entity has none.
     */
    static ItemStack curio(BoyfriendEntity bf, String id, int index) {
        return CuriosApi.getCuriosInventory(bf).orElseThrow().getCurios().get(id).getStacks().getStackInSlot(index);
    }

    @Test
    void ownerOpensGearStorageAndCuriosKeptInSyncAndSaved() {
        BoyfriendEntity bf = companion();
        ItemStack helmet = new ItemStack(GEM);
        bf.m_8061_(EquipmentSlot.HEAD, helmet);
        ItemStack ring = new ItemStack(RING);
        // Equipped before opening, so the menu must show this very ring at its curio position.
        CuriosApi.getCuriosInventory(bf).orElseThrow().setEquippedCurio("ring", 0, ring);

        Container menu = open(bf);
        assertEquals("Companion Gear / Storage / Curios", owner.containerTitle.getString());
        // The container has 54 slots, and the menu adds the player's 36 inventory slots after
        // them.
        assertEquals(54, menu.m_6643_());
        assertEquals(54 + 36, owner.containerMenu.f_38839_.size());
        // Head item at 2; the necklace slot comes first at 27, so the first ring slot is 28.
        assertSame(helmet, menu.m_8020_(2));
        assertSame(ring, menu.m_8020_(28));

        ItemStack sword = new ItemStack(RING);
        // One tick resolves both directions: the main hand takes the stack written at menu slot 0,
        // and the menu shows the new boots at 5.
        menu.m_6836_(0, sword);
        ItemStack boots = new ItemStack(GEM, 2);
        bf.m_8061_(EquipmentSlot.FEET, boots);
        LoveCraftInventoryCompat.tick(bf);
        assertSame(sword, bf.m_21205_());
        assertSame(boots, menu.m_8020_(5));

        // Writing a storage slot saves without a tick: one entry, Slot 10, Count 3.
        menu.m_6836_(10, new ItemStack(GEM, 3));
        ListTag saved = (ListTag) bf.getPersistentData().m_128423_("LumenCompanionInventory");
        assertEquals(1, saved.size());
        assertEquals(10, saved.m_128728_(0).m_128451_("Slot"));
        assertEquals(3, saved.m_128728_(0).m_128451_("Count"));

        // After the saved tag is removed, m_6915_ and a tick write it again with the same number
        // of entries.
        bf.getPersistentData().m_128473_("LumenCompanionInventory");
        owner.m_6915_();
        LoveCraftInventoryCompat.tick(bf);
        assertEquals(saved.size(), ((ListTag) bf.getPersistentData().m_128423_("LumenCompanionInventory")).size());
        // Once the owner has called m_6915_ and the companion has ticked, the menu is detached, so
        // writing slot 1 no longer reaches the offhand.
        menu.m_6836_(1, new ItemStack(GEM));
        LoveCraftInventoryCompat.tick(bf);
        assertTrue(bf.m_6844_(EquipmentSlot.OFFHAND).m_41619_());

        // A fresh companion given the saved tag shows the storage stack in slot 10 when opened.
        BoyfriendEntity reloaded = companion();
        reloaded.getPersistentData().m_128365_("LumenCompanionInventory", bf.getPersistentData().m_128423_("LumenCompanionInventory"));
        Container again = open(reloaded);
        assertSame(GEM, again.m_8020_(10).m_41720_());
        assertEquals(3, again.m_8020_(10).m_41613_());
    }

    @Test
    void storageWhereCuriosNowSitOrPastThemIsKept() {
        BoyfriendEntity bf = new BoyfriendEntity(SERVER);
        bf.m_21828_(owner);
        Container bare = open(bf);
        ItemStack necklace = new ItemStack(NECKLACE);
        ItemStack gem = new ItemStack(GEM);
        // With no curio slots yet, 27 and 40 are plain storage.
        bare.m_6836_(27, necklace);
        bare.m_6836_(40, gem);
        owner.m_6915_();
        LoveCraftInventoryCompat.tick(bf);
        ItemStack ring = new ItemStack(RING);
        // Ring slots added after storage was saved now cover 27 and 28.
        CuriosApi.addSlots(bf, "ring", 2, stack -> stack.m_41720_() == RING);
        CuriosApi.getCuriosInventory(bf).orElseThrow().setEquippedCurio("ring", 0, ring);
        Container grown = open(bf);
        // The ring takes 27, the necklace that sat there moves to 6, and the gem at 40, past the
        // curio area, stays put.
        assertSame(ring, grown.m_8020_(27));
        assertSame(necklace, grown.m_8020_(6));
        assertSame(gem, grown.m_8020_(40));
        owner.m_6915_();
        LoveCraftInventoryCompat.tick(bf);
        // Reopening must not move the necklace again: the ring is still at 27 and 7 stays empty.
        Container again = open(bf);
        assertSame(ring, again.m_8020_(27));
        assertTrue(again.m_8020_(7).m_41619_());
        owner.m_6915_();
        LoveCraftInventoryCompat.tick(bf);
        ListTag saved = (ListTag) bf.getPersistentData().m_128423_("LumenCompanionInventory");
        // Two entries are saved, necklace then gem, so the second entry is slot 40.
        assertEquals(2, saved.size());
        assertEquals(40, saved.m_128728_(1).m_128451_("Slot"));
    }

    @Test
    void aClosedInventoryLetsItsCompanionGo() throws InterruptedException {
        BoyfriendEntity bf = companion();
        open(bf);
        owner.m_6915_();
        LoveCraftInventoryCompat.tick(bf);
        // Once bf is cleared only this weak reference remains, so the test passes only if the
        // closed menu and the tick keep no strong reference to the companion.
        WeakReference<BoyfriendEntity> gone = new WeakReference<>(bf);
        bf = null;
        // System.gc only requests a collection, so it is retried up to 100 times, ten milliseconds
        // apart, before asserting.
        for (int i = 0; i < 100 && gone.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(gone.get());
    }

    @Test
    void openingIsRefusedUnlessASneakingOwnerWithAnEmptyHand() {
        BoyfriendEntity bf = companion();
        Player stranger = new Player(SERVER);
        stranger.m_20260_(true);
        // A sneaking stranger is refused, on an owned companion and on an unowned one.
        assertFalse(LoveCraftInventoryCompat.tryOpen(bf, stranger, InteractionHand.MAIN_HAND));
        assertFalse(LoveCraftInventoryCompat.tryOpen(new BoyfriendEntity(SERVER), stranger, InteractionHand.MAIN_HAND));
        // The owner is refused while m_20260_ is still false.
        assertFalse(LoveCraftInventoryCompat.tryOpen(bf, owner, InteractionHand.MAIN_HAND));
        owner.m_20260_(true);
        owner.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(GEM));
        // Sneaking with an item in the main hand is also refused.
        assertFalse(LoveCraftInventoryCompat.tryOpen(bf, owner, InteractionHand.MAIN_HAND));
        owner.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        TamableAnimal pet = new TamableAnimal(SERVER);
        pet.m_21828_(owner);
        // A TamableAnimal with the same owner is not a supported companion.
        assertFalse(LoveCraftInventoryCompat.tryOpen(pet, owner, InteractionHand.MAIN_HAND));
        // None of the refused attempts changed either player's open menu.
        assertSame(owner.inventoryMenu, owner.containerMenu);
        assertSame(stranger.inventoryMenu, stranger.containerMenu);

        Player clientPlayer = new Player(new Level(true));
        clientPlayer.m_20260_(true);
        BoyfriendEntity onClient = new BoyfriendEntity(clientPlayer.m_9236_());
        onClient.m_21828_(clientPlayer);
        // On a client-side level tryOpen reports true but opens no menu.
        assertTrue(LoveCraftInventoryCompat.tryOpen(onClient, clientPlayer, InteractionHand.MAIN_HAND));
        assertSame(clientPlayer.inventoryMenu, clientPlayer.containerMenu);
    }

    @Test
    void curiosPlacedInStorageMoveIntoAcceptingSlotsAndRejectedOnesGoBack() {
        BoyfriendEntity bf = companion();
        CuriosApi.getCuriosInventory(bf).orElseThrow().setEquippedCurio("ring", 0, new ItemStack(RING));
        CuriosApi.getCuriosInventory(bf).orElseThrow().setEquippedCurio("necklace", 0, new ItemStack(NECKLACE));
        Container menu = open(bf);
        ItemStack ring = new ItemStack(RING);
        ItemStack gem = new ItemStack(GEM);
        // The ring in storage slot 8 moves into the empty second ring slot, shown at 29, and 8
        // empties; the gem at 9 has no accepting slot and stays.
        menu.m_6836_(8, ring);
        menu.m_6836_(9, gem);
        ItemStack swapped = new ItemStack(GEM);
        // A gem written over the necklace position 27 is rejected: it goes to 6, 27 empties, and
        // the necklace curio slot is left empty.
        menu.m_6836_(27, swapped);
        CompanionCurioSyncCompat.preInventoryTick(bf);
        assertSame(ring, curio(bf, "ring", 1));
        assertSame(ring, menu.m_8020_(29));
        assertTrue(menu.m_8020_(8).m_41619_());
        assertSame(gem, menu.m_8020_(9));
        assertTrue(menu.m_8020_(27).m_41619_());
        assertSame(swapped, menu.m_8020_(6));
        assertTrue(curio(bf, "necklace", 0).m_41619_());

        // preInventoryTick changes nothing on a companion whose inventory was never opened.
        BoyfriendEntity closed = companion();
        CompanionCurioSyncCompat.preInventoryTick(closed);
        assertTrue(curio(closed, "ring", 0).m_41619_());
    }
}
