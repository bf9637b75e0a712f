// Stand-in for com.mojang.blaze3d.vertex.PoseStack (not the real game): a working stack of transform matrices.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f()));
    }

    public void m_85836_() {
        poses.push(new Pose(new Matrix4f(m_85850_().pose)));
    }

    public void m_85849_() {
        // Popping the last pose throws here, whereas the game's pose stack lets it go and only
        // fails on a later pop or use.
        if (poses.size() == 1) throw new IllegalStateException("pose stack underflow");
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        m_85850_().pose.multiply(Matrix4f.translation((float) x, (float) y, (float) z));
    }

    public void m_85841_(float x, float y, float z) {
        m_85850_().pose.multiply(Matrix4f.scale(x, y, z));
    }

    public void m_85845_(Quaternion rotation) {
        m_85850_().pose.multiply(new Matrix4f(rotation));
    }

    public Pose m_85850_() {
        return poses.peek();
    }

    /** Depth of the stack: 1 when every push has been popped. */
    public int depth() {
        return poses.size();
    }

    public static final class Pose {
        final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f m_85861_() {
            return pose;
        }
    }
}
