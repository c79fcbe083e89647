/*
 * Gates SCIM requests before they reach the inherited servlet handling. A request is served only
 * when this servlet runs in API-server mode or the base-URL endpoint is enabled in configuration,
 * and then only when a plugin license exists and is valid. Otherwise it answers 404 when disabled,
 * or 500 with a license message written to the body and logged. Tenant lookups go to the
 * configuration manager, which turns an unknown tenant into an error string.
 */
package org.obredor.atlaskerb.scim;

import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.api.util.Option;
import com.ksso.scim.ScimServlet;
import com.ksso.scim.spi.ScimServerSpi;

import io.vavr.control.Either;

import java.io.IOException;

import javax.inject.Inject;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AtlScimServlet extends ScimServlet {
    private static final Logger log = LoggerFactory.getLogger(AtlScimServlet.class);
    private final ScimConfManager scimConfManager;
    private final PluginLicenseManager licenseManager;
    /**
     * When true, the base-URL enable setting is skipped.
     */
    private final boolean iAmApiServer;

    /**
     * Injected construction always turns API-server mode off, so the configuration flag decides.
     */
    @Inject
    public AtlScimServlet(ScimConfManager scimConfManager, PluginLicenseManager licenseManager) {
        this.scimConfManager = scimConfManager;
        this.licenseManager = licenseManager;
        iAmApiServer = false;
    }

    public AtlScimServlet(ScimConfManager scimConfManager, PluginLicenseManager licenseManager, boolean iAmApiServer) {
        this.scimConfManager = scimConfManager;
        this.licenseManager = licenseManager;
        this.iAmApiServer = iAmApiServer;
    }

    @Override
    public void service(HttpServletRequest req, HttpServletResponse res) throws IOException {
        if (iAmApiServer || scimConfManager.isScimBaseUrlEndpointEnabled()) {
            if (isLicenseValid()) {
                super.service(req, res);
            } else {
                // The status is set before the body is written.
                res.setStatus(500);
                String msg = "License error: App license for Acme Auth is not valid. Consult UPM for details.";
                res.getWriter().print(msg);
                log.warn(msg);
            }
        } else {
            log.warn("SCIM on baseURL has been disabled");
            res.setStatus(404);
        }
    }

    /**
     * Left holds an error naming the tenant; right holds the tenant's server.
     */
    protected Either<String, ScimServerSpi> getScimServerSpi(String tenantId) {
        return scimConfManager.getScimServerSpi(tenantId)
                .toEither(String.format("Tenant '%s' is unknown or disabled", tenantId));
    }

    private boolean isLicenseValid() {
        Option<PluginLicense> license = licenseManager.getLicense();
        // A missing license is treated as invalid.
        if (!license.isDefined()) {
            return false;
        } else {
            return license.get().isValid();
        }
    }

}
