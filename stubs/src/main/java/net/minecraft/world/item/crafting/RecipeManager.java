// Stand-in for net.minecraft.world.item.crafting.RecipeManager (not the real game): recipes read from data/<namespace>/recipes/*.json on the classpath.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ClasspathResources;
import net.minecraft.resources.ResourceLocation;

public class RecipeManager {
    private Map<ResourceLocation, Recipe<?>> recipes;

    // Read on first use, and read again while some recipe still names an item not registered yet.
    private synchronized Map<ResourceLocation, Recipe<?>> recipes() {
        if (recipes == null) {
            Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();
            boolean[] complete = {true};
            ClasspathResources.find("data", "recipes").forEach((id, text) -> {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                String type = json.has("type") ? json.get("type").getAsString() : "";
                RecipeSerializer<?> serializer = switch (type) {
                    case "minecraft:crafting_shaped" -> RecipeSerializer.f_44076_;
                    case "minecraft:crafting_shapeless" -> RecipeSerializer.f_44077_;
                    default -> null;
                };
                try {
                    if (serializer != null) recipes.put(id, serializer.m_6729_(id, json));
                } catch (IllegalArgumentException e) {
                    complete[0] = false;
                }
            });
            if (!complete[0]) return recipes;
            this.recipes = recipes;
        }
        return recipes;
    }

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
        return Optional.ofNullable(recipes().get(id));
    }
}
