package com.veltatec.projects.tycb.bean;

/** Address parsed from the addressInfo JSON string of a bargain order. */
public class AddressDeBean {
    private String address;
    private String fullAddress;
    private String mobile;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
