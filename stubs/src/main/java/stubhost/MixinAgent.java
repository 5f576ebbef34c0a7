// Stand-in host: the Java agent (Premain-Class of the stubs jar) that starts the real Mixin with
// the mod's issrangefix.mixins.json and hands every class to it as it loads, as Forge does.
package stubhost;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent {
    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        Mixins.addConfiguration("issrangefix.mixins.json");
        // Without reaching the DEFAULT phase Mixin applies nothing, and says nothing.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // The side is always client here, while Forge sets it from the running dist.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || redefined != null || name == null) {
                    return null;
                }
                try {
                    String className = name.replace('/', '.');
                    byte[] mixed = MixinService.transformer.transformClassBytes(className, className, bytes);
                    return mixed == bytes ? null : mixed;
                } catch (Throwable t) {
                    // The JVM would swallow it and load the class unmixed: say so.
                    System.err.println("[stubhost] mixin transformation of " + name + " failed:");
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
