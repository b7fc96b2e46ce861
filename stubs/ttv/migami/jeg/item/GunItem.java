// Stand-in for the JEG (Just Enough Guns) mod, used only to build, run and test the mod here.
package ttv.migami.jeg.item;

import net.minecraft.world.item.Item;

public class GunItem extends Item {
    public GunItem(Properties properties) {
        super(properties);
    }
}
