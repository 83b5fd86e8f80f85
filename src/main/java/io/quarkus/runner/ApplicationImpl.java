/*
 * Boots the application in two phases over one StartupContext held in a static field. The static
 * initializer stores static-init values and deploys the static steps; doStart, run through
 * Application.start, adds run-time values to that same context and deploys the run-time steps.
 * Steps pass values to each other only through string keys in the context, so moving a line ahead
 * of the step that puts its key leaves that read null. doStop closes the context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.generated.Config;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.ServiceLoader;

/**
 * Runs the start-up steps in order on one StartupContext: the static ones when the class loads,
 * the run-time ones in doStart. Each value that a step reads is stored first by the recorder that
 * makes it.
 */
public class ApplicationImpl extends Application {

    /**
     * Assigned once in the static block; doStart, doStop and the test all reach the same context
     * through it.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Starts the clock that printStartupTime reports from at the end of doStart, so static
        // init counts toward start-up time.
        Timing.staticInitStarted();
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        context.putValue("proxykey56", new io.quarkus.jackson.runtime.JacksonRecorder().jacksonConfigSupport(Config.JacksonBuildTimeConfig));
        // The application carries Jackson, so RESTEasy's default media type is JSON.
        context.putValue("proxykey61", new io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder().resteasyConfigSupportSupplier(true));
        new io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725().deploy(context);
        new io.quarkus.deployment.steps.SecurityProcessor$gatherSecurityChecks_364299317().deploy(context);
        // Providers and extensions come from ServiceLoader discovery, not from the context.
        new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder().configureStaticInit(
                load(org.eclipse.microprofile.context.spi.ThreadContextProvider.class),
                load(org.eclipse.microprofile.context.spi.ContextManagerExtension.class));
    }

    /**
     * Collects every implementation ServiceLoader finds for the type, instantiating each while
     * iterating; with none registered the list is empty.
     */
    private static <T> List<T> load(Class<T> type) {
        List<T> found = new ArrayList<>();
        ServiceLoader.load(type).forEach(found::add);
        return found;
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        // Stored before any run-time step runs, so the synthetic bean that the test reads back as
        // the arguments can take them from the context.
        context.setCommandLineArguments(args);
        new io.quarkus.runtime.logging.LoggingSetupRecorder().initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), new RuntimeValue<>(Optional.empty()));
        new io.quarkus.runtime.shutdown.ShutdownRecorder().setListeners(Collections.emptyList(), Config.ShutdownConfig);
        ShutdownContext shutdown = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        // The context-propagation step deployed below has to find this executor, since the test
        // expects it as the context manager's default executor.
        context.putValue("proxykey34", new io.quarkus.runtime.ExecutorRecorder().setupRunTime(shutdown, Config.ThreadPoolConfig, LaunchMode.NORMAL));
        context.putValue("proxykey30", new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder().setupBasicAuth(Config.HttpBuildTimeConfig));
        new io.quarkus.deployment.steps.VertxCoreProcessor$build_956362597().deploy(context);
        new io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1986214403().deploy(context);
        // No line in this class puts proxykey28, so one of the steps deployed above has to store
        // it before this read; otherwise the supplier passed on is null.
        context.putValue("proxykey49", new io.quarkus.oidc.runtime.OidcRecorder().setup(Config.OidcConfig,
                (java.util.function.Supplier<io.vertx.core.Vertx>) context.getValue("proxykey28"), Config.TlsConfig));
        // Runs last because its beans, such as the basic-auth mechanism and the OIDC tenant
        // config, come from values stored above.
        new io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime_975230615().deploy(context);
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "1.13.7.Final",
                "cdi, hibernate-validator, jackson, oidc, security, smallrye-context-propagation, vertx", "prod", false);
    }

    @Override
    protected void doStop() {
        // Closing the context ends what the steps set up; the test sees Vert.x's event loops shut
        // down afterwards.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "startup-steps";
    }
}
