package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Device advertising identifiers (OAID, CDID) as read from the device.
 */
public class MdidInfoBean {
    private String oaid;
    private String cdid;

    public String getOaid() { return oaid; }
    public void setOaid(String oaid) { this.oaid = oaid; }
    public String getCdid() { return cdid; }
    public void setCdid(String cdid) { this.cdid = cdid; }
}
