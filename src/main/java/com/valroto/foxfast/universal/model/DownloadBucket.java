package com.valroto.foxfast.universal.model;

import java.util.List;

/**
 * Groups downloads under one title id. Children must be set and non-empty before sorting, because
 * compareTo reads the first child of each bucket.
 */
public class DownloadBucket implements Comparable<DownloadBucket> {
    private final int titleId;
    private List<DownloadModelLite> children;
    private boolean isAddedToProvider = false;

    public DownloadBucket(int titleId) {
        this.titleId = titleId;
    }

    public int getTitleId() {
        return titleId;
    }

    public List<DownloadModelLite> getChildren() {
        return children;
    }

    public void setChildren(List<DownloadModelLite> children) {
        this.children = children;
    }

    public boolean isAddedToProvider() {
        return isAddedToProvider;
    }

    public void setAddedToProvider(boolean addedToProvider) {
        isAddedToProvider = addedToProvider;
    }

    /**
     * Compares this object to the specified object to determine their relative
     * order.
     *
     * @param rhs the object to compare to this instance.
     * @return a negative integer if this instance is less than {@code rhs};
     * a positive integer if this instance is greater than
     * {@code rhs}; 0 if this instance has the same order as
     * {@code rhs}.
     */
    @Override
    public int compareTo(DownloadBucket rhs) {
        DownloadModelLite model1 = getChildren().get(0);
        DownloadModelLite model2 = rhs.getChildren().get(0);

        String modelCriteriaOne = model1.isEpisodeish() ? model1.getParentTitleDescription1() + model1.getParentTitleName() : model1.getTitleDescription1() + model1.getTitleName();
        String modelCriteriaTwo = model2.isEpisodeish() ? model2.getParentTitleDescription1() + model2.getParentTitleName() : model2.getTitleDescription1() + model2.getTitleName();

        String model1Title = model1.isEpisodeish() ? model1.getParentTitleName() : model1.getTitleName();
        String model2Title = model2.isEpisodeish() ? model2.getParentTitleName() : model2.getTitleName();
        // Only episode-like entries use the prefixed key; other entries compare by their own title
        // name, and the value built above is discarded. For example, description "A Tale" with
        // parent name "Night" gives "A TaleNight", which is stripped to "TaleNight" and then
        // becomes "TaleNightNight".
        modelCriteriaOne = model1.isEpisodeish() ? parseTitle(modelCriteriaOne) + model1Title : model1.getTitleName();
        modelCriteriaTwo = model2.isEpisodeish() ? parseTitle(modelCriteriaTwo) + model2Title : model2.getTitleName();

        // Ordering is case-sensitive, so uppercase letters sort before lowercase ones.
        return modelCriteriaOne.compareTo(modelCriteriaTwo);
    }

    /**
     * Strips one leading article, matched case-sensitively and only when followed by a space. "The
     * Hills" becomes "Hills", while "Theory" is unchanged.
     */
    private String parseTitle(String appendedTitle) {
        int instanceIndex = 0;
        if (appendedTitle.startsWith("A "))
            instanceIndex = 2;
        else if (appendedTitle.startsWith("An "))
            instanceIndex = 3;
        else if (appendedTitle.startsWith("The "))
            instanceIndex = 4;

        if (instanceIndex > 0)
            return appendedTitle.substring(instanceIndex, appendedTitle.length());

        return appendedTitle;
    }
}
