// Stand-in: Fabric API client connection events.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;

public class ClientPlayConnectionEvents {
    public static final Event<java.util.function.BiConsumer<Object, Object>> DISCONNECT = new Event<>();
}
