// Stand-in: Fabric Loader, as Mixin service and java agent; main starts the mod.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.instrument.*;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Host extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
    static Map<IPropertyKey, Object> properties = new HashMap<>();
    static IMixinTransformer mixins;

    record Key(String name) implements IPropertyKey {}

    static JsonObject mod() {
        return new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    }

    public static void premain(String args, Instrumentation inst) {
        org.spongepowered.asm.launch.MixinBootstrap.init();
        for (var config : mod().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        mixins = ((Host) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        com.llamalad7.mixinextras.MixinExtrasBootstrap.init();
        inst.addTransformer(new Host());
    }

    public static void main(String[] args) throws Exception {
        for (var client : mod().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
            System.out.println("Started client entrypoint " + client.getAsString());
        }
    }

    public byte[] transform(ClassLoader l, String name, Class<?> c, java.security.ProtectionDomain d, byte[] b) {
        return mixins.transformClassBytes(name, name.replace('/', '.'), b);
    }

    public String getName() { return "Host"; }
    public boolean isValid() { return true; }
    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual("Host"); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true); }
    /**
     * The run flag is dropped and the flags are 0, so the node always comes from the raw class
     * file read off the system class path, never from transformed bytes.
     */
    public ClassNode getClassNode(String name, boolean run) throws IOException { return getClassNode(name, run, 0); }
    public ClassNode getClassNode(String name, boolean run, int flags) throws IOException {
        var node = new ClassNode();
        new org.objectweb.asm.ClassReader(name).accept(node, flags);
        return node;
    }
    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
    public void setProperty(IPropertyKey key, Object v) { properties.put(key, v); }
    public <T> T getProperty(IPropertyKey key, T or) { return (T) properties.getOrDefault(key, or); }
    public String getPropertyString(IPropertyKey key, String or) { return getProperty(key, or); }
}
