// Stand-in: the host's licence API.
package com.atlassian.upm.api.license.entity;

public interface PluginLicense {
    boolean isValid();
}
