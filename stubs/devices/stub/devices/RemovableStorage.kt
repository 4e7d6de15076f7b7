/*
 * Stand-in for a phone's removable storage (an SD card): Robolectric's own ContextImpl shadow, except that
 * getExternalFilesDirs lists, after the built-in storage, the app's folder on each volume a test mounts with
 * ShadowEnvironment.addExternalDir, as Android lists a mounted card. With no volume added it answers as Robolectric's.
 */
package stub.devices

import android.os.Environment
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class RemovableStorage : ShadowContextImpl() {
    @Implementation
    override fun getExternalFilesDirs(type: String?): Array<File> = super.getExternalFilesDirs(type) +
        Environment.buildExternalStorageAppFilesDirs(RuntimeEnvironment.getApplication().packageName).map { (if (type == null) it else File(it, type)).apply { mkdirs() } }
}
