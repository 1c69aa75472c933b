/*
 * Supplies transport components on demand, choosing what to build from the id given at
 * construction. Both branches read the Context held by contextHolder.
 */
package transport.runtime;

import android.content.Context;

import common.ClockSupplier;
import common.UptimeClockSupplier;
import inject.ContextHolder;
import inject.InstanceProvider;
import storage.EventStoreHelper;

public final class ComponentProvider
        implements InstanceProvider
{
    public final int providerId;
    public final ContextHolder contextHolder;

    public ComponentProvider(ContextHolder contextHolder, int id)
    {
        providerId = id;
        this.contextHolder = contextHolder;
    }

    // The id selects which component is built.
    @Override
    public final Object get()
    {
        // Id 0 builds a BackendEnvironment with fresh clock suppliers. Any other id, not only 1,
        // builds an EventStoreHelper for the named events store at the current schema version.
        // Each call creates a new object, and nothing is cached here.
        switch (providerId)
        {
            case 0:
                return new BackendEnvironment((Context)contextHolder.value, new ClockSupplier(22),
                        new UptimeClockSupplier(21));
            default:
                    return (new EventStoreHelper((Context)contextHolder.value, 
                            "com.google.android.datatransport.events", EventStoreHelper.schemaVersion));
        }
    }
}
