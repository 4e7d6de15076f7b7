/*
 * Dagger module that builds a ShareHelper from the activity and string helpers, the share
 * application data and the Courier.
 */
package com.evtetec.dependencyinjection

import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.StringHelper
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides

@Module
class ShareHelperModule {
    /**
     * Unscoped, so each injection creates its own ShareHelper.
     */
    @Provides
    fun providerShareHelper(
        activityHelper: ActivityHelper,
        stringHelper: StringHelper,
        shareApplicationData: ShareApplicationData,
        courier: Courier
    ) = ShareHelper(activityHelper, stringHelper, shareApplicationData, courier)
}
