// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.client.model.geom;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
}
