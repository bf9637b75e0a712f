// Stand-in for the recipe viewer's IDrawable (not the real API): a picture drawn at a position.
package mezz.jei.api.gui.drawable;

import com.mojang.blaze3d.vertex.PoseStack;

public interface IDrawable {
    void draw(PoseStack poseStack, int x, int y);
}
