/*
 * Collects values that earlier steps stored in the StartupContext into one map and hands it to
 * ArcRecorder.initRuntimeSupplierBeans. The seven map keys are distinct, so no put overwrites
 * another. Several values come from steps in this document. Vert.x setup supplies proxykey28,
 * proxykey43 and proxykey44, and context propagation supplies proxykey42. Those steps must have
 * run before this one, or their values will not have been stored yet.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class SyntheticBeansProcessor$initRuntime_975230615 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
    deploy_0(context, new Object[3]);

    }

    public void deploy_0(StartupContext context, Object[] objects) {
    objects[1] = new java.util.HashMap();
    {
        final Object map = objects[1];
        final Object val = context.getValue("proxykey44");
        ((java.util.Map)map).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", val);
    }
    {
        final Object map = objects[1];
        final Object val = context.getValue("proxykey28");
        ((java.util.Map)map).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", val);
    }
    {
        final Object map = objects[1];
        final Object val = context.getValue("proxykey42");
        ((java.util.Map)map).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", val);
    }
    {
        final Object map = objects[1];
        final Object val = context.getValue("proxykey30");
        ((java.util.Map)map).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", val);
    }
    {
        final Object map = objects[1];
        // The raw command-line arguments are read under a fully qualified context key, not a
        // proxykey.
        final Object val = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        ((java.util.Map)map).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", val);
    }
    {
        final Object map = objects[1];
        final Object val = context.getValue("proxykey43");
        ((java.util.Map)map).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", val);
    }
    {
        final Object map = objects[1];
        final Object val = context.getValue("proxykey49");
        ((java.util.Map)map).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", val);
    }
    // Slot 2 refers to the same map object, so the recorder sees every entry added above.
    objects[2] = objects[1];
    objects[0] = new io.quarkus.arc.runtime.ArcRecorder();
    {
        final Object val = objects[2];
        ((io.quarkus.arc.runtime.ArcRecorder)objects[0]).initRuntimeSupplierBeans((java.util.Map)val);
    }
    }

}
