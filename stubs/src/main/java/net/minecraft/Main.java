// Stand-in for the game's start: starts the mods, then plays the first item of a group in a server world.
package net.minecraft;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModClassLoader;

public class Main {
	static class_3218 world = new class_3218();
	static class_1657 player = new class_1657(world, 0, 0, 0);

	public static void main(String[] args) throws Exception {
		ModClassLoader.start();
		class_1792 item = ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).entries().get(0);
		player.mainHand = new class_1799(item);
		for (String arg : args) {
			String[] at = arg.split(",");
			new class_1309(world, Double.parseDouble(at[0]), Double.parseDouble(at[1]), Double.parseDouble(at[2]));
		}
		new class_1297(world, 1, 0, 0);
		show("group entry " + item.settings.key.value());
		player.sneaking = true;
		item.method_7836(world, player, class_1268.field_5808);
		show("sneak + right-click");
		player.method_7324(world.entities.get(1));
		show("attack");
		player.sneaking = false;
		item.method_7836(world, player, class_1268.field_5808);
		show("right-click");
		player.mainHand = new class_1799(null);
		player.method_7324(world.entities.get(1));
		show("attack with an empty hand");
	}

	static void show(String step) {
		System.out.println(step + ": " + player.messages + " " + world.sounds);
		player.messages.clear();
		world.sounds.clear();
		for (class_1297 entity : world.entities) {
			System.out.println("  " + (entity instanceof class_1309 living ? (living.health > 0 ? "health " + living.health : "dead") + " " + living.effects.keySet() : "not living")
					+ ", velocity " + entity.velocityX + "," + entity.velocityY + "," + entity.velocityZ);
		}
	}
}
