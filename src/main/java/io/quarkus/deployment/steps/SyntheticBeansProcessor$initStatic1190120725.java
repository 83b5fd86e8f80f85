/*
 * Collects the values stored under proxykey56 and proxykey61 into a map and passes it to
 * ArcRecorder.initStaticSupplierBeans. The two keys are distinct. Both puts finish before the
 * recorder call, and slot 2 refers to the same map as slot 1.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
    deploy_0(context, new Object[3]);

    }

    public void deploy_0(StartupContext context, Object[] objects) {
    objects[1] = new java.util.HashMap();
    {
        final Object map = objects[1];
        final Object val = context.getValue("proxykey56");
        ((java.util.Map)map).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", val);
    }
    {
        final Object map = objects[1];
        final Object val = context.getValue("proxykey61");
        ((java.util.Map)map).put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", val);
    }
    objects[2] = objects[1];
    objects[0] = new io.quarkus.arc.runtime.ArcRecorder();
    {
        final Object val = objects[2];
        ((io.quarkus.arc.runtime.ArcRecorder)objects[0]).initStaticSupplierBeans((java.util.Map)val);
    }
    }

}
