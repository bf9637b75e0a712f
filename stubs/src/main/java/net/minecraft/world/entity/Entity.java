// Stand-in for net.minecraft.world.entity.Entity (not the real game): position, box, level, data, save/load, removal, captured drops.
package net.minecraft.world.entity;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private final EntityType<?> type;
    public Level f_19853_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    private double x, y, z;
    private float yRot, xRot;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private Collection<ItemEntity> captureDrops;
    private boolean shiftKeyDown;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_20193_() { return f_19853_; }
    public Level m_9236_() { return f_19853_; }
    public RandomSource m_217043_() { return f_19796_; }

    /**
     * Only stores the coordinates, unlike the game, which also moves the bounding box and the
     * cached block position here; this stub works both out on each call instead.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_20248_(double x, double y, double z) { m_6034_(x, y, z); }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public float m_20205_() { return type.m_20678_() * m_6134_(); }
    public float m_20206_() { return type.m_20679_() * m_6134_(); }
    public float m_6134_() { return 1f; }

    public AABB m_20191_() {
        double w = m_20205_() / 2;
        return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
    }

    public boolean m_146910_() { return removalReason != null; }
    public boolean m_6084_() { return !m_146910_(); }

    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    /**
     * Reads the shift flag, unlike the game, where crouching comes from the entity's pose.
     */
    public boolean m_6047_() { return shiftKeyDown; }

    public Component m_5446_() { return customName != null ? customName : m_5677_(); }
    protected Component m_5677_() { return Component.m_237115_(type.m_20675_()); }
    public void m_6593_(Component name) { customName = name; }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public Collection<ItemEntity> captureDrops() { return captureDrops; }

    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> value) {
        Collection<ItemEntity> old = captureDrops;
        captureDrops = value;
        return old;
    }

    // Spawns a stack at this entity as an item entity, or captures it while captureDrops is set.
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || f_19853_ == null || f_19853_.f_46443_) return null;
        // Unlike the game, this stub sets no pickup delay on the spawned item.
        ItemEntity item = new ItemEntity(f_19853_, x, y, z, stack);
        if (captureDrops != null) captureDrops.add(item);
        else f_19853_.m_7967_(item);
        return item;
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /**
     * Writes only position, rotation, custom name and Forge data, unlike the game, which also
     * saves motion, UUID and other fields.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        ListTag pos = new ListTag();
        for (double d : new double[]{x, y, z}) pos.add(new NumericTag(Tag.TAG_DOUBLE, d));
        tag.m_128365_("Pos", pos);
        ListTag rot = new ListTag();
        rot.add(new NumericTag(Tag.TAG_FLOAT, yRot));
        rot.add(new NumericTag(Tag.TAG_FLOAT, xRot));
        tag.m_128365_("Rotation", rot);
        if (customName != null) tag.m_128359_("CustomName", Component.Serializer.m_130703_(customName));
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        addAdditionalSaveData(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        ListTag pos = tag.m_128437_("Pos", Tag.TAG_DOUBLE);
        if (pos.size() == 3) m_6034_(num(pos, 0), num(pos, 1), num(pos, 2));
        ListTag rot = tag.m_128437_("Rotation", Tag.TAG_FLOAT);
        if (rot.size() == 2) {
            yRot = (float) num(rot, 0);
            xRot = (float) num(rot, 1);
        }
        customName = tag.m_128441_("CustomName") ? Component.Serializer.m_130701_(tag.m_128461_("CustomName")) : null;
        persistentData = tag.m_128441_("ForgeData") ? tag.m_128469_("ForgeData").m_6426_() : null;
        readAdditionalSaveData(tag);
    }

    private static double num(ListTag list, int i) { return ((NumericTag) list.get(i)).m_7061_(); }

    protected void addAdditionalSaveData(CompoundTag tag) {}

    protected void readAdditionalSaveData(CompoundTag tag) {}
}
