// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Level {
    private static final ResourceLocation DIMENSION = new ResourceLocation("minecraft", "dimension");
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("minecraft", "overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("minecraft", "the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(DIMENSION, new ResourceLocation("minecraft", "the_end"));

    public final boolean f_46443_;
    private long gameTime;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_46467_() {
        return gameTime;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_151523_(BlockEntity blockEntity) {
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    /**
     * Forge posts EntityJoinLevelEvent before an entity is added, and a cancel stops it; this stub
     * stores the entity on any side and posts nothing.
     */
    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    protected List<Entity> entities() {
        return Collections.unmodifiableList(entities);
    }

    /** The host's clock: the game time this level has reached. */
    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }
}
