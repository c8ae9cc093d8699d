package com.veltatec.projects.tycb.bean;

/** Address parsed from the addressInfo JSON string of an order or a lottery win. */
public class AddressInfoBean {
    private String address;
    private String fullAddress;
    private Integer id;
    private String mobile;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public Integer getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
