// Stand-in for the game's sound events.
package net.minecraft;

public enum class_3417 {
	field_14703, field_14865, field_15136, field_14702, field_15016
}
