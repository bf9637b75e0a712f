/*
 * Client-side screen for the machine's menu. It draws the background, a biofuel tank (plus milk
 * and honey tanks on fluid machines) and a vertical progress bar, and shows tooltips over them.
 * Three buttons to the right of the panel toggle working-area rendering, cycle the powered mode
 * 0→1→2→0 (sent to the server) and send a config-click packet. While the menu's isShowConfig is
 * set, six per-direction buttons and input/output selectors are added, and slot groups are
 * outlined with coloured frames. The shared isInput flag decides which slot configs are framed,
 * which side indexes the direction buttons show and which heading is printed; changing it rebuilds
 * those buttons through reloadConfiguration.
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

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.block.MachineBlock;
import cz.velrirel.mobautomachines.container.MainMenu;
import cz.velrirel.mobautomachines.network.PacketHandler;
import cz.velrirel.mobautomachines.network.server.ServerBoundChangePoweredMode;
import cz.velrirel.mobautomachines.network.server.ServerBoundClickConfigButton;
import cz.velrirel.mobautomachines.util.MachineType;
import cz.velrirel.mobautomachines.util.SideConfig;
import cz.velrirel.mobautomachines.util.SlotConfig;
import cz.velrirel.mobautomachines.util.Utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.level.block.Rotation;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.common.ForgeMod;

public class MainScreen extends AbstractContainerScreen<MainMenu> {
    /**
     * SIDE_BUDDON_TEX is the backdrop of the configuration panel. ICONS_TEX supplies the side
     * buttons' art, the coloured slot frames, the side colour bars and the input/output selector
     * art.
     */
    public static ResourceLocation SIDE_BUDDON_TEX = new ResourceLocation("mobautomachines", "textures/gui/panel_right.png");
    public static ResourceLocation ICONS_TEX = new ResourceLocation("mobautomachines", "textures/gui/icons.png");
    /**
     * This default is replaced in the constructor by the machine type's getGui texture, so the two
     * machine variants can have different backgrounds; renderSlotConfig and the tank methods
     * re-bind it after drawing from other textures.
     */
    protected ResourceLocation GUI = new ResourceLocation("mobautomachines","textures/gui/machine.png");

    /**
     * Field initialisers run after the super call in the constructor, so these lookups can already
     * reach the menu's block entity; only element 0 of each returned sprite array is kept.
     */
    private TextureAtlasSprite biomaseTexture = ForgeHooksClient.getFluidSprites(this.f_97732_.getBlockEntity().m_58904_(), this.f_97732_.getBlockEntity().m_58899_(), Registration.BIOFUEL.getStill().get().m_76145_())[0];
    private TextureAtlasSprite milkTexture = ForgeHooksClient.getFluidSprites(this.f_97732_.getBlockEntity().m_58904_(), this.f_97732_.getBlockEntity().m_58899_(), ForgeMod.MILK.get().m_76145_())[0];
    private TextureAtlasSprite honeyTexture = ForgeHooksClient.getFluidSprites(this.f_97732_.getBlockEntity().m_58904_(), this.f_97732_.getBlockEntity().m_58899_(), Registration.HONEY.getStill().get().m_76145_())[0];

    /**
     * Indexed by each Direction's m_122411_ value and filled once in the constructor; an entry
     * stays null when the model has no quad for that side or the facing is not horizontal.
     */
    private TextureAtlasSprite[] blockTextures;
    /**
     * Starts true, so the configuration view opens on the input side.
     */
    private boolean isInput;
    /**
     * Sized to the number of directions (six); entries stay null until createChangeConfigButtons
     * fills them.
     */
    private ChangeConfigImageButton[] configButtons;
    private Button configButtonInput;
    private Button configButtonOutput;
    /**
     * Computed in m_7856_ and exposed through the getters at the end of the file.
     */
    private int sideButtonX;
    private int sideButtonY;

    /**
     * Kept as a field so each render can move its icon to the current powered mode.
     */
    private CustomImageButton redstoneSignalButton;

    public MainScreen(MainMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);

        BakedModel bakedModel = Minecraft.m_91087_().m_91304_().m_119430_().m_110893_(this.f_97732_.getBlockEntity().m_58900_());
        blockTextures = new TextureAtlasSprite[Direction.values().length];

        // Top and bottom faces do not depend on the horizontal facing, so they are read straight
        // from the model.
        blockTextures[Direction.UP.m_122411_()] = getTextureFromSide(bakedModel, Direction.UP);
        blockTextures[Direction.DOWN.m_122411_()] = getTextureFromSide(bakedModel, Direction.DOWN);

        // For each horizontal slot, the model is queried with a rotated direction, so the sprite
        // stored under a direction comes from a different model face. For example, with facing
        // EAST, COUNTERCLOCKWISE_90 turns NORTH into WEST, so the NORTH entry holds the model's
        // WEST face; with SOUTH the rotation is NONE and each slot keeps its own face.
        switch (this.f_97732_.getBlockEntity().m_58900_().m_61143_(MachineBlock.FACING)) {
            case EAST -> {
                blockTextures[Direction.NORTH.m_122411_()] = getTextureFromSide(bakedModel, Rotation.COUNTERCLOCKWISE_90.m_55954_(Direction.NORTH));
                blockTextures[Direction.SOUTH.m_122411_()] = getTextureFromSide(bakedModel, Rotation.COUNTERCLOCKWISE_90.m_55954_(Direction.SOUTH));
                blockTextures[Direction.EAST.m_122411_()] = getTextureFromSide(bakedModel, Rotation.COUNTERCLOCKWISE_90.m_55954_(Direction.EAST));
                blockTextures[Direction.WEST.m_122411_()] = getTextureFromSide(bakedModel, Rotation.COUNTERCLOCKWISE_90.m_55954_(Direction.WEST));
            }
            case WEST -> {
                blockTextures[Direction.NORTH.m_122411_()] = getTextureFromSide(bakedModel, Rotation.CLOCKWISE_90.m_55954_(Direction.NORTH));
                blockTextures[Direction.SOUTH.m_122411_()] = getTextureFromSide(bakedModel, Rotation.CLOCKWISE_90.m_55954_(Direction.SOUTH));
                blockTextures[Direction.EAST.m_122411_()] = getTextureFromSide(bakedModel, Rotation.CLOCKWISE_90.m_55954_(Direction.EAST));
                blockTextures[Direction.WEST.m_122411_()] = getTextureFromSide(bakedModel, Rotation.CLOCKWISE_90.m_55954_(Direction.WEST));
            }
            case SOUTH -> {
                blockTextures[Direction.NORTH.m_122411_()] = getTextureFromSide(bakedModel, Rotation.NONE.m_55954_(Direction.NORTH));
                blockTextures[Direction.SOUTH.m_122411_()] = getTextureFromSide(bakedModel, Rotation.NONE.m_55954_(Direction.SOUTH));
                blockTextures[Direction.EAST.m_122411_()] = getTextureFromSide(bakedModel, Rotation.NONE.m_55954_(Direction.EAST));
                blockTextures[Direction.WEST.m_122411_()] = getTextureFromSide(bakedModel, Rotation.NONE.m_55954_(Direction.WEST));
            }
            case NORTH -> {
                blockTextures[Direction.NORTH.m_122411_()] = getTextureFromSide(bakedModel, Rotation.CLOCKWISE_180.m_55954_(Direction.NORTH));
                blockTextures[Direction.SOUTH.m_122411_()] = getTextureFromSide(bakedModel, Rotation.CLOCKWISE_180.m_55954_(Direction.SOUTH));
                blockTextures[Direction.EAST.m_122411_()] = getTextureFromSide(bakedModel, Rotation.CLOCKWISE_180.m_55954_(Direction.EAST));
                blockTextures[Direction.WEST.m_122411_()] = getTextureFromSide(bakedModel, Rotation.CLOCKWISE_180.m_55954_(Direction.WEST));
            }
            // Any other facing leaves the four horizontal entries null, and those nulls are passed
            // on to the direction buttons.
            default -> {
            }
        }


        // Must run after the super call because it reads the machine type through the menu.
        this.GUI = this.m_6262_().getBlockEntity().getMachineType().getGui();
        isInput = true;
        // Only allocates the array; the buttons are built later, once the panel offsets are known.
        configButtons = new ChangeConfigImageButton[Direction.values().length];
    }

    /**
     * Returns the sprite of the first quad the model reports for that side of the block's current
     * state, using a fresh random source, or null if the side has no quads.
     */
    private TextureAtlasSprite getTextureFromSide(BakedModel model, Direction dir){
        List<BakedQuad> quad = model.m_213637_(f_97732_.getBlockEntity().m_58900_(), dir, RandomSource.m_216327_());
        if(quad.size() > 0){
            return quad.get(0).m_173410_();
        }
        return null;
    }

    /**
     * Runs the inherited setup first, then stacks three 20×20 buttons just right of the panel.
     * sideButtonX is the left offset plus the panel width; for example, with f_96543_ = 400 and
     * f_97726_ = 176 it is 112 + 176 = 288.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();

        sideButtonX = ((this.f_96543_ - this.f_97726_) / 2) + this.f_97726_;
        sideButtonY = this.f_97736_ + 6;

        // Toggles the block entity's working-area flag on the client only (no packet is sent here)
        // and switches the icon between texture x 20 (shown) and 0 (hidden). The tooltip names the
        // action a click would perform.
        this.m_142416_(new CustomImageButton(sideButtonX,sideButtonY,20,20, this.m_6262_().getBlockEntity().isRenderWorkingArea() ? 20 : 0,0, button -> {
            this.m_6262_().getBlockEntity().setRenderWorkingArea(!this.m_6262_().getBlockEntity().isRenderWorkingArea());
            ((CustomImageButton)button).setxTexStart(this.m_6262_().getBlockEntity().isRenderWorkingArea() ? 20 : 0);
        },(button, posestack, mouseX, mouseY) -> {
            if(this.m_6262_().getBlockEntity().isRenderWorkingArea()){
                this.m_96602_(posestack, Component.m_237115_("text.mobautomachines.hide_range"), mouseX, mouseY);
            }else{
                this.m_96602_(posestack, Component.m_237115_("text.mobautomachines.show_range"), mouseX, mouseY);
            }
        }));

        // The assignment inside the call keeps a reference for the per-frame icon update. A click
        // sets the next mode locally first, so the screen reacts at once, and then sends the same
        // value with the block position to the server.
        this.m_142416_(redstoneSignalButton = new CustomImageButton(sideButtonX,sideButtonY + 20,20,20,getPoweredModeIconX(),0, button -> {
            int newMode = getChangedPoweredMode();
            this.m_6262_().getBlockEntity().setPoweredMode(newMode);
            PacketHandler.INSTANCE.sendToServer(new ServerBoundChangePoweredMode(this.m_6262_().getBlockEntity().m_58899_(),newMode));
        },(button, posestack, mouseX, mouseY) -> {
            // Modes other than 0, 1 and 2 show no tooltip.
            switch (this.m_6262_().getBlockEntity().getPoweredMode()){
                case 0 -> this.m_96602_(posestack,  Component.m_237115_("text.mobautomachines.always_active"), mouseX, mouseY);
                case 1 -> this.m_96602_(posestack,  Component.m_237115_("text.mobautomachines.active_without_redstone"), mouseX, mouseY);
                case 2 -> this.m_96602_(posestack,   Component.m_237115_("text.mobautomachines.active_redstone"), mouseX, mouseY);
            }
        }));

        // Uses the icon at texture x 100. The packet carries the block position and the bytes of
        // the f_96539_ string, encoded with the platform's default charset because getBytes has no
        // argument.
        this.m_142416_(new CustomImageButton(sideButtonX,sideButtonY + 40,20,20,100,0, (button) -> {
            PacketHandler.INSTANCE.sendToServer(new ServerBoundClickConfigButton(this.f_97732_.getBlockEntity().m_58899_(), this.f_96539_.getString().getBytes()));
        },(button, posestack, mouseX, mouseY) -> {
            this.m_96602_(posestack, Component.m_237115_("text.mobautomachines.side_configuration"), mouseX, mouseY);
        }));

        // The direction and I/O buttons are added only in configuration mode. Otherwise
        // configButtons keeps its null entries and the two selector fields stay unset.
        if(this.f_97732_.isShowConfig()){
            reloadConfiguration();
        }

    }

    /**
     * Maps mode 1 to icon x 60 and mode 2 to 80. Mode 0, and any unexpected value, falls to 40.
     */
    public int getPoweredModeIconX(){
        return switch (this.m_6262_().getBlockEntity().getPoweredMode()) {
            case 1 -> 60;
            case 2 -> 80;
            default -> 40;
        };
    }

    /**
     * Cycles 0→1→2→0. Any value above 2 wraps to 0, and -1 would become 0 as well.
     */
    public int getChangedPoweredMode(){
        int mode = this.m_6262_().getBlockEntity().getPoweredMode();
        mode++;
        if(mode > 2){
            mode = 0;
        }
        return mode;
    }

    /**
     * The icon x is refreshed every frame because the mode can change without a click on this
     * screen. The overlay is drawn after the inherited render so the frames lie over the slots,
     * and tooltips come last so they cover everything.
     */
    public void m_6305_(PoseStack posestack, int mouseX, int mouseY, float tick) {
        this.redstoneSignalButton.setxTexStart(getPoweredModeIconX());
        this.m_7333_(posestack);
        super.m_6305_(posestack, mouseX, mouseY, tick);

        if (this.f_97732_.isShowConfig()) {
            this.renderSlotConfig(posestack);
        }

        this.m_7025_(posestack, mouseX, mouseY);
    }

    /**
     * Draws from ICONS_TEX: first frames around item-slot groups, then frames around the fluid
     * tanks, then colour bars on each direction button. At the end it re-binds the shader and the
     * GUI texture for whatever draws next.
     */
    private void renderSlotConfig(PoseStack posestack) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, ICONS_TEX);
        RenderSystem.m_69478_();

        // Only item slot configs whose input/output side matches the current isInput view are
        // framed here; fluid configs are handled below.
        this.f_97732_.getBlockEntity().getSlotConfig().filter(c -> !c.isFluidSlot() && c.isInputSlot() == isInput).forEach(config -> {

            // The minimum and maximum of the slots' x and y positions are found to get the
            // bounding box of the group; the minimums start at the screen size and the maximums at
            // 0.
            int minX = this.f_96543_;
            int minY = this.f_96544_;
            int maxX = 0;
            int maxY = 0;

            for (int index : config.getForSlot()) {
                Slot slot = this.f_97732_.m_38853_(index);
                if (slot.f_40220_ < minX) {
                    minX = slot.f_40220_;
                }
                if (slot.f_40220_ > maxX) {
                    maxX = slot.f_40220_;
                }

                if (slot.f_40221_ < minY) {
                    minY = slot.f_40221_;
                }
                if (slot.f_40221_ > maxY) {
                    maxY = slot.f_40221_;
                }
            }

            // Moves the box up and left by one pixel so the 18-pixel frame encloses the slot's
            // 16-pixel area. For example, slots at x 44 and 62 give minX 43, maxX 61 and diffX 18.
            minX -= 1;
            maxX -= 1;
            minY -= 1;
            maxY -= 1;

            int diffX = maxX - minX;
            int diffY = maxY - minY;

            // Draws four 9×9 corners. The texture column starts at colourIndex × 18, with v 20 for
            // the top row and v 29 for the bottom, and the right-hand corners use u + 9. A single
            // slot therefore gets an 18×18 frame from the corners alone.
            Utils.drawTexturedModalRect(posestack, this.f_97735_ + minX, this.f_97736_ + minY, config.getColorIndex() * 18,20, 9, 9, this.m_93252_());
            Utils.drawTexturedModalRect(posestack, this.f_97735_ + maxX + 9, this.f_97736_ + minY,  config.getColorIndex() * 18 + 9,20, 9, 9, this.m_93252_());
            Utils.drawTexturedModalRect(posestack, this.f_97735_ + minX, this.f_97736_ +  maxY + 9, config.getColorIndex() * 18,29, 9, 9, this.m_93252_());
            Utils.drawTexturedModalRect(posestack, this.f_97735_ + maxX + 9, this.f_97736_ +  maxY + 9, config.getColorIndex() * 18 + 9,29, 9, 9, this.m_93252_());

            // Edges and fill are needed only when the group spans more than one slot. The number
            // of 18-pixel steps is round(diff / 18); for example, diffX 36 gives 2 steps, each
            // adding two 9-pixel pieces to the top and bottom edges.
            if(diffX > 0 || diffY > 0){
                for (int x = 0; x < Math.round(diffX/18f); x++){
                    Utils.drawTexturedModalRect(posestack,this.f_97735_ + minX + 9 + 18 * x, this.f_97736_ +  minY,  config.getColorIndex() * 18 + 1,20, 9, 9, this.m_93252_());
                    Utils.drawTexturedModalRect(posestack, this.f_97735_ + minX + 18 + 18 * x, this.f_97736_ +  minY,  config.getColorIndex() * 18 + 1,20, 9, 9, this.m_93252_());
                    Utils.drawTexturedModalRect(posestack,this.f_97735_ + minX + 9 + 18 * x, this.f_97736_ +  maxY + 9,  config.getColorIndex() * 18 + 1,29, 9, 9, this.m_93252_());
                    Utils.drawTexturedModalRect(posestack, this.f_97735_ + minX + 18 + 18 * x, this.f_97736_ +  maxY + 9,  config.getColorIndex() * 18 + 1,29, 9, 9, this.m_93252_());
                }

                // Vertical edges use v 21 at the left (minX) and right (maxX + 9) columns, two
                // 9-pixel pieces for each 18-pixel step down.
                for (int y = 0; y < Math.round(diffY/18f); y++) {
                    Utils.drawTexturedModalRect(posestack, this.f_97735_ + minX, this.f_97736_ + minY + 9 + 18 * y, config.getColorIndex() * 18,21, 9, 9, this.m_93252_());
                    Utils.drawTexturedModalRect(posestack, this.f_97735_ + minX, this.f_97736_ + minY + 18 + 18 * y, config.getColorIndex() * 18,21, 9, 9, this.m_93252_());
                    Utils.drawTexturedModalRect(posestack, this.f_97735_ + maxX + 9, this.f_97736_ + minY + 9 + 18 * y, config.getColorIndex() * 18 + 9,21, 9, 9, this.m_93252_());
                    Utils.drawTexturedModalRect(posestack, this.f_97735_ + maxX + 9, this.f_97736_ + minY + 18 + 18 * y, config.getColorIndex() * 18 + 9,21, 9, 9, this.m_93252_());
                }

                // Fills the interior with a grid of 9×9 pieces at u + 1, v 21, four per 18×18
                // cell, so that multi-slot groups appear as one coloured block.
                for (int y = 0; y < Math.round(diffY/18f); y++) {
                    for (int x = 0; x < Math.round(diffX/18f); x++) {
                        Utils.drawTexturedModalRect(posestack, this.f_97735_ + minX + 9 + 18 * x, this.f_97736_ + minY + 9  + 18 * y, config.getColorIndex() * 18 + 1,21, 9, 9, this.m_93252_());
                        Utils.drawTexturedModalRect(posestack, this.f_97735_ + minX + 18 + 18 * x, this.f_97736_ + minY + 9  + 18 * y, config.getColorIndex() * 18 + 1,21, 9, 9, this.m_93252_());
                        Utils.drawTexturedModalRect(posestack, this.f_97735_ + minX + 9 + 18 * x, this.f_97736_ + minY + 18  + 18 * y, config.getColorIndex() * 18 + 1,21, 9, 9, this.m_93252_());
                        Utils.drawTexturedModalRect(posestack, this.f_97735_ + minX + 18 + 18 * x, this.f_97736_ + minY + 18  + 18 * y, config.getColorIndex() * 18 + 1,21, 9, 9, this.m_93252_());
                    }
                }
            }

        });

        // The biofuel tank is fluid index 0; its frame is 18×49 at (7, 19), one pixel outside the
        // 16×47 tank drawn at (8, 20).
        SlotConfig configBiofuel = this.f_97732_.getBlockEntity().getSlotConfig().filter(c -> c.isContainsIndex(0) && c.isFluidSlot() && c.isInputSlot() == isInput)
                .findFirst().orElse(null);
        if (configBiofuel != null) {
            this.m_93228_(posestack, this.f_97735_ + 7, this.f_97736_  + 19, configBiofuel.getColorIndex() * 18,38,18,49);
        }

        // Milk (index 1) and honey (index 2) exist only on fluid machines. Their frames at x 129
        // and 85 sit one pixel left of the tanks at 130 and 86.
        if (this.f_97732_.getBlockEntity().getMachineType() == MachineType.MACHINE_FLUID) {
            SlotConfig configMilk = this.f_97732_.getBlockEntity().getSlotConfig().filter(c -> c.isContainsIndex(1) && c.isFluidSlot() && c.isInputSlot() == isInput)
                    .findFirst().orElse(null);
            if (configMilk != null) {
                this.m_93228_(posestack, this.f_97735_ + 129, this.f_97736_  + 19, configMilk.getColorIndex() * 18,38,18,49);
            }

            SlotConfig configHoney = this.f_97732_.getBlockEntity().getSlotConfig().filter(c -> c.isContainsIndex(2) && c.isFluidSlot() && c.isInputSlot() == isInput)
                    .findFirst().orElse(null);
            if (configHoney != null) {
                this.m_93228_(posestack, this.f_97735_ + 85, this.f_97736_  + 19, configHoney.getColorIndex() * 18, 38, 18, 49);
            }
        }

        // Each direction button gets horizontal colour bars, one for each slot group the side
        // currently points to in the active view. An index of -1 means the side has no assignment,
        // and its bar list is left empty.
        for(ChangeConfigImageButton cofButton : configButtons){
            SideConfig.Side side = this.m_6262_().getBlockEntity().getSideConfig().getSides()[cofButton.getDirection().m_122411_()];
            int[] indexes = new int[0];
            if(isInput){
                if(side.getAktualInputIndex() != -1){
                    indexes = this.m_6262_().getBlockEntity().getSideConfig().getAllInputIndexes().get(side.getAktualInputIndex());
                }
            } else {
                if(side.getAktualOutputIndex() != -1){
                    indexes = this.m_6262_().getBlockEntity().getSideConfig().getAllOutputIndexes().get(side.getAktualOutputIndex());
                }
            }
            // The 12 pixels available are split evenly; for example, three groups give 4-pixel
            // bands. With no indexes the division yields infinity in floating point, but the loop
            // below then draws nothing.
            float height = 12f / indexes.length;

            int count = 0;
            for(int index : indexes){
                // Each band is drawn as four pieces: left and right 6-pixel halves from u and u +
                // 12, and top and bottom halves from v 20 and v 38 − height/2. A missing config
                // leaves its band blank, but count still advances so later bands keep their
                // positions.
                SlotConfig slotConfig = this.m_6262_().getBlockEntity().getSlotConfig().filter(c -> c.getIndex() == index && c.isInputSlot() == isInput).findFirst().orElse(null);
                if(slotConfig != null){
                    Utils.drawTexturedModalRect(posestack, cofButton.f_93620_ + 2, cofButton.f_93621_ + 2 + (height  * count), slotConfig.getColorIndex() * 18,20, 6, height / 2f, this.m_93252_());
                    Utils.drawTexturedModalRect(posestack, cofButton.f_93620_ + 8, cofButton.f_93621_ + 2 + (height  * count),  (slotConfig.getColorIndex() * 18) + 12,20, 6, height / 2f, this.m_93252_());
                    Utils.drawTexturedModalRect(posestack, cofButton.f_93620_ + 2, cofButton.f_93621_ + 2 + (height  * count) + (height / 2f), slotConfig.getColorIndex() * 18,38f - (height / 2f), 6, height / 2f, this.m_93252_());
                    Utils.drawTexturedModalRect(posestack, cofButton.f_93620_ + 8, cofButton.f_93621_ + 2 + (height  * count) + (height / 2f), (slotConfig.getColorIndex() * 18) + 12,38f - (height / 2f), 6, height / 2f, this.m_93252_());
                }
                count++;
            }
        }

        // Restores the shader and GUI texture so later drawing in this frame uses the machine
        // background again.
        RenderSystem.m_69461_();
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, GUI);

    }

    /**
     * Always draws the title. In configuration mode, the second label position shows the input or
     * output heading for the current isInput instead of the f_169604_ label.
     */
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        this.f_96547_.m_92889_(pPoseStack, this.f_96539_, (float) this.f_97728_, (float) this.f_97729_, 4210752);
        if(this.f_97732_.isShowConfig()){
            if(this.isInput){
                this.f_96547_.m_92889_(pPoseStack,  Component.m_237115_("text.mobautomachines.side_configuration_in"), this.f_97730_, this.f_97731_, 4210752);
            } else {
                this.f_96547_.m_92889_(pPoseStack,  Component.m_237115_("text.mobautomachines.side_configuration_out"), this.f_97730_, this.f_97731_, 4210752);
            }
        }else{
            this.f_96547_.m_92889_(pPoseStack, this.f_169604_, (float) this.f_97730_, (float) this.f_97731_, 4210752);
        }
    }

    /**
     * The panel is centred using relX/relY, while the tanks and bar use the f_97735_/f_97736_
     * offsets. The configuration backdrop (162×76, read from (10, 10) in SIDE_BUDDON_TEX) is
     * placed at (7, 83) only while configuration is shown.
     */
    @Override
    public void m_7286_(PoseStack posestack, float partialTick, int mouseX, int mouseY) {
        RenderSystem.m_157456_(0, GUI);
        int relX = (this.f_96543_ - this.f_97726_) / 2;
        int relY = (this.f_96544_ - this.f_97727_) / 2;
        this.m_93228_(posestack, relX, relY, 0, 0, this.f_97726_, this.f_97727_);

        renderWaitingProgress(posestack);
        renderBiomasTank(posestack);
        if (this.m_6262_().getBlockEntity().getMachineType() == MachineType.MACHINE_FLUID) {
            renderMilkHoneyTanks(posestack);
        }

        if(this.f_97732_.isShowConfig()){
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            RenderSystem.m_157456_(0, SIDE_BUDDON_TEX);
            this.m_93228_(posestack, this.f_97735_ + 7, this.f_97736_ + 83, 10, 10, 162,76);
        }
    }

    /**
     * The hot areas match the drawn rectangles: biofuel at (8, 20, 16×47) and the progress bar at
     * (156, 31, 8×47). Milk (130) and honey (86) are checked in a separate block, and since no
     * areas overlap, only one tooltip list is filled per frame.
     */
    @Override
    public void m_7025_(PoseStack posestack, int mouseX, int mouseY) {
        super.m_7025_(posestack, mouseX, mouseY);
        List<Component> currenttip = new ArrayList<>();

        if (this.m_6774_(8, 20, 16, 47, mouseX, mouseY)) {
            if (this.f_97732_.getBlockEntity().getBiofuelTank().getFluidInTank(0).isEmpty()) {
                currenttip.add(Component.m_237115_("text.mobautomachines.empty").m_130940_(ChatFormatting.BLUE));
            } else {
                currenttip.add(Component.m_237115_(this.f_97732_.getBlockEntity().getBiofuelTank().getFluidInTank(0).getTranslationKey()).m_130940_(ChatFormatting.WHITE));
                currenttip.add(Component.m_237113_(this.f_97732_.getBlockEntity().getBiofuelTank().getFluidInTank(0).getAmount() + " / " + this.f_97732_.getBlockEntity().getBiofuelTank().getTankCapacity(0)).m_130940_(ChatFormatting.BLUE));
            }
            this.m_96597_(posestack, currenttip, mouseX, mouseY);

        } else if (this.m_6774_(156, 31, 8, 47, mouseX, mouseY)) {

            // An active machine shows the next-tick value while its timer is above zero and a
            // "still" message otherwise; an inactive machine shows a third message.
            if (this.f_97732_.machineActive()) {
                if(renderWaitingProgress()) {
                    currenttip.add(Component.m_237110_("text.mobautomachines.next_tick", this.f_97732_.waitingProgressNumber()).m_130940_(ChatFormatting.WHITE));
                } else {
                    currenttip.add(Component.m_237115_("text.mobautomachines.next_tick_still").m_130940_(ChatFormatting.WHITE));
                }
            } else {
                currenttip.add(Component.m_237115_("text.mobautomachines.next_tick_not").m_130940_(ChatFormatting.WHITE));
            }

            this.m_96597_(posestack, currenttip, mouseX, mouseY);
        }

        if (this.m_6262_().getBlockEntity().getMachineType() == MachineType.MACHINE_FLUID) {
            if (this.m_6774_(130, 20, 16, 47, mouseX, mouseY)) {
                if (this.f_97732_.getBlockEntity().getMilkTank().getFluidInTank(0).isEmpty()) {
                    currenttip.add(Component.m_237115_("text.mobautomachines.empty").m_130940_(ChatFormatting.BLUE));
                } else {
                    currenttip.add(Component.m_237115_(this.f_97732_.getBlockEntity().getMilkTank().getFluidInTank(0).getTranslationKey()).m_130940_(ChatFormatting.WHITE));
                    currenttip.add(Component.m_237113_(this.f_97732_.getBlockEntity().getMilkTank().getFluidInTank(0).getAmount() + " / " + this.f_97732_.getBlockEntity().getMilkTank().getTankCapacity(0)).m_130940_(ChatFormatting.BLUE));
                }
                this.m_96597_(posestack, currenttip, mouseX, mouseY);

            } else if (this.m_6774_(86, 20, 16, 47, mouseX, mouseY)) {
                if (this.f_97732_.getBlockEntity().getHoneyTank().getFluidInTank(0).isEmpty()) {
                    currenttip.add(Component.m_237115_("text.mobautomachines.empty").m_130940_(ChatFormatting.BLUE));
                } else {
                    currenttip.add(Component.m_237115_(this.f_97732_.getBlockEntity().getHoneyTank().getFluidInTank(0).getTranslationKey()).m_130940_(ChatFormatting.WHITE));
                    currenttip.add(Component.m_237113_(this.f_97732_.getBlockEntity().getHoneyTank().getFluidInTank(0).getAmount() + " / " + this.f_97732_.getBlockEntity().getHoneyTank().getTankCapacity(0)).m_130940_(ChatFormatting.BLUE));
                }
                this.m_96597_(posestack, currenttip, mouseX, mouseY);
            }
        }
    }

    /**
     * The bar colour is 0xFF00FF00 while the menu reports the machine active and 0xFFFF0000
     * otherwise.
     */
    public void renderWaitingProgress(PoseStack pose) {
        int color = 0xFF00FF00;
        if (!this.f_97732_.machineActive())
            color = 0xFFFF0000;

        // While the timer runs, the bar grows up from the bottom edge (y + 78) by
        // round(waitingProgress()) pixels; when it is idle, the full 47-pixel column is filled.
        if (this.renderWaitingProgress()) {
            GuiComponent.m_93172_(pose, this.f_97735_ + 156, this.f_97736_ + 31 + 47,  this.f_97735_ + 156 + 8, this.f_97736_ + 31 + 47 - Math.round(this.f_97732_.waitingProgress()), color);
        } else {
            GuiComponent.m_93172_(pose, this.f_97735_ + 156, this.f_97736_ + 31 + 47, this.f_97735_ + 156 + 8, this.f_97736_ + 31, color);
        }
    }

    /**
     * Fill height is amount / capacity × 47, truncated; for example, 4000 of 16000 gives 11.75 and
     * so 11 pixels, drawn from y + 20 + 36 so that the fluid sits at the bottom. The block atlas
     * is bound for the fluid sprite, then colour is reset and the GUI overlay at (176, 31) is
     * drawn over the tank whether it is empty or not.
     */
    public void renderBiomasTank(PoseStack pose) {
        if (!this.f_97732_.getBlockEntity().getBiofuelTank().getFluidInTank(0).isEmpty()) {

            int outputTankHeight = (int) (((float) this.f_97732_.getBlockEntity().getBiofuelTank().getFluidInTank(0).getAmount() / this.f_97732_.getBlockEntity().getBiofuelTank().getTankCapacity(0)) * 47f);
            RenderSystem.m_157456_(0, InventoryMenu.f_39692_); // block atlas

            this.drawTank(pose, outputTankHeight, 16, this.f_97735_ + 8, this.f_97736_ + 20 + (47 - outputTankHeight), this.m_93252_(), biomaseTexture);
        }
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);

        RenderSystem.m_157456_(0, GUI);
        this.m_93228_(pose, this.f_97735_ + 8, this.f_97736_ + 20, 176, 31, 16, 47);
    }

    /**
     * Same scheme as the biofuel tank, applied to milk at x 130 and honey at x 86; both overlays
     * are always drawn.
     */
    public void renderMilkHoneyTanks(PoseStack pose) {
        if (!this.f_97732_.getBlockEntity().getMilkTank().getFluidInTank(0).isEmpty()) {

            int outputTankHeight = (int) (((float) this.f_97732_.getBlockEntity().getMilkTank().getFluidInTank(0).getAmount() / this.f_97732_.getBlockEntity().getMilkTank().getTankCapacity(0)) * 47f);

            RenderSystem.m_157456_(0, InventoryMenu.f_39692_); // block atlas
            this.drawTank(pose, outputTankHeight, 16, this.f_97735_ + 130, this.f_97736_ + 20 + (47 - outputTankHeight), this.m_93252_(), milkTexture);
        }

        if (!this.f_97732_.getBlockEntity().getHoneyTank().getFluidInTank(0).isEmpty()) {

            int outputTankHeight = (int) (((float) this.f_97732_.getBlockEntity().getHoneyTank().getFluidInTank(0).getAmount() / this.f_97732_.getBlockEntity().getHoneyTank().getTankCapacity(0)) * 47f);

            RenderSystem.m_157456_(0, InventoryMenu.f_39692_); // block atlas
            this.drawTank(pose, outputTankHeight, 16, this.f_97735_ + 86, this.f_97736_ + 20 + (47 - outputTankHeight), this.m_93252_(), honeyTexture);
        }

        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.m_157456_(0, GUI);
        this.m_93228_(pose, this.f_97735_ + 130, this.f_97736_ + 20, 176, 31, 16, 47);
        this.m_93228_(pose, this.f_97735_ + 86, this.f_97736_ + 20, 176, 31, 16, 47);
    }

    /**
     * Tiles the 16-pixel sprite downward: floor(height / 16) full tiles from y, then a strip for
     * the remainder. yy starts at y − 16, so with no full tiles the strip starts at y. For height
     * 40: tiles at y and y + 16, then an 8-pixel strip at y + 32.
     */
    public void drawTank(PoseStack pose, int height, int width, int x, int y, int blitOffset, TextureAtlasSprite texture) {
        int yy = y - 16;
        for (int i = 0; i < Mth.m_14143_(height / 16f); i++) {
            yy = y + i * 16;
            innerBlitTank(pose.m_85850_().m_85861_(), x, x + width, yy, yy + 16, blitOffset, texture);
        }
        int zbytek = height % 16;
        yy += 16;
        innerBlitTank(pose.m_85850_().m_85861_(), x, x + width, yy, yy + zbytek, blitOffset, texture);
    }

    /**
     * A null sprite draws nothing. Otherwise it emits one quad with position and texture
     * coordinates, spanning the sprite's full UV bounds and placed at depth pBlitOffset under the
     * given matrix, with vertices ordered bottom-left, bottom-right, top-right, top-left.
     */
    private void innerBlitTank(Matrix4f pMatrix, int pX1, int pX2, int pY1, int pY2, int pBlitOffset, TextureAtlasSprite texture) {
        if (texture == null) return;
        float pMinU = texture.m_118409_();
        float pMaxU = texture.m_118410_();
        float pMinV = texture.m_118411_();
        float pMaxV = texture.m_118412_();

        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_69478_();

        BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_85982_(pMatrix, (float) pX1, (float) pY2, (float) pBlitOffset).m_7421_(pMinU, pMaxV).m_5752_();
        bufferbuilder.m_85982_(pMatrix, (float) pX2, (float) pY2, (float) pBlitOffset).m_7421_(pMaxU, pMaxV).m_5752_();
        bufferbuilder.m_85982_(pMatrix, (float) pX2, (float) pY1, (float) pBlitOffset).m_7421_(pMaxU, pMinV).m_5752_();
        bufferbuilder.m_85982_(pMatrix, (float) pX1, (float) pY1, (float) pBlitOffset).m_7421_(pMinU, pMinV).m_5752_();
        BufferUploader.m_231202_(bufferbuilder.m_231175_());
    }

    /**
     * Check whether the machine's timer is still running
     *
     * @return true if the timer is above zero
     */
    public boolean renderWaitingProgress() {
        // Shares its name with the drawing overload above, which calls it to choose between a
        // partial bar and a full one; the tooltip code uses it as well.
        return this.f_97732_.getBlockEntity().timer() > 0;
    }

    /**
     * Initiation of buttons configuration sides
     */
    private void createChangeConfigButtons() {
        // Places the buttons in a cross: UP at (80, 93), WEST, SOUTH and EAST across (60–100,
        // 113), and DOWN and NORTH on the row at 133. Each button captures the current isInput, so
        // it must be rebuilt when the view switches.
        configButtons[0] = new ChangeConfigImageButton(this.f_97735_ + 80,this.f_97736_ + 133, Direction.DOWN, isInput, this.m_6262_().getBlockEntity().m_58899_(), blockTextures[Direction.DOWN.m_122411_()]);
        configButtons[1] = new ChangeConfigImageButton(this.f_97735_ + 80,this.f_97736_ + 93, Direction.UP, isInput, this.m_6262_().getBlockEntity().m_58899_(), blockTextures[Direction.UP.m_122411_()]);
        configButtons[2] = new ChangeConfigImageButton(this.f_97735_ + 100,this.f_97736_ + 133, Direction.NORTH, isInput, this.m_6262_().getBlockEntity().m_58899_(), blockTextures[Direction.NORTH.m_122411_()]);
        configButtons[3] = new ChangeConfigImageButton(this.f_97735_ + 80,this.f_97736_ + 113, Direction.SOUTH, isInput, this.m_6262_().getBlockEntity().m_58899_(), blockTextures[Direction.SOUTH.m_122411_()]);
        configButtons[4] = new ChangeConfigImageButton(this.f_97735_ + 60,this.f_97736_ + 113, Direction.WEST, isInput, this.m_6262_().getBlockEntity().m_58899_(), blockTextures[Direction.WEST.m_122411_()]);
        configButtons[5] = new ChangeConfigImageButton(this.f_97735_ + 100,this.f_97736_ + 113, Direction.EAST, isInput, this.m_6262_().getBlockEntity().m_58899_(), blockTextures[Direction.EAST.m_122411_()]);
    }

    /**
     * Initiation of buttons for choosing to display configuration incoming or outbound
     */
    private void createChangeConfigButtonsIO() {
        // Input selector at (36, 93) using icon (0, 87); the 20 that follows is the vertical
        // texture offset for the hovered look. It has an empty message, and its tooltip is the
        // only text.
        configButtonInput = new ImageButton(
                this.f_97735_ + 36,this.f_97736_ + 93,
                20, 20, 0, 87, 20, ICONS_TEX, 256, 256,
                b -> configButtonClick(true),
                (button, posestack, mouseX, mouseY) -> {
                    this.m_96602_(posestack, Component.m_237115_("text.mobautomachines.input_slots"),  mouseX, mouseY);
                },
                Component.m_237119_());
        // Output selector sits below at (36, 129) with the icon beside the input one (x 20).
        configButtonOutput = new ImageButton(
                this.f_97735_ + 36,this.f_97736_ + 129,
                20, 20, 20, 87, 20, ICONS_TEX, 256, 256,
                b -> configButtonClick(false),
                (button, posestack, mouseX, mouseY) -> {
                    this.m_96602_(posestack, Component.m_237115_("text.mobautomachines.output_slots"),  mouseX, mouseY);
                },
                Component.m_237119_());
    }

    /**
     * Handle clicking on the input or output button
     * @param input whether the input configuration should be shown
     */
    private void configButtonClick(boolean input){
        // Clicking the selector of the view already shown does nothing, which avoids needless
        // rebuilding.
        if(this.isInput != input){
            this.isInput = input;
            reloadConfiguration();
        }
    }

    /**
     * Old widgets are removed before new ones are made, because the buttons capture isInput and
     * absolute positions when built; otherwise stale buttons would stay registered next to the new
     * ones.
     */
    private void reloadConfiguration(){
        for (ChangeConfigImageButton cofButton : configButtons) {
            this.m_169411_(cofButton);
        }
        this.m_169411_(configButtonInput);
        this.m_169411_(configButtonOutput);

        createChangeConfigButtons();
        createChangeConfigButtonsIO();

        for (ChangeConfigImageButton cofButton : configButtons) {
            this.m_142416_(cofButton);
        }
        this.m_142416_(configButtonInput);
        this.m_142416_(configButtonOutput);
    }

    /**
     * Reports the x position computed in m_7856_.
     */
    public int getSideButtonX() {
        return sideButtonX;
    }

    /**
     * Reports the y position computed in m_7856_.
     */
    public int getSideButtonY() {
        return sideButtonY;
    }
}
