/*
 * Static helpers for machines: a textured quad drawer, side-to-slot resolution and a text
 * splitter. canDisplace and getSlotDisplace first turn a world side into a machine-relative one
 * with getDirectionByFacing and the block's FACING. They then follow that Side's selected index
 * into SideConfig's index lists and match the listed ids against the entity's SlotConfig entries.
 */
package cz.velrirel.mobautomachines.util;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;

import cz.velrirel.mobautomachines.block.MainEntityBlock;
import cz.velrirel.mobautomachines.block.blockentity.MainBlockEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.Direction;

public class Utils {

    /**
     * Draws one quad at depth blitOffset. Texture coordinates are scaled by 0.00390625, which is
     * 1/256, so texture positions are pixels of a 256-wide sheet; for example, textureX 16 with
     * width 32 spans u 0.0625 to 0.1875.
     */
    public static void drawTexturedModalRect(PoseStack poseStack, float x, float y, float textureX, float textureY, float width, float height, int blitOffset) {
        Tesselator tessellator = Tesselator.m_85913_();
        Matrix4f mat = poseStack.m_85850_().m_85861_();
        BufferBuilder bufferbuilder = tessellator.m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_85982_(mat, x, y + height, (float)blitOffset).m_7421_(textureX * 0.00390625F, (textureY + height) * 0.00390625F).m_5752_();
        bufferbuilder.m_85982_(mat, x + width, y + height, (float)blitOffset).m_7421_((textureX + width) * 0.00390625F, (textureY + height) * 0.00390625F).m_5752_();
        bufferbuilder.m_85982_(mat, x + width, y, (float)blitOffset).m_7421_((textureX+ width) * 0.00390625F, textureY * 0.00390625F).m_5752_();
        bufferbuilder.m_85982_(mat, x, y, (float)blitOffset).m_7421_(textureX * 0.00390625F, textureY * 0.00390625F).m_5752_();
        tessellator.m_85914_();
    }

    /**
     * Example: selected input index 0, allInputIndexes.get(0) = {1}, and an input, non-fluid
     * SlotConfig with id 1 covering {0, 1} give true for index 1 and false for index 2. A selected
     * index of -1 gives false, and one beyond the list size makes get throw
     * IndexOutOfBoundsException.
     */
    public static boolean canDisplace(MainBlockEntity blockEntity, Direction side, int index, boolean isInput, boolean isFluidSlot) {
        SideConfig.Side sideConfig = blockEntity.getSideConfig().getSides()[getDirectionByFacing(blockEntity.m_58900_().m_61143_(MainEntityBlock.FACING), side).m_122411_()];

        int aktualIndex = sideConfig.getAktualOutputIndex();

        // Input requests use the side's input selection; otherwise the output selection picked
        // above stands.
        if (isInput) {
            aktualIndex = sideConfig.getAktualInputIndex();
        }

        if (aktualIndex != -1) {
            int[] allIndexes = isInput ? blockEntity.getSideConfig().getAllInputIndexes().get(aktualIndex) : blockEntity.getSideConfig().getAllOutputIndexes().get(aktualIndex);

            for (int i : allIndexes) {
                // For each listed id, only the first SlotConfig matching the id, fluid flag and
                // direction is checked.
                SlotConfig slotConfig = blockEntity.getSlotConfig().filter(sC -> sC.getIndex() == i && sC.isFluidSlot() == isFluidSlot && sC.isInputSlot() == isInput).findFirst().orElse(null);

                if (slotConfig != null && slotConfig.isContainsIndex(index)) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Collects every item slot number the side exposes: the forSlot arrays of matching input
     * groups first, then those of output groups, in list order with duplicates kept. Fluid groups
     * are skipped, and a side with both selections at -1 yields an empty array.
     */
    public static int[] getSlotDisplace(MainBlockEntity blockEntity, Direction side) {
        SideConfig.Side sideConfig = blockEntity.getSideConfig().getSides()[getDirectionByFacing(blockEntity.m_58900_().m_61143_(MainEntityBlock.FACING), side).m_122411_()];

        int[] inputSlots = new int[0];

        int[] outputSlots = new int[0];

        //find input index
        if (sideConfig.getAktualInputIndex() != -1) {
            int[] allIndexes = blockEntity.getSideConfig().getAllInputIndexes().get(sideConfig.getAktualInputIndex());

            for (int i : allIndexes) {
                SlotConfig slotConfig = blockEntity.getSlotConfig().filter(sC -> sC.getIndex() == i && !sC.isFluidSlot() && sC.isInputSlot()).findFirst().orElse(null);

                if (slotConfig != null) {
                    inputSlots = concatIntArraysWithIntStream(inputSlots, slotConfig.getForSlot());
                }
            }
        }

        //find output index
        if (sideConfig.getAktualOutputIndex() != -1) {
            int[] allIndexes = blockEntity.getSideConfig().getAllOutputIndexes().get(sideConfig.getAktualOutputIndex());

            for (int i : allIndexes) {
                SlotConfig slotConfig = blockEntity.getSlotConfig().filter(sC -> sC.getIndex() == i && !sC.isFluidSlot() && !sC.isInputSlot()).findFirst().orElse(null);

                if (slotConfig != null) {
                    outputSlots = concatIntArraysWithIntStream(outputSlots, slotConfig.getForSlot());
                }
            }
        }

        return concatIntArraysWithIntStream(inputSlots, outputSlots);
    }

    /**
     * Remaps a world side by the facing; UP and DOWN sides, and UP or DOWN facings, pass through
     * unchanged. NORTH swaps north and south, SOUTH swaps east and west, and EAST and WEST turn
     * all four horizontal sides; for example, facing EAST maps NORTH to WEST.
     */
    public static Direction getDirectionByFacing(Direction facing, Direction side) {

        if (facing == Direction.NORTH) {
            if (side == Direction.SOUTH) {
                side = Direction.NORTH;
            } else if (side == Direction.NORTH) {
                side = Direction.SOUTH;
            }
        } else if (facing == Direction.SOUTH) {
            if (side == Direction.EAST) {
                side = Direction.WEST;
            } else if (side == Direction.WEST) {
                side = Direction.EAST;
            }
        } else if (facing == Direction.EAST) {
            if (side == Direction.SOUTH) {
                side = Direction.EAST;
            } else if (side == Direction.NORTH) {
                side = Direction.WEST;
            } else if (side == Direction.WEST) {
                side = Direction.NORTH;
            } else if (side == Direction.EAST) {
                side = Direction.SOUTH;
            }
        } else if (facing == Direction.WEST) {
            if (side == Direction.NORTH) {
                side = Direction.EAST;
            } else if (side == Direction.SOUTH) {
                side = Direction.WEST;
            } else if (side == Direction.EAST) {
                side = Direction.NORTH;
            } else if (side == Direction.WEST) {
                side = Direction.SOUTH;
            }
        }


        return side;
    }

    private static int[] concatIntArraysWithIntStream(int[] array1, int[] array2) {
        return IntStream.concat(
                Arrays.stream(array1),
                Arrays.stream(array2)
        ).toArray();
    }

    /**
     * Newlines become "|n" markers, words keep their trailing space, and a "" entry marks each
     * line break. A link or image tag split by spaces is buffered until a word containing ">"
     * closes it. Example: "Go <link=a b> now\nEnd" gives "Go ", "<link=a b> ", "now", "" and
     * "End".
     */
    public static List<String> splitBookString(String text) {
        List<String> parts = new ArrayList<>();
        // Any literal "|n" already in the text is treated the same as a newline.
        text = text.replaceAll("\n", "|n");

        StringBuilder stringBuilder = new StringBuilder();

        for(String s : text.split("(?<= )")) {

            if (!s.contains("<link=") && !s.contains("<image=")) {

                if (s.contains("|n")) {

                    for (String ss : s.split("(?<=\\|n)")) {

                        if (ss.contains("|n")) {
                            // A piece that is only "|n" adds just the empty break marker.
                            if (ss.length() > 2) {
                                ss = ss.substring(0, ss.indexOf("|n"));
                                parts.add(ss);
                            }

                            parts.add("");
                        } else if (!ss.equals(" ")) {
                            parts.add(ss);
                        }
                    }
                } else {

                    if(stringBuilder.isEmpty()) {
                        parts.add(s);
                    } else {
                        if (s.contains(">")) {
                            stringBuilder.append(s);
                            parts.add(stringBuilder.toString());
                            stringBuilder = new StringBuilder();
                        } else {
                            stringBuilder.append(s);
                        }
                    }
                }
            } else if (s.matches(".*<link=(.*?)>.*") || s.matches(".*<image=(.*?)>.*")) {
                parts.add(s);
            } else {
                stringBuilder.append(s);
            }

        }

        return parts;
    }
}
