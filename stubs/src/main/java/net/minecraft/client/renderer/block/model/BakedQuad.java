// Stand-in for net.minecraft.client.renderer.block.model.BakedQuad (not the real game): one face of a model and its sprite.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class BakedQuad {
    private final TextureAtlasSprite sprite;

    public BakedQuad(TextureAtlasSprite sprite) {
        this.sprite = sprite;
    }

    public TextureAtlasSprite m_173410_() {
        return sprite;
    }
}
