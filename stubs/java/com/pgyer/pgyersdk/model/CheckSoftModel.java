package com.pgyer.pgyersdk.model;

/** Stand-in for the Pgyer update check answer (the stand-in check never gives one). */
public class CheckSoftModel {
    /**
     * Nothing in the stub sets these fields, so the getters only ever give false or null.
     */
    private boolean buildHaveNewVersion;
    private String buildVersion;
    private boolean needForceUpdate;
    private String buildUpdateDescription;
    private String downloadURL;

    public boolean isBuildHaveNewVersion() {
        return buildHaveNewVersion;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public boolean isNeedForceUpdate() {
        return needForceUpdate;
    }

    public String getBuildUpdateDescription() {
        return buildUpdateDescription;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
