// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.world;

public interface ContainerListener {
    void m_5757_(Container container);
}
