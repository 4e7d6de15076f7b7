package com.evtetec.prism.card

/**
 * A component is a layout and its data paired together.
 */
data class Component<DetailType : ComponentDetail> (
    val layout: ComponentLayout<DetailType>,
    val data: ComponentData<DetailType>
)
