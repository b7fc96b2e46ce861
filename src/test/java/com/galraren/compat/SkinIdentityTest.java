/*
 * Checks how skin indices become identity textures and default names. Indices map to a male pool
 * or a female pool, each with a slim and a wide shape, and wrap by floor modulo: 98 male entries
 * and 65 female. Identities are saved to NBT as string ids, so they survive changes in numbering,
 * and indices past a pool continue into CompanionIdentityExtensionCompat's extra identities.
 * Player-given names are kept, while default names are filled in or replaced.
 */
package com.galraren.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.example.boymod.BoyfriendEntity;
import com.example.cringymod.GirlfriendEntity;
import com.github.justinwon777.humancompanions.entity.CompanionData;
import com.github.justinwon777.humancompanions.entity.Knight;
import com.javic.villagerpatrols.entity.FemaleVillagerEntity;
import com.javic.villagerpatrols.entity.MaleVillagerEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class SkinIdentityTest {
    /**
     * A server-side Level (false flag) shared by every test in this class.
     */
    static final Level SERVER = new Level(false);

    /**
     * Returns null when m_8077_ reports no custom name, so asserts can tell an unnamed entity from
     * a named one.
     */
    static String name(Entity entity) {
        return entity.m_8077_() ? entity.m_7770_().getString() : null;
    }

    /**
     * Builds the expected identity texture location from a shape, a sex folder and an id.
     */
    static String identity(String shape, String sex, String id) {
        return "lumencompatfixes:textures/entity/identity/" + shape + "/" + sex + "/" + id + ".png";
    }

    static BoyfriendEntity boyfriend(int variant) {
        BoyfriendEntity bf = new BoyfriendEntity(SERVER);
        bf.setTextureVariant(variant);
        return bf;
    }

    @Test
    void poolTexturesWrapForEachPoolAndShape() {
        // Index 98 wraps to the same male entry as 0, since 98 mod 98 = 0. Index -1 wraps to the
        // last female entry, and 66 mod 65 = 1.
        assertEquals(identity("slim", "male", "m_5767a97c8c23"), SkinIdentityCompat.maleSlimTexture(0).toString());
        assertEquals(identity("wide", "male", "m_5767a97c8c23"), SkinIdentityCompat.maleWideTexture(98).toString());
        assertEquals(identity("slim", "female", "f_a0d61ec5a3eb"), SkinIdentityCompat.femaleSlimTexture(-1).toString());
        assertEquals(identity("wide", "female", "f_d736283ecf7e"), SkinIdentityCompat.femaleWideTexture(66).toString());
    }

    @Test
    void eachEntityKindPicksItsTexture() {
        // A boyfriend and a girlfriend take their texture variant as the pool index. A male
        // villager whose skin index was never set gets male entry 0.
        assertSame(SkinIdentityCompat.maleSlimTexture(3), SkinIdentityCompat.slimTextureForEntity(boyfriend(3)));
        GirlfriendEntity gf = new GirlfriendEntity(SERVER);
        gf.setTextureVariant(2);
        assertSame(SkinIdentityCompat.femaleSlimTexture(2), SkinIdentityCompat.slimTextureForEntity(gf));
        MaleVillagerEntity villager = new MaleVillagerEntity(SERVER);
        assertSame(SkinIdentityCompat.maleSlimTexture(0), SkinIdentityCompat.slimTextureForEntity(villager));
        FemaleVillagerEntity female = new FemaleVillagerEntity(SERVER);
        female.setSkinIndex(10);
        // Female villager skin index 10 selects female entry 9, so the villager index runs one
        // ahead of the pool index.
        assertSame(SkinIdentityCompat.femaleSlimTexture(9), SkinIdentityCompat.femaleSlimTextureForEntity(female));
        Mob stranger = new Mob(SERVER);
        // For any other mob, the low bit of the UUID hash picks the pool (even means male). The
        // bits above it, shifted without sign, pick the entry: h = 7 is odd, gives 7 >>> 1 = 3,
        // and maps to female entry 3.
        int h = stranger.m_20148_().hashCode();
        Object expected = (h & 1) == 0 ? SkinIdentityCompat.maleSlimTexture(Math.floorMod(h >>> 1, 98))
                : SkinIdentityCompat.femaleSlimTexture(Math.floorMod(h >>> 1, 65));
        assertSame(expected, SkinIdentityCompat.slimTextureForEntity(stranger));
    }

    @Test
    void defaultNamesFillOrReplaceDefaultsButKeepPlayerNames() {
        BoyfriendEntity bf = boyfriend(0);
        SkinIdentityCompat.applyMaleIdentity(bf, 1);
        assertEquals("Ryder", name(bf));
        // 99 mod 98 = 1 is the same identity, so the name stays. Index 2 replaces it because the
        // current name is a default one.
        SkinIdentityCompat.applyMaleIdentity(bf, 99);
        assertEquals("Ryder", name(bf));
        SkinIdentityCompat.applyMaleIdentity(bf, 2);
        assertEquals("Finn", name(bf));
        GirlfriendEntity gf = new GirlfriendEntity(SERVER);
        gf.m_6593_(Component.m_237113_("Bob"));
        // A name that is not a default survives applyFemaleIdentity.
        SkinIdentityCompat.applyFemaleIdentity(gf, 0);
        assertEquals("Bob", name(gf));
        // No assert: this only checks that an unnamed entity can be given an identity without
        // failing.
        SkinIdentityCompat.applyFemaleIdentity(new GirlfriendEntity(SERVER), 0);
    }

    @Test
    void identityRoundTripsThroughNbt() {
        BoyfriendEntity bf = boyfriend(21);
        SkinIdentityCompat.applyMaleIdentity(bf, 21);
        CompoundTag tag = new CompoundTag();
        SkinIdentityCompat.writeIdentity(bf, tag);
        // The identity is saved under LumenSkinId as its string id, not as its index.
        assertEquals("m_2ad8711e4c25", tag.m_128461_("LumenSkinId"));
        BoyfriendEntity loaded = boyfriend(0);
        // Restoring onto an entity with a different variant brings back both the variant and its
        // default name.
        SkinIdentityCompat.restoreIdentity(loaded, tag);
        assertEquals(21, loaded.getTextureVariant());
        assertEquals("Darius, The Huntsman", name(loaded));

        // After a rename, restoring still brings back variant 21 but sets no name: the custom name
        // is not carried by the tag, and no default is applied either.
        bf.m_6593_(Component.m_237113_("Bob"));
        CompoundTag renamed = new CompoundTag();
        SkinIdentityCompat.writeIdentity(bf, renamed);
        BoyfriendEntity kept = boyfriend(0);
        SkinIdentityCompat.restoreIdentity(kept, renamed);
        assertEquals(21, kept.getTextureVariant());
        assertNull(name(kept));
    }

    @Test
    void oldTagsAreTranslated() {
        CompoundTag legacy = new CompoundTag();
        // A legacy integer TextureVariant with no LumenSkinId is translated, so 18 becomes variant
        // 13 with that variant's default name.
        legacy.m_128405_("TextureVariant", 18);
        BoyfriendEntity bf = boyfriend(0);
        SkinIdentityCompat.restoreIdentity(bf, legacy);
        assertEquals(13, bf.getTextureVariant());
        assertEquals("Liam", name(bf));

        CompoundTag wrongPool = new CompoundTag();
        // A female-pool id on a male villager is ignored, and the villager's own integer key
        // villagerpatrols_skin gives the skin index.
        wrongPool.m_128359_("LumenSkinId", "f_5175507063e5");
        wrongPool.m_128405_("villagerpatrols_skin", 7);
        MaleVillagerEntity villager = new MaleVillagerEntity(SERVER);
        SkinIdentityCompat.restoreIdentity(villager, wrongPool);
        assertEquals(7, villager.getSkinIndex());
    }

    @Test
    void humanCompanionNativeSkinsAreLeftAlone() {
        Knight knight = new Knight(SERVER);
        // Native companion skins are left alone: no name is set, and the texture comes from
        // CompanionData.skins row 0.
        knight.setCompanionSkin(3);
        SkinIdentityCompat.applyHumanCompanionIdentity(knight);
        assertNull(name(knight));
        assertSame(CompanionData.skins[0][3], SkinIdentityCompat.humanCompanionTexture(knight));
        // Indices past the native skins, 20 here, continue into the male pool, so 20 + 4 becomes
        // male wide entry 4 with its default name.
        knight.setCompanionSkin(20 + 4);
        SkinIdentityCompat.applyHumanCompanionIdentity(knight);
        assertEquals("Nico", name(knight));
        assertSame(SkinIdentityCompat.maleWideTexture(4), SkinIdentityCompat.humanCompanionTexture(knight));
        knight.m_6593_(Component.m_237113_("Bob"));
        SkinIdentityCompat.applyHumanCompanionIdentity(knight);
        assertEquals("Bob", name(knight));
    }

    @Test
    void extraIdentitiesFollowThePool() {
        // Variant 98 + 2 lies past the male pool, so it falls to extra entry 2. The generic lookup
        // and the male lookup must agree on it.
        BoyfriendEntity bf = boyfriend(98 + 2);
        assertEquals("lumencompatfixes:textures/entity/villager_extra/male/mx_37649d3c89a4.png",
                CompanionIdentityExtensionCompat.maleSlimTextureForEntity(bf).toString());
        assertEquals(CompanionIdentityExtensionCompat.slimTextureForEntity(bf), CompanionIdentityExtensionCompat.maleSlimTextureForEntity(bf));
        // This name is replaced, so the extension treats it as a default name, while the player
        // name below is kept.
        bf.m_6593_(Component.m_237113_("Mason"));
        CompanionIdentityExtensionCompat.applyMaleIdentity(bf, 98 + 2);
        assertEquals("Ube, The End Jester", name(bf));
        BoyfriendEntity named = boyfriend(98 + 2);
        named.m_6593_(Component.m_237113_("Bob"));
        CompanionIdentityExtensionCompat.applyMaleIdentity(named, 98 + 2);
        assertEquals("Bob", name(named));

        // An index inside the pool falls back to the ordinary pool identity and texture.
        BoyfriendEntity pool = boyfriend(5);
        CompanionIdentityExtensionCompat.applyMaleIdentity(pool, 5);
        assertEquals("Theo", name(pool));
        assertSame(SkinIdentityCompat.maleSlimTexture(5), CompanionIdentityExtensionCompat.maleSlimTextureForEntity(pool));
    }

    @Test
    void extraIdentitiesAreSavedByIdAcrossANativeSkinCountChange() {
        // CompanionData.skins is static and is changed below, so it is restored in finally to keep
        // other tests unaffected.
        ResourceLocation[][] before = CompanionData.skins;
        try {
            Knight knight = new Knight(SERVER);
            // 20 native + 98 pool + 1 gives extra entry 1, which is written by id under
            // LumenExtraSkinId.
            knight.setCompanionSkin(20 + 98 + 1);
            CompoundTag tag = new CompoundTag();
            CompanionIdentityExtensionCompat.writeIdentity(knight, tag);
            assertEquals("mx_19c4d6c945a9", tag.m_128461_("LumenExtraSkinId"));
            // After the native row grows to 25, restoring recomputes the index as 25 + 98 + 1.
            // This shows the id is what is stored, not the number.
            CompanionData.skins = new ResourceLocation[][] {CompanionData.skins("male", 25), before[1]};
            Knight loaded = new Knight(SERVER);
            CompanionIdentityExtensionCompat.restoreIdentity(loaded, tag);
            assertEquals(25 + 98 + 1, loaded.getCompanionSkin());
            assertEquals("Ludecriz", name(loaded));
        } finally {
            CompanionData.skins = before;
        }
    }

    @Test
    void villagerSkinsFallBackWhenTexturesAreMissing() {
        assertEquals("villagerpatrols:textures/entity/custom_villager/male/skin_5.png", VillagerSkinCompat.resolve(5, false).toString());
        // Female index 0 and index 100 both fall back to skin_1.
        assertEquals("villagerpatrols:textures/entity/custom_villager/female/skin_1.png", VillagerSkinCompat.resolve(0, true).toString());
        assertEquals("villagerpatrols:textures/entity/custom_villager/female/skin_1.png", VillagerSkinCompat.resolve(100, true).toString());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Stdout is captured to count log lines and is put back in finally even if an assert
        // fails.
        System.setOut(new PrintStream(printed, true));
        try {
            assertEquals("villagerpatrols:textures/entity/custom_villager/male/skin_23.png", VillagerSkinCompat.resolve(73, false).toString());
            // Resolving 73 twice must log the missing boyfriend texture line only once.
            VillagerSkinCompat.resolve(73, false);
        } finally {
            System.setOut(out);
        }
        assertEquals(1, printed.toString().lines().filter(l -> l.contains("boymod:textures/entity/boyfriend22.png")).count());
        // Index 74 falls back to the vanilla villager texture.
        assertEquals("minecraft:textures/entity/villager/villager.png", VillagerSkinCompat.resolve(74, false).toString());
    }

    @Test
    void textureCacheFindsOnlyPresentAssets() {
        assertTrue(VillagerPatrolsTextureCache.resourceExists(new ResourceLocation("villagerpatrols", "textures/entity/custom_villager/male/skin_5.png")));
        assertTrue(VillagerPatrolsTextureCache.resourceExists(SkinIdentityCompat.femaleWideTexture(3)));
        assertFalse(VillagerPatrolsTextureCache.resourceExists(new ResourceLocation("villagerpatrols", "textures/entity/custom_villager/male/skin_6.png")));
        // Strings with an empty namespace or an empty path, and null, return false rather than
        // throwing.
        assertFalse(VillagerPatrolsTextureCache.resourceExists(":textures/a.png"));
        assertFalse(VillagerPatrolsTextureCache.resourceExists("villagerpatrols:"));
        assertFalse(VillagerPatrolsTextureCache.resourceExists(null));
    }
}
