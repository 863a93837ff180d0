/*
 * The fields are public and unchecked. ReportUtil reads name, appId and positionId, but not
 * appSecret.
 */
package com.elvatix.adunion.core.data;

/**
 * One ad platform of the mediation: its id (name) and the ids the platform gave the app.
 */
public class PlatformData {
    public String name;
    public String appId;
    public String appSecret;
    public String positionId;
}
