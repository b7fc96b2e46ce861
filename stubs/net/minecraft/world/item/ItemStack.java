// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** Air (null here, as for f_41583_) once the stack is empty. */
    public Item m_41720_() {
        return m_41619_() ? null : item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public int m_41773_() {
        return damage;
    }

    /** Wears a damageable stack; once worn through it breaks, and the callback hears of it. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (m_41619_() || item.m_41462_() <= 0) return;
        // Vanilla skips creative players, lets Unbreaking cancel points and keeps damage in the
        // stack's tag; here every point counts and damage stays in a field that saving leaves out.
        damage += amount;
        if (damage >= item.m_41462_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    /** Same item, count and tag. */
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a.m_41619_() && b.m_41619_()) return true;
        return a.item == b.item && a.m_41613_() == b.m_41613_() && Objects.equals(a.tag, b.tag);
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        // Vanilla writes Count as a byte and stores a copy of the tag; this stub writes an int and
        // the same tag instance.
        out.m_128405_("Count", count);
        if (tag != null) out.m_128365_("tag", tag);
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag");
        return stack;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + item;
    }
}
