/*
 * Sets up context propagation with the executor stored under proxykey34, then stores a managed
 * executor under proxykey42. configureRuntime runs before initializeManagedExecutor, and both use
 * the same executor. The runtime synthetic-beans step reads proxykey42, so this step has to run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;

public class SmallRyeContextPropagationProcessor$build1986214403 implements io.quarkus.runtime.StartupTask {

    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
    deploy_0(context, new Object[1]);

    }

    public void deploy_0(StartupContext context, Object[] objects) {
    objects[0] = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
    {
        final Object val = context.getValue("proxykey34");
        ((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder)objects[0]).configureRuntime((java.util.concurrent.ExecutorService)val);
    }
    {
        final Object val = context.getValue("proxykey34");
        final Object result = ((io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder)objects[0]).initializeManagedExecutor((java.util.concurrent.ExecutorService)val);
        context.putValue("proxykey42", result);
    }
    }

}
