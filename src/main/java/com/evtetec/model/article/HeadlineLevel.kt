/*
 * Orders heading ranks from Main down to SubHeadline; each ordinal follows declaration order.
 */
package com.evtetec.model.article

enum class HeadlineLevel {
    Main,
    Title1,
    Title2,
    Title3,
    Headline,
    SubHeadline
}
