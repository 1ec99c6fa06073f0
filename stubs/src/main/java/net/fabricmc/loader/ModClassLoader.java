// Stand-in for Fabric Loader: defines the game's and the mods' classes through Mixin, then starts the mods.
package net.fabricmc.loader;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class ModClassLoader extends ClassLoader {
    private final List<Mod> mods = new ArrayList<>();
    private IMixinTransformer transformer;

    public ModClassLoader(ClassLoader parent) {
        super(parent);
    }

    public static void start() throws ReflectiveOperationException {
        ModClassLoader loader = (ModClassLoader) getSystemClassLoader();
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
        synchronized (getClassLoadingLock(name)) {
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
    }

    // Mixin starts, with the configs that the mods name, before the first game or mod class is defined.
    private IMixinTransformer mixins() throws Exception {
        if (transformer == null) {
            MixinBootstrap.init();
            for (URL url : Collections.list(getResources("fabric.mod.json"))) {
                Mod mod = new Gson().fromJson(new InputStreamReader(url.openStream()), Mod.class);
                mods.add(mod);
                mod.mixins.forEach(Mixins::addConfiguration);
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = ((LoaderMixinService) MixinService.getService()).transformer();
        }
        return transformer;
    }

    private static class Mod {
        Map<String, List<String>> entrypoints;
        List<String> mixins;
    }
}
