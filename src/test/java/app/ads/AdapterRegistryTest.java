package app.ads;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AdapterRegistryTest {

    @Test
    public void keepsTheEnvironmentAndStartsWithNoAdapters() {
        AdEnvironment environment = new AdEnvironment();
        AdapterRegistry registry = new AdapterRegistry(null, new ServiceConfig(), environment);
        assertSame(environment, registry.settings);
        assertNull(registry.context);
        assertTrue(registry.adapters.isEmpty());
        AdapterInfo info = new AdapterInfo();
        registry.adapters.put("banner", info);
        assertSame(info, registry.adapters.get("banner"));
    }
}
