/*
 * Mixin that gives every Animal an excrement countdown held in excrementTime. The count drops by
 * one at the start of each aiStep until it reaches 0. It is written and read under the
 * excrementTime key with the entity's extra save data, so it survives reloads. Other code reads or
 * sets it through the ExcrementEntity methods.
 */
package cz.velrirel.mobautomachines.mixin;

import cz.velrirel.mobautomachines.util.ExcrementEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(
        Animal.class
)
public class AnimalMixin implements ExcrementEntity {

    /**
     * Unique keeps this added field from clashing with a field of Animal.
     */
    @Unique
    public int excrementTime;

    @Inject(at = @At("HEAD"), method = "aiStep")
    private void aiStep(CallbackInfo ci) {
        if (excrementTime > 0) {
            excrementTime--;
        }
    }

    @Inject(at = @At("HEAD"), method = "addAdditionalSaveData")
    private void addAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        pCompound.m_128405_("excrementTime", excrementTime);
    }

    @Inject(at = @At("HEAD"), method = "readAdditionalSaveData")
    private void readAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        excrementTime = pCompound.m_128451_("excrementTime");
    }

    @Override
    public int getExcTime() {
        return excrementTime;
    }

    @Override
    public void setExcTime(int time) {
        excrementTime = time;
    }
}
