// Stand-in host: loads the mods on the class path as Forge does. It finds each folder or jar with a
// META-INF/mods.toml, reads its classes' annotations with ASM (without loading them), constructs
// the @Mod class with a mod event bus, registers the @Mod.EventBusSubscriber classes on the MOD or
// FORGE bus (this host is the client side), fires registration and then common setup.
package stubhost;

import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final String JEI_PLUGIN = "Lmezz/jei/api/JeiPlugin;";
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    /** The mods' @JeiPlugin classes, for the JEI part of the host. */
    public static final List<String> JEI_PLUGINS = new ArrayList<>();
    public static final List<Object> MODS = new ArrayList<>();

    private record Found(String name, String annotation, boolean modBus, boolean client) {
    }

    public static void load() throws Exception {
        registerVanilla();
        List<Found> found = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/mods.toml"))) {
            String toml = new String(url.openStream().readAllBytes());
            Matcher modId = MOD_ID.matcher(toml);
            if (modId.find()) Language.load(modId.group(1));
            scan(url, found);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Found f : found) {
            if (f.annotation().equals(MOD)) MODS.add(Class.forName(f.name()).getConstructor().newInstance());
        }
        for (Found f : found) {
            if (f.annotation().equals(SUBSCRIBER) && f.client()) {
                (f.modBus() ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(f.name()));
            }
            if (f.annotation().equals(JEI_PLUGIN)) JEI_PLUGINS.add(f.name());
        }
        // Only one RegisterEvent is posted here, whereas Forge posts one for each registry. Common
        // setup is the only setup event that follows: there is no construction event and no client
        // setup event, both of which Forge fires on a client.
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
    }

    /** The vanilla and Iron's Spells content that the game has before any mod loads. */
    private static void registerVanilla() {
        // Only these few items and two attributes go into the registries here, unlike the game,
        // whose registries hold every vanilla item and attribute before mods load.
        item("minecraft:diamond_sword", Items.f_42388_);
        item("minecraft:golden_helmet", Items.GOLDEN_HELMET);
        item("minecraft:golden_chestplate", Items.GOLDEN_CHESTPLATE);
        item("minecraft:golden_leggings", Items.GOLDEN_LEGGINGS);
        item("minecraft:golden_boots", Items.GOLDEN_BOOTS);
        item("minecraft:iron_axe", Items.IRON_AXE);
        item("minecraft:stick", Items.STICK);
        item("minecraft:smithing_table", Items.SMITHING_TABLE);
        item("irons_spellbooks:upgrade_orb", ItemRegistry.UPGRADE_ORB.get());
        item("irons_spellbooks:scroll", ItemRegistry.SCROLL.get());
        ForgeRegistries.ATTRIBUTES.register(ResourceLocation.parse("minecraft:generic.armor"), Attributes.f_22284_);
        ForgeRegistries.ATTRIBUTES.register(ResourceLocation.parse("minecraft:generic.max_health"), Attributes.MAX_HEALTH);
    }

    private static void item(String id, Item item) {
        ForgeRegistries.ITEMS.register(ResourceLocation.parse(id), item);
    }

    /** Reads the annotations of every class beside the mods.toml at url. */
    private static void scan(URL url, List<Found> found) throws Exception {
        String s = url.toString();
        String rootPart = s.substring(0, s.length() - "META-INF/mods.toml".length());
        if (rootPart.startsWith("jar:")) {
            try (FileSystem jar = FileSystems.newFileSystem(Paths.get(new java.net.URI(rootPart.substring(4, rootPart.indexOf("!/")))))) {
                scanRoot(jar.getPath("/"), found);
            }
        } else {
            scanRoot(Paths.get(new java.net.URI(rootPart)), found);
        }
    }

    private static void scanRoot(Path root, List<Found> found) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                try (InputStream in = Files.newInputStream(file)) {
                    new ClassReader(in).accept(new AnnotationReader(found), ClassReader.SKIP_CODE);
                }
            }
        }
    }

    private static class AnnotationReader extends ClassVisitor {
        private final List<Found> found;
        private String name;

        AnnotationReader(List<Found> found) {
            super(Opcodes.ASM9);
            this.found = found;
        }

        @Override
        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
            this.name = name.replace('/', '.');
        }

        @Override
        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
            if (!descriptor.equals(MOD) && !descriptor.equals(SUBSCRIBER) && !descriptor.equals(JEI_PLUGIN)) return null;
            return new AnnotationVisitor(Opcodes.ASM9) {
                boolean modBus;
                boolean client = true;

                @Override
                public void visitEnum(String key, String enumDescriptor, String value) {
                    if (key.equals("bus")) modBus = value.equals("MOD");
                }

                @Override
                public AnnotationVisitor visitArray(String key) {
                    if (!key.equals("value")) return null;
                    client = false;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visitEnum(String k, String d, String value) {
                            if (value.equals(Dist.CLIENT.name())) client = true;
                        }
                    };
                }

                @Override
                public void visitEnd() {
                    found.add(new Found(name, descriptor, modBus, client));
                }
            };
        }
    }
}
