/*
 * Bridges companion entities to an optional gun item class and to Better Combat weapon data purely
 * through reflection, resolving every class, method and field by name at run time and giving up
 * silently when a lookup fails. On the tick side, tickGun scans a tamed companion's inventory,
 * puts the first gun stack in the main hand or clears a held gun once none remain, and adds one
 * GunAttackGoal per entity, remembered in a weak map. On the render side, applyCombatPose either
 * aims both arms along the head while a gun is held, or writes a held pose and keyframed attack
 * clips from the static CLIPS table onto the model's part fields. Attack clips advance through
 * per-entity combo state kept in a second weak map and restart whenever the entity's attack
 * progress rises past a small threshold. Shared caches keep successful method, field and model
 * lookups so later calls skip the hierarchy scans.
 */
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

    /**
     * Holds only static helpers and the nested types below; the private constructor stops any
     * instance from being made.
     */
    private HumanCompanionCompat() {}

    // Class names.
    private static final String HC_BASE =
            "com.github.justinwon777.humancompanions.entity.AbstractHumanCompanionEntity";
    /**
     * Loaded lazily by getGunItemClass and tested with isInstance in isGunStack; when the class
     * cannot be loaded, tickGun returns early and applyCombatPose goes straight to the Better
     * Combat path.
     */
    private static final String GUN_ITEM = "ttv.migami.jeg.item.GunItem";

    // Lazy GunItem resolution.
    private static volatile Class<?> gunItemClass;
    /**
     * Paired with gunItemClass, these two fields cache a single lookup of GUN_ITEM.
     * gunClassChecked is written after gunItemClass, so a thread that reads it as true through the
     * volatile read also sees the stored class or null and can skip the lock.
     */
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
        // Every step below is reflective and may throw or yield null; the empty catch at the end
        // turns any failure into a silent no-op for this call, so a changed member name leaves the
        // companion as it was instead of letting an exception reach the caller.
        try {
            // Entities whose class chain lacks the companion base class are dropped before any
            // other reflective work is done.
            if (entity == null || !isHumanCompanion(entity)) return;
            Class<?> gunClass = getGunItemClass();
            // A null here means the gun item class was not loadable, so no stack can count as a
            // gun and there is nothing to equip or unequip.
            if (gunClass == null) return;

            // Each invokeAny call lists two method names and uses the first that resolves and
            // returns; here the level is fetched only so the client side can be excluded. When the
            // level cannot be obtained the side check is skipped and the method carries on as if
            // it were on the server.
            Object level = invokeAny(entity, new String[]{"m_9236_", "level"});
            if (level != null) {
                Object clientSide = invokeAny(level, new String[]{"m_5776_", "isClientSide"});
                // Only a Boolean TRUE exits; a null or any other result from isClientSide lets the
                // tick continue.
                if (Boolean.TRUE.equals(clientSide)) return;
            }
            Object tame = invokeAny(entity, new String[]{"m_21824_", "isTame"});
            // Only an explicit Boolean false stops here; if isTame is missing or fails, tame is
            // null, the pattern does not match, and the companion is handled as if tamed.
            if (tame instanceof Boolean isTame && !isTame) return;

            // inventory is read as a field, not through a method, so findField walks up from the
            // runtime class, makes the field accessible and caches it under the class name and
            // field name.
            Field inventoryField = findField(entity.getClass(), "inventory");
            if (inventoryField == null) return;
            Object inventory = inventoryField.get(entity);
            // A companion whose inventory field holds null is left untouched, including whatever
            // it has in its main hand.
            if (inventory == null) return;

            // A failed size call falls back to 0, so the loop does not run, gun stays null, and a
            // gun already in hand is then removed by the branch further down.
            int size = asInt(invokeAny(inventory, new String[]{"m_6643_", "getContainerSize"}), 0);
            // gun stays null unless some slot holds a non-empty stack whose item is an instance of
            // the gun class.
            Object gun = null;
            // Slots are scanned from index 0 and the first gun stack wins; with guns in slots 3
            // and 7, slot 3's stack is the one equipped.
            for (int i = 0; i < size; i++) {
                // The int index is boxed to Integer, which compatible() matches against an int
                // parameter of getItem, so the one-argument overload is the one chosen.
                Object stack = invokeAny(inventory, new String[]{"m_8020_", "getItem"}, i);
                if (isGunStack(stack, gunClass)) {
                    gun = stack;
                    // Stopping at the first match keeps the chosen gun the same from tick to tick
                    // while the inventory does not change.
                    break;
                }
            }

            Object mainHand = invokeAny(entity, new String[]{"m_21205_", "getMainHandItem"});
            // holdingGun is tested against the same class as the inventory scan, so any gun in
            // hand counts, even one that is not the first gun in the inventory.
            boolean holdingGun = isGunStack(mainHand, gunClass);
            if (gun != null) {
                // When any gun is already held the hand is not changed, even if it differs from
                // the first inventory gun; otherwise the inventory stack object is handed to
                // setItemSlot.
                if (!holdingGun) setMainHand(entity, gun);
                // Runs on every tick while a gun exists; after a successful injection
                // ensurePriorityGunGoal returns at its GUN_GOALS check, so the repeat costs one
                // map lookup per tick.
                ensurePriorityGunGoal(entity);
                return;
            }
            // Reached only when no gun is left in the inventory; a gun still in hand then has no
            // inventory source and is taken out of the hand.
            if (holdingGun) {
                // The empty stack is read as a static field of the held stack's own class, so no
                // class name is needed; if neither name resolves, empty is null, the gun stays in
                // hand, and resetFollowRange still runs.
                Object empty = getStaticField(mainHand.getClass(), "f_41583_", "EMPTY");
                if (empty != null) setMainHand(entity, empty);
                // The matching extendFollowRange call is made when the goal is injected. The
                // GUN_GOALS entry and the goal itself are left in place here, so a later gun does
                // not add a second goal.
                invokeStaticIfPresent("ttv.migami.jeg.faction.GunnerMobSpawner", "resetFollowRange", entity);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Adds one GunAttackGoal to the entity's goal selector and records the entity in GUN_GOALS
     * only after addGoal and extendFollowRange have been called. Any early return leaves the
     * entity unrecorded, so the next tickGun tries again; a thrown exception also calls
     * reassessWeaponGoal before that retry. The raw Enum type lets Enum.valueOf accept an enum
     * class that is only known by name at run time.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void ensurePriorityGunGoal(Object entity) {
        synchronized (GUN_GOALS) {
            // The lock covers only this membership test; construction below runs unlocked and the
            // entity is recorded under a second lock at the end.
            if (GUN_GOALS.containsKey(entity)) return;
        }
        try {
            // A missing goal class throws ClassNotFoundException into the catch, which then calls
            // reassessWeaponGoal; that call is itself silent when its own class is absent.
            Class<?> goalClass = Class.forName("ttv.migami.jeg.entity.ai.GunAttackGoal");
            // asSubclass throws ClassCastException if AIType is not an enum, and valueOf throws
            // IllegalArgumentException if it has no DEFAULT constant; both end in the catch below.
            Enum aiType = Enum.valueOf(
                    Class.forName("ttv.migami.jeg.entity.ai.AIType").asSubclass(Enum.class), "DEFAULT");
            Constructor<?> constructor = null;
            // Only the parameter count is compared, not the types, and the first public
            // five-argument constructor returned by getConstructors is the one used.
            for (Constructor<?> candidate : goalClass.getConstructors()) {
                if (candidate.getParameterCount() == 5) {
                    constructor = candidate;
                    break;
                }
            }
            // With no such constructor the method returns without recording the entity or calling
            // reassessWeaponGoal, so the same search repeats on the next tick.
            if (constructor == null) return;
            // The literals box to Double, Float, the enum constant and Integer; newInstance
            // unboxes and widens them to the constructor's parameter types and throws
            // IllegalArgumentException when they do not fit, which ends in the catch.
            Object goal = constructor.newInstance(entity, 20.0, 1.2F, aiType, 2);

            // The goal selector is a field found through the class hierarchy under either of two
            // names; a missing field or a null selector returns before anything is recorded.
            Field selectorField = findField(entity.getClass(), "f_21345_", "goalSelector");
            if (selectorField == null) return;
            Object goalSelector = selectorField.get(entity);
            if (goalSelector == null) return;

            // The integer 1 and the new goal are passed to addGoal; the boxed Integer is matched
            // to an int parameter by compatible(), and the goal to any parameter type it is
            // assignable to.
            invokeAny(goalSelector, new String[]{"m_25352_", "addGoal"}, 1, goal);
            // Called once per injection; its counterpart resetFollowRange is called from tickGun
            // when the last gun has gone from the inventory.
            invokeStaticIfPresent("ttv.migami.jeg.faction.GunnerMobSpawner", "extendFollowRange", entity);
            synchronized (GUN_GOALS) {
                // Only the key matters; containsKey is the test at the top. Weak keys let the
                // record disappear once the entity is no longer referenced elsewhere, and a new
                // entity object starts unrecorded.
                GUN_GOALS.put(entity, Boolean.TRUE);
            }
        } catch (Throwable ignored) {
            // A thrown step leaves the entity unrecorded and passes it to
            // GunnerMobSpawner.reassessWeaponGoal, if that class and method exist; the next tick
            // then retries the injection.
            invokeStaticIfPresent("ttv.migami.jeg.faction.GunnerMobSpawner", "reassessWeaponGoal", entity);
        }
    }

    /**
     * Resolves the EquipmentSlot constant named MAINHAND on each call and passes it with the stack
     * to setItemSlot. A missing EquipmentSlot class throws to the caller's catch, while a missing
     * or failing setItemSlot is swallowed inside invokeAny.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void setMainHand(Object entity, Object stack) throws Exception {
        Enum slot = Enum.valueOf(
                Class.forName("net.minecraft.world.entity.EquipmentSlot").asSubclass(Enum.class),
                "MAINHAND");
        invokeAny(entity, new String[]{"m_8061_", "setItemSlot"}, slot, stack);
    }

    /**
     * True only for a non-empty stack whose item is an instance of gunClass, subclasses included;
     * null inputs and any reflective failure count as false.
     */
    private static boolean isGunStack(Object stack, Class<?> gunClass) {
        if (stack == null || gunClass == null) return false;
        try {
            // isEmpty is consulted first so an empty stack is rejected; if that call fails, empty
            // is null and the item test alone decides.
            Object empty = invokeAny(stack, new String[]{"m_41619_", "isEmpty"});
            // Boolean.TRUE.equals also copes with a null result, which simply falls through to the
            // item check.
            if (Boolean.TRUE.equals(empty)) return false;
            Object item = invokeAny(stack, new String[]{"m_41720_", "getItem"});
            return item != null && gunClass.isInstance(item);
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Double-checked lazy load: the first caller loads GUN_ITEM under the class lock, later
     * callers read the volatile flag and return without locking. A failed load is stored as null
     * and, since gunClassChecked is never reset, is not retried while this class is loaded.
     */
    private static Class<?> getGunItemClass() {
        if (!gunClassChecked) {
            synchronized (HumanCompanionCompat.class) {
                if (!gunClassChecked) {
                    try {
                        // The one-argument Class.forName loads through this class's own class
                        // loader and initialises the class; any Throwable, including a linkage
                        // error, is caught below.
                        gunItemClass = Class.forName(GUN_ITEM);
                    } catch (Throwable ignored) {
                        gunItemClass = null;
                    }
                    gunClassChecked = true;
                }
            }
        }
        // Null both before any load succeeds and after a failed load; callers treat null as no gun
        // support at all.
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
     * @param renderTime render time in ticks (tick count plus partial tick),
     *                   used by attack clips to evaluate keyframes
     */
    public static void applyCombatPose(Object entity, Object model, float renderTime) {
        // Any failure in the chain below ends in the empty catch, so a frame with unreadable data
        // keeps whatever pose the model already had.
        try {
            if (entity == null || model == null) return;
            // Two kinds of entity qualify: those whose class chain contains the companion base,
            // and those accepted by LoveCraftInventoryCompat.isLoveCraftCompanion.
            if (!isHumanCompanion(entity) && !LoveCraftInventoryCompat.isLoveCraftCompanion(entity)) return;
            // ModelAccess is built once per model class and reused by later frames; an invalid one
            // is cached too, so a model class lacking arm fields costs only this lookup and the
            // valid() check on each frame.
            ModelAccess access = MODEL_CACHE.computeIfAbsent(model.getClass(), HumanCompanionCompat::createModelAccess);
            // valid() needs both arm fields and the pitch property; without them neither the gun
            // pose nor any clip can be written.
            if (!access.valid()) return;

            // Read once and used both for the gun test and as the argument for the Better Combat
            // attribute lookup.
            Object mainHand = invokeAny(entity, new String[]{"m_21205_", "getMainHandItem"});

            Class<?> gunClass = getGunItemClass();
            // A held gun takes precedence: the gun pose is written and the method returns before
            // Better Combat data is read, so no combo state changes while a gun is in hand.
            if (gunClass != null && isGunStack(mainHand, gunClass)) {
                applyGunPose(access, model);
                return;
            }

            // Null when the WeaponRegistry class is absent, no getAttributes accepts the stack, or
            // the call throws; the model is then left as the game posed it.
            Object attributes = getBetterCombatAttributes(mainHand);
            if (attributes == null) return;

            // The pose id comes from a no-argument method named pose and is turned into a clip.
            // The held pose is written before any attack clip because applyAttackClip reads
            // current part values as its base, so the attack blends out of and back into the posed
            // arms.
            Clip held = clip(asString(invokeAny(attributes, new String[]{"pose"})));
            if (held != null) applyStaticClip(access, model, held);

            // attacks must come back as an array; toObjectArray copies object or primitive arrays
            // into Object[] and gives null for anything else, which ends the method after the held
            // pose.
            Object[] attacks = toObjectArray(invokeAny(attributes, new String[]{"attacks"}));
            // An empty attack list ends the method here, so no combo state is created for the
            // entity.
            if (attacks == null || attacks.length == 0) return;

            // Fraction of the current tick, from the render time and the entity's tick count.
            float partialTick = clamp(renderTime - asInt(readField(entity, "f_19797_", "tickCount"), (int) renderTime),
                    0f, 1f);
            // The partialTick line above subtracts the entity's tickCount from renderTime:
            // renderTime 105.4 with tickCount 105 gives 0.4; if the field cannot be read, the
            // fallback (int) 105.4 = 105 gives the same 0.4, and the clamp pins any larger gap
            // into 0..1.
            float attackPhase = 0f;
            // partialTick is boxed as Float, which compatible() matches to a float parameter; a
            // missing method or a non-Number result leaves attackPhase at 0, which cannot trigger
            // a new clip.
            Object raw = invokeAny(entity, new String[]{"m_21324_", "getAttackAnim"}, partialTick);
            if (raw instanceof Number number) attackPhase = number.floatValue();

            AnimState state;
            // The state is per entity and outlives the frame so the edge test can compare with the
            // previous frame; the explicit lock is the synchronized map's own monitor.
            synchronized (ANIM_STATES) {
                state = ANIM_STATES.computeIfAbsent(entity, unused -> new AnimState());
            }

            // Start the next combo clip when the swing progress rises past the
            // threshold (i.e., a new attack just began).
            if (attackPhase > 0.015f && state.lastAttackProgress <= 0.015f) {
                // combo starts at -1, so the first attack plays index 0; with three attacks the
                // order is 0, 1, 2, 0. For example progress 0.0 then 0.1 starts a clip, and a
                // following 0.3 does not, since the stored previous value 0.1 is already above
                // 0.015.
                state.combo = (state.combo + 1) % attacks.length;
                Object combo = attacks[state.combo];
                // An unknown or missing animation id yields null, which also cuts off any clip
                // still running from the previous swing.
                state.clip = clip(asString(invokeAny(combo, new String[]{"animation"})));
                // Remember when this clip started.
                state.startedAt = renderTime;
            }
            // Written after the test on every frame, including frames with no new attack, so the
            // next frame compares against this one.
            state.lastAttackProgress = attackPhase;

            // Read after the edge test so a clip started this frame is applied in the same frame
            // with elapsed 0.
            Clip clip = state.clip;
            if (clip != null) {
                // Render ticks since the clip started; a clip started at 200.0 and drawn at 212.5
                // gives 12.5, which evaluate compares with the keyframe ticks.
                float elapsed = renderTime - state.startedAt;
                // The clip runs while 0 ≤ elapsed ≤ stopTick + 0.25; with stopTick 30, frames up
                // to 30.25 are written (from 30 on, evaluate writes back the current value) and
                // the first frame after 30.25 clears the clip. A negative elapsed writes nothing
                // and keeps the clip.
                if (elapsed >= 0f && elapsed <= clip.stopTick + 0.25f) {
                    applyAttackClip(access, model, clip, elapsed);
                } else if (elapsed > clip.stopTick + 0.25f) {
                    state.clip = null; // done
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Looks up WeaponRegistry by name on each call and scans its public methods for a static
     * getAttributes whose single parameter type accepts the stack, returning the first match's
     * result. A missing class, no match, or an exception from the call all give null.
     */
    private static Object getBetterCombatAttributes(Object stack) {
        if (stack == null) return null;
        try {
            Class<?> weaponRegistry = Class.forName("net.bettercombat.logic.WeaponRegistry");
            for (Method method : weaponRegistry.getMethods()) {
                if (Modifier.isStatic(method.getModifiers())
                        && method.getName().equals("getAttributes")
                        && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(stack)) {
                    // The null receiver is allowed because the method was checked to be static.
                    return method.invoke(null, stack);
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Aims both arms along the head: yaw and pitch are the head's values plus fixed offsets and
     * roll is zeroed. With head yaw 0.2 and head pitch -0.1, the right arm gets yaw -0.1 and pitch
     * -1.5707963, and the left arm yaw 0.8 and pitch -1.6.
     */
    private static void applyGunPose(ModelAccess access, Object model) throws Exception {
        Object head = access.part(model, "head");
        Object right = access.part(model, "rightArm");
        Object left = access.part(model, "leftArm");
        // All three parts are needed; when any field is missing or holds null, the arms keep
        // whatever pose the model already gave them.
        if (head == null || right == null || left == null) return;

        // valid() guarantees the pitch property; a missing yaw property reads as 0 here and is not
        // written below, so only pitch and roll would change.
        float headPitch = access.get(head, "pitch");
        float headYaw = access.get(head, "yaw");

        // The left arm is turned further than the right (+0.6 against -0.3 from the head yaw), so
        // the two arms are not mirror images of each other.
        access.set(right, "yaw", headYaw - 0.3f);
        access.set(left, "yaw", headYaw + 0.6f);
        // Pitch: arms raised forward, following the head pitch.
        access.set(right, "pitch", -1.4707963f + headPitch);
        access.set(left, "pitch", -1.5f + headPitch);
        // Roll is reset to 0 on both arms so any roll already on them does not tilt the aim; a
        // missing roll field makes these writes no-ops.
        access.set(right, "roll", 0f);
        access.set(left, "roll", 0f);
    }

    /**
     * Writes each track's last keyframe value straight onto the part, ignoring ticks and easing;
     * for pose_two_handed_sword the left arm pitch becomes -1.0734777 (the tick-10 key), not
     * -1.0796348. Tracks whose part field is missing or that hold no values are skipped, so
     * pose_one_handed_backwards, which has no tracks, writes nothing.
     */
    private static void applyStaticClip(ModelAccess access, Object model, Clip clip) throws Exception {
        for (Track track : clip.tracks) {
            Object part = access.part(model, track.part);
            // An empty values array would make the index below -1, so such tracks are skipped
            // before it is used.
            if (part == null || track.values.length == 0) continue;
            access.set(part, track.property, track.values[track.values.length - 1]);
        }
    }

    /**
     * For each track it reads the part's current value as the base, evaluates the curve at tick
     * and writes the result back. The base includes the game's own animation and any held pose
     * written earlier in the same frame, so the clip eases out of and back into that pose.
     */
    private static void applyAttackClip(ModelAccess access, Object model, Clip clip, float tick)
            throws Exception {
        for (Track track : clip.tracks) {
            Object part = access.part(model, track.part);
            // Tracks naming a part the model lacks are skipped; other tracks of the same clip
            // still apply.
            if (part == null) continue;
            // A missing property field reads as 0 and set() ignores it, so such a track changes
            // nothing on the model.
            float base = access.get(part, track.property);
            float value = evaluate(track, tick, clip.stopTick, base);
            access.set(part, track.property, value);
        }
    }

    /**
     * Piecewise curve over ascending keyframe ticks, in three phases: before the first key it
     * eases from base to the first value; between keys it eases from the earlier to the later
     * value using the later key's easing code; after the last key it eases back to base with curve
     * 3 and returns base from stop on. ticks, values and easing must be the same length, since one
     * index reads all three.
     */
    private static float evaluate(Track track, float tick, float stop, float base) {
        int n = track.ticks.length;
        // A track with no keys leaves the part at its base value.
        if (n == 0) return base;
        // With the first key at 8 and tick 4, p = 0.5. The 0.001 floor keeps a first key at tick 0
        // from dividing by zero; that key only enters this branch at tick 0, where p = 0 and the
        // base is returned.
        if (tick <= track.ticks[0]) {
            float p = clamp(tick / Math.max(0.001f, track.ticks[0]), 0f, 1f);
            return lerp(base, track.values[0], ease(p, track.easing[0]));
        }
        // The first key at or after tick closes the segment; with keys 8, 12, 20 and tick 10, i =
        // 1, d = 4 and p = 0.5, so curve 3 gives the midpoint of values[0] and values[1].
        for (int i = 1; i < n; i++) {
            if (tick <= track.ticks[i]) {
                // The 0.001 floor covers two keys at the same tick, where the segment would
                // otherwise have zero length.
                float d = Math.max(0.001f, track.ticks[i] - track.ticks[i - 1]);
                float p = clamp((tick - track.ticks[i - 1]) / d, 0f, 1f);
                return lerp(track.values[i - 1], track.values[i], ease(p, track.easing[i]));
            }
        }
        // Past the last key: with the last key at 20 and stop at 30, tick 25 gives p = 5 / 10 =
        // 0.5, and curve 3 maps that to 0.5, halfway from the last value back to base.
        float last = track.values[n - 1];
        float lastTick = track.ticks[n - 1];
        // Checked before the blend, so a stop at or before the last key never produces a negative
        // span; from stop on the part keeps its base value.
        if (tick >= stop) return base;
        return lerp(last, base, ease(clamp((tick - lastTick) / Math.max(0.001f, stop - lastTick),
                0f, 1f), (byte) 3));
    }

    /**
     * Maps progress to eased progress by code: 1 speeds up (0.5 becomes 0.25), 2 slows down (0.5
     * becomes 0.75), 3 speeds up then slows down (0.25, 0.5 and 0.75 become 0.125, 0.5 and 0.875),
     * and any other code is linear. Every curve gives 0 at 0 and 1 at 1, so keyframe values are
     * reached exactly.
     */
    private static float ease(float p, byte curve) {
        // Clamping here keeps raw progress from a caller inside the range where the curves stay
        // between 0 and 1.
        p = clamp(p, 0f, 1f);
        return switch (curve) {
            case 1 -> p * p;
            case 2 -> 1f - (1f - p) * (1f - p);
            case 3 -> p < 0.5f ? 2f * p * p : 1f - (-2f * p + 2f) * (-2f * p + 2f) / 2f;
            default -> p;
        };
    }

    /**
     * Progress 0 returns from and 1 returns to; eased progress stays within 0..1, so the result
     * stays between the two values.
     */
    private static float lerp(float from, float to, float progress) {
        return from + (to - from) * progress;
    }

    /**
     * A NaN value passes through unchanged because Math.min and Math.max both return NaN for it.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Strips everything up to the first colon and looks the rest up in CLIPS: "x:one_handed_punch"
     * and "one_handed_punch" both find the punch clip, while an unregistered name, null or an
     * empty id gives null.
     */
    private static Clip clip(String id) {
        if (id == null || id.isEmpty()) return null;
        int colon = id.indexOf(':');
        // indexOf finds the first colon only, so "a:b:c" keeps "b:c", which is then looked up
        // whole.
        String name = colon >= 0 ? id.substring(colon + 1) : id;
        return CLIPS.get(name);
    }

    // ============================================================
    // checks
    // ============================================================

    /** Walks the class hierarchy looking for AbstractHumanCompanionEntity. */
    private static boolean isHumanCompanion(Object entity) {
        // Compares class names up the chain instead of using a class literal, so the check needs
        // no compile-time or loadable reference to the companion class; an unrelated entity climbs
        // past Object and gets false.
        Class<?> c = entity.getClass();
        while (c != null) {
            if (HC_BASE.equals(c.getName())) return true;
            c = c.getSuperclass();
        }
        return false;
    }

    /**
     * Copies any Java array, primitive ones included, into Object[] with boxed elements: int[]{1,
     * 2} becomes {Integer 1, Integer 2}. Null and non-array values, such as a List, give null.
     */
    private static Object[] toObjectArray(Object array) {
        if (array == null || !array.getClass().isArray()) return null;
        int length = Array.getLength(array);
        Object[] result = new Object[length];
        for (int i = 0; i < length; i++) result[i] = Array.get(array, i);
        return result;
    }

    private static String asString(Object object) {
        // Any non-null result is turned into its toString text, which clip() then parses; null
        // stays null, so clip() returns null.
        return object == null ? null : String.valueOf(object);
    }

    private static int asInt(Object object, int fallback) {
        // Non-integral numbers are truncated (105.9 becomes 105); null or a non-Number gives the
        // fallback.
        return object instanceof Number number ? number.intValue() : fallback;
    }

    /**
     * Reads an instance field under the first of the given names found in the class hierarchy; a
     * null target, no such field or a failed read all give null.
     */
    private static Object readField(Object target, String... names) {
        if (target == null) return null;
        try {
            Field field = findField(target.getClass(), names);
            return field == null ? null : field.get(target);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Reads a static field; field.get(null) on an instance field throws, which is caught and
     * returned as null like any other failure.
     */
    private static Object getStaticField(Class<?> type, String... names) {
        try {
            Field field = findField(type, names);
            return field == null ? null : field.get(null);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Names are tried in the given order and each is searched up the whole hierarchy before the
     * next, so an earlier name declared in a superclass beats a later name declared in the class
     * itself. Hits are cached under keys such as "com.x.Entity#inventory"; misses are not cached
     * and are searched again on each call.
     */
    private static Field findField(Class<?> type, String... names) {
        for (String name : names) {
            // The key uses the searched name and the starting type, so the same field reached from
            // two subclasses is cached twice.
            String cacheKey = type.getName() + '#' + name;
            Field cached = FIELD_CACHE.get(cacheKey);
            if (cached != null) return cached;

            Class<?> current = type;
            while (current != null) {
                try {
                    Field field = current.getDeclaredField(name);
                    // setAccessible is applied once, before caching, so cached fields are ready to
                    // read; an exception it throws is not caught here and reaches the caller's
                    // catch.
                    field.setAccessible(true);
                    FIELD_CACHE.put(cacheKey, field);
                    return field;
                } catch (NoSuchFieldException ignored) {
                    // NoSuchFieldException moves the search one superclass up; running past the
                    // top class ends the search for this name.
                    current = current.getSuperclass();
                }
            }
        }
        return null;
    }

    /** Invokes the first method on the target which matches the name and argument types. */
    private static Object invokeAny(Object target, String[] names, Object... args) {
        // The result is also null when the method returns void or null, so callers cannot tell a
        // failed lookup from a null return and check the value instead.
        if (target == null) return null;
        for (String name : names) {
            try {
                Method method = findCompatibleMethod(target.getClass(), name, false, args);
                if (method == null) continue;
                // An exception thrown by the called method is swallowed here just like a missing
                // method, and the next name in the list is tried.
                return method.invoke(target, args);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Finds a method by name, argument count and compatible runtime argument types, optionally
     * requiring it to be static. The cache key joins class name, method name, the static flag and
     * each argument's class, e.g. "com.x.Entity#getItem#false#java.lang.Integer;", so one name
     * called with different argument classes is cached separately; a null argument is keyed as
     * "null".
     */
    private static Method findCompatibleMethod(Class<?> type, String name,
                                               boolean requireStatic, Object... args) {
        StringBuilder key = new StringBuilder(type.getName()).append('#')
                .append(name).append('#').append(requireStatic).append('#');
        // Argument classes come from the runtime values, so an argument of a subclass builds a
        // different key from one of its parent class.
        for (Object argument : args) {
            key.append(argument == null ? "null" : argument.getClass().getName()).append(';');
        }
        String cacheKey = key.toString();
        Method cached = METHOD_CACHE.get(cacheKey);
        if (cached != null) return cached;

        // Walks from the runtime class up through its superclasses, so a subclass override is
        // found before the method it overrides; interfaces are not visited.
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            // getDeclaredMethods includes non-public methods but returns them in no specified
            // order, so among several compatible overloads in one class this code does not fix
            // which is chosen.
            for (Method method : current.getDeclaredMethods()) {
                if (!method.getName().equals(name)
                        || method.getParameterCount() != args.length
                        || (requireStatic && !Modifier.isStatic(method.getModifiers()))) continue;
                // Every parameter must accept the argument in the same position; one mismatch
                // rejects the method.
                Class<?>[] parameterTypes = method.getParameterTypes();
                boolean compatible = true;
                for (int i = 0; i < parameterTypes.length; i++) {
                    if (!compatible(parameterTypes[i], args[i])) {
                        compatible = false;
                        break;
                    }
                }
                if (!compatible) continue;
                // A failed setAccessible is ignored; invoking an inaccessible method later throws
                // and is caught by the caller.
                try { method.setAccessible(true); } catch (Throwable ignored) { }
                // Only successful searches are cached, so a name that does not resolve is searched
                // again on every call.
                METHOD_CACHE.put(cacheKey, method);
                return method;
            }
        }
        return null;
    }

    /**
     * A null argument fits any reference parameter but no primitive one. A primitive parameter
     * accepts only its own wrapper: an Integer fits int but not long, and a Float fits float but
     * not double, even though Method.invoke itself would widen them.
     */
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
        // The class is looked up by name on every call and the method must be static and accept
        // the single argument; any missing class, method or exception is ignored.
        try {
            Class<?> cls = Class.forName(className);
            // requireStatic keeps an instance method of the same name and shape from being chosen
            // and then invoked with a null receiver.
            Method method = findCompatibleMethod(cls, methodName, true, arg);
            if (method != null) method.invoke(null, arg);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Written only by register() during class initialisation and read afterwards; keys are the
     * bare clip names that clip() extracts from ids, and a repeated name replaces the earlier
     * clip.
     */
    private static final Map<String, Clip> CLIPS = new HashMap<>();
    /**
     * Method lookups keyed by class, name, static flag and argument classes, as built in
     * findCompatibleMethod.
     */
    private static final Map<String, Method> METHOD_CACHE = new ConcurrentHashMap<>();
    /**
     * Field lookups keyed by the starting class name, a '#', and the field name that was found.
     */
    private static final Map<String, Field> FIELD_CACHE = new ConcurrentHashMap<>();
    /**
     * One ModelAccess per model class, filled by createModelAccess through computeIfAbsent.
     */
    private static final Map<Class<?>, ModelAccess> MODEL_CACHE = new ConcurrentHashMap<>();
    /**
     * Per-entity combo state for the attack clips; weak keys drop it with the entity, and every
     * access goes through the map's own lock.
     */
    private static final Map<Object, AnimState> ANIM_STATES =
            Collections.synchronizedMap(new WeakHashMap<>());

    // Registers the Better Combat animation clips; must run after CLIPS is initialised.
    static {
        // Each call builds one Clip and stores it in CLIPS; the order matters only if two clips
        // were to share a name.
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
        // From here the pose_ clips follow; they are read by applyStaticClip, which uses only each
        // track's last value, while the other clips are attack clips evaluated over time. Both
        // kinds share one map, and which method uses a clip depends only on whether its id came
        // from the pose or an attack entry.
        register_pose_one_handed_backwards();
        register_pose_two_handed_bow();
        register_pose_two_handed_crossbow();
        register_pose_two_handed_heavy();
        register_pose_two_handed_katana();
        register_pose_two_handed_polearm();
        register_pose_two_handed_scythe();
        register_pose_two_handed_sword();
        // The two-handed slam clips stop earlier (25 and 24) than the 30 used by the other attack
        // clips, so their return to base and the stopTick + 0.25 cutoff come sooner.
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

    /**
     * Keys by the clip's own name, so an id read from the weapon attributes must end in that name
     * for clip() to find it.
     */
    private static void register(Clip clip) { CLIPS.put(clip.name, clip); }

    /**
     * Per-entity playback state for applyCombatPose: the previous swing progress, the current
     * combo index, the clip playing and the render time it started.
     */
    private static final class AnimState {
        /**
         * Starts at 0, so a first frame with progress above 0.015 counts as a new attack.
         */
        float lastAttackProgress;
        /**
         * Only read while clip is non-null; the far-past default is replaced whenever a clip is
         * started.
         */
        float startedAt = -10000f;
        /**
         * -1 so the first increment lands on index 0 of the attack list.
         */
        int combo = -1;
        /**
         * Null means nothing is playing; applyCombatPose clears it once elapsed passes stopTick +
         * 0.25.
         */
        Clip clip;
    }

    /**
     * Named keyframe clip: stopTick is the tick from which every track returns its base value, and
     * tracks holds one curve per part property.
     */
    private static final class Clip {
        final String name; final float stopTick; final Track[] tracks;
        /**
         * Arrays are stored as given; the clip data is built once in the register methods and not
         * changed afterwards.
         */
        Clip(String n, float s, Track[] t) { name = n; stopTick = s; tracks = t; }
    }

    /**
     * One animated property of one model part: part is a key such as "rightArm" into
     * ModelAccess.parts and property one of x, y, z, pitch, yaw or roll.
     */
    private static final class Track {
        /**
         * ticks ascend, and ticks, values and easing have equal length; easing[i] shapes the
         * segment that ends at key i.
         */
        final String part, property; final float[] ticks, values; final byte[] easing;
        Track(String p, String prop, float[] t, float[] v, byte[] e) {
            part = p; property = prop; ticks = t; values = v; easing = e;
        }
    }

    // ============================================================
    // Reflection helpers
    // ============================================================

    private static ModelAccess createModelAccess(Class<?> cls) {
        // Target of MODEL_CACHE.computeIfAbsent; the ModelAccess constructor does all of the field
        // lookups.
        return new ModelAccess(cls);
    }

    /** Cached reflective access to humanoid model parts and their position/rotation fields. */
    private static final class ModelAccess {
        /**
         * Maps the part keys used by tracks (head, torso, rightArm, leftArm, rightLeg, leftLeg) to
         * model fields; a value is null when neither field name exists.
         */
        private final Map<String, Field> parts = new HashMap<>();
        /**
         * Maps property keys (x, y, z, pitch, yaw, roll) to float fields found on one part type
         * and shared by all parts, so every part must be of a type that has those fields.
         */
        private final Map<String, Field> properties = new HashMap<>();
        /**
         * Resolves each part field under either of two names, then the property fields from the
         * type of the first non-null part field whose lookups do not throw.
         */
        ModelAccess(Class<?> cls) {
            putPart(cls, "head", "f_102808_", "head");
            // Clip tracks call the body part "torso", so the body field is stored under that key.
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
                    // continue skips the break, so the next part type is tried when this one
                    // throws.
                    continue;
                }
                // Reached only after all six lookups ran without throwing; names that were not
                // found still leave null entries.
                break;
            }
        }
        /**
         * The gun pose and the clips need both arms and at least pitch; other missing fields only
         * make the matching reads 0 and writes no-ops.
         */
        boolean valid() { return parts.get("rightArm") != null && parts.get("leftArm") != null && properties.get("pitch") != null; }
        /**
         * Stores null when no name is found, so part() later returns null for that key.
         */
        private void putPart(Class<?> cls, String key, String... names) { parts.put(key, findField(cls, names)); }
        private void putProperty(Class<?> cls, String key, String... names) { properties.put(key, findField(cls, names)); }
        /**
         * Reads the part object from the model; null for an unknown key or a missing field.
         */
        Object part(Object model, String key) throws Exception { var f = parts.get(key); return f == null ? null : f.get(model); }
        /**
         * getFloat requires a float field; a missing property reads as 0.
         */
        float get(Object part, String key) throws Exception { var f = properties.get(key); return f == null ? 0f : f.getFloat(part); }
        /**
         * Missing properties are skipped without error.
         */
        void set(Object part, String key, float value) throws Exception { var f = properties.get(key); if (f != null) f.setFloat(part, value); }
    }

    // ============================================================
    // Animation clips
    // ============================================================

    private static void register_dual_handed_slash_cross() {
        // Attack clip ending at tick 30; head tracks key at 9 and 12, all others at 9, 12 and 20,
        // every segment on curve 3. From the last key to 30 each track eases back to base, so at
        // tick 25 rightArm pitch is halfway between -2.4450164 and the arm's base. Several final
        // key values, such as rightArm pitch -2.4450164 and head pitch -0.5553268, are the first
        // keys of dual_handed_slash_uncross.
        register(new Clip("dual_handed_slash_cross", 30f, new Track[] {
            new Track("head", "pitch", new float[] {9f, 12f}, new float[] {0.29956475f, -0.5553268f}, new byte[] {3, 3}),
            new Track("head", "roll", new float[] {9f, 12f}, new float[] {-0.0037262107f, -0.004896054f}, new byte[] {3, 3}),
            new Track("head", "x", new float[] {9f, 12f}, new float[] {0f, 0f}, new byte[] {3, 3}),
            new Track("head", "y", new float[] {9f, 12f}, new float[] {0f, 0f}, new byte[] {3, 3}),
            new Track("head", "yaw", new float[] {9f, 12f}, new float[] {-0.0018905745f, -0.00086925784f}, new byte[] {3, 3}),
            new Track("head", "z", new float[] {9f, 12f}, new float[] {0f, 0f}, new byte[] {3, 3}),
            new Track("leftArm", "pitch", new float[] {9f, 12f, 20f}, new float[] {-1.2824527f, -1.8335159f, -1.7610753f}, new byte[] {3, 3, 3}),
            new Track("leftArm", "roll", new float[] {9f, 12f, 20f}, new float[] {-1.0099623f, -0.71056414f, -0.40185338f}, new byte[] {3, 3, 3}),
            new Track("leftArm", "x", new float[] {9f, 12f, 20f}, new float[] {4.669127f, 4.684919f, 4.8248644f}, new byte[] {3, 3, 3}),
            new Track("leftArm", "y", new float[] {9f, 12f, 20f}, new float[] {1.922945f, 3.6274967f, 2.2624187f}, new byte[] {3, 3, 3}),
            new Track("leftArm", "yaw", new float[] {9f, 12f, 20f}, new float[] {-1.1714107f, 0.85575455f, 1.0540091f}, new byte[] {3, 3, 3}),
            new Track("leftArm", "z", new float[] {9f, 12f, 20f}, new float[] {-0.111380756f, -2.5635328f, -1.6338966f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "pitch", new float[] {9f, 12f, 20f}, new float[] {-0.052278526f, -0.6759566f, -0.9167236f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "roll", new float[] {9f, 12f, 20f}, new float[] {-0.0045548254f, -0.014336076f, -0.017388491f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "x", new float[] {9f, 12f, 20f}, new float[] {1.9037608f, 1.9039389f, 1.9058672f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "y", new float[] {9f, 12f, 20f}, new float[] {10.434809f, 10.551863f, 11.307215f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "yaw", new float[] {9f, 12f, 20f}, new float[] {0.013801735f, 0.011214493f, 0.00869109f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "z", new float[] {9f, 12f, 20f}, new float[] {-2.3128471f, -2.1409912f, -1.3246771f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "pitch", new float[] {9f, 12f, 20f}, new float[] {-1.0079752f, -2.3123999f, -2.4450164f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "roll", new float[] {9f, 12f, 20f}, new float[] {1.3660817f, 1.5541806f, 1.4689206f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "x", new float[] {9f, 12f, 20f}, new float[] {-5f, -5.5717545f, -5.179591f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "y", new float[] {9f, 12f, 20f}, new float[] {2f, 3.4319668f, 3.4121666f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "yaw", new float[] {9f, 12f, 20f}, new float[] {1.1240149f, -0.6125306f, -0.5478435f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "z", new float[] {9f, 12f, 20f}, new float[] {0.36693174f, -1.4175448f, -1.4044646f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "pitch", new float[] {9f, 12f, 20f}, new float[] {0.3151348f, 0.16423796f, -0.4580724f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "roll", new float[] {9f, 12f, 20f}, new float[] {0.002887495f, 0.0026425044f, -1.770262E-4f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "x", new float[] {9f, 12f, 20f}, new float[] {-1.9061993f, -1.8992182f, -1.8982313f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "y", new float[] {9f, 12f, 20f}, new float[] {11.555538f, 11.729818f, 12.102731f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "yaw", new float[] {9f, 12f, 20f}, new float[] {-0.0016632151f, -4.2391225E-4f, 0.0038630236f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "z", new float[] {9f, 12f, 20f}, new float[] {1.9800237f, -0.2851309f, 0.10480311f}, new byte[] {3, 3, 3}),
            new Track("torso", "pitch", new float[] {9f, 12f, 20f}, new float[] {0.316144f, -0.59794176f, -0.6523523f}, new byte[] {3, 3, 3}),
            new Track("torso", "roll", new float[] {9f, 12f, 20f}, new float[] {0.004334674f, 0.0059892917f, 0.0059338626f}, new byte[] {3, 3, 3}),
            new Track("torso", "x", new float[] {9f, 12f, 20f}, new float[] {0f, 0f, 0f}, new byte[] {3, 3, 3}),
            new Track("torso", "y", new float[] {9f, 12f, 20f}, new float[] {0f, 0f, 0f}, new byte[] {3, 3, 3}),
            new Track("torso", "yaw", new float[] {9f, 12f, 20f}, new float[] {-0.0042208354f, 8.562359E-4f, 0.0011806919f}, new byte[] {3, 3, 3}),
            new Track("torso", "z", new float[] {9f, 12f, 20f}, new float[] {0f, -0.14968333f, -0.060982093f}, new byte[] {3, 3, 3}),
        }));
    }

    /**
     * Attack clip ending at 30; arms key at 9, 12, 17 and 20, legs and torso stop at 17 and the
     * head at 12, all on curve 3. Tracks that stop earlier spend longer easing back: leftLeg pitch
     * eases from -0.16296308 over ticks 17 to 30, so at 23.5 it is halfway to base, while the arms
     * begin returning only at 20.
     */
    private static void register_dual_handed_slash_uncross() {
        register(new Clip("dual_handed_slash_uncross", 30f, new Track[] {
            new Track("head", "pitch", new float[] {9f, 12f}, new float[] {-0.5553268f, 0.14134148f}, new byte[] {3, 3}),
            new Track("head", "roll", new float[] {9f, 12f}, new float[] {-0.004896054f, -0.0038693773f}, new byte[] {3, 3}),
            new Track("head", "x", new float[] {9f, 12f}, new float[] {0f, 0f}, new byte[] {3, 3}),
            new Track("head", "y", new float[] {9f, 12f}, new float[] {0f, 0f}, new byte[] {3, 3}),
            new Track("head", "yaw", new float[] {9f, 12f}, new float[] {-0.00086925784f, -0.0016314416f}, new byte[] {3, 3}),
            new Track("head", "z", new float[] {9f, 12f}, new float[] {0f, 0f}, new byte[] {3, 3}),
            new Track("leftArm", "pitch", new float[] {9f, 12f, 17f, 20f}, new float[] {-1.7610753f, -1.9305187f, -1.9381618f, -1.957632f}, new byte[] {3, 3, 3, 3}),
            new Track("leftArm", "roll", new float[] {9f, 12f, 17f, 20f}, new float[] {-0.40185338f, 0.058686137f, 0.18392345f, 0.3894661f}, new byte[] {3, 3, 3, 3}),
            new Track("leftArm", "x", new float[] {9f, 12f, 17f, 20f}, new float[] {4.8248644f, 4.8186383f, 4.8186383f, 4.8186383f}, new byte[] {3, 3, 3, 3}),
            new Track("leftArm", "y", new float[] {9f, 12f, 17f, 20f}, new float[] {2.2624187f, 1.7271643f, 1.7271643f, 1.7271643f}, new byte[] {3, 3, 3, 3}),
            new Track("leftArm", "yaw", new float[] {9f, 12f, 17f, 20f}, new float[] {1.0540091f, -1.2329289f, -1.2498474f, -1.267987f}, new byte[] {3, 3, 3, 3}),
            new Track("leftArm", "z", new float[] {9f, 12f, 17f, 20f}, new float[] {-1.6338966f, -0.38815367f, -0.38815367f, -0.38815367f}, new byte[] {3, 3, 3, 3}),
            new Track("leftLeg", "pitch", new float[] {9f, 12f, 17f}, new float[] {-0.9167236f, -0.039800182f, -0.16296308f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "roll", new float[] {9f, 12f, 17f}, new float[] {-0.017388491f, -0.00434944f, -0.006378894f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "x", new float[] {9f, 12f, 17f}, new float[] {1.9058672f, 1.9096965f, 1.9080826f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "y", new float[] {9f, 12f, 17f}, new float[] {11.307215f, 12.073893f, 12.21222f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "yaw", new float[] {9f, 12f, 17f}, new float[] {0.00869109f, 0.013789503f, 0.013797885f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "z", new float[] {9f, 12f, 17f}, new float[] {-1.3246771f, -1.1987922f, -0.3109391f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "pitch", new float[] {9f, 12f, 17f, 20f}, new float[] {-2.4450164f, -1.3899044f, -1.3691368f, -1.3468541f}, new byte[] {3, 3, 3, 3}),
            new Track("rightArm", "roll", new float[] {9f, 12f, 17f, 20f}, new float[] {1.4689206f, 0.5063007f, 0.41952407f, 0.2345809f}, new byte[] {3, 3, 3, 3}),
            new Track("rightArm", "x", new float[] {9f, 12f, 17f, 20f}, new float[] {-5.261243f, -5.188162f, -5.188162f, -5.188162f}, new byte[] {3, 3, 3, 3}),
            new Track("rightArm", "y", new float[] {9f, 12f, 17f, 20f}, new float[] {3.41261f, 2.1455364f, 2.1455364f, 2.1455364f}, new byte[] {3, 3, 3, 3}),
            new Track("rightArm", "yaw", new float[] {9f, 12f, 17f, 20f}, new float[] {-0.5478435f, 1.2098465f, 1.2234566f, 1.2431474f}, new byte[] {3, 3, 3, 3}),
            new Track("rightArm", "z", new float[] {9f, 12f, 17f, 20f}, new float[] {-1.4046822f, -0.77002114f, -0.77002114f, -0.77002114f}, new byte[] {3, 3, 3, 3}),
            new Track("rightLeg", "pitch", new float[] {9f, 12f, 17f}, new float[] {-0.4580724f, 0.21777308f, 0.20068337f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "roll", new float[] {9f, 12f, 17f}, new float[] {-1.770262E-4f, 0.0027508028f, 0.0027187655f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "x", new float[] {9f, 12f, 17f}, new float[] {-1.8982313f, -1.900591f, -1.9001678f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "y", new float[] {9f, 12f, 17f}, new float[] {12.102731f, 12.003631f, 12.017067f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "yaw", new float[] {9f, 12f, 17f}, new float[] {0.0038630236f, -0.00085920224f, -7.1962504E-4f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "z", new float[] {9f, 12f, 17f}, new float[] {0.10480311f, 0.78852963f, 0.6570875f}, new byte[] {3, 3, 3}),
            new Track("torso", "pitch", new float[] {9f, 12f, 17f}, new float[] {-0.6523523f, 0.14393796f, 0.10186599f}, new byte[] {3, 3, 3}),
            new Track("torso", "roll", new float[] {9f, 12f, 17f}, new float[] {0.0059338626f, 0.004993825f, 0.005133066f}, new byte[] {3, 3, 3}),
            new Track("torso", "x", new float[] {9f, 12f, 17f}, new float[] {0f, 0f, 0f}, new byte[] {3, 3, 3}),
            new Track("torso", "y", new float[] {9f, 12f, 17f}, new float[] {0f, 0f, 0f}, new byte[] {3, 3, 3}),
            new Track("torso", "yaw", new float[] {9f, 12f, 17f}, new float[] {0.0011806919f, -0.0034156335f, -0.0032025722f}, new byte[] {3, 3, 3}),
            new Track("torso", "z", new float[] {9f, 12f, 17f}, new float[] {-0.060982093f, -0.060982093f, -0.036208145f}, new byte[] {3, 3, 3}),
        }));
    }

    /**
     * Uses mixed curves {3, 1, 2}: ease-in-out from base to tick 8, accelerating from 8 to 12,
     * decelerating from 12 to 20. Worked value: leftArm z at tick 10 has p = 0.5, curve 1 gives
     * 0.25, so 2.8752599 + (-2.7958293 - 2.8752599) × 0.25 ≈ 1.4574876. rightLeg tracks stop at 12
     * and return to base over ticks 12 to 30.
     */
    private static void register_dual_handed_stab() {
        register(new Clip("dual_handed_stab", 30f, new Track[] {
            new Track("head", "pitch", new float[] {8f, 12f, 20f}, new float[] {0.29956475f, -0.77389586f, -0.6055689f}, new byte[] {3, 1, 2}),
            new Track("head", "roll", new float[] {8f, 12f, 20f}, new float[] {-0.0037262107f, 0.009251328f, 0.007784748f}, new byte[] {3, 1, 2}),
            new Track("head", "x", new float[] {8f, 12f, 20f}, new float[] {0f, 0f, 0f}, new byte[] {3, 1, 2}),
            new Track("head", "y", new float[] {8f, 12f, 20f}, new float[] {0f, 0f, 0f}, new byte[] {3, 1, 2}),
            new Track("head", "yaw", new float[] {8f, 12f, 20f}, new float[] {-0.0018905745f, 0.004977624f, 0.003305799f}, new byte[] {3, 1, 2}),
            new Track("head", "z", new float[] {8f, 12f, 20f}, new float[] {0f, 0f, 0f}, new byte[] {3, 1, 2}),
            new Track("leftArm", "pitch", new float[] {8f, 12f, 20f}, new float[] {-1.5497092f, -1.5418993f, -1.5441618f}, new byte[] {3, 1, 2}),
            new Track("leftArm", "roll", new float[] {8f, 12f, 20f}, new float[] {-1.4462477f, -1.5810307f, -1.5819322f}, new byte[] {3, 1, 2}),
            new Track("leftArm", "x", new float[] {8f, 12f, 20f}, new float[] {6.4088917f, 5.259878f, 5.259878f}, new byte[] {3, 1, 2}),
            new Track("leftArm", "y", new float[] {8f, 12f, 20f}, new float[] {3.4142942f, 1.5444126f, 1.5444126f}, new byte[] {3, 1, 2}),
            new Track("leftArm", "yaw", new float[] {8f, 12f, 20f}, new float[] {0.26226085f, -0.8016047f, -0.6166104f}, new byte[] {3, 1, 2}),
            new Track("leftArm", "z", new float[] {8f, 12f, 20f}, new float[] {2.8752599f, -2.7958293f, -2.7958293f}, new byte[] {3, 1, 2}),
            new Track("leftLeg", "pitch", new float[] {8f, 12f, 20f}, new float[] {-0.052278526f, -0.78128743f, -0.60350716f}, new byte[] {3, 1, 2}),
            new Track("leftLeg", "roll", new float[] {8f, 12f, 20f}, new float[] {-0.0045548254f, 0.0047777556f, 0.009823111f}, new byte[] {3, 1, 2}),
            new Track("leftLeg", "x", new float[] {8f, 12f, 20f}, new float[] {1.9037608f, 1.8661587f, 1.8506527f}, new byte[] {3, 1, 2}),
            new Track("leftLeg", "y", new float[] {8f, 12f, 20f}, new float[] {10.434809f, 6.008266f, 7.887437f}, new byte[] {3, 1, 2}),
            new Track("leftLeg", "yaw", new float[] {8f, 12f, 20f}, new float[] {0.013801735f, 0.006058096f, 0.010242512f}, new byte[] {3, 1, 2}),
            new Track("leftLeg", "z", new float[] {8f, 12f, 20f}, new float[] {-2.3128471f, -0.56239665f, -1.9742398f}, new byte[] {3, 1, 2}),
            new Track("rightArm", "pitch", new float[] {8f, 12f, 20f}, new float[] {-1.548904f, -1.5356338f, -1.5440993f}, new byte[] {3, 1, 2}),
            new Track("rightArm", "roll", new float[] {8f, 12f, 20f}, new float[] {1.5759276f, 1.6116897f, 1.6039985f}, new byte[] {3, 1, 2}),
            new Track("rightArm", "x", new float[] {8f, 12f, 20f}, new float[] {-6.146782f, -5.5669613f, -5.5669613f}, new byte[] {3, 1, 2}),
            new Track("rightArm", "y", new float[] {8f, 12f, 20f}, new float[] {1.372262f, 1.5768147f, 1.5768147f}, new byte[] {3, 1, 2}),
            new Track("rightArm", "yaw", new float[] {8f, 12f, 20f}, new float[] {-0.30536628f, 0.7940162f, 0.6269518f}, new byte[] {3, 1, 2}),
            new Track("rightArm", "z", new float[] {8f, 12f, 20f}, new float[] {5.4986396f, -2.6823378f, -2.6823378f}, new byte[] {3, 1, 2}),
            new Track("rightLeg", "pitch", new float[] {8f, 12f}, new float[] {0.3151348f, 0.23380116f}, new byte[] {3, 1}),
            new Track("rightLeg", "roll", new float[] {8f, 12f}, new float[] {0.002887495f, -0.0021807933f}, new byte[] {3, 1}),
            new Track("rightLeg", "x", new float[] {8f, 12f}, new float[] {-1.9061993f, -1.9f}, new byte[] {3, 1}),
            new Track("rightLeg", "y", new float[] {8f, 12f}, new float[] {11.555538f, 12f}, new byte[] {3, 1}),
            new Track("rightLeg", "yaw", new float[] {8f, 12f}, new float[] {-0.0016632151f, -9.1039273E-4f}, new byte[] {3, 1}),
            new Track("rightLeg", "z", new float[] {8f, 12f}, new float[] {1.9800237f, 0.1f}, new byte[] {3, 1}),
            new Track("torso", "pitch", new float[] {8f, 12f, 20f}, new float[] {0.316144f, -0.7801301f, -0.6063104f}, new byte[] {3, 1, 2}),
            new Track("torso", "roll", new float[] {8f, 12f, 20f}, new float[] {0.004334674f, -0.0026802176f, -0.0061699892f}, new byte[] {3, 1, 2}),
            new Track("torso", "x", new float[] {8f, 12f, 20f}, new float[] {0f, 0f, 0f}, new byte[] {3, 1, 2}),
            new Track("torso", "y", new float[] {8f, 12f, 20f}, new float[] {0f, -0.2430307f, -0.14709753f}, new byte[] {3, 1, 2}),
            new Track("torso", "yaw", new float[] {8f, 12f, 20f}, new float[] {-0.0042208354f, 0.0097694835f, 0.011337582f}, new byte[] {3, 1, 2}),
            new Track("torso", "z", new float[] {8f, 12f, 20f}, new float[] {0f, -0.5564124f, -0.39012823f}, new byte[] {3, 1, 2}),
        }));
    }

    /**
     * Punch clip ending at 30 on curve 3 throughout; the legs have an extra key at 10 that the
     * arms, head and torso lack. Worked value: head yaw at tick 10 lies in the 8-12 segment with p
     * = 0.5, so it is the midpoint of -0.49333286 and 0.36612743, about -0.0636027.
     */
    private static void register_one_handed_punch() {
        Clip clip = new Clip("one_handed_punch", 30.0f, new Track[] {
                new Track("head", "pitch", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.092697054f, -0.4584122f, -0.12921055f}, new byte[]{3, 3, 3}),
                new Track("head", "roll", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.057009596f, -0.1658903f, -0.04469448f}, new byte[]{3, 3, 3}),
                new Track("head", "x", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("head", "y", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("head", "yaw", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-0.49333286f, 0.36612743f, 0.29953092f}, new byte[]{3, 3, 3}),
                new Track("head", "z", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "pitch", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-1.5710233f, -1.5934653f, -1.6963402f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "roll", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.3051129f, 0.22569291f, 0.21845116f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "x", new float[]{8.0f, 12.0f, 20.0f}, new float[]{4.905539f, 6.964407f, 5.3077106f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "y", new float[]{8.0f, 12.0f, 20.0f}, new float[]{2.9490538f, 3.9219599f, 2.8656492f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "yaw", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-0.4691709f, 0.7345907f, 0.35691732f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "z", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.072645634f, 1.5375923f, -0.5940709f}, new byte[]{3, 3, 3}),
                new Track("leftLeg", "pitch", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{0.075866856f, -0.24092379f, -0.5512252f, -0.2579327f}, new byte[]{3, 3, 3, 3}),
                new Track("leftLeg", "roll", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{0.06753723f, 0.00025109015f, -0.20687017f, -0.03670622f}, new byte[]{3, 3, 3, 3}),
                new Track("leftLeg", "x", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{2.0938191f, 1.9f, 1.8748507f, 2.2531328f}, new byte[]{3, 3, 3, 3}),
                new Track("leftLeg", "y", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{11.983038f, 12.0f, 12.291666f, 12.064019f}, new byte[]{3, 3, 3, 3}),
                new Track("leftLeg", "yaw", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{-0.503038f, 0.20152353f, 0.33481893f, 0.30092162f}, new byte[]{3, 3, 3, 3}),
                new Track("leftLeg", "z", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{0.3736163f, -0.1f, -0.4877135f, -0.45529196f}, new byte[]{3, 3, 3, 3}),
                new Track("rightArm", "pitch", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-1.4671663f, -1.9723701f, -1.660849f}, new byte[]{3, 3, 3}),
                new Track("rightArm", "roll", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, -0.018295955f, -0.04869898f}, new byte[]{3, 3, 3}),
                new Track("rightArm", "x", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-5.849872f, -4.5395236f, -5.0254054f}, new byte[]{3, 3, 3}),
                new Track("rightArm", "y", new float[]{8.0f, 12.0f, 20.0f}, new float[]{1.4603329f, 0.6033945f, 2.3022099f}, new byte[]{3, 3, 3}),
                new Track("rightArm", "yaw", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-0.50771046f, 0.44133845f, 0.31064835f}, new byte[]{3, 3, 3}),
                new Track("rightArm", "z", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-0.015895594f, -4.878592f, -2.0893319f}, new byte[]{3, 3, 3}),
                new Track("rightLeg", "pitch", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{0.095352665f, 0.021618724f, -0.30702496f, -0.020196162f}, new byte[]{3, 3, 3, 3}),
                new Track("rightLeg", "roll", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{0.068652265f, 0.0057881624f, -0.08781788f, -0.036056004f}, new byte[]{3, 3, 3, 3}),
                new Track("rightLeg", "x", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{-1.8861965f, -2.0945203f, -1.9736987f, -1.8204383f}, new byte[]{3, 3, 3, 3}),
                new Track("rightLeg", "y", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{12.00333f, 12.166474f, 12.163477f, 12.147295f}, new byte[]{3, 3, 3, 3}),
                new Track("rightLeg", "yaw", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{-0.4977101f, 0.44509384f, 0.45100296f, 0.2968915f}, new byte[]{3, 3, 3, 3}),
                new Track("rightLeg", "z", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{0.074443854f, 0.22561112f, 0.24472213f, 0.34792146f}, new byte[]{3, 3, 3, 3}),
                new Track("torso", "pitch", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.12957509f, -0.43882117f, -0.117036834f}, new byte[]{3, 3, 3}),
                new Track("torso", "roll", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-0.112265006f, -0.0050551016f, 0.008520231f}, new byte[]{3, 3, 3}),
                new Track("torso", "x", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("torso", "y", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("torso", "yaw", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-0.49171966f, 0.40745986f, 0.3035747f}, new byte[]{3, 3, 3}),
                new Track("torso", "z", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3})
        });
        // Built into a local first and registered afterwards; the result is the same as
        // registering inline.
        register(clip);
    }

    /**
     * Slam clip ending at 30 with no head tracks, so the head keeps the game's pose. Arm tracks
     * stop at 11 and return to base over 11 to 30. Worked value: rightArm pitch at tick 9.5 is in
     * the 8-11 segment with p = 0.5 and curve 1, giving 0.25: -3.808293 + (-1.533426 + 3.808293) ×
     * 0.25 ≈ -3.2395763.
     */
    private static void register_one_handed_slam() {
        Clip clip = new Clip("one_handed_slam", 30.0f, new Track[] {
                new Track("leftArm", "pitch", new float[]{8.0f, 11.0f}, new float[]{-1.3102405f, 0.25872248f}, new byte[]{3, 1}),
                new Track("leftArm", "roll", new float[]{8.0f, 11.0f}, new float[]{-0.21644448f, -1.3043703f}, new byte[]{3, 1}),
                new Track("leftArm", "x", new float[]{8.0f, 11.0f}, new float[]{5.0f, 5.028235f}, new byte[]{3, 1}),
                new Track("leftArm", "y", new float[]{8.0f, 11.0f}, new float[]{2.0f, 2.0f}, new byte[]{3, 1}),
                new Track("leftArm", "yaw", new float[]{8.0f, 11.0f}, new float[]{-0.055411145f, -1.0497909f}, new byte[]{3, 1}),
                new Track("leftArm", "z", new float[]{8.0f, 11.0f}, new float[]{0.0f, 0.0f}, new byte[]{3, 1}),
                new Track("leftLeg", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-0.17453289f, -0.9938857f, -1.0951289f}, new byte[]{3, 1, 3}),
                new Track("leftLeg", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, 0.014861547f, 0.014657204f}, new byte[]{3, 1, 3}),
                new Track("leftLeg", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{1.9f, 1.906761f, 1.9088439f}, new byte[]{3, 1, 3}),
                new Track("leftLeg", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{9.656207f, 7.8215103f, 7.8930736f}, new byte[]{3, 1, 3}),
                new Track("leftLeg", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.018331945f, -0.020214153f}, new byte[]{3, 1, 3}),
                new Track("leftLeg", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-2.521657f, 0.03332814f, -0.17649433f}, new byte[]{3, 1, 3}),
                new Track("rightArm", "pitch", new float[]{8.0f, 11.0f}, new float[]{-3.808293f, -1.533426f}, new byte[]{3, 1}),
                new Track("rightArm", "roll", new float[]{8.0f, 11.0f}, new float[]{0.24703372f, 0.20804064f}, new byte[]{3, 1}),
                new Track("rightArm", "x", new float[]{8.0f, 11.0f}, new float[]{-5.0f, -4.9641333f}, new byte[]{3, 1}),
                new Track("rightArm", "y", new float[]{8.0f, 11.0f}, new float[]{1.0590792f, 2.2509737f}, new byte[]{3, 1}),
                new Track("rightArm", "yaw", new float[]{8.0f, 11.0f}, new float[]{0.40897036f, -0.46869597f}, new byte[]{3, 1}),
                new Track("rightArm", "z", new float[]{8.0f, 11.0f}, new float[]{1.667706f, -2.0767593f}, new byte[]{3, 1}),
                new Track("rightLeg", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.41776273f, -0.112662256f, -0.32238096f}, new byte[]{3, 1, 3}),
                new Track("rightLeg", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.029881325f, -0.029754454f}, new byte[]{3, 1, 3}),
                new Track("rightLeg", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-1.9f, -1.9f, -1.9f}, new byte[]{3, 1, 3}),
                new Track("rightLeg", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{12.0f, 12.0f, 12.0f}, new byte[]{3, 1, 3}),
                new Track("rightLeg", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.0152766965f, -0.02858456f}, new byte[]{3, 1, 3}),
                new Track("rightLeg", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.1f, 0.1f, 0.1f}, new byte[]{3, 1, 3}),
                new Track("torso", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.5136804f, -0.9479508f, -1.0652399f}, new byte[]{3, 1, 3}),
                new Track("torso", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.002151117f, 0.0024837328f}, new byte[]{3, 1, 3}),
                new Track("torso", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 1, 3}),
                new Track("torso", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.15257339f, -0.11460852f}, new byte[]{3, 1, 3}),
                new Track("torso", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.039491206f, -0.039471693f}, new byte[]{3, 1, 3}),
                new Track("torso", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.35027334f, -0.29562226f}, new byte[]{3, 1, 3})
        });
        register(clip);
    }

    /**
     * Horizontal slash ending at 30; most tracks use curves {1, 2, 2}, so the lead-in to tick 8
     * accelerates and later segments decelerate, while the arms add a key at 16. Worked value:
     * head yaw at tick 4 has p = 0.5, and curve 1 turns that into 0.25, a quarter of the way from
     * base to 1.0204208.
     */
    private static void register_one_handed_slash_horizontal_left() {
        Clip clip = new Clip("one_handed_slash_horizontal_left", 30.0f, new Track[] {
                new Track("head", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.09663546f, -0.17822838f, -0.20394607f}, new byte[]{1, 2, 2}),
                new Track("head", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.05105888f, 0.0052279877f, 0.10920248f}, new byte[]{1, 2, 2}),
                new Track("head", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{1, 2, 2}),
                new Track("head", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{1, 2, 2}),
                new Track("head", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{1.0204208f, 0.00068446755f, -0.4791225f}, new byte[]{1, 2, 2}),
                new Track("head", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "pitch", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{0.60210484f, 0.47865605f, 0.016866148f, -0.1879673f}, new byte[]{1, 3, 3, 2}),
                new Track("leftArm", "roll", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{-0.27797997f, -0.40114644f, -0.53548026f, -0.5705254f}, new byte[]{1, 3, 3, 2}),
                new Track("leftArm", "x", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{5.0f, 4.9871445f, 4.944124f, 4.9231806f}, new byte[]{1, 3, 3, 2}),
                new Track("leftArm", "y", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{2.0f, 2.4919071f, 2.3519983f, 2.8194427f}, new byte[]{1, 3, 3, 2}),
                new Track("leftArm", "yaw", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{-0.53735185f, -0.46175367f, -0.17896041f, -0.0535234f}, new byte[]{1, 3, 3, 2}),
                new Track("leftArm", "z", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{0.0f, -0.06529224f, 0.03276117f, -0.023407698f}, new byte[]{1, 3, 3, 2}),
                new Track("leftLeg", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.21895893f, -0.48560113f, -0.4413348f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-0.084546715f, 0.041705724f, 0.08397624f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{1.9f, 1.8615425f, 2.1766496f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{12.0f, 9.755377f, 12.096596f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.9826059f, -0.011312184f, -0.52337337f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-0.1f, -1.307118f, -0.5468225f}, new byte[]{1, 2, 2}),
                new Track("rightArm", "pitch", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{-1.4157692f, -1.7654042f, -2.3832614f, -2.8364432f}, new byte[]{1, 2, 3, 2}),
                new Track("rightArm", "roll", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{0.20970516f, 0.055136357f, -0.79966843f, -1.2513736f}, new byte[]{1, 2, 3, 2}),
                new Track("rightArm", "x", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{-4.9005594f, -3.7981715f, -5.000084f, -5.861041f}, new byte[]{1, 2, 3, 2}),
                new Track("rightArm", "y", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{2.1661482f, 1.9138336f, 1.8981705f, 2.1476297f}, new byte[]{1, 2, 3, 2}),
                new Track("rightArm", "yaw", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{-0.9145772f, -0.051144935f, 1.1984277f, 1.4058509f}, new byte[]{1, 2, 3, 2}),
                new Track("rightArm", "z", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{-2.395449f, -3.6870232f, -1.9533563f, -0.7654665f}, new byte[]{1, 2, 3, 2}),
                new Track("rightLeg", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-0.07138485f, 0.2288861f, 0.1890103f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.1110065f, -0.00674718f, 0.14478634f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-1.7523978f, -1.8757001f, -2.070933f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{12.198445f, 12.162454f, 11.961322f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{1.0550476f, 0.00049596286f, -0.47973594f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.42535f, 0.91433847f, -0.090003096f}, new byte[]{1, 2, 2}),
                new Track("torso", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.10027349f, -0.19690698f, -0.19432575f}, new byte[]{1, 2, 2}),
                new Track("torso", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.06395365f, -0.004595633f, -0.00520467f}, new byte[]{1, 2, 2}),
                new Track("torso", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{1, 2, 2}),
                new Track("torso", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.016019942f, -0.010679961f}, new byte[]{1, 2, 2}),
                new Track("torso", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.9875986f, 0.029255055f, -0.48942018f}, new byte[]{1, 2, 2}),
                new Track("torso", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.17564261f, -0.13069555f, -0.18155934f}, new byte[]{1, 2, 2})
        });
        register(clip);
    }

    /**
     * Ends every track by tick 15, leaving 15 ticks to ease back to base before the stop at 30.
     * Its keyframes and curves are the same numbers as those of one_handed_swipe_horizontal_right.
     * Worked value: head yaw at tick 10 sits between keys 9 and 11 with p = 0.5 on curve 3, the
     * midpoint of 0.26420057 and 1.0214258, about 0.6428132.
     */
    private static void register_one_handed_slash_horizontal_right() {
        register(new Clip("one_handed_slash_horizontal_right", 30.0F, new Track[] {
                new Track("head", "pitch", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.022581292f, -0.017200535f, -0.15846565f, -0.11110422f }, new byte[] { 3, 3, 3, 3 }),
                new Track("head", "roll", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { -0.10025551f, 0.028019175f, 0.03595996f, 0.038126968f }, new byte[] { 3, 3, 3, 3 }),
                new Track("head", "x", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 3, 3, 3 }),
                new Track("head", "y", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 3, 3, 3 }),
                new Track("head", "yaw", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { -0.44274005f, 0.26420057f, 1.0214258f, 1.0217041f }, new byte[] { 3, 3, 3, 3 }),
                new Track("head", "z", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 3, 3, 3 }),
                new Track("leftArm", "pitch", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -0.3953452f, 0.52864265f, 0.60210484f }, new byte[] { 1, 2, 2 }),
                new Track("leftArm", "roll", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -0.19343656f, -0.22134566f, -0.27797997f }, new byte[] { 1, 2, 2 }),
                new Track("leftArm", "x", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 5.0f, 5.0f, 5.0f }, new byte[] { 1, 2, 2 }),
                new Track("leftArm", "y", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 2.0f, 2.0f, 2.0f }, new byte[] { 1, 2, 2 }),
                new Track("leftArm", "yaw", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.0020121834f, -0.069674894f, -0.53735185f }, new byte[] { 1, 2, 2 }),
                new Track("leftArm", "z", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 2, 2 }),
                new Track("leftLeg", "pitch", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.20711963f, 0.28744504f, 0.054253146f }, new byte[] { 3, 2, 3 }),
                new Track("leftLeg", "roll", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -0.14179978f, -0.022581765f, -0.1584961f }, new byte[] { 3, 2, 3 }),
                new Track("leftLeg", "x", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 2.0766523f, 1.9f, 1.9407881f }, new byte[] { 3, 2, 3 }),
                new Track("leftLeg", "y", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 12.018092f, 12.0f, 12.419474f }, new byte[] { 3, 2, 3 }),
                new Track("leftLeg", "yaw", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -0.48809296f, 0.8122687f, 0.7395331f }, new byte[] { 3, 2, 3 }),
                new Track("leftLeg", "z", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -0.46143866f, -0.1f, -0.0029134364f }, new byte[] { 3, 2, 3 }),
                new Track("rightArm", "pitch", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.38353553f, -1.5325606f, -1.3927183f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "roll", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 1.5128536f, 0.19593965f, 0.17939974f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "x", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -5.7391033f, -4.9005594f, -4.9005594f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "y", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 3.7600842f, 2.1661482f, 2.1661482f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "yaw", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.9561475f, 0.87797314f, -0.6574605f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "z", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -0.18513533f, -2.395449f, -2.395449f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "pitch", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.21232834f, 0.09947252f, 0.013628993f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "roll", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.21791022f, 0.3218799f, 0.21103764f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "x", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -1.9f, -2.076054f, -2.2747276f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "y", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 12.0f, 10.752451f, 11.969621f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "yaw", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.53046703f, 1.0469769f, 1.0400766f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "z", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.1f, 0.28965196f, 0.3169944f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "pitch", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.20804217f, -0.029857138f, -0.25103468f, -0.25103468f }, new byte[] { 1, 3, 2, 2 }),
                new Track("torso", "roll", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.0f, -0.03767528f, -0.26784995f, -0.23616551f }, new byte[] { 1, 3, 2, 2 }),
                new Track("torso", "x", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 1, 3, 2, 2 }),
                new Track("torso", "y", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.0f, 0.0f, -0.027639668f, 0.020604677f }, new byte[] { 1, 3, 2, 2 }),
                new Track("torso", "yaw", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { -0.45907333f, 0.26544812f, 0.9788968f, 0.97889686f }, new byte[] { 1, 3, 2, 2 }),
                new Track("torso", "z", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.17085317f, 0.0f, -0.18766698f, -0.15598273f }, new byte[] { 1, 3, 2, 2 })
        }));
    }

    /**
     * Switch-blade slash ending at 30 with keys at 8, 12 and 20; most tracks use {1, 2, 2} and the
     * left arm {1, 3, 2}. Some first keys repeat values from the horizontal right slash, e.g.
     * torso yaw 0.97889686. Worked value: leftArm z at tick 10 sits between 0 and 0.89011997 with
     * p = 0.5 on curve 3, giving about 0.4450600.
     */
    private static void register_one_handed_slash_switch_blade_left() {
        register(new Clip("one_handed_slash_switch_blade_left", 30.0F, new Track[] {
                new Track("head", "pitch", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.15846565f, -0.21068007f, -0.20394607f }, new byte[] { 1, 2, 2 }),
                new Track("head", "roll", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.03595996f, -0.11366227f, 0.10920248f }, new byte[] { 1, 2, 2 }),
                new Track("head", "x", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 2, 2 }),
                new Track("head", "y", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 2, 2 }),
                new Track("head", "yaw", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 1.0214258f, 0.53765744f, -0.4791225f }, new byte[] { 1, 2, 2 }),
                new Track("head", "z", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 2, 2 }),
                new Track("leftArm", "pitch", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.60210484f, 0.3300764f, -0.44714767f }, new byte[] { 1, 3, 2 }),
                new Track("leftArm", "roll", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.27797997f, -0.52802163f, -0.83649415f }, new byte[] { 1, 3, 2 }),
                new Track("leftArm", "x", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 5.0f, 5.3707232f, 5.0f }, new byte[] { 1, 3, 2 }),
                new Track("leftArm", "y", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 2.0f, 2.179184f, 2.0f }, new byte[] { 1, 3, 2 }),
                new Track("leftArm", "yaw", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.53735185f, -0.24569517f, 0.5876096f }, new byte[] { 1, 3, 2 }),
                new Track("leftArm", "z", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.0f, 0.89011997f, 0.0f }, new byte[] { 1, 3, 2 }),
                new Track("leftLeg", "pitch", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.302934f, -0.4997299f, -0.5359077f }, new byte[] { 1, 2, 2 }),
                new Track("leftLeg", "roll", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 3.170967e-05f, -0.080278605f, 0.15972151f }, new byte[] { 1, 2, 2 }),
                new Track("leftLeg", "x", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 1.9f, 1.8615425f, 1.8549545f }, new byte[] { 1, 2, 2 }),
                new Track("leftLeg", "y", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 12.0f, 9.755377f, 11.161828f }, new byte[] { 1, 2, 2 }),
                new Track("leftLeg", "yaw", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.8122034f, 0.5635635f, -0.5207899f }, new byte[] { 1, 2, 2 }),
                new Track("leftLeg", "z", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.1f, -1.307118f, -1.5874971f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "pitch", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -1.4157692f, -1.7635639f, -2.8364432f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "roll", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.20970516f, 0.0036244905f, -1.2513736f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "x", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -4.9005594f, -2.4726934f, -5.862568f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "y", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 2.1661482f, 1.763691f, 2.473627f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "yaw", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.9145772f, 0.21041851f, 1.4058509f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "z", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -2.395449f, -4.4713206f, -0.83045477f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "pitch", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.05876097f, 0.19255295f, 0.2091143f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "roll", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.26340342f, -0.121628985f, 0.09639112f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "x", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -1.874354f, -1.8757001f, -1.8757001f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "y", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 12.217178f, 12.162454f, 12.162454f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "yaw", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 1.0360941f, 0.51550204f, -0.48231027f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "z", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.11760924f, 0.91433847f, 0.91433847f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "pitch", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.25103468f, -0.19953844f, -0.19432575f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "roll", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.23616551f, -0.0053620534f, -0.00520467f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "x", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "y", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.0f, -0.016019942f, -0.010679961f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "yaw", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.97889686f, 0.54195833f, -0.48942018f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "z", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.18155934f, -0.1121396f, -0.18155934f }, new byte[] { 1, 2, 2 })
        }));
    }

    /**
     * Ends at 30; leftLeg tracks start at tick 12 with curve 2, so from 0 to 12 the left leg
     * decelerates from base toward its first key: at tick 6, p = 0.5 becomes 0.75, three quarters
     * of the way. The right arm adds a tick-20 key on curve 3, while the head stops at 12 and
     * eases back from there to 30.
     */
    private static void register_one_handed_slash_switch_blade_right() {
        register(new Clip("one_handed_slash_switch_blade_right", 30.00f, new Track[] {
            new Track("head", "pitch", new float[] { 8.00f, 12.00f }, new float[] { 0.022581292f, -0.15846565f }, new byte[] { 3, 3 }),
            new Track("head", "roll", new float[] { 8.00f, 12.00f }, new float[] { -0.10025551f, 0.03595996f }, new byte[] { 3, 3 }),
            new Track("head", "x", new float[] { 8.00f, 12.00f }, new float[] { 0.00000000f, 0.00000000f }, new byte[] { 3, 3 }),
            new Track("head", "y", new float[] { 8.00f, 12.00f }, new float[] { 0.00000000f, 0.00000000f }, new byte[] { 3, 3 }),
            new Track("head", "yaw", new float[] { 8.00f, 12.00f }, new float[] { -0.44274005f, 1.0214258f }, new byte[] { 3, 3 }),
            new Track("head", "z", new float[] { 8.00f, 12.00f }, new float[] { 0.00000000f, 0.00000000f }, new byte[] { 3, 3 }),
            new Track("leftArm", "pitch", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { -0.3953452f, 0.52864265f, 0.60210484f }, new byte[] { 1, 2, 2 }),
            new Track("leftArm", "roll", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { -0.19343656f, -0.22134566f, -0.27797997f }, new byte[] { 1, 2, 2 }),
            new Track("leftArm", "x", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 5.00000000f, 5.00000000f, 5.00000000f }, new byte[] { 1, 2, 2 }),
            new Track("leftArm", "y", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 2.00000000f, 2.00000000f, 2.00000000f }, new byte[] { 1, 2, 2 }),
            new Track("leftArm", "yaw", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 0.0020121834f, -0.069674894f, -0.53735185f }, new byte[] { 1, 2, 2 }),
            new Track("leftArm", "z", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 1, 2, 2 }),
            new Track("leftLeg", "pitch", new float[] { 12.00f, 16.00f, 20.00f }, new float[] { 0.302934f, 0.26765782f, 0.24849546f }, new byte[] { 2, 3, 3 }),
            new Track("leftLeg", "roll", new float[] { 12.00f, 16.00f, 20.00f }, new float[] { 3.170967e-05f, 0.01203181f, 0.018542554f }, new byte[] { 2, 3, 3 }),
            new Track("leftLeg", "x", new float[] { 12.00f, 16.00f, 20.00f }, new float[] { 1.9f, 1.8524804f, 1.8930827f }, new byte[] { 2, 3, 3 }),
            new Track("leftLeg", "y", new float[] { 12.00f, 16.00f, 20.00f }, new float[] { 12.00000000f, 12.703895f, 12.582585f }, new byte[] { 2, 3, 3 }),
            new Track("leftLeg", "yaw", new float[] { 12.00f, 16.00f, 20.00f }, new float[] { 0.8122034f, 0.8112554f, 0.8107405f }, new byte[] { 2, 3, 3 }),
            new Track("leftLeg", "z", new float[] { 12.00f, 16.00f, 20.00f }, new float[] { -0.10000000f, -0.108721554f, -0.08627906f }, new byte[] { 2, 3, 3 }),
            new Track("rightArm", "pitch", new float[] { 8.00f, 12.00f, 16.00f, 20.00f }, new float[] { 0.38353553f, -1.5325606f, -1.3927183f, -1.3927183f }, new byte[] { 1, 2, 2, 3 }),
            new Track("rightArm", "roll", new float[] { 8.00f, 12.00f, 16.00f, 20.00f }, new float[] { 1.5128536f, 0.19593965f, 0.17939974f, 0.17939974f }, new byte[] { 1, 2, 2, 3 }),
            new Track("rightArm", "x", new float[] { 8.00f, 12.00f, 16.00f, 20.00f }, new float[] { -5.00000000f, -4.9005594f, -4.9005594f, -4.25138f }, new byte[] { 1, 2, 2, 3 }),
            new Track("rightArm", "y", new float[] { 8.00f, 12.00f, 16.00f, 20.00f }, new float[] { 2.00000000f, 2.1661482f, 2.1661482f, 2.243308f }, new byte[] { 1, 2, 2, 3 }),
            new Track("rightArm", "yaw", new float[] { 8.00f, 12.00f, 16.00f, 20.00f }, new float[] { 0.9561475f, 0.87797314f, -0.6574605f, -0.6574605f }, new byte[] { 1, 2, 2, 3 }),
            new Track("rightArm", "z", new float[] { 8.00f, 12.00f, 16.00f, 20.00f }, new float[] { 0.00000000f, -2.395449f, -2.395449f, -2.5519009f }, new byte[] { 1, 2, 2, 3 }),
            new Track("rightLeg", "pitch", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 0.42194423f, 0.09947252f, 0.05876097f }, new byte[] { 1, 2, 2 }),
            new Track("rightLeg", "roll", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, 0.3218799f, 0.26340342f }, new byte[] { 1, 2, 2 }),
            new Track("rightLeg", "x", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { -1.9f, -2.6919158f, -1.874354f }, new byte[] { 1, 2, 2 }),
            new Track("rightLeg", "y", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 12.00000000f, 9.068738f, 12.217178f }, new byte[] { 1, 2, 2 }),
            new Track("rightLeg", "yaw", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, 1.0469769f, 1.0360941f }, new byte[] { 1, 2, 2 }),
            new Track("rightLeg", "z", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 0.10000000f, -0.41474977f, 0.11760924f }, new byte[] { 1, 2, 2 }),
            new Track("torso", "pitch", new float[] { 8.00f, 9.00f, 12.00f, 16.00f }, new float[] { 0.20804217f, -0.029857138f, -0.25103468f, -0.25103468f }, new byte[] { 1, 3, 2, 2 }),
            new Track("torso", "roll", new float[] { 8.00f, 9.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, -0.03767528f, -0.26784995f, -0.23616551f }, new byte[] { 1, 3, 2, 2 }),
            new Track("torso", "x", new float[] { 8.00f, 9.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 1, 3, 2, 2 }),
            new Track("torso", "y", new float[] { 8.00f, 9.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, 0.00000000f, -0.027639668f, 0.020604677f }, new byte[] { 1, 3, 2, 2 }),
            new Track("torso", "yaw", new float[] { 8.00f, 9.00f, 12.00f, 16.00f }, new float[] { -0.45907333f, 0.26544812f, 0.9788968f, 0.97889686f }, new byte[] { 1, 3, 2, 2 }),
            new Track("torso", "z", new float[] { 8.00f, 9.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, 0.00000000f, -0.29800966f, -0.24140933f }, new byte[] { 1, 3, 2, 2 })
        }));
    }

    /**
     * Stab clip ending at 30; the head stops at 11 while arms and legs reach 20 and the torso adds
     * a key at 9, all on curve 3. Worked value: head yaw at tick 9.5 lies in the 8-11 segment at p
     * = 0.5, the midpoint of -0.9428735 and 0.8787403, about -0.0320666; from 11 on it eases back
     * to base over 19 ticks.
     */
    private static void register_one_handed_stab() {
        register(new Clip("one_handed_stab", 30.00f, new Track[] {
            new Track("head", "pitch", new float[] { 8.00f, 11.00f }, new float[] { 0.19349375f, -0.11011399f }, new byte[] { 3, 3 }),
            new Track("head", "roll", new float[] { 8.00f, 11.00f }, new float[] { -0.17784332f, 0.17657708f }, new byte[] { 3, 3 }),
            new Track("head", "x", new float[] { 8.00f, 11.00f }, new float[] { 0.00000000f, 0.00000000f }, new byte[] { 3, 3 }),
            new Track("head", "y", new float[] { 8.00f, 11.00f }, new float[] { 0.00000000f, 0.00000000f }, new byte[] { 3, 3 }),
            new Track("head", "yaw", new float[] { 8.00f, 11.00f }, new float[] { -0.9428735f, 0.8787403f }, new byte[] { 3, 3 }),
            new Track("head", "z", new float[] { 8.00f, 11.00f }, new float[] { 0.00000000f, 0.00000000f }, new byte[] { 3, 3 }),
            new Track("leftArm", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.48585525f, 0.30444694f, 0.089310355f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.1787688f, -0.97865856f, -0.4415424f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 5.00000000f, 5.2967787f, 5.2967787f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 2.00000000f, 3.2598953f, 3.2598953f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.265304f, 0.08522704f, -0.13456349f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.00000000f, 0.4182878f, 0.4182878f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.14034168f, 0.3498815f, 0.15184477f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.016123382f, 0.19713852f, 0.19720156f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 3.068748f, 2.6735501f, 2.362341f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 10.897093f, 12.424322f, 12.318893f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.9793762f, 0.9061048f, 0.9064839f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.9573435f, 0.55842245f, 0.30338916f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.3580363f, -1.684059f, -1.730199f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.021758988f, 0.18247168f, 0.16976437f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -7.499962f, -5.5669613f, -4.896336f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 1.7903309f, 1.5768147f, 1.9447727f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.93524164f, 0.8494244f, 0.81835437f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.51153785f, -2.6823378f, -2.111508f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.26511508f, -0.17089061f, -0.15458162f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.021146517f, 0.16899487f, 0.17202935f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.9f, -2.122028f, -2.1389618f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 12.00000000f, 11.924784f, 11.573536f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.9342395f, 1.021463f, 1.0216637f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.10000000f, -0.08195009f, -0.1480045f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "pitch", new float[] { 8.00f, 9.00f, 11.00f, 20.00f }, new float[] { 0.20822015f, -0.043819252f, -0.39199573f, -0.39199573f }, new byte[] { 3, 3, 3, 3 }),
            new Track("torso", "roll", new float[] { 8.00f, 9.00f, 11.00f, 20.00f }, new float[] { -0.16463721f, -0.03947355f, -0.42319253f, -0.42319253f }, new byte[] { 3, 3, 3, 3 }),
            new Track("torso", "x", new float[] { 8.00f, 9.00f, 11.00f, 20.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 3, 3, 3, 3 }),
            new Track("torso", "y", new float[] { 8.00f, 9.00f, 11.00f, 20.00f }, new float[] { 0.02297028f, -0.007656757f, 0.03089192f, 0.0038283784f }, new byte[] { 3, 3, 3, 3 }),
            new Track("torso", "yaw", new float[] { 8.00f, 9.00f, 11.00f, 20.00f }, new float[] { -0.92409056f, -0.53024787f, 0.8453485f, 0.8453485f }, new byte[] { 3, 3, 3, 3 }),
            new Track("torso", "z", new float[] { 8.00f, 9.00f, 11.00f, 20.00f }, new float[] { 0.04594055f, 0.00000000f, -0.2411879f, -0.2411879f }, new byte[] { 3, 3, 3, 3 })
        }));
    }

    /**
     * Mounted stab ending at 30; every track keys at 8, 11 and 20 on curve 3, so all parts return
     * to base together over the last 10 ticks. Worked value: leftArm pitch at tick 15.5 is midway
     * through the 11-20 segment, the midpoint of 0.7484947 and 0.38721734, about 0.5678560.
     */
    private static void register_one_handed_stab_mounted() {
        register(new Clip("one_handed_stab_mounted", 30.00f, new Track[] {
            new Track("head", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.031114534f, -0.46966922f, -0.33884704f }, new byte[] { 3, 3, 3 }),
            new Track("head", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.025519341f, 0.09229658f, 0.0926063f }, new byte[] { 3, 3, 3 }),
            new Track("head", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 3, 3, 3 }),
            new Track("head", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 3, 3, 3 }),
            new Track("head", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.27500963f, 0.12271593f, 0.12466996f }, new byte[] { 3, 3, 3 }),
            new Track("head", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.1814024f, 0.7484947f, 0.38721734f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.3635461f, -0.7307632f, -0.53676546f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 6.374932f, 5.1775804f, 5.2312994f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 2.9102116f, 3.9609308f, 3.6081734f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.4045277f, -0.22557709f, -0.5371636f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.47378492f, 0.06310585f, 0.19078171f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.17715432f, -0.07756271f, -0.07756271f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.09199316f, 0.087878816f, 0.087878816f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 3.068748f, 1.8616592f, 1.8147541f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 10.897093f, 12.336722f, 12.123142f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.31797624f, -0.026081169f, -0.026081169f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.9573435f, 0.6579921f, 0.08762386f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.3636613f, -2.0118325f, -1.8641876f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.001209762f, 0.27705204f, 0.30183148f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -5.902909f, -4.024382f, -3.7583566f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 1.7013521f, 1.3506689f, 2.2056923f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.29054433f, 0.30342013f, 0.27734312f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 1.6630062f, -3.6463757f, -0.72496796f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.20583026f, -0.34834495f, -0.22293f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.06530529f, 0.08959094f, 0.09941744f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.9f, -2.122028f, -2.122028f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 12.00000000f, 11.924784f, 11.924784f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.29701674f, 0.198298f, 0.19989547f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.10000000f, -0.08195009f, -0.08195009f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.103618376f, -0.47794598f, -0.358297f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.054553386f, -0.15079407f, -0.14265051f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.02297028f, 0.03089192f, 0.03089192f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.26768422f, 0.059199683f, 0.07686233f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.04594055f, -0.0575604f, -0.0575604f }, new byte[] { 3, 3, 3 })
        }));
    }

    /**
     * Every keyframe here matches one_handed_slash_horizontal_right, so both ids animate the same
     * way; all tracks end by tick 15 and ease back to base by 30. Worked value: torso yaw at tick
     * 8.5 lies between keys 8 and 9 with p = 0.5 on curve 1, giving 0.25: -0.45907333 +
     * (0.26544812 + 0.45907333) × 0.25 ≈ -0.2779680.
     */
    private static void register_one_handed_swipe_horizontal_right() {
        register(new Clip("one_handed_swipe_horizontal_right", 30.0f, new Track[] {
                new Track("head", "pitch", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.022581292f, -0.017200535f, -0.15846565f, -0.11110422f}, new byte[]{3, 3, 3, 3}),
                new Track("head", "roll", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{-0.10025551f, 0.028019175f, 0.03595996f, 0.038126968f}, new byte[]{3, 3, 3, 3}),
                new Track("head", "x", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3, 3}),
                new Track("head", "y", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3, 3}),
                new Track("head", "yaw", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{-0.44274005f, 0.26420057f, 1.0214258f, 1.0217041f}, new byte[]{3, 3, 3, 3}),
                new Track("head", "z", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3, 3}),
                new Track("leftArm", "pitch", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.3953452f, 0.52864265f, 0.60210484f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "roll", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.19343656f, -0.22134566f, -0.27797997f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "x", new float[]{8.0f, 11.0f, 15.0f}, new float[]{5.0f, 5.0f, 5.0f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "y", new float[]{8.0f, 11.0f, 15.0f}, new float[]{2.0f, 2.0f, 2.0f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "yaw", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.0020121834f, -0.069674894f, -0.53735185f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "z", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "pitch", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.20711963f, 0.28744504f, 0.054253146f}, new byte[]{3, 2, 3}),
                new Track("leftLeg", "roll", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.14179978f, -0.022581765f, -0.1584961f}, new byte[]{3, 2, 3}),
                new Track("leftLeg", "x", new float[]{8.0f, 11.0f, 15.0f}, new float[]{2.0766523f, 1.9f, 1.9407881f}, new byte[]{3, 2, 3}),
                new Track("leftLeg", "y", new float[]{8.0f, 11.0f, 15.0f}, new float[]{12.018092f, 12.0f, 12.419474f}, new byte[]{3, 2, 3}),
                new Track("leftLeg", "yaw", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.48809296f, 0.8122687f, 0.7395331f}, new byte[]{3, 2, 3}),
                new Track("leftLeg", "z", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.46143866f, -0.1f, -0.0029134364f}, new byte[]{3, 2, 3}),
                new Track("rightArm", "pitch", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.38353553f, -1.5325606f, -1.3927183f}, new byte[]{1, 2, 2}),
                new Track("rightArm", "roll", new float[]{8.0f, 11.0f, 15.0f}, new float[]{1.5128536f, 0.19593965f, 0.17939974f}, new byte[]{1, 2, 2}),
                new Track("rightArm", "x", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-5.7391033f, -4.9005594f, -4.9005594f}, new byte[]{1, 2, 2}),
                new Track("rightArm", "y", new float[]{8.0f, 11.0f, 15.0f}, new float[]{3.7600842f, 2.1661482f, 2.1661482f}, new byte[]{1, 2, 2}),
                new Track("rightArm", "yaw", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.9561475f, 0.87797314f, -0.6574605f}, new byte[]{1, 2, 2}),
                new Track("rightArm", "z", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.18513533f, -2.395449f, -2.395449f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "pitch", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.21232834f, 0.09947252f, 0.013628993f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "roll", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.21791022f, 0.3218799f, 0.21103764f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "x", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-1.9f, -2.076054f, -2.2747276f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "y", new float[]{8.0f, 11.0f, 15.0f}, new float[]{12.0f, 10.752451f, 11.969621f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "yaw", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.53046703f, 1.0469769f, 1.0400766f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "z", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.1f, 0.28965196f, 0.3169944f}, new byte[]{1, 2, 2}),
                new Track("torso", "pitch", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.20804217f, -0.029857138f, -0.25103468f, -0.25103468f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "roll", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, -0.03767528f, -0.26784995f, -0.23616551f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "x", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "y", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, -0.027639668f, 0.020604677f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "yaw", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{-0.45907333f, 0.26544812f, 0.9788968f, 0.97889686f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "z", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.17085317f, 0.0f, -0.18766698f, -0.15598273f}, new byte[]{1, 3, 2, 2})
        }));
    }

    /**
     * Uppercut ending at 30; the head stops at 11, the right arm at 15, and the left leg carries
     * five keys up to 20. Worked value: rightArm pitch at tick 10 is in the 9-11 segment with p =
     * 0.5 on curve 2, giving 0.75: 0.20468141 + (-1.4704192 - 0.20468141) × 0.75 ≈ -1.0516440.
     */
    private static void register_one_handed_uppercut_right() {
        register(new Clip("one_handed_uppercut_right", 30.0f, new Track[] {
                new Track("head", "pitch", new float[]{8.0f, 9.0f, 11.0f}, new float[]{0.23039071f, -0.011576135f, -0.15846565f}, new byte[]{3, 3, 3}),
                new Track("head", "roll", new float[]{8.0f, 9.0f, 11.0f}, new float[]{-0.09898176f, 0.045287035f, 0.03595996f}, new byte[]{3, 3, 3}),
                new Track("head", "x", new float[]{8.0f, 9.0f, 11.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("head", "y", new float[]{8.0f, 9.0f, 11.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("head", "yaw", new float[]{8.0f, 9.0f, 11.0f}, new float[]{-0.44314015f, 0.24005719f, 1.0214258f}, new byte[]{3, 3, 3}),
                new Track("head", "z", new float[]{8.0f, 9.0f, 11.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "pitch", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.3953452f, 0.52864265f, 0.60210484f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "roll", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.19343656f, -0.22134566f, -0.27797997f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "x", new float[]{8.0f, 11.0f, 15.0f}, new float[]{5.0f, 5.0f, 5.0f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "y", new float[]{8.0f, 11.0f, 15.0f}, new float[]{2.0f, 2.0f, 2.0f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "yaw", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.0020121834f, -0.069674894f, -0.53735185f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "z", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "pitch", new float[]{8.0f, 9.0f, 11.0f, 15.0f, 20.0f}, new float[]{0.16924748f, 0.1896565f, 0.17968196f, 0.26765782f, 0.24849546f}, new byte[]{3, 3, 2, 3, 3}),
                new Track("leftLeg", "roll", new float[]{8.0f, 9.0f, 11.0f, 15.0f, 20.0f}, new float[]{-0.084621556f, 0.04888602f, 0.044454496f, 0.01203181f, 0.018542554f}, new byte[]{3, 3, 2, 3, 3}),
                new Track("leftLeg", "x", new float[]{8.0f, 9.0f, 11.0f, 15.0f, 20.0f}, new float[]{1.6760861f, 1.9f, 2.177407f, 1.8524804f, 1.8930827f}, new byte[]{3, 3, 2, 3, 3}),
                new Track("leftLeg", "y", new float[]{8.0f, 9.0f, 11.0f, 15.0f, 20.0f}, new float[]{11.906436f, 12.0f, 12.014882f, 12.703895f, 12.582585f}, new byte[]{3, 3, 2, 3, 3}),
                new Track("leftLeg", "yaw", new float[]{8.0f, 9.0f, 11.0f, 15.0f, 20.0f}, new float[]{-0.44799426f, 0.25570294f, 0.8062877f, 0.8112554f, 0.8107405f}, new byte[]{3, 3, 2, 3, 3}),
                new Track("leftLeg", "z", new float[]{8.0f, 9.0f, 11.0f, 15.0f, 20.0f}, new float[]{0.34322846f, -0.1f, 0.07721966f, -0.108721554f, -0.08627906f}, new byte[]{3, 3, 2, 3, 3}),
                new Track("rightArm", "pitch", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.7746419f, 0.20468141f, -1.4704192f, -2.031413f}, new byte[]{1, 3, 2, 3}),
                new Track("rightArm", "roll", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{1.010261f, 0.28573182f, 0.29663685f, 0.7908837f}, new byte[]{1, 3, 2, 3}),
                new Track("rightArm", "x", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{-5.0f, -5.1054754f, -5.4068346f, -4.8172846f}, new byte[]{1, 3, 2, 3}),
                new Track("rightArm", "y", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{3.7945938f, 1.9975748f, 1.9345264f, 1.2128439f}, new byte[]{1, 3, 2, 3}),
                new Track("rightArm", "yaw", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.08493233f, 0.22130921f, 0.79295355f, 0.781613f}, new byte[]{1, 3, 2, 3}),
                new Track("rightArm", "z", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.37883243f, -0.2686003f, -1.558646f, -2.6487978f}, new byte[]{1, 3, 2, 3}),
                new Track("rightLeg", "pitch", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.42194423f, 0.10992412f, 0.05876097f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "roll", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.3225062f, 0.26340342f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "x", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-1.9f, -2.1384149f, -1.874354f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "y", new float[]{8.0f, 11.0f, 15.0f}, new float[]{12.0f, 11.703197f, 12.217178f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "yaw", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.0f, 1.0457482f, 1.0360941f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "z", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.1f, 0.09095598f, 0.11760924f}, new byte[]{1, 2, 2}),
                new Track("torso", "pitch", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.20804217f, -0.029857138f, -0.08377684f, -0.25103468f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "roll", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, -0.03767528f, -0.119866356f, -0.23616551f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "x", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "y", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, -0.027639668f, 0.020604677f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "yaw", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{-0.45907333f, 0.26544812f, 1.0007086f, 0.97889686f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "z", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, -0.11774306f, -0.24140933f}, new byte[]{1, 3, 2, 2})
        }));
    }

    /**
     * Pose clip with no tracks: applyStaticClip loops over nothing, so selecting this pose leaves
     * the arms as the game posed them.
     */
    private static void register_pose_one_handed_backwards() {
        register(new Clip("pose_one_handed_backwards", 11.0f, new Track[] {
        }));
    }

    /**
     * Held bow pose: both keys of each track hold the same value and applyStaticClip writes only
     * the last one, so leftArm pitch is set to -0.6156666 on every frame with no easing. Only arm
     * tracks are listed, so head, torso and legs are left alone.
     */
    private static void register_pose_two_handed_bow() {
        register(new Clip("pose_two_handed_bow", 11.0f, new Track[] {
                new Track("leftArm", "pitch", new float[]{1.0f, 10.0f}, new float[]{-0.6156666f, -0.6156666f}, new byte[]{3, 3}),
                new Track("leftArm", "roll", new float[]{1.0f, 10.0f}, new float[]{0.4083059f, 0.4083059f}, new byte[]{3, 3}),
                new Track("leftArm", "x", new float[]{1.0f, 10.0f}, new float[]{5.007278f, 5.007278f}, new byte[]{3, 3}),
                new Track("leftArm", "y", new float[]{1.0f, 10.0f}, new float[]{2.5610304f, 2.5610304f}, new byte[]{3, 3}),
                new Track("leftArm", "yaw", new float[]{1.0f, 10.0f}, new float[]{0.41943356f, 0.41943356f}, new byte[]{3, 3}),
                new Track("leftArm", "z", new float[]{1.0f, 10.0f}, new float[]{0.3749052f, 0.3749052f}, new byte[]{3, 3}),
                new Track("rightArm", "pitch", new float[]{1.0f, 10.0f}, new float[]{-1.3321816f, -1.3321816f}, new byte[]{3, 3}),
                new Track("rightArm", "roll", new float[]{1.0f, 10.0f}, new float[]{0.84219205f, 0.84219205f}, new byte[]{3, 3}),
                new Track("rightArm", "x", new float[]{1.0f, 10.0f}, new float[]{-4.9540353f, -4.9540353f}, new byte[]{3, 3}),
                new Track("rightArm", "y", new float[]{1.0f, 10.0f}, new float[]{3.3341866f, 3.3341866f}, new byte[]{3, 3}),
                new Track("rightArm", "yaw", new float[]{1.0f, 10.0f}, new float[]{-0.8065327f, -0.8065327f}, new byte[]{3, 3}),
                new Track("rightArm", "z", new float[]{1.0f, 10.0f}, new float[]{-0.40649506f, -0.40649506f}, new byte[]{3, 3})
        }));
    }

    /**
     * Held crossbow pose with constant arm values; the stopTick of 11 and the tick-1 keys play no
     * part when the clip is applied as a pose.
     */
    private static void register_pose_two_handed_crossbow() {
        register(new Clip("pose_two_handed_crossbow", 11.0f, new Track[] {
                new Track("leftArm", "pitch", new float[]{1.0f, 10.0f}, new float[]{-0.80402076f, -0.80402076f}, new byte[]{3, 3}),
                new Track("leftArm", "roll", new float[]{1.0f, 10.0f}, new float[]{0.1383834f, 0.1383834f}, new byte[]{3, 3}),
                new Track("leftArm", "x", new float[]{1.0f, 10.0f}, new float[]{4.7221837f, 4.7221837f}, new byte[]{3, 3}),
                new Track("leftArm", "y", new float[]{1.0f, 10.0f}, new float[]{2.5610304f, 2.5610304f}, new byte[]{3, 3}),
                new Track("leftArm", "yaw", new float[]{1.0f, 10.0f}, new float[]{0.25864255f, 0.25864255f}, new byte[]{3, 3}),
                new Track("leftArm", "z", new float[]{1.0f, 10.0f}, new float[]{-0.07643405f, -0.07643405f}, new byte[]{3, 3}),
                new Track("rightArm", "pitch", new float[]{1.0f, 10.0f}, new float[]{-0.78738683f, -0.78738683f}, new byte[]{3, 3}),
                new Track("rightArm", "roll", new float[]{1.0f, 10.0f}, new float[]{-0.2038476f, -0.2038476f}, new byte[]{3, 3}),
                new Track("rightArm", "x", new float[]{1.0f, 10.0f}, new float[]{-4.9909124f, -4.9909124f}, new byte[]{3, 3}),
                new Track("rightArm", "y", new float[]{1.0f, 10.0f}, new float[]{2.4399595f, 2.4399595f}, new byte[]{3, 3}),
                new Track("rightArm", "yaw", new float[]{1.0f, 10.0f}, new float[]{-0.3690469f, -0.3690469f}, new byte[]{3, 3}),
                new Track("rightArm", "z", new float[]{1.0f, 10.0f}, new float[]{-0.5227931f, -0.5227931f}, new byte[]{3, 3})
        }));
    }

    /**
     * Heavy two-handed pose: each arm track repeats one value, e.g. rightArm yaw -0.3320457, which
     * is written directly on every frame.
     */
    private static void register_pose_two_handed_heavy() {
        register(new Clip("pose_two_handed_heavy", 11.0f, new Track[] {new Track("leftArm", "pitch",
                new float[] {1.0f, 10.0f}, new float[] {-1.2178655f, -1.2178655f}, new byte[] {3, 3}),
                new Track("leftArm", "roll", new float[] {1.0f, 10.0f}, new float[] {-0.28009024f, -0.28009024f},
                        new byte[] {3, 3}),
                new Track("leftArm", "x", new float[] {1.0f, 10.0f}, new float[] {5.0f, 5.0f}, new byte[] {3, 3}),
                new Track("leftArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("leftArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.58066016f, 0.58066016f},
                        new byte[] {3, 3}),
                new Track("leftArm", "z", new float[] {1.0f, 10.0f}, new float[] {0.0f, 0.0f}, new byte[] {3, 3}),
                new Track("rightArm", "pitch", new float[] {1.0f, 10.0f}, new float[] {-0.64084816f, -0.64084816f},
                        new byte[] {3, 3}),
                new Track("rightArm", "roll", new float[] {1.0f, 10.0f}, new float[] {-0.26840857f, -0.26840857f},
                        new byte[] {3, 3}),
                new Track("rightArm", "x", new float[] {1.0f, 10.0f}, new float[] {-5.0f, -5.0f}, new byte[] {3, 3}),
                new Track("rightArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("rightArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {-0.3320457f, -0.3320457f},
                        new byte[] {3, 3}),
                new Track("rightArm", "z", new float[] {1.0f, 10.0f}, new float[] {0.0f, 0.0f}, new byte[] {3, 3})}));
    }

    /**
     * Katana pose; its left arm values are the same as in the scythe pose and its right arm
     * differs, e.g. rightArm pitch -0.5336026 here against 0.3074082 there.
     */
    private static void register_pose_two_handed_katana() {
        register(new Clip("pose_two_handed_katana", 11.0f, new Track[] {new Track("leftArm", "pitch",
                new float[] {1.0f, 10.0f}, new float[] {-0.49486014f, -0.49486014f}, new byte[] {3, 3}),
                new Track("leftArm", "roll", new float[] {1.0f, 10.0f}, new float[] {0.5676263f, 0.5676263f},
                        new byte[] {3, 3}),
                new Track("leftArm", "x", new float[] {1.0f, 10.0f}, new float[] {3.89778f, 3.89778f}, new byte[] {3, 3}),
                new Track("leftArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("leftArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.88027185f, 0.88027185f},
                        new byte[] {3, 3}),
                new Track("leftArm", "z", new float[] {1.0f, 10.0f}, new float[] {-2.6189337f, -2.6189337f},
                        new byte[] {3, 3}),
                new Track("rightArm", "pitch", new float[] {1.0f, 10.0f}, new float[] {-0.5336026f, -0.5336026f},
                        new byte[] {3, 3}),
                new Track("rightArm", "roll", new float[] {1.0f, 10.0f}, new float[] {-0.22010049f, -0.22010049f},
                        new byte[] {3, 3}),
                new Track("rightArm", "x", new float[] {1.0f, 10.0f}, new float[] {-5.1440635f, -5.1440635f},
                        new byte[] {3, 3}),
                new Track("rightArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("rightArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {-0.06474506f, -0.06474506f},
                        new byte[] {3, 3}),
                new Track("rightArm", "z", new float[] {1.0f, 10.0f}, new float[] {1.8577904f, 1.8577904f},
                        new byte[] {3, 3})}));
    }

    /**
     * Polearm pose; left arm x, y and z match the katana pose while its rotations differ, and the
     * right arm pitch is positive here (0.32530844).
     */
    private static void register_pose_two_handed_polearm() {
        register(new Clip("pose_two_handed_polearm", 11.0f, new Track[] {new Track("leftArm", "pitch",
                new float[] {1.0f, 10.0f}, new float[] {-0.5939113f, -0.5939113f}, new byte[] {3, 3}),
                new Track("leftArm", "roll", new float[] {1.0f, 10.0f}, new float[] {0.23532906f, 0.23532906f},
                        new byte[] {3, 3}),
                new Track("leftArm", "x", new float[] {1.0f, 10.0f}, new float[] {3.89778f, 3.89778f}, new byte[] {3, 3}),
                new Track("leftArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("leftArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.81854814f, 0.81854814f},
                        new byte[] {3, 3}),
                new Track("leftArm", "z", new float[] {1.0f, 10.0f}, new float[] {-2.6189337f, -2.6189337f},
                        new byte[] {3, 3}),
                new Track("rightArm", "pitch", new float[] {1.0f, 10.0f}, new float[] {0.32530844f, 0.32530844f},
                        new byte[] {3, 3}),
                new Track("rightArm", "roll", new float[] {1.0f, 10.0f}, new float[] {-0.10451867f, -0.10451867f},
                        new byte[] {3, 3}),
                new Track("rightArm", "x", new float[] {1.0f, 10.0f}, new float[] {-5.1440635f, -5.1440635f},
                        new byte[] {3, 3}),
                new Track("rightArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("rightArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.055621903f, 0.055621903f},
                        new byte[] {3, 3}),
                new Track("rightArm", "z", new float[] {1.0f, 10.0f}, new float[] {-5.3667826e-10f, -5.3667826e-10f},
                        new byte[] {3, 3})}));
    }

    /**
     * Scythe pose; as a static pose only its tick-10 values are written to the two arms on each
     * frame.
     */
    private static void register_pose_two_handed_scythe() {
        register(new Clip("pose_two_handed_scythe", 11.0f, new Track[] {new Track("leftArm", "pitch",
                new float[] {1.0f, 10.0f}, new float[] {-0.49486014f, -0.49486014f}, new byte[] {3, 3}),
                new Track("leftArm", "roll", new float[] {1.0f, 10.0f}, new float[] {0.5676263f, 0.5676263f},
                        new byte[] {3, 3}),
                new Track("leftArm", "x", new float[] {1.0f, 10.0f}, new float[] {3.89778f, 3.89778f}, new byte[] {3, 3}),
                new Track("leftArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("leftArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.88027185f, 0.88027185f},
                        new byte[] {3, 3}),
                new Track("leftArm", "z", new float[] {1.0f, 10.0f}, new float[] {-2.6189337f, -2.6189337f},
                        new byte[] {3, 3}),
                new Track("rightArm", "pitch", new float[] {1.0f, 10.0f}, new float[] {0.3074082f, 0.3074082f},
                        new byte[] {3, 3}),
                new Track("rightArm", "roll", new float[] {1.0f, 10.0f}, new float[] {0.12411295f, 0.12411295f},
                        new byte[] {3, 3}),
                new Track("rightArm", "x", new float[] {1.0f, 10.0f}, new float[] {-5.1440635f, -5.1440635f},
                        new byte[] {3, 3}),
                new Track("rightArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("rightArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.33350068f, 0.33350068f},
                        new byte[] {3, 3}),
                new Track("rightArm", "z", new float[] {1.0f, 10.0f}, new float[] {1.8577904f, 1.8577904f},
                        new byte[] {3, 3})}));
    }

    /**
     * Sword pose whose keys differ between tick 1 and tick 10; since applyStaticClip takes only
     * the last key, leftArm x becomes 5.0 and leftArm y 2.0, and the tick-1 values 4.7221837 and
     * 2.5610304 are not used by this class.
     */
    private static void register_pose_two_handed_sword() {
        register(new Clip("pose_two_handed_sword", 11.0f, new Track[] {new Track("leftArm", "pitch",
                new float[] {1.0f, 10.0f}, new float[] {-1.0796348f, -1.0734777f}, new byte[] {3, 3}),
                new Track("leftArm", "roll", new float[] {1.0f, 10.0f}, new float[] {0.08340549f, -4.048902e-08f},
                        new byte[] {3, 3}),
                new Track("leftArm", "x", new float[] {1.0f, 10.0f}, new float[] {4.7221837f, 5.0f}, new byte[] {3, 3}),
                new Track("leftArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.5610304f, 2.0f}, new byte[] {3, 3}),
                new Track("leftArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.8596951f, 0.94039637f},
                        new byte[] {3, 3}),
                new Track("leftArm", "z", new float[] {1.0f, 10.0f}, new float[] {0.0f, 0.0f}, new byte[] {3, 3}),
                new Track("rightArm", "pitch", new float[] {1.0f, 10.0f}, new float[] {-1.1466937f, -1.1302723f},
                        new byte[] {3, 3}),
                new Track("rightArm", "roll", new float[] {1.0f, 10.0f}, new float[] {-0.16879348f, -0.17717297f},
                        new byte[] {3, 3}),
                new Track("rightArm", "x", new float[] {1.0f, 10.0f}, new float[] {-4.9909124f, -4.9909124f},
                        new byte[] {3, 3}),
                new Track("rightArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.6567717f, 2.6567717f},
                        new byte[] {3, 3}),
                new Track("rightArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {-0.49458098f, -0.5754533f},
                        new byte[] {3, 3}),
                new Track("rightArm", "z", new float[] {1.0f, 10.0f}, new float[] {0.9679043f, 0.9679043f},
                        new byte[] {3, 3})}));
    }

    /**
     * Slam with stop at 25. Head tracks have a single key at 20, so the head eases from base to
     * that value over 0-20 and back over 20-25: head pitch at tick 10 has p = 0.5 on curve 3,
     * halfway from base to -0.9740481. Arm tracks stop at 10 and spend 15 ticks returning.
     */
    private static void register_two_handed_slam() {
        register(new Clip("two_handed_slam", 25.0f, new Track[] {new Track("head", "pitch", new float[] {20.0f},
                new float[] {-0.9740481f}, new byte[] {3}),
                new Track("head", "roll", new float[] {20.0f}, new float[] {-0.0030113363f}, new byte[] {3}),
                new Track("head", "x", new float[] {20.0f}, new float[] {0.0f}, new byte[] {3}),
                new Track("head", "y", new float[] {20.0f}, new float[] {0.0f}, new byte[] {3}),
                new Track("head", "yaw", new float[] {20.0f}, new float[] {-0.036912825f}, new byte[] {3}),
                new Track("head", "z", new float[] {20.0f}, new float[] {0.0f}, new byte[] {3}),
                new Track("leftArm", "pitch", new float[] {7.0f, 10.0f}, new float[] {-3.767319f, -1.4734379f},
                        new byte[] {3, 1}),
                new Track("leftArm", "roll", new float[] {7.0f, 10.0f}, new float[] {-0.32130605f, -0.06654471f},
                        new byte[] {3, 1}),
                new Track("leftArm", "x", new float[] {7.0f, 10.0f}, new float[] {5.0f, 5.028235f}, new byte[] {3, 1}),
                new Track("leftArm", "y", new float[] {7.0f, 10.0f}, new float[] {1.0590792f, 2.5066795f},
                        new byte[] {3, 1}),
                new Track("leftArm", "yaw", new float[] {7.0f, 10.0f}, new float[] {-0.5102909f, 0.5655112f},
                        new byte[] {3, 1}),
                new Track("leftArm", "z", new float[] {7.0f, 10.0f}, new float[] {1.6677058f, -2.118809f},
                        new byte[] {3, 1}),
                new Track("leftLeg", "pitch", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {-0.17453289f, -0.9938857f, -1.0951289f, -1.0951289f},
                        new byte[] {3, 1, 3, 3}),
                new Track("leftLeg", "roll", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, 0.014861547f, 0.014657204f, 0.014657204f}, new byte[] {3, 1, 3, 3}),
                new Track("leftLeg", "x", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {1.9f, 1.9074789f, 1.9088439f, 1.9088439f}, new byte[] {3, 1, 3, 3}),
                new Track("leftLeg", "y", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {9.656207f, 7.626685f, 7.8930736f, 7.8930736f}, new byte[] {3, 1, 3, 3}),
                new Track("leftLeg", "yaw", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, -0.018331945f, -0.020214153f, -0.020214153f}, new byte[] {3, 1, 3, 3}),
                new Track("leftLeg", "z", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {-2.521657f, 0.30464044f, -0.17649433f, -0.17649433f}, new byte[] {3, 1, 3, 3}),
                new Track("rightArm", "pitch", new float[] {7.0f, 10.0f}, new float[] {-3.808293f, -1.533426f},
                        new byte[] {3, 1}),
                new Track("rightArm", "roll", new float[] {7.0f, 10.0f}, new float[] {0.24703372f, 0.20804064f},
                        new byte[] {3, 1}),
                new Track("rightArm", "x", new float[] {7.0f, 10.0f}, new float[] {-5.0f, -4.9641333f},
                        new byte[] {3, 1}),
                new Track("rightArm", "y", new float[] {7.0f, 10.0f}, new float[] {1.0590792f, 2.2509737f},
                        new byte[] {3, 1}),
                new Track("rightArm", "yaw", new float[] {7.0f, 10.0f}, new float[] {0.40897036f, -0.46869597f},
                        new byte[] {3, 1}),
                new Track("rightArm", "z", new float[] {7.0f, 10.0f}, new float[] {1.667706f, -2.0767593f},
                        new byte[] {3, 1}),
                new Track("rightLeg", "pitch", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.41776273f, -0.0691807f, -0.32238096f, -0.32238096f},
                        new byte[] {3, 1, 3, 3}),
                new Track("rightLeg", "roll", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, -0.029558396f, -0.029754454f, -0.029754454f}, new byte[] {3, 1, 3, 3}),
                new Track("rightLeg", "x", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {-1.9f, -1.9f, -1.9f, -1.9f}, new byte[] {3, 1, 3, 3}),
                new Track("rightLeg", "y", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {12.0f, 12.0f, 12.0f, 12.0f}, new byte[] {3, 1, 3, 3}),
                new Track("rightLeg", "yaw", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, -0.012531129f, -0.02858456f, -0.02858456f}, new byte[] {3, 1, 3, 3}),
                new Track("rightLeg", "z", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.1f, 0.1f, 0.1f, 0.1f}, new byte[] {3, 1, 3, 3}),
                new Track("torso", "pitch", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.5136804f, -0.9479508f, -1.0652399f, -1.0652399f}, new byte[] {3, 1, 3, 3}),
                new Track("torso", "roll", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, -0.002151117f, 0.0024837328f, 0.0024837328f},
                        new byte[] {3, 1, 3, 3}),
                new Track("torso", "x", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, 0.0f, 0.0f, 0.0f}, new byte[] {3, 1, 3, 3}),
                new Track("torso", "y", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0035941356f, -0.17043644f, -0.11460852f, -0.11460852f},
                        new byte[] {3, 1, 3, 3}),
                new Track("torso", "yaw", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, -0.039491206f, -0.039471693f, -0.039471693f},
                        new byte[] {3, 1, 3, 3}),
                new Track("torso", "z", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.06469445f, -0.38816664f, -0.30550155f, -0.30550155f},
                        new byte[] {3, 1, 3, 3})}));
    }

    /**
     * Heavy slam with stop at 24; the head holds one key at 10 and the other parts reach 20.
     * Worked value: head pitch at tick 17 has p = (17 - 10) / (24 - 10) = 0.5, so it is halfway
     * from -0.7956093 back to base.
     */
    private static void register_two_handed_slam_heavy() {
        register(new Clip("two_handed_slam_heavy", 24.0f, new Track[] {
            new Track("head", "pitch", new float[] { 10.0f }, new float[] { -0.7956093f }, new byte[] { 3 }),
            new Track("head", "roll", new float[] { 10.0f }, new float[] { 0.06546651f }, new byte[] { 3 }),
            new Track("head", "x", new float[] { 10.0f }, new float[] { 0.0f }, new byte[] { 3 }),
            new Track("head", "y", new float[] { 10.0f }, new float[] { 0.0f }, new byte[] { 3 }),
            new Track("head", "yaw", new float[] { 10.0f }, new float[] { -0.10855032f }, new byte[] { 3 }),
            new Track("head", "z", new float[] { 10.0f }, new float[] { 0.0f }, new byte[] { 3 }),
            new Track("leftArm", "pitch", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { -3.767319f, -2.2431746f, -2.5265532f }, new byte[] { 3, 1, 3 }),
            new Track("leftArm", "roll", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { -0.32130605f, -0.43923417f, -0.5232363f }, new byte[] { 3, 1, 3 }),
            new Track("leftArm", "x", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 5.0f, 5.028235f, 5.028235f }, new byte[] { 3, 1, 3 }),
            new Track("leftArm", "y", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 1.0590792f, 2.5066795f, 2.5066795f }, new byte[] { 3, 1, 3 }),
            new Track("leftArm", "yaw", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { -0.5102909f, 0.35128808f, 0.19583338f }, new byte[] { 3, 1, 3 }),
            new Track("leftArm", "z", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 1.6677058f, -2.118809f, -2.118809f }, new byte[] { 3, 1, 3 }),
            new Track("leftLeg", "pitch", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.7270125f, 0.2349936f, -1.5160304f, -1.8447261f }, new byte[] { 3, 1, 3, 3 }),
            new Track("leftLeg", "roll", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, -0.22539558f, 0.09806886f, 0.25452295f }, new byte[] { 3, 1, 3, 3 }),
            new Track("leftLeg", "x", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 1.9f, 1.9f, 1.9f, 1.9f }, new byte[] { 3, 1, 3, 3 }),
            new Track("leftLeg", "y", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 11.93765f, 12.0f, 12.0f, 12.0f }, new byte[] { 3, 1, 3, 3 }),
            new Track("leftLeg", "yaw", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, 0.04161431f, -0.5344253f, -0.4928392f }, new byte[] { 3, 1, 3, 3 }),
            new Track("leftLeg", "z", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.38914233f, -0.1f, -0.1f, -0.1f }, new byte[] { 3, 1, 3, 3 }),
            new Track("rightArm", "pitch", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { -3.808293f, -2.1839836f, -2.4966762f }, new byte[] { 3, 1, 3 }),
            new Track("rightArm", "roll", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 0.24703372f, 0.44073716f, 0.49883902f }, new byte[] { 3, 1, 3 }),
            new Track("rightArm", "x", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { -5.0f, -4.9641333f, -4.9641333f }, new byte[] { 3, 1, 3 }),
            new Track("rightArm", "y", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 1.0590792f, 2.2509737f, 2.2509737f }, new byte[] { 3, 1, 3 }),
            new Track("rightArm", "yaw", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 0.40897036f, -0.28036645f, -0.13636605f }, new byte[] { 3, 1, 3 }),
            new Track("rightArm", "z", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 1.667706f, -2.0767593f, -2.0767593f }, new byte[] { 3, 1, 3 }),
            new Track("rightLeg", "pitch", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.41776273f, 0.20123234f, -1.5010579f, -1.6838341f }, new byte[] { 3, 1, 3, 3 }),
            new Track("rightLeg", "roll", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, 0.23658451f, -0.03889242f, -0.11276656f }, new byte[] { 3, 1, 3, 3 }),
            new Track("rightLeg", "x", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { -1.9f, -1.9f, -1.9f, -1.9f }, new byte[] { 3, 1, 3, 3 }),
            new Track("rightLeg", "y", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 12.0f, 12.0f, 12.0f, 12.0f }, new byte[] { 3, 1, 3, 3 }),
            new Track("rightLeg", "yaw", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, -0.034954272f, 0.40277904f, 0.38422567f }, new byte[] { 3, 1, 3, 3 }),
            new Track("rightLeg", "z", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.1f, 0.1f, 0.1f, 0.1f }, new byte[] { 3, 1, 3, 3 }),
            new Track("torso", "pitch", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.5136804f, -1.6981399f, -1.5369881f, -1.7301186f }, new byte[] { 3, 1, 3, 3 }),
            new Track("torso", "roll", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, 0.025346186f, 0.02014678f, 0.026303913f }, new byte[] { 3, 1, 3, 3 }),
            new Track("torso", "x", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 1, 3, 3 }),
            new Track("torso", "y", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0035941356f, 0.117629685f, -0.065507494f, -0.04075923f }, new byte[] { 3, 1, 3, 3 }),
            new Track("torso", "yaw", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, -0.030363612f, -0.034035932f, -0.029537879f }, new byte[] { 3, 1, 3, 3 }),
            new Track("torso", "z", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.06469445f, -0.28873998f, -0.13035107f, -0.011559382f }, new byte[] { 3, 1, 3, 3 }),
        }));
    }

    /**
     * Two-handed horizontal slash ending at 30; most tracks key at 9, 11, 14 and 20 with curves
     * {3, 1, 2, 3}, but torso roll, x, y and z start at 11. Worked value: torso roll at tick 5.5
     * has p = 5.5 / 11 = 0.5 on curve 1, giving 0.25, a quarter of the way from base to
     * -0.005715197.
     */
    private static void register_two_handed_slash_horizontal_left() {
        register(new Clip("two_handed_slash_horizontal_left", 30.0f, new Track[] {
            new Track("head", "pitch", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.25396863f, -0.30673718f, -0.4429051f, -0.31872123f }, new byte[] { 3, 1, 2, 3 }),
            new Track("head", "roll", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.07552371f, 0.18925147f, 0.35935822f, 0.35831574f }, new byte[] { 3, 1, 2, 3 }),
            new Track("head", "x", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 1, 2, 3 }),
            new Track("head", "y", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 1, 2, 3 }),
            new Track("head", "yaw", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.299404f, -0.64200765f, -1.1828212f, -1.1838654f }, new byte[] { 3, 1, 2, 3 }),
            new Track("head", "z", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftArm", "pitch", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -1.4206077f, -1.8017236f, -1.6197022f, -1.4776067f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftArm", "roll", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -0.16468939f, 0.13112499f, -0.05602376f, -0.16207835f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftArm", "x", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 4.594475f, 3.2465904f, 3.2465904f, 3.2465904f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftArm", "y", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 1.3642282f, 2.184558f, 2.184558f, 2.184558f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftArm", "yaw", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.012966678f, -0.39670566f, -0.11918044f, 0.28973752f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftArm", "z", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 1.991305f, -2.1328833f, -2.1328833f, -2.1328833f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftLeg", "pitch", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.24002825f, -0.32597816f, -0.43814334f, -0.38373458f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftLeg", "roll", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.074723564f, 0.1970825f, 0.3475575f, 0.36136642f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftLeg", "x", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 1.8582977f, 1.8962908f, 2.957757f, 2.957757f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftLeg", "y", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 12.03105f, 12.001148f, 11.972165f, 11.972165f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftLeg", "yaw", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.29777956f, -0.6305984f, -1.1784667f, -1.1796726f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftLeg", "z", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -0.22453392f, -0.09539346f, 0.09178106f, 0.09178106f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightArm", "pitch", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -1.3055266f, -1.9000022f, -1.6768864f, -1.6416159f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightArm", "roll", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -0.26745436f, 0.20259508f, -0.23183633f, -0.29662746f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightArm", "x", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -2.54161f, -2.5190828f, -4.7340994f, -4.7340994f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightArm", "y", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 2.8421755f, 2.546754f, 3.1754675f, 3.1754675f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightArm", "yaw", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -1.0242941f, -0.97193265f, 0.46671066f, 0.85095304f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightArm", "z", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -3.377779f, -3.3338385f, -0.3589145f, -0.3589145f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightLeg", "pitch", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.6568389f, -0.07095354f, -0.21285875f, -0.13086058f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightLeg", "roll", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.19941486f, 0.010215164f, -0.005273167f, 0.054894216f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightLeg", "x", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -2.4612124f, -1.9f, -2.8414366f, -2.8414366f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightLeg", "y", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 11.955886f, 12.0f, 11.937195f, 11.937195f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightLeg", "yaw", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.46929008f, 0.006070764f, 0.024559762f, 0.0101199895f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightLeg", "z", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.2769324f, 0.1f, -0.64807844f, -0.64807844f }, new byte[] { 3, 1, 2, 3 }),
            new Track("torso", "pitch", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.2443461f, -0.23097533f, -0.31415927f, 0.022788262f }, new byte[] { 3, 1, 2, 3 }),
            new Track("torso", "roll", new float[] { 11.0f, 14.0f, 20.0f }, new float[] { -0.005715197f, 0.15707964f, -0.14736646f }, new byte[] { 1, 2, 3 }),
            new Track("torso", "x", new float[] { 11.0f, 14.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 3, 3 }),
            new Track("torso", "y", new float[] { 11.0f, 14.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 3, 3 }),
            new Track("torso", "yaw", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.31415927f, -0.6546922f, -1.2042772f, -1.1988492f }, new byte[] { 3, 1, 2, 3 }),
            new Track("torso", "z", new float[] { 11.0f, 14.0f, 20.0f }, new float[] { -0.06255454f, -0.13391304f, -0.08757635f }, new byte[] { 1, 3, 3 }),
        }));
    }

    /**
     * Vertical slash ending at 30; arms and legs use {3, 1, 3, 3} while head and torso use {3, 1,
     * 2, 3}. Worked value: leftArm x at tick 12.5 is halfway through the 11-14 segment on curve 3,
     * the midpoint of 4.058026 and 5.12366, 4.590843; the arm then returns to 4.058026 at 20.
     */
    private static void register_two_handed_slash_vertical_left() {
        register(new Clip("two_handed_slash_vertical_left", 30f, new Track[] {
        new Track("head", "pitch", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.49287254f, -0.21042831f, -0.69450927f, -0.53872395f}, 
            new byte[]{3, 1, 2, 3}),
        new Track("head", "roll", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.0010036005f, -0.0150828045f, 0.06098002f, 0.056121927f}, 
            new byte[]{3, 1, 2, 3}),
        new Track("head", "x", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.0f, 0.0f, 0.0f, 0.0f}, 
            new byte[]{3, 1, 2, 3}),
        new Track("head", "y", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.0f, 0.0f, 0.0f, 0.0f}, 
            new byte[]{3, 1, 2, 3}),
        new Track("head", "yaw", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.35616082f, 0.09230703f, -0.11381927f, -0.11804035f}, 
            new byte[]{3, 1, 2, 3}),
        new Track("head", "z", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.0f, 0.0f, 0.0f, 0.0f}, 
            new byte[]{3, 1, 2, 3}),
        new Track("leftArm", "pitch", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-1.895696f, -1.2142078f, -0.819262f, -0.6529691f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("leftArm", "roll", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.29063976f, 0.40001702f, 0.49447244f, 0.5724956f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("leftArm", "x", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{5.0f, 4.058026f, 5.12366f, 4.058026f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("leftArm", "y", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{2.0f, 2.1049662f, 1.5519047f, 2.1049662f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("leftArm", "yaw", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.5341907f, 0.4653354f, 0.31621927f, 0.10103076f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("leftArm", "z", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.0f, -2.4079242f, -1.823384f, -2.4079242f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("leftLeg", "pitch", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.41745177f, -0.31054467f, -0.6766966f, -0.51519203f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("leftLeg", "roll", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-0.180732f, 0.035165668f, 0.014170155f, 0.004370096f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("leftLeg", "x", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{1.5648859f, 2.2267826f, 2.2242472f, 2.196601f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("leftLeg", "y", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{10.051291f, 11.458577f, 10.458836f, 10.616808f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("leftLeg", "yaw", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.1511537f, -0.06079385f, -0.09789756f, -0.07876628f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("leftLeg", "z", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-3.4196455f, -2.0755212f, -1.6547567f, -1.388167f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("rightArm", "pitch", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-1.8191693f, -1.3103673f, -0.96098095f, -0.70211345f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("rightArm", "roll", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.16645983f, -0.21358843f, -0.035359394f, -0.12640476f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("rightArm", "x", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-3.3433175f, -4.8283606f, -4.793127f, -4.793127f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("rightArm", "y", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{3.2411346f, 2.466895f, 1.5812283f, 1.5812283f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("rightArm", "yaw", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-0.45216498f, -0.49939027f, -0.6025711f, -0.28023627f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("rightArm", "z", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-3.0586748f, -2.2110417f, -2.0258434f, -2.0258434f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("rightLeg", "pitch", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.4883439f, -0.036294036f, -0.36316276f, -0.15611266f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("rightLeg", "roll", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.014766355f, -0.056594256f, -0.12428333f, -0.019897552f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("rightLeg", "x", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-1.5185727f, -1.7545369f, -2.0515327f, -2.3361857f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("rightLeg", "y", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{11.413044f, 11.935305f, 12.058206f, 11.525647f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("rightLeg", "yaw", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.34498522f, 0.21770354f, 0.048424833f, 0.09725167f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("rightLeg", "z", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{1.116638f, 0.98731005f, 0.6829021f, 0.7382444f}, 
            new byte[]{3, 1, 3, 3}),
        new Track("torso", "pitch", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.5235988f, -0.20995404f, -0.68796605f, -0.53493524f}, 
            new byte[]{3, 1, 2, 3}),
        new Track("torso", "roll", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.17453292f, -0.039106674f, 0.030370014f, 0.016365824f}, 
            new byte[]{3, 1, 2, 3}),
        new Track("torso", "x", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.0f, 0.0f, 0.0f, 0.0f}, 
            new byte[]{3, 1, 2, 3}),
        new Track("torso", "y", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-0.013122039f, 0.0f, 0.0f, -0.03061809f}, 
            new byte[]{3, 1, 2, 3}),
        new Track("torso", "yaw", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.31415927f, 0.09773634f, -0.09394278f, -0.0889811f}, 
            new byte[]{3, 1, 2, 3}),
        new Track("torso", "z", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.0f, -0.056862168f, -0.16967168f, -0.1877979f}, 
            new byte[]{3, 1, 2, 3}),
        }));
        
    }

    /**
     * Two-handed horizontal slash to the right, ending at 30; head tracks have six keys and torso
     * and right leg five, so those parts change direction more often. Worked value: head yaw at
     * tick 10.5 is in the 10-11 segment, which uses easing[2] = 1: p = 0.5 becomes 0.25, so
     * 0.030078243 + (0.6297474 - 0.030078243) × 0.25 ≈ 0.1799955.
     */
    private static void register_two_handed_slash_horizontal_right() {
        register(new Clip("two_handed_slash_horizontal_right", 30f, new Track[] {
        new Track("head", "pitch", 
            new float[]{9.0f, 10.0f, 11.0f, 12.0f, 14.0f, 20.0f},
            new float[]{0.25302812f, -0.0320188f, -0.36626202f, -0.41969496f, -0.41435462f, -0.37929395f}, 
            new byte[]{1, 3, 1, 3, 2, 3}),
        new Track("head", "roll", 
            new float[]{9.0f, 10.0f, 11.0f, 12.0f, 14.0f, 20.0f},
            new float[]{-0.07886905f, -0.016547045f, -0.22941178f, -0.3324984f, -0.33176902f, -0.33716935f}, 
            new byte[]{1, 3, 1, 3, 2, 3}),
        new Track("head", "x", 
            new float[]{9.0f, 10.0f, 11.0f, 12.0f, 14.0f, 20.0f},
            new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f}, 
            new byte[]{1, 3, 1, 3, 2, 3}),
        new Track("head", "y", 
            new float[]{9.0f, 10.0f, 11.0f, 12.0f, 14.0f, 20.0f},
            new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f}, 
            new byte[]{1, 3, 1, 3, 2, 3}),
        new Track("head", "yaw", 
            new float[]{9.0f, 10.0f, 11.0f, 12.0f, 14.0f, 20.0f},
            new float[]{-0.3121455f, 0.030078243f, 0.6297474f, 1.057569f, 1.1869756f, 1.1856415f}, 
            new byte[]{1, 3, 1, 3, 2, 3}),
        new Track("head", "z", 
            new float[]{9.0f, 10.0f, 11.0f, 12.0f, 14.0f, 20.0f},
            new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f}, 
            new byte[]{1, 3, 1, 3, 2, 3}),
        new Track("leftArm", "pitch", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-0.4866043f, -0.66401863f, -0.9069527f, -1.2931927f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("leftArm", "roll", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{1.25317f, 1.7149386f, 1.3956058f, 1.2967932f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("leftArm", "x", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{2.0355108f, 2.0318446f, 5.363194f, 5.85885f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("leftArm", "y", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{2.6778755f, 2.2505789f, 1.9257984f, 2.2783232f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("leftArm", "yaw", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.0064883237f, 0.24045412f, 0.27007645f, 0.11671291f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("leftArm", "z", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-2.7842574f, -2.6561897f, -3.2602434f, -0.9547154f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("leftLeg", "pitch", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.58384115f, -0.15002222f, -0.22713307f, -0.18955068f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("leftLeg", "roll", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-0.16753776f, -0.010321444f, 0.020128045f, -0.104693085f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("leftLeg", "x", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{2.128652f, 1.9f, 2.9669483f, 2.9669483f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("leftLeg", "y", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{11.709705f, 12.0f, 11.914664f, 11.914664f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("leftLeg", "yaw", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-0.44690973f, 0.026839124f, -0.31745043f, -0.33424255f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("leftLeg", "z", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.5122239f, -0.1f, -1.011214f, -1.011214f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("rightArm", "pitch", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{1.1062465f, -1.8351029f, -1.611524f, -1.5825036f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("rightArm", "roll", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{2.4445407f, 0.017361503f, 0.13423392f, 0.06275279f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("rightArm", "x", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-5.6073275f, -4.4404454f, -4.3718505f, -4.4309344f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("rightArm", "y", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{2.5432692f, 2.009924f, 1.8424168f, 2.664174f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("rightArm", "yaw", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{1.3657582f, 0.21053527f, -0.23029926f, -0.60969526f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("rightArm", "z", 
            new float[]{9.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-0.27729386f, -1.3637524f, -1.4525224f, -1.5897816f}, 
            new byte[]{1, 1, 2, 3}),
        new Track("rightLeg", "pitch", 
            new float[]{9.0f, 10.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.21098581f, -0.048943143f, -0.4031274f, -0.31838214f, -0.21214078f}, 
            new byte[]{1, 3, 1, 2, 3}),
        new Track("rightLeg", "roll", 
            new float[]{9.0f, 10.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-0.03224887f, -0.0085695535f, -0.16378741f, -0.08369451f, -0.120929785f}, 
            new byte[]{1, 3, 1, 2, 3}),
        new Track("rightLeg", "x", 
            new float[]{9.0f, 10.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-1.9f, -1.9348387f, -2.3599308f, -3.2043242f, -3.2043242f}, 
            new byte[]{1, 3, 1, 2, 3}),
        new Track("rightLeg", "y", 
            new float[]{9.0f, 10.0f, 11.0f, 14.0f, 20.0f},
            new float[]{12.0f, 11.032635f, 11.192503f, 11.602335f, 11.602335f}, 
            new byte[]{1, 3, 1, 2, 3}),
        new Track("rightLeg", "yaw", 
            new float[]{9.0f, 10.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-0.25229415f, -0.00058764906f, 0.52197504f, 1.1577941f, 1.1403774f}, 
            new byte[]{1, 3, 1, 2, 3}),
        new Track("rightLeg", "z", 
            new float[]{9.0f, 10.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.1f, -1.0394094f, -0.26539117f, -0.3251197f, -0.3251197f}, 
            new byte[]{1, 3, 1, 2, 3}),
        new Track("torso", "pitch", 
            new float[]{9.0f, 10.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.23882079f, -0.008963272f, -0.2847781f, -0.32215244f, -0.17991546f}, 
            new byte[]{1, 3, 1, 2, 3}),
        new Track("torso", "roll", 
            new float[]{9.0f, 10.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.0f, 0.0052139256f, 0.010427851f, -0.17026946f, -0.032292478f}, 
            new byte[]{1, 3, 1, 2, 3}),
        new Track("torso", "x", 
            new float[]{9.0f, 10.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f}, 
            new byte[]{1, 3, 1, 2, 3}),
        new Track("torso", "y", 
            new float[]{9.0f, 10.0f, 11.0f, 14.0f, 20.0f},
            new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f}, 
            new byte[]{1, 3, 1, 2, 3}),
        new Track("torso", "yaw", 
            new float[]{9.0f, 10.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-0.32409427f, 0.02599223f, 0.66302484f, 1.2150315f, 1.232525f}, 
            new byte[]{1, 3, 1, 2, 3}),
        new Track("torso", "z", 
            new float[]{9.0f, 10.0f, 11.0f, 14.0f, 20.0f},
            new float[]{-0.044609036f, -0.065770105f, -0.065f, -0.14093594f, -0.1879146f}, 
            new byte[]{1, 3, 1, 2, 3}),
        }));
        
    }

    /**
     * Two-handed stab ending at 30, every segment on curve 3. Torso x, y and z stop at 14 and
     * every other track at 20, so those three ease back over 16 ticks: torso y at tick 22 has p =
     * 8 / 16 = 0.5, halfway from -0.025 to base.
     */
    private static void register_two_handed_stab_right() {
        register(new Clip("two_handed_stab_right", 30.0F,
                new Track[]{
                        new Track("head", "pitch", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{-0.09497477F, -0.5752370F, 0.03529363F}, new byte[]{3, 3, 3}),
                        new Track("head", "roll", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.008408482F, -0.21510279F, 0.00022935867F}, new byte[]{3, 3, 3}),
                        new Track("head", "x", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("head", "y", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("head", "yaw", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{-1.0357947F, 0.34097230F, -0.002509688F}, new byte[]{3, 3, 3}),
                        new Track("head", "z", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("leftArm", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.65506430F, -2.0401870F, -1.7239667F, -1.0413888F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.13733820F, -0.21517818F, -0.075327195F, 0.49405485F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{3.6715470F, 3.0810406F, 3.7457783F, 5.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{1.9808979F, 1.5370560F, 1.6205196F, 2.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{1.2810267F, 0.82864390F, 0.8524035F, 0.35705125F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-2.6425781F, -3.4223619F, -2.5959287F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.054040834F, 0.25209764F, 0.076710835F, -0.066724524F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.03536033F, -0.0889517F, -0.094716795F, -0.119313024F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{3.4222379F, 1.6725465F, 1.7674954F, 1.6469878F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{11.651803F, 12.045233F, 11.864024F, 11.886855F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.0264908F, 0.017471174F, -0.10106747F, -0.44822124F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.13841105F, -1.0645803F, -0.26687607F, 0.2393783F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.547213F, -1.9358218F, -1.6854069F, -1.069127F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.004860116F, 0.077041670F, -0.1269695F, -0.23760766F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-3.9776297F, -5.082658F, -4.921702F, -5.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{2.0F, 1.8634691F, 1.8426857F, 2.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.49733597F, -0.14229800F, -0.24257462F, -0.8220409F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{1.7148665F, -1.3248785F, -1.0748901F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.15053967F, -0.56542176F, -0.51845366F, 0.050502114F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.23820691F, -0.18737169F, -0.09736719F, 0.12382352F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-2.7083697F, -3.4663413F, -3.025674F, -1.7807066F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{12.154407F, 8.7117930F, 10.351378F, 11.751318F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.44258788F, 0.32849290F, 0.15216367F, -0.04571989F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.72122484F, -2.2292027F, -1.9297088F, 0.26780352F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.17404519F, -0.54105204F, -0.48231277F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.14929421F, 0.0F, -0.023864282F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "x", new float[]{9.0F, 11.0F, 14.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("torso", "y", new float[]{9.0F, 11.0F, 14.0F},
                                new float[]{0.0F, -0.1F, -0.025F}, new byte[]{3, 3, 3}),
                        new Track("torso", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.0264701F, 0.40142572F, 0.29642147F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "z", new float[]{9.0F, 11.0F, 14.0F},
                                new float[]{-0.14197694F, -0.26211128F, -0.15835889F}, new byte[]{3, 3, 3})
                }));
    }

    /**
     * Same key ticks and curves as two_handed_stab_right, and many tick-20 values, such as leftArm
     * pitch -1.0413888 and head pitch 0.03529363, equal that clip's, so both stabs reach the same
     * pose before easing to base.
     */
    private static void register_two_handed_stab_left() {
        register(new Clip("two_handed_stab_left", 30.0F,
                new Track[]{
                        new Track("head", "pitch", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{-0.011357151F, -0.58617985F, 0.03529363F}, new byte[]{3, 3, 3}),
                        new Track("head", "roll", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.10723673F, 0.22458827F, 0.00022935867F}, new byte[]{3, 3, 3}),
                        new Track("head", "x", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("head", "y", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("head", "yaw", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{1.0640837F, -0.3455670F, -0.002509688F}, new byte[]{3, 3, 3}),
                        new Track("head", "z", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("leftArm", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.17540310F, -1.6281422F, -1.7842418F, -1.0413888F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.45012100F, -1.6747011F, -1.6687332F, 0.49405485F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{3.8763928F, 5.8384027F, 5.989639F, 5.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{3.420971F, 2.9953365F, 3.5140982F, 2.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.17893326F, -0.31618437F, -0.310445F, 0.35705125F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{2.0894766F, -1.64472900F, -0.7954667F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.027116336F, -0.5956718F, -0.5956718F, -0.066724524F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.14392233F, 0.21773020F, 0.21773020F, -0.119313024F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{3.1196113F, 3.4879923F, 3.4879923F, 1.6469878F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{11.924451F, 8.9635105F, 10.146659F, 11.886855F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.33729437F, -0.33943874F, -0.33943874F, -0.44822124F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.86169136F, -2.0149598F, -2.7376719F, 0.2393783F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.72309726F, -1.6835470F, -1.6835470F, -1.069127F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.73223805F, -0.103076585F, -0.103076585F, -0.23760766F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-3.8931350F, -2.4393425F, -3.267998F, -5.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{2.467927F, 1.7452230F, 1.9626646F, 2.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.1136419F, -0.83446490F, -0.83446490F, -0.8220409F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-2.1787900F, -2.5553617F, -2.1993895F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.13294213F, 0.23673652F, 0.050502114F, 0.050502114F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.26572263F, 0.14886601F, 0.12382352F, 0.12382352F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-3.3478575F, -1.4469228F, -1.4469228F, -1.7807066F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{11.4388485F, 11.751318F, 11.751318F, 11.751318F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{1.2261490F, -0.057762764F, -0.04571989F, -0.04571989F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.36872765F, -0.96855557F, -0.96855557F, 0.26780352F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.22336192F, -0.54835075F, -0.54835075F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.24612448F, 0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "x", new float[]{9.0F, 11.0F, 14.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("torso", "y", new float[]{9.0F, 11.0F, 14.0F},
                                new float[]{-0.0041203345F, -0.096749134F, -0.022717908F}, new byte[]{3, 3, 3}),
                        new Track("torso", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{1.0624026F, -0.41032207F, -0.41032207F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "z", new float[]{9.0F, 11.0F, 14.0F},
                                new float[]{-0.107128695F, -0.28018275F, -0.14755581F}, new byte[]{3, 3, 3})
                }));
    }

    /**
     * Vertical slash to the right, ending at 30; the left arm has no tick-14 key and the left leg
     * stops at 14, so the left leg eases back over 16 ticks while other tracks run to 20. Worked
     * value: leftLeg pitch at tick 22 has p = 0.5, halfway from -0.3320733 to base.
     */
    private static void register_two_handed_slash_vertical_right() {
        register(new Clip("two_handed_slash_vertical_right", 30f, new Track[] {
                new Track("head", "pitch", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{0.5265951f, -0.20380889f, -0.69450927f, -0.53872395f}, new byte[]{3, 1, 2, 3}),
                new Track("head", "roll", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{-0.018992677f, 0.024608238f, 0.06098002f, 0.056121927f}, new byte[]{3, 1, 2, 3}),
                new Track("head", "x", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 1, 2, 3}),
                new Track("head", "y", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 1, 2, 3}),
                new Track("head", "yaw", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{-0.3558586f, -0.0970346f, -0.11381927f, -0.11804035f}, new byte[]{3, 1, 2, 3}),
                new Track("head", "z", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 1, 2, 3}),
                new Track("leftArm", "pitch", new float[]{9.0f, 11.0f, 20.0f}, new float[]{-2.2605906f, -1.2142078f, -0.6529691f}, new byte[]{3, 1, 3}),
                new Track("leftArm", "roll", new float[]{9.0f, 11.0f, 20.0f}, new float[]{-0.17363383f, 0.40001702f, 0.5724956f}, new byte[]{3, 1, 3}),
                new Track("leftArm", "x", new float[]{9.0f, 11.0f, 20.0f}, new float[]{4.0767145f, 4.058026f, 4.058026f}, new byte[]{3, 1, 3}),
                new Track("leftArm", "y", new float[]{9.0f, 11.0f, 20.0f}, new float[]{-0.5007601f, 2.1049662f, 2.1049662f}, new byte[]{3, 1, 3}),
                new Track("leftArm", "yaw", new float[]{9.0f, 11.0f, 20.0f}, new float[]{0.7901439f, 0.4653354f, 0.10103076f}, new byte[]{3, 1, 3}),
                new Track("leftArm", "z", new float[]{9.0f, 11.0f, 20.0f}, new float[]{-1.8673737f, -2.4079242f, -2.4079242f}, new byte[]{3, 1, 3}),
                new Track("leftLeg", "pitch", new float[]{9.0f, 11.0f, 14.0f}, new float[]{0.5414567f, -0.053384013f, -0.3320733f}, new byte[]{3, 1, 2}),
                new Track("leftLeg", "roll", new float[]{9.0f, 11.0f, 14.0f}, new float[]{-0.009968787f, 0.14272985f, 0.17555593f}, new byte[]{3, 1, 2}),
                new Track("leftLeg", "x", new float[]{9.0f, 11.0f, 14.0f}, new float[]{1.3794067f, 1.3728297f, 1.8967942f}, new byte[]{3, 1, 2}),
                new Track("leftLeg", "y", new float[]{9.0f, 11.0f, 14.0f}, new float[]{11.167949f, 12.084983f, 12.082723f}, new byte[]{3, 1, 2}),
                new Track("leftLeg", "yaw", new float[]{9.0f, 11.0f, 14.0f}, new float[]{-0.36169633f, -0.34391648f, -0.22065452f}, new byte[]{3, 1, 2}),
                new Track("leftLeg", "z", new float[]{9.0f, 11.0f, 14.0f}, new float[]{1.2727165f, 1.0824805f, 1.0288025f}, new byte[]{3, 1, 2}),
                new Track("rightArm", "pitch", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{-1.8773057f, -1.2295778f, -0.96098095f, -0.70211345f}, new byte[]{3, 1, 3, 3}),
                new Track("rightArm", "roll", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{0.18397102f, 0.007235214f, -0.035359394f, -0.12640476f}, new byte[]{3, 1, 3, 3}),
                new Track("rightArm", "x", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{-5.0f, -4.793127f, -4.793127f, -4.793127f}, new byte[]{3, 1, 3, 3}),
                new Track("rightArm", "y", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{2.0f, 1.5812283f, 1.5812283f, 1.5812283f}, new byte[]{3, 1, 3, 3}),
                new Track("rightArm", "yaw", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{-0.18233323f, -0.4836699f, -0.6025711f, -0.28023627f}, new byte[]{3, 1, 3, 3}),
                new Track("rightArm", "z", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{0.0f, -2.0258434f, -2.0258434f, -2.0258434f}, new byte[]{3, 1, 3, 3}),
                new Track("rightLeg", "pitch", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{0.4095412f, -0.34623197f, -0.6978353f, -0.5389169f}, new byte[]{3, 1, 2, 3}),
                new Track("rightLeg", "roll", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{0.10754676f, 0.07077925f, -0.055358436f, -0.039826326f}, new byte[]{3, 1, 2, 3}),
                new Track("rightLeg", "x", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{-1.7540057f, -2.0915654f, -2.1445997f, -2.1445997f}, new byte[]{3, 1, 2, 3}),
                new Track("rightLeg", "y", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{9.895356f, 10.283141f, 10.948072f, 10.948072f}, new byte[]{3, 1, 2, 3}),
                new Track("rightLeg", "yaw", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{-0.16286021f, 0.0711999f, 0.030609779f, 0.050932575f}, new byte[]{3, 1, 2, 3}),
                new Track("rightLeg", "z", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{-4.412472f, -2.5365293f, -1.2996007f, -1.2996007f}, new byte[]{3, 1, 2, 3}),
                new Track("torso", "pitch", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{0.545334f, -0.20384368f, -0.68796605f, -0.53493524f}, new byte[]{3, 1, 2, 3}),
                new Track("torso", "roll", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{-0.17695647f, -0.0070575005f, 0.030370014f, 0.016365824f}, new byte[]{3, 1, 2, 3}),
                new Track("torso", "x", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 1, 2, 3}),
                new Track("torso", "y", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{-0.02175673f, 0.0f, 0.0f, -0.018130606f}, new byte[]{3, 1, 2, 3}),
                new Track("torso", "yaw", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{-0.3135435f, -0.09967127f, -0.09394278f, -0.0889811f}, new byte[]{3, 1, 2, 3}),
                new Track("torso", "z", new float[]{9.0f, 11.0f, 14.0f, 20.0f}, new float[]{-0.08340081f, -0.1925f, -0.3054025f, -0.2763935f}, new byte[]{3, 1, 2, 3})
        }));
    }

    /**
     * Spin clip ending at 30; tracks start at tick 10 and stop at 17 or 18, and torso tracks carry
     * eight or nine keys. Values are interpolated as plain numbers, so torso yaw going from
     * -2.3596852 at 13 to 2.3439772 at 14 passes through about -0.007854 at tick 13.5; from tick
     * 18 the torso eases back to base over 12 ticks.
     */
    private static void register_two_handed_spin() {
        register(new Clip("two_handed_spin", 30f, new Track[] {
                new Track("head", "pitch", new float[]{10.0f, 11.0f, 16.0f, 17.0f, 18.0f}, new float[]{-0.37929395f, -0.089572504f, -0.026847817f, -0.28087842f, -0.4378418f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("head", "roll", new float[]{10.0f, 11.0f, 16.0f, 17.0f, 18.0f}, new float[]{-0.33716935f, -0.1144312f, -0.061110117f, 0.21786521f, 0.2972643f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("head", "x", new float[]{10.0f, 11.0f, 16.0f, 17.0f, 18.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("head", "y", new float[]{10.0f, 11.0f, 16.0f, 17.0f, 18.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("head", "yaw", new float[]{10.0f, 11.0f, 16.0f, 17.0f, 18.0f}, new float[]{1.1856415f, 0.41354513f, -0.005043626f, -0.21636909f, -0.21372546f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("head", "z", new float[]{10.0f, 11.0f, 16.0f, 17.0f, 18.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("leftArm", "pitch", new float[]{10.0f, 12.0f, 13.0f, 17.0f, 18.0f}, new float[]{-1.2931927f, -1.3015052f, -1.0993543f, -1.7212367f, -1.1892922f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("leftArm", "roll", new float[]{10.0f, 12.0f, 13.0f, 17.0f, 18.0f}, new float[]{1.2967932f, 1.2619158f, 1.3040771f, 0.94668025f, 1.0858753f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("leftArm", "x", new float[]{10.0f, 12.0f, 13.0f, 17.0f, 18.0f}, new float[]{5.85885f, 5.85885f, 5.19112f, 5.19112f, 4.788223f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("leftArm", "y", new float[]{10.0f, 12.0f, 13.0f, 17.0f, 18.0f}, new float[]{2.2783232f, 2.2783232f, 2.25906f, 2.25906f, 2.7312155f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("leftArm", "yaw", new float[]{10.0f, 12.0f, 13.0f, 17.0f, 18.0f}, new float[]{0.11671291f, 0.13162647f, 0.17378867f, 0.023896901f, 0.15539521f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("leftArm", "z", new float[]{10.0f, 12.0f, 13.0f, 17.0f, 18.0f}, new float[]{-0.9547154f, -0.9547154f, -2.3643708f, -2.3643708f, -1.0473993f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("leftLeg", "pitch", new float[]{10.0f, 11.0f, 12.0f, 14.0f, 16.0f, 17.0f, 18.0f}, new float[]{-0.18955068f, 0.23911989f, 0.059954703f, 0.10894269f, 0.037506446f, 0.03210568f, 0.15375465f}, new byte[]{3, 3, 3, 3, 3, 3, 3}),
                new Track("leftLeg", "roll", new float[]{10.0f, 11.0f, 12.0f, 14.0f, 16.0f, 17.0f, 18.0f}, new float[]{-0.104693085f, 0.1245543f, -0.012946412f, -0.05949823f, -0.030013219f, 0.22588219f, 0.21562804f}, new byte[]{3, 3, 3, 3, 3, 3, 3}),
                new Track("leftLeg", "x", new float[]{10.0f, 11.0f, 12.0f, 14.0f, 16.0f, 17.0f, 18.0f}, new float[]{1.9738811f, 1.9f, 2.2128758f, 2.2128758f, 2.6455083f, 2.5764942f, 2.5764942f}, new byte[]{3, 3, 3, 3, 3, 3, 3}),
                new Track("leftLeg", "y", new float[]{10.0f, 11.0f, 12.0f, 14.0f, 16.0f, 17.0f, 18.0f}, new float[]{11.852149f, 11.852149f, 11.884445f, 11.884445f, 12.006975f, 12.245616f, 12.245616f}, new byte[]{3, 3, 3, 3, 3, 3, 3}),
                new Track("leftLeg", "yaw", new float[]{10.0f, 11.0f, 12.0f, 14.0f, 16.0f, 17.0f, 18.0f}, new float[]{-0.33424255f, -0.27309778f, -0.23140253f, -0.24883854f, -0.34917203f, -0.18980132f, -0.17459908f}, new byte[]{3, 3, 3, 3, 3, 3, 3}),
                new Track("leftLeg", "z", new float[]{10.0f, 11.0f, 12.0f, 14.0f, 16.0f, 17.0f, 18.0f}, new float[]{-1.3549292f, -1.3549292f, -0.65992f, -0.65992f, -0.57149476f, 0.24810737f, 0.24810737f}, new byte[]{3, 3, 3, 3, 3, 3, 3}),
                new Track("rightArm", "pitch", new float[]{10.0f, 12.0f, 13.0f, 17.0f, 18.0f}, new float[]{-2.157641f, -2.1531787f, -1.8466318f, -1.2195398f, -0.8629952f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("rightArm", "roll", new float[]{10.0f, 12.0f, 13.0f, 17.0f, 18.0f}, new float[]{1.656075f, 1.6781968f, 1.6765996f, 1.2591939f, 1.0556998f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("rightArm", "x", new float[]{10.0f, 12.0f, 13.0f, 17.0f, 18.0f}, new float[]{-4.4331098f, -4.4331098f, -4.4331098f, -4.4331098f, -4.4331098f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("rightArm", "y", new float[]{10.0f, 12.0f, 13.0f, 17.0f, 18.0f}, new float[]{2.8649216f, 2.8649216f, 2.8649216f, 2.8649216f, 2.8649216f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("rightArm", "yaw", new float[]{10.0f, 12.0f, 13.0f, 17.0f, 18.0f}, new float[]{0.031489663f, -0.03203964f, -0.09044122f, -0.071993105f, -0.20867807f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("rightArm", "z", new float[]{10.0f, 12.0f, 13.0f, 17.0f, 18.0f}, new float[]{-1.6200092f, -1.6200092f, -1.6200092f, -1.6200092f, -1.6200092f}, new byte[]{3, 3, 3, 3, 3}),
                new Track("rightLeg", "pitch", new float[]{10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 17.0f}, new float[]{-0.21214078f, -0.39447406f, -0.5539605f, -0.85269636f, -0.9861015f, -0.44619197f, -0.41366526f}, new byte[]{3, 3, 3, 3, 3, 3, 3}),
                new Track("rightLeg", "roll", new float[]{10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 17.0f}, new float[]{-0.120929785f, -0.004931169f, 0.026657324f, 0.06049701f, 0.24582444f, 0.35707557f, 0.0446377f}, new byte[]{3, 3, 3, 3, 3, 3, 3}),
                new Track("rightLeg", "x", new float[]{10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 17.0f}, new float[]{-3.2043242f, -1.4151375f, -2.1152596f, -2.1152596f, -2.1152596f, -2.1152596f, -1.8930491f}, new byte[]{3, 3, 3, 3, 3, 3, 3}),
                new Track("rightLeg", "y", new float[]{10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 17.0f}, new float[]{11.602335f, 10.955119f, 10.999947f, 10.999947f, 10.999947f, 10.999947f, 10.581724f}, new byte[]{3, 3, 3, 3, 3, 3, 3}),
                new Track("rightLeg", "yaw", new float[]{10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 17.0f}, new float[]{1.1403774f, 0.034577504f, 0.05098763f, 0.106156856f, 0.24822645f, 0.74253184f, 0.35806668f}, new byte[]{3, 3, 3, 3, 3, 3, 3}),
                new Track("rightLeg", "z", new float[]{10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 17.0f}, new float[]{-0.3251197f, 1.4271044f, 1.3955308f, 1.3955308f, 1.3955308f, 1.3955308f, -0.94666374f}, new byte[]{3, 3, 3, 3, 3, 3, 3}),
                new Track("torso", "pitch", new float[]{10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 16.0f, 17.0f, 18.0f}, new float[]{0.014780402f, -0.046435885f, -0.030843958f, 0.0f, -0.034906626f, -0.08726646f, 0.0f, -0.24329826f, -0.3546616f}, new byte[]{3, 1, 3, 3, 3, 3, 3, 2, 3}),
                new Track("torso", "roll", new float[]{10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 16.0f, 17.0f, 18.0f}, new float[]{0.19620454f, 0.07368644f, 0.11775977f, 0.0f, -0.12217307f, 0.06981317f, 0.0f, -0.15410045f, -0.16195086f}, new byte[]{3, 1, 3, 3, 3, 3, 3, 2, 3}),
                new Track("torso", "x", new float[]{10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 17.0f, 18.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 1, 3, 3, 3, 3, 2, 3}),
                new Track("torso", "y", new float[]{10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 17.0f, 18.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -0.030154306f}, new byte[]{3, 1, 3, 3, 3, 3, 2, 3}),
                new Track("torso", "yaw", new float[]{10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 16.0f, 17.0f, 18.0f}, new float[]{1.2393076f, 0.42259586f, -0.8180304f, -2.3596852f, 2.3439772f, 0.8726647f, 0.0f, -0.26490134f, -0.2556774f}, new byte[]{3, 1, 3, 3, 3, 3, 3, 2, 3}),
                new Track("torso", "z", new float[]{10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 17.0f, 18.0f}, new float[]{0.07967925f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 1, 3, 3, 3, 3, 2, 3})
        }));
    }
}
