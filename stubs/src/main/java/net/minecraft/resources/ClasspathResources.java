// Stand-in helper (not in the real game): finds <top>/<namespace>/<dir>/** files on the classpath, for lang files and recipes.
package net.minecraft.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class ClasspathResources {
    /** Maps namespace:relative-path (without ".json") to file text, for files top/namespace/dir/...json. */
    public static Map<ResourceLocation, String> find(String top, String dir) {
        Map<ResourceLocation, String> found = new LinkedHashMap<>();
        String prefix = top + "/";
        for (Path root : roots()) {
            try {
                if (Files.isDirectory(root)) {
                    Path base = root.resolve(top);
                    if (!Files.isDirectory(base)) continue;
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path p : (Iterable<Path>) files::iterator) {
                            ResourceLocation id = id(prefix + base.relativize(p).toString().replace('\\', '/'), prefix, dir);
                            if (id != null && Files.isRegularFile(p)) found.putIfAbsent(id, Files.readString(p));
                        }
                    }
                } else if (Files.isRegularFile(root)) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (JarEntry e : Collections.list(jar.entries())) {
                            ResourceLocation id = id(e.getName(), prefix, dir);
                            if (id == null || e.isDirectory() || found.containsKey(id)) continue;
                            try (InputStream in = jar.getInputStream(e)) {
                                found.put(id, new String(in.readAllBytes(), StandardCharsets.UTF_8));
                            }
                        }
                    }
                }
            } catch (IOException ignored) {
            }
        }
        return found;
    }

    // "top/ns/dir/a/b.json" -> ns:a/b; null for any other file.
    private static ResourceLocation id(String name, String prefix, String dir) {
        if (!name.startsWith(prefix) || !name.endsWith(".json")) return null;
        String rest = name.substring(prefix.length());
        int slash = rest.indexOf('/');
        if (slash < 0 || !rest.startsWith(dir + "/", slash + 1)) return null;
        return new ResourceLocation(rest.substring(0, slash), rest.substring(slash + dir.length() + 2, rest.length() - 5));
    }

    private static Set<Path> roots() {
        Set<Path> roots = new LinkedHashSet<>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = ClasspathResources.class.getClassLoader();
        for (String marker : new String[]{"assets", "data", "META-INF/mods.toml"}) {
            try {
                for (URL url : Collections.list(cl.getResources(marker))) {
                    String s = url.toString();
                    if (s.startsWith("jar:file:")) {
                        roots.add(Paths.get(new URL(s.substring(4, s.indexOf("!/"))).toURI()));
                    } else if (s.startsWith("file:")) {
                        Path p = Paths.get(url.toURI());
                        for (int i = marker.split("/").length; i > 0; i--) p = p.getParent();
                        roots.add(p);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        for (String entry : System.getProperty("java.class.path", "").split(java.io.File.pathSeparator)) {
            if (!entry.isEmpty()) roots.add(Paths.get(entry).toAbsolutePath());
        }
        return roots;
    }
}
