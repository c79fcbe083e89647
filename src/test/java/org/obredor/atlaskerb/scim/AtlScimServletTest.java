/*
 * Checks the status AtlScimServlet sets for each mix of tenant path, base-URL switch, licence and
 * apiServer flag; only tenant "acme" is configured, so "beta" is unknown.
 */
package org.obredor.atlaskerb.scim;

import static org.mockito.Mockito.*;

import com.atlassian.upm.api.license.entity.PluginLicense;
import com.ksso.scim.spi.ScimServerSpi;

import io.vavr.collection.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class AtlScimServletTest {
    private void expect(int status, boolean on, PluginLicense license, boolean apiServer, String tenant) throws Exception {
        HttpServletRequest req = mock(HttpServletRequest.class);
        when(req.getPathInfo()).thenReturn("/" + tenant);
        // Deep stubs make getWriter() return a mock rather than null, so printing an error body
        // cannot throw.
        HttpServletResponse res = mock(HttpServletResponse.class, RETURNS_DEEP_STUBS);
        ScimConfManager conf = new ScimConfManager(on, HashMap.of("acme", new ScimServerSpi() {}));
        // The nested lambdas form a licence manager whose option yields the given licence; a null
        // licence leaves that option undefined.
        new AtlScimServlet(conf, () -> () -> license, apiServer).service(req, res);
        verify(res).setStatus(status);
    }

    @Test
    public void baseUrlSwitchGatesTenants() throws Exception {
        expect(200, true, () -> true, false, "acme");
        expect(404, true, () -> true, false, "beta");
        expect(404, false, () -> true, false, "acme");
    }

    @Test
    public void licenceGatesApiServerToo() throws Exception {
        // With apiServer set, a valid licence gives 200 even though the base-URL switch is off.
        expect(200, false, () -> true, true, "acme");
        expect(500, false, null, true, "acme");
        expect(500, true, () -> false, false, "acme");
    }
}
