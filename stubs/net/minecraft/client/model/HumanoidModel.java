// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class HumanoidModel {
    public final ModelPart f_102808_ = new ModelPart();
    public final ModelPart f_102810_ = new ModelPart();
    public final ModelPart f_102811_ = new ModelPart();
    public final ModelPart f_102812_ = new ModelPart();
    public final ModelPart f_102813_ = new ModelPart();
    public final ModelPart f_102814_ = new ModelPart();
}
