/*
 * Mutable holder of device and session facts: id, timing, platform and app build, location, a list
 * of MotionSensor readings and a rooted flag. It is filled either through the eight-argument
 * constructor or field by field through setters. The only default it sets is appName, and nothing
 * here checks or derives any value.
 */
package lozi.loship_merchant.models.tracking;

import java.util.List;

import lozi.loship_merchant.models.BaseModel;

public class TrackingData extends BaseModel {

    /**
     * The no-argument constructor leaves every field at its default, except appName, which keeps
     * its initializer value.
     */
    public TrackingData() {
    }

    private String deviceId;
    /**
     * serverTime and duration are boxed Long, so they stay null until set, unlike the primitive
     * fields, which start at 0 or false.
     */
    private Long serverTime;
    private Long duration;
    private String platform;
    private String androidVersion;
    /**
     * This initializer only survives the no-argument path: the full constructor assigns its
     * appName argument over it, even when that argument is null.
     */
    private String appName = "loship_merchant";
    private int appBuildNumber;
    /**
     * As primitives, deviceLat and deviceLng read 0.0 when never set, which cannot be told apart
     * from a real zero coordinate.
     */
    private double deviceLat;
    private double deviceLng;
    private String device;
    private String deviceName;
    private List<MotionSensor> motionSensor;
    /**
     * The getter and setter drop the "is" from this field's name, so the setter is
     * setAndroidRooted, not setIsAndroidRooted.
     */
    private boolean isAndroidRooted;


    public String getAndroidVersion() {
        return androidVersion;
    }

    public int getAppBuildNumber() {
        return appBuildNumber;
    }

    public String getAppName() {
        return appName;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public double getDeviceLat() {
        return deviceLat;
    }

    public double getDeviceLng() {
        return deviceLng;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Long getDuration() {
        return duration;
    }

    public List<MotionSensor> getMotionSensor() {
        return motionSensor;
    }

    public String getPlatform() {
        return platform;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public boolean isAndroidRooted() {
        return isAndroidRooted;
    }

    public void setAndroidRooted(boolean androidRooted) {
        isAndroidRooted = androidRooted;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppBuildNumber(int appBuildNumber) {
        this.appBuildNumber = appBuildNumber;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceLat(double deviceLat) {
        this.deviceLat = deviceLat;
    }

    public void setDeviceLng(double deviceLng) {
        this.deviceLng = deviceLng;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setMotionSensor(List<MotionSensor> motionSensor) {
        this.motionSensor = motionSensor;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Parameter order differs from field order: duration comes before serverTime. platform,
     * androidVersion, device, deviceName and isAndroidRooted are left unset and need their setters
     * afterwards.
     */
    public TrackingData(String deviceId, Long duration, Long serverTime, List<MotionSensor> motionSensor, int appBuildNumber, double deviceLat, double deviceLng, String appName) {
        this.deviceId = deviceId;
        this.duration = duration;
        this.serverTime = serverTime;
        this.motionSensor = motionSensor;
        this.appBuildNumber = appBuildNumber;
        this.deviceLat = deviceLat;
        this.deviceLng = deviceLng;
        this.appName = appName;
    }
}
