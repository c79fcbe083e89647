// Stand-in for the host: Jetty on port 8080, no app licence installed.
package host;

import io.vavr.collection.HashMap;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.obredor.atlaskerb.scim.AtlScimServlet;
import org.obredor.atlaskerb.scim.ScimConfManager;

public class Host {
    public static void main(String[] args) throws Exception {
        Server server = new Server(8080);
        // No tenants are configured, so the lookup finds no SCIM server for any tenant path.
        ScimConfManager conf = new ScimConfManager(Boolean.parseBoolean(args[0]), HashMap.empty());
        new ServletContextHandler(server, "/")
                .addServlet(new ServletHolder(new AtlScimServlet(conf, () -> () -> null)), "/scim/*");
        server.start();
    }
}
