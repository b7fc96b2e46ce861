// Stand-in for the Curios API, used only to build, run and test the mod here.
package top.theillusivec4.curios.api.type;

import net.minecraft.world.item.ItemStack;

public interface ICurio {
    ItemStack getStack();
}
