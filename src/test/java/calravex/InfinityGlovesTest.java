package calravex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class InfinityGlovesTest {
    @BeforeAll
    static void start() throws Exception {
        ModClassLoader.start();
    }

    private static class_1657 player(class_1937 world) {
        class_1657 player = new class_1657(world, 0, 0, 0);
        player.mainHand = new class_1799(InfinityGloves.InfinityGloves_ITEM);
        return player;
    }

    private static class_1269 use(class_1657 player) {
        return player.mainHand.method_7909().method_7836(player.world, player, class_1268.field_5808);
    }

    @Test
    void startRegistersTheShiningGlovesInTheirGroup() {
        class_1792 gloves = class_7923.field_41178.get(class_2960.method_60655("infinity-gloves-ogzl3hom", "infinity_gloves_ogzl3hom"));
        assertSame(InfinityGloves.InfinityGloves_ITEM, gloves);
        assertEquals(1, gloves.maxCount);
        assertEquals(List.of(gloves), ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).entries());
        assertTrue(gloves.method_7886(new class_1799(gloves)));
    }

    @Test
    void rightClickKillsOtherLivingEntitiesInRange() {
        class_3218 world = new class_3218();
        class_1657 user = player(world);
        class_1309 near = new class_1309(world, 10, 0, 0);
        class_1309 far = new class_1309(world, 70, 0, 0);
        new class_1297(world, 5, 0, 0);
        assertEquals(class_1269.field_5812, use(user));
        assertTrue(near.health <= 0 && far.health == 20 && user.health == 20 && world.sounds.size() == 2);
        assertEquals(List.of("action bar: Infinity Gloves activated! Eliminated 1 entities."), user.messages);
    }

    @Test
    void sneakRightClickMarksLivingEntitiesInRange() {
        class_3218 world = new class_3218();
        class_1657 user = player(world);
        user.sneaking = true;
        class_1309 edge = new class_1309(world, 0, 0, -64);
        class_1309 far = new class_1309(world, 0, 65, 0);
        use(user);
        assertEquals(Map.of(new class_1293(class_1294.field_5912, 200, 0, false, true), user), edge.effects);
        assertTrue(far.effects.isEmpty() && user.effects.isEmpty());
        assertEquals(List.of("action bar: Infinity Gloves: Marked 1 entities with Glowing."), user.messages);
    }

    @Test
    void rightClickOnAClientWorldDoesNothing() {
        class_1937 world = new class_1937(true);
        class_1657 user = player(world);
        class_1309 near = new class_1309(world, 10, 0, 0);
        assertEquals(class_1269.field_5812, use(user));
        assertTrue(near.health == 20 && user.messages.isEmpty() && world.sounds.isEmpty());
    }

    @Test
    void attackLaunchesOnlyALivingTargetOfTheGlovesOnTheServer() {
        class_3218 world = new class_3218();
        class_1657 user = player(world);
        user.yaw = 90;
        class_1309 target = new class_1309(world, 2, 0, 0);
        user.method_7324(target);
        assertArrayEquals(new double[] {-3, 5, 0}, new double[] {target.velocityX, target.velocityY, target.velocityZ}, 1e-9);
        assertTrue(target.field_6007 && world.sounds.size() == 2);
        assertEquals(List.of(2.0, 0.0, 0.0), world.sounds.get(1).subList(1, 4));

        class_1937 client = new class_1937(true);
        class_1309 living = new class_1309(world, 3, 0, 0);
        class_1297 thing = new class_1297(world, 3, 0, 0);
        class_1309 onClient = new class_1309(client, 3, 0, 0);
        new class_1657(world, 0, 0, 0).method_7324(living);
        user.method_7324(thing);
        player(client).method_7324(onClient);
        assertTrue(living.velocityY == 0 && thing.velocityY == 0 && onClient.velocityY == 0 && world.sounds.size() == 2);
    }
}
