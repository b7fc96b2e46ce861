/*
 * Reacts to a creative tab contents event by adding four blessing items, but only for the tab
 * whose key text contains minecraft:ingredients. The items are read from static registry fields on
 * the mod class and passed to whichever accept overload of the event fits, found by reflection.
 * Success and failure each print a console line, and flags suppress repeats.
 */
package com.galraren.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Supplier;

/**
 * Adds the Wiccan Pet Blessings to the Ingredients/Search creative contents
 * so that JEI lists them.
 */
public final class CreativeVisibilityCompat {
    /**
     * Volatile so the flags are seen across threads; they keep each log message from repeating
     * across events.
     */
    private static volatile boolean loggedSuccess = false;
    private static volatile boolean loggedFailure = false;

    private CreativeVisibilityCompat() {}

    public static void inject(Object event) {
        if (event == null) return;
        try {
            // The tab key's string form is matched by substring, so any key whose text contains
            // the ingredients id passes.
            Object tabKey = event.getClass().getMethod("getTabKey").invoke(event);
            String tab = String.valueOf(tabKey);
            if (!tab.contains("minecraft:ingredients")) return;

            Class<?> modClass = Class.forName("com.galraren.GalraRenFixesMod");
            addRegistryObject(event, modClass.getField("PET_BLESSING_REGENERATION"));
            addRegistryObject(event, modClass.getField("PET_BLESSING_RESISTANCE"));
            addRegistryObject(event, modClass.getField("PET_BLESSING_SWIFTNESS"));
            addRegistryObject(event, modClass.getField("PET_BLESSING_STRENGTH"));

            if (!loggedSuccess) {
                loggedSuccess = true;
                System.out.println("[LumenCompat] Wiccan blessings injected into Ingredients/Search creative contents for JEI visibility.");
            }
        } catch (Throwable t) {
            logFailure(t);
        }
    }

    private static void addRegistryObject(Object event, Field registryObjectField) throws Exception {
        // The field is static, hence the null receiver; get() yields the registered item itself.
        Object registryObject = registryObjectField.get(null);
        Object item = registryObject.getClass().getMethod("get").invoke(registryObject);

        // One-argument accept overloads are checked in getMethods order. For each one, the item is
        // preferred, then the registry object itself, then any Supplier.
        for (Method m : event.getClass().getMethods()) {
            if (!m.getName().equals("accept") || m.getParameterCount() != 1) continue;
            Class<?> p = m.getParameterTypes()[0];
            if (p.isInstance(item)) {
                m.invoke(event, item);
                return;
            }
            if (p.isInstance(registryObject)) {
                m.invoke(event, registryObject);
                return;
            }
            if (Supplier.class.isAssignableFrom(p) && registryObject instanceof Supplier) {
                m.invoke(event, registryObject);
                return;
            }
        }

        // Fallback for two-argument overloads: the item's default stack, shown in both the parent
        // tab and search.
        Object stack = item.getClass().getMethod("getDefaultInstance").invoke(item);
        Class<?> visibilityEnum = Class.forName("net.minecraft.world.item.CreativeModeTab$TabVisibility");
        Object parentAndSearch = Enum.valueOf(visibilityEnum.asSubclass(Enum.class), "PARENT_AND_SEARCH_TABS");
        for (Method m : event.getClass().getMethods()) {
            if (!m.getName().equals("accept") || m.getParameterCount() != 2) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p[0].isInstance(stack) && p[1].isInstance(parentAndSearch)) {
                m.invoke(event, stack, parentAndSearch);
                return;
            }
        }
        // Reached only when neither pass matched; inject catches this and logs it.
        throw new NoSuchMethodException("No compatible BuildCreativeModeTabContentsEvent.accept overload");
    }

    private static void logFailure(Throwable t) {
        if (loggedFailure) return;
        loggedFailure = true;
        System.out.println("[LumenCompat] WARN: blessing creative/JEI injection failed: " + t);
    }
}
