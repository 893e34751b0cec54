// Stand-in for Forge's DistExecutor: this host is a client with an integrated server.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> r) {
        if (dist == Dist.CLIENT) r.get().run();
    }
}
