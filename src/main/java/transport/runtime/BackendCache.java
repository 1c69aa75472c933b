/*
 * Caches transport backends by name. Each backend is created through a factory looked up by that
 * name, using the context and clocks of a shared BackendEnvironment.
 */
package transport.runtime;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.gms.common.internal.r_2;

import java.util.HashMap;

public final class BackendCache
{
    public final HashMap backends;
    public final r_2 factoryLookup;
    public final BackendEnvironment runtime;

    public BackendCache(Context context, BackendEnvironment environment)
    {
        backends = new HashMap();
        factoryLookup = new r_2(context, 3);
        runtime = environment;
    }

    // Creates a backend once per name and hands out the same one afterwards.
    public final synchronized Backend getOrCreateBackend(String backendName)
    {
        // The method is synchronized, so two threads asking for the same name get one shared
        // instance instead of each creating its own.
        if (backends.containsKey(backendName))
            return (Backend)backends.get(backendName);

        CctBackendFactory factory = factoryLookup.h(backendName);
        if (factory == null)
        {
            // A name with no factory returns null and stores nothing, so the next call for that
            // name repeats the factory lookup.
            return null;
        }
        BackendEnvironment environment = runtime;
        Backend backend = factory.create(new BackendCreationContext(environment.context, environment.clock,
                environment.uptimeClock, backendName));
        backends.put(backendName, backend);
        return backend;
    }
}
