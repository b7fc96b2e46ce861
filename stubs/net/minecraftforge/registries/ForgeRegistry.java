// Stand-in for Forge, used only to build, run and test the mod here.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** A registry holding its entries by key; a key or a value can be registered once. */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keyOf = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    @Override
    public synchronized void register(ResourceLocation key, V value) {
        if (byKey.containsKey(key) || keyOf.containsKey(value)) {
            throw new IllegalStateException("Duplicate registration of " + key + " in " + name);
        }
        byKey.put(key, value);
        keyOf.put(value, key);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation key) {
        return byKey.containsKey(key);
    }

    @Override
    public synchronized V getValue(ResourceLocation key) {
        return byKey.get(key);
    }

    @Override
    public synchronized ResourceLocation getKey(V value) {
        return keyOf.get(value);
    }

    @Override
    public synchronized Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byKey.keySet()));
    }

    @Override
    public synchronized Collection<V> getValues() {
        return Collections.unmodifiableList(new java.util.ArrayList<>(byKey.values()));
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
