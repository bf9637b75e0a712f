/*
 * Registers the mod's client-to-server messages on one Forge SimpleChannel. The channel is built
 * once as a static field. init then gives each message class a numeric id, its encode method, its
 * buffer-reading constructor as decoder, and a handler run on the main thread. init has to run
 * before any of these messages is sent.
 */
package cz.velrirel.mobautomachines.network;

import cz.velrirel.mobautomachines.network.server.ServerBoundChangeConfigSlot;
import cz.velrirel.mobautomachines.network.server.ServerBoundChangePoweredMode;
import cz.velrirel.mobautomachines.network.server.ServerBoundClickConfigButton;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {

    /**
     * Both acceptance checks compare the other side's reported version with this exact string, so
     * changing it makes peers holding the old value incompatible.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("mobautomachines", "networking"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void init() {
        // Ids follow registration order (0, 1, 2), so both sides must register the same classes in
        // the same order or messages decode as the wrong type.
        int id = 0;
        //PLAY TO SERVER
        INSTANCE.messageBuilder(ServerBoundChangePoweredMode.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ServerBoundChangePoweredMode::encode)
                .decoder(ServerBoundChangePoweredMode::new)
                .consumerMainThread(ServerBoundChangePoweredMode::handle)
                .add();

        INSTANCE.messageBuilder(ServerBoundChangeConfigSlot.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ServerBoundChangeConfigSlot::encode)
                .decoder(ServerBoundChangeConfigSlot::new)
                .consumerMainThread(ServerBoundChangeConfigSlot::handle)
                .add();

        INSTANCE.messageBuilder(ServerBoundClickConfigButton.class, id++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ServerBoundClickConfigButton::encode)
                .decoder(ServerBoundClickConfigButton::new)
                .consumerMainThread(ServerBoundClickConfigButton::handle)
                .add();
    }

}
