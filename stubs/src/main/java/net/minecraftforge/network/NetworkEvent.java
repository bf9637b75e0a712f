// Stand-in for Forge's NetworkEvent (not the real loader): the context a message handler receives.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() { return sender; }
        /**
         * Does nothing here; Forge stores the flag.
         */
        public void setPacketHandled(boolean handled) { }

        /** One process, one thread: the work runs right away. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
