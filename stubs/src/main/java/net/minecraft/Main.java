// Stand-in for the game's start: starts the mods, then plays the first item of a group in a server world.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModClassLoader;

public class Main {
    public static void main(String[] args) throws Exception {
        ModClassLoader.start();
        List<class_1792> entries = ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).entries();
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world, 0, 0, 0);
        player.mainHand = new class_1799(entries.get(0));
        for (String arg : args) {
            String[] at = arg.split(",");
            new class_1309(world, Double.parseDouble(at[0]), Double.parseDouble(at[1]), Double.parseDouble(at[2]));
        }
        new class_1297(world, 1, 0, 0);
        show("group entries: " + entries.stream().map(item -> item.key.value()).toList(), player);
        player.sneaking = true;
        show("sneak + right-click: " + entries.get(0).method_7836(world, player, class_1268.field_5808), player);
        player.method_7324(world.entities.get(1));
        show("attack on entity 1", player);
        player.sneaking = false;
        show("right-click: " + entries.get(0).method_7836(world, player, class_1268.field_5808), player);
        player.mainHand = new class_1799(null);
        player.method_7324(world.entities.get(1));
        show("attack on entity 1 with an empty hand", player);
    }

    private static void show(String step, class_1657 player) {
        System.out.println(step + "\n  messages " + player.messages + "\n  sounds " + player.world.sounds);
        player.messages.clear();
        player.world.sounds.clear();
        for (class_1297 entity : player.world.entities) {
            System.out.println("  entity " + player.world.entities.indexOf(entity) + " at " + entity.x + "," + entity.y + "," + entity.z
                    + (entity instanceof class_1309 living ? (living.health > 0 ? " health " + living.health : " dead") + " effects " + living.effects.keySet() : "")
                    + " velocity " + entity.velocityX + "," + entity.velocityY + "," + entity.velocityZ);
        }
    }
}
