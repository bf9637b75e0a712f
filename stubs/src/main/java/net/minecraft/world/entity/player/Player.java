// Stand-in for net.minecraft.world.entity.player.Player (not the real game): inventory, menu, experience, entity interaction.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final String name;
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    public int f_36078_, f_36079_;
    public float f_36080_;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        f_36095_ = new InventoryMenu(inventory, !level.f_46443_, this);
        f_36096_ = f_36095_;
    }

    public Inventory m_150109_() { return inventory; }
    public float m_36336_() { return 0f; }
    public void m_36246_(Stat<?> stat) {}
    protected Component m_5677_() { return Component.m_237113_(name); }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (!acceptsInSlot(slot, stack)) return;
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    /**
     * Minecraft skips this under the keepInventory game rule and first destroys items with the
     * Curse of Vanishing.
     */
    protected void dropEquipment() { inventory.m_36071_(); }

    public int m_36323_() {
        return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }

    public void m_6756_(int xp) {
        // Minecraft clamps the total to the int range and lowers levels when the points are
        // negative; neither happens here.
        f_36079_ += xp;
        f_36080_ += (float) xp / m_36323_();
        while (f_36080_ >= 1f) {
            f_36080_ = (f_36080_ - 1f) * m_36323_();
            f_36078_++;
            f_36080_ /= m_36323_();
        }
    }

    // Using an entity: the Forge event first (cancelling wins with its result), then the entity itself.
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
        InteractionResult cancelled = ForgeHooks.onInteractEntity(this, entity, hand);
        return cancelled != null ? cancelled : entity.m_6096_(this, hand);
    }
}
