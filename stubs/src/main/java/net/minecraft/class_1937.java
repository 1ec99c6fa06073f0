// Stand-in for the game's world.
package net.minecraft;

import java.util.*;

public class class_1937 {
	public final boolean field_9236;
	public final List<class_1297> entities = new ArrayList<>();
	public final List<List<Object>> sounds = new ArrayList<>();

	public class_1937(boolean isClient) {
		field_9236 = isClient;
	}

	/**
	 * Tests positions only, whereas the game intersects each entity's bounding box.
	 */
	public List<class_1297> method_8335(class_1297 except, class_238 box) {
		return entities.stream().filter(e -> e != except && e.x >= box.minX() && e.x <= box.maxX()
				&& e.y >= box.minY() && e.y <= box.maxY() && e.z >= box.minZ() && e.z <= box.maxZ()).toList();
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
		sounds.add(List.of(sound, x, y, z, category, volume, pitch));
	}
}
