/*
 * Maps each named asset kind to an integer code; codes run 0 to 14 and 19 to 25, skipping 15 to
 * 18. The enum is package-private, so only this package can reach it.
 */
package com.valroto.foxfast.universal.model;

enum AssetType {
    unknown(0),
    episodicPhotos(1),
    bq_VAM(2),
    screenersVAM(3),
    eventCoverage(4),
    galleryImages(5),
    logosAndArtwork(6),
    screenersFullProgram(7),
    bq_FullProgram(8),
    longFormWatermarked(9),
    miscMerch(10),
    musicCue(11),
    productionStills(12),
    ratings(13),
    scripts(14),
    titleRepVerticalTexted(19),
    titleRepVerticalTextless(20),
    titleRepHorizontalTextless(21),
    titleParallax1(22),
    titleParallax2(23),
    titleParallax3(24),
    titleStaticBackground(25);

    private final int assetType;

    AssetType(int assetType){
        this.assetType = assetType;
    }

    public int getAssetType() {
        return assetType;
    }
}
