/*
 * Registers a /lumen itemdump command through Forge and Brigadier, with every game class located
 * by reflection. install attaches a listener for RegisterCommandsEvent to the Forge event bus.
 * When the event fires, onRegisterCommands builds a lumen literal with an itemdump child whose
 * command is a dynamic proxy. Running the command calls executeContext, which writes every item
 * registry key, sorted, to a text file in the game directory. It reports the path on the console
 * and, when possible, to the command source. The trailing helpers find methods by name and shape
 * across a class hierarchy.
 */
package com.galraren.compat;

import java.io.BufferedWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/** Adds `/lumen itemdump` to export the loaded pack's complete item key set. */
public final class ItemDumpCompat {
    /**
     * Set only after the listener is added, and volatile so the unsynchronized first check sees
     * it. A failed install leaves it false, so a later call tries again.
     */
    private static volatile boolean installed;

    private ItemDumpCompat() {}

    public static void install() {
        if (installed) return;
        synchronized (ItemDumpCompat.class) {
            if (installed) return;
            try {
                Class<?> forge = Class.forName("net.minecraftforge.common.MinecraftForge");
                Object bus = forge.getField("EVENT_BUS").get(null);
                Class<?> eventClass = Class.forName("net.minecraftforge.event.RegisterCommandsEvent");
                Class<?> priorityClass = Class.forName("net.minecraftforge.eventbus.api.EventPriority");
                Object normal = Enum.valueOf(priorityClass.asSubclass(Enum.class), "NORMAL");
                Consumer<Object> listener = ItemDumpCompat::onRegisterCommands;

                // Look first on the bus's runtime class for the four-argument addListener taking a
                // priority, a boolean, the event class and a Consumer.
                Method add = null;
                for (Method method : bus.getClass().getMethods()) {
                    if (!method.getName().equals("addListener")) continue;
                    Class<?>[] types = method.getParameterTypes();
                    if (types.length == 4 && types[0].isAssignableFrom(priorityClass)
                            && types[1] == Boolean.TYPE && types[2] == Class.class
                            && Consumer.class.isAssignableFrom(types[3])) { add = method; break; }
                }
                // Fallback to the same overload declared on IEventBus, matched without checking
                // the priority parameter's type.
                if (add == null) {
                    Class<?> iface = Class.forName("net.minecraftforge.eventbus.api.IEventBus");
                    for (Method method : iface.getMethods()) {
                        if (!method.getName().equals("addListener")) continue;
                        Class<?>[] types = method.getParameterTypes();
                        if (types.length == 4 && types[1] == Boolean.TYPE && types[2] == Class.class
                                && Consumer.class.isAssignableFrom(types[3])) { add = method; break; }
                    }
                }
                if (add == null) throw new NoSuchMethodException("IEventBus.addListener(priority,cancelled,Class,Consumer)");
                // Registers at NORMAL priority with false for the boolean flag. The Consumer
                // receives the event as an untyped Object.
                add.invoke(bus, normal, false, eventClass, listener);
                installed = true;
                System.out.println("[LumenCompat] /lumen itemdump command listener installed.");
            } catch (Throwable throwable) {
                System.out.println("[LumenCompat] Could not install /lumen itemdump: " + throwable);
            }
        }
    }

    /**
     * Runs on each RegisterCommandsEvent. Any failure is printed and leaves the command absent
     * from that dispatcher.
     */
    private static void onRegisterCommands(Object event) {
        try {
            Object dispatcher = invokeNoArg(event, "getDispatcher");
            if (dispatcher == null) throw new IllegalStateException("RegisterCommandsEvent dispatcher unavailable");

            Class<?> commands = Class.forName("net.minecraft.commands.Commands");
            Method literal = null;
            // Commands.literal is found by shape rather than by name: the first static method
            // taking one String and returning LiteralArgumentBuilder.
            for (Method method : commands.getDeclaredMethods()) {
                if (!Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1
                        || method.getParameterTypes()[0] != String.class) continue;
                if (method.getReturnType().getName().equals("com.mojang.brigadier.builder.LiteralArgumentBuilder")) {
                    literal = method;
                    literal.setAccessible(true);
                    break;
                }
            }
            if (literal == null) throw new NoSuchMethodException("Commands.literal(String)");

            Object root = literal.invoke(null, "lumen");
            Object sub = literal.invoke(null, "itemdump");
            Method executes = findMethodByNameCount(sub.getClass(), "executes", 1);
            if (executes == null) throw new NoSuchMethodException("ArgumentBuilder.executes(Command)");
            // The parameter type of executes is the Brigadier Command interface, which the proxy
            // implements.
            Class<?> commandType = executes.getParameterTypes()[0];
            Object command = Proxy.newProxyInstance(commandType.getClassLoader(), new Class<?>[] { commandType },
                    (self, method, args) -> {
                        // run with one argument is the command invocation, and its int result
                        // comes from executeContext.
                        if (method.getName().equals("run") && args != null && args.length == 1) return executeContext(args[0]);
                        if (method.getName().equals("toString")) return "LumenItemDumpCommand";
                        // Other calls such as equals and hashCode get the zero value of their
                        // return type, so equals answers false and hashCode answers 0.
                        return defaultValue(method.getReturnType());
                    });
            // executes must be set before then, because Brigadier's then builds the child node
            // from the builder's state at that moment.
            executes.invoke(sub, command);

            Method then = findCompatibleOneArg(root.getClass(), "then", sub.getClass());
            if (then == null) throw new NoSuchMethodException("ArgumentBuilder.then");
            then.invoke(root, sub);

            Method register = findCompatibleOneArg(dispatcher.getClass(), "register", root.getClass());
            if (register == null) throw new NoSuchMethodException("CommandDispatcher.register");
            register.invoke(dispatcher, root);
            System.out.println("[LumenCompat] /lumen itemdump registered.");
        } catch (Throwable throwable) {
            System.out.println("[LumenCompat] /lumen itemdump registration failed: " + throwable);
        }
    }

    /**
     * Returns 1 on success and 0 on failure as the command result. The source lookup is
     * best-effort, and with a null source the dump still runs, with messages only on the console.
     */
    private static int executeContext(Object context) {
        Object source = null;
        try { source = invokeNoArg(context, "getSource"); } catch (Throwable ignored) {}
        try {
            Path output = dumpItems();
            send(source, "[Lumen ItemDump] Wrote the complete item registry to " + output.toAbsolutePath());
            return 1;
        } catch (Throwable throwable) {
            send(source, "[Lumen ItemDump] Failed: " + throwable.getClass().getSimpleName()
                    + ": " + throwable.getMessage());
            throwable.printStackTrace(System.out);
            return 0;
        }
    }

    /**
     * Reads ForgeRegistries.ITEMS.getKeys, drops null keys and sorts the string forms, so
     * minecraft:apple comes before minecraft:stone. The file is created or truncated on each run,
     * so only the latest dump remains.
     */
    private static Path dumpItems() throws Exception {
        Class<?> registries = Class.forName("net.minecraftforge.registries.ForgeRegistries");
        Object items = registries.getField("ITEMS").get(null);
        Object keys = invokeNoArg(items, "getKeys");
        if (!(keys instanceof Iterable<?>)) throw new IllegalStateException("ForgeRegistries.ITEMS#getKeys unavailable");

        List<String> ids = new ArrayList<>();
        for (Object key : (Iterable<?>) keys) if (key != null) ids.add(String.valueOf(key));
        Collections.sort(ids);

        Path file = gameDir().resolve("lumen-item-registry.txt");
        try (BufferedWriter writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING)) {
            // Header lines start with #, and a blank line separates them from the ids.
            writer.write("# GalraRen live item registry dump\n");
            writer.write("# Generated: " + Instant.now() + "\n");
            writer.write("# Total items: " + ids.size() + "\n");
            writer.write("# One exact registry ID per line.\n\n");
            for (String id : ids) { writer.write(id); writer.newLine(); }
        }
        System.out.println("[LumenCompat] Item registry dump wrote " + ids.size() + " IDs to "
                + file.toAbsolutePath());
        return file;
    }

    /**
     * Uses FMLPaths.GAMEDIR when it yields a Path. Otherwise it uses the absolute, normalized
     * working directory from user.dir, or . when that property is unset.
     */
    private static Path gameDir() {
        try {
            Class<?> paths = Class.forName("net.minecraftforge.fml.loading.FMLPaths");
            Object dir = paths.getField("GAMEDIR").get(null);
            Object value = invokeNoArg(dir, "get");
            if (value instanceof Path) return (Path) value;
        } catch (Throwable ignored) {}
        return Paths.get(System.getProperty("user.dir", ".")).toAbsolutePath().normalize();
    }

    /**
     * Always prints to the console first. It then uses the first method taking a Supplier and a
     * boolean, passing false, or else the first one-argument method whose parameter type name
     * contains Component. Any failure is swallowed, and the console line remains the record.
     */
    private static void send(Object source, String text) {
        System.out.println(text);
        if (source == null) return;
        try {
            Object component = makeComponent(text);
            for (Method method : allMethods(source.getClass())) {
                Class<?>[] types = method.getParameterTypes();
                if (types.length == 2 && types[1] == Boolean.TYPE && Supplier.class.isAssignableFrom(types[0])) {
                    Supplier<Object> supplier = () -> component;
                    method.setAccessible(true);
                    method.invoke(source, supplier, false);
                    return;
                }
            }
            for (Method method : allMethods(source.getClass())) {
                if (method.getParameterCount() == 1 && method.getParameterTypes()[0].getName().contains("Component")) {
                    method.setAccessible(true);
                    method.invoke(source, component);
                    return;
                }
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Tries literal before m_237113_, each as a static method taking one String and returning a
     * Component type. Throws when neither exists.
     */
    private static Object makeComponent(String text) throws Exception {
        Class<?> component = Class.forName("net.minecraft.network.chat.Component");
        for (String name : new String[] { "literal", "m_237113_" }) {
            for (Method method : component.getMethods()) {
                if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())
                        && method.getParameterCount() == 1 && method.getParameterTypes()[0] == String.class
                        && component.isAssignableFrom(method.getReturnType())) return method.invoke(null, text);
            }
        }
        throw new NoSuchMethodException("Component.literal");
    }

    /**
     * Calls the first zero-argument method with that name in allMethods order. Returns null both
     * when none exists and when the method itself returns null. The target must be non-null.
     */
    private static Object invokeNoArg(Object reflectedObject, String methodName) throws Exception {
        for (Method method : allMethods(reflectedObject.getClass())) {
            if (method.getName().equals(methodName) && method.getParameterCount() == 0) {
                method.setAccessible(true);
                return method.invoke(reflectedObject);
            }
        }
        return null;
    }

    /**
     * Matches only the name and parameter count, so among overloads the first in allMethods order
     * wins.
     */
    private static Method findMethodByNameCount(Class<?> type, String name, int count) {
        for (Method method : allMethods(type)) {
            if (method.getName().equals(name) && method.getParameterCount() == count) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    /**
     * Accepts a method only when its single parameter type can take the argument class.
     */
    private static Method findCompatibleOneArg(Class<?> type, String name, Class<?> argument) {
        for (Method method : allMethods(type)) {
            if (method.getName().equals(name) && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isAssignableFrom(argument)) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    /**
     * Collects the declared methods of the class and each superclass, private ones included, then
     * the public methods, which add inherited interface methods. A method can appear more than
     * once, and the class's own declarations come first.
     */
    private static List<Method> allMethods(Class<?> type) {
        ArrayList<Method> methods = new ArrayList<>();
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            Collections.addAll(methods, current.getDeclaredMethods());
        }
        Collections.addAll(methods, type.getMethods());
        return methods;
    }

    /**
     * A proxy that returns null for a primitive return type fails on unboxing, so primitives get
     * their zero value. void also counts as primitive and falls through to null.
     */
    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive()) return null;
        if (type == Boolean.TYPE) return false;
        if (type == Byte.TYPE) return (byte) 0;
        if (type == Short.TYPE) return (short) 0;
        if (type == Integer.TYPE) return 0;
        if (type == Long.TYPE) return 0L;
        if (type == Float.TYPE) return 0f;
        if (type == Double.TYPE) return 0d;
        if (type == Character.TYPE) return '\0';
        return null;
    }
}
