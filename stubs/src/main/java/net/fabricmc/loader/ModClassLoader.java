// Stand-in for Fabric Loader: defines the game's and the mods' classes through Mixin, then starts the mods.
package net.fabricmc.loader;

import com.google.gson.Gson;

import java.io.*;
import java.util.*;

import net.fabricmc.api.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class ModClassLoader extends ClassLoader {
	private final List<Mod> mods = new ArrayList<>();
	private IMixinTransformer transformer;

	public ModClassLoader(ClassLoader parent) {
		super(parent);
	}

	public static void start() throws Exception {
		ModClassLoader loader = (ModClassLoader) getSystemClassLoader();
		loader.mixins();
		// Client entrypoints always run here, after the main ones, while Fabric Loader runs them
		// only in a client environment.
		for (String kind : List.of("main", "client")) {
			for (Mod mod : loader.mods) {
				for (String name : mod.entrypoints.getOrDefault(kind, List.of())) {
					Object entrypoint = loader.loadClass(name).getConstructor().newInstance();
					if (entrypoint instanceof ModInitializer main) {
						main.onInitialize();
					} else {
						((ClientModInitializer) entrypoint).onInitializeClient();
					}
				}
			}
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|calravex)\\..*")) {
			return super.loadClass(name, resolve);
		}
		Class<?> loaded = findLoadedClass(name);
		if (loaded != null) {
			return loaded;
		}
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			byte[] bytes = mixins().transformClassBytes(name, name, in.readAllBytes());
			return defineClass(name, bytes, 0, bytes.length);
		} catch (Exception e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	// Mixin starts, with the mods' configs, before the first game or mod class is defined.
	private IMixinTransformer mixins() throws Exception {
		if (transformer == null) {
			MixinBootstrap.init();
			for (var url : Collections.list(getResources("fabric.mod.json"))) {
				// Only string entrypoints and plain config names fit these fields, whereas
				// fabric.mod.json also allows object forms for both.
				Mod mod = new Gson().fromJson(new InputStreamReader(url.openStream()), Mod.class);
				mods.add(mod);
				mod.mixins.forEach(Mixins::addConfiguration);
			}
			var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			transformer = ((Service) MixinService.getService()).transformer();
		}
		return transformer;
	}

	private static class Mod {
		Map<String, List<String>> entrypoints;
		List<String> mixins;
	}

	private record Key(String name) implements IPropertyKey {
	}

	public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
		private final Map<IPropertyKey, Object> properties = new HashMap<>();

		IMixinTransformer transformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }
		public String getName() { return "ModClassLoader"; }
		public boolean isValid() { return true; }
		public IClassProvider getClassProvider() { return null; }
		public IClassBytecodeProvider getBytecodeProvider() { return this; }
		public ITransformerProvider getTransformerProvider() { return null; }
		public IClassTracker getClassTracker() { return null; }
		public IMixinAuditTrail getAuditTrail() { return null; }
		public Collection<String> getPlatformAgents() { return List.of(); }
		public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }
		public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
		public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }

		public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws IOException {
			ClassNode node = new ClassNode();
			// The transform flag is ignored, and ASM reads the untransformed bytes through the
			// system class loader's resources.
			new ClassReader(name).accept(node, readerFlags);
			return node;
		}

		public IPropertyKey resolveKey(String name) { return new Key(name); }
		public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
		public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
		public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }

		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) properties.getOrDefault(key, defaultValue);
		}
	}
}
