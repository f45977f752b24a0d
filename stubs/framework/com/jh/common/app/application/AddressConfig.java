// Stand-in for the app framework's server address book. Every key ("SignAddress", "IuStoreAddress")
// answers the base address in the system property "jh.service.address", a server on this machine.
package com.jh.common.app.application;

public class AddressConfig {
    public static final String ADDRESS_PROPERTY = "jh.service.address";
    private static final AddressConfig INSTANCE = new AddressConfig();

    public static AddressConfig getInstance() {
        return INSTANCE;
    }

    public String getAddress(String key) {
        return System.getProperty(ADDRESS_PROPERTY, "http://127.0.0.1:8090/");
    }
}
