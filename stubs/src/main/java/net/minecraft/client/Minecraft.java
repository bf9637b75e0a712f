// Stand-in for net.minecraft.client.Minecraft (not the real game): the client singleton with its level, player, screen, font and renderers.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    /** Sprites are laid out in the order first asked for, on a grid of this many cells per row. */
    private static final int ATLAS_CELLS = 64;

    public ClientLevel f_91073_;
    public Player f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    /** Size of the GUI in scaled pixels, given to each screen shown. */
    public int guiWidth = 427;
    public int guiHeight = 240;
    public float frameTime;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ModelManager modelManager = new ModelManager();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final Map<ResourceLocation, Map<ResourceLocation, TextureAtlasSprite>> atlases = new HashMap<>();

    /** Starts a client: creates the singleton (replacing any earlier one). */
    public static Minecraft init() {
        instance = new Minecraft();
        return instance;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, guiWidth, guiHeight);
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public EntityRenderDispatcher m_91290_() {
        return entityRenderDispatcher;
    }

    public ModelManager m_91304_() {
        return modelManager;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public float m_91296_() {
        return frameTime;
    }

    /** Sprite lookup in the given atlas. */
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) {
        Map<ResourceLocation, TextureAtlasSprite> sprites = atlases.computeIfAbsent(atlas, a -> new HashMap<>());
        // Any name gets a new sprite here, placed in the order first asked for; the game's atlas
        // gives its missing-texture sprite for names it did not stitch.
        return name -> sprites.computeIfAbsent(name, n -> {
            int index = sprites.size();
            float u = (index % ATLAS_CELLS) / (float) ATLAS_CELLS, v = (index / ATLAS_CELLS) / (float) ATLAS_CELLS;
            return new TextureAtlasSprite(n, u, u + 1f / ATLAS_CELLS, v, v + 1f / ATLAS_CELLS);
        });
    }
}
