/*
 * Stores the enum by its constant name; valueOf throws if the stored name matches no constant.
 */
package com.evtetec.persistence

import com.evtetec.model.core.ViewPreference

class ViewPreferenceTypeConverter : StringTypeConverter<ViewPreference.Type>(
    objectToString = ViewPreference.Type::name,
    stringToObject = ViewPreference.Type::valueOf
)
