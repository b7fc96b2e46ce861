/*
 * Keeps an entity's Curios slots and a session container in step on each inventory tick, reaching
 * every foreign type through reflection. preInventoryTick finds the entity's session in a static
 * map read from LoveCraftInventoryCompat. It first moves storage items into empty Curios slots
 * that accept them, then mirrors each Curios slot against its UI slot, with the container's
 * contents winning. The helpers look up container, stack, slot-reference and Curios API methods by
 * one of several names and by argument type; only the sessions field is cached. Any failure is
 * caught and reported once per entity class and message.
 */
package com.galraren.compat;

import static com.galraren.compat.LoveCraftInventoryCompat.CURIO_END;
import static com.galraren.compat.LoveCraftInventoryCompat.CURIO_START;
import static com.galraren.compat.LoveCraftInventoryCompat.STORAGE_START;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Keeps the Curios slots of a Human Companion inventory session in sync with
 * the session container. Proxy UI slots 27..53 mirror the resolved Curios
 * slots; items placed in slots 6..26 are moved into a Curios slot that accepts
 * them. Only entities present in the LoveCraftInventoryCompat session map are
 * touched.
 */
public final class CompanionCurioSyncCompat {
    /**
     * Holds "class|message" keys; the synchronized set makes add atomic, so each distinct pair
     * prints at most once per run.
     */
    private static final Set<String> warned = Collections.synchronizedSet(new HashSet<>());
    /**
     * Set on the first call to sessions() and reused afterwards.
     */
    private static Field sessionsField;

    private CompanionCurioSyncCompat() {}

    public static void preInventoryTick(Object entity) {
        if (entity == null) return;
        try {
            // The cast assumes SESSIONS is a Map keyed by entity; a missing entry means no open
            // session, so nothing is touched.
            Object session = ((Map<?, ?>) sessions()).get(entity);
            if (session == null) return;

            Object container = readField(session, "container");
            Object slotsObj = readField(session, "curios");
            // readField throws if the session lacks either field; the outer catch turns that into
            // a one-time warning.
            if (container == null || !(slotsObj instanceof List<?> slots)) return;
            if (slots.isEmpty()) {
                warnOnce(entity.getClass().getName(), "no real Curios slots resolved; entity slot assignment/capability is missing");
                return;
            }

            // Move each item in slots 6..26 into the first empty Curios slot
            // whose handler accepts it.
            for (int proxy = STORAGE_START; proxy < CURIO_START; proxy++) {
                Object stack = containerGet(container, proxy);
                if (isEmpty(stack)) continue;
                Object target = firstEmptyValidRef(slots, stack);
                if (target == null) continue;
                // The Curios slot is filled before the proxy is cleared, so if refSet throws the
                // item still sits in the container.
                refSet(target, stack);
                containerSet(container, proxy, emptyStack());
                int targetUi = readIntField(target, "uiSlot", -1);
                // Writing the moved stack into the target's UI slot makes the mirror pass below
                // see equal stacks and skip it; a missing uiSlot reads as -1 and is skipped.
                if (targetUi >= CURIO_START && targetUi < CURIO_END) containerSet(container, targetUi, stack);
            }

            // Then keep every existing Curios slot mirrored into its UI slot.
            for (Object ref : slots) {
                int ui = readIntField(ref, "uiSlot", -1);
                // A missing uiSlot gives -1, which falls outside 27..53, so refs without a UI slot
                // are never mirrored.
                if (ui < CURIO_START || ui >= CURIO_END) continue;
                Object fromUi = containerGet(container, ui);
                Object fromCurios = refGet(ref);
                // Equal stacks need no write; this also covers the slots just filled by the first
                // pass.
                if (sameStack(fromUi, fromCurios)) continue;
                // Otherwise the container is authoritative: an empty or accepted UI stack is
                // copied into the Curios slot at the end of this loop.
                if (!isEmpty(fromUi) && !validForRef(ref, fromUi)) {
                    // The UI item does not fit this Curios slot: it moves to the first empty
                    // storage slot (6..26), and the proxy slot is left empty, as the player's
                    // click took out what it showed. With storage full it stays, tried next tick.
                    int free = STORAGE_START;
                    while (free < CURIO_START && !isEmpty(containerGet(container, free))) free++;
                    // With no free storage slot the ref is left unchanged this tick.
                    if (free >= CURIO_START) continue;
                    containerSet(container, free, fromUi);
                    // The assignment also makes fromUi empty, so the refSet below clears the
                    // Curios slot instead of writing the rejected item.
                    containerSet(container, ui, fromUi = emptyStack());
                }
                // Example: a player drops a ring into UI slot 30 whose ref is empty; validForRef
                // accepts it and the ring is written into the Curios slot. Emptying slot 30 later
                // clears the Curios slot the same way.
                refSet(ref, fromUi);
            }
        } catch (Throwable ex) {
            // Only the exception's simple name is logged, so each distinct exception type warns
            // once per entity class.
            warnOnce(entity.getClass().getName(),
                "Curios proxy sync failed: " + ex.getClass().getSimpleName());
        }
    }

    /**
     * SESSIONS is static, so the field is read with a null owner.
     */
    private static Object sessions() throws Exception {
        if (sessionsField == null) {
            Class<?> c = Class.forName("com.galraren.compat.LoveCraftInventoryCompat");
            Field f = c.getDeclaredField("SESSIONS");
            f.setAccessible(true);
            sessionsField = f;
        }
        return sessionsField.get(null);
    }

    /**
     * Returns the first ref, in list order, that is empty and accepts the stack, or null; refs
     * whose access throws are skipped.
     */
    private static Object firstEmptyValidRef(List<?> slots, Object stack) {
        for (Object ref : slots) {
            try {
                if (!isEmpty(refGet(ref))) continue;
                if (validForRef(ref, stack)) return ref;
            } catch (Throwable ignored) {}
        }
        return null;
    }

    /**
     * A null or empty stack is always valid, so clearing a slot is never refused. The handler's
     * isItemValid(index, stack) result is final even when false; only when no handler answers is
     * Curios getCurio asked, and with neither the stack is rejected.
     */
    private static boolean validForRef(Object ref, Object stack) {
        if (stack == null || isEmpty(stack)) return true;
        // Prefer the slot handler's enforced validator.
        try {
            Object stacks = readField(ref, "stacks");
            int index = readIntField(ref, "index", 0);
            if (stacks != null) {
                Method m = compatibleMethod(stacks.getClass(), new String[]{"isItemValid"}, index, stack);
                if (m != null) {
                    Object result = m.invoke(stacks, index, stack);
                    if (result instanceof Boolean b) return b;
                }
            }
        } catch (Throwable ignored) {}
        // Fallback: a successfully resolved Curios item is acceptable evidence.
        try {
            Class<?> api = Class.forName("top.theillusivec4.curios.api.CuriosApi");
            for (Method m : api.getMethods()) {
                if (!Modifier.isStatic(m.getModifiers()) || !m.getName().equals("getCurio")) continue;
                if (m.getParameterCount() != 1) continue;
                // Only a one-argument getCurio whose parameter type accepts the stack's class is
                // invoked; its Optional decides.
                if (wrapPrimitive(m.getParameterTypes()[0]).isAssignableFrom(stack.getClass())) {
                    Object optional = m.invoke(null, stack);
                    if (optional instanceof Optional<?> o) return o.isPresent();
                }
            }
        } catch (Throwable ignored) {}
        return false;
    }

    private static Object refGet(Object ref) throws Exception {
        // getDeclaredMethod searches only the ref's own class, not its superclasses.
        Method get = ref.getClass().getDeclaredMethod("get");
        get.setAccessible(true);
        return get.invoke(ref);
    }

    private static void refSet(Object ref, Object stack) throws Exception {
        // The setter must take exactly Object; a null stack is stored as the empty stack.
        Method set = ref.getClass().getDeclaredMethod("set", Object.class);
        set.setAccessible(true);
        set.invoke(ref, stack == null ? emptyStack() : stack);
    }

    private static Object containerGet(Object container, int slot) throws Exception {
        // Without a named getter, the first method taking one int and returning a value is used,
        // in allMethods order.
        Method m = compatibleMethod(container.getClass(), new String[]{"getItem", "m_8020_"}, slot);
        if (m == null) {
            for (Method candidate : allMethods(container.getClass())) {
                if (candidate.getParameterCount() == 1
                    && candidate.getParameterTypes()[0] == int.class
                    && candidate.getReturnType() != void.class) { m = candidate; break; }
            }
        }
        if (m == null) return null;
        m.setAccessible(true);
        return m.invoke(container, slot);
    }

    private static void containerSet(Object container, int slot, Object stack) throws Exception {
        Method m = compatibleMethod(container.getClass(), new String[]{"setItem", "m_6836_"}, slot, stack);
        if (m == null) {
            for (Method candidate : allMethods(container.getClass())) {
                Class<?>[] p = candidate.getParameterTypes();
                // The untyped fallback needs a non-null stack to check the second parameter
                // against.
                if (p.length == 2 && p[0] == int.class && stack != null
                    && wrapPrimitive(p[1]).isAssignableFrom(stack.getClass())) { m = candidate; break; }
            }
        }
        // When no setter is found the write is silently dropped.
        if (m != null) {
            m.setAccessible(true);
            m.invoke(container, slot, stack);
        }
    }

    /**
     * Tries EMPTY, then an alternate name, then the first static field whose type is ItemStack;
     * Class.forName throws if the class is absent.
     */
    private static Object emptyStack() throws Exception {
        Class<?> itemStack = Class.forName("net.minecraft.world.item.ItemStack");
        try { return itemStack.getField("EMPTY").get(null); } catch (Throwable ignored) {}
        try { return itemStack.getField("f_41583_").get(null); } catch (Throwable ignored) {}
        for (Field f : itemStack.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == itemStack) {
                f.setAccessible(true);
                return f.get(null);
            }
        }
        return null;
    }

    private static boolean isEmpty(Object stack) {
        if (stack == null) return true;
        try {
            Method m = compatibleMethod(stack.getClass(), new String[]{"isEmpty", "m_41619_"});
            // A missing method, a non-Boolean result or an exception all count as not empty; only
            // null is empty without a call.
            return m != null && m.invoke(stack) instanceof Boolean b && b;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static boolean sameStack(Object a, Object b) {
        if (a == b) return true;
        // Two empty stacks count as equal even when they are different objects.
        if (isEmpty(a) && isEmpty(b)) return true;
        if (a == null || b == null) return false;
        // Use ItemStack#matches when present; otherwise compare string forms.
        try {
            Class<?> stackClass = a.getClass();
            for (Method m : stackClass.getMethods()) {
                // Picks a static two-argument boolean "matches" whose parameters both accept the
                // stack's class.
                if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 2
                    && m.getReturnType() == boolean.class
                    && (m.getName().equals("matches") || m.getName().equals("m_41728_"))
                    && m.getParameterTypes()[0].isAssignableFrom(stackClass)
                    && m.getParameterTypes()[1].isAssignableFrom(stackClass)) {
                    return Boolean.TRUE.equals(m.invoke(null, a, b));
                }
            }
        } catch (Throwable ignored) {}
        // Without such a method, stacks are equal only when their string forms match.
        return String.valueOf(a).equals(String.valueOf(b));
    }

    private static Object readField(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * A missing field, a null value or a non-number all yield def.
     */
    private static int readIntField(Object owner, String name, int def) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return ((Number) f.get(owner)).intValue();
        } catch (Throwable ignored) {
            return def;
        }
    }

    /**
     * Returns the first method in allMethods order whose name is listed, whose parameter count
     * equals args.length and whose parameters accept each non-null argument; a null argument
     * matches any type.
     */
    private static Method compatibleMethod(Class<?> cls, String[] names, Object... args) {
        for (Method m : allMethods(cls)) {
            boolean nameMatches = false;
            for (String n : names) if (n.equals(m.getName())) { nameMatches = true; break; }
            if (!nameMatches || m.getParameterCount() != args.length) continue;
            Class<?>[] p = m.getParameterTypes();
            boolean ok = true;
            for (int i = 0; i < p.length; i++) {
                if (args[i] != null && !wrapPrimitive(p[i]).isAssignableFrom(args[i].getClass())) {
                    ok = false; break;
                }
            }
            if (ok) { m.setAccessible(true); return m; }
        }
        return null;
    }

    /**
     * The subclass's declared methods come first, so overrides are found before superclass
     * versions; duplicates can appear but only the first match is used.
     */
    private static List<Method> allMethods(Class<?> cls) {
        ArrayList<Method> out = new ArrayList<>();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) Collections.addAll(out, c.getDeclaredMethods());
        // Include public methods inherited through interfaces as well.
        Collections.addAll(out, cls.getMethods());
        return out;
    }

    /**
     * Boxing primitive parameter types lets isAssignableFrom succeed for boxed arguments, e.g. an
     * int parameter against an Integer slot number.
     */
    private static Class<?> wrapPrimitive(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == boolean.class) return Boolean.class;
        if (c == long.class) return Long.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        if (c == byte.class) return Byte.class;
        if (c == short.class) return Short.class;
        if (c == char.class) return Character.class;
        return c;
    }

    /**
     * The prefix marks the message source; repeats of the same key and message are suppressed.
     */
    private static void warnOnce(String key, String message) {
        if (warned.add(key + "|" + message)) {
            System.out.println("[LumenCompat] Human Companion Curios: " + message);
        }
    }
}
