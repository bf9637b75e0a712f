/*
 * Render layer that acts when the wearer's chest-slot stack is the villager carrier item: it draws
 * that item and, if the stack holds villager data, a villager built from that data. One Villager
 * is cached in a field and reloaded from the stack's tag on each call, so every entity drawn by
 * this layer shares it. The item and the villager each get their own pose stack section, sized and
 * offset by the villager's m_6162_ flag and the wearer's m_6047_ flag.
 */
package cz.velrirel.mobautomachines.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import cz.velrirel.mobautomachines.Registration;
import cz.velrirel.mobautomachines.item.VillagerCarrierItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;

public class VillagerCarrierRenderer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * Null until a carrier with stored data is drawn; reset to null only when a carrier without
     * data is drawn, not when the wearer has no carrier.
     */
    private Villager villager = null;

    public VillagerCarrierRenderer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack itemstack = livingEntity.m_6844_(EquipmentSlot.CHEST);

        boolean isVillagerBaby = false;

        if (itemstack.m_150930_(Registration.VILLAGER_CARRIER.get())) {

            CompoundTag tag = VillagerCarrierItem.loadVillagerData(itemstack);

            // After this block the villager is non-null only when tag is non-null, so the m_20258_
            // call below never receives a null tag.
            if (tag != null && this.villager == null) {
                this.villager = EntityType.f_20492_.m_20615_(livingEntity.f_19853_);
            } else if (tag == null) {
                this.villager = null;
            }

            if (this.villager != null) {
                this.villager.m_20258_(tag);

                // These four calls come after m_20258_, so their fixed values are not replaced by
                // data from the tag.
                this.villager.m_146922_(0);
                this.villager.m_5618_(180);
                this.villager.m_5616_(180);
                this.villager.m_146926_(0);

                isVillagerBaby = this.villager.m_6162_();
            }

            poseStack.m_85836_();

            // An adult villager gives scale 0.8 and a baby 0.75; with no villager, the 0.8 path is
            // taken.
            if (!isVillagerBaby) {
                poseStack.m_85841_(0.8f, 0.8f, 0.8f);
            } else {
                poseStack.m_85841_(0.75f, 0.75f, 0.75f);
            }

            poseStack.m_85845_(Vector3f.f_122227_.m_122240_(180));

            // When m_6047_ is true, a -20 rotation and a 0.2 drop are added before the shared
            // offset below.
            if(livingEntity.m_6047_()) {
                poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-20));

                poseStack.m_85837_(0, -0.2, 0);
            }

            poseStack.m_85837_(0, -0.25, 0.65);

            Minecraft.m_91087_().m_91291_().m_174269_(itemstack, ItemTransforms.TransformType.GROUND, packedLight, OverlayTexture.f_118083_, poseStack, buffer, 1);

            poseStack.m_85849_();

            // Uses the same transforms as the item, except that a baby is left unscaled and moved
            // by (0, -0.75, 0.3125) instead of (0, -1.2, 0.375).
            if (this.villager != null) {
                poseStack.m_85836_();

                if (!isVillagerBaby) {
                    poseStack.m_85841_(0.8f, 0.8f, 0.8f);
                }

                poseStack.m_85845_(Vector3f.f_122227_.m_122240_(180));
                if(livingEntity.m_6047_()) {
                    poseStack.m_85845_(Vector3f.f_122223_.m_122240_(-20));

                    poseStack.m_85837_(0, -0.2, 0);
                }

                if (!isVillagerBaby) {
                    poseStack.m_85837_(0, -1.2, 0.375);
                } else {
                    poseStack.m_85837_(0, -0.75, 0.3125);
                }
                EntityRenderDispatcher entityRenderDispatcher = Minecraft.m_91087_().m_91290_();
                // The false setting lasts only for this one render call and is set back to true
                // right after it.
                entityRenderDispatcher.m_114468_(false);
                entityRenderDispatcher.m_114384_(this.villager, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, poseStack, buffer, packedLight);
                entityRenderDispatcher.m_114468_(true);

                poseStack.m_85849_();
            }
        }
    }
}
