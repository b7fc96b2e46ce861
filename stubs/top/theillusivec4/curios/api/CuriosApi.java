// Stand-in for the Curios API, used only to build, run and test the mod here.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.CuriosItemHandler;
import top.theillusivec4.curios.api.type.ICurio;

/** Curio slots of entities; the world set-up declares which entity has which slots and what each accepts. */
public final class CuriosApi {
    private static final Map<LivingEntity, CuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    private CuriosApi() {}

    /** World set-up: gives the entity a slot type of this size accepting what the predicate allows. */
    public static synchronized void addSlots(LivingEntity entity, String identifier, int size, Predicate<ItemStack> accepts) {
        INVENTORIES.computeIfAbsent(entity, e -> new CuriosItemHandler()).addSlots(identifier, size, accepts);
    }

    public static synchronized Optional<CuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return Optional.ofNullable(INVENTORIES.get(entity));
    }

    /** The curio behaviour of a stack: present when some declared slot type accepts it. */
    public static synchronized Optional<ICurio> getCurio(ItemStack stack) {
        // Here an entity's slot predicate decides; in Curios the stack's own curio capability
        // does.
        for (CuriosItemHandler handler : INVENTORIES.values()) {
            if (handler.accepts(stack)) return Optional.of(() -> stack);
        }
        return Optional.empty();
    }
}
