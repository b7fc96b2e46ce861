// Stand-in for the JEG (Just Enough Guns) mod, used only to build, run and test the mod here.
package ttv.migami.jeg.entity.ai;

public enum AIType { DEFAULT }
