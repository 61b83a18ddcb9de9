// Stand-in: Fabric API client tick events.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;

public class ClientTickEvents {
    public static final Event<java.util.function.Consumer<Object>> END_CLIENT_TICK = new Event<>();
}
