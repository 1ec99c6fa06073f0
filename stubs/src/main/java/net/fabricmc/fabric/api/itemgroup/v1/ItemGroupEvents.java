// Stand-in for Fabric API's item group events.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;

import net.minecraft.class_1792;

public class ItemGroupEvents {
	private static final Map<Object, Event> EVENTS = new HashMap<>();

	public static Event modifyEntriesEvent(Object group) {
		return EVENTS.computeIfAbsent(group, key -> new Event());
	}

	public interface Entries {
		void method_45421(class_1792 item);
	}

	public interface ModifyEntries {
		void modifyEntries(Entries entries);
	}

	public static class Event extends ArrayList<ModifyEntries> {
		public void register(ModifyEntries listener) {
			add(listener);
		}

		// The game's part: building the group's entries runs its listeners in order.
		public List<class_1792> entries() {
			List<class_1792> items = new ArrayList<>();
			forEach(listener -> listener.modifyEntries(items::add));
			return items;
		}
	}
}
