// Stand-in for Forge's SimpleChannel (not the real loader): in-process messages through a FriendlyByteBuf.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public record Message<M>(int id, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
                             Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    /** The registered messages by class, for tests. */
    public Map<Class<?>, Message<?>> getMessages() { return messages; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    /** Client to server: encode, decode, and handle with the client's player as the sender. */
    public <M> void sendToServer(M message) {
        Player player = Minecraft.m_91087_() == null ? null : Minecraft.m_91087_().f_91074_;
        // Unlike Forge, nothing goes over a connection: the message is encoded, decoded and
        // handled at once on this thread. The sender is null unless the client player is itself a
        // ServerPlayer.
        deliver(message, NetworkDirection.PLAY_TO_SERVER, player instanceof ServerPlayer sp ? sp : null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        m.encoder.accept(message, buf);
        M decoded = m.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        m.consumer.accept(decoded, () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        /**
         * The consumer is stored as given, whereas Forge wraps it to run on the main thread and
         * mark the packet handled.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) { this.consumer = consumer; return this; }

        public void add() {
            for (Message<?> other : channel.messages.values())
                if (other.id() == id && !channel.messages.containsKey(type))
                    throw new IllegalStateException("Duplicate message id " + id + " on " + channel.name);
            channel.messages.put(type, new Message<>(id, direction, encoder, decoder, consumer));
        }
    }
}
