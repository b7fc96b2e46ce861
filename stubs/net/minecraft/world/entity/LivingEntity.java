// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    /** Swing progress this tick and the tick before. */
    public float f_20921_;
    public float f_20920_;
    /** The hand swinging now, null when none. */
    public InteractionHand f_20912_;

    public LivingEntity(Level level) {
        super(level);
    }

    /** Adds or replaces the effect; a weaker amplifier does not replace a stronger one. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.m_19544_());
        // An equal amplifier always replaces here, even with a shorter duration; the game keeps
        // the longer one.
        if (old != null && old.m_19564_() > instance.m_19564_()) return false;
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public Collection<MobEffectInstance> m_21220_() {
        return effects.values();
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public float m_21324_(float partialTick) {
        return f_20920_ + (f_20921_ - f_20920_) * partialTick;
    }

    public void m_6674_(InteractionHand hand) {
        f_20912_ = hand;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }
}
