package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;

/**
 * The config roots that the start-up steps hand to recorders, one field per root class. The
 * application's configuration (application.properties, system properties, environment) is built
 * and registered when this class loads; each run-time root is filled from it and its defaults.
 * Build-time roots keep their defaults, as they were fixed when the application was built.
 */
public class Config {

    static {
        QuarkusConfigFactory.setConfig(ConfigUtils.configBuilder(true).build());
    }

    public static final io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration = fill(new io.quarkus.vertx.core.runtime.config.VertxConfiguration());
    public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = fill(new io.quarkus.runtime.ThreadPoolConfig());
    public static final io.quarkus.oidc.runtime.OidcConfig OidcConfig = fill(new io.quarkus.oidc.runtime.OidcConfig());
    public static final io.quarkus.runtime.TlsConfig TlsConfig = fill(new io.quarkus.runtime.TlsConfig());
    public static final io.quarkus.runtime.logging.LogConfig LogConfig = fill(new io.quarkus.runtime.logging.LogConfig());
    public static final io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig = fill(new io.quarkus.runtime.shutdown.ShutdownConfig());
    // Build time: read under quarkus.http-build-time and quarkus.log-build-time, which nothing sets, so they keep their defaults.
    public static final io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig = fill(new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig());
    public static final io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig = fill(new io.quarkus.runtime.logging.LogBuildTimeConfig());
    public static final io.quarkus.jackson.runtime.JacksonBuildTimeConfig JacksonBuildTimeConfig = new io.quarkus.jackson.runtime.JacksonBuildTimeConfig();

    static {
        // ConfigInstantiator can't convert its Optional<ZoneId>: the @ConfigItem defaults are set here.
        JacksonBuildTimeConfig.timezone = java.util.Optional.of(java.time.ZoneId.of("UTC"));
    }

    private static <T> T fill(T root) {
        ConfigInstantiator.handleObject(root);
        return root;
    }
}
