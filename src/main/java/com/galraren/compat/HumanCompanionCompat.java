package com.galraren.compat;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Compatibility with Human Companions, JEG guns and Better Combat.
 *
 * <p>Pure reflection, with no compile-time dependencies on those mods. Equips
 * companions with guns from their inventory and poses humanoid models for
 * guns and Better Combat attack clips.
 */
public final class HumanCompanionCompat {

    private HumanCompanionCompat() {}

    // Class names.
    private static final String HC_BASE =
            "com.github.justinwon777.humancompanions.entity.AbstractHumanCompanionEntity";
    private static final String GUN_ITEM = "ttv.migami.jeg.item.GunItem";

    // Lazy GunItem resolution.
    private static volatile Class<?> gunItemClass;
    private static volatile boolean gunClassChecked;

    // Per-companion tracking of whether we've injected the priority GunAttackGoal.
    private static final Map<Object, Boolean> GUN_GOALS =
            Collections.synchronizedMap(new WeakHashMap<>());


    // ============================================================
    // Gun handling
    // ============================================================

    /**
     * Server side only: puts a gun from a tamed companion's inventory into its
     * main hand and adds a gun attack goal, or empties the main hand once the
     * companion has no gun left in its inventory.
     */
    public static void tickGun(Object entity) {
        try {
            if (entity == null || !isHumanCompanion(entity)) return;
            Class<?> gunClass = getGunItemClass();
            if (gunClass == null) return;

            Object level = invokeAny(entity, new String[]{"m_9236_", "level"});
            if (level != null) {
                Object clientSide = invokeAny(level, new String[]{"m_5776_", "isClientSide"});
                if (Boolean.TRUE.equals(clientSide)) return;
            }
            Object tame = invokeAny(entity, new String[]{"m_21824_", "isTame"});
            if (tame instanceof Boolean && !(Boolean) tame) return;

            Field inventoryField = findField(entity.getClass(), "inventory");
            if (inventoryField == null) return;
            Object inventory = inventoryField.get(entity);
            if (inventory == null) return;

            int size = asInt(invokeAny(inventory, new String[]{"m_6643_", "getContainerSize"}), 0);
            Object gun = null;
            for (int i = 0; i < size; i++) {
                Object stack = invokeAny(inventory, new String[]{"m_8020_", "getItem"}, i);
                if (isGunStack(stack, gunClass)) {
                    gun = stack;
                    break;
                }
            }

            Object mainHand = invokeAny(entity, new String[]{"m_21205_", "getMainHandItem"});
            boolean holdingGun = isGunStack(mainHand, gunClass);
            if (gun != null) {
                if (!holdingGun) setMainHand(entity, gun);
                ensurePriorityGunGoal(entity);
                return;
            }
            if (holdingGun) {
                Object empty = getStaticField(mainHand.getClass(), "f_41583_", "EMPTY");
                if (empty != null) setMainHand(entity, empty);
                invokeStaticIfPresent("ttv.migami.jeg.faction.GunnerMobSpawner", "resetFollowRange", entity);
            }
        } catch (Throwable ignored) {
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void ensurePriorityGunGoal(Object entity) {
        synchronized (GUN_GOALS) {
            if (GUN_GOALS.containsKey(entity)) return;
        }
        try {
            Class<?> goalClass = Class.forName("ttv.migami.jeg.entity.ai.GunAttackGoal");
            Enum aiType = Enum.valueOf(
                    (Class) Class.forName("ttv.migami.jeg.entity.ai.AIType").asSubclass(Enum.class), "DEFAULT");
            Constructor<?> constructor = null;
            for (Constructor<?> candidate : goalClass.getConstructors()) {
                if (candidate.getParameterCount() == 5) {
                    constructor = candidate;
                    break;
                }
            }
            if (constructor == null) return;
            Object goal = constructor.newInstance(entity, 20.0, 1.2F, aiType, 2);

            Field selectorField = findField(entity.getClass(), "f_21345_", "goalSelector");
            if (selectorField == null) return;
            Object goalSelector = selectorField.get(entity);
            if (goalSelector == null) return;

            invokeAny(goalSelector, new String[]{"m_25352_", "addGoal"}, 1, goal);
            invokeStaticIfPresent("ttv.migami.jeg.faction.GunnerMobSpawner", "extendFollowRange", entity);
            synchronized (GUN_GOALS) {
                GUN_GOALS.put(entity, Boolean.TRUE);
            }
        } catch (Throwable ignored) {
            invokeStaticIfPresent("ttv.migami.jeg.faction.GunnerMobSpawner", "reassessWeaponGoal", entity);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void setMainHand(Object entity, Object stack) throws Exception {
        Enum slot = Enum.valueOf(
                (Class) Class.forName("net.minecraft.world.entity.EquipmentSlot").asSubclass(Enum.class),
                "MAINHAND");
        invokeAny(entity, new String[]{"m_8061_", "setItemSlot"}, slot, stack);
    }

    private static boolean isGunStack(Object stack, Class<?> gunClass) {
        if (stack == null || gunClass == null) return false;
        try {
            Object empty = invokeAny(stack, new String[]{"m_41619_", "isEmpty"});
            if (Boolean.TRUE.equals(empty)) return false;
            Object item = invokeAny(stack, new String[]{"m_41720_", "getItem"});
            return item != null && gunClass.isInstance(item);
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static Class<?> getGunItemClass() {
        if (!gunClassChecked) {
            synchronized (HumanCompanionCompat.class) {
                if (!gunClassChecked) {
                    try {
                        gunItemClass = Class.forName(GUN_ITEM);
                    } catch (Throwable ignored) {
                        gunItemClass = null;
                    }
                    gunClassChecked = true;
                }
            }
        }
        return gunItemClass;
    }

    // ============================================================
    // Gun pose system
    // ============================================================

    /**
     * Applies a gun-holding arm pose, or Better Combat pose and attack clips,
     * to the humanoid model of a companion.
     *
     * <p>The gun pose follows the head rotation so the arms point where the
     * companion is looking.
     *
     * @param entity the living entity being rendered
     * @param model the HumanoidModel instance
     * @param startedAt render time in ticks (tick count plus partial tick),
     *                   used by attack clips to evaluate keyframes
     */
    public static void applyCombatPose(Object entity, Object model, float startedAt) {
        try {
            if (entity == null || model == null) return;
            if (!isHumanCompanion(entity) & !LoveCraftAnimationCompat.isLoveCraft(entity)) return;
            ModelAccess access = MODEL_CACHE.computeIfAbsent(model.getClass(), HumanCompanionCompat::createModelAccess);
            if (!access.valid()) return;

            Object mainHand = invokeAny(entity, new String[]{"m_21205_", "getMainHandItem"});

            Class<?> gunClass = getGunItemClass();
            if (gunClass != null && isGunStack(mainHand, gunClass)) {
                applyGunPose(access, model);
                return;
            }

            Object bc = getBetterCombatAttributes(mainHand);
            if (bc == null) return;

            Clip held = clip(asString(invokeAny(bc, new String[]{"pose"})));
            if (held != null) applyStaticClip(access, model, held);

            Object[] attacks = toObjectArray(invokeAny(bc, new String[]{"attacks"}));
            if (attacks == null || attacks.length == 0) return;

            // Fraction of the current tick, from the render time and the entity's tick count.
            float partialTick = clamp(startedAt - asInt(readField(entity, "f_19797_", "tickCount"), (int) startedAt),
                    0f, 1f);
            float attackPhase = 0f;
            Object raw = invokeAny(entity, new String[]{"m_21324_", "getAttackAnim"}, partialTick);
            if (raw instanceof Number number) attackPhase = number.floatValue();

            AnimState state;
            synchronized (ANIM_STATES) {
                state = ANIM_STATES.computeIfAbsent(entity, unused -> new AnimState());
            }

            // Start the next combo clip when the swing progress rises past the
            // threshold (i.e., a new attack just began).
            if (attackPhase > 0.015f && state.lastAttackProgress <= 0.015f) {
                state.combo = (state.combo + 1) % attacks.length;
                Object combo = attacks[state.combo];
                state.clip = clip(asString(invokeAny(combo, new String[]{"animation"})));
                // Remember when this clip started.
                state.startedAt = startedAt;
            }
            state.lastAttackProgress = attackPhase;

            Clip clip = state.clip;
            if (clip != null) {
                float elapsed = startedAt - state.startedAt;
                if (elapsed >= 0f && elapsed <= clip.stopTick + 0.25f) {
                    applyAttackClip(access, model, clip, elapsed);
                } else if (elapsed > clip.stopTick + 0.25f) {
                    state.clip = null; // done
                }
            }
        } catch (Throwable ignored) {
        }
    }

    private static Object getBetterCombatAttributes(Object stack) {
        if (stack == null) return null;
        try {
            Class<?> weaponRegistry = Class.forName("net.bettercombat.logic.WeaponRegistry");
            for (Method method : weaponRegistry.getMethods()) {
                if (Modifier.isStatic(method.getModifiers())
                        && method.getName().equals("getAttributes")
                        && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(stack)) {
                    return method.invoke(null, stack);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    private static void applyGunPose(ModelAccess access, Object model) throws Exception {
        Object head = access.part(model, "head");
        Object right = access.part(model, "rightArm");
        Object left = access.part(model, "leftArm");
        if (head == null || right == null || left == null) return;

        float headPitch = access.get(head, "pitch");
        float headYaw = access.get(head, "yaw");

        access.set(right, "yaw", headYaw - 0.3f);
        access.set(left, "yaw", headYaw + 0.6f);
        // Pitch: arms raised forward, following the head pitch.
        access.set(right, "pitch", -1.4707963f + headPitch);
        access.set(left, "pitch", -1.5f + headPitch);
        access.set(right, "roll", 0f);
        access.set(left, "roll", 0f);
    }

    private static void applyStaticClip(ModelAccess access, Object model, Clip clip) throws Exception {
        for (Track track : clip.tracks) {
            Object part = access.part(model, track.part);
            if (part == null || track.values.length == 0) continue;
            access.set(part, track.property, track.values[track.values.length - 1]);
        }
    }

    private static void applyAttackClip(ModelAccess access, Object model, Clip clip, float tick)
            throws Exception {
        for (Track track : clip.tracks) {
            Object part = access.part(model, track.part);
            if (part == null) continue;
            float base = access.get(part, track.property);
            float value = evaluate(track, tick, clip.stopTick, base);
            access.set(part, track.property, value);
        }
    }

    private static float evaluate(Track track, float tick, float stop, float base) {
        int n = track.ticks.length;
        if (n == 0) return base;
        if (tick <= track.ticks[0]) {
            float p = clamp(tick / Math.max(0.001f, track.ticks[0]), 0f, 1f);
            return lerp(base, track.values[0], ease(p, track.easing[0]));
        }
        for (int i = 1; i < n; i++) {
            if (tick <= track.ticks[i]) {
                float d = Math.max(0.001f, track.ticks[i] - track.ticks[i - 1]);
                float p = clamp((tick - track.ticks[i - 1]) / d, 0f, 1f);
                return lerp(track.values[i - 1], track.values[i], ease(p, track.easing[i]));
            }
        }
        float last = track.values[n - 1];
        float lastTick = track.ticks[n - 1];
        if (tick >= stop) return base;
        return lerp(last, base, ease(clamp((tick - lastTick) / Math.max(0.001f, stop - lastTick),
                0f, 1f), (byte) 3));
    }

    private static float ease(float p, byte curve) {
        p = clamp(p, 0f, 1f);
        return switch (curve) {
            case 1 -> p * p;
            case 2 -> 1f - (1f - p) * (1f - p);
            case 3 -> p < 0.5f ? 2f * p * p : 1f - (-2f * p + 2f) * (-2f * p + 2f) / 2f;
            default -> p;
        };
    }

    private static float lerp(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static Clip clip(String id) {
        if (id == null || id.isEmpty()) return null;
        int colon = id.indexOf(':');
        String name = colon >= 0 ? id.substring(colon + 1) : id;
        return CLIPS.get(name);
    }

    // ============================================================
    // checks
    // ============================================================

    /** Walks the class hierarchy looking for AbstractHumanCompanionEntity. */
    private static boolean isHumanCompanion(Object entity) {
        Class<?> c = entity.getClass();
        while (c != null) {
            if (HC_BASE.equals(c.getName())) return true;
            c = c.getSuperclass();
        }
        return false;
    }

    private static Object[] toObjectArray(Object array) {
        if (array == null || !array.getClass().isArray()) return null;
        int length = Array.getLength(array);
        Object[] result = new Object[length];
        for (int i = 0; i < length; i++) result[i] = Array.get(array, i);
        return result;
    }

    private static String asString(Object object) {
        return object == null ? null : String.valueOf(object);
    }

    private static int asInt(Object object, int fallback) {
        return object instanceof Number number ? number.intValue() : fallback;
    }

    private static Object readField(Object target, String... names) {
        if (target == null) return null;
        try {
            Field field = findField(target.getClass(), names);
            return field == null ? null : field.get(target);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static Object getStaticField(Class<?> type, String... names) {
        try {
            Field field = findField(type, names);
            return field == null ? null : field.get(null);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static Field findField(Class<?> type, String... names) {
        for (String name : names) {
            String cacheKey = type.getName() + '#' + name;
            Field cached = FIELD_CACHE.get(cacheKey);
            if (cached != null) return cached;

            Class<?> current = type;
            while (current != null) {
                try {
                    Field field = current.getDeclaredField(name);
                    field.setAccessible(true);
                    FIELD_CACHE.put(cacheKey, field);
                    return field;
                } catch (NoSuchFieldException ignored) {
                    current = current.getSuperclass();
                }
            }
        }
        return null;
    }

    /** Invokes the first method on the target which matches the name and argument types. */
    private static Object invokeAny(Object target, String[] names, Object... args) {
        if (target == null) return null;
        for (String name : names) {
            try {
                Method method = findCompatibleMethod(target.getClass(), name, false, args);
                if (method == null) continue;
                return method.invoke(target, args);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    private static Method findCompatibleMethod(Class<?> type, String name,
                                               boolean requireStatic, Object... args) {
        StringBuilder key = new StringBuilder(type.getName()).append('#')
                .append(name).append('#').append(requireStatic).append('#');
        for (Object argument : args) {
            key.append(argument == null ? "null" : argument.getClass().getName()).append(';');
        }
        String cacheKey = key.toString();
        Method cached = METHOD_CACHE.get(cacheKey);
        if (cached != null) return cached;

        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            for (Method method : current.getDeclaredMethods()) {
                if (!method.getName().equals(name)
                        || method.getParameterCount() != args.length
                        || (requireStatic && !Modifier.isStatic(method.getModifiers()))) continue;
                Class<?>[] parameterTypes = method.getParameterTypes();
                boolean compatible = true;
                for (int i = 0; i < parameterTypes.length; i++) {
                    if (!compatible(parameterTypes[i], args[i])) {
                        compatible = false;
                        break;
                    }
                }
                if (!compatible) continue;
                try { method.setAccessible(true); } catch (Throwable ignored) { }
                METHOD_CACHE.put(cacheKey, method);
                return method;
            }
        }
        return null;
    }

    private static boolean compatible(Class<?> parameterType, Object argument) {
        if (argument == null) return !parameterType.isPrimitive();
        Class<?> actual = argument.getClass();
        if (!parameterType.isPrimitive()) return parameterType.isAssignableFrom(actual);
        if (parameterType == int.class) return actual == Integer.class;
        if (parameterType == float.class) return actual == Float.class;
        if (parameterType == double.class) return actual == Double.class;
        if (parameterType == boolean.class) return actual == Boolean.class;
        if (parameterType == long.class) return actual == Long.class;
        if (parameterType == short.class) return actual == Short.class;
        if (parameterType == byte.class) return actual == Byte.class;
        if (parameterType == char.class) return actual == Character.class;
        return false;
    }

    /** Invokes the first static method on the class name which matches; silent on failure. */
    private static void invokeStaticIfPresent(String className, String methodName, Object arg) {
        try {
            Class<?> cls = Class.forName(className);
            Method method = findCompatibleMethod(cls, methodName, true, arg);
            if (method != null) method.invoke(null, arg);
        } catch (Throwable ignored) {
        }
    }

    private static final Map<String, Clip> CLIPS = new HashMap<>();
    private static final Map<String, Method> METHOD_CACHE = new ConcurrentHashMap<>();
    private static final Map<String, java.lang.reflect.Field> FIELD_CACHE = new ConcurrentHashMap<>();
    private static final Map<Class<?>, ModelAccess> MODEL_CACHE = new ConcurrentHashMap<>();
    private static final Map<Object, AnimState> ANIM_STATES =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    // Registers the Better Combat animation clips; must run after CLIPS is initialised.
    static {
        register_dual_handed_slash_cross();
        register_dual_handed_slash_uncross();
        register_dual_handed_stab();
        register_one_handed_punch();
        register_one_handed_slam();
        register_one_handed_slash_horizontal_left();
        register_one_handed_slash_horizontal_right();
        register_one_handed_slash_switch_blade_left();
        register_one_handed_slash_switch_blade_right();
        register_one_handed_stab();
        register_one_handed_stab_mounted();
        register_one_handed_swipe_horizontal_right();
        register_one_handed_uppercut_right();
        register_pose_one_handed_backwards();
        register_pose_two_handed_bow();
        register_pose_two_handed_crossbow();
        register_pose_two_handed_heavy();
        register_pose_two_handed_katana();
        register_pose_two_handed_polearm();
        register_pose_two_handed_scythe();
        register_pose_two_handed_sword();
        register_two_handed_slam();
        register_two_handed_slam_heavy();
        register_two_handed_slash_horizontal_left();
        register_two_handed_slash_horizontal_right();
        register_two_handed_slash_vertical_left();
        register_two_handed_slash_vertical_right();
        register_two_handed_spin();
        register_two_handed_stab_left();
        register_two_handed_stab_right();
    }

    private static void register(Clip clip) { CLIPS.put(clip.name, clip); }

    private static final class AnimState {
        float lastAttackProgress;
        float startedAt = -10000f;
        int combo = -1;
        Clip clip;
    }

    private static final class Clip {
        final String name; final float stopTick; final Track[] tracks;
        Clip(String n, float s, Track[] t) { name = n; stopTick = s; tracks = t; }
    }

    private static final class Track {
        final String part, property; final float[] ticks, values; final byte[] easing;
        Track(String p, String prop, float[] t, float[] v, byte[] e) {
            part = p; property = prop; ticks = t; values = v; easing = e;
        }
    }

    // ============================================================
    // Reflection helpers
    // ============================================================

    private static ModelAccess createModelAccess(Class<?> cls) {
        return new ModelAccess(cls);
    }

    /** Cached reflective access to humanoid model parts and their position/rotation fields. */
    private static final class ModelAccess {
        private final Map<String, java.lang.reflect.Field> parts = new HashMap<>();
        private final Map<String, java.lang.reflect.Field> properties = new HashMap<>();
        ModelAccess(Class<?> cls) {
            putPart(cls, "head", "f_102808_", "head");
            putPart(cls, "torso", "f_102810_", "body");
            putPart(cls, "rightArm", "f_102811_", "rightArm");
            putPart(cls, "leftArm", "f_102812_", "leftArm");
            putPart(cls, "rightLeg", "f_102813_", "rightLeg");
            putPart(cls, "leftLeg", "f_102814_", "leftLeg");
            // Resolve the property fields from the first part type that works.
            for (Field field : parts.values()) {
                if (field == null) continue;
                try {
                    Class<?> part = field.getType();
                    putProperty(part, "x", "f_104200_", "x");
                    putProperty(part, "y", "f_104201_", "y");
                    putProperty(part, "z", "f_104202_", "z");
                    putProperty(part, "pitch", "f_104203_", "xRot");
                    putProperty(part, "yaw", "f_104204_", "yRot");
                    putProperty(part, "roll", "f_104205_", "zRot");
                } catch (Throwable ignored) {
                    continue;
                }
                break;
            }
        }
        boolean valid() { return parts.get("rightArm") != null && parts.get("leftArm") != null && properties.get("pitch") != null; }
        private void putPart(Class<?> cls, String key, String... names) { parts.put(key, findField(cls, names)); }
        private void putProperty(Class<?> cls, String key, String... names) { properties.put(key, findField(cls, names)); }
        Object part(Object model, String key) throws Exception { var f = parts.get(key); return f == null ? null : f.get(model); }
        float get(Object part, String key) throws Exception { var f = properties.get(key); return f == null ? 0f : f.getFloat(part); }
        void set(Object part, String key, float value) throws Exception { var f = properties.get(key); if (f != null) f.setFloat(part, value); }
    }

}
