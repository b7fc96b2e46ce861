// Stand-in for Brigadier, used only to build, run and test the mod here.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
