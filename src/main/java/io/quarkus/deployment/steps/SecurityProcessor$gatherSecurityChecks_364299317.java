/*
 * Registers security checks against the constructors and intercept methods of four security
 * interceptor classes, then completes the registration. deploy records the step name and passes an
 * 11-slot array to deploy_0. Slot 0 holds one recorder that every call uses, and slots 1–10 hold
 * string arrays. Each check and a builder are stored in the StartupContext and read back by key
 * further down. The builder must be stored before any addMethod call reads it, and create runs
 * only after all eight registrations.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements io.quarkus.runtime.StartupTask {

    /**
     * The array size of 11 covers the highest slot index that deploy_0 writes, which is 10.
     */
    public void deploy(StartupContext context) {
    context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
    deploy_0(context, new Object[11]);

    }

    public void deploy_0(StartupContext context, Object[] objects) {
    objects[1] = new java.lang.String[] {""};
    // Every later cast assumes the recorder sits at slot 0, and that slot is written before its
    // first use.
    objects[0] = new io.quarkus.security.runtime.SecurityCheckRecorder();
    {
        final Object val = objects[1];
        // This check is stored under proxykey70 and is later attached to the
        // RolesAllowedInterceptor constructor.
        final Object result = ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).rolesAllowed((java.lang.String[])val);
        context.putValue("proxykey70", result);
    }
    // A separate array with the same content yields a second, distinct check under proxykey71,
    // which is attached to RolesAllowedInterceptor.intercept.
    objects[2] = new java.lang.String[] {""};
    {
        final Object val = objects[2];
        final Object result = ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).rolesAllowed((java.lang.String[])val);
        context.putValue("proxykey71", result);
    }
    // Each of permitAll, authenticated and denyAll is called twice, so every interceptor's
    // constructor and its intercept method get their own check object.
    context.putValue("proxykey72", ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).permitAll());
    context.putValue("proxykey73", ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).permitAll());
    context.putValue("proxykey74", ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).authenticated());
    context.putValue("proxykey75", ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).authenticated());
    context.putValue("proxykey76", ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).denyAll());
    context.putValue("proxykey77", ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).denyAll());
    // The builder stored here is read back by every addMethod call and by create, so this call
    // must come before them.
    context.putValue("proxykey79", ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).newBuilder());
    // An empty parameter-type array matches a no-argument constructor, named "<init>". The
    // intercept registrations pass the single type InvocationContext instead.
    objects[3] = new java.lang.String[0];
    {
        // Each registration passes the builder, the declaring class name, the method name, the
        // parameter types and the check.
        final Object val = context.getValue("proxykey79");
        final Object args = objects[3];
        final Object val2 = context.getValue("proxykey72");
        ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).addMethod((RuntimeValue)val, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", (java.lang.String[])args, (io.quarkus.security.runtime.interceptor.check.SecurityCheck)val2);
    }
    objects[4] = new java.lang.String[] {"javax.interceptor.InvocationContext"};
    {
        final Object val = context.getValue("proxykey79");
        final Object args = objects[4];
        final Object val2 = context.getValue("proxykey77");
        ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).addMethod((RuntimeValue)val, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", (java.lang.String[])args, (io.quarkus.security.runtime.interceptor.check.SecurityCheck)val2);
    }
    objects[5] = new java.lang.String[] {"javax.interceptor.InvocationContext"};
    {
        final Object val = context.getValue("proxykey79");
        final Object args = objects[5];
        final Object val2 = context.getValue("proxykey71");
        ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).addMethod((RuntimeValue)val, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", (java.lang.String[])args, (io.quarkus.security.runtime.interceptor.check.SecurityCheck)val2);
    }
    objects[6] = new java.lang.String[0];
    {
        final Object val = context.getValue("proxykey79");
        final Object args = objects[6];
        final Object val2 = context.getValue("proxykey74");
        ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).addMethod((RuntimeValue)val, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", (java.lang.String[])args, (io.quarkus.security.runtime.interceptor.check.SecurityCheck)val2);
    }
    objects[7] = new java.lang.String[] {"javax.interceptor.InvocationContext"};
    {
        final Object val = context.getValue("proxykey79");
        final Object args = objects[7];
        final Object val2 = context.getValue("proxykey73");
        ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).addMethod((RuntimeValue)val, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", (java.lang.String[])args, (io.quarkus.security.runtime.interceptor.check.SecurityCheck)val2);
    }
    objects[8] = new java.lang.String[0];
    {
        final Object val = context.getValue("proxykey79");
        final Object args = objects[8];
        final Object val2 = context.getValue("proxykey76");
        ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).addMethod((RuntimeValue)val, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", (java.lang.String[])args, (io.quarkus.security.runtime.interceptor.check.SecurityCheck)val2);
    }
    objects[9] = new java.lang.String[0];
    {
        final Object val = context.getValue("proxykey79");
        final Object args = objects[9];
        final Object val2 = context.getValue("proxykey70");
        ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).addMethod((RuntimeValue)val, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", (java.lang.String[])args, (io.quarkus.security.runtime.interceptor.check.SecurityCheck)val2);
    }
    objects[10] = new java.lang.String[] {"javax.interceptor.InvocationContext"};
    {
        final Object val = context.getValue("proxykey79");
        final Object args = objects[10];
        final Object val2 = context.getValue("proxykey75");
        ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).addMethod((RuntimeValue)val, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", (java.lang.String[])args, (io.quarkus.security.runtime.interceptor.check.SecurityCheck)val2);
    }
    {
        // create receives only the builder and stores no result.
        final Object val = context.getValue("proxykey79");
        ((io.quarkus.security.runtime.SecurityCheckRecorder)objects[0]).create((RuntimeValue)val);
    }
    }

}
