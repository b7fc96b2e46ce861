// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.entity.npc;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Villager extends Mob {
    private VillagerData villagerData = new VillagerData(
            ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("minecraft", "none")), 1);
    private Player tradingPlayer;

    public Villager(Level level) {
        super(level);
    }

    public VillagerData m_7141_() {
        return villagerData;
    }

    /**
     * Only stores the data, while the game's setter also drops the trade offers when the
     * profession changes.
     */
    public void m_34375_(VillagerData data) {
        villagerData = data;
    }

    public Player m_7962_() {
        return tradingPlayer;
    }

    public void m_7189_(Player player) {
        tradingPlayer = player;
    }
}
