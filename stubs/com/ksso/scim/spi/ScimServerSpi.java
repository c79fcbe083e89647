// Stand-in: the SCIM library's SPI.
package com.ksso.scim.spi;

public interface ScimServerSpi {
}
