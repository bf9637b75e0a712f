// Stand-in for net.minecraft.network.chat.Component (not the real game): text that resolves to a string.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.minecraft.ChatFormatting;

public interface Component {
    String getString();

    MutableComponent m_6881_();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent m_237119_() { return m_237113_(""); }

    class Serializer {
        public static MutableComponent m_130701_(String json) {
            return json == null ? null : fromJson(JsonParser.parseString(json));
        }

        public static String m_130703_(Component component) {
            return toJson((MutableComponent) component).toString();
        }

        private static JsonObject toJson(MutableComponent c) {
            JsonObject o = new JsonObject();
            if (c.key == null) {
                o.addProperty("text", c.text);
            } else {
                o.addProperty("translate", c.key);
                if (c.args.length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object a : c.args) {
                        if (a instanceof MutableComponent m) with.add(toJson(m));
                        else if (a instanceof Number n) with.add(n);
                        else with.add(String.valueOf(a));
                    }
                    o.add("with", with);
                }
            }
            for (ChatFormatting f : c.styles) {
                if (f.m_126665_()) o.addProperty("color", f.m_126666_());
                else o.addProperty(f == ChatFormatting.UNDERLINE ? "underlined" : f.m_126666_(), true);
            }
            if (!c.siblings.isEmpty()) {
                JsonArray extra = new JsonArray();
                c.siblings.forEach(s -> extra.add(toJson((MutableComponent) s)));
                o.add("extra", extra);
            }
            return o;
        }

        private static MutableComponent fromJson(JsonElement e) {
            if (e.isJsonPrimitive()) return m_237113_(e.getAsString());
            if (e.isJsonArray()) {
                MutableComponent first = null;
                for (JsonElement x : e.getAsJsonArray()) {
                    if (first == null) first = fromJson(x);
                    else first.m_7220_(fromJson(x));
                }
                return first == null ? m_237119_() : first;
            }
            JsonObject o = e.getAsJsonObject();
            MutableComponent c;
            if (o.has("translate")) {
                JsonArray with = o.has("with") ? o.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) {
                    JsonElement a = with.get(i);
                    if (a instanceof JsonPrimitive p) args[i] = p.isNumber() ? (Object) p.getAsNumber() : p.getAsString();
                    else args[i] = fromJson(a);
                }
                c = m_237110_(o.get("translate").getAsString(), args);
            } else {
                // Without text or translate this gives empty text; the game throws.
                c = m_237113_(o.has("text") ? o.get("text").getAsString() : "");
            }
            for (ChatFormatting f : ChatFormatting.values()) {
                String name = f == ChatFormatting.UNDERLINE ? "underlined" : f.m_126666_();
                if (f.m_126665_() ? o.has("color") && o.get("color").getAsString().equals(name) : o.has(name) && o.get(name).getAsBoolean())
                    c.m_130940_(f);
            }
            if (o.has("extra")) o.getAsJsonArray("extra").forEach(x -> c.m_7220_(fromJson(x)));
            return c;
        }
    }
}
