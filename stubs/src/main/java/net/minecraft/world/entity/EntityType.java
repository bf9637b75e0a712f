// Stand-in for net.minecraft.world.entity.EntityType (not the real game): the stand-in's entity kinds with size, factory and loot table.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    // Every kind below, in order; what the entity type registry (Registry.f_122826_) lists.
    public static final List<EntityType<?>> ALL_TYPES = new ArrayList<>();

    public static final EntityType<ExperienceOrb> f_20570_ = new EntityType<>("experience_orb", ExperienceOrb::new, 0.5f, 0.5f);
    public static final EntityType<Chicken> f_20555_ = new EntityType<>("chicken", Chicken::new, 0.4f, 0.7f);
    public static final EntityType<Cow> f_20557_ = new EntityType<>("cow", Cow::new, 0.9f, 1.4f);
    public static final EntityType<Goat> f_147035_ = new EntityType<>("goat", Goat::new, 0.9f, 1.3f);
    public static final EntityType<ItemEntity> f_20461_ = new EntityType<>("item", ItemEntity::new, 0.25f, 0.25f);
    public static final EntityType<Parrot> f_20508_ = new EntityType<>("parrot", Parrot::new, 0.5f, 0.9f);
    public static final EntityType<Sheep> f_20520_ = new EntityType<>("sheep", Sheep::new, 0.9f, 1.3f);
    public static final EntityType<Villager> f_20492_ = new EntityType<>("villager", Villager::new, 0.6f, 1.95f);
    public static final EntityType<Zombie> f_20501_ = new EntityType<>("zombie", Zombie::new, 0.6f, 1.95f);
    public static final EntityType<Player> f_20532_ = new EntityType<>("player", null, 0.6f, 1.8f);
    public static final EntityType<FishingHook> f_20533_ = new EntityType<>("fishing_bobber", FishingHook::new, 0.25f, 0.25f);

    private final String id;
    private final EntityFactory<T> factory;
    private final float width, height;

    /**
     * Sets no spawn category, tracking range or other builder settings that the game's types
     * carry.
     */
    private EntityType(String id, EntityFactory<T> factory, float width, float height) {
        this.id = id;
        this.factory = factory;
        this.width = width;
        this.height = height;
        ALL_TYPES.add(this);
    }

    public T m_20615_(Level level) { return factory == null ? null : factory.m_20721_(this, level); }
    public float m_20678_() { return width; }
    public float m_20679_() { return height; }
    public String m_20675_() { return "entity.minecraft." + id; }
    public ResourceLocation m_20677_() { return new ResourceLocation("minecraft", "entities/" + id); }
    public String toString() { return "minecraft:" + id; }
}
