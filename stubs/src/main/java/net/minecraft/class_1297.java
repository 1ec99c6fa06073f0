// Stand-in for the game's entity.
package net.minecraft;

public class class_1297 {
	public final class_1937 world;
	public double x, y, z, velocityX, velocityY, velocityZ;
	public float yaw;
	public boolean field_6007;

	public class_1297(class_1937 world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		// Constructing registers the entity in its world here, whereas the game needs a separate
		// spawn.
		world.entities.add(this);
	}

	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public float method_36454() { return yaw; }
	public class_1937 method_37908() { return world; }

	public void method_5762(double dx, double dy, double dz) {
		velocityX += dx;
		velocityY += dy;
		velocityZ += dz;
	}
}
