/*
 * A 16x16 button for one face of the block at blockPos. It draws that face's sprite and sends
 * ServerBoundChangeConfigSlot packets carrying blockPos, the direction's m_122411_ value and
 * isInput. A left press on any face other than SOUTH sends 0 as the last argument. On SOUTH it
 * sends 2, and only while Screen.m_96638_ holds. A right click the superclass did not handle sends
 * 1, but never for SOUTH.
 */
package cz.velrirel.mobautomachines.container.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;

import cz.velrirel.mobautomachines.network.PacketHandler;
import cz.velrirel.mobautomachines.network.server.ServerBoundChangeConfigSlot;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.InventoryMenu;

public class ChangeConfigImageButton extends ImageButton {

    private final Direction direction;
    BlockPos blockPos;
    boolean isInput;
    TextureAtlasSprite blockTexture;

    public ChangeConfigImageButton(int pX, int pY, Direction direction, boolean isInput, BlockPos blockPos, TextureAtlasSprite blockTexture) {
        // The texture is null because m_6303_ below is replaced and draws the sprite itself.
        super(pX, pY, 16, 16, 162, 0, 0, null, 256, 256, (button) -> {
            // SOUTH has its own rule: it sends only with the m_96638_ condition and uses 2 instead
            // of 0.
            if(direction != Direction.SOUTH)
                PacketHandler.INSTANCE.sendToServer(new ServerBoundChangeConfigSlot(blockPos, direction.m_122411_(), isInput, 0));
            else if (Screen.m_96638_())
                PacketHandler.INSTANCE.sendToServer(new ServerBoundChangeConfigSlot(blockPos, direction.m_122411_(), isInput, 2));
        });
        this.direction = direction;
        this.blockPos = blockPos;
        this.isInput = isInput;
        this.blockTexture = blockTexture;
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        // The superclass runs first, so a press it already handled does not also send the packet
        // for button 1. The extra branch also needs both the f_93623_ and f_93624_ flags and a hit
        // from m_93680_.
        boolean handled = super.m_6375_(pMouseX, pMouseY, pButton);
        if (this.f_93623_ && this.f_93624_ && this.m_93680_(pMouseX, pMouseY) && !handled && pButton == 1 && direction != Direction.SOUTH) {
            PacketHandler.INSTANCE.sendToServer(new ServerBoundChangeConfigSlot(blockPos, direction.m_122411_(), isInput, 1));
            return true;
        } else {
            return handled;
        }
    }

    @Override
    public void m_6303_(PoseStack pose, int pMouseX, int pMouseY, float pPartialTick) {
        // The sprite's u and v bounds; the quad below maps them onto the 16x16 button area.
        float pMinU = blockTexture.m_118409_();
        float pMaxU = blockTexture.m_118410_();
        float pMinV = blockTexture.m_118411_();
        float pMaxV = blockTexture.m_118412_();

        Matrix4f pMatrix = pose.m_85850_().m_85861_();
        // Slot 0 gets InventoryMenu.f_39692_, which has to be the texture blockTexture belongs to
        // for these bounds to line up.
        RenderSystem.m_157456_(0, InventoryMenu.f_39692_);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_69478_();
        // Builds one quad by hand at depth m_93252_, passed through the current pose matrix. The
        // corners go bottom-left, bottom-right, top-right, top-left, and the larger v sits on the
        // y+16 edge.
        BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_85982_(pMatrix, (float)f_93620_, (float)f_93621_+16, m_93252_()).m_7421_(pMinU, pMaxV).m_5752_();
        bufferbuilder.m_85982_(pMatrix, (float)f_93620_+16, (float)f_93621_+16, m_93252_()).m_7421_(pMaxU, pMaxV).m_5752_();
        bufferbuilder.m_85982_(pMatrix, (float)f_93620_+16, (float)f_93621_, m_93252_()).m_7421_(pMaxU, pMinV).m_5752_();
        bufferbuilder.m_85982_(pMatrix, (float)f_93620_, (float)f_93621_, m_93252_()).m_7421_(pMinU, pMinV).m_5752_();
        BufferUploader.m_231202_(bufferbuilder.m_231175_());
    }

    public Direction getDirection() {
        return direction;
    }
}
