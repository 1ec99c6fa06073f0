/*
 * Client-only entry point for the client environment; its initializer registers nothing.
 */
package calravex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class InfinityGlovesClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
