/*
 * Holds the SCIM settings fixed at construction: a switch for the base-URL endpoint and a map from
 * tenant id to SCIM server, read through two getters.
 */
package org.obredor.atlaskerb.scim;

import com.ksso.scim.spi.ScimServerSpi;

import io.vavr.collection.Map;
import io.vavr.control.Option;

public class ScimConfManager {
    private final boolean scimBaseUrlEndpointEnabled;
    private final Map<String, ScimServerSpi> tenants;

    public ScimConfManager(boolean scimBaseUrlEndpointEnabled, Map<String, ScimServerSpi> tenants) {
        this.scimBaseUrlEndpointEnabled = scimBaseUrlEndpointEnabled;
        this.tenants = tenants;
    }

    public boolean isScimBaseUrlEndpointEnabled() {
        return scimBaseUrlEndpointEnabled;
    }

    /**
     * vavr's Map.get returns None for an unknown tenant id, not null.
     */
    public Option<ScimServerSpi> getScimServerSpi(String tenantId) {
        return tenants.get(tenantId);
    }
}
