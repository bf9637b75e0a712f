// Stand-in for Forge's FluidType (not the real loader): a fluid's description and client extension.
package net.minecraftforge.fluids;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidType {
    private final Properties properties;
    private IClientFluidTypeExtensions renderProperties;

    public FluidType(Properties properties) { this.properties = properties; }

    /** Overridden by fluid types that bring their own client rendering. */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public synchronized IClientFluidTypeExtensions getRenderPropertiesInternal() {
        if (renderProperties == null) {
            renderProperties = IClientFluidTypeExtensions.DEFAULT;
            initializeClient(e -> renderProperties = e);
        }
        return renderProperties;
    }

    public String getDescriptionId() {
        if (properties.descriptionId != null) return properties.descriptionId;
        ResourceLocation key = ForgeRegistries.FLUID_TYPES.get().getKey(this);
        // An unregistered type gives fluid_type.unregistered here; Forge builds the id with
        // Minecraft's Util.makeDescriptionId, which gives fluid_type.unregistered_sadface.
        return key == null ? "fluid_type.unregistered" : "fluid_type." + key.m_135827_() + "." + key.m_135815_();
    }

    public static final class Properties {
        private String descriptionId;

        public static Properties create() { return new Properties(); }

        public Properties descriptionId(String id) { descriptionId = id; return this; }
        /**
         * From here on each setter drops its argument and only returns this, while Forge's
         * Properties keeps these values for the FluidType getters.
         */
        public Properties density(int v) { return this; }
        public Properties viscosity(int v) { return this; }
        public Properties temperature(int v) { return this; }
        public Properties lightLevel(int v) { return this; }
        public Properties motionScale(double v) { return this; }
        public Properties fallDistanceModifier(float v) { return this; }
        public Properties canSwim(boolean v) { return this; }
        public Properties canDrown(boolean v) { return this; }
        public Properties canExtinguish(boolean v) { return this; }
        public Properties supportsBoating(boolean v) { return this; }
        public Properties pathType(BlockPathTypes v) { return this; }
        public Properties adjacentPathType(BlockPathTypes v) { return this; }
        public Properties sound(SoundAction action, SoundEvent sound) { return this; }
    }
}
