/*
 * Reports whether a stack holds any of the four pet blessing items, by calling the item getter
 * reflectively and comparing identity with the registered items.
 */
package com.galraren.compat;

import com.galraren.GalraRenFixesMod;

import java.lang.reflect.Method;

public final class PetBlessingCompat {
    /**
     * Looked up from the first non-null stack's class, then reused for every later stack. Any
     * reflective failure gives false.
     */
    private static Method getItemMethod;

    private PetBlessingCompat() {}

    public static boolean isBlessingStack(Object stack) {
        if (stack == null) {
            return false;
        }
        try {
            if (getItemMethod == null) {
                getItemMethod = stack.getClass().getMethod("m_41720_");
            }
            Object item = getItemMethod.invoke(stack);
            return item == GalraRenFixesMod.PET_BLESSING_REGENERATION.get()
                    || item == GalraRenFixesMod.PET_BLESSING_RESISTANCE.get()
                    || item == GalraRenFixesMod.PET_BLESSING_SWIFTNESS.get()
                    || item == GalraRenFixesMod.PET_BLESSING_STRENGTH.get();
        } catch (Throwable ignored) {
            return false;
        }
    }
}
