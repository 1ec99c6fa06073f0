/*
 * Defines what happens when the item is used, and acts only when world.field_9236 is false. Both
 * branches gather entities in a box reaching 64 blocks from the user on each axis and act on every
 * class_1309 other than the user. When method_5715 is true, each such entity gets a 200-tick
 * effect attributed to the user. Otherwise each takes Float.MAX_VALUE damage from a source
 * supplied by the world. Each branch then plays sounds at the user and sends a message with its
 * count, and method_7886 returns true for any stack.
 */
package calravex.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class InfinityGlovesItem extends class_1792 {

    public InfinityGlovesItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_5998(hand);

        // When field_9236 is true, nothing below runs and the method returns the same result.
        if (!world.field_9236) {
            if (user.method_5715()) {
                // Shift + 右键：给予附近生物荧光效果
                // The box reaches 64 blocks from the user on each axis, a 128-block cube centred
                // on the user.
                class_238 area = new class_238(user.method_23317() - 64, user.method_23318() - 64, user.method_23321() - 64,
                        user.method_23317() + 64, user.method_23318() + 64, user.method_23321() + 64);

                List<class_1297> entities = world.method_8335(user, area);
                int glowCount = 0;
                for (class_1297 entity : entities) {
                    // Entities that are not class_1309 are skipped and not counted, and the user
                    // is skipped by identity.
                    if (entity instanceof class_1309 living && living != user) {
                        // 赋予发光效果，持续 10 秒
                        living.method_37222(new class_1293(
                                class_1294.field_5912, 200, 0, false, true), user);
                        // The count rises for every entity the effect was offered to, whatever
                        // method_37222 returns.
                        glowCount++;
                    }
                }

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14703, class_3419.field_15248, 0.8f, 1.2f);

                // With nothing in range the message reads "Marked 0 entities".
                user.method_7353(class_2561.method_43470("Infinity Gloves: Marked " + glowCount + " entities with Glowing."), true);

            } else {
                // 普通右键：对附近生物造成致命伤害
                class_3218 serverWorld = (class_3218) world;
                class_238 area = new class_238(user.method_23317() - 64, user.method_23318() - 64, user.method_23321() - 64,
                        user.method_23317() + 64, user.method_23318() + 64, user.method_23321() + 64);

                List<class_1297> entities = world.method_8335(user, area);
                int killedCount = 0;

                for (class_1297 entity : entities) {
                    if (entity instanceof class_1309 livingEntity && livingEntity != user) {
                        // A damage source is fetched anew for each entity from the server world's
                        // source collection.
                        class_1282 infinityDamage = serverWorld.method_48963().method_48830();
                        livingEntity.method_64397(serverWorld, infinityDamage, Float.MAX_VALUE);
                        // The count rises for every entity hit, whatever the damage call's
                        // outcome.
                        killedCount++;
                    }
                }

                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_14865, class_3419.field_15248, 1.0f, 1.0f);
                // This second sound plays at the same spot at half volume and pitch 2.0, layered
                // on the first.
                world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                        class_3417.field_15136, class_3419.field_15248, 0.5f, 2.0f);

                user.method_7353(class_2561.method_43470("Infinity Gloves activated! Eliminated " + killedCount + " entities."), true);
            }
        }

        // The same result is returned on both sides and whether or not any entity was found.
        return class_1269.field_5812;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, whatever its contents.
        return true;
    }
}
