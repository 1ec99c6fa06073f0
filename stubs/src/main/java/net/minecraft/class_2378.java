// Stand-in for the game's registry.
package net.minecraft;

import java.util.HashMap;

public class class_2378<T> extends HashMap<class_2960, T> {
	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
		// A duplicate id silently replaces the old entry here, whereas the game's registry refuses
		// it.
		registry.put(key.value(), value);
		return value;
	}
}
