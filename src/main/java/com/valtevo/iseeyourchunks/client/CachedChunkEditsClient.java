package com.valtevo.iseeyourchunks.client;

import com.valtevo.iseeyourchunks.client.compat.CachedChunkEditIngest;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

/**
 * Ticks {@link CachedChunkEditIngest} at the end of every client tick and resets
 * it when the client disconnects.
 */
public final class CachedChunkEditsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> CachedChunkEditIngest.tick());
        // Clearing the ingest on disconnect keeps state gathered during one connection from
        // carrying into the next.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> CachedChunkEditIngest.reset());
    }
}
