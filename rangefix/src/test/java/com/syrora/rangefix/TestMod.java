package com.syrora.rangefix;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Stream;

import stubhost.ModLoader;

/**
 * Starts each test JVM as the game does: a config folder holding only the given files (the rest
 * are written with defaults), then the mod loaded through the stand-in host.
 */
public class TestMod {
    public static final Path CONFIG = Path.of("config");

    public static void load(Map<String, String> configFiles) throws Exception {
        // The folder is cleared first so that files written by an earlier load can't stand in for
        // the defaults.
        clearConfig();
        Files.createDirectories(CONFIG);
        for (var file : configFiles.entrySet()) Files.writeString(CONFIG.resolve(file.getKey()), file.getValue());
        ModLoader.load();
    }

    public static void clearConfig() throws IOException {
        // On a first run there is no folder to clear.
        if (!Files.exists(CONFIG)) return;
        try (Stream<Path> files = Files.walk(CONFIG)) {
            // Reverse order deletes entries before their folders, since Files.delete fails on a
            // folder that isn't empty.
            for (Path p : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
