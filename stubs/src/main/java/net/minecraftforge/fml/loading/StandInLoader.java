// Stand-in for the mod loader (not the real FML): finds the mod through META-INF/mods.toml and loads it as the game would.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.StandInJei;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.StandInJade;

public final class StandInLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final String JEI = "Lmezz/jei/api/JeiPlugin;";
    private static final String JADE = "Lsnownee/jade/api/WailaPlugin;";

    private static StandInLoader loaded;

    public final String modId;
    public final IEventBus modEventBus = new EventBus();
    /** What the recipe viewer and the overlay kept from the mod's plugins (filled when a client runs). */
    public final List<StandInJei> jei = new ArrayList<>();
    public final List<StandInJade> jade = new ArrayList<>();

    private final ClassLoader loader;
    private final Scan scan;
    private final Set<String> registered = new HashSet<>();
    private boolean client;

    /** Loads the mod once per process; a later CLIENT call adds the client part to an earlier server load. */
    public static synchronized StandInLoader load(Dist dist) {
        if (loaded == null) {
            loaded = new StandInLoader();
            loaded.loadCommon(dist);
        }
        // A real game runs as one Dist for its whole life; here a server load can later gain the
        // client subscribers, the setup event and the plugins.
        if (dist == Dist.CLIENT && !loaded.client) loaded.loadClient();
        return loaded;
    }

    private record Subscriber(String className, boolean modBus, Set<Dist> dists) {}

    private static final class Scan {
        String modClass;
        final List<Subscriber> subscribers = new ArrayList<>();
        final List<String> jeiPlugins = new ArrayList<>(), jadePlugins = new ArrayList<>();
    }

    private StandInLoader() {
        loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : StandInLoader.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        try {
            String text;
            try (InputStream in = toml.openStream()) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            // Only the first modId in the file is used, where Forge's loader reads every mods
            // entry of a mods.toml.
            Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
            if (!m.find()) throw new IllegalStateException("No modId in " + toml);
            modId = m.group(1);
            scan = scan(toml);
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot read the mod at " + toml, e);
        }
        if (scan.modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class beside " + toml);
    }

    /** Reads the annotations of every class beside the mods.toml (its directory tree or jar), sorted by name. */
    private Scan scan(URL toml) throws IOException, java.net.URISyntaxException {
        TreeMap<String, byte[]> classes = new TreeMap<>();
        if (toml.getProtocol().equals("jar")) {
            JarURLConnection connection = (JarURLConnection) toml.openConnection();
            connection.setUseCaches(false);
            try (JarFile jar = connection.getJarFile()) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    JarEntry entry = e.nextElement();
                    if (entry.getName().endsWith(".class"))
                        try (InputStream in = jar.getInputStream(entry)) { classes.put(entry.getName(), in.readAllBytes()); }
                }
            }
        } else {
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
                    classes.put(root.relativize(p).toString(), Files.readAllBytes(p));
            }
        }
        Scan result = new Scan();
        for (byte[] bytes : classes.values()) readAnnotations(bytes, result);
        return result;
    }

    private void readAnnotations(byte[] bytes, Scan result) {
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            String name;

            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                this.name = name.replace('/', '.');
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                switch (descriptor) {
                    case JEI -> result.jeiPlugins.add(name);
                    case JADE -> result.jadePlugins.add(name);
                    case MOD -> {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override public void visit(String key, Object value) {
                                if (key.equals("value") && modId.equals(value)) result.modClass = name;
                            }
                        };
                    }
                    case SUBSCRIBER -> {
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            boolean modBus;
                            String owner = "";
                            final Set<Dist> dists = EnumSet.noneOf(Dist.class);

                            @Override public void visit(String key, Object value) { if (key.equals("modid")) owner = (String) value; }
                            @Override public void visitEnum(String key, String desc, String value) { if (key.equals("bus")) modBus = value.equals("MOD"); }

                            @Override
                            public AnnotationVisitor visitArray(String key) {
                                return new AnnotationVisitor(Opcodes.ASM9) {
                                    @Override public void visitEnum(String k, String desc, String value) { dists.add(Dist.valueOf(value)); }
                                };
                            }

                            @Override
                            public void visitEnd() {
                                if (owner.isEmpty() || owner.equals(modId))
                                    result.subscribers.add(new Subscriber(name, modBus, dists.isEmpty() ? EnumSet.allOf(Dist.class) : dists));
                            }
                        };
                    }
                    default -> { }
                }
                return null;
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }

    private void loadCommon(Dist dist) {
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modEventBus));
        construct(scan.modClass);
        registerSubscribers(dist);
        modEventBus.register(ForgeMod.class);
        for (IForgeRegistry<?> registry : ForgeRegistries.ORDER) modEventBus.post(new RegisterEvent(registry));
    }

    private void loadClient() {
        client = true;
        if (Minecraft.m_91087_() == null) Minecraft.init();
        registerSubscribers(Dist.CLIENT);
        // Only this setup event is posted; Forge's loader also posts lifecycle events such as
        // FMLCommonSetupEvent, which listeners here never receive.
        modEventBus.post(new FMLClientSetupEvent());
        modEventBus.post(new EntityRenderersEvent.AddLayers(Minecraft.m_91087_().m_91290_().getSkinMap()));
        // The loader itself constructs and runs the JEI and Jade plugins here; in a real game JEI
        // and Jade find their annotated plugins and call them.
        for (String name : scan.jeiPlugins) jei.add(StandInJei.run((IModPlugin) construct(name)));
        for (String name : scan.jadePlugins) jade.add(StandInJade.run((IWailaPlugin) construct(name)));
    }

    /** Registers, once each, the subscribers meant for this side. */
    private void registerSubscribers(Dist dist) {
        for (Subscriber s : scan.subscribers) {
            if (!s.dists.contains(dist) || !registered.add(s.className)) continue;
            (s.modBus ? modEventBus : MinecraftForge.EVENT_BUS).register(classFor(s.className));
        }
    }

    private Class<?> classFor(String name) {
        try {
            return Class.forName(name, true, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object construct(String name) {
        try {
            return classFor(name).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException re) throw re;
            throw new IllegalStateException("Constructing " + name + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + name, e);
        }
    }
}
