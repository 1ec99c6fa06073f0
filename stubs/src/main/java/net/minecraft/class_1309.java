// Stand-in for the game's living entity.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
	public float health = 20;
	public final Map<class_1293, class_1297> effects = new LinkedHashMap<>();

	public class_1309(class_1937 world, double x, double y, double z) {
		super(world, x, y, z);
	}

	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		// Full damage always lands here, unlike the game.
		health -= amount;
		return true;
	}

	public boolean method_37222(class_1293 effect, class_1297 source) {
		effects.put(effect, source);
		return true;
	}
}
