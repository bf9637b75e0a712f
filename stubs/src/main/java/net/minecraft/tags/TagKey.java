// Stand-in for net.minecraft.tags.TagKey (not the real game): a named tag holding its members.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private final ResourceLocation location;
    /**
     * Minecraft's TagKey holds no members; membership lives in the registry.
     */
    private final Set<T> members = new HashSet<>();

    public TagKey(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "TagKey[" + location + "]";
    }

    public void add(T member) {
        members.add(member);
    }

    public boolean contains(T member) {
        return members.contains(member);
    }
}
