// Stand-in for net.minecraft.world.entity.LivingEntity (not the real game): health, equipment, effects, item use, death and drops.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.ForgeHooks;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    protected boolean f_20890_;
    public float f_20883_, f_20885_, f_20886_;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    public float m_21223_() { return health; }
    public void m_21153_(float value) { health = Math.max(0, Math.min(value, m_21233_())); }
    /**
     * Fixed at 20 for every kind, unlike the game, which reads the max health attribute.
     */
    public float m_21233_() { return 20f; }
    public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public boolean m_6162_() { return false; }

    public void m_5618_(float yBodyRot) { f_20883_ = yBodyRot; }
    public void m_5616_(float yHeadRot) { f_20885_ = yHeadRot; }

    // Where the item says it belongs (the Forge item hook), else the main hand.
    public static EquipmentSlot m_147233_(ItemStack stack) {
        // Asks only the Forge item hook, unlike the game, which also places armour, shields, heads
        // and elytra by itself.
        EquipmentSlot slot = stack.m_41619_() ? null : stack.m_41720_().getEquipmentSlot(stack);
        return slot != null ? slot : EquipmentSlot.MAINHAND;
    }

    /**
     * Unlike the game, which stores any stack given, this stub silently refuses an armour stack
     * meant for another slot.
     */
    protected boolean acceptsInSlot(EquipmentSlot slot, ItemStack stack) {
        return slot.m_20743_() != EquipmentSlot.Type.ARMOR || stack.m_41619_() || m_147233_(stack) == slot;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (acceptsInSlot(slot, stack)) equipment.put(slot, stack);
    }

    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(handSlot(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(handSlot(hand), stack); }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    private static EquipmentSlot handSlot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.m_19544_());
        if (old == null || effect.m_19564_() > old.m_19564_() || (effect.m_19564_() == old.m_19564_() && effect.m_19557_() > old.m_19557_())) {
            effects.put(effect.m_19544_(), effect);
            return true;
        }
        return false;
    }

    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.m_41779_();
    }

    public boolean m_6117_() { return !useItem.m_41619_(); }
    private void m_5810_() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }

    // One game tick of this entity: the item being used, then the effects.
    public void aiStep() {
        if (m_6117_()) {
            if (m_21120_(usedHand) != useItem) m_5810_();
            else if (--useItemRemaining <= 0) {
                ItemStack used = useItem;
                m_5810_();
                m_21008_(usedHand, used.m_41720_().m_5922_(used, f_19853_, this));
            }
        }
        effects.values().removeIf(e -> !e.tick());
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (f_19853_.f_46443_ || f_20890_ || !m_6084_()) return false;
        // Unlike the game, the full amount goes through, with no armour, invulnerability ticks or
        // Forge hurt and attack events.
        m_21153_(health - amount);
        if (health <= 0) m_6667_(source);
        return true;
    }

    public void m_6074_() { m_6469_(DamageSource.f_19317_, Float.MAX_VALUE); }

    public void m_6667_(DamageSource source) {
        if (ForgeHooks.onLivingDeath(this, source)) return;
        if (m_146910_() || f_20890_) return;
        f_20890_ = true;
        health = 0;
        if (f_19853_ instanceof ServerLevel) {
            int looting = source.m_7639_() instanceof LivingEntity killer ? EnchantmentHelper.m_44930_(killer) : 0;
            boolean byPlayer = source.m_7639_() instanceof Player;
            captureDrops(new ArrayList<>());
            dropFromLootTable(source);
            dropCustomDeathLoot(source, looting, byPlayer);
            dropEquipment();
            Collection<ItemEntity> drops = captureDrops(null);
            if (!ForgeHooks.onLivingDrops(this, source, drops, looting, byPlayer)) drops.forEach(d -> f_19853_.m_7967_(d));
            int xp = m_213860_();
            if (byPlayer && xp > 0) f_19853_.m_7967_(new ExperienceOrb(f_19853_, m_20185_(), m_20186_(), m_20189_(), xp));
        }
        // Removed at once here, unlike the game, which waits for the death animation before
        // removing a killed entity.
        if (!(this instanceof Player)) m_142687_(RemovalReason.KILLED);
    }

    public ResourceLocation m_5743_() { return m_6095_().m_20677_(); }

    protected void dropFromLootTable(DamageSource source) {
        ServerLevel level = (ServerLevel) f_19853_;
        LootContext.Builder builder = new LootContext.Builder(level).m_230911_(m_217043_())
                .m_78972_(LootContextParams.f_81455_, this)
                .m_78972_(LootContextParams.f_81460_, m_20182_())
                .m_78972_(LootContextParams.f_81457_, source)
                .m_78984_(LootContextParams.f_81458_, source.m_7639_())
                .m_78984_(LootContextParams.f_81459_, source.m_7640_());
        if (source.m_7639_() instanceof Player player)
            builder = builder.m_78972_(LootContextParams.f_81456_, player).m_78963_(player.m_36336_());
        level.m_7654_().m_129898_().m_79217_(m_5743_()).m_230922_(builder.m_78975_(LootContextParamSets.f_81415_)).forEach(this::m_19983_);
    }

    protected void dropCustomDeathLoot(DamageSource source, int looting, boolean recentlyHit) {}

    protected void dropEquipment() {}

    public int m_213860_() { return 0; }

    protected void addAdditionalSaveData(CompoundTag tag) {
        // Writes only health, unlike the game, which also saves effects, attributes and the hurt
        // and death timers.
        tag.m_128350_("Health", health);
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
    }
}
