/*
 * Consumable item that carries an experience amount in its tag under exp. A player who drinks it
 * gains that amount, a dispenser turns it into a dropped experience orb of the same value, and the
 * tooltip shows the amount. The constructor hooks the shared dispense behavior into
 * DispenserBlock, so each instance routes dispensing through it.
 */
package cz.velrirel.mobautomachines.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class ExperienceOrbItem extends Item {

    /**
     * Shared dispense behavior: only stacks with a positive exp value spawn an orb, and all other
     * stacks fall through to the default dispensing.
     */
    public static final DispenseItemBehavior DISPENSE_ITEM_BEHAVIOR = new DefaultDispenseItemBehavior() {
        @Override
        public ItemStack m_7498_(BlockSource pSource, ItemStack pStack) {
            if (pStack.m_41783_() != null && pStack.m_41783_().m_128441_("exp")) {
                int exp = pStack.m_41783_().m_128451_("exp");
                if (exp > 0) {
                    Level level = pSource.m_7727_();
                    // The orb appears at the dispenser's output position and one item is removed
                    // per dispense, so a stack of 3 whose tag holds 10 yields three orbs of 10.
                    Position position = DispenserBlock.m_52720_(pSource);

                    ExperienceOrb expOrb = new ExperienceOrb(level, position.m_7096_(), position.m_7098_(), position.m_7094_(), exp);
                    level.m_7967_(expOrb);
                    pStack.m_41774_(1);

                    return pStack;
                }
            }

            return super.m_7498_(pSource, pStack);
        }
    };

    public ExperienceOrbItem(Item.Properties pProperties) {
        super(pProperties);

        // Registration happens in the constructor, which ties this item to the shared behavior
        // above.
        DispenserBlock.m_52672_(this, DISPENSE_ITEM_BEHAVIOR);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // A stack without an exp entry finishes use unchanged. Only players gain experience and
        // lose one item, and other living entities leave the stack as it is.
        if (pStack.m_41783_() != null && pStack.m_41783_().m_128441_("exp")) {
            if (pLivingEntity instanceof ServerPlayer serverPlayer) {
                // Criteria and use statistics fire before the stack shrinks, so they receive the
                // unconsumed stack.
                CriteriaTriggers.f_10592_.m_23682_(serverPlayer, pStack);
                serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
            }

            if (pLivingEntity instanceof Player) {
                // For example, a tag of exp 30 gives the player 30 points and removes one item.
                int exp = pStack.m_41783_().m_128451_("exp");

                ((Player) pLivingEntity).m_6756_(exp);
                pStack.m_41774_(1);
            }
            return pStack;
        }

        return pStack;
    }

    @Override
    public void m_7373_(ItemStack itemstack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        if (itemstack.m_41783_() != null && itemstack.m_41783_().m_128441_("exp")) {
            pTooltip.add(Component.m_237110_("text.mobautomachines.exp", itemstack.m_41783_().m_128451_("exp")).m_130940_(ChatFormatting.GRAY));
        }
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 5;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11871_;
    }

    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_11871_;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        // Delegates to ItemUtils to start the use, and the drink animation, sound overrides and
        // fixed duration value above shape that use.
        return ItemUtils.m_150959_(pLevel, pPlayer, pUsedHand);
    }
}
