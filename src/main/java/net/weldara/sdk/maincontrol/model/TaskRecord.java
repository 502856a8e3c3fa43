package net.weldara.sdk.maincontrol.model;

/**
 * The stored configuration of an SDK package (table TaskRecord: sdkPackageName, mobileId = the
 * configuration JSON, name).
 */
public class TaskRecord {

    private String taskId;

    private String mobileId;

    private String name;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
