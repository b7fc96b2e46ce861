/*
 * Sets up the mod at load time. A deferred item register keyed by MOD_ID declares four items that
 * are built the same way. The constructor attaches that register and a creative-tab listener to
 * the mod event bus, then calls the install hooks of three compat classes. The RegistryObject
 * fields resolve only after the register has been attached and registry events have fired.
 */
package com.galraren;

import com.galraren.compat.ChunkDiagCompat;
import com.galraren.compat.CreativeVisibilityCompat;
import com.galraren.compat.ItemDumpCompat;
import com.galraren.compat.WaywardLanternControlCompat;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entry point loaded by Forge under MOD_ID; it registers four plain items and joins the compat
 * listeners, commands and ticket validator.
 */
@Mod(GalraRenFixesMod.MOD_ID)
public final class GalraRenFixesMod {
    public static final String MOD_ID = "lumencompatfixes";

    /**
     * Static, so the four register calls below run during class initialisation, before the
     * constructor attaches the register to the bus. Their suppliers are invoked later, during item
     * registration.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    /**
     * All four items share one recipe, a bare Item with m_41487_(16) on its properties; the only
     * difference between them is the registry name.
     */
    public static final RegistryObject<Item> PET_BLESSING_REGENERATION = ITEMS.register(
            "pet_blessing_regeneration", () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> PET_BLESSING_RESISTANCE = ITEMS.register(
            "pet_blessing_resistance", () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> PET_BLESSING_SWIFTNESS = ITEMS.register(
            "pet_blessing_swiftness", () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> PET_BLESSING_STRENGTH = ITEMS.register(
            "pet_blessing_strength", () -> new Item(new Item.Properties().m_41487_(16)));

    public GalraRenFixesMod() {
        // Register the pet blessing items on the mod event bus.
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        // Priority NORMAL, and cancelled events are not delivered (false), so inject sees every
        // creative tab build event once.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(EventPriority.NORMAL, false,
                BuildCreativeModeTabContentsEvent.class, CreativeVisibilityCompat::inject);
        // These three installs run after the bus wiring and take no arguments, so each must attach
        // itself to whatever bus or hook it needs.
        WaywardLanternControlCompat.installTicketCleanup();
        ChunkDiagCompat.install();
        ItemDumpCompat.install();
    }
}
