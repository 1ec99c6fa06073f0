/*
 * Sets up the mod at startup. It builds one identifier and registry key from MOD_ID, creates a
 * single InfinityGlovesItem through registerItem and stores it in the static INFINITY_GLOVES_ITEM.
 * It then subscribes a callback that adds that item to an item group's entries. PlayerEntityMixin
 * compares held items against that static, so onInitialize must run before that check can match.
 */
package calravex;

import calravex.item.InfinityGlovesItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfinityGloves implements ModInitializer {
	public static final String MOD_ID = "infinity-gloves-ogzl3hom";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_1792 INFINITY_GLOVES_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Infinity Gloves Mod!");
		// The path is MOD_ID with hyphens turned into underscores, so "infinity-gloves-ogzl3hom"
		// becomes "infinity_gloves_ogzl3hom", while the namespace keeps the hyphens.
		class_2960 itemId = class_2960.method_60655(MOD_ID, MOD_ID.replace("-", "_"));
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		INFINITY_GLOVES_ITEM = registerItem(itemKey, settings ->
				new InfinityGlovesItem(settings.method_7889(1)),
				new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
			entries.method_45421(INFINITY_GLOVES_ITEM);
		});
	}

	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		// The key is applied to the settings here before the factory builds the item.
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
