// Stand-in for Minecraft, used only to build, run and test the mod here.
package net.minecraft.resources;

public final class ResourceKey<T> {
    private final ResourceLocation registry;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    /**
     * Builds a fresh key each call; the game interns them, so equal keys are one object.
     */
    public static <T> ResourceKey<T> m_135785_(ResourceLocation registry, ResourceLocation location) {
        return new ResourceKey<>(registry, location);
    }

    public ResourceLocation m_135782_() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && k.registry.equals(registry) && k.location.equals(location);
    }

    @Override
    public int hashCode() {
        return registry.hashCode() * 31 + location.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + location + "]";
    }
}
