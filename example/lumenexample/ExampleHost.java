// Example host: does the game's part of starting the mod, through the stand-in loader in stubs/.
package lumenexample;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public final class ExampleHost {
    private ExampleHost() {}

    public static void main(String[] args) {
        ModLoader mods = ModLoader.loadMods();
        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
            if (id.m_135827_().equals(mods.modId)) {
                System.out.println("registered " + id + " (stack " + ForgeRegistries.ITEMS.getValue(id).m_41459_() + ")");
            }
        }
    }
}
