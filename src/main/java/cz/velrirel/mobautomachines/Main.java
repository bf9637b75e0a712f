/*
 * Entry point of the mod, created by the loader through the Mod annotation. The constructor first
 * initialises networking, then registers content on the mod event bus, then registers the gameplay
 * handlers on the Forge bus, and finally turns on Forge's milk fluid.
 */
package cz.velrirel.mobautomachines;

import cz.velrirel.mobautomachines.network.PacketHandler;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Main.MODID)
public class Main {

    public static final String MODID = "mobautomachines";

    /**
     * The creative tab is built when the class loads, and Registration.ITEMS provides its
     * contents.
     */
    public static final CreativeModeTab TAB = new MobUtilitiesCreativeTab(MODID);

    public Main() {
        PacketHandler.init();

        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Registration must receive the mod bus here so its entries exist before ClientSetup and
        // the tab call get() on them.
        Registration.init(eventBus);

        // An instance is registered because the handlers in CommonSetup are non-static.
        MinecraftForge.EVENT_BUS.register(new CommonSetup());

        ForgeMod.enableMilkFluid();
    }
}
