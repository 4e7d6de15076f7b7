/*
 * Dagger module that builds one Telx per TelxScope. It registers every receiver and adapter
 * contributed to the multibound sets from the included modules, then wraps that same scoped Telx
 * in a RootChainNode.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.courier.RootChainNode
import com.evtetec.telx.Telx
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxReceiver
import dagger.Module
import dagger.Provides

/**
 * The module responsible for providing Telx dependencies
 */
@Module(includes = [
    ReceiversModule::class,
    AdaptersModule::class])
class TelxModule {

    @TelxScope
    @Provides
    fun provideTelx(
        receivers: Set<@JvmSuppressWildcards TelxReceiver>,
        adapters: Set<@JvmSuppressWildcards TelxAdapter<*, *>>
    ): Telx {
        return Telx().apply {
            receiverManager.add(receivers)
            adapterManager.add(adapters)
        }
    }

    @TelxScope
    @Provides
    fun provideRootChainNode(telx: Telx): RootChainNode {
        return RootChainNode(telx)
    }
}
