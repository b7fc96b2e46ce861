/*
 * Drives mob attacks with other mods' weapons through reflection alone, finding classes, methods
 * and fields by name at run time. The public tick methods run per entity: they skip client-side
 * levels, read the main-hand stack and the target, and check a per-entity cooldown. They then fire
 * through the bow item's own mob-shot method, the gun's shoot ability, or a plain arrow. Each
 * firing path returns a suggested cooldown in ticks, kept in a shared weak-keyed map so entries go
 * away once the entity is collected. Each reflective step catches its failures and falls back to
 * false, zero, null or a default value.
 */
package com.galraren.compat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * Reflection-backed compatibility bridge for Simply Bows, Souls Weaponry and Celesti Synth.
 *
 * This class avoids hard compile-time dependencies; the target mod classes are only looked up by name.
 */
public final class ModdedWeaponCompat {

    /**
     * Whether an item belongs to a supported mod is decided by these prefixes, matched against the
     * start of the item's runtime class name.
     */
    private static final String SIMPLY_PREFIX = "net.sweenus.simplybows.";
    private static final String SOULS_PREFIX = "net.soulsweaponry.";
    private static final String CELESTI_PREFIX = "org.thecelestialworkshop.celestisynth.";

    /**
     * Fully qualified names compared against class and interface names along an item's hierarchy,
     * so the classes themselves never need to be loaded here.
     */
    private static final String SIMPLY_BOW = SIMPLY_PREFIX + "item.unique.SimplyBowItem";
    private static final String SOULS_GUN = SOULS_PREFIX + "items.gun.GunItem";
    private static final String SOULS_SHOOT = SOULS_PREFIX + "items.abilities.use.ShootSilverBullet";

    /**
     * Ticks each entity must still wait before firing again. Weak keys let dead entities be
     * collected, and the read-then-write steps also lock on the map itself so they happen as one
     * unit.
     */
    private static final Map<Object, Integer> COOLDOWNS = Collections.synchronizedMap(new WeakHashMap<>());

    private ModdedWeaponCompat() {}

    /**
     * Accepts a stack only when its item's class name starts with one of the three prefixes and
     * the class extends or implements one of the listed melee, bow or weapon types. Any reflective
     * failure gives false.
     */
    public static boolean isSupportedWeaponStack(Object stack) {
        try {
            Object item = getItem(stack);
            if (item == null) {
                return false;
            }
            Class<?> type = item.getClass();
            String name = type.getName();
            if (!(name.startsWith(SIMPLY_PREFIX) || name.startsWith(SOULS_PREFIX) || name.startsWith(CELESTI_PREFIX))) {
                return false;
            }
            return inheritsNamed(type, "net.minecraft.world.item.SwordItem")
                    || inheritsNamed(type, "net.minecraft.world.item.AxeItem")
                    || inheritsNamed(type, "net.minecraft.world.item.BowItem")
                    || inheritsNamed(type, "net.minecraft.world.item.CrossbowItem")
                    || inheritsNamed(type, "net.minecraft.world.item.ProjectileWeaponItem")
                    || implementsNamed(type, "org.thecelestialworkshop.celestisynth.api.item.CSWeapon");
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static void tickLoveCraft(Object entity) {
        try {
            if (entity == null || isClient(entity)) {
                return;
            }

            // Each reflective call lists two method names that are tried in order, so whichever
            // exists on the runtime class is used.
            Object stack = invokeAny(entity, new String[] {"m_21205_", "getMainHandItem"});
            if (!isSupportedRangedStack(stack)) {
                return;
            }

            Object target = invokeAny(entity, new String[] {"m_5448_", "getTarget"});
            // Because of short-circuit evaluation, the cooldown only counts down on ticks where a
            // live target exists. With no target, the remaining ticks stay frozen.
            if (target == null || !isAlive(target) || !cooldownReady(entity)) {
                return;
            }

            // Zero means nothing fired, so no cooldown is stored and the mob may try again on the
            // next tick.
            int suggestedCooldown = fireRanged(entity, target, stack);
            if (suggestedCooldown > 0) {
                setCooldown(entity, suggestedCooldown);
            }
        } catch (Throwable ignored) {
            // Compatibility failures are ignored.
        }
    }

    /**
     * Only handles entities whose class name ends in .Archer or .Arbalist. When the hand is empty
     * or already holds a gun and the inventory holds one, the inventory gun becomes the stack that
     * fires, under the same cooldown rules as tickLoveCraft.
     */
    public static void tickHumanCompanion(Object entity) {
        try {
            if (entity == null || isClient(entity)) {
                return;
            }

            String className = entity.getClass().getName();
            if (!(className.endsWith(".Archer") || className.endsWith(".Arbalist"))) {
                return;
            }

            Object mainHand = invokeAny(entity, new String[] {"m_21205_", "getMainHandItem"});
            Object soulsGun = findSoulsGunInInventory(entity);
            // A non-gun item in the main hand is never replaced; only an empty hand is given the
            // inventory gun. When the hand already holds a gun, the hand is left alone, but firing
            // uses the first gun found in the inventory.
            if (soulsGun != null && (isEmpty(mainHand) || isSoulsGunStack(mainHand))) {
                if (!isSoulsGunStack(mainHand)) {
                    setMainHand(entity, soulsGun);
                }
                mainHand = soulsGun;
            }

            if (!isSoulsGunStack(mainHand)) {
                return;
            }

            Object target = invokeAny(entity, new String[] {"m_5448_", "getTarget"});
            if (target == null || !isAlive(target) || !cooldownReady(entity)) {
                return;
            }

            int suggestedCooldown = fireSoulsGun(entity, target, mainHand);
            if (suggestedCooldown > 0) {
                setCooldown(entity, suggestedCooldown);
            }
        } catch (Throwable ignored) {
            // Failures from the Souls gun ability API are ignored.
        }
    }

    /**
     * Returns true only when the main-hand item extends the bow class and it has a performMobShot
     * instance method that accepts (level, entity, stack, target) and runs without throwing.
     */
    public static boolean tryPerformSpecialBow(Object entity, Object target, float distanceFactor) {
        try {
            if (entity == null || target == null || isClient(entity)) {
                return false;
            }
            Object stack = invokeAny(entity, new String[] {"m_21205_", "getMainHandItem"});
            Object item = getItem(stack);
            if (item == null || !inheritsNamed(item.getClass(), SIMPLY_BOW)) {
                return false;
            }

            Object level = invokeAny(entity, new String[] {"m_9236_", "level"});
            if (level == null) {
                return false;
            }

            Method method = findCompatibleMethod(
                    item.getClass(),
                    "performMobShot",
                    level,
                    entity,
                    stack,
                    target);
            if (method == null) {
                return false;
            }
            method.invoke(item, level, entity, stack, target);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Tries three paths in order: the bow's mob shot (fixed 22-tick cooldown), then the gun
     * ability, then a vanilla arrow. A bow without a matching performMobShot falls through to the
     * arrow path instead of failing.
     */
    private static int fireRanged(Object entity, Object target, Object stack) {
        Object item = getItem(stack);
        if (item == null) {
            return 0;
        }
        Class<?> itemClass = item.getClass();
        try {
            if (inheritsNamed(itemClass, SIMPLY_BOW)) {
                Object level = invokeAny(entity, new String[] {"m_9236_", "level"});
                Method method = findCompatibleMethod(
                        itemClass,
                        "performMobShot",
                        level,
                        entity,
                        stack,
                        target);
                if (method != null) {
                    method.invoke(item, level, entity, stack, target);
                    return 22;
                }
            }

            if (inheritsNamed(itemClass, SOULS_GUN)) {
                return fireSoulsGun(entity, target, stack);
            }

            return fireGenericArrow(entity, target, stack);
        } catch (Throwable ignored) {
            return 0;
        }
    }

    /**
     * Uses the first ability on the gun item that extends the shoot ability class and spawns its
     * bullets aimed at the target. The cooldown comes from getCooldown(stack) if that returns a
     * number, otherwise the cooldown field, otherwise 20, and is clamped to 4..80. For example, a
     * getCooldown of 100 gives 80.
     */
    private static int fireSoulsGun(Object entity, Object target, Object stack) {
        try {
            Object item = getItem(stack);
            if (item == null || !inheritsNamed(item.getClass(), SOULS_GUN)) {
                return 0;
            }

            Object abilities = invokeAny(item, new String[] {"getAbilities"});
            if (!(abilities instanceof Iterable<?> iterable)) {
                return 0;
            }

            Object level = invokeAny(entity, new String[] {"m_9236_", "level"});
            if (level == null) {
                return 0;
            }

            Object shootAbility = null;
            for (Object ability : iterable) {
                if (ability != null && inheritsNamed(ability.getClass(), SOULS_SHOOT)) {
                    shootAbility = ability;
                    break;
                }
            }
            if (shootAbility == null) {
                return 0;
            }

            // Missing or non-numeric fields fall back to the given defaults. The count is clamped,
            // so a projectileCount of 0 still fires once and a count of 12 fires eight.
            int count = clamp(readIntField(shootAbility, "projectileCount", 1), 1, 8);
            float velocity = readFloatField(shootAbility, "velocity", 3.0f);
            float divergence = readFloatField(shootAbility, "divergence", 2.0f);

            for (int i = 0; i < count; i++) {
                Object projectile = invokeAny(
                        shootAbility,
                        new String[] {"createSilverBulletEntity"},
                        level,
                        entity,
                        stack);
                // A null bullet skips only that shot; the remaining iterations still try.
                if (projectile == null) {
                    continue;
                }
                aimProjectile(projectile, entity, target, velocity, divergence);
                invokeAny(level, new String[] {"m_7967_", "addFreshEntity"}, projectile);
            }

            int cooldownTime = asInt(
                    invokeAny(shootAbility, new String[] {"getCooldown"}, stack),
                    readIntField(shootAbility, "cooldown", 20));

            // Durability loss is at least 1, even when the field reads 0 or a negative number.
            int stackDamage = Math.max(1, readIntField(shootAbility, "stackDamage", 1));
            damageStack(stack, entity, stackDamage);
            swingMainHand(entity);
            return clamp(cooldownTime, 4, 80);
        } catch (Throwable ignored) {
            return 0;
        }
    }

    /**
     * Builds a vanilla Arrow through any constructor accepting (level, entity) and lets the weapon
     * item replace it through customArrow if it has that method. Crossbow descendants shoot faster
     * (3.15 vs 2.1), spread less (2 vs 5) and return a 30-tick cooldown; every other weapon
     * returns 24.
     */
    private static int fireGenericArrow(Object entity, Object target, Object stack) {
        try {
            Object level = invokeAny(entity, new String[] {"m_9236_", "level"});
            Object item = getItem(stack);
            if (level == null || item == null) {
                return 0;
            }

            Class<?> arrowClass = Class.forName("net.minecraft.world.entity.projectile.Arrow");
            Object arrow = constructCompatible(arrowClass, level, entity);
            if (arrow == null) {
                return 0;
            }

            Object customArrow = invokeAny(item, new String[] {"customArrow"}, arrow);
            if (customArrow != null) {
                arrow = customArrow;
            }

            float velocity = inheritsNamed(item.getClass(), "net.minecraft.world.item.CrossbowItem") ? 3.15f : 2.1f;
            float divergence = inheritsNamed(item.getClass(), "net.minecraft.world.item.CrossbowItem") ? 2.0f : 5.0f;
            aimProjectile(arrow, entity, target, velocity, divergence);
            // A missing result is not treated as a failure.
            invokeAny(level, new String[] {"m_7967_", "addFreshEntity"}, arrow);
            // Stack damage and the swing still happen even when addFreshEntity could not be
            // called.
            damageStack(stack, entity, 1);
            swingMainHand(entity);
            return inheritsNamed(item.getClass(), "net.minecraft.world.item.CrossbowItem") ? 30 : 24;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    /**
     * Aims from the shooter's eye height at a point 0.15 below the target's eyes and raises the
     * aim by 0.12 of the horizontal distance. For example, a target 10 blocks away at equal eye
     * height gives dy = -0.15 + 1.2 = 1.05. The vector is passed unnormalised to shoot, and
     * unreadable coordinates count as 0.
     */
    private static void aimProjectile(Object projectile, Object shooter, Object target, float velocity, float divergence) {
        double sx = coord(shooter, "m_20185_", "getX");
        double sy = eyeY(shooter);
        double sz = coord(shooter, "m_20189_", "getZ");
        double tx = coord(target, "m_20185_", "getX");
        double ty = eyeY(target) - 0.15;
        double tz = coord(target, "m_20189_", "getZ");
        double dx = tx - sx;
        double dy = ty - sy + Math.sqrt((dx * dx) + ((tz - sz) * (tz - sz))) * 0.12;
        double dz = tz - sz;
        invokeAny(projectile, new String[] {"m_6686_", "shoot"}, dx, dy, dz, velocity, divergence);
    }

    /**
     * Reads a field named inventory from the entity's class chain, scans the slots from 0 upward
     * and returns the first gun stack. A missing field, a null container or an unreadable size
     * gives null.
     */
    private static Object findSoulsGunInInventory(Object entity) {
        try {
            Field inventoryField = findField(entity.getClass(), "inventory");
            if (inventoryField == null) {
                return null;
            }
            Object inventory = inventoryField.get(entity);
            if (inventory == null) {
                return null;
            }
            // A size that cannot be read defaults to 0, which skips the scan.
            int size = asInt(invokeAny(inventory, new String[] {"m_6643_", "getContainerSize"}), 0);
            for (int i = 0; i < size; i++) {
                Object stack = invokeAny(inventory, new String[] {"m_8020_", "getItem"}, i);
                if (isSoulsGunStack(stack)) {
                    return stack;
                }
            }
        } catch (Throwable ignored) {
            return null;
        }
        return null;
    }

    private static boolean isSoulsGunStack(Object stack) {
        Object item = getItem(stack);
        return item != null && inheritsNamed(item.getClass(), SOULS_GUN);
    }

    /**
     * Uses the same prefix test as isSupportedWeaponStack, but only the three ranged base types
     * count, so melee types and the interface-only match are excluded.
     */
    private static boolean isSupportedRangedStack(Object stack) {
        Object item = getItem(stack);
        if (item == null) {
            return false;
        }
        String name = item.getClass().getName();
        if (!(name.startsWith(SIMPLY_PREFIX) || name.startsWith(SOULS_PREFIX) || name.startsWith(CELESTI_PREFIX))) {
            return false;
        }
        return inheritsNamed(item.getClass(), "net.minecraft.world.item.BowItem")
                || inheritsNamed(item.getClass(), "net.minecraft.world.item.CrossbowItem")
                || inheritsNamed(item.getClass(), "net.minecraft.world.item.ProjectileWeaponItem");
    }

    /**
     * Empty stacks count as having no item, so each caller's null check on the item also covers
     * empty stacks.
     */
    private static Object getItem(Object stack) {
        if (stack == null || isEmpty(stack)) {
            return null;
        }
        return invokeAny(stack, new String[] {"m_41720_", "getItem"});
    }

    /**
     * Only an explicit Boolean true means empty. If isEmpty cannot be invoked, the stack counts as
     * non-empty.
     */
    private static boolean isEmpty(Object stack) {
        if (stack == null) {
            return true;
        }
        Object value = invokeAny(stack, new String[] {"m_41619_", "isEmpty"});
        return Boolean.TRUE.equals(value);
    }

    /**
     * When the level or the flag cannot be read, the entity counts as server-side and callers go
     * ahead.
     */
    private static boolean isClient(Object entity) {
        Object level = invokeAny(entity, new String[] {"m_9236_", "level"});
        if (level == null) {
            return false;
        }
        Object value = invokeAny(level, new String[] {"m_5776_", "isClientSide"});
        return Boolean.TRUE.equals(value);
    }

    /**
     * Defaults to alive whenever the result is not a Boolean, for example when no matching method
     * exists.
     */
    private static boolean isAlive(Object entity) {
        Object value = invokeAny(entity, new String[] {"m_6084_", "isAlive"});
        return !(value instanceof Boolean) || (Boolean) value;
    }

    /**
     * Returns true and removes the entry when the stored count is absent or at most zero;
     * otherwise it decrements the count and returns false. A stored 22 therefore blocks 22
     * qualifying calls and allows the 23rd.
     */
    private static boolean cooldownReady(Object entity) {
        synchronized (COOLDOWNS) {
            int next = COOLDOWNS.getOrDefault(entity, 0);
            if (next <= 0) {
                COOLDOWNS.remove(entity);
                return true;
            }
            COOLDOWNS.put(entity, next - 1);
            return false;
        }
    }

    /**
     * Stores at least 1 tick, so the next cooldownReady call always returns false.
     */
    private static void setCooldown(Object entity, int ticks) {
        synchronized (COOLDOWNS) {
            COOLDOWNS.put(entity, Math.max(1, ticks));
        }
    }

    /**
     * Finds the MAINHAND constant of the equipment slot enum by name and passes it to setItemSlot
     * together with the stack.
     */
    private static void setMainHand(Object entity, Object stack) {
        try {
            Class<?> slotClass = Class.forName("net.minecraft.world.entity.EquipmentSlot");
            Enum<?> mainHand = Enum.valueOf(slotClass.asSubclass(Enum.class), "MAINHAND");
            invokeAny(entity, new String[] {"m_8061_", "setItemSlot"}, mainHand, stack);
        } catch (Throwable ignored) {
            // Ignore inability to put the stack into the mob's main hand.
        }
    }

    /**
     * Looks for a method taking (int, entity, consumer) under either name and passes a no-op
     * consumer as the break callback; if neither name matches, nothing happens. The boxed amount
     * matches an int parameter through wrap.
     */
    private static void damageStack(Object stack, Object entity, int amount) {
        try {
            Method method = findCompatibleMethod(
                    stack.getClass(),
                    "m_41622_",
                    amount,
                    entity,
                    (Consumer<Object>) ignored -> {});
            if (method == null) {
                method = findCompatibleMethod(
                        stack.getClass(),
                        "hurtAndBreak",
                        amount,
                        entity,
                        (Consumer<Object>) ignored -> {});
            }
            if (method != null) {
                method.invoke(stack, amount, entity, (Consumer<Object>) ignored -> {});
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Swings using the MAIN_HAND constant of the interaction hand enum, found by name.
     */
    private static void swingMainHand(Object entity) {
        try {
            Class<?> handClass = Class.forName("net.minecraft.world.InteractionHand");
            Enum<?> main = Enum.valueOf(handClass.asSubclass(Enum.class), "MAIN_HAND");
            invokeAny(entity, new String[] {"m_6674_", "swing"}, main);
        } catch (Throwable ignored) {
        }
    }

    private static double coord(Object target, String srgName, String mojangName) {
        Object value = invokeAny(target, new String[] {srgName, mojangName});
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    /**
     * Falls back to foot Y plus 1.4 when getEyeY cannot be read.
     */
    private static double eyeY(Object entity) {
        Object value = invokeAny(entity, new String[] {"m_20188_", "getEyeY"});
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return coord(entity, "m_20186_", "getY") + 1.4;
    }

    /**
     * Walks up the superclass chain comparing class names and checks the interfaces at each level,
     * so it matches both ancestor classes and implemented interfaces by name.
     */
    private static boolean inheritsNamed(Class<?> type, String className) {
        Class<?> current = type;
        while (current != null) {
            if (className.equals(current.getName())) {
                return true;
            }
            if (implementsNamed(current, className)) {
                return true;
            }
            current = current.getSuperclass();
        }
        return false;
    }

    /**
     * Recurses through superinterfaces first, then through the superclass, matching on the fully
     * qualified name.
     */
    private static boolean implementsNamed(Class<?> type, String className) {
        if (type == null) {
            return false;
        }
        for (Class<?> iface : type.getInterfaces()) {
            if (className.equals(iface.getName()) || implementsNamed(iface, className)) {
                return true;
            }
        }
        Class<?> parent = type.getSuperclass();
        return parent != null && implementsNamed(parent, className);
    }

    /**
     * Public constructors are tried before declared ones, and the first whose parameter types
     * accept the runtime arguments is used. An exception from newInstance ends the search and
     * returns null.
     */
    private static Object constructCompatible(Class<?> type, Object... args) {
        try {
            for (Constructor<?> constructor : type.getConstructors()) {
                if (compatible(constructor.getParameterTypes(), args)) {
                    return constructor.newInstance(args);
                }
            }
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                if (compatible(constructor.getParameterTypes(), args)) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Tries each name in order and returns the result of the first method that matches the
     * arguments and runs without throwing. A void method returns null, just as a failed lookup
     * does, so callers cannot tell the two apart.
     */
    private static Object invokeAny(Object target, String[] names, Object... args) {
        if (target == null) {
            return null;
        }
        for (String name : names) {
            try {
                Method method = findCompatibleMethod(target.getClass(), name, args);
                if (method != null) {
                    return method.invoke(target, args);
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Searches declared instance methods from the class up through its superclasses and makes a
     * match accessible, then falls back to public methods, which include interface defaults.
     * getDeclaredMethods has no defined order, so two overloads that both accept the arguments may
     * resolve either way.
     */
    private static Method findCompatibleMethod(Class<?> type, String name, Object... args) {
        Class<?> current = type;
        while (current != null) {
            for (Method method : current.getDeclaredMethods()) {
                if (!method.getName().equals(name)) {
                    continue;
                }
                if (Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                if (compatible(method.getParameterTypes(), args)) {
                    try {
                        method.setAccessible(true);
                    } catch (Throwable ignored) {
                    }
                    return method;
                }
            }
            current = current.getSuperclass();
        }
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && !Modifier.isStatic(method.getModifiers())
                    && compatible(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    /**
     * Returns the first field found under any of the names, searching from the most derived class
     * upward. A field that cannot be made accessible is skipped.
     */
    private static Field findField(Class<?> type, String... names) {
        Class<?> current = type;
        while (current != null) {
            for (String name : names) {
                try {
                    Field field = current.getDeclaredField(name);
                    field.setAccessible(true);
                    return field;
                } catch (Throwable ignored) {
                }
            }
            current = current.getSuperclass();
        }
        return null;
    }

    /**
     * Arity must match exactly, and null fits any reference parameter but never a primitive.
     * Primitives are compared through their wrappers, with no widening: an Integer argument
     * matches int but not long or double.
     */
    private static boolean compatible(Class<?>[] params, Object[] args) {
        if (params.length != args.length) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                if (params[i].isPrimitive()) {
                    return false;
                }
                continue;
            }
            Class<?> expected = wrap(params[i]);
            if (!expected.isAssignableFrom(arg.getClass())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps each primitive to its wrapper class; void and reference types come back unchanged.
     */
    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        if (type == char.class) return Character.class;
        return type;
    }

    /**
     * Returns the fallback when the field is missing, inaccessible or not a Number; other number
     * types are converted, so a double 2.7 reads as 2.
     */
    private static int readIntField(Object target, String name, int fallback) {
        try {
            Field field = findField(target.getClass(), name);
            Object value = field == null ? null : field.get(target);
            return value instanceof Number ? ((Number) value).intValue() : fallback;
        } catch (Throwable ignored) {
            return fallback;
        }
    }

    private static float readFloatField(Object target, String name, float fallback) {
        try {
            Field field = findField(target.getClass(), name);
            Object value = field == null ? null : field.get(target);
            return value instanceof Number ? ((Number) value).floatValue() : fallback;
        } catch (Throwable ignored) {
            return fallback;
        }
    }

    private static int asInt(Object value, int fallback) {
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    /**
     * Bounds the value to [min, max] and relies on min being no greater than max.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
