/*
 * Starts one ApplicationImpl before all tests and checks what its steps left behind: synthetic
 * bean suppliers that ArcRecorder collected by id, values stored in the shared StartupContext, the
 * context manager, and the security checks per interceptor method. Private fields of framework
 * objects are read through field, which turns reflection failures into assertion failures. Only
 * the stop test has an @Order, set to the highest value, so it runs after the unannotated tests
 * that still need a running Vert.x.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.security.ForbiddenException;
import io.quarkus.security.UnauthorizedException;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;
import io.smallrye.context.SmallRyeContextManager;
import io.smallrye.context.SmallRyeContextManagerProvider;
import io.vertx.core.impl.VertxInternal;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;
import javax.interceptor.InvocationContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Starts the application once, as Quarkus.run does, checks what each step set up, then stops it. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationImplTest {

    /**
     * Appended to type-derived ids to form the keys of ArcRecorder.supplierMap.
     */
    static final String SUFFIX = "_97d170e1550eee4afc0af065b78cda302a97674c";
    /**
     * Ids of the two EventLoopGroup beans; the Vert.x test ties one to the event-loop group and
     * the other to the acceptor group.
     */
    static final String MAIN = "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0";
    static final String BOSS = "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d";
    static final String ARGS = "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707";
    /**
     * One shared instance, since start runs once for the whole class.
     */
    static final ApplicationImpl APPLICATION = new ApplicationImpl();

    @BeforeAll
    static void start() {
        // These two arguments come back unchanged as the ARGS bean.
        APPLICATION.start(new String[] { "first", "second" });
    }

    /**
     * Fails with the id as message when no supplier is registered; otherwise returns whatever the
     * supplier yields.
     */
    static Object bean(String id) {
        Supplier<?> supplier = ArcRecorder.supplierMap.get(id);
        assertNotNull(supplier, id);
        return supplier.get();
    }

    static VertxInternal vertx() {
        return (VertxInternal) bean("io_vertx_core_Vertx" + SUFFIX);
    }

    @Test
    void staticSyntheticBeansAreSupplied() {
        assertTrue(bean("io_quarkus_jackson_runtime_JacksonConfigSupport" + SUFFIX) instanceof io.quarkus.jackson.runtime.JacksonConfigSupport);
        assertTrue(bean("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport" + SUFFIX)
                instanceof io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport);
    }

    @Test
    void runtimeSyntheticBeansAreSupplied() {
        // Nine is the number of ids this class looks up: the two static beans, the arguments,
        // basic auth, tenant config, Vert.x, both event-loop groups and the managed executor.
        assertEquals(9, ArcRecorder.supplierMap.size());
        assertArrayEquals(new String[] { "first", "second" }, (String[]) bean(ARGS));
        assertTrue(bean("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism" + SUFFIX)
                instanceof io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism);
        assertTrue(bean("io_quarkus_oidc_runtime_TenantConfigBean" + SUFFIX) instanceof io.quarkus.oidc.runtime.TenantConfigBean);
    }

    @Test
    void vertxFollowsConfigurationAndHandsOnItsEventLoopGroups() {
        EventLoopGroup main = (EventLoopGroup) bean(MAIN);
        // Counts the group's loops by iterating it, which must come to exactly three.
        int loops = 0;
        for (Object loop : main) {
            loops++;
        }
        assertEquals(3, loops);
        // assertSame requires the very object Vert.x uses, not an equal one.
        assertSame(vertx().getEventLoopGroup(), main);
        assertSame(vertx().getAcceptorEventLoopGroup(), bean(BOSS));
    }

    @Test
    void contextManagerRunsOnTheApplicationExecutor() {
        // Looked up with the thread's context class loader, the same loader under which start
        // registered it.
        SmallRyeContextManager manager = SmallRyeContextManagerProvider.instance()
                .getContextManager(Thread.currentThread().getContextClassLoader());
        // proxykey34 holds the executor that ExecutorRecorder.setupRunTime made.
        assertSame(ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey34"), manager.getDefaultExecutorService());
        // Its supplier reads the ThreadContext bean of the CDI container, so only the hand-over is checked.
        assertSame(ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey42"),
                ArcRecorder.supplierMap.get("io_smallrye_context_SmallRyeManagedExecutor" + SUFFIX));
    }

    @Test
    void eachInterceptorMethodHasTheCheckOfItsKind() throws Exception {
        // proxykey79 wraps the security-check builder whose private map is read reflectively.
        Object builder = ((RuntimeValue<?>) ApplicationImpl.STARTUP_CONTEXT.getValue("proxykey79")).getValue();
        // Keys strip the package and the Interceptor suffix, so
        // PermitAllInterceptor.intercept(InvocationContext) becomes
        // PermitAll.intercept[javax.interceptor.InvocationContext]; TreeMap sorts entries for a
        // readable failure message.
        Map<String, String> kinds = new TreeMap<>();
        ((Map<?, ?>) field(builder, "securityChecks")).forEach((method, check) -> kinds.put(
                ((String) field(method, "className")).replaceAll(".*\\.|Interceptor", "") + "." + field(method, "methodName")
                        + Arrays.toString((String[]) field(method, "parameterTypes")),
                check.getClass().getSimpleName()));
        Map<String, String> expected = new TreeMap<>();
        // Eight entries expected: the constructor and intercept of each of the four interceptors,
        // each mapped to the check named after its kind.
        for (String kind : new String[] { "PermitAll", "DenyAll", "RolesAllowed", "Authenticated" }) {
            expected.put(kind + ".<init>[]", kind + "Check");
            expected.put(kind + ".intercept[javax.interceptor.InvocationContext]", kind + "Check");
        }
        assertEquals(expected, kinds);
    }

    @Test
    void checksDecideAsTheirKindsDo() throws Exception {
        SecurityIdentity anonymous = QuarkusSecurityIdentity.builder().setAnonymous(true).build();
        SecurityIdentity user = QuarkusSecurityIdentity.builder().setPrincipal(() -> "user").build();
        // The member's one role is the empty string; the RolesAllowed check is expected to accept
        // it.
        SecurityIdentity member = QuarkusSecurityIdentity.builder().setPrincipal(() -> "member").addRole("").build();
        // Anonymous is rejected as unauthenticated, while a user without the role is forbidden.
        assertThrows(UnauthorizedException.class, () -> check("RolesAllowed").apply(anonymous, null, null));
        assertThrows(ForbiddenException.class, () -> check("RolesAllowed").apply(user, null, null));
        check("RolesAllowed").apply(member, null, null);
        // DenyAll rejects even the member who passes RolesAllowed.
        assertThrows(ForbiddenException.class, () -> check("DenyAll").apply(member, null, null));
        check("PermitAll").apply(anonymous, null, null);
        assertThrows(UnauthorizedException.class, () -> check("Authenticated").apply(anonymous, null, null));
        check("Authenticated").apply(user, null, null);
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stopClosesVertx() {
        // Taken before stop so that the same instance is checked once the context is closed.
        VertxInternal vertx = vertx();
        APPLICATION.stop();
        assertFalse(APPLICATION.isStarted());
        assertTrue(vertx.getEventLoopGroup().isShutdown());
    }

    /**
     * Looks up the interceptor class by kind and its intercept(InvocationContext) method; a wrong
     * kind throws ClassNotFoundException or NoSuchMethodException.
     */
    static SecurityCheck check(String kind) throws Exception {
        Method intercept = Class.forName("io.quarkus.security.runtime.interceptor." + kind + "Interceptor")
                .getMethod("intercept", InvocationContext.class);
        return SecurityCheckRecorder.getStorage().getSecurityCheck(intercept);
    }

    /**
     * Reads only fields declared on the owner's own class, not inherited ones; the unchecked
     * AssertionError lets lambdas call it.
     */
    static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
