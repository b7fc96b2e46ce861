// Stand-in for the Forge mod loader (FML), used only to build, run and test the mod here.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads the mod as Forge does: reads the mod id from META-INF/mods.toml, constructs the @Mod class
 * of that id with its mod bus current, registers its @Mod.EventBusSubscriber classes on the bus
 * they name, then fires registration and fills the creative tabs. A game loads its mods once, so
 * later calls return the same.
 */
public final class ModLoader {
    private static ModLoader loaded;

    public final String modId;
    public final Object mod;
    public final IEventBus modEventBus = new EventBus();

    private ModLoader(String modId, Class<?> modClass, List<Class<?>> classes) throws ReflectiveOperationException {
        this.modId = modId;
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modEventBus));
        try {
            this.mod = modClass.getDeclaredConstructor().newInstance();
        } finally {
            FMLJavaModLoadingContext.set(null);
        }
        String modPackage = modClass.getPackageName() + ".";
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Forge registers a subscriber with no modid for the mod that owns it, from any
            // package, and only on its named sides; this stub needs an exact modid and the mod's
            // package, and ignores sides.
            if (sub == null || !type.getName().startsWith(modPackage) || !modId.equals(sub.modid())) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modEventBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // Forge fires RegisterEvent for every registry; this stub fires it only for items and mob
        // effects.
        modEventBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modEventBus.post(new RegisterEvent(ForgeRegistries.MOB_EFFECTS));
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) modEventBus.post(new BuildCreativeModeTabContentsEvent(tab));
    }

    public static synchronized ModLoader loadMods() {
        if (loaded != null) return loaded;
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            URL toml = loader.getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/mods.toml");
            String text;
            try (InputStream in = toml.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Forge parses mods.toml as TOML and can load every mod it lists; this stub takes only
            // the first modId line.
            Matcher id = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            if (!id.find()) throw new IllegalStateException("mods.toml names no modId");
            List<Class<?>> classes = new ArrayList<>();
            for (String name : classNames(toml)) classes.add(Class.forName(name, false, loader));
            Class<?> modClass = null;
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(id.group(1))) modClass = type;
            }
            if (modClass == null) throw new IllegalStateException("No @Mod class for " + id.group(1));
            loaded = new ModLoader(id.group(1), modClass, classes);
            return loaded;
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    /** The classes that sit beside mods.toml, in the mod's class folder. */
    private static List<String> classNames(URL toml) throws Exception {
        List<String> names = new ArrayList<>();
        Path root = Paths.get(toml.toURI()).getParent().getParent();
        try (Stream<Path> walk = Files.walk(root)) {
            walk.forEach(p -> addClass(names, root.relativize(p).toString().replace('\\', '/')));
        }
        return names;
    }

    private static void addClass(List<String> names, String path) {
        if (path.endsWith(".class") && !path.contains("-")) names.add(path.substring(0, path.length() - 6).replace('/', '.'));
    }
}
