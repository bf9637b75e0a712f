/*
 * Handles gameplay rules on the Forge event bus: mob freeze expiry, and picking up, carrying and
 * setting down villagers through the VILLAGER_CARRIER chest item. The handlers are instance
 * methods, so they only run through the CommonSetup instance that Main registers on the Forge bus.
 * Villager data moves between the world and the chest stack through
 * VillagerCarrierItem.storeVillagerData and loadVillagerData. The villager is removed after its
 * data is stored, and the carrier tag is cleared after a villager is respawned. The tick handler
 * keeps reapplying the slowdown while the chest stack carries a tag.
 */
package cz.velrirel.mobautomachines;

import cz.velrirel.mobautomachines.item.VillagerCarrierItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Main.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonSetup {

    @SubscribeEvent
    public void onEntityTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity().f_19853_.f_46443_)
            return;
        // This mob branch does not return, so a frozen mob check runs first and then the player
        // check below decides whether to continue.
        if (event.getEntity() instanceof Mob){
            Mob mob = (Mob) event.getEntity();
            // Restore AI of frozen mobs once the freeze time has passed
            if (mob.m_21525_() && mob.getPersistentData().m_128441_("mobautomachines_freezetime")){
                ServerLevel level = (ServerLevel) event.getEntity().f_19853_;
                // A mob is only released after more than five ticks have passed. For example, if
                // freezetime is stored as 1000, the mob is released when m_46467_ reaches 1006.
                // The freezetime key stays in place and only the freeze flag is set to false.
                if (mob.getPersistentData().m_128451_("mobautomachines_freezetime")+5<level.m_46467_()){
                    mob.m_21557_(false);
                    mob.getPersistentData().m_128379_("mobautomachines_freeze", false);
                }
            }
        }
        if (!(event.getEntity() instanceof ServerPlayer))
            return;
        ServerPlayer player = (ServerPlayer)event.getEntity();

        // Carrying a villager slows the player down, less for a baby villager
        ItemStack itemstack = player.m_6844_(EquipmentSlot.CHEST);
        // The tag null check comes before reading villagerdata, so an empty carrier never reads
        // any data.
        if (itemstack.m_150930_(Registration.VILLAGER_CARRIER.get()) && itemstack.m_41783_()!=null){
            CompoundTag villageData = itemstack.m_41783_().m_128469_("villagerdata");
            boolean babyVillager = false;
            if (villageData.m_128441_("Age")){
                // A negative Age counts as a baby. If Age is missing, the villager is treated as
                // an adult, which gives the stronger amplifier of 2.
                babyVillager = villageData.m_128451_("Age")<0;
            }
            // The 20-tick effect is reapplied on every tick, so the slowdown lasts as long as the
            // chest stack qualifies and ends about a second after it stops.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, babyVillager ? 1 : 2, false, false));
        }

    }

    /**
     * HIGH priority lets this handler deny the block use before normal-priority listeners run.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onBlockClick(PlayerInteractEvent.RightClickBlock event){
        if (!(event.getEntity() instanceof ServerPlayer))
            return;
        if (event.getLevel().f_46443_)
            return;
        ServerPlayer player = (ServerPlayer) event.getEntity();

        ItemStack offStack = player.m_21120_(InteractionHand.OFF_HAND);
        ItemStack mainStack = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack itemstack = player.m_6844_(EquipmentSlot.CHEST);
        if (itemstack.m_150930_(Registration.VILLAGER_CARRIER.get())){
            // A villager is only set down when the m_6144_ check on the player passes and m_41619_
            // holds for both hand stacks.
            if (event.getEntity().m_6144_() && offStack.m_41619_() && mainStack.m_41619_()){
                CompoundTag villageData = VillagerCarrierItem.loadVillagerData(itemstack);
                if (villageData!=null){
                    Villager villager = new Villager(EntityType.f_20492_, event.getLevel());

                    villager.m_20258_(villageData);
                    // The villager is centred on the clicked block, one block above it. For
                    // example, a click on (10, 64, -3) places it at (10.5, 65, -2.5).
                    villager.m_20248_(event.getPos().m_123341_()+0.5,event.getPos().m_123342_()+1, event.getPos().m_123343_()+0.5);

                    event.getLevel().m_7967_(villager);
                    // The tag is cleared only after the villager has been added to the level, so
                    // the data loaded above is used first.
                    itemstack.m_41751_(null);

                    // Removing the effect here ends the slowdown at once instead of waiting out
                    // the remaining 20-tick effect.
                    player.m_21195_(MobEffects.f_19597_);
                    event.setUseBlock(Event.Result.DENY);
                }
            }
        }

    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onEntityRightClick(PlayerInteractEvent.EntityInteract event){
        if (!(event.getEntity() instanceof ServerPlayer))
            return;
        ServerPlayer player = (ServerPlayer) event.getEntity();

        if (event.getTarget() instanceof Villager){
            Villager villager = (Villager) event.getTarget();
            ItemStack offStack = player.m_21120_(InteractionHand.OFF_HAND);
            ItemStack mainStack = player.m_21120_(InteractionHand.MAIN_HAND);
            ItemStack itemstack = player.m_6844_(EquipmentSlot.CHEST);
            if (itemstack.m_150930_(Registration.VILLAGER_CARRIER.get()) && villager.m_6084_()) {
                // storeVillagerData comes last in the chain, so it runs only when the sneak and
                // empty-hand checks have already passed. If it returns false, the villager stays
                // in the world.
                if (event.getEntity().m_6144_() && offStack.m_41619_() && mainStack.m_41619_() && VillagerCarrierItem.storeVillagerData(villager, event.getLevel(), itemstack)){
                    // Villager data was stored successfully
                    boolean babyVillager = villager.m_6162_();

                    villager.m_142687_(Entity.RemovalReason.KILLED); // delete villager
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, babyVillager ? 1 : 2, false, false));

                    // Cancelling with FAIL stops the villager's own interaction handling from also
                    // running on this click.
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.FAIL);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onEntityKill(LivingDeathEvent event){
        if (!(event.getEntity() instanceof ServerPlayer))
            return;
        ServerPlayer player = (ServerPlayer) event.getEntity();

        // Release the carried villager when the player dies
        ItemStack itemstack = player.m_6844_(EquipmentSlot.CHEST);
        if (itemstack.m_150930_(Registration.VILLAGER_CARRIER.get()) && itemstack.m_41783_()!=null){
            CompoundTag villageData = VillagerCarrierItem.loadVillagerData(itemstack);
            if (villageData!=null){
                Villager villager = new Villager(EntityType.f_20492_, player.m_9236_());

                villager.m_20258_(villageData);
                // When the player dies, the stored villager is placed one block above the centre
                // of the player's block position. For example, a player at block (5, 70, 8) drops
                // it at (5.5, 71, 8.5).
                villager.m_20248_(player.m_20183_().m_123341_() + 0.5,player.m_20183_().m_123342_() + 1, player.m_20183_().m_123343_() + 0.5);
                player.m_9236_().m_7967_(villager);
                itemstack.m_41751_(null);
            }
        }
    }

}
