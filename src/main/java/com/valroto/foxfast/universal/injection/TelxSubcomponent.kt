/*
 * Dagger subcomponent in TelxScope that exposes the Telx and RootChainNode from TelxModule, both
 * backed by the one scoped Telx.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.courier.RootChainNode
import com.evtetec.telx.Telx
import dagger.Subcomponent

/**
 * The subcomponent responsible for all telx dependencies
 */
@TelxScope
@Subcomponent(modules = [TelxModule::class])
interface TelxSubcomponent {

    val telx: Telx

    fun rootChainNode(): RootChainNode

    @Subcomponent.Builder
    interface Builder {

        fun build(): TelxSubcomponent
    }
}
