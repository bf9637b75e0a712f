// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParam (not the real game): a named loot context value.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
    private final String name;

    public LootContextParam(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<parameter " + name + ">";
    }
}
