package com.evtetec.prism.card

/**
 * A media badge displayed over a thumbnail
 * @param type The type of badge
 * @param location The location of the badge (to suit different types of badges)
 * @param mediaText The text associated with the badge
 */
data class MediaBadge(
        val type: Type = Type.NONE,
        val location: Location = Location.CENTER,
        val mediaText: String = ""
) {

    /**
     * The type of media badge
     */
    enum class Type {
        /**
         * No badge
         */
        NONE,
        /**
         * A video badge
         */
        VIDEO,
        /**
         * An image badge
         */
        IMAGE,
        /**
         * A photo badge
         */
        PHOTO,
        /**
         * A photo gallery badge
         */
        PHOTO_GALLERY
    }

    /**
     * The location of a badge
     */
    enum class Location {
        /**
         * In the center of the card
         */
        CENTER,

        /**
         * At the bottom of the card
         */
        BOTTOM
    }
}
