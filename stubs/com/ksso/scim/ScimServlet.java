// Stand-in: the SCIM library's servlet.
package com.ksso.scim;

import com.ksso.scim.spi.ScimServerSpi;

import io.vavr.control.Either;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class ScimServlet extends HttpServlet {
    /**
     * This replaces HttpServlet's dispatch by request method, so this stub handles GET, POST and
     * every other method the same way.
     */
    public void service(HttpServletRequest req, HttpServletResponse res) throws IOException {
        Either<String, ScimServerSpi> spi = getScimServerSpi(req.getPathInfo().split("/")[1]);
        res.setStatus(spi.isRight() ? 200 : 404);
        if (spi.isLeft()) {
            res.getWriter().print(spi.getLeft());
        }
    }

    protected abstract Either<String, ScimServerSpi> getScimServerSpi(String tenantId);
}
