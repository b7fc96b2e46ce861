/*
 * Opens a 54-slot chest menu for a tamed companion entity when its owner sneaks and uses it with
 * an empty hand, and keeps that menu in step with the entity's gear, its Curios slots and a
 * storage list kept in the entity's persistent data. tryOpen builds a Session around a cached
 * SimpleContainer, fills the gear and curio mirror slots and opens the menu through a MenuProvider
 * proxy. tick must then be called on each tick of the entity: it syncs both directions, and once
 * the menu is gone it saves and drops the session. Storage is saved on each container change and
 * every 20 open ticks, and is loaded once when the container is first created. Every game type is
 * reached through reflection helpers that match methods by name or signature, and failures are
 * swallowed, so callers only ever see false or nothing.
 */
package com.galraren.compat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import java.util.WeakHashMap;

public final class LoveCraftInventoryCompat {
    /**
     * Key under the entity's persistent compound where the storage ListTag lives; loadStorage and
     * saveStorage both read or write under it.
     */
    private static final String NBT_KEY = "LumenCompanionInventory";

    // UI layout: slots 0-5 mirror equipment, 6-53 are storage, curios take over from 27 onward
    private static final int SIZE = 54;
    /**
     * Slots below this mirror EQUIPMENT in index order, so slot 0 is the main hand and slot 5 the
     * feet.
     */
    static final int STORAGE_START = 6;
    /**
     * Curio mirrors take slots from here up to CURIO_END - 1, so at most 27 curio slots can be
     * shown; populateCurios stops at the limit.
     */
    static final int CURIO_START = 27;
    static final int CURIO_END = 54;

    /**
     * Each name goes to Enum.valueOf on EquipmentSlot. The array index is also the UI slot and the
     * index into Session.gearFingerprint.
     */
    private static final String[] EQUIPMENT = new String[] { "MAINHAND", "OFFHAND", "HEAD", "CHEST", "LEGS", "FEET" };
    /**
     * Ranking that getCuriosView uses to order slot types; an identifier not in this list ranks
     * after all of these.
     */
    private static final List<String> CURIO_ORDER = Arrays.asList("back", "body", "belt", "bracelet", "charm", "curio", "hands", "head", "necklace", "ring");

    /**
     * Keyed weakly by entity, so a container and its loaded storage are reused across openings for
     * as long as the entity object is reachable.
     */
    private static final Map<Object, Object> CONTAINERS = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Holds a session only between a tryOpen that opened a menu and the tick that finds the menu
     * closed.
     */
    private static final Map<Object, Session> SESSIONS = Collections.synchronizedMap(new WeakHashMap<>());
    /**
     * Records the entities whose cached container already carries the save listener, so reopening
     * does not add a second one.
     */
    private static final Set<Object> LISTENER_INSTALLED = Collections.newSetFromMap(new WeakHashMap<>());

    private LoveCraftInventoryCompat() {}

    /**
     * Returns true when the interaction is handled: on the client once the checks pass, and on the
     * server once the menu is open. The checks run in order: companion class, tame, owner,
     * sneaking, empty hand. Any exception yields false.
     */
    public static boolean tryOpen(Object entity, Object player, Object hand) {
        try {
            if (!isLoveCraftCompanion(entity) || player == null || hand == null) {
                return false;
            }
            if (!bool(invokeAny(entity, new String[] { "m_21824_", "isTame" }))) {
                return false;
            }
            // Only an explicit false rejects. When no matching method exists, invokeAny returns
            // null and the owner check is passed.
            Object ownedBy = invokeAny(entity, new String[] { "m_21830_", "isOwnedBy" }, player);
            if (ownedBy instanceof Boolean b && !b) {
                return false;
            }
            if (!bool(invokeAny(player, new String[] { "m_6144_", "isShiftKeyDown" }))) {
                return false;
            }
            Object stack = invokeAny(player, new String[] { "m_21120_", "getItemInHand" }, hand);
            // A missing stack also refuses, so the menu opens only for a hand whose stack reports
            // empty.
            if (stack == null || !bool(invokeAny(stack, new String[] { "m_41619_", "isEmpty" }))) {
                return false;
            }

            Object level = invokeAny(entity, new String[] { "m_9236_", "level" });
            // The client side reports the interaction as handled but builds nothing. The
            // container, session and menu are made only where isClientSide is not true, which
            // includes the case where no level is found.
            if (level != null && bool(invokeAny(level, new String[] { "m_5776_", "isClientSide" }))) {
                return true;
            }

            Object container = getOrCreateContainer(entity);
            if (container == null) {
                return false;
            }

            // The listener goes on the container before the mirrors are written, so it is already
            // in place for those writes.
            installSaveListener(entity, container);
            // The new session's fingerprints and curio list are filled by the two populate calls
            // before the session is registered.
            Session session = new Session(entity, player, container);
            populateEquipment(entity, container, session);
            populateCurios(entity, container, session);
            // The provider closes over the session, so the menu it builds is stored back into
            // session.menu.
            Object menuProvider = makeMenuProvider(entity, session);
            if (menuProvider == null) {
                return false;
            }

            // Registered before opening, so a save that fires while the menu is being built
            // already skips the curio slots.
            SESSIONS.put(entity, session);
            Object result = openMenu(player, menuProvider);
            // The preferred openMenu returns an OptionalInt, which is non-null even when empty.
            // session.menu covers the fallback method, whose void or null result comes back as
            // null.
            if (result != null || session.menu != null) {
                return true;
            }
            // Without a menu the session is dropped, but the container stays cached with the
            // mirrors already written into it.
            SESSIONS.remove(entity);
            return false;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Does nothing unless a session is registered for the entity. While the menu is open it syncs
     * gear and curios on each call and saves storage every twentieth call.
     */
    public static void tick(Object entity) {
        try {
            if (!isLoveCraftCompanion(entity)) {
                return;
            }
            Session session = SESSIONS.get(entity);
            if (session == null) {
                return;
            }
            if (!isMenuStillOpen(session)) {
                // Storage is saved one last time when the menu closes, before the session is
                // dropped. Otherwise edits made since the last periodic save would be lost. The
                // curio mirrors are synced and then cleared, so the cached container holds only
                // storage.
                syncCurios(session);
                for (CurioRef ref : session.curios) setContainerItem(session.container, ref.uiSlot, emptyStack());
                // The session is still in SESSIONS at this point, so saveStorage still leaves the
                // curio slots out.
                saveStorage(entity, session.container);
                SESSIONS.remove(entity);
                return;
            }
            syncEquipment(session);
            syncCurios(session);
            session.ticks++;
            // ticks counts only calls made while the menu is open, so the periodic saves come 20,
            // 40, 60 calls after opening, on top of the listener's saves.
            if ((session.ticks % 20) == 0) {
                saveStorage(entity, session.container);
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Matches two exact runtime class names or one package prefix; a subclass of either exact
     * class does not match.
     */
    static boolean isLoveCraftCompanion(Object entity) {
        if (entity == null) return false;
        String cls = entity.getClass().getName();
        return "com.example.boymod.BoyfriendEntity".equals(cls)
                || "com.example.cringymod.GirlfriendEntity".equals(cls)
                || cls.startsWith("com.github.justinwon777.humancompanions.");
    }

    /**
     * Created and loaded only once per entity. Later calls return the cached container even after
     * a menu closed, so the next menu shows its in-memory contents rather than the saved list.
     */
    private static Object getOrCreateContainer(Object entity) throws Exception {
        Object existing = CONTAINERS.get(entity);
        if (existing != null) return existing;
        Class<?> simpleContainerClass = Class.forName("net.minecraft.world.SimpleContainer");
        Object container = simpleContainerClass.getConstructor(int.class).newInstance(SIZE);
        // Loading runs before the container is cached and before any listener is added, so placing
        // the loaded stacks triggers no save.
        loadStorage(entity, container);
        CONTAINERS.put(entity, container);
        return container;
    }

    private static void loadStorage(Object entity, Object container) {
        try {
            Object persistent = getPersistentData(entity);
            if (persistent == null) return;
            Object listTag = compoundGetTag(persistent, NBT_KEY);
            // A missing tag, or a tag of any other type, leaves storage empty.
            if (listTag == null || !"net.minecraft.nbt.ListTag".equals(listTag.getClass().getName())) return;
            // Each stack goes back into the slot saveStorage wrote beside it. The container's own
            // fromTag would re-add them from slot 0, where the gear and curio mirrors overwrite
            // them. A list saved without slots fills the storage slots in order.
            Method stackOf = findMethod(Class.forName("net.minecraft.world.item.ItemStack"), false, m ->
                    Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1
                            && m.getParameterTypes()[0].getName().equals("net.minecraft.nbt.CompoundTag")
                            && m.getReturnType().getName().equals("net.minecraft.world.item.ItemStack"));
            // stackOf is the first public static ItemStack factory taking a CompoundTag; without
            // one nothing is loaded.
            if (stackOf == null) return;
            int size = ((Number) invokeAny(listTag, new String[] { "size" })).intValue();
            for (int i = 0; i < size; i++) {
                Object entry = invokeAny(listTag, new String[] { "m_128728_", "getCompound" }, i);
                // A missing Slot key reads as 0 through CompoundTag.getInt, so such entries take
                // the branch below and fill slots 6, 7, 8 and on in list order.
                int slot = ((Number) invokeAny(entry, new String[] { "m_128451_", "getInt" }, "Slot")).intValue();
                // With every storage slot full this yields SIZE, and the check below then drops
                // the stack.
                if (slot < STORAGE_START) slot = firstEmptyStorageSlot(container, 0, 0);
                // A Slot of 54 or more is skipped, and a repeated Slot overwrites the stack placed
                // there earlier.
                if (slot < SIZE) setContainerItem(container, slot, stackOf.invoke(null, entry));
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Copies storage without the curio mirrors into a scratch container, serializes it with that
     * container's own list method, adds a Slot to each entry and replaces the list under NBT_KEY.
     */
    private static void saveStorage(Object entity, Object container) {
        try {
            Object persistent = getPersistentData(entity);
            if (persistent == null || container == null) return;
            Class<?> simpleContainerClass = Class.forName("net.minecraft.world.SimpleContainer");
            // A fresh container keeps slots 0-5 and the skipped curio slots empty, so the list
            // leaves them out.
            Object storageOnly = simpleContainerClass.getConstructor(int.class).newInstance(SIZE);
            // Curio slots belong to the Curios inventory and must not be persisted as storage
            Set<Integer> curioSlots = new HashSet<>();
            Session session = SESSIONS.get(entity);
            if (session != null) {
                for (CurioRef ref : session.curios) {
                    curioSlots.add(ref.uiSlot);
                }
            }
            for (int i = STORAGE_START; i < SIZE; i++) {
                if (!curioSlots.contains(i)) {
                    setContainerItem(storageOnly, i, getContainerItem(container, i));
                }
            }
            Method createTag = findMethod(storageOnly.getClass(), false, m ->
                    m.getParameterCount() == 0 && m.getReturnType().getName().equals("net.minecraft.nbt.ListTag"));
            // createTag is the first public no-argument method returning a ListTag; without one
            // nothing is written and the old list stays.
            if (createTag == null) return;
            Object listTag = createTag.invoke(storageOnly);
            // createTag lists the non-empty stacks in slot order but without their slots, so each
            // entry is given its slot for loadStorage.
            int entry = 0;
            // Walks the same slot order over the same non-empty test. For example, with stacks
            // only in slots 6 and 30, entry 0 gets Slot 6 and entry 1 gets Slot 30.
            for (int i = STORAGE_START; i < SIZE; i++) {
                if (isEmptyStack(getContainerItem(storageOnly, i))) continue;
                Object compound = invokeAny(listTag, new String[] { "m_128728_", "getCompound" }, entry++);
                invokeAny(compound, new String[] { "m_128405_", "putInt" }, "Slot", i);
            }
            // Written only after every entry has its Slot, replacing whatever list was stored
            // before.
            compoundPutTag(persistent, NBT_KEY, listTag);
        } catch (Throwable ignored) {}
    }

    /**
     * Tries a method named getPersistentData first. Otherwise it takes the first no-argument
     * CompoundTag method, searching up the class hierarchy, whose name contains "persistent". It
     * returns null when neither is found or the call fails.
     */
    private static Object getPersistentData(Object entity) {
        try {
            Method m = findByNames(entity.getClass(), new String[] { "getPersistentData" }, 0);
            if (m != null) return m.invoke(entity);

            m = findMethod(entity.getClass(), true, mm ->
                    mm.getParameterCount() == 0
                            && mm.getReturnType().getName().equals("net.minecraft.nbt.CompoundTag")
                            && mm.getName().toLowerCase(Locale.ROOT).contains("persistent"));
            return m == null ? null : m.invoke(entity);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Uses the first public method taking a String and returning a Tag; returns null when none
     * exists.
     */
    private static Object compoundGetTag(Object compound, String key) throws Exception {
        Method m = findMethod(compound.getClass(), false, mm ->
                mm.getParameterCount() == 1 && mm.getParameterTypes()[0] == String.class
                        && mm.getReturnType().getName().equals("net.minecraft.nbt.Tag"));
        return m == null ? null : m.invoke(compound, key);
    }

    /**
     * Uses the first public two-argument method taking a String and a Tag; does nothing when none
     * exists.
     */
    private static void compoundPutTag(Object compound, String key, Object tag) throws Exception {
        Method m = findMethod(compound.getClass(), false, mm ->
                mm.getParameterCount() == 2 && mm.getParameterTypes()[0] == String.class
                        && mm.getParameterTypes()[1].getName().equals("net.minecraft.nbt.Tag"));
        if (m != null) m.invoke(compound, key, tag);
    }

    /**
     * Adds at most one listener per entity; the listener saves storage on each change the
     * container reports, including moves made in the UI.
     */
    private static void installSaveListener(Object entity, Object container) {
        try {
            if (LISTENER_INSTALLED.contains(entity)) return;
            Class<?> listenerClass = Class.forName("net.minecraft.world.ContainerListener");
            // The listener holds the entity weakly: the container it is added to is a value of the
            // weak CONTAINERS map, which would otherwise keep its own key alive.
            WeakReference<Object> entityRef = new WeakReference<>(entity);
            // Object methods go to objectMethod. Any other listener method triggers a full save,
            // whatever its arguments.
            Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[] { listenerClass }, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) return objectMethod(proxy, method, args);
                Object owner = entityRef.get();
                // After the entity object is collected, the listener does nothing.
                if (owner != null) saveStorage(owner, container);
                return null;
            });
            Method addListener = findMethod(container.getClass(), false, m ->
                    m.getParameterCount() == 1
                            && m.getParameterTypes()[0].getName().equals("net.minecraft.world.ContainerListener"));
            if (addListener != null) {
                addListener.invoke(container, listener);
                // Marked only after the add succeeds, so a failed attempt is tried again on the
                // next open.
                LISTENER_INSTALLED.add(entity);
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Copies each slot's current stack into UI slot i and records its fingerprint as the baseline
     * for syncEquipment; a failure on one slot leaves the others unaffected.
     */
    private static void populateEquipment(Object entity, Object container, Session session) {
        for (int i = 0; i < EQUIPMENT.length; i++) {
            try {
                Object stack = getEquipment(entity, EQUIPMENT[i]);
                setContainerItem(container, i, stack == null ? emptyStack() : stack);
                session.gearFingerprint[i] = fingerprint(stack);
            } catch (Throwable ignored) {}
        }
    }

    // Whichever side changed since the last tick wins; UI changes take priority over entity changes
    private static void syncEquipment(Session session) {
        // Example: the baseline for slot 2 is a helmet. The player drags it out, so the container
        // fingerprint becomes "<empty>" and the entity's head slot is emptied. If instead only the
        // entity's helmet changed, the new one is copied into UI slot 2.
        for (int i = 0; i < EQUIPMENT.length; i++) {
            try {
                Object containerStack = getContainerItem(session.container, i);
                Object entityStack = getEquipment(session.entity, EQUIPMENT[i]);
                String containerFp = fingerprint(containerStack);
                String entityFp = fingerprint(entityStack);
                String previousFp = session.gearFingerprint[i];
                // When both sides changed since the last tick, this branch runs and the
                // entity-side change is overwritten.
                if (!Objects.equals(containerFp, previousFp)) {
                    setEquipment(session.entity, EQUIPMENT[i], containerStack);
                    session.gearFingerprint[i] = containerFp;
                } else if (!Objects.equals(entityFp, previousFp)) {
                    setContainerItem(session.container, i, entityStack == null ? emptyStack() : entityStack);
                    session.gearFingerprint[i] = entityFp;
                }
            } catch (Throwable ignored) {}
        }
    }

    /**
     * The name must match an EquipmentSlot constant exactly, or valueOf throws and the caller
     * skips that slot for this tick.
     */
    private static Object equipmentSlot(String name) throws Exception {
        Class<?> equipmentSlot = Class.forName("net.minecraft.world.entity.EquipmentSlot");
        return Enum.valueOf(equipmentSlot.asSubclass(Enum.class), name);
    }

    private static Object getEquipment(Object entity, String slotName) throws Exception {
        Object slot = equipmentSlot(slotName);
        // The lookup matches on argument type, so the enum constant itself has to be passed as the
        // argument.
        Method getItemBySlot = findCompatibleMethod(entity.getClass(), new String[] { "m_6844_", "getItemBySlot" }, slot);
        return getItemBySlot == null ? null : getItemBySlot.invoke(entity, slot);
    }

    private static void setEquipment(Object entity, String slotName, Object stack) throws Exception {
        Object slot = equipmentSlot(slotName);
        // A null stack passes the type check for any parameter, and the call then receives the
        // empty stack instead.
        Method setItemBySlot = findCompatibleMethod(entity.getClass(), new String[] { "m_8061_", "setItemSlot" }, slot, stack);
        if (setItemBySlot != null) {
            setItemBySlot.invoke(entity, slot, stack == null ? emptyStack() : stack);
        }
    }

    /**
     * Assigns curio refs to UI slots from 27 on, in view order, and records their fingerprints.
     * Only refs given a slot join session.curios, which drive both syncCurios and the save-time
     * exclusion.
     */
    private static void populateCurios(Object entity, Object container, Session session) {
        try {
            CuriosView view = getCuriosView(entity);
            if (view == null) return;

            int slot = CURIO_START;
            // curioEnd is one past the last slot the curios will take. Displaced stored items are
            // never moved inside that range. For example, with 4 refs, slots 27-30 are reserved
            // and an item in 27 moves to the first empty slot in 6-26 or 31-53.
            int curioEnd = Math.min(CURIO_END, CURIO_START + view.refs.size());
            for (CurioRef ref : view.refs) {
                if (slot >= CURIO_END) break;
                // A stored item in a slot that a curio now takes moves to the first empty storage
                // slot. With none free, this curio and the later ones are left out of the UI.
                Object stored = getContainerItem(container, slot);
                if (!isEmptyStack(stored)) {
                    int free = firstEmptyStorageSlot(container, CURIO_START, curioEnd);
                    // The displaced item then stays where it is, and this ref and all later ones
                    // get no UI slot.
                    if (free >= SIZE) break;
                    setContainerItem(container, free, stored);
                }
                ref.uiSlot = slot;
                Object stack = ref.get();
                setContainerItem(container, slot, stack == null ? emptyStack() : stack);
                ref.fingerprint = fingerprint(stack);
                session.curios.add(ref);
                slot++;
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Same rule as syncEquipment: the UI side wins when both changed. CurioRef.set writes through
     * the Curios handler where it can.
     */
    private static void syncCurios(Session session) {
        for (CurioRef ref : session.curios) {
            try {
                Object containerStack = getContainerItem(session.container, ref.uiSlot);
                Object realStack = ref.get();
                String containerFp = fingerprint(containerStack);
                String realFp = fingerprint(realStack);
                String previousFp = ref.fingerprint;
                if (!Objects.equals(containerFp, previousFp)) {
                    ref.set(containerStack);
                    ref.fingerprint = containerFp;
                } else if (!Objects.equals(realFp, previousFp)) {
                    setContainerItem(session.container, ref.uiSlot, realStack == null ? emptyStack() : realStack);
                    ref.fingerprint = realFp;
                }
            } catch (Throwable ignored) {}
        }
    }

    /**
     * Finds the first static one-argument getCuriosInventory on CuriosApi, reads the handler's map
     * from slot type to stacks handler, and expands it into one CurioRef per slot. Returns null
     * when the Curios classes are absent, when no inventory is present or when any step fails.
     */
    private static CuriosView getCuriosView(Object entity) {
        try {
            Class<?> curiosApi = Class.forName("top.theillusivec4.curios.api.CuriosApi");
            Method getCuriosInventory = null;
            for (Method m : curiosApi.getMethods()) {
                if (Modifier.isStatic(m.getModifiers())
                        && m.getName().equals("getCuriosInventory")
                        && m.getParameterCount() == 1) {
                    getCuriosInventory = m;
                    break;
                }
            }
            if (getCuriosInventory == null) return null;
            Object optional = getCuriosInventory.invoke(null, entity);
            // Any return value other than an Optional is treated as having no curios.
            if (!(optional instanceof Optional<?> op)) return null;
            Object handler = op.orElse(null);
            if (handler == null) return null;

            Method getCurios = findByNames(handler.getClass(), new String[] { "getCurios" }, 0);
            if (getCurios == null) return null;
            Object raw = getCurios.invoke(handler);
            if (!(raw instanceof Map<?, ?> map)) return null;

            List<String> keys = new ArrayList<>();
            for (Object key : map.keySet()) {
                if (key != null) keys.add(key.toString());
            }
            // Known slot types first in a fixed order, unknown ones alphabetically after them
            keys.sort((a, b) -> {
                // Example: "mystery", "back", "ring" rank 1000, 0 and 9, so they sort as back,
                // ring, mystery.
                int ia = CURIO_ORDER.indexOf(a);
                int ib = CURIO_ORDER.indexOf(b);
                if (ia < 0) ia = 1000;
                if (ib < 0) ib = 1000;
                int cmp = Integer.compare(ia, ib);
                return cmp != 0 ? cmp : a.compareTo(b);
            });

            List<CurioRef> refs = new ArrayList<>();
            for (String identifier : keys) {
                // Looks up each entry by the string form of its key, so entries are found only
                // when the map's keys are those strings.
                Object stacksHandler = map.get(identifier);
                if (stacksHandler == null) continue;
                Method getStacks = findByNames(stacksHandler.getClass(), new String[] { "getStacks" }, 0);
                if (getStacks == null) continue;
                Object stacks = getStacks.invoke(stacksHandler);
                if (stacks == null) continue;
                Method getSlots = findByNames(stacks.getClass(), new String[] { "getSlots" }, 0);
                if (getSlots == null) continue;
                // Each index from 0 to slots - 1 becomes one ref; a type with zero slots adds
                // none.
                int slots = ((Number) getSlots.invoke(stacks)).intValue();
                for (int i = 0; i < slots; i++) {
                    refs.add(new CurioRef(handler, identifier, i, stacks));
                }
            }
            return new CuriosView(refs);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * The proxy answers the no-argument Component method with the title. The three-argument menu
     * factory builds the chest menu over the session container and stores it in session.menu. Any
     * other method gets a default value. Returns null if MenuProvider cannot be loaded.
     */
    private static Object makeMenuProvider(Object entity, Session session) {
        try {
            Class<?> menuProviderClass = Class.forName("net.minecraft.world.MenuProvider");
            return Proxy.newProxyInstance(menuProviderClass.getClassLoader(), new Class<?>[] { menuProviderClass }, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) return objectMethod(proxy, method, args);
                if (method.getParameterCount() == 0 && method.getReturnType().getName().equals("net.minecraft.network.chat.Component")) {
                    return literalComponent("Companion Gear / Storage / Curios");
                }
                // Only the first two arguments are used, as the container id and the player
                // inventory.
                if (method.getParameterCount() == 3 && method.getReturnType().getName().contains("AbstractContainerMenu")) {
                    Object menu = createLargestChestMenu(args[0], args[1], session.container);
                    session.menu = menu;
                    return menu;
                }
                // Primitive-returning methods get false or 0, because a null returned for a
                // primitive return type would throw from the proxy.
                if (method.getReturnType() == boolean.class) return false;
                if (method.getReturnType() == int.class) return 0;
                return null;
            });
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Returns the result of the first public static String-to-Component factory that does not
     * throw, or null when none works.
     */
    private static Object literalComponent(String text) throws Exception {
        Class<?> component = Class.forName("net.minecraft.network.chat.Component");
        for (Method m : component.getMethods()) {
            if (Modifier.isStatic(m.getModifiers())
                    && m.getParameterCount() == 1
                    && m.getParameterTypes()[0] == String.class
                    && component.isAssignableFrom(m.getReturnType())) {
                try { return m.invoke(null, text); } catch (Throwable ignored) {}
            }
        }
        return null;
    }

    // Tries every static ChestMenu factory and keeps the one exposing the most slots
    private static Object createLargestChestMenu(Object containerId, Object inventory, Object container) throws Exception {
        // Each matching factory is invoked and the slots of its menu are counted; menus that are
        // built but not chosen are simply discarded.
        Class<?> chestMenu = Class.forName("net.minecraft.world.inventory.ChestMenu");
        Object best = null;
        int bestSlots = -1;
        for (Method m : chestMenu.getMethods()) {
            if (!Modifier.isStatic(m.getModifiers())) continue;
            if (!chestMenu.isAssignableFrom(m.getReturnType())) continue;
            if (m.getParameterCount() != 3) continue;
            Class<?>[] p = m.getParameterTypes();
            // The player inventory and the container must be instances of the factory's parameter
            // types, so factories built for other inputs are skipped.
            if (p[0] != int.class || !p[1].isInstance(inventory) || !p[2].isInstance(container)) continue;
            try {
                Object menu = m.invoke(null, ((Number) containerId).intValue(), inventory, container);
                int slots = countMenuSlots(menu);
                // A later factory must expose strictly more slots to replace the earlier one, so
                // ties keep the first menu built.
                if (slots > bestSlots) {
                    best = menu;
                    bestSlots = slots;
                }
            } catch (Throwable ignored) {}
        }
        return best;
    }

    /**
     * Returns the size of the first List field, searching from the concrete class up, whose first
     * element's class name ends in ".Slot". Returns -1 for a null menu or when no such list is
     * found.
     */
    private static int countMenuSlots(Object menu) {
        if (menu == null) return -1;
        Class<?> cls = menu.getClass();
        while (cls != null) {
            for (Field f : cls.getDeclaredFields()) {
                if (List.class.isAssignableFrom(f.getType())) {
                    try {
                        f.setAccessible(true);
                        Object value = f.get(menu);
                        if (!(value instanceof List<?> list)) continue;
                        // Empty lists are passed over, so a menu whose slot list is empty counts
                        // as -1.
                        if (!list.isEmpty() && list.get(0) != null && list.get(0).getClass().getName().endsWith(".Slot")) {
                            return list.size();
                        }
                    } catch (Throwable ignored) {}
                }
            }
            cls = cls.getSuperclass();
        }
        return -1;
    }

    /**
     * Prefers a one-argument method that accepts a MenuProvider and returns OptionalInt. Otherwise
     * it takes any one-argument method whose parameter type is exactly MenuProvider. Returns null
     * when neither exists or the call fails.
     */
    private static Object openMenu(Object player, Object menuProvider) {
        try {
            Class<?> menuProviderClass = Class.forName("net.minecraft.world.MenuProvider");
            Method openMenu = findMethod(player.getClass(), true, m ->
                    m.getParameterCount() == 1
                            && m.getParameterTypes()[0].isAssignableFrom(menuProviderClass)
                            && m.getReturnType() == OptionalInt.class);
            if (openMenu == null) {
                openMenu = findMethod(player.getClass(), true, m ->
                        m.getParameterCount() == 1
                                && m.getParameterTypes()[0].getName().equals("net.minecraft.world.MenuProvider"));
            }
            return openMenu == null ? null : openMenu.invoke(player, menuProvider);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * The menu counts as open while some field of the player, declared with a type name containing
     * "AbstractContainerMenu", holds this very menu instance. Without a menu, this returns false,
     * so tick closes the session at once.
     */
    private static boolean isMenuStillOpen(Session session) {
        if (session.menu == null || session.player == null) return false;
        Class<?> cls = session.player.getClass();
        while (cls != null) {
            for (Field field : cls.getDeclaredFields()) {
                if (field.getType().getName().contains("AbstractContainerMenu")) {
                    try {
                        field.setAccessible(true);
                        if (field.get(session.player) == session.menu) return true;
                    } catch (Throwable ignored) {}
                }
            }
            cls = cls.getSuperclass();
        }
        return false;
    }

    /**
     * Uses the first public one-int method returning an ItemStack; returns null when none exists.
     */
    private static Object getContainerItem(Object container, int slot) throws Exception {
        Method getItem = findMethod(container.getClass(), false, m ->
                m.getParameterCount() == 1
                        && m.getParameterTypes()[0] == int.class
                        && m.getReturnType().getName().equals("net.minecraft.world.item.ItemStack"));
        return getItem == null ? null : getItem.invoke(container, slot);
    }

    /**
     * null becomes the empty stack. The method must take an int and a type accepting the stack and
     * return void; when none matches, the call does nothing.
     */
    private static void setContainerItem(Object container, int slot, Object stack) throws Exception {
        if (stack == null) stack = emptyStack();
        Object finalStack = stack;
        Method setItem = findMethod(container.getClass(), false, m ->
                m.getParameterCount() == 2
                        && m.getParameterTypes()[0] == int.class
                        && m.getParameterTypes()[1].isInstance(finalStack)
                        && m.getReturnType() == void.class);
        if (setItem != null) setItem.invoke(container, slot, stack);
    }

    /**
     * Returns the first static ItemStack-typed field, checking public fields before declared ones;
     * the caller relies on that field being the shared empty stack.
     */
    private static Object emptyStack() throws Exception {
        Class<?> itemStack = Class.forName("net.minecraft.world.item.ItemStack");
        for (Field f : itemStack.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == itemStack) {
                return f.get(null);
            }
        }
        for (Field f : itemStack.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == itemStack) {
                f.setAccessible(true);
                return f.get(null);
            }
        }
        return null;
    }

    /**
     * null counts as empty; a stack whose isEmpty cannot be found counts as not empty.
     */
    private static boolean isEmptyStack(Object stack) throws Exception {
        return stack == null || bool(invokeAny(stack, new String[] { "m_41619_", "isEmpty" }));
    }

    // The first empty storage slot outside skipFrom..skipTo-1, or SIZE when there is none.
    private static int firstEmptyStorageSlot(Object container, int skipFrom, int skipTo) throws Exception {
        // Example: with skipFrom 27 and skipTo 31, slots 6-26 full and 27 empty, slots 27-30 are
        // skipped and 31 is tested next. Called with 0 and 0, nothing is skipped.
        int free = STORAGE_START;
        while (free < SIZE && ((free >= skipFrom && free < skipTo) || !isEmptyStack(getContainerItem(container, free)))) free++;
        return free;
    }

    /**
     * Joins the Item's identity hash, the count, the tag and toString into one value that is only
     * compared for change. Null and empty stacks map to different values, and if reading fails,
     * toString alone is used.
     */
    private static String fingerprint(Object stack) {
        if (stack == null) return "<null>";
        try {
            if (bool(invokeAny(stack, new String[] { "m_41619_", "isEmpty" }))) return "<empty>";
            Object item = invokeAny(stack, new String[] { "m_41720_", "getItem" });
            Object count = invokeAny(stack, new String[] { "m_41613_", "getCount" });
            Object tag = invokeAny(stack, new String[] { "m_41783_", "getTag" });
            return System.identityHashCode(item) + ":" + count + ":" + tag + ":" + stack.toString();
        } catch (Throwable t) {
            return stack.toString();
        }
    }

    /**
     * Any value other than Boolean.TRUE, including null, counts as false.
     */
    private static boolean bool(Object value) {
        return Boolean.TRUE.equals(value);
    }

    /**
     * Returns null both for a null target and when no method matches, so callers cannot tell a
     * missing method from a null result.
     */
    private static Object invokeAny(Object target, String[] names, Object... args) throws Exception {
        if (target == null) return null;
        Method m = findCompatibleMethod(target.getClass(), names, args);
        return m == null ? null : m.invoke(target, args);
    }

    /**
     * Searches declared methods up the class hierarchy first, private ones included, then the
     * public methods. The first name and parameter-count match wins, whatever its parameter types.
     */
    private static Method findByNames(Class<?> cls, String[] names, int paramCount) {
        Set<String> wanted = new HashSet<>(Arrays.asList(names));
        Class<?> c = cls;
        while (c != null) {
            for (Method m : c.getDeclaredMethods()) {
                if (wanted.contains(m.getName()) && m.getParameterCount() == paramCount) {
                    try { m.setAccessible(true); } catch (Throwable ignored) {}
                    return m;
                }
            }
            c = c.getSuperclass();
        }
        for (Method m : cls.getMethods()) {
            if (wanted.contains(m.getName()) && m.getParameterCount() == paramCount) return m;
        }
        return null;
    }

    /**
     * Same search order as findByNames, but parameter types must also accept the given arguments.
     */
    private static Method findCompatibleMethod(Class<?> cls, String[] names, Object... args) {
        Set<String> wanted = new HashSet<>(Arrays.asList(names));
        Class<?> c = cls;
        while (c != null) {
            for (Method m : c.getDeclaredMethods()) {
                if (wanted.contains(m.getName()) && m.getParameterCount() == args.length && compatible(m.getParameterTypes(), args)) {
                    try { m.setAccessible(true); } catch (Throwable ignored) {}
                    return m;
                }
            }
            c = c.getSuperclass();
        }
        for (Method m : cls.getMethods()) {
            if (wanted.contains(m.getName()) && m.getParameterCount() == args.length && compatible(m.getParameterTypes(), args)) return m;
        }
        return null;
    }

    /**
     * A null argument matches any parameter. Primitives are compared in boxed form, so an int
     * parameter accepts an Integer 5 through Integer.class.isInstance.
     */
    private static boolean compatible(Class<?>[] params, Object[] args) {
        for (int i = 0; i < params.length; i++) {
            Object arg = args[i];
            if (arg == null) continue;
            Class<?> p = wrap(params[i]);
            if (!p.isInstance(arg)) return false;
        }
        return true;
    }

    private static Class<?> wrap(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == boolean.class) return Boolean.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == long.class) return Long.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return c;
    }

    /**
     * With includeDeclaredMethods it searches only declared methods up the hierarchy. Otherwise it
     * checks public methods, then the class's own declared methods, and returns the first the
     * filter accepts or null.
     */
    private static Method findMethod(Class<?> cls, boolean includeDeclaredMethods, MethodFilter filter) {
        if (includeDeclaredMethods) {
            Class<?> c = cls;
            while (c != null) {
                for (Method m : c.getDeclaredMethods()) {
                    if (filter.accept(m)) {
                        try { m.setAccessible(true); } catch (Throwable ignored) {}
                        return m;
                    }
                }
                c = c.getSuperclass();
            }
            return null;
        }
        for (Method m : cls.getMethods()) {
            if (filter.accept(m)) return m;
        }
        for (Method m : cls.getDeclaredMethods()) {
            if (filter.accept(m)) {
                try { m.setAccessible(true); } catch (Throwable ignored) {}
                return m;
            }
        }
        return null;
    }

    private interface MethodFilter {
        boolean accept(Method method);
    }

    /**
     * Gives proxies identity semantics: equals is true only for the same proxy instance, and
     * hashCode is the identity hash.
     */
    private static Object objectMethod(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("toString")) return "LumenCompanionInventoryProxy";
        if (name.equals("hashCode")) return System.identityHashCode(proxy);
        if (name.equals("equals")) return proxy == (args == null ? null : args[0]);
        return null;
    }

    /**
     * State for one open menu: who opened it, the container it shows, the menu instance, and the
     * baselines the sync methods compare against.
     */
    private static final class Session {
        final Object entity;
        final Object player;
        final Object container;
        /**
         * Set by the menu provider proxy when the menu is built, and read by tryOpen and
         * isMenuStillOpen.
         */
        volatile Object menu;
        /**
         * Last agreed fingerprint per EQUIPMENT index, filled by populateEquipment and updated by
         * syncEquipment.
         */
        final String[] gearFingerprint = new String[EQUIPMENT.length];
        final List<CurioRef> curios = new ArrayList<>();
        /**
         * Counts tick calls made while the menu is open and drives the 20-tick save.
         */
        int ticks;

        Session(Object entity, Object player, Object container) {
            this.entity = entity;
            this.player = player;
            this.container = container;
        }
    }

    private static final class CuriosView {
        final List<CurioRef> refs;

        CuriosView(List<CurioRef> refs) {
            this.refs = refs;
        }
    }

    /**
     * One curio slot, named by type identifier and index, with the Curios handler and that type's
     * stacks object. populateCurios sets uiSlot and fingerprint, and syncCurios updates the
     * fingerprint.
     */
    private static final class CurioRef {
        final Object handler;
        final String id;
        final int index;
        final Object stacks;
        int uiSlot;
        String fingerprint;

        CurioRef(Object handler, String id, int index, Object stacks) {
            this.handler = handler;
            this.id = id;
            this.index = index;
            this.stacks = stacks;
        }

        /**
         * Reads through getStackInSlot(index) on the stacks object, returning null when that
         * method is not found.
         */
        Object get() throws Exception {
            Method getStack = findCompatibleMethod(stacks.getClass(), new String[] { "getStackInSlot" }, index);
            return getStack == null ? null : getStack.invoke(stacks, index);
        }

        /**
         * Writes through setEquippedCurio on the handler when such a method exists, otherwise
         * through setStackInSlot on the stacks object. When neither is found, the write is
         * dropped.
         */
        void set(Object stack) throws Exception {
            Method setEquipped = findCompatibleMethod(handler.getClass(), new String[] { "setEquippedCurio" }, id, index, stack);
            if (setEquipped != null) {
                setEquipped.invoke(handler, id, index, stack);
                return;
            }
            Method setStack = findCompatibleMethod(stacks.getClass(), new String[] { "setStackInSlot" }, index, stack);
            if (setStack != null) setStack.invoke(stacks, index, stack);
        }
    }
}
