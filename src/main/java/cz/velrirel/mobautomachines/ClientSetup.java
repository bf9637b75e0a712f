/*
 * Sets up the client-side views for the mod's machines and for carried villagers. During client
 * setup, eleven menu types from Registration are each paired with MainScreen, and eleven block
 * entity types are each paired with MainBlockEntityRenderer. When entity layers are added, a
 * VillagerCarrierRenderer is attached to each player skin renderer. Both handlers are static and
 * are found through the class annotation, which limits them to the client distribution and the mod
 * event bus. Each Registration lookup uses get(), so these handlers can only work once the
 * registered objects exist.
 */
package cz.velrirel.mobautomachines;

import cz.velrirel.mobautomachines.container.screen.MainScreen;
import cz.velrirel.mobautomachines.renderer.MainBlockEntityRenderer;
import cz.velrirel.mobautomachines.renderer.VillagerCarrierRenderer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = Main.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // All eleven menus share MainScreen, so a new machine menu needs its own line here or it
        // will have no screen on the client.
        MenuScreens.m_96206_(Registration.BIOFUEL_GENERATOR_SCREEN.get(), MainScreen::new);
        MenuScreens.m_96206_(Registration.BABY_DIVIDER_SCREEN.get(), MainScreen::new);
        MenuScreens.m_96206_(Registration.ADULT_DIVIDER_SCREEN.get(), MainScreen::new);
        MenuScreens.m_96206_(Registration.ANIMAL_SHEARER_SCREEN.get(), MainScreen::new);
        MenuScreens.m_96206_(Registration.MOB_DETECTOR_SCREEN.get(), MainScreen::new);
        MenuScreens.m_96206_(Registration.MOB_KILLER_SCREEN.get(), MainScreen::new);
        MenuScreens.m_96206_(Registration.ANIMAL_FEEDER_SCREEN.get(), MainScreen::new);
        MenuScreens.m_96206_(Registration.AUTO_FISHER_SCREEN.get(), MainScreen::new);
        MenuScreens.m_96206_(Registration.BABY_GROWER_SCREEN.get(), MainScreen::new);
        MenuScreens.m_96206_(Registration.ANIMAL_MILKER_SCREEN.get(), MainScreen::new);
        MenuScreens.m_96206_(Registration.MOB_FREEZER_SCREEN.get(), MainScreen::new);

        // These eleven block entity types are the same machines as the menus above, and each one
        // uses the shared MainBlockEntityRenderer constructor.
        BlockEntityRenderers.m_173590_(Registration.BIOFUEL_GENERATOR_BE.get(), MainBlockEntityRenderer::new);
        BlockEntityRenderers.m_173590_(Registration.BABY_DIVIDER_BE.get(), MainBlockEntityRenderer::new);
        BlockEntityRenderers.m_173590_(Registration.ADULT_DIVIDER_BE.get(), MainBlockEntityRenderer::new);
        BlockEntityRenderers.m_173590_(Registration.ANIMAL_SHEARER_BE.get(), MainBlockEntityRenderer::new);
        BlockEntityRenderers.m_173590_(Registration.MOB_DETECTOR_BE.get(), MainBlockEntityRenderer::new);
        BlockEntityRenderers.m_173590_(Registration.MOB_KILLER_BE.get(), MainBlockEntityRenderer::new);
        BlockEntityRenderers.m_173590_(Registration.ANIMAL_FEEDER_BE.get(), MainBlockEntityRenderer::new);
        BlockEntityRenderers.m_173590_(Registration.AUTO_FISHER_BE.get(), MainBlockEntityRenderer::new);
        BlockEntityRenderers.m_173590_(Registration.BABY_GROWER_BE.get(), MainBlockEntityRenderer::new);
        BlockEntityRenderers.m_173590_(Registration.ANIMAL_MILKER_BE.get(), MainBlockEntityRenderer::new);
        BlockEntityRenderers.m_173590_(Registration.MOB_FREEZER_BE.get(), MainBlockEntityRenderer::new);
    }

    @SubscribeEvent
    public static void renderLayers(EntityRenderersEvent.AddLayers event){
        // Add the carried-villager layer to every player skin renderer
        event.getSkins().forEach((skin) -> {
            // The renderer is fetched separately for each skin name, and the new layer is handed
            // that same renderer, so each layer belongs to the skin it was added to.
            LivingEntityRenderer<? extends Player, ? extends EntityModel<? extends Player>> livingEntityRenderer = event.getSkin(skin);
            livingEntityRenderer.m_115326_(new VillagerCarrierRenderer<>(livingEntityRenderer));
        });

    }
}
