// Stand-in for net.minecraft.client.resources.language.I18n (not the real game): text from assets/<namespace>/lang/en_us.json.
package net.minecraft.client.resources.language;

import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.resources.ClasspathResources;
import net.minecraft.resources.ResourceLocation;

public class I18n {
    private static Map<String, String> texts;

    private static synchronized Map<String, String> texts() {
        if (texts == null) {
            texts = new HashMap<>();
            for (Map.Entry<ResourceLocation, String> file : ClasspathResources.find("assets", "lang").entrySet()) {
                if (file.getKey().m_135815_().equals("en_us"))
                    JsonParser.parseString(file.getValue()).getAsJsonObject().entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
            }
        }
        return texts;
    }

    public static String m_118938_(String key, Object... args) {
        String format = texts().getOrDefault(key, key);
        try {
            return args.length == 0 ? format : String.format(format, args);
        } catch (IllegalFormatException e) {
            // Gives the raw text back; the game's version returns it prefixed with "Format error:
            // ".
            return format;
        }
    }
}
