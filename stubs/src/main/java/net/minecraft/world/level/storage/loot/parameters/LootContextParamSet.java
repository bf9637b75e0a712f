// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParamSet (not the real game): the values a loot context must have.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSet {
    private final Set<LootContextParam<?>> required;

    /**
     * Only required values here; the game also lists the allowed ones.
     */
    public LootContextParamSet(LootContextParam<?>... required) {
        this.required = Set.of(required);
    }

    public Set<LootContextParam<?>> m_81394_() {
        return required;
    }
}
