/*
 * Saves a TransitionType as its constant name, such as FADE; valueOf reads it back and throws on
 * other text.
 */
package com.evtetec.model.issue

import com.evtetec.persistence.StringTypeConverter

class PanelTransitionTypeConverter :
        StringTypeConverter<TransitionType>({ transitionType -> transitionType.toString() },
                { transitionTypeEntry -> TransitionType.valueOf(transitionTypeEntry) })
