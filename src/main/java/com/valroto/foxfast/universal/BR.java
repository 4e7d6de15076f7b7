/*
 * Gives each of 111 names a fixed int id, numbered 0 to 110 with no gaps; in the androidx data
 * binding scheme these ids pick a bound variable or a changed property. The names run in ascending
 * character-code order, so each value is its name's rank in that list. Every field is a static
 * final int with a constant value, so Java copies the numbers into the classes that use them, and
 * code compiled against one numbering must be rebuilt when it changes.
 */
package com.valroto.foxfast.universal;

public class BR {
  /**
   * Zero sorts first because the underscore (95) is lower than every lowercase letter (97 and up);
   * in data binding, id 0 stands for all properties at once when a change is notified.
   */
  public static final int _all = 0;

  /**
   * Adding a name moves the id of every name that sorts after it up by one, so no value here stays
   * the same across a changed set of names.
   */
  public static final int action = 1;

  public static final int activity = 2;

  public static final int airDate = 3;

  public static final int alpha = 4;

  public static final int autocomplete = 5;

  public static final int autocompleteVisibility = 6;

  public static final int backgroundColor = 7;

  public static final int callback = 8;

  public static final int callbackEpisode = 9;

  public static final int callbackExtras = 10;

  public static final int callbackSeason = 11;

  public static final int categoryName = 12;

  public static final int checkBoxCallback = 13;

  public static final int checkmark = 14;

  public static final int color = 15;

  public static final int company = 16;

  public static final int contactName = 17;

  public static final int crew = 18;

  public static final int currentTitle = 19;

  public static final int data = 20;

  public static final int dateLabel = 21;

  public static final int description = 22;

  public static final int details = 23;

  public static final int disney = 24;

  public static final int enabled = 25;

  public static final int environment = 26;

  public static final int episodeName = 27;

  public static final int episodeTitle = 28;

  public static final int episodes = 29;

  public static final int episodesModel = 30;

  public static final int error = 31;

  public static final int extraAsset = 32;

  public static final int extras = 33;

  public static final int genre = 34;

  public static final int genreLabel = 35;

  public static final int handler = 36;

  public static final int handlerSeason = 37;

  public static final int height = 38;

  public static final int hidden = 39;

  public static final int hiddenDownloadButton = 40;

  public static final int hideCast = 41;

  public static final int hideCrew = 42;

  public static final int hideExtras = 43;

  public static final int hideGenre = 44;

  public static final int hideProductionCompany = 45;

  public static final int hideProductionCredits = 46;

  public static final int hideSynopsis = 47;

  public static final int hideThemes = 48;

  public static final int hideVersions = 49;

  public static final int icon = 50;

  public static final int id = 51;

  public static final int imageURL = 52;

  public static final int indicator = 53;

  public static final int isInPlaylist = 54;

  public static final int margin = 55;

  public static final int newSnipeHidden = 56;

  /**
   * Order is by raw character code, not letters alone: no_results (57) comes before nonfinal_cut
   * (58) because '_' (95) is lower than 'n' (110), and online_cut (60) comes before
   * onlinecutSnipeHidden (61) the same way.
   */
  public static final int no_results = 57;

  public static final int nonfinal_cut = 58;

  public static final int nonfinalcutSnipeHidden = 59;

  public static final int online_cut = 60;

  public static final int onlinecutSnipeHidden = 61;

  public static final int optional = 62;

  public static final int other_versions_available = 63;

  public static final int persona = 64;

  public static final int primary = 65;

  public static final int primary_title = 66;

  /**
   * Uppercase sorts before lowercase: productType (67) and productTypeLabel (68) precede
   * productionCompany (69) because 'T' (84) is lower than 'i' (105); a name also sorts just before
   * a longer name it begins, as primary (65) before primary_title (66).
   */
  public static final int productType = 67;

  public static final int productTypeLabel = 68;

  public static final int productionCompany = 69;

  public static final int productionCompanyLabel = 70;

  public static final int productionCredits = 71;

  public static final int progress = 72;

  public static final int quality = 73;

  public static final int recentAndSavedSearchesVisibility = 74;

  public static final int runningTime = 75;

  public static final int screener = 76;

  public static final int searchItem = 77;

  public static final int searchType = 78;

  public static final int searchViewsVisibility = 79;

  public static final int season = 80;

  public static final int seasonNumber = 81;

  public static final int secondary = 82;

  public static final int secondary_title = 83;

  public static final int selected = 84;

  public static final int separator = 85;

  public static final int seriesName = 86;

  public static final int shouldBeVisible = 87;

  public static final int shouldFilter = 88;

  public static final int synopsis = 89;

  public static final int talents = 90;

  public static final int themes = 91;

  public static final int themesLabel = 92;

  public static final int timeLabel = 93;

  public static final int title = 94;

  public static final int titleIDLabel = 95;

  public static final int titleName = 96;

  public static final int type = 97;

  public static final int userName = 98;

  public static final int value = 99;

  public static final int version = 100;

  public static final int versionsSnipeHidden = 101;

  public static final int viewModel = 102;

  public static final int visible = 103;

  public static final int visibleCheckmark = 104;

  public static final int visibleOptional = 105;

  public static final int visibleSecondary = 106;

  public static final int visibleSeparator = 107;

  public static final int watched = 108;

  public static final int watchedHidden = 109;

  /**
   * The last name in the order holds the highest id.
   */
  public static final int watchedVisibility = 110;
}
