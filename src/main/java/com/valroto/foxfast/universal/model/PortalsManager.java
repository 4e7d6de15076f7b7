/*
 * Process-wide holder for the app's session and configuration state, reached through getInstance:
 * sign-in and session models, categories, the current title and extra, spotlight, emulation,
 * user-preference flags and environment URLs. setPortal drives configuration. setDMD fills the
 * key, tracking id and URL fields through one environment setter, then setEnvironment derives a
 * label from loginURL, which getCurrentEnvironment turns into a number. Most other members only
 * store what callers set. A few derive answers from the held lists, and fetchSearchCriteria fills
 * its list later from a callback. Apart from creating the instance, nothing here is synchronized,
 * so every caller reads and writes the same fields.
 */
package com.valroto.foxfast.universal.model;

import android.content.Context;
import android.content.Intent;

import com.valroto.foxfast.universal.callbacks.SearchCriteriaCallback;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.UtilitySharedPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

/**
 * The constructor is private, so the only instance comes from getInstance, and its mutable fields
 * are shared by every caller.
 */
public class PortalsManager {
    public static final int DMD = 1;

    /**
     * Declared volatile so that a thread reading instance outside the lock in getInstance sees a
     * fully constructed object, not a partly initialised one.
     */
    private static volatile PortalsManager instance = null;
    /**
     * Lock used only by getInstance while creating the instance.
     */
    private static final Object mutex = new Object();

    private Context context;

    private SessionActivationModel sessionActivationModel;
    private SignInModel signInModel;
    private List<Category> categories;
    private List<FieldsModel> searchCriteriaFields;
    private int applicationId;
    private int size;
    private String mvpID;
    /**
     * getRiverdanceBaseUrl returns this value unless dmdLower is set, in which case it returns the
     * staging value on the next line.
     */
    private final String riverdanceBaseUrl = "https://wapi.cytevan.io";
    private final String riverdanceStagingUrl = "https://wapi-stage2.cytevan.io";
    private String loginURL;
    private String baseApiUrl;
    private String authUrl;
    private String viewBaseUrl;
    private String settingsUrl;
    private String environment;
    private String environmentKey;
    private String appCenterTrackingId;
    /**
     * Stays false until setLoggedIn is called.
     */
    private boolean isLoggedIn = false;
    private String termsUrl = "";
    private String privacyPolicyUrl = "";
    private String contactUsUrl = "";
    /**
     * Defaults to true, with the preference id and code at 0, until setCanShowNotAuthorized finds
     * a matching preference.
     */
    private boolean showOnlyAvailable = true;
    private int showOnlyAvailablePreferenceId = 0;
    private int showOnlyAvailablePreferenceCode = 0;
    private boolean fingerprintAllowed = true;
    private Intent intent = null;
    private Spotlight spotlight;
    private Title currentTitle = null;
    private Asset currentExtra = null;
    public Analytics analytics = null;
    private boolean portalDMD = true;
    private boolean watermarkedEnabled = false;
    /**
     * Both are false until setDMD runs one of the environment setters, which set them.
     */
    private boolean dmdRelease, dmdLower;
    /**
     * Starts empty, and getMessagesShown hands out this same map, so a caller's put changes the
     * state held here.
     */
    private HashMap<Integer, Boolean> messagesShown = new HashMap<>();
    private Emulation emulation;
    private boolean emulationReset = false;
    private final String mappingUrl = "https://static.screening-hub.example";
    private final String fileName = "FoxFast";
    private final String pref_language_mappings = "pref_language_mappings";
    /**
     * The getter returns this same array, so changes to its bytes are seen by every holder.
     */
    byte[] license;

    public byte[] getLicense() {
        return license;
    }

    public void setLicense(byte[] license) {
        this.license = license;
    }

    private PortalsManager() {
    }

    public Title getCurrentTitle() {
        return currentTitle;
    }

    public void setCurrentTitle(Title currentTitle) {
        this.currentTitle = currentTitle;
    }

    public Asset getCurrentExtra() {
        return currentExtra;
    }

    public void setCurrentExtra(Asset currentExtra) {
        this.currentExtra = currentExtra;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    public String getMappingUrl() {
        return mappingUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPrefLanguageMappings() {
        return pref_language_mappings;
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both passed the outer test from each building an
     * instance.
     */
    public static PortalsManager getInstance() {
        if (instance == null) {
            synchronized (mutex) {
                if (instance == null) instance = new PortalsManager();
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns null until setSignInModel stores a model, and isEmulationEnabled dereferences the
     * result without a null check.
     */
    public SignInModel getSignInModel() {

        if (signInModel != null) {
            return signInModel;
        } else {
            return null;
        }
    }

    public void setSignInModel(SignInModel signInModel) {
        this.signInModel = signInModel;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * The previous list is cleared before the field is replaced, so any other holder of that list
     * sees it emptied, and passing in the list already held leaves it empty.
     */
    public void setCategories(List<Category> categories) {
        if (this.categories != null)
            this.categories.clear();

        this.categories = categories;
    }

    /**
     * Linear scan for the first category with id -4, returning its index or -1 when there is none;
     * categories must be non-null. Example: ids [5, -1, -4] give 2.
     */
    public int getMyListPosition() {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryId() == -4) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan for id -1; with ids [5, -1, -4] it returns 1.
     */
    public int getRecentlyViewedPosition() {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getCategoryId() == -1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first category with the given id, or null when none matches; the list must
     * already be set.
     */
    public Category getCategory(int categoryid) {
        for (Category category : getCategories()) {
            if (category.getCategoryId() == categoryid) {
                return category;
            }
        }
        return null;
    }

    public int getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public SessionActivationModel getSessionActivationModel() {
        return sessionActivationModel;
    }

    public void setSessionActivationModel(SessionActivationModel sessionActivationModel) {
        this.sessionActivationModel = sessionActivationModel;
    }

    public String getMvpID() {
        return mvpID;
    }

    public void setMvpID(String mvpID) {
        this.mvpID = mvpID;
    }

    /**
     * dmdLower is false until an environment setter runs, so before setDMD this gives the base
     * URL.
     */
    public String getRiverdanceBaseUrl() {

        return (dmdLower) ? riverdanceStagingUrl : riverdanceBaseUrl;
    }

    public String getLoginURL() {
        return loginURL;
    }

    public String getBaseApiUrl() {
        return baseApiUrl;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public String getViewBaseUrl() {
        return viewBaseUrl;
    }

    public String getSettingsUrl() {
        return settingsUrl;
    }

    public String getEnvironment() {
        return environment;
    }

    /**
     * Lower-cased checks run in the order pre, integ, test, dev, and the first hit wins, otherwise
     * 0; environment must already be set by setPortal. Example: "DMD CentralPRE/" gives 1, "DMD
     * CentralINTEG/" gives 2, and "DMD CentralPROD/" becomes "dmd centralprod/", which contains
     * none of the four, so it gives 0.
     */
    public int getCurrentEnvironment() {
        if (environment.toLowerCase().contains("pre")) {
            return 1;
        } else if (environment.toLowerCase().contains("integ")) {
            return 2;
        } else if (environment.toLowerCase().contains("test")) {
            return 3;
        } else if (environment.toLowerCase().contains("dev")) {
            return 4;
        }
        return 0;
    }

    public String getEnvironmentKey() {
        return environmentKey;
    }

    public void setEnvironmentKey(String environmentKey) {
        this.environmentKey = environmentKey;
    }

    public String getAppCenterTrackingId() {
        return appCenterTrackingId;
    }

    public boolean isShowOnlyAvailable() {
        return showOnlyAvailable;
    }

    public void setShowOnlyAvailable(boolean showOnlyAvailable) {
        this.showOnlyAvailable = showOnlyAvailable;
    }

    public int getShowOnlyAvailablePreferenceId() {
        return showOnlyAvailablePreferenceId;
    }

    public int getShowOnlyAvailablePreferenceCode() {
        return showOnlyAvailablePreferenceCode;
    }

    public boolean isPortalDMD() {
        return portalDMD;
    }

    public List<FieldsModel> getSearchCriteriaFields() {
        return searchCriteriaFields;
    }

    public boolean isWatermarkedEnabled() {
        return watermarkedEnabled;
    }

    public boolean isDMDProd() {
        return dmdRelease;
    }

    public boolean isDMDLower() {
        return dmdLower;
    }

    public HashMap<Integer, Boolean> getMessagesShown() {
        return messagesShown;
    }

    public void setMessagesShown(HashMap<Integer, Boolean> messagesShown) {
        this.messagesShown = messagesShown;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getDoNotSellUrl() {
        return "https://privacy.media-group.example/en/current-privacy-policy/your-us-state-privacy-rights ";
    }

    public String getContactUsUrl() {
        return contactUsUrl;
    }

    public boolean isFingerprintAllowed() {
        return fingerprintAllowed;
    }

    public void setFingerprintAllowed(boolean fingerprintAllowed) {
        this.fingerprintAllowed = fingerprintAllowed;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Spotlight getSpotlight() {
        return spotlight;
    }

    public void setSpotlight(Spotlight spotlight) {
        this.spotlight = spotlight;
    }

    /**
     * True only when spotlight and its billboard list are both non-null and the list has at least
     * one entry; the short-circuit && keeps each later call from running on null.
     */
    public boolean spotlightAvailable() {
        return spotlight != null &&
                spotlight.getBillboards() != null &&
                spotlight.getBillboards().size() > 0;
    }

    public Emulation getEmulation() {
        return emulation;
    }

    public void setEmulation(Emulation emulation) {
        this.emulation = emulation;
    }

    public boolean isEmulationReset() {
        return emulationReset;
    }

    public void setEmulationReset(boolean emulationReset) {
        this.emulationReset = emulationReset;
    }

    public boolean isLoggedIn() {
        return this.isLoggedIn;
    }

    public void setLoggedIn(boolean status) {
        this.isLoggedIn = status;
    }

    /**
     * Order matters: setDMD assigns loginURL, which setEnvironment reads at once, so calling
     * setEnvironment first would dereference a null loginURL.
     */
    public void setPortal() {
        portalDMD = true;
        setDMD();
        setEnvironment();
    }

    /**
     * The label is "DMD Central" joined to a suffix with no separator. Only the integ test
     * lower-cases the URL; test, pre and dev match case-sensitively. Checks run in the order
     * integ, test, pre, dev, the first hit wins, and any other URL gives PROD/. Example: a login
     * URL containing "integ" yields "DMD CentralINTEG/".
     */
    private void setEnvironment() {

        if (getLoginURL().toLowerCase().contains("integ")) {
            environment = String.format("%s%s", "DMD Central", "INTEG/");
        } else if (getLoginURL().contains("test")) {
            environment = String.format("%s%s", "DMD Central", "TEST/");
        } else if (getLoginURL().contains("pre")) {
            environment = String.format("%s%s", "DMD Central", "PRE/");
        } else if (getLoginURL().contains("dev")) {
            environment = String.format("%s%s", "DMD Central", "DEV/");
        } else
            environment = String.format("%s%s", "DMD Central", "PROD/");
    }

    /**
     * Every entry is scanned, and each one with code 39 overwrites the three fields, so the last
     * match wins; with no match the fields keep their values. A value of "true" makes
     * showOnlyAvailable false, and any other value makes it true. A matching entry's value must be
     * non-null, since equals is called on it.
     */
    public void setCanShowNotAuthorized(List<UserPreference> preferenceList) {
        for (UserPreference p : preferenceList) {
            if (p.getUserPreferenceCode() == 39) {
                showOnlyAvailable = !p.getPreferenceValue().equals("true");
                showOnlyAvailablePreferenceId = p.getApplicationUserPreferenceId();
                showOnlyAvailablePreferenceCode = p.getUserPreferenceCode();
            }
        }
    }

    /**
     * Returns at once, and the field is replaced only when the callback runs, so until then
     * getSearchCriteriaFields gives the previous list, which is null at first. The TypeToken
     * carries the generic List<FieldsModel> type, so Gson builds FieldsModel elements.
     */
    public void fetchSearchCriteria() {
        WebService.getInstance().getSearchCriteria(new SearchCriteriaCallback() {
            @Override
            public void onSearchCriteriaReceived(String json, int responseCode) {
                searchCriteriaFields = new Gson().fromJson(json, new TypeToken<List<FieldsModel>>() {
                }.getType());
            }
        });
    }

    /**
     * Empties each category's screener list in place and keeps the categories themselves; it does
     * nothing when no category list is set.
     */
    public void clearCategorieScreeners() {
        if (getCategories() != null) {
            for (Category category : getCategories()) {
                category.getScreeners().clear();
            }
        }
    }

    /**
     * True as soon as any action id has code 101, false otherwise; a sign-in model must be stored
     * first, since getSignInModel returns null before that.
     */
    public boolean isEmulationEnabled() {
        for (ApplicationActionId id : getSignInModel().getApplicationActionIds()) {
            if (id.getActionCode() == 101) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the release environment by setting dmdRelease and clearing dmdLower, then fills the
     * key, tracking id and all URL fields with the production values.
     */
    private void setDMDProduction() {
        dmdRelease = true;
        dmdLower = false;
        setEnvironmentKey("ENVIRONMENT_DMDPROD");
        appCenterTrackingId = "APP_CENTER_ID_PROD";
        loginURL = "https://auth.screening-hub.example/auth/mobilesignin?platform=android";
        baseApiUrl = "https://mobile.screening-hub.example";
        authUrl = "https://auth.screening-hub.example";
        viewBaseUrl = "https://www.screening-hub.example";
        settingsUrl = "https://apim.screening-hub.example";
        termsUrl = "https://static.screening-hub.example/policies/1/en-us/terms.html";
        privacyPolicyUrl = "https://static.screening-hub.example/policies/1/en-us/privacy.html";
        contactUsUrl = "https://static.screening-hub.example/policies/1/help.html#contact-us";
    }

    /**
     * Chooses a lower environment from the value stored in shared preferences under
     * "ENVIRONMENT_DMD", read through context, so setContext must run first. A null or
     * unrecognised value falls back to integ, and "PROD" selects production. The lower setters set
     * dmdLower but leave dmdRelease as it was.
     */
    private void setDMDLower() {

        // This local variable shadows the environment field, which this method does not change.
        String environment = UtilitySharedPreferences.getEnvironment(context, "ENVIRONMENT_DMD");
        if (environment == null) {
            setDMDInteg();
            return;
        }
        switch (environment) {
            case "PRE_PROD":
                setDMDPreProduction();
                break;
            case "PROD":
                setDMDProduction();
                break;
            case "TEST":
                setDMDTest();
                break;
            case "DEV":
                setDMDDev();
                break;
            default:
                setDMDInteg();
                break;
        }
    }

    /**
     * The pre-production, test and dev setters share the APP_CENTER_ID_LOWER tracking id, and only
     * integ uses its own.
     */
    private void setDMDPreProduction() {
        dmdLower = true;
        setEnvironmentKey("ENVIRONMENT_DMDPRE_PROD");
        appCenterTrackingId = "APP_CENTER_ID_LOWER";
        loginURL = "https://auth.screening-hub-pre.example/auth/mobilesignin?platform=android";
        baseApiUrl = "https://mobile.screening-hub-pre.example";
        authUrl = "https://auth.screening-hub-pre.example";
        viewBaseUrl = "https://www.screening-hub-pre.example";
        settingsUrl = "https://apim.screening-hub-pre.example";
        termsUrl = "https://static.screening-hub-pre.example/policies/1/en-us/terms.html";
        privacyPolicyUrl = "https://static.screening-hub-pre.example/policies/1/en-us/privacy.html";
        contactUsUrl = "https://static.screening-hub-pre.example/policies/1/help.html#contact-us";
    }

    /**
     * Also the fallback setDMDLower uses for a missing or unrecognised stored value.
     */
    private void setDMDInteg() {
        dmdLower = true;
        setEnvironmentKey("ENVIRONMENT_DMDINTEG");
        appCenterTrackingId = "APP_CENTER_ID_INTEG";
        loginURL = "https://auth.screening-hub-integ.example/auth/mobilesignin?platform=android";
        baseApiUrl = "https://mobile.screening-hub-integ.example";
        authUrl = "https://auth.screening-hub-integ.example";
        viewBaseUrl = "https://www.screening-hub-integ.example";
        settingsUrl = "https://apim.screening-hub-integ.example";
        termsUrl = "https://static.screening-hub-integ.example/policies/1/en-us/terms.html";
        privacyPolicyUrl = "https://static.screening-hub-integ.example/policies/1/en-us/privacy.html";
        contactUsUrl = "https://static.screening-hub-integ.example/policies/1/help.html#contact-us";
    }

    private void setDMDTest() {
        dmdLower = true;
        setEnvironmentKey("ENVIRONMENT_DMDTEST");
        appCenterTrackingId = "APP_CENTER_ID_LOWER";
        loginURL = "https://auth.screening-hub-test.example/auth/mobilesignin?platform=android";
        baseApiUrl = "https://mobile.screening-hub-test.example";
        authUrl = "https://auth.screening-hub-test.example";
        viewBaseUrl = "https://www.screening-hub-test.example";
        settingsUrl = "https://apim.screening-hub-test.example";
        termsUrl = "https://static.screening-hub-test.example/policies/1/en-us/terms.html";
        privacyPolicyUrl = "https://static.screening-hub-test.example/policies/1/en-us/privacy.html";
        contactUsUrl = "https://static.screening-hub-test.example/policies/1/help.html#contact-us";
    }

    private void setDMDDev() {
        dmdLower = true;
        setEnvironmentKey("ENVIRONMENT_DMDDEV");
        appCenterTrackingId = "APP_CENTER_ID_LOWER";
        loginURL = "https://auth.screening-hub-dev.example/auth/mobilesignin?platform=android";
        baseApiUrl = "https://mobile.screening-hub-dev.example";
        authUrl = "https://auth.screening-hub-dev.example";
        viewBaseUrl = "https://www.screening-hub-dev.example";
        settingsUrl = "https://apim.screening-hub-dev.example";
        termsUrl = "https://static.screening-hub-dev.example/policies/1/en-us/terms.html";
        privacyPolicyUrl = "https://static.screening-hub-dev.example/policies/1/en-us/privacy.html";
        contactUsUrl = "https://static.screening-hub-dev.example/policies/1/help.html#contact-us";
    }

    /**
     * Fills the environment fields through setDMDLower or setDMDProduction; setPortal calls it
     * before setEnvironment, which needs the loginURL set here.
     */
    public void setDMD() {
        if (!"release".contentEquals("release"))
            setDMDLower();
        else
            setDMDProduction();
        // Runs after either branch, so each call to setDMD leaves watermarking off.
        watermarkedEnabled = false;
    }
}
