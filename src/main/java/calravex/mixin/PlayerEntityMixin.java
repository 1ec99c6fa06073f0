/*
 * Appends behaviour to a class_1657 method that receives the attacked entity. When the player's
 * main-hand item is the registered INFINITY_GLOVES_ITEM and the target is a class_1309, the code
 * runs only when field_9236 is false. It pushes the target with 5.0 upward and 3.0 along the
 * player's facing, then plays two sounds at the target.
 */
package calravex.mixin;

import calravex.InfinityGloves;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    /**
     * TAIL places this code at the end of the original method body, after its own work is done.
     */
    @Inject(method = "method_7324", at = @At("TAIL"))
    private void infinity_gloves$onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        class_1799 mainHand = player.method_5998(class_1268.field_5808);

        // This is an identity check against the one registered instance, which stays null until
        // onInitialize has run.
        if (mainHand.method_7909() == InfinityGloves.INFINITY_GLOVES_ITEM) {
            if (target instanceof class_1309 && !player.method_37908().field_9236) {
                double upwardVelocity = 5.0;
                double forwardVelocity = 3.0;

                // The angle is in degrees: at 0, deltaX is 0 and deltaZ is 3.0; at 90, deltaX is
                // -3.0 and deltaZ is about 0.
                double deltaX = -Math.sin(Math.toRadians(player.method_36454())) * forwardVelocity;
                double deltaZ = Math.cos(Math.toRadians(player.method_36454())) * forwardVelocity;

                // 毁灭级击飞
                target.method_5762(deltaX, upwardVelocity, deltaZ);
                target.field_6007 = true;

                // 播放音效
                player.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_14702, class_3419.field_15248, 1.0f, 0.5f);
                // This plays at the target's position like the first sound, but at pitch 2.0
                // against 0.5.
                player.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        class_3417.field_15016, class_3419.field_15248, 1.0f, 2.0f);
            }
        }
    }
}
