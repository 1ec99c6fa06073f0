// Stand-in for the game's player.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1309 {
	public class_1799 mainHand = new class_1799(null);
	public boolean sneaking;
	public final List<String> messages = new ArrayList<>();

	public class_1657(class_1937 world, double x, double y, double z) {
		super(world, x, y, z);
	}

	public class_1799 method_5998(class_1268 hand) { return mainHand; }
	public boolean method_5715() { return sneaking; }

	public void method_7353(class_2561 text, boolean actionBar) {
		messages.add((actionBar ? "action bar: " : "") + text.string());
	}

	/**
	 * Empty here, while the game's attack deals damage.
	 */
	public void method_7324(class_1297 target) {
	}
}
