/*
 * Holds one portal profile's id, name, image URL, enabled flag and terms text, built from explicit
 * values or a JSON object; only the terms-accepted flag can change afterwards.
 */
package com.valroto.foxfast.universal.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PortalProfilesModel {

    private int applicationId;
    private String name;
    private String imageUrl;
    private Boolean isEnabled;
    private String termsHTML;
    private Boolean termsAccepted;

    public PortalProfilesModel(int applicationId, String name, String imageUrl, Boolean isEnabled, String termsHTML) {
        this.applicationId = applicationId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.isEnabled = isEnabled;
        // Terms start as not accepted here; the JSON constructor leaves termsAccepted unassigned,
        // so there getTermsAccepted returns null until setTermsAccepted runs.
        this.termsAccepted = false;
        this.termsHTML = termsHTML;
    }

    public PortalProfilesModel(JSONObject profile) {
        // A missing or mistyped key throws and is only logged, so earlier fields keep their values
        // and later ones stay at defaults: without ImageUrl, applicationId and name are set but
        // imageUrl, isEnabled and termsHTML stay null.
        try {
            this.applicationId = profile.getInt("ApplicationId");
            this.name = profile.getString("Name");
            this.imageUrl = profile.getString("ImageUrl");
            this.isEnabled = profile.getBoolean("IsEnabled");
            this.termsHTML = profile.getString("TermsAndConditions");
        } catch (JSONException e) {
            Log.v("PortalProfilesModel", "PortalProfilesModelInitializationFailure");
        }
    }

    public Boolean getTermsAccepted() {
        return termsAccepted;
    }

    public void setTermsAccepted(Boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public int getApplicationId() {
        return applicationId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getEnabled() {
        return isEnabled;
    }

    public String getTermsHTML() {
        return termsHTML;
    }
}
