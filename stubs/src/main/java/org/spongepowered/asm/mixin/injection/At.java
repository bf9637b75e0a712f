// Stand-in for the mixin library's @At (not the real library): where an injection goes (only "HEAD" is applied).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface At {
    String value();
}
