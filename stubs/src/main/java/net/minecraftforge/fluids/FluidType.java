// Stand-in for Forge's FluidType (not the real loader): a fluid's properties, sounds and client extension.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;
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
        return key == null ? "fluid_type.unregistered" : "fluid_type." + key.m_135827_() + "." + key.m_135815_();
    }

    public int getDensity() { return properties.density; }
    public int getViscosity() { return properties.viscosity; }
    public int getTemperature() { return properties.temperature; }
    public int getLightLevel() { return properties.lightLevel; }
    public SoundEvent getSound(SoundAction action) { return properties.sounds.get(action); }

    public static final class Properties {
        private String descriptionId;
        private int density = 1000, viscosity = 1000, temperature = 300, lightLevel;
        private double motionScale = 0.014;
        private float fallDistanceModifier = 0.5f;
        private boolean canSwim = true, canDrown = true, canExtinguish, supportsBoating;
        private BlockPathTypes pathType, adjacentPathType;
        private final Map<SoundAction, SoundEvent> sounds = new HashMap<>();

        public static Properties create() { return new Properties(); }

        public Properties descriptionId(String id) { descriptionId = id; return this; }
        public Properties density(int v) { density = v; return this; }
        public Properties viscosity(int v) { viscosity = v; return this; }
        public Properties temperature(int v) { temperature = v; return this; }
        public Properties lightLevel(int v) { lightLevel = v; return this; }
        public Properties motionScale(double v) { motionScale = v; return this; }
        public Properties fallDistanceModifier(float v) { fallDistanceModifier = v; return this; }
        public Properties canSwim(boolean v) { canSwim = v; return this; }
        public Properties canDrown(boolean v) { canDrown = v; return this; }
        public Properties canExtinguish(boolean v) { canExtinguish = v; return this; }
        public Properties supportsBoating(boolean v) { supportsBoating = v; return this; }
        public Properties pathType(BlockPathTypes v) { pathType = v; return this; }
        public Properties adjacentPathType(BlockPathTypes v) { adjacentPathType = v; return this; }
        public Properties sound(SoundAction action, SoundEvent sound) { sounds.put(action, sound); return this; }
    }
}
