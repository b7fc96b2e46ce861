// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack costB;
    private final ItemStack result;
    private final int maxUses;
    private final int xp;
    /**
     * Stored only: this stub has no uses, demand or special price, so offers never run out or
     * reprice as vanilla ones do.
     */
    private final float priceMultiplier;

    public MerchantOffer(ItemStack baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, ItemStack.f_41583_, result, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemStack m_45352_() {
        return baseCostA;
    }

    public ItemStack m_45364_() {
        return costB;
    }

    public ItemStack m_45368_() {
        return result;
    }

    @Override
    public String toString() {
        return baseCostA + " + " + costB + " => " + result;
    }
}
