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

    // Read on first use, once the mod's items are registered.
    private synchronized Map<ResourceLocation, Recipe<?>> recipes() {
        if (recipes == null) {
            recipes = new LinkedHashMap<>();
            ClasspathResources.find("data", "recipes").forEach((id, text) -> {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                String type = json.has("type") ? json.get("type").getAsString() : "";
                RecipeSerializer<?> serializer = switch (type) {
                    case "minecraft:crafting_shaped" -> RecipeSerializer.f_44076_;
                    case "minecraft:crafting_shapeless" -> RecipeSerializer.f_44077_;
                    // Only the two crafting kinds are read; other types, smelting included, are
                    // dropped silently, where the game reads all of its own types.
                    default -> null;
                };
                if (serializer != null) recipes.put(id, serializer.m_6729_(id, json));
            });
        }
        return recipes;
    }

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
        return Optional.ofNullable(recipes().get(id));
    }
}
