// Stand-in for the game's item groups.
package net.minecraft;

public class class_7706 {
	public static final Object field_40202 = new Object();
}
