/*
 * Robolectric shadow standing for the Google Play services cast module's side of CastContext (this host has
 * no Play services and no cast receiver; see CastStandIn.kt for the receiver). Without a receiver (the
 * default) CastContext.getSharedInstance gives null and the app runs without cast, as its null checks allow;
 * with `CastReceiver.present` it gives the receiver's context, its options and session manager.
 */
package stub.devices

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.internal.zzn
import com.google.android.gms.internal.cast.zzbd
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** CastContext: null without a receiver; otherwise the receiver's context, its options and session manager. */
@Implements(CastContext::class)
class ShadowCastContext {
    companion object {
        @JvmStatic
        @Implementation
        fun getSharedInstance(context: Context): CastContext? = CastReceiver.context(context.applicationContext)
    }

    @Implementation
    fun __constructor__(context: Context, options: CastOptions?, providers: List<*>?, router: zzbd?, api: zzn?) {}

    @Implementation
    fun getSessionManager(): SessionManager? = CastReceiver.sessions

    @Implementation
    fun getCastOptions(): CastOptions? = CastReceiver.options

    @Implementation
    fun getCastState(): Int = if (CastReceiver.connected) CastState.CONNECTED else CastState.NOT_CONNECTED

    @Implementation
    fun getMergedSelector(): MediaRouteSelector = MediaRouteSelector.Builder()
        .addControlCategory(CastMediaControlIntent.categoryForCast(CastReceiver.options!!.receiverApplicationId)).build()
}
