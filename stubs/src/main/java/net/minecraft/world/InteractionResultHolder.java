// Stand-in for net.minecraft.world.InteractionResultHolder (not the real game): a use outcome with its object.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * Stores neither argument, unlike Minecraft.
     */
    public InteractionResultHolder(InteractionResult result, T object) {
    }

    public static <T> InteractionResultHolder<T> m_19096_(T object) { return new InteractionResultHolder<>(InteractionResult.CONSUME, object); }
    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>(InteractionResult.PASS, object); }
}
