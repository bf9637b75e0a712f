// Stand-in for net.minecraft.world.level.storage.loot.LootContext (not the real game): what a loot roll knows (level, values, luck, random).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootContext {
    private final Map<LootContextParam<?>, Object> params;
    private final float luck;
    private final RandomSource random;

    /**
     * The level is not kept, whereas the game's LootContext hands it to loot conditions and
     * functions.
     */
    private LootContext(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck, RandomSource random) {
        this.params = params;
        this.luck = luck;
        this.random = random;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getParamOrNull(LootContextParam<T> param) {
        return (T) params.get(param);
    }

    public float getLuck() {
        return luck;
    }

    public RandomSource getRandom() {
        return random;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private float luck;
        private RandomSource random;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public Builder m_230911_(RandomSource random) {
            this.random = random;
            return this;
        }

        public <T> Builder m_78972_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder m_78984_(LootContextParam<T> param, @Nullable T value) {
            if (value == null) params.remove(param);
            else params.put(param, value);
            return this;
        }

        public Builder m_78963_(float luck) {
            this.luck = luck;
            return this;
        }

        /**
         * Only missing values are checked; the game's builder also throws for values its set does
         * not allow.
         */
        public LootContext m_78975_(LootContextParamSet set) {
            for (LootContextParam<?> p : set.m_81394_())
                if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required parameter: " + p);
            return new LootContext(level, Map.copyOf(params), luck, random != null ? random : level.f_46441_);
        }
    }
}
