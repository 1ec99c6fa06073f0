/*
 * Checks, against stub game classes, that the mod's gloves item is registered, listed in a
 * creative group and unstackable with a glint. It also checks that using the gloves on a server
 * world kills or marks living entities around the user and does nothing on a client world, and
 * that a player attacking with them launches only a living target. The static hook defines the
 * game and mod classes through the stub loader and runs the mod's entrypoints once before any
 * test. Each test then gets fresh fields: a new server world and a player holding the gloves.
 */
package calravex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.*;

import org.junit.jupiter.api.*;

class InfinityGlovesTest {
	class_1792 gloves = InfinityGloves.INFINITY_GLOVES_ITEM;
	class_3218 world = new class_3218();
	/**
	 * Field initializers run in declaration order, and player reads gloves, so gloves must stay
	 * declared above this line.
	 */
	class_1657 user = player(world);

	@BeforeAll
	static void start() throws Exception {
		ModClassLoader.start();
	}

	class_1657 player(class_1937 world) {
		class_1657 player = new class_1657(world, 0, 0, 0);
		player.mainHand = new class_1799(gloves);
		return player;
	}

	@Test
	void startRegistersTheShiningGlovesInTheirGroup() {
		assertSame(gloves, class_7923.field_41178.get(class_2960.method_60655(InfinityGloves.MOD_ID, "infinity_gloves_ogzl3hom")));
		assertEquals(List.of(gloves), ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).entries());
		assertTrue(gloves.settings.maxCount == 1 && gloves.method_7886(null));
	}

	@Test
	void rightClickKillsOtherLivingEntitiesInRange() {
		class_1309 near = new class_1309(world, 10, 0, 0), far = new class_1309(world, 70, 0, 0);
		new class_1297(world, 5, 0, 0);
		assertEquals(class_1269.field_5812, gloves.method_7836(world, user, class_1268.field_5808));
		// The plain entity at x 5 is not living, so only near is killed, and far at x 70 lies
		// outside the range.
		assertTrue(near.health <= 0 && far.health == 20 && user.health == 20 && world.sounds.size() == 2);
		assertEquals(List.of("action bar: Infinity Gloves activated! Eliminated 1 entities."), user.messages);
	}

	@Test
	void sneakRightClickMarksLivingEntitiesInRange() {
		// These place the range edge: z -64 from the user is still marked, while y 65 is not.
		class_1309 edge = new class_1309(world, 0, 0, -64), far = new class_1309(world, 0, 65, 0);
		user.sneaking = true;
		gloves.method_7836(world, user, class_1268.field_5808);
		assertEquals(Map.of(new class_1293(class_1294.field_5912, 200, 0, false, true), user), edge.effects);
		assertTrue(far.effects.isEmpty() && user.effects.isEmpty());
		assertEquals(List.of("action bar: Infinity Gloves: Marked 1 entities with Glowing."), user.messages);
	}

	@Test
	void nothingHappensOnAClientWorld() {
		class_1657 player = player(new class_1937(true));
		class_1309 target = new class_1309(player.world, 2, 0, 0);
		assertEquals(class_1269.field_5812, gloves.method_7836(player.world, player, class_1268.field_5808));
		player.method_7324(target);
		assertTrue(target.health == 20 && target.velocityY == 0 && player.messages.isEmpty() && player.world.sounds.isEmpty());
	}

	@Test
	void attackLaunchesOnlyALivingTargetOfTheGloves() {
		user.yaw = 90;
		class_1309 target = new class_1309(world, 2, 0, 0), other = new class_1309(world, 3, 0, 0);
		class_1297 thing = new class_1297(world, 3, 0, 0);
		user.method_7324(target);
		user.method_7324(thing);
		new class_1657(world, 0, 0, 0).method_7324(other);
		// With yaw 90 the launch points along negative x. thing is not living, and other was hit
		// by a player whose main hand holds a stack with no item.
		assertArrayEquals(new double[] {-3, 5, 0, 0, 0}, new double[] {target.velocityX, target.velocityY, target.velocityZ, thing.velocityY, other.velocityY}, 1e-9);
		assertTrue(target.field_6007 && world.sounds.size() == 2);
		assertEquals(List.of(2.0, 0.0, 0.0), world.sounds.get(1).subList(1, 4));
	}
}
