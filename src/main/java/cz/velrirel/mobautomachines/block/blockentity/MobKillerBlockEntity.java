/*
 * Kills each mob in the machine's box that biofuel can be drained for, and sends what the kill
 * yields into the machine's inventory instead of the world. kill() builds a fake player holding a
 * sword enchanted to the stored looting level and rolls the mob's loot table with that player as
 * the killer. It then captures the mob's custom death loot and equipment through two reflectively
 * found methods, and turns the experience reward into an experience orb item. The looting level
 * comes from one constructor, defaults to 0 in the other, and is written to and read back from the
 * tag under "looting".
 */
package cz.velrirel.mobautomachines.block.blockentity;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.util.MachineType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class MobKillerBlockEntity extends MainBlockEntity{

    /**
     * Both methods are looked up by name once per block entity through Forge's reflection helper
     * and invoked in kill(); the first takes the damage source, the looting level and a boolean.
     */
    private final Method DROP_SPECIAL_ITEMS = ObfuscationReflectionHelper.findMethod(Mob.class, "dropCustomDeathLoot", DamageSource.class, int.class, boolean.class);
    private final Method DROP_EQUIPMENT = ObfuscationReflectionHelper.findMethod(LivingEntity.class, "dropEquipment");
    /**
     * Serves both as the sword's enchantment level and as the looting argument for the custom
     * drops and the Forge drop event; it is not final because the tag read overwrites it.
     */
    private int looting;
    public MobKillerBlockEntity(BlockPos pos, BlockState blockState, int looting) {
        super(MachineType.MACHINE_INVENTORY, Registration.MOB_KILLER_BE.get(), pos, blockState);
        this.looting = looting;
    }
    public MobKillerBlockEntity(BlockPos pos, BlockState blockState) {
        super(MachineType.MACHINE_INVENTORY, Registration.MOB_KILLER_BE.get(), pos, blockState);
        this.looting = 0;
    }
    @Override
    protected void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Written after the parent's data so a reloaded killer keeps its tier; without it the
        // value would fall back to the 0 set by the short constructor.
        compound.m_128405_("looting", looting);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        // A tag with no "looting" entry reads as 0, the same value the short constructor sets.
        this.looting = compound.m_128451_("looting");
    }

    @Override
    public void work() {
        // Nothing runs while the inventory is full, so no loot is rolled that would have nowhere
        // to go.
        if (checkInventoryFull())
            return;
        List<Mob> mobs = f_58857_.m_45976_(Mob.class, getAabb());
        for (Mob mob : mobs){
            // A failed drain skips only this mob; the loop still tries each remaining one.
            if (drainBiofuel()) {
                kill(mob);
            }
        }
    }


    public void kill(Mob entity){
        // The cast needs a server level, so kill() may only run on the server side.
        FakePlayer fakePlayer = FakePlayerFactory.getMinecraft((ServerLevel) f_58857_);
        DamageSource source = DamageSource.m_19344_(fakePlayer);
        ItemStack sword = new ItemStack(Items.f_42388_);

        // The single-entry map sets the sword's enchantment to the looting level; for example,
        // looting 3 gives the sword level 3.
        EnchantmentHelper.m_44865_(Collections.singletonMap(Enchantments.f_44982_, looting), sword);
        // The fake player holds this sword while loot, drops and experience are worked out below.
        fakePlayer.m_21008_(InteractionHand.MAIN_HAND, sword);

        ResourceLocation resourceLocation = entity.m_5743_();
        LootTable lootTable = f_58857_.m_7654_().m_129898_().m_79217_(resourceLocation);
        LootContext.Builder lootContextBuilder = createLootContext(entity, fakePlayer, source);
        LootContext ctx = lootContextBuilder.m_78975_(LootContextParamSets.f_81415_);

        // Each stack the loot table yields for this context is added to the inventory; nothing is
        // spawned in the world.
        lootTable.m_230922_(ctx).forEach(this::addItemToInventory);
        List<ItemEntity> specialDrop = new ArrayList<>();

        // Capture the drops spawned by the mob's custom death loot and equipment
        try {
            // Starting a capture list makes the two reflective calls collect their item entities
            // into it; a list that already exists is reused.
            if (entity.captureDrops() == null)
                entity.captureDrops(new ArrayList<>());

            DROP_SPECIAL_ITEMS.invoke(entity, source, looting, true);
            DROP_EQUIPMENT.invoke(entity);
            if (entity.captureDrops() != null)
                specialDrop.addAll(entity.captureDrops());

            // Other mods get the chance to change or cancel the captured drops here, as they would
            // on a normal death.
            if (ForgeHooks.onLivingDrops(entity, source, specialDrop, looting, true))
                specialDrop.clear();
        }catch(Exception e) {
            // On any failure the stack trace is printed and the kill goes on with whatever drops
            // were collected before the error.
            e.printStackTrace();
        }

        specialDrop.forEach(itemEntity -> {
            addItemToInventory(itemEntity.m_32055_());
            // Each captured item entity is marked removed once its stack has been copied into the
            // inventory.
            itemEntity.m_142687_(Entity.RemovalReason.KILLED);
        });
        // The mob's base experience from m_213860_ passes through Forge's experience event, which
        // may change it; a result of 0 or less gives no orb.
        int reward = ForgeEventFactory.getExperienceDrop(entity, fakePlayer, entity.m_213860_());
        if (reward > 0){
            ItemStack expOrb = new ItemStack(Registration.EXPERIENCE_ORB.get());
            CompoundTag compound = new CompoundTag();
            compound.m_128405_("exp", reward);
            // For example, a reward of 5 gives an orb stack whose tag holds exp = 5.
            expOrb.m_41751_(compound);
            addItemToInventory(expOrb);
        }

        entity.m_21153_(0);
        // The mob is removed directly with reason KILLED, which is why loot, drops and experience
        // were gathered by hand above.
        entity.m_142687_(Entity.RemovalReason.KILLED);
    }

    /**
     * Fills the builder with the mob's random source, the mob, its position and the damage source,
     * then two entities read from that source, and finally the fake player and its m_36336_ value;
     * kill() completes it against one context parameter set.
     */
    protected LootContext.Builder createLootContext(Mob entity, FakePlayer fakePlayer, DamageSource damageSource) {
        LootContext.Builder lootContextBuilder = new LootContext.Builder((ServerLevel) f_58857_)
                .m_230911_(entity.m_217043_())
                .m_78972_(LootContextParams.f_81455_, entity)
                .m_78972_(LootContextParams.f_81460_, entity.m_20182_())
                .m_78972_(LootContextParams.f_81457_, damageSource)
                .m_78984_(LootContextParams.f_81458_, damageSource.m_7639_())
                .m_78984_(LootContextParams.f_81459_, damageSource.m_7640_());
        lootContextBuilder = lootContextBuilder.m_78972_(LootContextParams.f_81456_, fakePlayer).m_78963_(fakePlayer.m_36336_());
        return lootContextBuilder;
    }

    @Override
    public int timer() {
        return 200;
    }

    @Override
    public int useBiofuelPerWork() {
        return 25;
    }
}
