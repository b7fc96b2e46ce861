// Stand-in for the Curios API, used only to build, run and test the mod here.
package top.theillusivec4.curios.api.type;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

/** An entity's curio inventory: stacks handlers by slot type. */
public class CuriosItemHandler {
    private final Map<String, CurioStacksHandler> curios = new LinkedHashMap<>();

    public void addSlots(String identifier, int size, Predicate<ItemStack> accepts) {
        curios.put(identifier, new CurioStacksHandler(new DynamicStackHandler(size, accepts)));
    }

    public Map<String, CurioStacksHandler> getCurios() {
        return curios;
    }

    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        CurioStacksHandler handler = curios.get(identifier);
        if (handler != null) handler.getStacks().setStackInSlot(index, stack);
    }

    public boolean accepts(ItemStack stack) {
        for (CurioStacksHandler handler : curios.values()) if (handler.getStacks().isItemValid(0, stack)) return true;
        return false;
    }

    public static class CurioStacksHandler {
        private final DynamicStackHandler stacks;

        CurioStacksHandler(DynamicStackHandler stacks) {
            this.stacks = stacks;
        }

        public DynamicStackHandler getStacks() {
            return stacks;
        }
    }

    public static class DynamicStackHandler {
        private final ItemStack[] stacks;
        private final Predicate<ItemStack> accepts;

        DynamicStackHandler(int size, Predicate<ItemStack> accepts) {
            this.stacks = new ItemStack[size];
            java.util.Arrays.fill(stacks, ItemStack.f_41583_);
            this.accepts = accepts;
        }

        public int getSlots() {
            return stacks.length;
        }

        public ItemStack getStackInSlot(int slot) {
            return stacks[slot];
        }

        public void setStackInSlot(int slot, ItemStack stack) {
            stacks[slot] = stack;
        }

        public boolean isItemValid(int slot, ItemStack stack) {
            return accepts.test(stack);
        }
    }
}
