/*
 * Configures Vert.x from the generated VertxConfiguration, the shutdown context and a new empty
 * list. The result is stored under proxykey28. The main and boss suppliers are then stored under
 * proxykey43 and proxykey44. The runtime synthetic-beans step reads all three keys. The supplier
 * calls come after configureVertx.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class VertxCoreProcessor$build_956362597 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("VertxCoreProcessor.build");
    deploy_0(context, new Object[4]);

    }

    public void deploy_0(StartupContext context, Object[] objects) {
    objects[1] = io.quarkus.runtime.generated.Config.VertxConfiguration;
    objects[2] = new java.util.ArrayList();
    // Slot 3 refers to the same list as slot 2, not a copy.
    objects[3] = objects[2];
    objects[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
    {
        final Object val = objects[1];
        // The launch mode is fixed to NORMAL here, not read at run time.
        final Object val2 = io.quarkus.runtime.LaunchMode.NORMAL;
        // configureVertx receives the ShutdownContext that is already stored in the
        // StartupContext.
        final Object val3 = context.getValue("io.quarkus.runtime.ShutdownContext");
        final Object val4 = objects[3];
        final Object result = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)objects[0]).configureVertx((io.quarkus.vertx.core.runtime.config.VertxConfiguration)val, (io.quarkus.runtime.LaunchMode)val2, (io.quarkus.runtime.ShutdownContext)val3, (java.util.List)val4);
        context.putValue("proxykey28", result);
    }
    {
        final Object result = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)objects[0]).mainSupplier();
        context.putValue("proxykey43", result);
    }
    {
        final Object result = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)objects[0]).bossSupplier();
        context.putValue("proxykey44", result);
    }
    }

}
