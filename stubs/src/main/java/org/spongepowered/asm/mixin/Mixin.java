// Stand-in for the mixin library's @Mixin (not the real library): names the classes a mixin goes into.
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Mixin {
    /**
     * Required here; the library defaults it to empty.
     */
    Class<?>[] value();
}
