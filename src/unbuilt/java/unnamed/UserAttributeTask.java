/*
 * Runnable that performs one of three user operations on a SupportSdk's user manager, chosen by
 * mode. Mode 0 stores master attributes in an unsynced store, mode 1 updates user attributes, and
 * any other value logs the user in. Modes 0 and 1 only log while a login is in progress.
 */
package unnamed;

import com.helpshift.log.HSLogger;

import java.util.ArrayList;
import java.util.HashMap;

public final class UserAttributeTask implements Runnable {
    public final int mode;
    public final HashMap data;
    public final SupportSdk owner;

    public UserAttributeTask(SupportSdk supportSdk, HashMap hashMap, int i) {
        this.mode = i;
        this.owner = supportSdk;
        this.data = hashMap;
    }

    @Override
    public final void run() {
        int i = this.mode;
        HashMap data = this.data;
        SupportSdk owner = this.owner;
        switch (i) {
            case 0:
                SupportUserManager userManager = owner.userManager;
                EventBridge eventBridge = userManager.eventBridge;
                // A login in flight blocks the update; it is only logged, not retried.
                if (userManager.loginInProgress.get()) {
                    HSLogger.d("UsrMngr", "login call already in progress");
                } else {
                    AdsElementController userController = userManager.activeUser;
                    ArrayList arrayList = IdentityAttributesHelper.KNOWN_KEYS;
                    // Only an AttributeUser carries the config store needed below.
                    if (!(userController instanceof AttributeUser)) {
                        HSLogger.d("IdentityAttributesManager", "Can't update master attributes. Invalid user type");
                    } else {
                        ConfigHolder configHolder = (ConfigHolder) ((AttributeUser) userController).config;
                        // Works on a copy so the caller's map is left intact; empty-string and
                        // null keys are removed before sanitizing and normalizing.
                        HashMap hashMap2 = new HashMap(data);
                        hashMap2.remove("");
                        hashMap2.remove(null);
                        IdentityAttributesHelper.sanitize(hashMap2);
                        MapChecks.normalize(hashMap2);
                        if (hashMap2.isEmpty()) {
                            HSLogger.d("IdentityAttributesManager", "Can't update master attributes. Received empty data");
                        } else {
                            // At most 100 entries are accepted per call; 101 or more logs and
                            // sends masterAttributesLimitExceeded.
                            if (hashMap2.size() <= 100) {
                                ArrayList validateAttributes = IdentityAttributesHelper.validate(hashMap2);
                                // Any validation failure is reported as
                                // masterAttributesValidationFailed, and nothing is stored.
                                if (validateAttributes.size() > 0) {
                                    IdentityAttributesHelper.reportValidationFailure("masterAttributesValidationFailed", validateAttributes, eventBridge);
                                } else {
                                    // If the stored unsynced map already exceeds 1000 entries, the
                                    // new data is dropped; the check uses the stored size alone,
                                    // not stored plus new.
                                    if (BooleanHashHelper.parseMap(((KeyValueStore) configHolder.store).get("unsync_master_attributes")).size() > 1000) {
                                        HSLogger.d("IdentityAttributesManager", "UnSync storage limit for master attributes exceeded");
                                    } else {
                                        HashMap hashMap3 = BooleanHashHelper.parseMap(((KeyValueStore) configHolder.store).get("unsync_master_attributes"));
                                        // New attributes are merged into the parsed stored map,
                                        // which is then serialized back under
                                        // unsync_master_attributes.
                                        AttributeUser.mergeAttributes(hashMap2, hashMap3);
                                        configHolder.put("unsync_master_attributes", BooleanHashHelper.serializeMap(new HashMap(hashMap3)));
                                    }
                                }
                            } else {
                                HSLogger.d("IdentityAttributesManager", "Can't update master attributes. Received max entries");
                                eventBridge.sendEvent("masterAttributesLimitExceeded", null);
                            }
                        }
                    }
                }
                return;
            case 1:
                SupportUserManager userManager2 = owner.userManager;
                if (userManager2.loginInProgress.get()) {
                    HSLogger.d("UsrMngr", "login call already in progress");
                    return;
                } else {
                    // Validation and storage are left to IdentityAttributesHelper, given the
                    // active user and event bridge.
                    IdentityAttributesHelper.updateUserAttributes(userManager2.activeUser, data, userManager2.eventBridge);
                    return;
                }
            default:
                SupportUserManager userManager3 = owner.userManager;
                userManager3.getClass();
                // The copy serves the empty check and the same-user test, but login receives the
                // original map.
                HashMap loginData = new HashMap(data);
                if (MapChecks.isNullOrEmpty(loginData)) {
                    HSLogger.e("UsrMngr", "Empty data for user login");
                } else {
                    AdsElementController currentUser = userManager3.activeUser;
                    // Login runs unless the active user is an IdentifiedUser that already matches
                    // this data, so repeating the same login is a no-op.
                    if (!(currentUser instanceof IdentifiedUser) || !currentUser.isSameUser(loginData)) {
                        HashMap loginOptions = new HashMap();
                        // Login options fix user_type to 0, with both boolean flags false.
                        loginOptions.put("user_type", 0);
                        userManager3.login(data, loginOptions, false, false);
                    }
                }
                return;
        }
    }
}
