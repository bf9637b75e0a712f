/*
 * Hooks the mod into Jade tooltips. register attaches server data providers that write values into
 * a tag, and registerClient attaches components that read those values back. Each provider is one
 * INSTANCE singleton that serves both sides, so the tag key it writes and the key it reads stay in
 * one class.
 */
package cz.velrirel.mobautomachines.api;

import cz.velrirel.mobautomachines.api.jade.EntityComponentProvider;
import cz.velrirel.mobautomachines.api.jade.MainBlockComponentProvider;
import cz.velrirel.mobautomachines.block.MainEntityBlock;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;

import net.minecraft.world.entity.animal.Animal;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public class MobUtilitiesJade implements IWailaPlugin {

    @Override
    public void register(IWailaCommonRegistration registration) {
        // The entity provider covers every Animal, but EntityComponentProvider only writes data
        // for ExcrementEntity instances.
        registration.registerEntityDataProvider(EntityComponentProvider.INSTANCE, Animal.class);
        registration.registerBlockDataProvider(MainBlockComponentProvider.INSTANCE, MainBlockEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerEntityComponent(EntityComponentProvider.INSTANCE, Animal.class);
        // The client component is keyed on the block class MainEntityBlock, while the server data
        // is keyed on the block entity class MainBlockEntity.
        registration.registerBlockComponent(MainBlockComponentProvider.INSTANCE, MainEntityBlock.class);
    }
}
