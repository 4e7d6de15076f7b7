package com.evtetec.prism.card

import com.evtetec.model.core.Content
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.UnknownPersonalization

sealed class ComponentData<DetailType : ComponentDetail> {

    abstract val detail: DetailType

    abstract val personalization: Personalization

    /**
     * The format and content type select the layout together with the detail class.
     */
    data class Card<DetailType : ComponentDetail.Card>(
        override val detail: DetailType,
        val format: CardFormat,
        override val content: Content<*>,
        override val personalization: Personalization = UnknownPersonalization
    ) : ComponentData<DetailType>(), HasContent

    /**
     * There is no format or content, so lookup uses only the detail's class.
     */
    data class Standard<DetailType : ComponentDetail.Standard>(
        override val detail: DetailType,
        override val personalization: Personalization = UnknownPersonalization
    ) : ComponentData<DetailType>()

}
