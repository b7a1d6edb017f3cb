/*
 * Holds a device's name, hardware address and id. The two-argument constructor sets name and
 * address. The address has no setter, so it keeps its constructor value, or stays null after the
 * no-argument constructor.
 */
package com.renririo.lock;

public class DeviceInfoModel {

  private   String deviceName;
  private String   deviceHardwareAddress;
private  String id;
  public DeviceInfoModel(){}

  public DeviceInfoModel(String deviceName, String deviceHardwareAddress) {

    this.deviceName=deviceName;
    this.deviceHardwareAddress= deviceHardwareAddress;



  }

  public void setDeviceName(String deviceName){
    this.deviceName=deviceName;
  }

  public String getDeviceName(){
    return deviceName;
  }
  public String getDeviceHardwareAddress(){
    return deviceHardwareAddress;
  }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
