/*
 * Saves an ActionDirection as its toString text; valueOf parses it back and throws on unknown
 * text.
 */
package com.evtetec.model.issue

import com.evtetec.persistence.StringTypeConverter

class PanelActionDirectionConverter :
        StringTypeConverter<ActionDirection>({ actionDirection -> actionDirection.toString() },
                { actionDirectionEntry -> ActionDirection.valueOf(actionDirectionEntry) })
