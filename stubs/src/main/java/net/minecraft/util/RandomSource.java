// Stand-in for net.minecraft.util.RandomSource (not the real game): a random number source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);

    default float m_188501_() { return m_188503_(1 << 24) / (float) (1 << 24); }

    static RandomSource m_216327_() {
        Random random = new Random();
        return new RandomSource() {
            public int m_188503_(int bound) { return random.nextInt(bound); }
        };
    }
}
