// Stand-in for net.minecraft.world.level.storage.loot.parameters.LootContextParamSets (not the real game): the loot context kinds.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet f_81415_ = new LootContextParamSet(LootContextParams.f_81455_, LootContextParams.f_81460_, LootContextParams.f_81457_);
    public static final LootContextParamSet f_81414_ = new LootContextParamSet(LootContextParams.f_81460_, LootContextParams.f_81463_);
}
