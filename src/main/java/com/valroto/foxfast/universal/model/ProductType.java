/*
 * Product kinds, each tied to a fixed numeric id, from 2 for compilationEpisode up to 19 for
 * newMediaFile, which getId returns; the enum is package-private.
 */
package com.valroto.foxfast.universal.model;

enum ProductType {
    compilationEpisode(2),
    directToVideo(3),
    episode(4),
    feature(5),
    format(6),
    makingOf(7),
    miniSeries(8),
    omt(9),
    pilot(10),
    presentation(11),
    season(12),
    series(13),
    shorts(14),
    special(15),
    unscriptedFormat(16),
    scriptedFormat(17),
    workspace(18),
    newMediaFile(19)
    ;
    private final int id;
    ProductType (int id) { this.id = id; }
    public int getId() { return id; }

}
